/*
 * Lists TradingArea posts in a RecyclerView. Each item_album row shows the poster's round photo,
 * the post's bound data, and a nested three-column grid of pictures. onBindViewHolder hides the
 * grid when the post's first picture entry is "00"; otherwise it fills the grid through initShow2,
 * which builds a fresh PhotoAdapter sized to a third of the usable width and opens
 * UIHelper.showLargePhoto for a tapped picture. The delete label is shown only when isMy is true,
 * and its tap is the only click sent to MyItemClickListener.
 */
package qd.eiboran.com.mqtt.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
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
import qd.eiboran.com.mqtt.bean.page.TradingArea;
import qd.eiboran.com.mqtt.databinding.ItemAlbumBinding;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private List<TradingArea> list = new ArrayList<TradingArea>();
    private Activity context;
    private int variableId;
    /**
     * Fixed at construction; when true every row shows the delete label, when false none does.
     */
    private boolean isMy = false;

    public AlbumAdapter(Activity context, List<TradingArea> list, boolean isMy, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.isMy = isMy;
        this.variableId = variableId;
    }

    @Override
    public AlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAlbumBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_album, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AlbumAdapter.ViewHolder holder, int position) {
        ImageUtils.showCircleImage(context,list.get(position).getUserPhoto(),holder.getBinding().fromPerson);
        // A first entry of "00" hides the picture grid; getList() must hold at least one entry
        // because index 0 is always read.
        if (list.get(position).getList().get(0).equals("00")){
            holder.recyclerView.setVisibility(View.GONE);
        }else {
            holder.recyclerView.setVisibility(View.VISIBLE);
            initShow2(list.get(position).getList(),holder.recyclerView);

        }
        holder.getBinding().setVariable(variableId, list.get(position));
        holder.getBinding().executePendingBindings();
        // Set after executePendingBindings, so this visibility wins over any value the binding
        // writes for the label.
        holder.getBinding().tvDelete.setVisibility(isMy?View.VISIBLE:View.GONE);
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
        private TextView tv_delete;
        private ItemAlbumBinding binding;
        public MyItemClickListener myItemClickListener;
        private JRecyclerView recyclerView;
        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_delete = itemView.findViewById(R.id.tv_delete);
            // Only the delete label is wired to onClick, so taps elsewhere in the row never reach
            // MyItemClickListener.
            tv_delete.setOnClickListener(this);
            recyclerView = itemView.findViewById(R.id.rv_image);
        }


        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                myItemClickListener.onItemClick(v, getPosition());
            }
        }

        public ItemAlbumBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemAlbumBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Runs on every bind, so a recycled row gets a new layout manager and a new PhotoAdapter each
     * time.
     */
    public void initShow2(final List<String> list, JRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The 30 dp margin is converted to pixels before the subtraction: with a 1080 px width and
        // a 90 px margin, each cell is (1080 - 90) / 3 = 330 px, and integer division drops any
        // remainder.
        int itemSize = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 30)) /3;
        PhotoAdapter adapter = new PhotoAdapter(context, itemSize);
        recyclerView.setAdapter(adapter);
        adapter.setDatas(list);
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerHolder holder, View view, int position) {
                // The position is taken within the nested grid, so it indexes the same list that
                // was handed to the PhotoAdapter.
                UIHelper.showLargePhoto(context,position,list);
            }
        });
    }
}
