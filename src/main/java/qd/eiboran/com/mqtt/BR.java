/*
 * Gives each named entry a distinct int constant from 0 to 12, so the entries can be referred to
 * by number rather than by name.
 */
package qd.eiboran.com.mqtt;

public class BR {
    public static final int _all = 0;
    public static final int Chat = 1;
    public static final int Consultation = 2;
    public static final int Fore = 3;
    public static final int Friends = 4;
    public static final int Login = 5;
    public static final int LogisticsScope = 6;
    public static final int MarketDynamics = 7;
    public static final int My = 8;
    public static final int Register = 9;
    public static final int TalentRecruitment = 10;
    public static final int TradingArea = 11;
    public static final int news = 12;
}
