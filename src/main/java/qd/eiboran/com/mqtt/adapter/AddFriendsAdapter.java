/*
 * Binds a list of Friends to rows of the fragment_stranger_friends layout through data binding,
 * setting each row's item under the given variable id. A tap on the row opens that friend's
 * profile through UIHelper. A tap on the tv_tj view reports the row's position to the listener the
 * holder received when it was created.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Friends;
import qd.eiboran.com.mqtt.databinding.FragmentStrangerFriendsBinding;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 添加好友
 */

public class AddFriendsAdapter extends RecyclerView.Adapter<AddFriendsAdapter.ViewHolder> {

    private List<Friends> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private int variableId;
    private Context context;
    /**
     * Holds only the most recently inflated binding; each holder keeps its own reference.
     */
    private FragmentStrangerFriendsBinding binding;

    public AddFriendsAdapter(Context context, List<Friends> list, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.variableId = variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.fragment_stranger_friends, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FragmentStrangerFriendsBinding itemBinding = (FragmentStrangerFriendsBinding) holder.getBinding();
        // A photo string longer than two characters is loaded. Otherwise any pending Glide load on
        // the recycled view is cleared first, so it cannot overwrite the default drawable set
        // next.
        if (list.get(position).getPhoto().length() > 2 && context != null) {
            Glide.with(context).load(list.get(position).getPhoto()).into(itemBinding.fromPerson);
        } else {
            Glide.with(itemBinding.fromPerson).clear(itemBinding.fromPerson);
            itemBinding.fromPerson.setImageResource(R.drawable.b_j);
        }
        holder.getBinding().setVariable(variableId, list.get(position));
        // executePendingBindings applies the new item at once rather than on the next frame, so a
        // recycled row does not briefly show the previous friend.
        holder.getBinding().executePendingBindings();
        holder.relativeLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Uses the position bound here; the row listener is replaced on every bind, so it
				// follows the row's current item.
				UIHelper.showUserProfile(context, list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_tj;
        public RelativeLayout relativeLayoutItem;
        private ViewDataBinding binding;
        /**
         * Copied from the adapter when the holder is created, so setItemClickListener must be
         * called before rows are created for their taps to be reported.
         */
        private MyItemClickListener myItemClickListener;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;

            tv_tj = itemView.findViewById(R.id.tv_tj);
            tv_tj.setOnClickListener(this);
            relativeLayoutItem = itemView.findViewById(R.id.relativelayout_item);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_tj:
                    // Without a listener the click is ignored; getPosition gives the row's place
                    // in the adapter at the moment of the tap.
                    if (myItemClickListener != null) {
                        //设置监听器
                        myItemClickListener.onItemClick(v, getPosition());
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

    private MyItemClickListener mItemClickListener;

    //define interface
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    //setting
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }
}
