/*
 * Shows a list of My records in a RecyclerView with two row layouts, picked per item from its type
 * string: "1" uses the image layout and "2" uses the text layout. onCreateViewHolder inflates the
 * data-binding layout and stores the binding in the matching holder. onBindViewHolder sets the
 * item as the binding variable named by variableId, and for image rows it loads the picture first.
 * Both holder types send taps on their tv_xq, tv_sq_th and tv_pj views to one MyItemClickListener,
 * passing the holder's position. The listener is handed to each holder when the holder is created,
 * so setItemClickListener must be called before the list is first laid out.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.ItemCompletedImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemCompletedTextBinding;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class CompletedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty ArrayList with the caller's own list, not a copy, so
     * later changes the caller makes to that list show up in getItemCount and in binding.
     */
    private List<My> list = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Read only in onCreateViewHolder, so holders created before setItemClickListener keep
     * whatever value this had at that time.
     */
    private MyItemClickListener mItemClickListener;
    private Context context;
    /**
     * Binding variable id under which each My item is set on the row binding; the same id is used
     * for both layouts.
     */
    private int variableId;

    public CompletedAdapter(Context context, List<My> list, int variableId){
        mInflater=LayoutInflater.from(context);
        this.list=list;
        this.context=context;
        this.variableId=variableId;
    }


    @Override
    public int getItemViewType(int position) {
        // Parses the item's type string, so type "1" gives view type 1 (image row) and "2" gives 2
        // (text row), matching the two branches in onCreateViewHolder.
        return Integer.parseInt(list.get(position).getType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        // 1: item with image, 2: text-only item
        if(viewType==1) {
            ItemCompletedImageBinding itemCompletedImageBinding =
                    DataBindingUtil.inflate(mInflater, R.layout.item_completed_image, parent, false);
            ViewHolderImage mHolderImg = new ViewHolderImage(itemCompletedImageBinding.getRoot(),mItemClickListener);
            holder=mHolderImg;
            // The binding is stored after the holder is built, and getBinding returns null until
            // this runs, so it must happen before the holder is returned.
            mHolderImg.setBinding(itemCompletedImageBinding);
        }else if(viewType==2){
            ItemCompletedTextBinding itemCompletedTextBinding =
                    DataBindingUtil.inflate(mInflater, R.layout.item_completed_text, parent, false);
            ViewHolderText mHolderText = new ViewHolderText(itemCompletedTextBinding.getRoot(),mItemClickListener);
            holder=mHolderText;
            mHolderText.setBinding(itemCompletedTextBinding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolderImage){
            // Loads the item's image into iv_image through ImageUtils on every bind, so a recycled
            // image row is refilled with the new item's picture; executePendingBindings afterwards
            // applies the new variable at once instead of on the next frame.
            ImageUtils.showImage(context,list.get(position).getImg(),((ViewHolderImage) holder).getBinding().ivImage);
            ((ViewHolderImage) holder).getBinding().setVariable(variableId,list.get(position));
            ((ViewHolderImage) holder).getBinding().executePendingBindings();
        }else if(holder instanceof ViewHolderText){
            ((ViewHolderText) holder).getBinding().setVariable(variableId,list.get(position));
            ((ViewHolderText) holder).getBinding().executePendingBindings();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 自定义item点击接口
     */
    public interface MyItemClickListener{
        /**
         * Called for a tap on tv_xq, with the adapter position of the tapped row.
         */
        void onItemXQClick(View view, int position);
        void onItemSQTHClick(View view, int position);
        void onItemPJClick(View view, int position);
    }

    /**
     * 设置item的监听事件
     * @param mItemClickListener
     */
    public void setItemClickListener(MyItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }


    //自定义ViewHolder
    public static class ViewHolderImage extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Copied from the adapter when the holder is built; if it is null, onClick ignores every
         * tap.
         */
        public MyItemClickListener myItemClickListener;
        private ItemCompletedImageBinding binding;
        private TextView tv_xq,tv_sq_th,tv_pj;
        private ImageView iv_image;

        public ViewHolderImage(View itemView,MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_sq_th = itemView.findViewById(R.id.tv_sq_th);
            // Image rows hide tv_sq_th once, at creation, and nothing in this class shows it
            // again, so onItemSQTHClick comes from text rows here.
            tv_sq_th.setVisibility(View.GONE);
            tv_pj = itemView.findViewById(R.id.tv_pj);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_xq.setOnClickListener(this);
            tv_sq_th.setOnClickListener(this);
            tv_pj.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while no listener was supplied; otherwise the tapped view's id
            // picks which of the three callbacks gets the holder's position.
            if(myItemClickListener!=null){
                switch (v.getId()){
                    case R.id.tv_xq:
                        myItemClickListener.onItemXQClick(v, getPosition());
                        break;
                    case R.id.tv_sq_th:
                        myItemClickListener.onItemSQTHClick(v,getPosition());
                        break;
                    case R.id.tv_pj:
                        myItemClickListener.onItemPJClick(v,getPosition());
                        break;

                }
            }
        }

        public ItemCompletedImageBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemCompletedImageBinding binding) {
            this.binding = binding;
        }
    }

    //自定义ViewHolder
    public static class ViewHolderText extends RecyclerView.ViewHolder implements View.OnClickListener{
        public MyItemClickListener myItemClickListener;
        private ItemCompletedTextBinding binding;
        private TextView tv_xq,tv_sq_th,tv_pj;

        /**
         * Same wiring as ViewHolderImage, but tv_sq_th stays visible, so all three callbacks can
         * fire from text rows.
         */
        public ViewHolderText(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_sq_th = itemView.findViewById(R.id.tv_sq_th);
            tv_pj = itemView.findViewById(R.id.tv_pj);
            tv_xq.setOnClickListener(this);
            tv_sq_th.setOnClickListener(this);
            tv_pj.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(myItemClickListener!=null){
                switch (v.getId()){
                    case R.id.tv_xq:
                        myItemClickListener.onItemXQClick(v, getPosition());
                        break;
                    case R.id.tv_sq_th:
                        myItemClickListener.onItemSQTHClick(v,getPosition());
                        break;
                    case R.id.tv_pj:
                        myItemClickListener.onItemPJClick(v,getPosition());
                        break;

                }
            }
        }

        public ItemCompletedTextBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemCompletedTextBinding binding) {
            this.binding = binding;
        }
    }


}
