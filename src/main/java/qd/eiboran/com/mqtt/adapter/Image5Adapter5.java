/*
 * Shows up to five picked bitmaps in a RecyclerView grid, with a trailing add slot while fewer
 * than five are picked. The bitmaps are read straight from the static list
 * MyBitmap5.tempSelectBitmap, so the adapter holds no picture data of its own. getItemCount and
 * onBindViewHolder both go by that list's current size, so whoever changes the list must then call
 * a notify method on this adapter. Clicks travel from each ViewHolder to the MyItemClickListener
 * passed to setItemClickListener.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.util.MyBitmap5;

public class Image5Adapter5 extends RecyclerView.Adapter<Image5Adapter5.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Copied into each holder when onCreateViewHolder runs, so holders created before
     * setItemClickListener keep a null listener.
     */
    private MyItemClickListener mItemClickListener;
    private Context context;
    public Image5Adapter5(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context=context;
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
        if(position == MyBitmap5.tempSelectBitmap.size()){
            // This branch runs when the position equals the list size, e.g. 3 pictures and
            // position 3; at 5 pictures getItemCount returns 5, so no position reaches it.
            viewHolder.iv_image.setImageResource(R.mipmap.tjtp);
            // Holders are recycled, so iv_s_c has to be hidden here explicitly or it would stay
            // visible from a picture bound earlier.
            viewHolder.iv_s_c.setVisibility(View.GONE);
        }else{
            viewHolder.iv_image.setImageBitmap(MyBitmap5.tempSelectBitmap.get(position).getBitmap());
            viewHolder.iv_s_c.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Below five entries one extra item is appended for the add slot, so 2 pictures give 3
        // items; at exactly five there is no add slot.
        return MyBitmap5.tempSelectBitmap.size() != 5 ? MyBitmap5.tempSelectBitmap.size() + 1 : 5;
    }



    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView iv_image;
        private ImageView iv_s_c;
        public MyItemClickListener myItemClickListener;

        public ViewHolder(View view,MyItemClickListener myItemClickListener) {
            super(view);
            this.myItemClickListener = myItemClickListener;
            // The root view and both image views all call onClick, but only the two image ids are
            // dispatched, so a click on the root alone falls to default.
            view.setOnClickListener(this);
            iv_image = view.findViewById(R.id.iv_image);
            iv_s_c = view.findViewById(R.id.iv_s_c);
            iv_image.setOnClickListener(this);
            iv_s_c.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener every click is dropped.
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
