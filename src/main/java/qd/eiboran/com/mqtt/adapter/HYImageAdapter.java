/*
 * Shows one circular image per Consultation in a RecyclerView, loading its photo string with
 * Glide. Each holder is created by onCreateViewHolder with whatever item-click listener is set at
 * that moment. Taps on an item are forwarded with the holder's position, and entries whose photo
 * string is too short get a fixed drawable instead.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Consultation;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class HYImageAdapter extends RecyclerView.Adapter<HYImageAdapter.ViewHolder> {

    /**
     * Replaced by the list passed to the constructor; the adapter keeps that reference, so the
     * caller's later changes show after a notify call.
     */
    private List<Consultation> list = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Copied into each holder when it is created; a listener set later only reaches holders
     * created afterwards.
     */
    private MyItemClickListener mItemClickListener;
    private Context context;

    public HYImageAdapter(Context context,List<Consultation> list) {
        mInflater = LayoutInflater.from(context);
       this.list=list;
        this.context=context;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.hy_image_adapter, viewGroup, false);
        return new ViewHolder(view, mItemClickListener);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // A photo string of length 2 or less, or a null context, counts as no photo. Example: ""
        // or "ab" shows the fixed drawable, while "a.png" is loaded.
        if (list.get(position).getPhoto().length()>2 && context!=null){
            Glide.with(context).load(list.get(position).getPhoto())
                    .into(viewHolder.from_person);
        }else {
            // Clearing first cancels any Glide load still pending for this recycled holder, which
            // could otherwise finish later and replace the fixed drawable.
            Glide.with(viewHolder.from_person).clear(viewHolder.from_person);
            viewHolder.from_person.setImageResource(R.drawable.b_j);
        }
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // One item per Consultation; no extra tile is added.
        return list.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircularImage from_person;
        public MyItemClickListener myItemClickListener;
        public ViewHolder(View view, MyItemClickListener myItemClickListener) {
            super(view);
            this.myItemClickListener = myItemClickListener;
            view.setOnClickListener(this);
            //获取item上每个控件的实例
            from_person = view.findViewById(R.id.from_person);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (myItemClickListener != null) {
                myItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

}
