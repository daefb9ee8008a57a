/*
 * Displays comments (My beans) through data binding, with the commenter's avatar loaded by Glide
 * and an optional three-column photo grid. onBindViewHolder sets the avatar or a default drawable,
 * binds the bean to the layout via variableId, then shows the grid only when the bean has images,
 * giving it a new PhotoAdapter. Taps on the iv_image view, if the layout has one, go to
 * onImageClick of the listener captured when the holder was created.
 */
package qd.eiboran.com.mqtt.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alsato.listener.OnItemClickListener;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.ItemCommentBinding;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private List<My> list = new ArrayList<My>();
    private LayoutInflater mInflater;
    private Activity context;
    private int variableId;
    private MyItemClickListener mItemClickListener;
    private ItemCommentBinding binding;

    public interface MyItemClickListener {
        void onImageClick(View view, int postion);

    }

    public CommentAdapter(Activity context, List<My> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.variableId = variableId;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater,
                R.layout.item_comment, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ItemCommentBinding itemBinding = (ItemCommentBinding) holder.getBinding();
        // Photo strings of two characters or fewer count as no photo; that branch first clears any
        // Glide load still pending on the reused view, so a late load cannot replace the default
        // drawable.
        if (list.get(position).getUserphoto().length() > 2 && context != null) {
            Glide.with(context).load(list.get(position).getUserphoto()).into(itemBinding.ivHand);
        } else {
            Glide.with(itemBinding.ivHand).clear(itemBinding.ivHand);
            itemBinding.ivHand.setImageResource(R.drawable.b_j);
        }
        holder.getBinding().setVariable(variableId, list.get(position));
        // Applies the bean now, so the reused row shows this comment's fields in this pass.
        holder.getBinding().executePendingBindings();

            // Held in a final local so the photo tap listener below can read this comment's
            // images.
            final My my=list.get(position);
            // Visibility is set in both cases, so a reused row that showed photos hides its grid
            // when this comment has none; getImages must not return null.
            boolean  hasImages = my.getImages().size()>0;
            holder.jRecyclerViewPhotos.setVisibility(hasImages?View.VISIBLE:View.GONE);
            if (hasImages){
                holder.jRecyclerViewPhotos.setLayoutManager(new GridLayoutManager(context,3));
                // Cells are a third of the screen width after 15dp on each side: if 15dp is 45px,
                // a 1080px screen gives (1080 - 90) / 3 = 330px.
                int ImageWidth = (DeviceUtils.getScreenWidth(context)-DeviceUtils. dip2px(context, 15)*2)/3;
                final PhotoAdapter photoAdapter = new PhotoAdapter(context, ImageWidth);
                photoAdapter.setDatas( my.getImages());
                holder. jRecyclerViewPhotos.setAdapter(photoAdapter);
                holder.jRecyclerViewPhotos.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerHolder holder, View view, int position) {
                        // position here is the tapped photo's index in the grid, not the comment
                        // row's position.
                        UIHelper. showLargePhoto(context,position, my.getImages());
                    }
                });
            }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewDataBinding binding;
        public MyItemClickListener myItemClickListener;
      public   JRecyclerView jRecyclerViewPhotos;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            jRecyclerViewPhotos = itemView.findViewById(R.id.jrecyclerview);
            // Only iv_image gets a listener, and only when the layout contains it; the row itself
            // is not clickable.
            View imageView = itemView.findViewById(R.id.iv_image);
            if (imageView != null) {
                imageView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                // Only iv_image taps are forwarded; any other id is ignored.
                switch (v.getId()) {
                    case R.id.iv_image:
                        myItemClickListener.onImageClick(v, getPosition());
                        break;
                    default:
                        break;
                }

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
