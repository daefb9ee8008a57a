package qd.eiboran.com.mqtt.bean.register;

/**
 * A user type offered at registration (id, name), or a chosen product (ids, name) whose id
 * becomes the position of its view in the chosen list.
 */
public class Register {
    private int id;
    private String name;
    private String ids;

    private Register(Builder builder) {
        id = builder.id;
        name = builder.name;
        ids = builder.ids;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getIds() {
        return ids;
    }

    public static class Builder {
        private int id;
        private String name;
        private String ids;

        public Builder() {
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder ids(String ids) {
            this.ids = ids;
            return this;
        }

        /**
         * Each call makes a new object from the values set so far; the builder keeps them.
         */
        public Register build() {
            return new Register(this);
        }
    }
}
