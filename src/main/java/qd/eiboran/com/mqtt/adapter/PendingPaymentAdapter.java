/*
 * Shows My entries in two row layouts chosen by each entry's type string: "1" gives an image row
 * and "2" a text-only row. Both kinds are data-bound under the constructor's variable id. Image
 * rows load the entry's picture with Glide or fall back to the b_j drawable. Every row has three
 * action views, tv_xq, tv_sc and tv_qzf, and each routes its taps to its own method on one
 * optional MyItemClickListener. That listener is copied into each holder at creation, so it has to
 * be set before rows are created.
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
import qd.eiboran.com.mqtt.databinding.ItemPendingPaymentImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemPendingPaymentTextBinding;

public class PendingPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater ;
    private List<My> list = new ArrayList<>();
    private Context context;
    /**
     * These two fields hold only the most recently inflated binding of each kind; rows are bound
     * through the binding stored on each holder.
     */
    private ItemPendingPaymentImageBinding itemPendingPaymentImageBinding;
    private ItemPendingPaymentTextBinding itemPendingPaymentTextBinding;
    private int variableId;

    public PendingPaymentAdapter(Context context, List<My> list, int variableId){
        this.mInflater=LayoutInflater.from(context);
        this.list = list;
        this.context=context;
        this.variableId= variableId;
    }

    @Override
    public int getItemViewType(int position) {
        // The type string is parsed as an int, so a non-numeric type makes parseInt throw
        // NumberFormatException; for example type "2" becomes view type 2, a text row.
        return Integer.parseInt(list.get(position).getType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 gets the image layout; the holder finds its views by id, and the binding is
        // stored on it for onBindViewHolder.
        if (viewType ==1) {
            itemPendingPaymentImageBinding = DataBindingUtil.inflate(mInflater, R.layout.item_pending_payment_image, parent, false);
            viewHolder = new ViewHolderImage(itemPendingPaymentImageBinding.getRoot(), mItemClickListener);
            ((ViewHolderImage)viewHolder).setBinding(itemPendingPaymentImageBinding);
        } else if (viewType ==2) {
            // Type 2 gets the text layout, set up the same way but with no image view.
            itemPendingPaymentTextBinding = DataBindingUtil.inflate(mInflater, R.layout.item_pending_payment_text, parent, false);
            viewHolder = new ViewHolderText(itemPendingPaymentTextBinding.getRoot(), mItemClickListener);
            ((ViewHolderText)viewHolder).setBinding(itemPendingPaymentTextBinding);
        }

        return viewHolder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the branch, and both branches set the entry under variableId
        // and run pending bindings at once so a recycled row shows current values.
        if (holder instanceof ViewHolderImage) {
            // Image strings of two characters or fewer, or a missing context, take the fallback
            // branch.
            if (list.get(position).getImg().length() > 2 && context != null) {
                Glide.with(context).load(list.get(position).getImg()).into(((ViewHolderImage) holder).iv_image);
            } else {
                // Clearing first cancels any Glide load still running for this recycled view, so a
                // late image from an earlier entry cannot replace the b_j drawable set next.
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


    public static class ViewHolderImage extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Held as the general ViewDataBinding type, which is enough for setVariable and
         * executePendingBindings.
         */
        private ViewDataBinding binding;
        /**
         * Looked up by id in the constructor so that each can use this holder as its click
         * listener.
         */
        private TextView tv_xq,tv_sc,tv_qzf;
        private ImageView iv_image;

        public MyItemClickListener myItemClickListener;

        public ViewHolderImage(View itemView , MyItemClickListener myItemClickListener){
            super(itemView);
            this.myItemClickListener=myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_sc = itemView.findViewById(R.id.tv_sc);
            tv_qzf = itemView.findViewById(R.id.tv_qzf);

            iv_image = itemView.findViewById(R.id.iv_image);
            // Only the three action views get this listener; the row itself gets none, so taps
            // elsewhere on the row are not reported.
            tv_xq.setOnClickListener(this);
            tv_sc.setOnClickListener(this);
            tv_qzf.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener was set at the time this holder was created.
            if (myItemClickListener != null){
                // The view id picks the callback; for example a tap on tv_sc calls onItemSCClick
                // with the holder's position at tap time.
                switch (v.getId()) {
                    case R.id.tv_xq:
                        myItemClickListener.onItemXQClick(v,getPosition());
                        break;
                    case R.id.tv_sc:
                        myItemClickListener.onItemSCClick(v,getPosition());
                        break;
                    case R.id.tv_qzf:
                        myItemClickListener.onItemQZFClick(v,getPosition());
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

    public static class ViewHolderText extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ViewDataBinding binding;
        private TextView tv_xq,tv_sc,tv_qzf;

        public MyItemClickListener myItemClickListener;

        /**
         * Same lookup as the image holder but without an image view.
         */
        public ViewHolderText(View itemView , MyItemClickListener myItemClickListener){
            super(itemView);
            this.myItemClickListener=myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_sc = itemView.findViewById(R.id.tv_sc);
            tv_qzf = itemView.findViewById(R.id.tv_qzf);
            tv_xq.setOnClickListener(this);
            tv_sc.setOnClickListener(this);
            tv_qzf.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener was set at the time this holder was created.
            if (myItemClickListener != null){
                // The same id-to-callback mapping as in the image holder.
                switch (v.getId()) {
                    case R.id.tv_xq:
                        myItemClickListener.onItemXQClick(v,getPosition());
                        break;
                    case R.id.tv_sc:
                        myItemClickListener.onItemSCClick(v,getPosition());
                        break;
                    case R.id.tv_qzf:
                        myItemClickListener.onItemQZFClick(v,getPosition());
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

    /** item 点击事件接口 */
    public interface MyItemClickListener {
        /**
         * One callback per action view; position is the holder's position at the time of the tap.
         */
        public void onItemXQClick(View v, int position);
        public void onItemSCClick(View v, int position);
        public void onItemQZFClick(View v, int position);
    }

    private MyItemClickListener mItemClickListener ;

    /**
     * Holders created before this call keep the listener they were built with, or none.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener){
        this.mItemClickListener=myItemClickListener;
    }

}
