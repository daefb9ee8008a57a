/*
 * Binds a list of My service records to item_customer_service rows, and each row shows its image
 * list in a nested four-column grid built by initShow2. For each item, onBindViewHolder sets which
 * parts are visible from the image list, the admcont and admtime text and the status, then sets
 * the item on the binding under variableId. Taps on tv_xq, tv_qr_fh and tv_refuse_1 go to the
 * MyItemClickListener held by each holder. tv_refuse_sj is wired in the adapter itself and opens
 * ChatActivity for the item's counterpart. The listener must be set before holders are created,
 * because each holder copies it at construction.
 */
package qd.eiboran.com.mqtt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.ChatActivity;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.ItemCustomerServiceBinding;
import qd.eiboran.com.mqtt.util.DeviceUtils;

public class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<My> list = new ArrayList<>();
    private MyItemClickListener mItemClickListener;
    /**
     * An Activity rather than a plain Context, since it both starts ChatActivity and feeds the
     * screen-width math in initShow2.
     */
    private Activity context;
    private int variableId;

    public CustomerServiceAdapter(Activity context, List<My> list, int variableId){
        mInflater=LayoutInflater.from(context);
        this.list=list;
        this.context=context;
        this.variableId=variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCustomerServiceBinding binding =
                DataBindingUtil.inflate(mInflater, R.layout.item_customer_service, parent, false);
        ViewHolder mHolder = new ViewHolder(binding.getRoot(),mItemClickListener);
        mHolder.setBinding(binding);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A row whose image list is empty hides the nested grid; otherwise a new grid adapter is
        // built on each bind, so a recycled row never keeps the previous item's images.
        if(list.size()>0 && list.get(position).getList().size()<1){
            holder.recyclerView.setVisibility(View.GONE);
        }else {
            holder.recyclerView.setVisibility(View.VISIBLE);
            initShow2(list.get(position).getList(),holder.recyclerView);
        }
        // Empty admcont or admtime text hides the matching view, and the view is set back to
        // visible otherwise because holders are reused.
        if(list.get(position).getAdmcont().equals("")){
            holder.tv_admcont.setVisibility(View.GONE);
        }else {
            holder.tv_admcont.setVisibility(View.VISIBLE);
        }

        if(list.get(position).getAdmtime().equals("")){
            holder.tv_admtime.setVisibility(View.GONE);
        }else {
            holder.tv_admtime.setVisibility(View.VISIBLE);
        }
        // Reset first so that only status "3" leaves the refuse layout shown. Status "2" shows
        // tv_qr_fh, "3" hides it and shows the refuse layout, and any other status hides both.
        holder.ll_customer_refuse.setVisibility(View.GONE);
        if("2".equals(list.get(position).getStatus())) {
            holder.tv_qr_fh.setVisibility(View.VISIBLE);
        }else if("3".equals(list.get(position).getStatus())){
            holder.tv_qr_fh.setVisibility(View.GONE);
            holder.ll_customer_refuse.setVisibility(View.VISIBLE);
        }else {
            holder.tv_qr_fh.setVisibility(View.GONE);
        }

        // Set anew on every bind, using the position captured at that time; the extras carry the
        // item's puid, productid and pusername to ChatActivity.
        holder.tv_refuse_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("uid",list.get(position).getPuid());//对方的id
                intent.putExtra("orderId", list.get(position).getProductid());//就是商品的id
                intent.putExtra("username", list.get(position).getPusername());
                context.startActivity(intent);
            }
        });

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
        /**
         * Gets no view or position, so the receiver cannot tell which row's tv_refuse_1 was
         * tapped.
         */
        void onItemCallClick();
        void onItemBackClick(View view, int position);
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
        private ItemCustomerServiceBinding binding;
        private TextView tv_xq,tv_admcont,tv_admtime,tv_qr_fh,tv_refuse_kf, tv_refuse_sj;
        private RecyclerView recyclerView;
        private LinearLayout ll_customer_refuse;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            recyclerView = itemView.findViewById(R.id.recyclerView);
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_admcont = itemView.findViewById(R.id.tv_admcont);
            tv_admtime = itemView.findViewById(R.id.tv_admtime);
            tv_qr_fh = itemView.findViewById(R.id.tv_qr_fh);
            tv_refuse_kf = itemView.findViewById(R.id.tv_refuse_1);
            tv_refuse_sj = itemView.findViewById(R.id.tv_refuse_2);
            ll_customer_refuse = itemView.findViewById(R.id.ll_customer_refuse);
            // tv_refuse_sj is looked up but not registered here; its click is set in
            // onBindViewHolder instead.
            tv_xq.setOnClickListener(this);
            tv_qr_fh.setOnClickListener(this);
            tv_refuse_kf.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(myItemClickListener!=null){
                switch (v.getId()){
                    case R.id.tv_xq:
                        myItemClickListener.onItemClick(v, getPosition());
                        break;
                    case R.id.tv_refuse_1:
                        myItemClickListener.onItemCallClick();
                        break;
                    case R.id.tv_qr_fh:
                        myItemClickListener.onItemBackClick(v,getPosition());
                        break;

                }
            }
        }

        public ItemCustomerServiceBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemCustomerServiceBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Gives the grid 4 columns and makes each cell the screen width less 30 dp, split four ways
     * with integer division. For example, if the screen is 1080 px wide and dip2px returns 90,
     * each cell is (1080 - 90) / 4 = 247 px. PhotoAdapter receives that width along with the image
     * list.
     */
    public void initShow2(List<String> images, RecyclerView reView) {
        reView.setLayoutManager(new GridLayoutManager(context, 4));
        int imgWidth = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 30)) / 4;
        PhotoAdapter photoAdapter = new PhotoAdapter(context, imgWidth);
        photoAdapter.setDatas(images);
        reView.setAdapter(photoAdapter);
    }

}
