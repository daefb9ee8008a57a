/*
 * Lists My records in a RecyclerView, giving type 1 records an image row and type 2 records a text
 * row, each bound to its record under variableId. On each bind, a new click listener is put on the
 * row's tv_xq. When tapped, it reads the record at the bound position and opens the order details
 * through UIHelper.showOrderDetailsFragment, passing the record's type and code. Image rows also
 * show the record's image with Glide, or the b_j drawable when the image value is too short.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.ItemSellGoodsReceivedImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellGoodsReceivedTextBinding;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 供应商已收货
 */

public class SellGoodsReceivedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so the rows follow that
     * list whenever the adapter is notified.
     */
    private List<My> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    private int variableId;
    private MyItemClickListener mItemClickListener;
    private ItemSellGoodsReceivedImageBinding itemSellGoodsReceivedImageBinding;
    private ItemSellGoodsReceivedTextBinding itemSellGoodsReceivedTextBinding;

    public SellGoodsReceivedAdapter(Context context, List<My> list, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public int getItemViewType(int position) {
        // The record's type string must parse as an int; "1" picks the image row and "2" the text
        // row, and a null or non-numeric value makes parseInt throw.
        return Integer.parseInt(list.get(position).getType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolderImage viewHolderImage = null;
        ViewHolderText viewHolderText = null;
        // Only view types 1 and 2 are handled; any other value reaches the null return below.
        if (viewType == 1) {
            itemSellGoodsReceivedImageBinding = DataBindingUtil.inflate(mInflater, R.layout.item_sell_goods_received_image, parent, false);
            // The holder keeps the listener as it is at this moment, so a listener set later is
            // not seen by this holder.
            viewHolderImage = new ViewHolderImage(itemSellGoodsReceivedImageBinding.getRoot(), mItemClickListener);
            viewHolderImage.setBinding(itemSellGoodsReceivedImageBinding);
            return viewHolderImage;
        } else if (viewType == 2) {
            itemSellGoodsReceivedTextBinding = DataBindingUtil.inflate(mInflater, R.layout.item_sell_goods_received_text, parent, false);
            viewHolderText = new ViewHolderText(itemSellGoodsReceivedTextBinding.getRoot(), mItemClickListener);
            viewHolderText.setBinding(itemSellGoodsReceivedTextBinding);
            return viewHolderText;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderImage) {
            // Values longer than two characters go to Glide, so "a.jpg" loads while "" or a
            // two-character value shows the placeholder. A null value throws on length().
            if(list.get(position).getImg().length() > 2 && context != null) {
                Glide.with(context).load(list.get(position).getImg()).into(((ViewHolderImage) holder).iv_image);
            }else{
                // Clearing first cancels any load still pending on this reused ImageView, so it
                // cannot later overwrite the placeholder.
                Glide.with(((ViewHolderImage) holder).iv_image).clear(((ViewHolderImage) holder).iv_image);
                ((ViewHolderImage) holder).iv_image.setImageResource(R.drawable.b_j);
            }
            ((ViewHolderImage) holder).getBinding().setVariable(variableId, list.get(position));
            ((ViewHolderImage) holder).getBinding().executePendingBindings();

            ((ViewHolderImage) holder).tv_xq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one this holder was last bound to, because each bind
                    // replaces the listener. The record is read when the tap happens, so the
                    // details use whatever the list holds at that index at that moment.
                    My m =list.get(position);
                    UIHelper.showOrderDetailsFragment(context,m.getType(),m.getCode());
                }
            });
        } else if (holder instanceof ViewHolderText) {
            ((ViewHolderText) holder).getBinding().setVariable(variableId, list.get(position));
            ((ViewHolderText) holder).getBinding().executePendingBindings();
            ((ViewHolderText) holder).tv_xq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same details path as for image rows. The listener is set again on every
                    // bind, so a recycled text row opens the record it currently shows.
                    My m =list.get(position);
                    UIHelper.showOrderDetailsFragment(context,m.getType(),m.getCode());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * tv_xq is public so onBindViewHolder can attach the details listener. iv_image is the target
     * for the Glide load or the placeholder.
     */
    public static class ViewHolderImage extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_xq;
        private ViewDataBinding binding;
        private ImageView iv_image;
        public MyItemClickListener myItemClickListener;


        public ViewHolderImage(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            iv_image = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.tv_xq://详情
                        myItemClickListener.onItemXQClick(v, getPosition());
                        break;
                }
            }
        }


        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Holds the text row's tv_xq and its binding. onBindViewHolder reaches tv_xq directly to set
     * the details listener for the bound record.
     */
    public static class ViewHolderText extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_xq;
        private ViewDataBinding binding;
        public MyItemClickListener myItemClickListener;


        public ViewHolderText(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_xq.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.tv_xq:
                        myItemClickListener.onItemXQClick(v, getPosition());
                        break;
                }
            }
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }

    public interface MyItemClickListener {
        /**
         * Receives the tapped view and the holder position taken at tap time.
         */
        void onItemXQClick(View view, int type);
    }

    /**
     * Holders copy this listener when they are created, so it reaches only holders created after
     * this call.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }
}
