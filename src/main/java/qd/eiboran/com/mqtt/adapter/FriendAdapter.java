/*
 * Shows a RecyclerView list of Consultation items in two layouts, chosen per row from the item's
 * getMyIf string. Rows marked "300" use item_friends, which has a selection icon, an avatar and a
 * display name. Every other row uses item_abcd, which is filled only through data binding.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching binding and wraps it in
 * ViewHolder or ViewHolders, and onBindViewHolder pushes the row's Consultation into that binding
 * under variableId. Both holder types send whole-row clicks, with the row position, to the one
 * MyItemClickListener held when they were created.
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
import qd.eiboran.com.mqtt.bean.Consultation;
import qd.eiboran.com.mqtt.databinding.ItemAbcdBinding;
import qd.eiboran.com.mqtt.databinding.ItemFriendsBinding;

public class FriendAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;

    /**
     * The constructor replaces this empty list with the caller's own list and makes no copy, so
     * each bind reads whatever the caller's list holds at that moment.
     */
    private List<Consultation> list = new ArrayList<>();
    private Context context;
    /**
     * These hold the most recently inflated binding of each layout, and each onCreateViewHolder
     * call overwrites them; binding code therefore reads each holder's own binding instead.
     */
    private ItemFriendsBinding binding;
    private ItemAbcdBinding itemABCDBinding;
    private  MyItemClickListener mItemClickListener;
    private int variableId;//绑定的xml数据id
    // 定义接口
    public interface MyItemClickListener {
        /**
         * Receives the clicked row view and the holder's position at click time.
         */
        void onItemClick(View view, int postion);
    }
    /**
     * Holder for item_abcd rows; it keeps the listener passed in at creation, so a listener set
     * later through setItemClickListener does not reach holders that already exist.
     */
    public  static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewDataBinding binding;
        public  MyItemClickListener myItemClickListener;
        public ViewHolder(View itemView,MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            itemView.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener had been set by the time this holder was
            // created.
            if (myItemClickListener!=null){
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

    /**
     * Holder for item_friends rows; besides keeping the binding, it looks up the selection icon
     * and the name view by id.
     */
    public  static class ViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_image;
        private TextView tv_consult_friend_name;
        public  MyItemClickListener myItemClickListener;
        private ViewDataBinding binding;

        public ViewHolders(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            itemView.setOnClickListener(this);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_consult_friend_name  = itemView.findViewById(R.id.tv_consult_friend_name);

        }
        @Override
        public void onClick(View v) {
            if (myItemClickListener!=null){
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


    public FriendAdapter(Context context, List<Consultation> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;

    }

    /**
     * Example: getMyIf "200" gives 200, "300" gives 300, and any other string falls back to the
     * default type 0; only 300 changes the layout, because onCreateViewHolder treats 200 and 0
     * alike.
     */
    @Override
    public int getItemViewType(int position) {

        if (list.get(position).getMyIf().equals("200")){
             return 200;
        }else if (list.get(position).getMyIf().equals("300")){
            return 300;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than 300, including 200 and the default 0, gets the data-bound item_abcd
        // layout.
        if (viewType!=300){
            itemABCDBinding =  DataBindingUtil.inflate(mInflater, R.layout.item_abcd, parent, false);
            holder = new ViewHolder(itemABCDBinding.getRoot(), mItemClickListener);
            ((ViewHolder) holder).setBinding(itemABCDBinding);
        }else if(viewType==300){
            binding =  DataBindingUtil.inflate(mInflater, R.layout.item_friends, parent, false);
            holder = new ViewHolders(binding.getRoot(), mItemClickListener);
            ((ViewHolders) holder).setBinding(binding);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

         if (holder instanceof ViewHolder){
             ((ViewHolder) holder).getBinding().setVariable(variableId, list.get(position));
             ((ViewHolder) holder).getBinding().executePendingBindings( );
        }else if (holder instanceof  ViewHolders){
             // isClicks picks the selected or the unselected icon; both branches set an icon, so a
             // recycled holder never keeps the previous row's icon.
             if (list.get(position).isClicks()){
                 ((ViewHolders) holder).iv_image.setImageResource(R.mipmap.xzhy_btn_xz_pre);
             }else {
                 ((ViewHolders) holder).iv_image.setImageResource(R.mipmap.xzhy_btn_xz_nor);
             }

             ItemFriendsBinding holderBinding = (ItemFriendsBinding) ((ViewHolders) holder).getBinding();
             // Photo strings of two characters or fewer, or a null context, get the b_j drawable;
             // clearing the Glide request first stops an earlier load on a recycled view from
             // replacing that placeholder.
             if (list.get(position).getPhoto().length()>2&&context!=null){
                 Glide.with(context).load(list.get(position).getPhoto()).into(holderBinding.fromPerson);
             }else{
                 Glide.with(holderBinding.fromPerson).clear(holderBinding.fromPerson);
                 holderBinding.fromPerson.setImageResource(R.drawable.b_j);
             }

              // A remark that is blank after trimming falls back to the name, e.g. a remark of "
              // " shows getName().
              if (list.get(position).getRemark().toString().trim().length()>0){
                 ((ViewHolders) holder).tv_consult_friend_name.setText(list.get(position).getRemark());
              }else{
                  ((ViewHolders) holder).tv_consult_friend_name.setText(list.get(position).getName());
              }
             ((ViewHolders) holder).getBinding().setVariable(variableId, list.get(position));
             ((ViewHolders) holder).getBinding().executePendingBindings( );
         }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Call this before the list is first laid out, because holders copy the listener only when
     * they are created.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }


}
