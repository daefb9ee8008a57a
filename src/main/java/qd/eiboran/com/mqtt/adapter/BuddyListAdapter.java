/*
 * Lists news items in a RecyclerView with item_buddy_list rows, loading each row's round avatar
 * with Glide and setting the item on the row binding. When the address text is longer than two
 * characters it is loaded as an image. Otherwise any pending Glide request for that view is
 * cleared and a fixed drawable is shown. Row taps go to MyItemClickListener with the holder's
 * position.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;
import qd.eiboran.com.mqtt.databinding.ItemBuddyListBinding;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class BuddyListAdapter extends RecyclerView.Adapter<BuddyListAdapter.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private List<news> list = new ArrayList<news>();
    private Context context;
    private ItemBuddyListBinding binding;
    private int variableId;

    public BuddyListAdapter(Context context, List<news> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public BuddyListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_buddy_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BuddyListAdapter.ViewHolder holder, int position) {
        // getAddress_phone() must not be null because length() is called on it first; values of
        // two characters or fewer, such as "" or "0", take the fallback branch.
        if (list.get(position).getAddress_phone().length() >2 && context!=null) {
            Glide.with(context)
                    .load(list.get(position).getAddress_phone())
                    .into(holder.from_person);
        }else {
            // Clearing cancels a load still running for this recycled view, so an earlier item's
            // image cannot replace the default drawable set next.
            Glide.with(holder.from_person).clear(holder.from_person);
            holder.from_person.setImageResource(R.drawable.b_j);
        }
        // Bound after the avatar is set, and executePendingBindings applies the item at once, so a
        // recycled row does not show the old text.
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
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewDataBinding binding;
        public MyItemClickListener myItemClickListener;
        private CircularImage from_person;


        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            itemView.setOnClickListener(this);
            // The avatar view is looked up once per holder and reused on each bind.
            from_person = itemView.findViewById(R.id.from_person);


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
