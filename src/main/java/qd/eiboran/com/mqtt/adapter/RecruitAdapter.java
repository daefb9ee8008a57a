/*
 * Shows TalentRecruitment items through data binding, with each row inflated as an
 * ItemRecruitBinding that its holder keeps. Binding sets a circular avatar, hands the item to the
 * layout variable variableId and flushes the binding at once. When showMore is true, each row's
 * more button reports the item's id through onMoreClick; when it is false, the button is hidden.
 * The click handler reads the adapter's listener field at click time, so setItemClickListener can
 * be called at any point.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.TalentRecruitment;
import qd.eiboran.com.mqtt.databinding.ItemRecruitBinding;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class RecruitAdapter extends RecyclerView.Adapter<RecruitAdapter.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    /**
     * This empty list is replaced by the constructor argument, which is kept by reference.
     */
    private List<TalentRecruitment> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Id of the layout variable that receives each row's TalentRecruitment through setVariable.
     */
    private int variableId;
    /**
     * Read in onBindViewHolder, so a change reaches only rows bound afterwards, and the setter
     * triggers no refresh.
     */
    private boolean showMore=true;

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public RecruitAdapter(Context context, List<TalentRecruitment> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecruitBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_recruit,
                parent, false);
                // The more-button click reads the adapter's field, not the copy handed to the
                // holder here.
                ViewHolder viewHolder = new ViewHolder(binding.getRoot(),mItemClickListener);
                viewHolder.setBinding(binding);
                return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ImageUtils.showCircleImage(context, list.get(position).getUserphoto(), holder.getBinding().fromPerson);
        holder.getBinding().setVariable(variableId, list.get(position));
        // Runs the pending bindings now, so the row shows the new item during this bind instead of
        // on the next frame.
        holder.getBinding().executePendingBindings();
        if(showMore){
            holder.imageButtonMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Uses the position captured at bind time to fetch the item's id.
                        mItemClickListener.onMoreClick(list.get(position).getId());
                    }
                }
            });
        }else{
            holder.imageButtonMore.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
       mItemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder   {
        public MyItemClickListener myItemClickListener;
        private ItemRecruitBinding binding;
        public ImageButton imageButtonMore;
        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            myItemClickListener=listener;
            imageButtonMore = itemView.findViewById(R.id.imagebutton_more);

        }
        public ItemRecruitBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemRecruitBinding binding) {
            this.binding = binding;
        }
    }

    public interface MyItemClickListener {
        void onMoreClick(String id);
    }
}
