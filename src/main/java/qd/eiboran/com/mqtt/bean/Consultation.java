/*
 * Serializable record for a tree-shaped entry holding an id, name, photo, parent names and a list
 * of child entries of the same type, plus a click flag and an integer id. It can be created empty
 * and filled through setters, or made in one step with the nested Builder, whose build copies
 * every builder field into a new instance. Fields never given keep Java defaults: null for the
 * strings and the list, false for the flag and 0 for intId.
 */
package qd.eiboran.com.mqtt.bean;

import java.io.Serializable;
import java.util.List;

public class Consultation implements Serializable{
    private String id;
    private String name;
    private String photo;
    private String abc;
    private String remark;
    /**
     * Child entries; serializing an instance also writes this list and every child in it, so the
     * list implementation must itself be serializable.
     */
    private List<Consultation> list;
    private String chiId;
    private boolean isClicks;
    private String parentname;
    private String parentsname;
    private int intId;
    private String myIf;

    public Consultation() {
    }

    /**
     * Copies all twelve fields from the builder; the list is taken as a reference, so later
     * changes to that list show in the built object.
     */
    private Consultation(Builder builder) {
        abc = builder.abc;
        name = builder.name;
        id = builder.id;
        photo = builder.photo;
        list = builder.list;
        chiId = builder.chiId;
        isClicks = builder.isClicks;
        parentsname = builder.parentsname;
        parentname = builder.parentname;
        intId = builder.intId;
        myIf = builder.myIf;
        remark = builder.remark;
    }

    /**
     * Each setter stores its value and returns the same builder for chaining; a builder can be
     * built many times, and the resulting objects share any list it holds.
     */
    public static class Builder {
        private String id;
        private String name;
        private String photo;
        private String abc;
        private String remark;
        private List<Consultation> list;
        private String chiId;
        private boolean isClicks;
        private String parentname;
        private String parentsname;
        private int intId;
        private String myIf;

        public Builder() {
        }

        public Builder myIf(String myIf) {
            this.myIf = myIf;
            return this;
        }

        public Builder parentsname(String parentsname) {
            this.parentsname = parentsname;
            return this;
        }

        public Builder abc(String abc) {
            this.abc = abc;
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

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder photo(String photo) {
            this.photo = photo;
            return this;
        }

        public Builder list(List<Consultation> list) {
            this.list = list;
            return this;
        }

        public Builder chiId(String chiId) {
            this.chiId = chiId;
            return this;
        }

        public Builder isClicks(boolean isClicks) {
            this.isClicks = isClicks;
            return this;
        }

        public Builder parentname(String parentname) {
            this.parentname = parentname;
            return this;
        }

        public Builder intId(int intId) {
            this.intId = intId;
            return this;
        }

        /**
         * Each call returns a fresh instance holding the builder's current values.
         */
        public Consultation build() {
            return new Consultation(this);
        }
    }
    public String getMyIf() {
        return myIf;
    }

    public void setMyIf(String myIf) {
        this.myIf = myIf;
    }

    public int getIntId() {
        return intId;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public String getParentsname() {
        return parentsname;
    }

    public void setParentsname(String parentsname) {
        this.parentsname = parentsname;
    }

    /**
     * The getter is isClicks and the setter is setClicks, a pair that JavaBeans tools expose as
     * the property "clicks".
     */
    public boolean isClicks() {
        return isClicks;
    }

    public void setClicks(boolean clicks) {
        isClicks = clicks;
    }

    public String getChiId() {
        return chiId;
    }

    public void setChiId(String chiId) {
        this.chiId = chiId;
    }

    public List<Consultation> getList() {
        return list;
    }

    public void setList(List<Consultation> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAbc() {
        return abc;
    }

    public void setAbc(String abc) {
        this.abc = abc;
    }
}
