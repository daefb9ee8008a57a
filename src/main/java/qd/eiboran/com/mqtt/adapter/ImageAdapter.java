/*
 * Shows bitmaps from the static list MyBitmap.tempSelectBitmap in a RecyclerView grid, appending
 * an add slot until eight are picked. Image9Adapter reads the same list with a cap of nine, so the
 * cap here is only this adapter's view of it. Each holder gets the click listener current at
 * creation and forwards picture and iv_s_c clicks with the item's position.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.util.MyBitmap;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Handed to holders in onCreateViewHolder; set it before the list is first shown or early
     * holders keep null.
     */
    private MyItemClickListener mItemClickListener;
    private Context context;
    public ImageAdapter(Context context) {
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
        if(position == MyBitmap.tempSelectBitmap.size()){
            viewHolder.iv_image.setImageResource(R.mipmap.tjtp);
            // Recycled holders keep the last visibility, so iv_s_c is hidden here and shown again
            // in the else branch.
            viewHolder.iv_s_c.setVisibility(View.GONE);
        }else{
            viewHolder.iv_image.setImageBitmap(MyBitmap.tempSelectBitmap.get(position).getBitmap());
            viewHolder.iv_s_c.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Below eight entries the count is size plus one for the add slot, so 3 pictures give 4
        // items; exactly eight gives 8.
        return MyBitmap.tempSelectBitmap.size() != 8 ? MyBitmap.tempSelectBitmap.size() + 1 : 8;
    }



    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView iv_image;
        private ImageView iv_s_c;
        public MyItemClickListener myItemClickListener;

        public ViewHolder(View view,MyItemClickListener myItemClickListener) {
            super(view);
            this.myItemClickListener = myItemClickListener;
            // Only the ids R.id.iv_image and R.id.iv_s_c are dispatched in onClick, so clicks on
            // the root view itself do nothing.
            view.setOnClickListener(this);
            iv_image = view.findViewById(R.id.iv_image);
            iv_s_c = view.findViewById(R.id.iv_s_c);
            iv_image.setOnClickListener(this);
            iv_s_c.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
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
