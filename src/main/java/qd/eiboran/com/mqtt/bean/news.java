/*
 * Holds one row of several lists as nineteen text fields, built once through the nested Builder
 * and then read only through getters. A caller sets just the fields its kind of row uses; the rest
 * stay null, so code reading one kind of row must not rely on the fields of another. No field
 * changes after build, so editing a row means building a new one.
 */
package qd.eiboran.com.mqtt.bean;

/**
 * One row of the news lists: an inquiry or source (type, isread, isvalid), a chat partner
 * (touid, name, remark, photo, message, status) or an order draft (address, shtime, content).
 */
public class news {
    private String id;
    private String type;
    private String title;
    /**
     * isread, ismy and isvalid are kept as strings, not booleans, so a test has to compare text,
     * and a missing value is null rather than false.
     */
    private String isread;
    private String ismy;
    private String isvalid;
    /**
     * createtime and shtime stay as received text; nothing here parses or orders them.
     */
    private String createtime;
    private String touid;
    private String name;
    private String remark;
    private String photo;
    private String message;
    /**
     * status and type are open text codes; nothing in this class limits them to a set of values.
     */
    private String status;
    private String content;
    private String shtime;
    /**
     * addressid, address_username, address_phone and address together describe one delivery
     * address; nothing here keeps them in step, so set all four together.
     */
    private String addressid;
    private String address_username;
    private String address_phone;
    private String address;

    /**
     * Copying each builder field here is the only link between the two classes; a field added to
     * Builder but not copied here stays null in every built object, with no error.
     */
    private news(Builder builder) {
        id = builder.id;
        type = builder.type;
        title = builder.title;
        isread = builder.isread;
        ismy = builder.ismy;
        isvalid = builder.isvalid;
        createtime = builder.createtime;
        touid = builder.touid;
        name = builder.name;
        remark = builder.remark;
        photo = builder.photo;
        message = builder.message;
        status = builder.status;
        content = builder.content;
        shtime = builder.shtime;
        addressid = builder.addressid;
        address_username = builder.address_username;
        address_phone = builder.address_phone;
        address = builder.address;
    }

    /**
     * Getters return the stored references as they are; with no setters, a built row cannot be
     * altered.
     */
    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIsread() {
        return isread;
    }

    public String getIsmy() {
        return ismy;
    }

    public String getIsvalid() {
        return isvalid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getTouid() {
        return touid;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getShtime() {
        return shtime;
    }

    public String getAddressid() {
        return addressid;
    }

    public String getAddress_username() {
        return address_username;
    }

    public String getAddress_phone() {
        return address_phone;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Each setter stores its argument unchecked and returns this, so calls chain, e.g. new
     * news.Builder().touid("7").name("Shop").message("hi").build() gives a chat row with the other
     * sixteen fields null. A value set twice keeps the last one.
     */
    public static class Builder {
        private String id;
        private String type;
        private String title;
        private String isread;
        private String ismy;
        private String isvalid;
        private String createtime;
        private String touid;
        private String name;
        private String remark;
        private String photo;
        private String message;
        private String status;
        private String content;
        private String shtime;
        private String addressid;
        private String address_username;
        private String address_phone;
        private String address;

        /**
         * Starts with all fields null and has no reset, so reusing one builder carries earlier
         * values into the next row unless each is set again.
         */
        public Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder isread(String isread) {
            this.isread = isread;
            return this;
        }

        public Builder ismy(String ismy) {
            this.ismy = ismy;
            return this;
        }

        public Builder isvalid(String isvalid) {
            this.isvalid = isvalid;
            return this;
        }

        public Builder createtime(String createtime) {
            this.createtime = createtime;
            return this;
        }

        public Builder touid(String touid) {
            this.touid = touid;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder photo(String photo) {
            this.photo = photo;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder shtime(String shtime) {
            this.shtime = shtime;
            return this;
        }

        public Builder addressid(String addressid) {
            this.addressid = addressid;
            return this;
        }

        public Builder address_username(String address_username) {
            this.address_username = address_username;
            return this;
        }

        public Builder address_phone(String address_phone) {
            this.address_phone = address_phone;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        /**
         * Each call makes a new object from the values set so far; the builder keeps them.
         */
        public news build() {
            return new news(this);
        }
    }
}
