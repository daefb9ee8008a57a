/*
 * Record for a logistics scope: an owner's uid, name and photo, start and end addresses, a flag
 * and a list of child scopes of the same type. Its only constructor is private, so instances can
 * come only from the nested Builder, after which setters can change any field. Unlike
 * Consultation, it does not implement Serializable.
 */
package qd.eiboran.com.mqtt.bean;

import java.util.List;

public class LogisticsScope {
    private String id;
    private String uid;
    private String username;
    private String userphoto;
    private String startadd;
    private String endadd;
    private List<LogisticsScope> list;
    private boolean isIf;

    /**
     * Copies all eight builder fields; the list is kept as the same reference the builder held.
     */
    private LogisticsScope(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        username = builder.username;
        userphoto = builder.userphoto;
        startadd = builder.startadd;
        endadd = builder.endadd;
        list = builder.list;
        isIf = builder.isIf;
    }

    public boolean isIf() {
        return isIf;
    }

    /**
     * Setter for the isIf flag, named setIf to pair with the getter isIf.
     */
    public void setIf(boolean anIf) {
        isIf = anIf;
    }

    public List<LogisticsScope> getList() {
        return list;
    }

    public void setList(List<LogisticsScope> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }

    public String getStartadd() {
        return startadd;
    }

    public void setStartadd(String startadd) {
        this.startadd = startadd;
    }

    public String getEndadd() {
        return endadd;
    }

    public void setEndadd(String endadd) {
        this.endadd = endadd;
    }

    /**
     * Setters return the builder itself for chaining; fields never set stay null, or false for
     * isIf, in the built object.
     */
    public static class Builder {
        private String id;
        private String uid;
        private String username;
        private String userphoto;
        private String startadd;
        private String endadd;
        private List<LogisticsScope> list;
        private boolean isIf;

        public Builder() {
        }

        public Builder isIf(boolean isIf) {
            this.isIf = isIf;
            return this;
        }

        public Builder list(List<LogisticsScope> list) {
            this.list = list;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder userphoto(String userphoto) {
            this.userphoto = userphoto;
            return this;
        }

        public Builder startadd(String startadd) {
            this.startadd = startadd;
            return this;
        }

        public Builder endadd(String endadd) {
            this.endadd = endadd;
            return this;
        }

        /**
         * Every call makes a new LogisticsScope, so one builder can produce several objects that
         * share the same list.
         */
        public LogisticsScope build() {
            return new LogisticsScope(this);
        }
    }
}
