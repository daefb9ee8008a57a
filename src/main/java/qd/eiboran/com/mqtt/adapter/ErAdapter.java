/*
 * Lists Consultation items in item_er rows, each with a tv_name label whose colors mark it as
 * selected or not. An item is drawn selected when its isClicks is true. It is also drawn selected
 * when it sits at position 0 while the shared flag is still set, which lasts only until the first
 * selected row is drawn. Row taps go to the MyItemClickListener that each holder got when it was
 * created.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Consultation;
import qd.eiboran.com.mqtt.databinding.ItemErBinding;

public class ErAdapter extends RecyclerView.Adapter<ErAdapter.ViewHolder> {
    private List<Consultation> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private MyItemClickListener mItemClickListener;
    private Context context;
    /**
     * Overwritten by each onCreateViewHolder call; every holder keeps its own binding, and that is
     * the one onBindViewHolder uses.
     */
    private ItemErBinding binding;
    private int variableId;
    /**
     * Set to false by the first bind that takes the selected branch, even a bind for an isClicks
     * item at another position. After that, position 0 is drawn selected only if its own isClicks
     * is true.
     */
    private boolean flag =true;

    public ErAdapter(Context context, List<Consultation> list, int variableId){
        mInflater=LayoutInflater.from(context);
        this.list=list;
        this.context=context;
        this.variableId=variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding =
                DataBindingUtil.inflate(mInflater, R.layout.item_er, parent, false);
        ViewHolder mHolder = new ViewHolder(binding.getRoot(),mItemClickListener);
        mHolder.setBinding(binding);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // the first item is highlighted only on the initial bind
        if(list.get(position).isClicks() || (position==0 && flag)){
            flag=false;
            // Selected rows get white text on the head color. The else branch sets both colors
            // too, since a reused holder may still carry the selected look.
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.head));
        }else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.register_text));
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.my_class));
        }

        holder.getBinding().setVariable(variableId,list.get(position));
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 自定义item点击接口
     */
    public interface MyItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * 设置item的监听事件
     * @param mItemClickListener
     */
    public void setItemClickListener(MyItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }


    //自定义ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public MyItemClickListener myItemClickListener;
        /**
         * Typed as the generic ViewDataBinding, which is enough for the setVariable and
         * executePendingBindings calls in onBindViewHolder.
         */
        private ViewDataBinding binding;
        private TextView tv_name;

        public ViewHolder(View itemView,MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            itemView.setOnClickListener(this);
            tv_name = itemView.findViewById(R.id.tv_name);

        }

        @Override
        public void onClick(View v) {
            if(myItemClickListener!=null){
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
