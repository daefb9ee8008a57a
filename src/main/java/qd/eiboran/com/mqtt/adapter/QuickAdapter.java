/*
 * Hands the given list of views to BasePagerAdapter's constructor and adds nothing of its own.
 */
package qd.eiboran.com.mqtt.adapter;

import java.util.List;

public class QuickAdapter extends BasePagerAdapter {
    public QuickAdapter(List views) {
        super(views);
    }
}
