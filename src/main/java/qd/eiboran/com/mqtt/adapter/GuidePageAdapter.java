package qd.eiboran.com.mqtt.adapter;

import android.view.View;

import java.util.List;

/**
 * The first-run guide pages, one view each.
 */
public class GuidePageAdapter extends BasePagerAdapter<View> {
    public GuidePageAdapter(List<View> viewList) {
        super(viewList);
    }
}
