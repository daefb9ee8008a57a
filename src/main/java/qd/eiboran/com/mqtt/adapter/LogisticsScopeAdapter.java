/*
 * Shows LogisticsScope entries as data-bound rows, each holding a nested RecyclerView that lists
 * the entry's own sub-list through LogisticsScopeXQAdapter. Each entry's isIf flag decides whether
 * the detail block, rlItem and the nested list, is visible. Tapping tv_xq flips that flag on the
 * model and redraws the whole list. The avatar opens the user's profile through UIHelper. Taps on
 * the rest of the row go to an optional listener that each holder copies when it is created.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.LogisticsScope;
import qd.eiboran.com.mqtt.databinding.ItemLogisticsScopeBinding;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class LogisticsScopeAdapter extends RecyclerView.Adapter<LogisticsScopeAdapter.ViewHolder> {
    private LayoutInflater mInflater ;
    private List<LogisticsScope> list = new ArrayList<>();
    private int variableId;
    private Context context;

    public LogisticsScopeAdapter(Context context, List<LogisticsScope> list, int variableId){
        this.mInflater=LayoutInflater.from(context);
        this.list = list;
        this.context=context;
        this.variableId= variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLogisticsScopeBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_logistics_scope,parent,false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(),mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Passes the b_j drawable as both trailing image arguments of ImageUtils.showCircleImage
        // for the avatar.
        ImageUtils.showCircleImage(context, list.get(position).getUserphoto(), holder.getBinding().fromPerson, R.drawable.b_j, R.drawable.b_j);

        // A new layout manager and nested adapter are built on every bind, so the nested list
        // always shows the entry's current sub-list, also after the toggle below forces a full
        // rebind.
        holder.getBinding().rvItemXq.setLayoutManager(new LinearLayoutManager(context));
        // Nested rows bind their items under the generated BR.LogisticsScope id, not under the
        // variableId given to this adapter.
        LogisticsScopeXQAdapter adapter = new LogisticsScopeXQAdapter(context, list.get(position).getList(), BR.LogisticsScope);
        holder.getBinding().rvItemXq.setAdapter(adapter);

        // Both branches set both views because holders are recycled; setting only one state would
        // carry the previous entry's visibility into this row.
        if (list.get(position).isIf()) {
            holder.getBinding().rlItem.setVisibility(View.VISIBLE);
            holder.getBinding().rvItemXq.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().rlItem.setVisibility(View.GONE);
            holder.getBinding().rvItemXq.setVisibility(View.GONE);
        }
        // The entry is set on the binding after the visibility work, and the pending bindings run
        // at once so the row shows this entry's values right away.
        holder.getBinding().setVariable(variableId, list.get(position));
        holder.getBinding().executePendingBindings();
        holder.getBinding().fromPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound to find the user id to open.
                UIHelper.showUserProfile(context, list.get(position).getUid());
            }
        });

        holder.getBinding().tvXq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the model itself, so the expanded state survives scrolling
                // and rebinding; for example, false becomes true and the next bind sets rlItem and
                // rvItemXq to VISIBLE.
                list.get(position).setIf(!list.get(position).isIf());
                // notifyDataSetChanged rebinds every row, which also rebuilds each row's nested
                // adapter.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tv_xq;

        public MyItemClickListener myItemClickListener;
        private ItemLogisticsScopeBinding binding ;

        public ViewHolder(View itemView , MyItemClickListener myItemClickListener){
            super(itemView);
            this.myItemClickListener=myItemClickListener;
            // Handles taps on the row body; the avatar and tv_xq get their own listeners in
            // onBindViewHolder, so taps on those views do not reach this handler.
            itemView.setOnClickListener(this);
            tv_xq = itemView.findViewById(R.id.tv_xq);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener was set at the time this holder was created.
            if(myItemClickListener!=null){
                myItemClickListener.onItemClick(v,getPosition());
            }
        }

        public ItemLogisticsScopeBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemLogisticsScopeBinding binding) {
            this.binding = binding;
        }
    }


    /** item 点击事件接口 */
    public interface MyItemClickListener {
        public void onItemClick(View v, int position);
    }

    private MyItemClickListener mItemClickListener ;

    public void setItemClickListener(MyItemClickListener myItemClickListener){
        this.mItemClickListener=myItemClickListener;
    }


}
