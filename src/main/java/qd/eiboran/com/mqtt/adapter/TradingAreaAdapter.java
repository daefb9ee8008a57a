/*
 * Binds trading-area posts through data binding. Each row gets its post as a binding variable, a
 * round avatar and, unless the post's image list starts with "00", a nested three-column image
 * grid built by initShow2. An avatar tap opens the poster's profile unless the stored login token
 * is the guest token, in which case a toast asks the user to register. Whole-row taps go to a
 * MyItemClickListener that each holder captures when it is created, so setItemClickListener has to
 * be called before the list first lays out its rows.
 */
package qd.eiboran.com.mqtt.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alsato.listener.OnItemClickListener;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.page.TradingArea;
import qd.eiboran.com.mqtt.databinding.ItemTradingAreaBinding;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.CircularImage;

/**
 * 交易区
 */

public class TradingAreaAdapter extends RecyclerView.Adapter<TradingAreaAdapter.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    private List<TradingArea> list = new ArrayList<>();
    private Activity context;
    private LayoutInflater mInflater;
    private int variableId;
    private String token="";



    public TradingAreaAdapter(Activity context, List<TradingArea> list, int variableId) {
        // Read once at construction, so a later login or logout does not change how avatar taps
        // behave for this adapter.
        token = MyApplication.get("logintoken","");
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;

    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is kept on the holder so that onBindViewHolder sets the variable on the
        // row's own binding rather than on a shared one.
        ItemTradingAreaBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_trading_area, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageUtils.showCircleImage(context,list.get(position).getUserPhoto(),holder.circularImage);
        // The image list must not be empty, since element 0 is read without a check; a first entry
        // of "00" hides the grid.
        if (list.get(position).getList().get(0).equals("00")){
            holder.recyclerView.setVisibility(View.GONE);
        }else {
            holder.recyclerView.setVisibility(View.VISIBLE);
            // Every bind replaces the grid's layout manager and adapter, so a recycled holder
            // never shows the photos of the post it showed before.
            initShow2(list.get(position).getList(),holder.recyclerView);
        }
        holder.getBinding().setVariable(variableId, list.get(position));
        // Pushes the bound values into the views now instead of on the next frame, so the row is
        // correct before it is measured.
        holder.getBinding().executePendingBindings();
        holder.circularImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the guest token marks a user who has not registered
                if("307aa966254db92e5135e06c292b22b701957e1b".equals(token)){
                    Toast.makeText(context,"此功能需注册登陆方可使用",Toast.LENGTH_LONG).show();
                }else {
                    UIHelper.showUserProfile(context,list.get(position).getId());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    /**
     * Static, so it cannot read the adapter's listener; it keeps the one passed to its
     * constructor, which is null if none was set yet.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemTradingAreaBinding binding;
        public MyItemClickListener myItemClickListener;
        private JRecyclerView recyclerView;
        public CircularImage circularImage;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            itemView.setOnClickListener(this);
            recyclerView = itemView.findViewById(R.id.rv_image);
            circularImage = itemView.findViewById(R.id.from_person);
        }

        @Override
        public void onClick(View v) {
            if (null != myItemClickListener) {
                myItemClickListener.onItemClick(v, getPosition());
            }
        }

        public ItemTradingAreaBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemTradingAreaBinding binding) {
            this.binding = binding;
        }

    }


    /**
     * 显示第二种图片样式
     *
     * @param slist
     */
    public void initShow2(final List<String> slist, JRecyclerView recyclerView) {
        recyclerView.setLayoutManager(
                new GridLayoutManager(context, 3));
        // The grid spans the screen width minus a 30 dp margin; for example, if dip2px returns 90
        // on a 1080-pixel-wide screen, width is 990 and each cell is 330 pixels.
        int width = DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 30);
        int itemSize = width / 3;
        PhotoAdapter photoAdapter = new PhotoAdapter(context, itemSize);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setDatas(slist);
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerHolder recyclerHolder, View view, int position) {
                // Passes the tapped index together with the whole list so the large-photo view can
                // open at that photo.
                UIHelper.showLargePhoto(context, position, slist);
            }
        });
    }



}
