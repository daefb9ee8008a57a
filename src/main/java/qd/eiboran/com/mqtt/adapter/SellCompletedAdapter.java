/*
 * Lists completed sell records of type My in a RecyclerView with two row layouts, chosen per
 * record. getItemViewType turns each record's type string into the view type, and
 * onCreateViewHolder inflates the image or text layout for it. onBindViewHolder tells the two
 * apart by holder class, loading the image row's picture with Glide before binding the record
 * through variableId. In both layouts only the tv_xq view is made clickable, and it reports the
 * row position to MyItemClickListener.onItemXQClick. The listener is copied into each holder when
 * it is created, so setItemClickListener must be called before rows are first created.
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
import qd.eiboran.com.mqtt.databinding.ItemSellCompletedImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellCompletedTextBinding;

public class SellCompletedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<My> list = new ArrayList<>();
    /**
     * These two fields keep only the last inflated binding of each kind; holders read their own
     * binding instead.
     */
    private ItemSellCompletedTextBinding itemSellCompletedTextBinding;
    private ItemSellCompletedImageBinding itemSellCompletedImageBinding;
    private MyItemClickListener mItemClickListener;
    /**
     * Data-binding variable id under which each My record is set on either layout.
     */
    private int variableId;

    private Context context;

    public SellCompletedAdapter(Context context, List<My> list, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public int getItemViewType(int position) {
        // The record's type string must parse as an integer: "1" yields 1, while "abc" or null
        // makes parseInt throw NumberFormatException.
        return Integer.parseInt(list.get(position).getType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // view type 1: item with image, 2: text only
        if (viewType == 1) {
            itemSellCompletedImageBinding = DataBindingUtil.inflate(mInflater, R.layout.item_sell_completed_image, parent, false);
            ViewHolderImage viewHolderImage = new ViewHolderImage(itemSellCompletedImageBinding.getRoot(), mItemClickListener);
            viewHolderImage.setBinding(itemSellCompletedImageBinding);
            holder = viewHolderImage;
        } else if (viewType == 2) {
            itemSellCompletedTextBinding = DataBindingUtil.inflate(mInflater, R.layout.item_sell_completed_text, parent, false);
            ViewHolderText viewHolderText = new ViewHolderText(itemSellCompletedTextBinding.getRoot(), mItemClickListener);
            viewHolderText.setBinding(itemSellCompletedTextBinding);
            holder = viewHolderText;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderin, int position) {
        // Dispatches on holder class, which matches the view type because onCreateViewHolder
        // builds a ViewHolderImage only for type 1 and a ViewHolderText only for type 2.
        if (holderin instanceof ViewHolderImage) {
            // Image paths shorter than 3 characters, such as "", fall back to the placeholder
            // drawable.
            if (list.get(position).getImg().length() > 2 && context != null) {
                Glide.with(context).load(list.get(position).getImg()).into(((ViewHolderImage) holderin).iv_image);
            } else {
                // Cancels any pending Glide load left on this recycled ImageView so it cannot
                // replace the placeholder later.
                Glide.with(((ViewHolderImage) holderin).iv_image).clear(((ViewHolderImage) holderin).iv_image);
                ((ViewHolderImage) holderin).iv_image.setImageResource(R.drawable.b_j);
            }
            ((ViewHolderImage) holderin).getBinding().setVariable(variableId, list.get(position));
            ((ViewHolderImage) holderin).getBinding().executePendingBindings();
        } else if (holderin instanceof ViewHolderText) {
            ((ViewHolderText) holderin).getBinding().setVariable(variableId, list.get(position));
            ((ViewHolderText) holderin).getBinding().executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface MyItemClickListener {
        /**
         * Called when the tv_xq view of a row in either layout is clicked, with that row's
         * position from getPosition().
         */
        public void onItemXQClick(View itemView, int position);

    }

    /**
     * Holder for type 1 rows: keeps its own binding, the tv_xq button and the iv_image view that
     * onBindViewHolder fills through Glide.
     */
    public static class ViewHolderImage extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MyItemClickListener myItemClickListener;
        private ViewDataBinding binding;
        private TextView tv_xq;
        private ImageView iv_image;


        public ViewHolderImage(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            iv_image = itemView.findViewById(R.id.iv_image);
            // Only tv_xq gets this holder as click listener; taps elsewhere in the row are not
            // reported.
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

    /**
     * Reaches only holders created after the call, since each holder keeps the listener it was
     * handed.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }

    /**
     * Holder for type 2 rows: same click wiring as ViewHolderImage but with no image view, so the
     * data binding is all onBindViewHolder sets.
     */
    public static class ViewHolderText extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MyItemClickListener myItemClickListener;
        private ViewDataBinding binding;
        private TextView tv_xq;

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

}
