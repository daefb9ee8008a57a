/*
 * Keeps five string values in an object made only through the nested Builder, since the
 * constructor is private. A caller chains setter calls and ends with build(), which copies each
 * value into the new object. There are no setters, so the values cannot change after build().
 */
package qd.eiboran.com.mqtt.bean;

/**
 * A red packet offered on the home page.
 */
public class Hongbao {
    private String id;
    private String content;
    private String createtime;
    /**
     * price and type are text; nothing here parses price or limits type to known values.
     */
    private String price;
    private String type;

    private Hongbao(Builder builder) {
        id = builder.id;
        content = builder.content;
        createtime = builder.createtime;
        price = builder.price;
        type = builder.type;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public static class Builder {
        private String id;
        private String content;
        private String createtime;
        private String price;
        private String type;

        public Builder() {
        }

        /**
         * Each setter overwrites the earlier value and returns the same builder so calls can
         * chain; a value never set stays null.
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder createtime(String createtime) {
            this.createtime = createtime;
            return this;
        }

        public Builder price(String price) {
            this.price = price;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a new object from the values set so far; the builder keeps them.
         */
        public Hongbao build() {
            return new Hongbao(this);
        }
    }
}
