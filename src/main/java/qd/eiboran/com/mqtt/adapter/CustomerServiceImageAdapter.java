/*
 * Shows a list of image path strings, one per item_customer_service_image row. Tapping an image
 * opens a large-photo view of the whole list at the tapped index. Rows whose string is too short
 * to load hide their image. A MyItemClickListener set before holders are created also receives
 * taps on the row itself.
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
import qd.eiboran.com.mqtt.databinding.ItemCustomerServiceImageBinding;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class CustomerServiceImageAdapter extends RecyclerView.Adapter<CustomerServiceImageAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<String> list = new ArrayList<>();
    private MyItemClickListener mItemClickListener;
    private Context context;
    private int variableId;

    public CustomerServiceImageAdapter(Context context, List<String> list, int variableId){
        mInflater=LayoutInflater.from(context);
        this.list=list;
        this.context=context;
        this.variableId=variableId;
    }

    @Override
    public CustomerServiceImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCustomerServiceImageBinding binding =
                DataBindingUtil.inflate(mInflater, R.layout.item_customer_service_image, parent, false);
        ViewHolder mHolder = new ViewHolder(binding.getRoot(),mItemClickListener);
        mHolder.setBinding(binding);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final CustomerServiceImageAdapter.ViewHolder holder, final int position) {

        // Flushes pending binding work before the image view is changed below; no variable is set
        // on the binding here.
        holder.getBinding().executePendingBindings();
        // Strings longer than two characters are loaded with ImageUtils, while a two-character
        // one, for example, hides the image view. Visibility is set in both branches because
        // holders are reused.
        if(list.get(position).length()>2) {
            holder.getBinding().ivImage.setVisibility(View.VISIBLE);
            ImageUtils.showImage(context, list.get(position), holder.getBinding().ivImage);
        }else {
            holder.getBinding().ivImage.setVisibility(View.GONE);
        }
        holder.getBinding().ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list with the tapped index so the large-photo view can start at
                // that image; the index is the position captured at bind time.
                UIHelper.showLargePhoto(context, position, list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface MyItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(MyItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }


    //自定义ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public MyItemClickListener myItemClickListener;
        private ItemCustomerServiceImageBinding binding;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
             // The whole row is the click target, but a tap that lands on ivImage goes to the
             // listener set in onBindViewHolder, since Android delivers the touch to the child
             // that handles it.
             itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(myItemClickListener!=null){
               myItemClickListener.onItemClick(v, getPosition());
            }
        }

        public ItemCustomerServiceImageBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemCustomerServiceImageBinding binding) {
            this.binding = binding;
        }
    }

}
