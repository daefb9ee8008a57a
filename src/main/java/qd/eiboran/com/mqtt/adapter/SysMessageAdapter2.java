/*
 * Shows feedback entries as numbered, screen-wide rows of title and content using the
 * RecyclerAdapter base class, in the same way as the system message list but without a time or an
 * unread state.
 */
package qd.eiboran.com.mqtt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsato.adapter.RecyclerAdapter;
import com.alsato.view.RecyclerHolder;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.FeedBackModel;
import qd.eiboran.com.mqtt.util.DeviceUtils;

/**
 * 反馈
 */

public class SysMessageAdapter2 extends RecyclerAdapter<FeedBackModel> {
    private int itemSize =  0;
    public SysMessageAdapter2(Activity context) {
        super(context);
        itemSize = DeviceUtils.getScreenWidth(context);
    }
    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return layoutInflater.inflate(R.layout.view_sys_feedback, null, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, FeedBackModel model, int position) {
        holder.itemView.setLayoutParams(
                new ViewGroup.LayoutParams(itemSize, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Numbering is 1-based from the adapter position, so position 0 with the title "A" shows
        // "1.A".
        holder.setText(R.id.textview_title, (position+1)+"."+model.getTitle());
        holder.setText(R.id.textview_content, model.getContent());
    }
}
