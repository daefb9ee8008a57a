/*
 * Carries one trading-area post assembled through the nested Builder: each chained setter stores a
 * value and returns the builder, and build() hands all six values to the private constructor. The
 * built post has getters only, so its fields stay as they were at build time, apart from the list,
 * which is shared by reference.
 */
package qd.eiboran.com.mqtt.bean.page;

import java.util.List;

/**
 * A post of the trading area: list holds its image URLs, or "00" alone when it has none.
 */
public class TradingArea {
    private String id;
    private String content;
    private String createTime;
    private String userName;
    private String userPhoto;
    private List<String> list;

    private TradingArea(Builder builder) {
        id = builder.id;
        content = builder.content;
        createTime = builder.createTime;
        userName = builder.userName;
        userPhoto = builder.userPhoto;
        // Stores the caller's list reference itself, not a copy; adding to or clearing that list
        // afterwards changes what getList returns.
        list = builder.list;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public List<String> getList() {
        return list;
    }

    public static class Builder {
        private String id;
        private String content;
        private String createTime;
        private String userName;
        private String userPhoto;
        /**
         * Null unless list() is called; a post built without it returns null from getList, not an
         * empty list.
         */
        private List<String> list;

        public Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder createTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder userPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
            return this;
        }

        public Builder list(List<String> list) {
            this.list = list;
            return this;
        }

        /**
         * Each call makes a new object from the values set so far; the builder keeps them.
         */
        public TradingArea build() {
            return new TradingArea(this);
        }
    }
}
