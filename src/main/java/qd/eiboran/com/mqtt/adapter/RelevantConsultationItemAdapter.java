/*
 * Binds each MarketDynamics item in the caller's list to an item_elevant_onsultation row under the
 * variable id given to the constructor. The adapter sets no click listeners, so taps have to be
 * handled by whatever owns the RecyclerView.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.MarketDynamics;

/**
 * Related news rows (title, views, time), one item_elevant_onsultation each; taps are taken by the list's own item listener.
 */
public class RelevantConsultationItemAdapter extends RecyclerView.Adapter<RelevantConsultationItemAdapter.ViewHolder> {
    private List<MarketDynamics> list;
    private LayoutInflater mInflater;
    /**
     * This is the binding variable id the row layout declares. If the layout declares no such
     * variable, setVariable returns false and the row stays empty.
     */
    private int variableId;

    public RelevantConsultationItemAdapter(Context context, List<MarketDynamics> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.variableId = variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(mInflater, R.layout.item_elevant_onsultation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setVariable(variableId, list.get(position));
        // Applying the bindings immediately keeps a recycled row from briefly showing the previous
        // article's title, views or time.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The size is read from the caller's list object. Edits to it show once the caller
        // notifies this adapter.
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
