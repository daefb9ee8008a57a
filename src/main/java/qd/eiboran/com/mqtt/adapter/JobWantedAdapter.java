/*
 * Shows a list of TalentRecruitment entries in a RecyclerView, one data-bound item_job_wanted row
 * each. Each holder is created once with its binding and then rebound for each position. On a
 * rebind the poster's photo is loaded as a circle image, and the whole entry is assigned to the
 * binding under the variable id given to the constructor. Row taps go through the holder to an
 * optional listener, which each holder copies when it is built.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.TalentRecruitment;
import qd.eiboran.com.mqtt.databinding.ItemJobWantedBinding;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class JobWantedAdapter extends RecyclerView.Adapter<JobWantedAdapter.ViewHolder> {
    private LayoutInflater mInflater ;
    /**
     * The constructor stores the caller's list itself rather than a copy, so this initial empty
     * list is replaced at once.
     */
    private List<TalentRecruitment> list = new ArrayList<>();
    private Context context;
    /**
     * Id of the layout variable that each row's entry is assigned to in onBindViewHolder.
     */
    private int variableId;

    public JobWantedAdapter(Context context, List<TalentRecruitment> list, int variableId){
        this.mInflater=LayoutInflater.from(context);
        this.list = list;
        this.context=context;
        this.variableId= variableId;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemJobWantedBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_job_wanted,parent,false);
        // The holder receives the listener current at creation time, so a listener set later
        // reaches only holders created after it.
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(),mItemClickListener);
        // Keeping the binding on the holder lets every rebind reach the row's views without
        // inflating again.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Loads the poster's photo into the fromPerson view through ImageUtils; the remaining
        // fields are filled by the binding.
        ImageUtils.showCircleImage(context,list.get(position).getUserphoto(),holder.getBinding().fromPerson);
        holder.getBinding().setVariable(variableId,list.get(position));
        // executePendingBindings applies the new values immediately, so a recycled row does not
        // show the previous entry's values for a frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MyItemClickListener myItemClickListener;
        private ItemJobWantedBinding binding ;

        public ViewHolder(View itemView , MyItemClickListener myItemClickListener){
            super(itemView);
            this.myItemClickListener=myItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener was set at the time this holder was created.
            if(myItemClickListener!=null){
                // getPosition gives the holder's position at tap time, not the position it was
                // first bound at.
                myItemClickListener.onItemClick(v,getPosition());
            }
        }

        public ItemJobWantedBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemJobWantedBinding binding) {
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
