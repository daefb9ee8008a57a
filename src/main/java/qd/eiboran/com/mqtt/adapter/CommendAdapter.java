/*
 * Shows product comments: each row has the commenter's round avatar, name, time, text and an
 * optional three-column grid of photos. onBindViewHolder fills the row from a
 * GoodsDetailOneCommModel.DataBean and calls initShow2, which gives the row's JRecyclerView a new
 * layout manager and PhotoAdapter on each bind. Tapping a photo opens the large-photo viewer at
 * that index over the comment's whole image list. Row clicks go to the MyItemClickListener that
 * was set when the holder was created.
 */
package qd.eiboran.com.mqtt.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsato.listener.OnItemClickListener;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.newModel.GoodsDetailOneCommModel;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class CommendAdapter extends RecyclerView.Adapter<CommendAdapter.ViewHolder> {
    private List<GoodsDetailOneCommModel.DataBean> list = new ArrayList<GoodsDetailOneCommModel.DataBean>();
    private LayoutInflater mInflater;
    private Activity context;
    private int variableId;
    private MyItemClickListener mItemClickListener;

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);

    }

    public CommendAdapter(Activity context, List<GoodsDetailOneCommModel.DataBean> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_commend,parent,false);

        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageUtils.showCircleImage(context,list.get(position).getUserphoto(),holder.circularImage);
        holder.tv_name.setText(list.get(position).getUsername());
        holder.tv_time.setText(list.get(position).getCreatetime());
        holder.tv_content.setText(list.get(position).getContent());
        // An empty string as the first image means the comment has no photos and the grid is
        // hidden; the images list must hold at least one entry, since get(0) is read directly.
        if (list.get(position).getImgs().get(0).equals("") ){
            holder.recyclerView.setVisibility(View.GONE);
        }else{
            holder.recyclerView.setVisibility(View.VISIBLE);
            initShow2(list.get(position).getImgs(),holder.recyclerView);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MyItemClickListener myItemClickListener;

        public CircularImage circularImage;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_time;
        private JRecyclerView recyclerView;
        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);

            this.myItemClickListener = myItemClickListener;
            // The whole row is the click target.
            itemView.setOnClickListener(this);

            recyclerView = itemView.findViewById(R.id.rv_image);
            circularImage = itemView.findViewById(R.id.from_person);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);

            tv_content = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                // getPosition gives the row's position at the moment of the tap.
                myItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public void initShow2(final List<String> list, JRecyclerView jrecycleViewPhotos) {
        // A new layout manager and adapter are installed on every bind, replacing whatever the
        // reused grid held.
        jrecycleViewPhotos.setLayoutManager(new GridLayoutManager(context, 3));

        // Each cell is a third of the screen width after 30dp of padding: if 30dp is 90px, a
        // 1080px screen gives (1080 - 90) / 3 = 330px per image.
        int ImageWidth = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 30)) / 3;
        final PhotoAdapter photoAdapter = new PhotoAdapter(context, ImageWidth);
        jrecycleViewPhotos.setAdapter(photoAdapter);
        photoAdapter.setDatas(list);
        jrecycleViewPhotos.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerHolder holder, View view, int position) {
                // The viewer receives every photo of this comment plus the tapped index to start
                // from.
                UIHelper.showLargePhoto(context, position, list);
            }
        });
    }

}
