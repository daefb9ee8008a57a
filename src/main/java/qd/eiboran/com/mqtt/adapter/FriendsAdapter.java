/*
 * Lists Friends rows on top of a RecyclerAdapter base class. Each row shows a letter header only
 * on the first row of its getEn group, then the remark or else the name, and a circular avatar;
 * getLetterIndex lets a caller jump to the first row for a letter.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsato.adapter.RecyclerAdapter;
import com.alsato.view.RecyclerHolder;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Friends;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class FriendsAdapter extends RecyclerAdapter<Friends> {

    public FriendsAdapter(Context context) {
        super(context);
    }

    /**
     * A linear scan that returns the first position whose getEn equals letter; a letter with no
     * match returns 0, the top of the list, and so does an empty list.
     */
    public int getLetterIndex(String letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getEn().equals(letter))
                return i;
        }
        return 0;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.view_friend_item, null, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, Friends model, int position) {
        boolean showLetter = true;
        // The header shows only when the previous row's letter differs, so rows must already be
        // sorted by getEn; e.g. letters A, A, B show headers at positions 0 and 2.
        if (position != 0) {
            if (getItem(position - 1).getEn().equals(model.getEn()))
                showLetter = false;
        }
        holder.setViewVisible(R.id.textview_friend_letter, showLetter);
        holder.setText(R.id.textview_friend_letter, model.getEn());

        if (model.getRemark().length()>0) {
            holder.setText(R.id.textview_friend_nickname, model.getRemark());
        } else{
            holder.setText(R.id.textview_friend_nickname, model.getName());
        }
        ImageUtils.showCircleImage(getContext(), model.getPhoto(), holder.getImageView(R.id.imageview_friend_avatar));
    }

}
