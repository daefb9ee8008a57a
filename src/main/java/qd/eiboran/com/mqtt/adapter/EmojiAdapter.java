/*
 * Turns an array of Unicode code points into strings and shows each one in the textview_emoji view
 * of a view_emoji_item row. The base RecyclerAdapter stores the list and handles the holders.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsato.adapter.RecyclerAdapter;
import com.alsato.view.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;

public class EmojiAdapter extends RecyclerAdapter<String> {
    public EmojiAdapter(Context context) {
        super(context);
    }

    public void setDatas(int[] datas) {
        List<String> emojis = new ArrayList<>();

        for (int i = 0; i < datas.length; i++) {
            // Character.toChars gives a surrogate pair for code points above 0xFFFF, such as
            // 0x1F600, so each string holds one or two chars.
            emojis.add(new String(Character.toChars(datas[i])));
        }

        super.setDatas(emojis);
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return layoutInflater.inflate(R.layout.view_emoji_item, viewGroup, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, String model, int position) {
        holder.setText(R.id.textview_emoji, model);
    }
}
