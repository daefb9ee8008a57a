/*
 * Shows system messages as rows as wide as the screen, each with a title, content, creation time
 * and an unread dot, on top of the RecyclerAdapter base class that supplies the holder and the
 * data list. A status of "1" counts as unread both in isUnread and for the dot.
 */
package qd.eiboran.com.mqtt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsato.adapter.RecyclerAdapter;
import com.alsato.view.RecyclerHolder;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.MessageModel;
import qd.eiboran.com.mqtt.util.DeviceUtils;

/**
 * 系统消息
 */

public class SysMessageAdapter extends RecyclerAdapter<MessageModel> {
    private int itemSize =  0;
    public SysMessageAdapter(Activity context) {
        super(context);
        // Read once here so that each bind can set the row width to the screen width in pixels.
        itemSize = DeviceUtils.getScreenWidth(context);
    }

    public boolean isUnread(int position) {
        // Throws if position is outside the data list or if the status is null.
        return getRealDatas().get(position).getStatus().equals("1");
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent drops the layout root's XML layout params, which is why
        // convert sets the width and height on each row.
        return layoutInflater.inflate(R.layout.view_sys_message, null, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, MessageModel model, int position) {
        holder.itemView.setLayoutParams(
                new ViewGroup.LayoutParams(itemSize, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.setText(R.id.textview_title, model.getTitle());
        holder.setText(R.id.textview_content, model.getContent());
        holder.setText(R.id.textview_time, model.getCreatetime());
        holder.setViewVisibleInvisible(R.id.view_dot, model.getStatus().equals("1"));

    }
}
