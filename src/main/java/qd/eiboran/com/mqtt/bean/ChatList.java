/*
 * Keeps a chat row's values in one object made through the nested Builder. A caller chains the
 * Builder setters, each returning the same builder, and ends with build(), which hands the builder
 * to the private constructor to copy the values across. The object has no setters, so its values
 * are fixed once built, and a change means building a new object.
 */
package qd.eiboran.com.mqtt.bean;

/**
 * One chat message as the chat row bindings show it. time is read by the bindings but set by no
 * caller, so it stays null.
 */
public class ChatList {
    private String id;
    private String uid;
    private String messagetype;
    private String message;
    private String status;
    private String createtime;
    private String username;
    private String photo;
    private String ismy;
    private String time;

    /**
     * Copies nine values; Builder has no time value to copy.
     */
    private ChatList(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        messagetype = builder.messagetype;
        message = builder.message;
        status = builder.status;
        createtime = builder.createtime;
        username = builder.username;
        photo = builder.photo;
        ismy = builder.ismy;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoto() {
        return photo;
    }

    public String getIsmy() {
        return ismy;
    }

    public String getTime() {
        return time;
    }

    /**
     * Every value starts null and stays null unless its setter is called, and calling a setter
     * twice keeps the second value. For example, new Builder().message("hi").uid("5").build()
     * gives message "hi", uid "5" and null from every other getter.
     */
    public static class Builder {
        private String id;
        private String uid;
        private String messagetype;
        private String message;
        private String status;
        private String createtime;
        private String username;
        private String photo;
        private String ismy;

        public Builder() {
        }

        /**
         * Each setter stores its argument without checks, so null or empty text passes through to
         * the built object.
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder messagetype(String messagetype) {
            this.messagetype = messagetype;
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

        public Builder createtime(String createtime) {
            this.createtime = createtime;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder photo(String photo) {
            this.photo = photo;
            return this;
        }

        public Builder ismy(String ismy) {
            this.ismy = ismy;
            return this;
        }

        /**
         * Each call makes a new object from the values set so far; the builder keeps them.
         */
        public ChatList build() {
            return new ChatList(this);
        }
    }
}
