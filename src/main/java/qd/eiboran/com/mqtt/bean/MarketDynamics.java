/*
 * Keeps the values of one market row in an object made through the nested Builder. A caller chains
 * the setters it needs and calls build(), which gives the builder to the private constructor to
 * copy all nine values. The built object has no setters, so a change means building again.
 */
package qd.eiboran.com.mqtt.bean;

/**
 * A wire price row (name, specifications, material, source, price) or a news item (title,
 * viewnum) of the market screens.
 */
public class MarketDynamics {
    /**
     * Both kinds share these fields, and any field a kind does not set reads null, so getTitle on
     * a price row gives null.
     */
    private String id;
    private String name;
    private String specifications;
    private String source;
    private String material;
    /**
     * price and viewnum are held as text; nothing here parses or range-checks them, so "12.5" and
     * "" both pass through unchanged.
     */
    private String price;
    private String createtime;
    private String title;
    private String viewnum;

    private MarketDynamics(Builder builder) {
        id = builder.id;
        name = builder.name;
        specifications = builder.specifications;
        source = builder.source;
        material = builder.material;
        price = builder.price;
        createtime = builder.createtime;
        title = builder.title;
        viewnum = builder.viewnum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getSource() {
        return source;
    }

    public String getMaterial() {
        return material;
    }

    public String getPrice() {
        return price;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getTitle() {
        return title;
    }

    public String getViewnum() {
        return viewnum;
    }

    /**
     * Every value starts null, and a setter called twice keeps its second argument; no setter
     * checks its input.
     */
    public static class Builder {
        private String id;
        private String name;
        private String specifications;
        private String source;
        private String material;
        private String price;
        private String createtime;
        private String title;
        private String viewnum;

        public Builder() {
        }

        /**
         * Each setter returns this same builder, which is what lets calls be chained before
         * build().
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder specifications(String specifications) {
            this.specifications = specifications;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder material(String material) {
            this.material = material;
            return this;
        }

        public Builder price(String price) {
            this.price = price;
            return this;
        }

        public Builder createtime(String createtime) {
            this.createtime = createtime;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder viewnum(String viewnum) {
            this.viewnum = viewnum;
            return this;
        }

        /**
         * Each call makes a new object from the values set so far; the builder keeps them.
         */
        public MarketDynamics build() {
            return new MarketDynamics(this);
        }
    }
}
