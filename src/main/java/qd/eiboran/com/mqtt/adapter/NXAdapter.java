/*
 * Shows a list of My items as data-binding rows, passing each under the variable id given to the
 * constructor. A tap on a row hands the row view and its current position to the listener set by
 * setItemClickListener. Before a listener is set, taps have no effect.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

/**
 * Years of work experience to pick from, one item_n_x row each; a tap reports its position.
 */
public class NXAdapter extends RecyclerView.Adapter<NXAdapter.ViewHolder> {
    private List<My> list;
    private LayoutInflater mInflater;
    /**
     * This is the binding variable id for item_n_x. An id the layout does not declare makes
     * setVariable return false, and the row shows nothing.
     */
    private int variableId;
    private MyItemClickListener mItemClickListener;

    public NXAdapter(Context context, List<My> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.variableId = variableId;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(mInflater, R.layout.item_n_x, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // executePendingBindings applies the item at once, so a recycled row doesn't flash the
        // earlier year value.
        holder.binding.setVariable(variableId, list.get(position));
        holder.binding.executePendingBindings();
        // The position is read when the tap happens, not captured at bind. It stays correct after
        // inserts or removals and is NO_POSITION (-1) for a row being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list object, and changes need a notify call before they
        // show.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
