/*
 * Shows search results of Friends records in a RecyclerView, one data-bound row per record.
 * onCreateViewHolder inflates item_search_friends and gives the binding to a ViewHolder.
 * onBindViewHolder loads the photo with Glide, pushes the record into the layout through
 * variableId, and makes the row's linear layout open that user's profile through UIHelper. The
 * optional item listener reaches a holder only when the holder is created, so setItemClickListener
 * must run before rows are first laid out for every holder to get it.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Friends;
import qd.eiboran.com.mqtt.databinding.ItemSearchFriendsBinding;
import qd.eiboran.com.mqtt.util.UIHelper;

public class SearchFriendsAdapter extends RecyclerView.Adapter<SearchFriendsAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<Friends> list = new ArrayList<>();
    /**
     * Holds only the binding of the most recently inflated row; each holder keeps its own through
     * setBinding, and binding reads that copy.
     */
    private ItemSearchFriendsBinding binding;
    private MyItemClickListener mItemClickListener;
    /**
     * Data-binding variable id under which each Friends record is set on the row layout.
     */
    private int variableId;

    private Context context;


    public SearchFriendsAdapter(Context context, List<Friends> list, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_search_friends, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ItemSearchFriendsBinding itemBinding = (ItemSearchFriendsBinding) holder.getBinding();
        // A photo string of length 0 to 2, such as "", gets the placeholder instead of a network
        // load.
        if (list.get(position).getPhoto().length() > 2 && context!=null) {
            Glide.with(context).load(list.get(position).getPhoto()).into(itemBinding.fromPerson);
        } else {
            // Clearing first cancels any Glide request left from the row this recycled view showed
            // before, so a late load cannot overwrite the placeholder.
            Glide.with(itemBinding.fromPerson).clear(itemBinding.fromPerson);
            itemBinding.fromPerson.setImageResource(R.drawable.b_j);
        }

        holder.getBinding().setVariable(variableId, list.get(position));
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show the previous record.
        holder.getBinding().executePendingBindings();

        //这里为某控件设置了点击事件
        holder.linearLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the id with the position captured when this row was bound.
                UIHelper.showUserProfile(context,list.get(position).getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MyItemClickListener myItemClickListener;
        private ViewDataBinding binding;
        public LinearLayout linearLayoutItem;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            itemView.setOnClickListener(this);
            linearLayoutItem = itemView.findViewById(R.id.linearlayout_search_firends);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                // Reports the clicked row's position to the listener the holder was given at
                // creation.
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

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        public void onItemClick(View itemView, int position);
    }


}
