/*
 * Feeds a RollPagerView with one full-size, centre-cropped ImageView page per string in the given
 * list, loading each string with Picasso. The list is kept by reference, so changes to it by the
 * caller show through getRealCount and getView.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.util.ResizableImageView;

public class ImageLoopAdapter extends LoopPagerAdapter{
    private List<String> list=new ArrayList<>();
    private Context context;
    private ResizableImageView resizableImageView;

    public ImageLoopAdapter(Context context, RollPagerView viewPager, List<String> list) {
        super(viewPager);
        this.list = list;
        this.context=context;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView itemView = new ImageView(context);
        itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Strings of two characters or fewer are not loaded, and the page stays an empty
        // ImageView.
        if(list.get(position).length()>2){
            Picasso.with(context).load(list.get(position)).into(itemView);
        }
        return itemView;
    }

    @Override
    public int getRealCount() {
        // Reports the real page count to LoopPagerAdapter, which wraps it for looping.
        return list.size();
    }

}
