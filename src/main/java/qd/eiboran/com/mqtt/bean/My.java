/*
 * Gathers one row's values into a single object made through the nested Builder. A caller creates
 * a Builder, calls whichever of its setters the screen needs in any order, each returning the same
 * builder, and ends with build(), which hands the builder to the private constructor to copy its
 * values. Builder does not carry four fields: bankcolor, delivery, yunprice and images. After
 * build, number, payno, def, isIf, delivery, yunprice and images can still change through their
 * own setters, and every other value is fixed.
 */
package qd.eiboran.com.mqtt.bean;

import java.util.List;

/**
 * One row of the "my" screens: an order, an after-sale request, an address, a bank card, a bill,
 * a shop or a profile. Each screen fills the fields it shows through Builder; the rest stay null.
 * list and list2 hold image URLs.
 */
public class My {
    /**
     * These string fields match Builder's one to one. Values such as price, number and createtime
     * are kept as text, and nothing in this class parses them or checks their format.
     */
    private String id;
    private String name;
    private String title;
    private String type;
    private String code;
    private String img;
    private String price;
    private String number;
    /**
     * allprice is stored as given; nothing here derives it from price and number or keeps the
     * three in step.
     */
    private String allprice;
    private String cash;
    private String other;
    private String createtime;
    private String payprice;
    private String paytime;
    private String payno;
    private String yunname;
    private String yunno;
    private String yunstatus;
    private String yuntime;
    private String iscomment;
    private String status;
    private String status_cn;
    private String admcont;
    private String admtime;
    private String content;
    private String puid;
    private String pusername;
    private String productid;
    private String isbut;
    private String tui;
    private String tui_ok;
    private String fapiao;
    private String fapiaoname;
    private String fapiaonum;
    private String address;
    private String address_username;
    private String address_phone;
    private String username;
    private String userphone;
    private String userphoto;
    private String tags;
    private String def;
    private String auth;
    private String photo;
    private String phone;
    private String mail;
    private String sex;
    private String tel;
    private String telephone;
    private String fax;
    private String url;
    private String product;
    private String logistics;
    private String ordernum;
    private String bankname;
    private String cardno;
    /**
     * list and list2 refer to the very List objects passed to the Builder, not copies, so adding
     * to or clearing the caller's list after build() changes what getList and getList2 return.
     */
    private List<String> list;
    private List<String> list2;
    /**
     * isIf is a primitive boolean, so an object built without Builder.isIf reads false here, while
     * an unset string field reads null.
     */
    private boolean isIf;
    /**
     * bankcolor has neither a Builder method nor a setter, and nothing in this class assigns it,
     * so an object from build() returns null from getBankcolor.
     */
    private String bankcolor;
    /**
     * delivery, yunprice and images start null on each built object, since the constructor does
     * not touch them, and they take values only through setDelivery, setYunprice and setImages.
     */
    private String delivery;
    private String yunprice;
    private List<String> images;

    /**
     * The constructor is private, so build() is the only way in; it copies 59 builder values and
     * leaves the four non-Builder fields at their defaults. A field added to both classes but not
     * copied here would always read its default on built objects.
     */
    private My(Builder builder) {
        // Each line copies one builder field into the same-named field. Only a reference is
        // copied, which for strings, since they cannot change, is the same as a copy.
        id = builder.id;
        name = builder.name;
        title = builder.title;
        type = builder.type;
        code = builder.code;
        img = builder.img;
        price = builder.price;
        number = builder.number;
        allprice = builder.allprice;
        cash = builder.cash;
        other = builder.other;
        createtime = builder.createtime;
        payprice = builder.payprice;
        paytime = builder.paytime;
        payno = builder.payno;
        yunname = builder.yunname;
        yunno = builder.yunno;
        yunstatus = builder.yunstatus;
        yuntime = builder.yuntime;
        iscomment = builder.iscomment;
        status = builder.status;
        status_cn = builder.status_cn;
        admcont = builder.admcont;
        admtime = builder.admtime;
        content = builder.content;
        puid = builder.puid;
        pusername = builder.pusername;
        productid = builder.productid;
        isbut = builder.isbut;
        tui = builder.tui;
        tui_ok = builder.tui_ok;
        fapiao = builder.fapiao;
        fapiaoname = builder.fapiaoname;
        fapiaonum = builder.fapiaonum;
        address = builder.address;
        address_username = builder.address_username;
        address_phone = builder.address_phone;
        username = builder.username;
        userphone = builder.userphone;
        userphoto = builder.userphoto;
        tags = builder.tags;
        def = builder.def;
        auth = builder.auth;
        photo = builder.photo;
        phone = builder.phone;
        mail = builder.mail;
        sex = builder.sex;
        tel = builder.tel;
        telephone = builder.telephone;
        fax = builder.fax;
        url = builder.url;
        product = builder.product;
        logistics = builder.logistics;
        ordernum = builder.ordernum;
        bankname = builder.bankname;
        cardno = builder.cardno;
        // The two lists are copied by reference, so from here on the builder and the object share
        // them, and any later change to either list shows in both.
        list = builder.list;
        list2 = builder.list2;
        isIf = builder.isIf;
    }

    /**
     * Returns null unless Builder.id was called; nothing here checks that an id is present or
     * unique.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the text exactly as set, so a caller doing arithmetic must parse it and handle null
     * or non-numeric text.
     */
    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Changes only number; allprice and price keep their values, because nothing here recomputes
     * one from the others.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getAllprice() {
        return allprice;
    }

    public String getCash() {
        return cash;
    }

    public String getOther() {
        return other;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPayprice() {
        return payprice;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPayno() {
        return payno;
    }

    /**
     * Overwrites payno on this object only. The Builder that made it still holds the old value, so
     * building again from that builder brings the old payno back.
     */
    public void setPayno(String payno) {
        this.payno = payno;
    }

    public String getYunname() {
        return yunname;
    }

    public String getYunno() {
        return yunno;
    }

    public String getYunstatus() {
        return yunstatus;
    }

    public String getYuntime() {
        return yuntime;
    }

    public String getIscomment() {
        return iscomment;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_cn() {
        return status_cn;
    }

    public String getAdmcont() {
        return admcont;
    }

    public String getAdmtime() {
        return admtime;
    }

    public String getContent() {
        return content;
    }

    public String getPuid() {
        return puid;
    }

    public String getPusername() {
        return pusername;
    }

    public String getProductid() {
        return productid;
    }

    public String getIsbut() {
        return isbut;
    }

    public String getTui() {
        return tui;
    }

    public String getTui_ok() {
        return tui_ok;
    }

    public String getFapiao() {
        return fapiao;
    }

    public String getFapiaoname() {
        return fapiaoname;
    }

    public String getFapiaonum() {
        return fapiaonum;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_username() {
        return address_username;
    }

    public String getAddress_phone() {
        return address_phone;
    }

    public String getUsername() {
        return username;
    }

    public String getUserphone() {
        return userphone;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public String getTags() {
        return tags;
    }

    public String getDef() {
        return def;
    }

    /**
     * Changes def on this object alone; other objects, and the builder that made this one, keep
     * their own def.
     */
    public void setDef(String def) {
        this.def = def;
    }

    public String getAuth() {
        return auth;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }

    public String getMail() {
        return mail;
    }

    public String getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getFax() {
        return fax;
    }

    public String getUrl() {
        return url;
    }

    public String getProduct() {
        return product;
    }

    public String getLogistics() {
        return logistics;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getBankname() {
        return bankname;
    }

    public String getCardno() {
        return cardno;
    }

    /**
     * Returns null when the builder never received a list, so a caller looping over it needs a
     * null check first.
     */
    public List<String> getList() {
        return list;
    }

    public List<String> getList2() {
        return list2;
    }

    /**
     * Reads the flag. Builder has a method of the same name that takes a boolean and writes the
     * builder's copy instead, so the name reads on My and writes on Builder.
     */
    public boolean isIf() {
        return isIf;
    }

    /**
     * Changes the flag on this object only. The builder keeps its own value, so a new build()
     * gives the flag as the builder last had it.
     */
    public void setIf(boolean isIf) {
        this.isIf = isIf;
    }

    public String getBankcolor() {
        return bankcolor;
    }

    public String getDelivery() {
        return delivery;
    }

    /**
     * Stores the value as given; null is accepted and makes getDelivery return null again.
     */
    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getYunprice() {
        return yunprice;
    }

    public void setYunprice(String yunprice) {
        this.yunprice = yunprice;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to it show through getImages;
     * passing null makes getImages return null.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Holds values until build(). Every field starts null except isIf, which starts false. Setters
     * store their argument unchecked and replace any earlier value, so new
     * Builder().id("7").name("x").id("8").build() gives id "8", name "x" and null from every other
     * string getter.
     */
    public static class Builder {
        private String id;
        private String name;
        private String title;
        private String type;
        private String code;
        private String img;
        private String price;
        private String number;
        private String allprice;
        private String cash;
        private String other;
        private String createtime;
        private String payprice;
        private String paytime;
        private String payno;
        private String yunname;
        private String yunno;
        private String yunstatus;
        private String yuntime;
        private String iscomment;
        private String status;
        private String status_cn;
        private String admcont;
        private String admtime;
        private String content;
        private String puid;
        private String pusername;
        private String productid;
        private String isbut;
        private String tui;
        private String tui_ok;
        private String fapiao;
        private String fapiaoname;
        private String fapiaonum;
        private String address;
        private String address_username;
        private String address_phone;
        private String username;
        private String userphone;
        private String userphoto;
        private String tags;
        private String def;
        private String auth;
        private String photo;
        private String phone;
        private String mail;
        private String sex;
        private String tel;
        private String telephone;
        private String fax;
        private String url;
        private String product;
        private String logistics;
        private String ordernum;
        private String bankname;
        private String cardno;
        private List<String> list;
        private List<String> list2;
        private boolean isIf;

        public Builder() {
        }

        /**
         * Each setter returns this same builder, which lets the calls chain in any order before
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

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * type is kept as text; this class attaches no meaning to its values and does not limit
         * them.
         */
        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder img(String img) {
            this.img = img;
            return this;
        }

        public Builder price(String price) {
            this.price = price;
            return this;
        }

        /**
         * number is text here as well, so a value such as "3" is kept as "3" without conversion to
         * a number.
         */
        public Builder number(String number) {
            this.number = number;
            return this;
        }

        public Builder allprice(String allprice) {
            this.allprice = allprice;
            return this;
        }

        public Builder cash(String cash) {
            this.cash = cash;
            return this;
        }

        public Builder other(String other) {
            this.other = other;
            return this;
        }

        public Builder createtime(String createtime) {
            this.createtime = createtime;
            return this;
        }

        public Builder payprice(String payprice) {
            this.payprice = payprice;
            return this;
        }

        public Builder paytime(String paytime) {
            this.paytime = paytime;
            return this;
        }

        public Builder payno(String payno) {
            this.payno = payno;
            return this;
        }

        public Builder yunname(String yunname) {
            this.yunname = yunname;
            return this;
        }

        public Builder yunno(String yunno) {
            this.yunno = yunno;
            return this;
        }

        public Builder yunstatus(String yunstatus) {
            this.yunstatus = yunstatus;
            return this;
        }

        public Builder yuntime(String yuntime) {
            this.yuntime = yuntime;
            return this;
        }

        public Builder iscomment(String iscomment) {
            this.iscomment = iscomment;
            return this;
        }

        /**
         * status and status_cn are separate values. Setting one leaves the other null, since
         * nothing here derives either from the other.
         */
        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder status_cn(String status_cn) {
            this.status_cn = status_cn;
            return this;
        }

        public Builder admcont(String admcont) {
            this.admcont = admcont;
            return this;
        }

        public Builder admtime(String admtime) {
            this.admtime = admtime;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder puid(String puid) {
            this.puid = puid;
            return this;
        }

        public Builder pusername(String pusername) {
            this.pusername = pusername;
            return this;
        }

        public Builder productid(String productid) {
            this.productid = productid;
            return this;
        }

        public Builder isbut(String isbut) {
            this.isbut = isbut;
            return this;
        }

        public Builder tui(String tui) {
            this.tui = tui;
            return this;
        }

        public Builder tui_ok(String tui_ok) {
            this.tui_ok = tui_ok;
            return this;
        }

        /**
         * fapiao, fapiaoname and fapiaonum are independent values; setting one does not require or
         * fill the others.
         */
        public Builder fapiao(String fapiao) {
            this.fapiao = fapiao;
            return this;
        }

        public Builder fapiaoname(String fapiaoname) {
            this.fapiaoname = fapiaoname;
            return this;
        }

        public Builder fapiaonum(String fapiaonum) {
            this.fapiaonum = fapiaonum;
            return this;
        }

        /**
         * address, address_username and address_phone are three separate values, each null until
         * its own setter runs.
         */
        public Builder address(String address) {
            this.address = address;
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

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder userphone(String userphone) {
            this.userphone = userphone;
            return this;
        }

        public Builder userphoto(String userphoto) {
            this.userphoto = userphoto;
            return this;
        }

        public Builder tags(String tags) {
            this.tags = tags;
            return this;
        }

        public Builder def(String def) {
            this.def = def;
            return this;
        }

        public Builder auth(String auth) {
            this.auth = auth;
            return this;
        }

        public Builder photo(String photo) {
            this.photo = photo;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder mail(String mail) {
            this.mail = mail;
            return this;
        }

        public Builder sex(String sex) {
            this.sex = sex;
            return this;
        }

        public Builder tel(String tel) {
            this.tel = tel;
            return this;
        }

        public Builder telephone(String telephone) {
            this.telephone = telephone;
            return this;
        }

        public Builder fax(String fax) {
            this.fax = fax;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder product(String product) {
            this.product = product;
            return this;
        }

        public Builder logistics(String logistics) {
            this.logistics = logistics;
            return this;
        }

        public Builder ordernum(String ordernum) {
            this.ordernum = ordernum;
            return this;
        }

        public Builder bankname(String bankname) {
            this.bankname = bankname;
            return this;
        }

        public Builder cardno(String cardno) {
            this.cardno = cardno;
            return this;
        }

        /**
         * Accepts null or an empty list alike. No copy is taken, so the list passed in becomes the
         * object's list after build().
         */
        public Builder list(List<String> list) {
            this.list = list;
            return this;
        }

        /**
         * list2 is independent of list: the two may be the same object, different objects or null,
         * and nothing here compares them.
         */
        public Builder list2(List<String> list2) {
            this.list2 = list2;
            return this;
        }

        /**
         * Calling this with false and not calling it at all give the same result, since the
         * builder's flag starts false.
         */
        public Builder isIf(boolean isIf) {
            this.isIf = isIf;
            return this;
        }

        /**
         * Each call makes a new object from the values set so far; the builder keeps them.
         */
        public My build() {
            // The private constructor reads this builder's private fields directly, which Java
            // allows because Builder is nested inside My.
            return new My(this);
        }
    }
}
