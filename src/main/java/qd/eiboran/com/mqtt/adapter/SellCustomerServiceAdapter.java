/*
 * Shows after-sale service records of type My, each row built from item_sell_customer_service
 * through data binding. onBindViewHolder fills two nested four-column photo grids from the
 * record's getList() and getList2(), then sets visibility from the record's string fields:
 * tv_admcont, tv_admtime, the tv_ty and tv_jj buttons, the type icon and label, and tv_mqr_sh with
 * ll_core_send_pic. Clicks on a row's buttons go through ViewHolder.onClick to one of four
 * MyItemClickListener callbacks with the row position. The listener is given to each holder when
 * it is created, so setItemClickListener must be called before rows are created.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsato.listener.OnItemClickListener;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.ItemSellCustomerServiceBinding;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class SellCustomerServiceAdapter extends RecyclerView.Adapter<SellCustomerServiceAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<My> list = new ArrayList<>();
    private List<String> draw = new ArrayList<>();
    private ItemSellCustomerServiceBinding binding;
    private MyItemClickListener mItemClickListener;
    /**
     * Data-binding variable id under which each My record is set on the row layout.
     */
    private int variableId;

    /**
     * Kept as an Activity because PhotoAdapter, DeviceUtils and UIHelper.showLargePhoto all
     * receive it.
     */
    private Activity context;


    public SellCustomerServiceAdapter(Activity context, List<My> list, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_sell_customer_service, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The first grid shows when the row's getList() holds at least one photo; with none it is
        // set GONE so it takes no space.
        if(list.size()<=0 || list.get(position).getList().size() >= 1) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            // Layout manager and PhotoAdapter are rebuilt on every bind, so a recycled holder does
            // not keep the previous row's photos.
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            // Splits the screen width, less a 28 dp margin, across four columns; if getScreenWidth
            // returns 1080 and dip2px(context, 28) returns 84, each cell is (1080 - 84) / 4 = 249
            // px, with integer division dropping any remainder.
            int itemSize = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 28)) / 4;
            final PhotoAdapter photoAdapter = new PhotoAdapter(context, itemSize);
            photoAdapter.setDatas(list.get(position).getList());
            holder.recyclerView.setAdapter(photoAdapter);
                holder.recyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerHolder holder, View view, int position) {
                        // Here position is the tapped photo's index inside this grid, shadowing
                        // the row position, so the large-photo view opens at that photo among this
                        // grid's own data.
                        UIHelper.showLargePhoto(context, position, photoAdapter.getRealDatas());
                    }
                });
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }

        // Same rule and cell size as the first grid, applied to getList2() and recyclerView22.
        if(list.size() <=0 || list.get(position).getList2().size() >= 1) {
        holder.recyclerView22.setVisibility(View.VISIBLE);
        holder.recyclerView22.setLayoutManager(new GridLayoutManager(context, 4));
        int itemSize = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 28)) / 4;
        // A separate PhotoAdapter, so clicks in this grid open photos from getList2() and not from
        // getList().
        final PhotoAdapter photoAdapter = new PhotoAdapter(context, itemSize);
        photoAdapter.setDatas(list.get(position).getList2());
        holder.recyclerView22.setAdapter(photoAdapter);
        holder.recyclerView22.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerHolder holder, View view, int position) {
                UIHelper.showLargePhoto(context, position, photoAdapter.getRealDatas());
            }
        });
        } else {
            holder.recyclerView22.setVisibility(View.GONE);
        }

        //管理员回复的内容
        if (list.get(position).getAdmcont().equals("")) {
            holder.tv_admcont.setVisibility(View.GONE);
        } else {
            holder.tv_admcont.setVisibility(View.VISIBLE);
        }
        //平台确认的时间
        if (list.get(position).getAdmtime().equals("")) {
            holder.tv_admtime.setVisibility(View.GONE);
        } else {
            holder.tv_admtime.setVisibility(View.VISIBLE);
        }
        //判断是否要显示按钮
        if (list.get(position).getIsbut().equals("1")) {
            // Isbut "1" shows both tv_ty and tv_jj and "2" hides both; any other value leaves them
            // as the holder's previous bind set them, since a recycled holder keeps its
            // visibility.
            holder.tv_ty.setVisibility(View.VISIBLE);
            holder.tv_jj.setVisibility(View.VISIBLE);
        } else if (list.get(position).getIsbut().equals("2")) {
            holder.tv_ty.setVisibility(View.GONE);
            holder.tv_jj.setVisibility(View.GONE);
        }
        // Flushes the bound record at once; the type icon and label set next are written directly
        // on the views, not through the binding.
        holder.getBinding().setVariable(variableId, list.get(position));
        holder.getBinding().executePendingBindings();
        // Type "1" picks the 商城 icon and text; every other type string falls to 供求.
        if (list.get(position).getType().equals("1")) {
            holder.imageViewType.setImageResource(R.mipmap.dd_icon_sc);
            holder.textViewType.setText("商城");
        } else {
            holder.imageViewType.setImageResource(R.mipmap.dd_icon_gq);
            holder.textViewType.setText("供求");
        }
        // Comparing from the literal side keeps a null status from throwing; only status "6" shows
        // tv_mqr_sh and ll_core_send_pic together.
        if ("6".equals(list.get(position).getStatus())) {
            holder.tv_mqr_sh.setVisibility(View.VISIBLE);
            holder.ll_core_send_pic.setVisibility(View.VISIBLE);
        } else {
            holder.tv_mqr_sh.setVisibility(View.GONE);//确认收货
            holder.ll_core_send_pic.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MyItemClickListener myItemClickListener;
        private ViewDataBinding binding;
        private TextView tv_xq;
        private TextView tv_ty;
        private TextView tv_jj;
        private TextView tv_admtime;
        private TextView tv_admcont;
        private JRecyclerView recyclerView;
        private JRecyclerView recyclerView22;

        public TextView textViewType;
        public ImageView imageViewType;
        private TextView tv_mqr_sh;//确认收货按钮
        /**
         * Shown and hidden together with tv_mqr_sh but given no click listener here.
         */
        private LinearLayout ll_core_send_pic;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView22 = itemView.findViewById(R.id.recyclerView22);
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_jj = itemView.findViewById(R.id.tv_jj);
            tv_ty = itemView.findViewById(R.id.tv_ty);
            tv_admcont = itemView.findViewById(R.id.tv_admcont);
            tv_admtime = itemView.findViewById(R.id.tv_admtime);
            textViewType = itemView.findViewById(R.id.textview_type);
            imageViewType = itemView.findViewById(R.id.iv_sc);

            tv_mqr_sh = itemView.findViewById(R.id.tv_mqr_sh);//确认收货
            ll_core_send_pic = itemView.findViewById(R.id.ll_core_send_pic);

            // Only these four views report clicks; the row itself and ll_core_send_pic do not.
            tv_xq.setOnClickListener(this);
            tv_jj.setOnClickListener(this);
            tv_ty.setOnClickListener(this);
            tv_mqr_sh.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                // Each registered view id maps to one callback, and every callback gets
                // getPosition() as the row position.
                switch (v.getId()) {
                    case R.id.tv_xq:
                        myItemClickListener.onItemXQClick(v, getPosition());
                        break;
                    case R.id.tv_ty:
                        myItemClickListener.onItemTYClick(v, getPosition());
                        break;
                    case R.id.tv_jj:
                        myItemClickListener.onItemJJClick(v, getPosition());
                        break;
                    case R.id.tv_mqr_sh:
                        myItemClickListener.onItemHSClick(v, getPosition());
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

    /**
     * Reaches only holders created after the call, since each holder copies the listener in its
     * constructor.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }

    /**
     * Callbacks for a row's four clickable views: tv_xq, tv_ty, tv_jj and tv_mqr_sh, in that
     * order.
     */
    public interface MyItemClickListener {
        public void onItemXQClick(View itemView, int position);

        public void onItemTYClick(View itemView, int position);

        public void onItemJJClick(View itemView, int position);

        public void onItemHSClick(View itemView, int position);//确认收货
    }
}
