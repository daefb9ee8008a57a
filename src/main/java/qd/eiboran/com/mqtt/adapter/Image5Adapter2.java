/*
 * Shows the bitmaps in the static list MyBitmap2.tempSelectBitmap, one tile each, with an extra
 * tjtp tile at the end unless the list holds exactly five. Nothing is copied: bind and count read
 * the static list each time, so a change to it must be followed by a notify call on this adapter.
 * Taps on either ImageView of a tile go by view id to onImageClick or onSCClick with the tile
 * position.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.util.MyBitmap2;

public class Image5Adapter2 extends RecyclerView.Adapter<Image5Adapter2.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Given to each ViewHolder at creation time; setting it afterwards does not reach holders that
     * already exist.
     */
    private MyItemClickListener mItemClickListener;
    private Context context;

    public Image5Adapter2(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context=context;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_image, viewGroup, false);
        return new ViewHolder(view, mItemClickListener);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The position equal to the list size is the extra tile, showing tjtp with iv_s_c hidden.
        // Example: with 1 bitmap, position 0 shows it and position 1 is the extra tile.
        if (position == MyBitmap2.tempSelectBitmap.size()) {
            viewHolder.iv_image.setImageResource(R.mipmap.tjtp);
            viewHolder.iv_s_c.setVisibility(View.GONE);
        } else {
            viewHolder.iv_image.setImageBitmap(MyBitmap2.tempSelectBitmap.get(position).getBitmap());
            viewHolder.iv_s_c.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 0 bitmaps give 1 tile, 1 gives 2, and 5 give 5 with no extra tile, so at five
        // the extra-tile branch is never bound.
        return MyBitmap2.tempSelectBitmap.size() == 5 ? 5 : MyBitmap2.tempSelectBitmap.size() + 1;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_image;
        private ImageView iv_s_c;
        public MyItemClickListener myItemClickListener;
        public ViewHolder(View view, MyItemClickListener myItemClickListener) {
            super(view);
            this.myItemClickListener = myItemClickListener;
            // The root view and both images share this handler.
            view.setOnClickListener(this);
            iv_image = view.findViewById(R.id.iv_image);
            iv_s_c = view.findViewById(R.id.iv_s_c);
            iv_image.setOnClickListener(this);
            iv_s_c.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No callback happens while no listener is set.
            if (myItemClickListener != null) {
                // Chooses the callback by the clicked view's id; other ids, such as a root without
                // one of these, produce no callback.
                switch (v.getId()){
                    case R.id.iv_image:
                        myItemClickListener.onImageClick(v, getPosition());
                        break;
                    case R.id.iv_s_c:
                        myItemClickListener.onSCClick(v, getPosition());
                        break;
                }
            }
        }
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onImageClick(View view, int postion);
        void onSCClick(View view, int postion);
    }

}
