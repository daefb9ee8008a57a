/*
 * Shows a list of My records in a RecyclerView. Each row uses one of two data-bound layouts,
 * picked by the record's type string: type 1 gets the image layout in ViewHolderImage and type 2
 * gets the text layout in ViewHolderText. onBindViewHolder puts the row's record into the holder's
 * binding under variableId. For image rows it also sets the status text, the visibility of tv_fh
 * and the picture from getTui and getImg. Taps on tv_xq and tv_fh go from the holder to
 * MyItemClickListener with the holder's position, using the listener each holder received when it
 * was created.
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
import qd.eiboran.com.mqtt.databinding.ItemSellDeliverGoodsImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellDeliverGoodsTextBinding;

/**
 * 供应商发货
 */

public class SellDeliverGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * list directly and shows its changes only after the adapter is notified.
     */
    private List<My> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Binding variable id under which each row's record is set. setVariable only takes effect if
     * the inflated layout declares a variable with this id.
     */
    private int variableId;
    private MyItemClickListener mItemClickListener;
    /**
     * Each holder keeps its own binding, so these two fields only hold the binding most recently
     * inflated for each row type.
     */
    private ItemSellDeliverGoodsImageBinding itemSellDeliverGoodsImageBinding;
    private ItemSellDeliverGoodsTextBinding itemSellDeliverGoodsTextBinding;

    public SellDeliverGoodsAdapter(Context context, List<My> list, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public int getItemViewType(int position) {
        // The type string is parsed to choose the layout, for example "1" gives view type 1 (image
        // row). A null or non-numeric type makes parseInt throw a NumberFormatException, so every
        // record needs a numeric type.
        return Integer.parseInt(list.get(position).getType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolderImage viewHolderImage = null;
        ViewHolderText viewHolderText = null;
        // Only view types 1 and 2 get a holder here; every other value reaches the return of null
        // at the end.
        if (viewType == 1) {
            itemSellDeliverGoodsImageBinding = DataBindingUtil.inflate(mInflater, R.layout.item_sell_deliver_goods_image, parent, false);
            // The listener is read now, at creation, so a listener set later reaches only holders
            // created after that call.
            viewHolderImage = new ViewHolderImage(itemSellDeliverGoodsImageBinding.getRoot(), mItemClickListener);
            // The binding is stored on the holder so onBindViewHolder can reach it through
            // getBinding when the holder is reused for another row.
            viewHolderImage.setBinding(itemSellDeliverGoodsImageBinding);
            return viewHolderImage;
        } else if (viewType == 2) {
            itemSellDeliverGoodsTextBinding = DataBindingUtil.inflate(mInflater, R.layout.item_sell_deliver_goods_text, parent, false);
            viewHolderText = new ViewHolderText(itemSellDeliverGoodsTextBinding.getRoot(), mItemClickListener);
            viewHolderText.setBinding(itemSellDeliverGoodsTextBinding);
            return viewHolderText;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderImage) {
            // getTui picks the status. "0" clears the text and shows tv_fh. "1" and "2" show a
            // refund or return request notice and hide tv_fh. Any other value, null included,
            // shows the completed-order text and hides tv_fh. Every branch sets both views, so a
            // recycled holder never keeps the previous row's state.
            if ("0".equals(list.get(position).getTui())) {
                ((ViewHolderImage) holder).tv_xq_content.setText("");
                ((ViewHolderImage) holder).tv_fh.setVisibility(View.VISIBLE);
            } else if ("1".equals(list.get(position).getTui())) {
                ((ViewHolderImage) holder).tv_xq_content.setText("买家已申请退款，请及时处理");
                ((ViewHolderImage) holder).tv_fh.setVisibility(View.GONE);
            } else if ("2".equals(list.get(position).getTui())) {
                ((ViewHolderImage) holder).tv_xq_content.setText("买家已申请退货，请及时处理");
                ((ViewHolderImage) holder).tv_fh.setVisibility(View.GONE);
            } else {
                ((ViewHolderImage) holder).tv_xq_content.setText("订单已完成");
                ((ViewHolderImage) holder).tv_fh.setVisibility(View.GONE);
            }
            // A value longer than two characters is loaded with Glide; for example "a.jpg" (length
            // 5) loads, while "" or a two-character value falls to the placeholder branch. A null
            // image value throws here because length() is called on it.
            if(list.get(position).getImg().length() > 2 && context != null) {
                Glide.with(context).load(list.get(position).getImg()).into(((ViewHolderImage) holder).iv_image);
            }else{
                // Clearing cancels any Glide load still pending on this recycled ImageView, so a
                // late result for an earlier row cannot replace the b_j placeholder set next.
                Glide.with(((ViewHolderImage) holder).iv_image).clear(((ViewHolderImage) holder).iv_image);
                ((ViewHolderImage) holder).iv_image.setImageResource(R.drawable.b_j);
            }
            ((ViewHolderImage) holder).getBinding().setVariable(variableId, list.get(position));
            ((ViewHolderImage) holder).getBinding().executePendingBindings();
        } else if (holder instanceof ViewHolderText) {
            ((ViewHolderText) holder).getBinding().setVariable(variableId, list.get(position));
            ((ViewHolderText) holder).getBinding().executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the image row's views and binding. Both tv_xq and tv_fh use this holder as their click
     * listener, and onClick tells them apart by view id.
     */
    public static class ViewHolderImage extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_xq;
        private TextView tv_fh;
        private TextView tv_xq_content;
        private ViewDataBinding binding;
        private ImageView iv_image;
        public MyItemClickListener myItemClickListener;


        public ViewHolderImage(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_fh = itemView.findViewById(R.id.tv_fh);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_xq_content = itemView.findViewById(R.id.tv_xq_content);
            tv_xq.setOnClickListener(this);
            tv_fh.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If no listener was set before this holder was created, taps are ignored.
            if (myItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.tv_xq://详情
                        // The position is read at tap time, so it is the holder's position when
                        // the tap happens rather than when the row was bound.
                        myItemClickListener.onItemXQClick(v, getPosition());
                        break;
                    case R.id.tv_fh://发货
                        myItemClickListener.onItemFHFClick(v, getPosition());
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
     * Handles taps on tv_xq and tv_fh the same way as ViewHolderImage. It has no image or status
     * views, so its row content comes only from the binding.
     */
    public static class ViewHolderText extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_xq;
        private TextView tv_fh;
        private ViewDataBinding binding;
        public MyItemClickListener myItemClickListener;


        public ViewHolderText(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_fh = itemView.findViewById(R.id.tv_fh);
            tv_xq.setOnClickListener(this);
            tv_fh.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.tv_xq:
                        myItemClickListener.onItemXQClick(v, getPosition());
                        break;
                    case R.id.tv_fh:
                        myItemClickListener.onItemFHFClick(v, getPosition());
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
     * Both callbacks receive the tapped view and the holder position, which indexes the list given
     * to the constructor.
     */
    public interface MyItemClickListener {
        void onItemXQClick(View view, int position);
        void onItemFHFClick(View view, int position);
    }

    /**
     * Holders copy the listener when they are created, so call this before the RecyclerView
     * creates its rows; holders that already exist keep the listener they were given.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }
}
