/*
 * Shows a list of My records in a RecyclerView: type 1 records use an image row and type 2 records
 * use a text row, and each row's binding receives its record under variableId. Image rows also
 * load the record's image with Glide when the value is long enough, and otherwise show the b_j
 * drawable. In both row types, taps on tv_xq and tv_sc go to the same holder's onClick. That
 * method calls onItemXQClick or onItemSCClick on the listener the holder got at creation, passing
 * the holder's position.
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
import qd.eiboran.com.mqtt.databinding.ItemSellPendingPaymentImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellPendingPaymentTextBinding;

/**
 * 供应商待付款
 */

public class SellPendingPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this list with the caller's list, so the adapter reads the caller's
     * data directly rather than a copy.
     */
    private List<My> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Id of the layout variable that receives each row's record; setVariable has no effect if the
     * layout does not declare it.
     */
    private int variableId;
    private MyItemClickListener mItemClickListener;
    private ItemSellPendingPaymentImageBinding itemSellPendingPaymentImageBinding;
    private ItemSellPendingPaymentTextBinding itemSellPendingPaymentTextBinding;

    public SellPendingPaymentAdapter(Context context, List<My> list, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public int getItemViewType(int position) {
        // Row layout comes from the record's type string, so "1" gives the image row and "2" the
        // text row. A null or non-numeric type makes parseInt throw.
        return Integer.parseInt(list.get(position).getType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolderImage viewHolderImage = null;
        ViewHolderText viewHolderText = null;
        // Any view type other than 1 or 2 reaches the null return at the end of this method.
        if (viewType == 1) {
            itemSellPendingPaymentImageBinding = DataBindingUtil.inflate(mInflater, R.layout.item_sell_pending_payment_image, parent, false);
            // The current listener is handed to the holder now, so set it on the adapter before
            // rows are created.
            viewHolderImage = new ViewHolderImage(itemSellPendingPaymentImageBinding.getRoot(), mItemClickListener);
            viewHolderImage.setBinding(itemSellPendingPaymentImageBinding);
            return viewHolderImage;
        } else if (viewType == 2) {
            itemSellPendingPaymentTextBinding = DataBindingUtil.inflate(mInflater, R.layout.item_sell_pending_payment_text, parent, false);
            viewHolderText = new ViewHolderText(itemSellPendingPaymentTextBinding.getRoot(), mItemClickListener);
            viewHolderText.setBinding(itemSellPendingPaymentTextBinding);
            return viewHolderText;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderImage) {
            // Only values longer than two characters are loaded, so "a.jpg" (length 5) loads while
            // an empty or two-character value shows the placeholder. A null value throws on
            // length().
            if(list.get(position).getImg().length() > 2 && context != null) {
                Glide.with(context).load(list.get(position).getImg()).into(((ViewHolderImage) holder).iv_image);
            }else{
                // Cancelling the reused view's pending Glide request first keeps an older row's
                // image from arriving after the placeholder is set.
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
     * Image-row holder whose tv_xq and tv_sc both route taps through this holder's onClick, which
     * picks the callback by view id.
     */
    public static class ViewHolderImage extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_xq;
        private TextView tv_sc;
        private ViewDataBinding binding;
        public MyItemClickListener myItemClickListener;
        private ImageView iv_image;

        /**
         * All view lookups happen once here, so onBindViewHolder and onClick reuse the same view
         * references every time the holder is recycled.
         */
        public ViewHolderImage(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_sc = itemView.findViewById(R.id.tv_sc);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_xq.setOnClickListener(this);
            tv_sc.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If no listener was present when this holder was built, every tap is ignored.
            if (myItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.tv_xq://详情
                        myItemClickListener.onItemXQClick(v, getPosition());
                        break;
                    case R.id.tv_sc://删除
                        myItemClickListener.onItemSCClick(v, getPosition());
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
     * Text-row holder with the same two tap targets as ViewHolderImage. It has no image view, so
     * binding alone fills the row.
     */
    public static class ViewHolderText extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_xq;
        private TextView tv_sc;
        private ViewDataBinding binding;
        public MyItemClickListener myItemClickListener;

        public ViewHolderText(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_sc = itemView.findViewById(R.id.tv_sc);
            tv_xq.setOnClickListener(this);
            tv_sc.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it matches the holder's current place in the
            // list.
            if (myItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.tv_sc://删除
                        myItemClickListener.onItemSCClick(v, getPosition());
                        break;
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
     * Both callbacks get the tapped view and the holder's position, which indexes the list given
     * to the constructor.
     */
    public interface MyItemClickListener {
        void onItemXQClick(View view, int position);
        void onItemSCClick(View view, int type);
    }

    /**
     * Existing holders keep the listener they were given, so this only reaches holders created
     * after the call.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }
}
