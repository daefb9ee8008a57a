/*
 * Keeps one user row in an object made through the nested Builder. The setters chain by returning
 * the builder, and build() passes it to the private constructor, which copies all seven values.
 * Friends has no setters, so the values are fixed once built.
 */
package qd.eiboran.com.mqtt.bean;

/**
 * A friend, followed or blocked user: en is the index letter, remark the alias shown instead of
 * name when not empty.
 */
public class Friends {
    private String id;
    private String name;
    private String photo;
    private String en;
    private String remark;
    private String shopid;
    private String myIf;

    private Friends(Builder builder) {
        id = builder.id;
        name = builder.name;
        photo = builder.photo;
        en = builder.en;
        remark = builder.remark;
        shopid = builder.shopid;
        myIf = builder.myIf;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getEn() {
        return en;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopid() {
        return shopid;
    }

    public String getMyIf() {
        return myIf;
    }

    public static class Builder {
        private String id;
        private String name;
        private String photo;
        private String en;
        /**
         * remark starts as the empty string rather than null, so an unset remark reads as empty
         * text; new Builder().name("A").build().getRemark() returns "". Passing null to remark()
         * replaces this default with null.
         */
        private String remark = "";
        private String shopid;
        private String myIf;

        public Builder() {
        }

        /**
         * Setters store their argument unchecked and overwrite any earlier value; the other six
         * fields start null.
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder photo(String photo) {
            this.photo = photo;
            return this;
        }

        public Builder en(String en) {
            this.en = en;
            return this;
        }

        public Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder shopid(String shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder myIf(String myIf) {
            this.myIf = myIf;
            return this;
        }

        /**
         * Each call makes a new object from the values set so far; the builder keeps them.
         */
        public Friends build() {
            return new Friends(this);
        }
    }
}
