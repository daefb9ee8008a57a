/*
 * Describes one location entry built through the nested Builder: chained setters fill the builder,
 * then build() copies those values into a new Fore. Once built, id, name and parentsName have no
 * setters, so only the click flag can change, through setClicks.
 */
package qd.eiboran.com.mqtt.bean.page;

/**
 * A province or city in the location picker. isClicks marks the chosen one.
 */
public class Fore {
    private String id;
    private String name;
    private String parentsName;
    private boolean isClicks;

    /**
     * Copies the builder's values at this moment, so setting the builder again later does not
     * touch objects already built.
     */
    private Fore(Builder builder) {
        id = builder.id;
        name = builder.name;
        parentsName = builder.parentsName;
        isClicks = builder.isClicks;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentsName() {
        return parentsName;
    }

    public boolean isClicks() {
        return isClicks;
    }

    public void setClicks(boolean isClicks) {
        this.isClicks = isClicks;
    }

    public static class Builder {
        private String id;
        private String name;
        private String parentsName;
        /**
         * Stays false unless isClicks(true) is called, so entries start unchosen by default.
         */
        private boolean isClicks;

        public Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder parentsName(String parentsName) {
            this.parentsName = parentsName;
            return this;
        }

        public Builder isClicks(boolean isClicks) {
            this.isClicks = isClicks;
            return this;
        }

        /**
         * Each call makes a new object from the values set so far; the builder keeps them.
         */
        public Fore build() {
            return new Fore(this);
        }
    }
}
