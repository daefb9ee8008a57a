package qd.eiboran.com.mqtt.bean.event;

/**
 * Filter for the list: stype and industry ids ("" for all).
 */
public class JobWantedEvent {
    private String stype;
    private String industry;

    public JobWantedEvent(String stype, String industry) {
        this.stype = stype;
        this.industry = industry;
    }

    public String getStype() {
        return stype;
    }

    public String getIndustry() {
        return industry;
    }
}
