/*
 * Supplies the pages of a looping RollPagerView banner from a list of image URL strings. The
 * LoopPagerAdapter base takes the number of real pages from getRealCount. getView builds a new
 * page for each requested position and loads its image with Picasso.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.widget.RoundCornerImageView;

public class PageAdvAdapter extends LoopPagerAdapter {

    private List<String> list = new ArrayList<>();
    private Context context;
    private View view;

    public PageAdvAdapter(Context context, RollPagerView viewPager, List<String> list) {
        super(viewPager);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getRealCount() {
        // The number of real banner pages, one per string in the list.
        return list.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // Each call inflates a new page without a parent; no page view is reused between calls.
        view = LayoutInflater.from(context).inflate(R.layout.item_page_adv, null);
        ImageView page_adv_img =  view.findViewById(R.id.page_adv_img);
        // Strings of two characters or fewer count as having no image; for example "" or "0" shows
        // adv_loading_icon directly, while a full URL goes to Picasso.
        if (list.get(position).length() > 2) {
            // Picasso shows the loading icon while the image loads and the fail icon if the load
            // fails.
            Picasso.with(context).load(list.get(position)).placeholder(R.drawable.adv_loading_icon).error(R.drawable.adv_loading_fail_icon).into(page_adv_img);
        } else {
            page_adv_img.setImageResource(R.drawable.adv_loading_icon);
        }

        return view;
    }

    static class ViewHolder {
        private RoundCornerImageView page_adv_img;

    }

}
