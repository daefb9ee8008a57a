/*
 * Shows advertisement images in a RecyclerView, with one item_adv row per string. Each string
 * holds two parts separated by "|": the first is the image address, which ImageUtils loads into
 * the row, and the second is passed to UIHelper.showShopDetailsFragment when the image is tapped.
 * Taps elsewhere on the row go to MyItemClickListener, which each holder takes when it is created.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.databinding.ItemAdvBinding;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class AdvAdapter extends RecyclerView.Adapter<AdvAdapter.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private List<String> list = new ArrayList<String>();
    private Context context;
    /**
     * Overwritten on every inflate; binding in onBindViewHolder goes through the holder's own copy
     * instead.
     */
    private ItemAdvBinding binding;
    private int variableId;

    public AdvAdapter(Context context, List<String> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public AdvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_adv, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdvAdapter.ViewHolder holder, int position) {
        // split takes a regular expression, so the pipe is escaped. "a.png|42" gives ["a.png",
        // "42"], but "a.png|" gives only ["a.png"] because trailing empty parts are dropped, so
        // every entry needs text after the "|" for imgs[1] to exist on tap.
        final String[] imgs = list.get(position).split("\\|");
        // use the holder's own binding, not the one inflated last
        ItemAdvBinding itemBinding = (ItemAdvBinding) holder.getBinding();
        ImageUtils.showImage(context, imgs[0], itemBinding.ivAdv);
        // A new listener is set on each bind so the tap uses this position's imgs and replaces the
        // one left by the row's previous item.
        itemBinding.ivAdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showShopDetailsFragment(context, imgs[1], "", "", "");
            }
        });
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
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewDataBinding binding;
        public MyItemClickListener myItemClickListener;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            // The whole row reports clicks, while taps on the image itself are taken by the
            // listener set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                myItemClickListener.onItemClick(v, getPosition());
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
