/*
 * Shows bitmaps picked into the static list MyBitmap.tempSelectBitmap in a RecyclerView grid, with
 * a trailing add slot until nine are picked. The same list is read by ImageAdapter, so both
 * adapters show the same pictures and both must be notified after it changes. onCreateViewHolder
 * hands the current click listener to each new holder, and the holder forwards clicks on the
 * picture or on iv_s_c to that listener with the item's position.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.util.MyBitmap;

public class Image9Adapter extends RecyclerView.Adapter<Image9Adapter.ViewHolder> {
    private List<String> photoList = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Read only in onCreateViewHolder, so setItemClickListener has to be called before the
     * RecyclerView creates its holders; holders made earlier keep null.
     */
    private MyItemClickListener mItemClickListener;
    private Context context;
    public Image9Adapter(Context context) {

        this.mInflater = LayoutInflater.from(context);
        this.context=context;
    }


    @Override
    public int getItemCount() {
        // The count comes from MyBitmap.tempSelectBitmap: below 9 entries one add slot is appended, so 4 entries
        // give 5 items; at exactly 9 there is no add slot.
        return MyBitmap.tempSelectBitmap.size() != 9 ? MyBitmap.tempSelectBitmap.size() + 1 : 9;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_image, viewGroup, false);
        return new ViewHolder(view,mItemClickListener);
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // 最后一项为添加按钮
        if(position == MyBitmap.tempSelectBitmap.size()){
            viewHolder.iv_image.setImageResource(R.mipmap.tjtp);
            // iv_s_c is hidden on the add slot and shown again on picture items, which matters
            // because a recycled holder carries the visibility of its last binding.
            viewHolder.iv_s_c.setVisibility(View.GONE);
        }else{
            // Positions below the list size index the shared list directly, so it must not shrink
            // between the count being read and the bind.
            viewHolder.iv_image.setImageBitmap(MyBitmap.tempSelectBitmap.get(position).getBitmap());
            viewHolder.iv_s_c.setVisibility(View.VISIBLE);
        }
    }


    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView iv_image;
        private ImageView iv_s_c;
        public MyItemClickListener myItemClickListener;

        public ViewHolder(View view,MyItemClickListener myItemClickListener) {
            super(view);
            this.myItemClickListener = myItemClickListener;
            // The root view is also registered, but its id matches neither case in onClick, so
            // only the picture and iv_s_c report clicks.
            view.setOnClickListener(this);
            iv_image = view.findViewById(R.id.iv_image);
            iv_s_c = view.findViewById(R.id.iv_s_c);
            iv_image.setOnClickListener(this);
            iv_s_c.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener was given to the holder.
            if(myItemClickListener != null){
                switch (v.getId()){
                    case R.id.iv_image:
                        myItemClickListener.onImageClick(v,getPosition());
                        break;
                    case R.id.iv_s_c:
                        myItemClickListener.onSCClick(v,getPosition());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public interface MyItemClickListener{
        void onImageClick(View view, int postion);
        void onSCClick(View view, int postion);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener){
        this.mItemClickListener = myItemClickListener;
    }

}
