/*
 * Shows a list of image URLs in data-bound rows, loading each URL into ivImage; tapping an image
 * opens the large-photo view at that index with the whole list. Taps elsewhere on a row go to a
 * MyItemClickListener that each holder captures when it is created, so the listener must be set
 * before rows are created to take effect.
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
import qd.eiboran.com.mqtt.databinding.TradingAreaAdapterBinding;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class TradingAreaImageAdapter extends RecyclerView.Adapter<TradingAreaImageAdapter.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    private List<String> list = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    private int variableId;
    /**
     * Holds only the binding inflated most recently; each bind uses the holder's own binding
     * instead.
     */
    private TradingAreaAdapterBinding binding;

    public TradingAreaImageAdapter(Context context, List<String> list, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;

    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.trading_area_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cast is needed because the holder stores the general ViewDataBinding type. It holds
        // because onCreateViewHolder only ever stores a TradingAreaAdapterBinding there.
        TradingAreaAdapterBinding itemBinding = (TradingAreaAdapterBinding) holder.getBinding();
        ImageUtils.showImage(context, list.get(position), itemBinding.ivImage);
        // The listener is replaced on every bind so that a recycled view opens the photo for its
        // current position rather than for one it showed before.
        itemBinding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showLargePhoto(context, position, list);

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

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewDataBinding binding;
        public MyItemClickListener myItemClickListener;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != myItemClickListener) {
                // getPosition gives the holder's position at tap time, which can differ from the
                // position it was last bound with if the data changed without a rebind.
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
