/*
 * Plain record for a logistics entry with an id, start and end addresses, an address string and a
 * title. Every field starts as an empty string, so the getters return "" rather than null until a
 * setter stores something else.
 */
package qd.eiboran.com.mqtt.bean;

public class LogisticalModel {

    private String id="";
    private String startadd="";
    private String endadd="";
    private String addarr="";
    private String title="";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAddarr() {
        return addarr;
    }

    public void setAddarr(String addarr) {
        this.addarr = addarr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
