/*
 * Shows a list of My items in a RecyclerView, with one data-bound item_administration row per
 * item. onCreateViewHolder inflates the binding and hands the root view and the current click
 * listener to a ViewHolder. onBindViewHolder tints a private copy of a rounded background with the
 * item's bank color, shows or hides a small icon from isIf(), and sets the item on the binding
 * under the variable id given to the constructor. Taps on the row and on the icon go to two
 * separate callbacks of MyItemClickListener, and each holder keeps the listener it got when it was
 * created.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.ItemAdministrationBinding;

public class AdministrationAdapter extends RecyclerView.Adapter<AdministrationAdapter.ViewHolder> {
    /**
     * Read only when a holder is created, so setting it later does not reach holders that already
     * exist.
     */
    private MyItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private List<My> list = new ArrayList<My>();
    private Context context;
    /**
     * Holds whichever binding was inflated last; each holder keeps its own binding through
     * setBinding, and onBindViewHolder uses that one.
     */
    private ItemAdministrationBinding binding;
    /**
     * Id under which each item is set on the row binding; it must name a variable of
     * item_administration that accepts a My.
     */
    private int variableId;

    public AdministrationAdapter(Context context, List<My> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public AdministrationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_administration, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdministrationAdapter.ViewHolder holder, int position) {
        // The value goes to Color.parseColor, so it must be in a form that method accepts, such as
        // "#FF3366"; null or empty leaves the drawable's own color.
        String color = list.get(position).getBankcolor();
        // mutate() so the per-item color does not leak into other items sharing the drawable state
        GradientDrawable shape = (GradientDrawable) context.getResources().getDrawable(R.drawable.register_login_j).mutate();
        if (!TextUtils.isEmpty(color)){
            shape.setColor(Color.parseColor(color));
        }
        // 设置背景
        holder.rl_item.setBackgroundDrawable(shape);
        // Both branches set the visibility because a recycled row still has the state of its
        // previous item.
        if (list.get(position).isIf()){
            holder.iv_s_c.setVisibility(View.VISIBLE);
        }else {
            holder.iv_s_c.setVisibility(View.GONE);
        }
        // executePendingBindings applies the values now rather than on the next frame, so a
        // recycled row does not briefly show the old item.
        holder.getBinding().setVariable(variableId, list.get(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
        void onSCClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewDataBinding binding;
        public  MyItemClickListener myItemClickListener;
        private ImageView iv_s_c;
        private RelativeLayout rl_item;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            iv_s_c = itemView.findViewById(R.id.iv_s_c);
            rl_item = itemView.findViewById(R.id.rl_item);
            // The icon and the row share one onClick, which tells them apart by view id.
            iv_s_c.setOnClickListener(this);
            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl_item : if (myItemClickListener != null) {
                    // Passes the holder's position at click time, which can differ from the
                    // position it was bound with if the list has changed since.
                    myItemClickListener.onItemClick(v, getPosition());
                }
                break;
                case R.id.iv_s_c : if (myItemClickListener != null) {
                    myItemClickListener.onSCClick(v, getPosition());
                }
                break;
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
