/*
 * Holds one post or industry entry as text fields plus one boolean, made through the nested
 * Builder, whose values the private constructor copies in one step. All fields but isif are fixed
 * once built, and setIsif lets a chooser list mark or clear an entry in place. Any field left
 * unset on the builder stays null, or false for isif.
 */
package qd.eiboran.com.mqtt.bean;

/**
 * A job or job-wanted post, or an industry (id, username as its name, isif when chosen).
 */
public class TalentRecruitment {
    private String id;
    private String uid;
    private String title;
    private String years;
    private String industry;
    private String createtime;
    private String username;
    private String userphoto;
    private String cityname;
    private String provincename;
    private String viewnum;
    private String content;
    private boolean isif;

    /**
     * Being private, this is reached only through Builder.build; it reads the builder's fields at
     * that moment, so builder calls made afterwards don't reach an object already built. A field
     * added to Builder must also be copied here, or it stays null.
     */
    private TalentRecruitment(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        title = builder.title;
        years = builder.years;
        industry = builder.industry;
        createtime = builder.createtime;
        username = builder.username;
        userphoto = builder.userphoto;
        cityname = builder.cityname;
        provincename = builder.provincename;
        viewnum = builder.viewnum;
        content = builder.content;
        isif = builder.isif;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getYears() {
        return years;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUsername() {
        return username;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public String getCityname() {
        return cityname;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getViewnum() {
        return viewnum;
    }

    public String getContent() {
        return content;
    }

    public boolean isif() {
        return isif;
    }

    /**
     * Changes this object only; another object built from the same builder keeps the builder's
     * value, while a list holding this same object sees the change at once.
     */
    public void setIsif(boolean isif) {
        this.isif = isif;
    }

    /**
     * Each setter stores its argument unchecked and returns this builder so calls chain, e.g. new
     * Builder().id("3").username("IT").isif(true).build() gives an industry entry marked chosen
     * with the other ten fields null. A value set twice keeps the last one.
     */
    public static class Builder {
        private String id;
        private String uid;
        private String title;
        private String years;
        private String industry;
        private String createtime;
        private String username;
        private String userphoto;
        private String cityname;
        private String provincename;
        private String viewnum;
        private String content;
        private boolean isif;

        /**
         * Starts with every String null and isif false.
         */
        public Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder years(String years) {
            this.years = years;
            return this;
        }

        public Builder industry(String industry) {
            this.industry = industry;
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

        public Builder userphoto(String userphoto) {
            this.userphoto = userphoto;
            return this;
        }

        public Builder cityname(String cityname) {
            this.cityname = cityname;
            return this;
        }

        public Builder provincename(String provincename) {
            this.provincename = provincename;
            return this;
        }

        public Builder viewnum(String viewnum) {
            this.viewnum = viewnum;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder isif(boolean isif) {
            this.isif = isif;
            return this;
        }

        /**
         * Each call makes a new object from the values set so far; the builder keeps them.
         */
        public TalentRecruitment build() {
            return new TalentRecruitment(this);
        }
    }
}
