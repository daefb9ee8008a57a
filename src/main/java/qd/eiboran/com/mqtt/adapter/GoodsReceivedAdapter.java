/*
 * Shows My records in a RecyclerView in two layouts, chosen by the numeric getType string. Type 1
 * uses item_goods_received_image, which has an image and a return/refund status button; type 2
 * uses item_goods_received_text. getItemViewType parses the type, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder pushes the record into that binding under variableId and
 * sets button text and visibility. The details and confirm-receipt buttons report clicks through
 * the listener each holder copied at creation. The return button's listener is attached at bind
 * time and only on image rows.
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

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.ItemGoodsReceivedImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemGoodsReceivedTextBinding;

public class GoodsReceivedAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<My> list = new ArrayList<>();
    private Context context;
    private  MyItemClickListener mItemClickListener;
    /**
     * A public copy of mItemClickListener that is refreshed on each image-row bind; the
     * return-button listener created in onBindViewHolder reads this field, not mItemClickListener.
     */
    public MyItemClickListener myItemClickListener;
    private int variableId;//绑定的xml数据id
    // 定义接口
    public interface MyItemClickListener {
        /**
         * The three callbacks serve the details button, the confirm-receipt button and the
         * return/refund button; each receives the clicked view and the row position.
         */
        void onItemXQClick(View view, int postion);

        void onItemQRSHClick(View view, int postion);

        void onItemSQTHClick(View view, int postion);
    }


    /**
     * Holder for text rows; only tv_xq and tv_qr_sh get click handling here, so tapping tv_sq_th
     * does nothing on these rows.
     */
    public  static class ViewHolderText extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_xq;
        private TextView tv_sq_th;
        private TextView tv_qr_sh;
        private ItemGoodsReceivedTextBinding binding;
        public  MyItemClickListener myItemClickListener;
        public ViewHolderText(View itemView,MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_sq_th  = itemView.findViewById(R.id.tv_sq_th);
            tv_qr_sh  = itemView.findViewById(R.id.tv_qr_sh);

            tv_xq.setOnClickListener(this);
            tv_qr_sh.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (myItemClickListener!=null){
                // Dispatches by the clicked view's id: tv_xq goes to onItemXQClick and tv_qr_sh
                // goes to onItemQRSHClick.
                switch (v.getId()) {
                    case R.id.tv_xq:
                        myItemClickListener.onItemXQClick(v, getPosition());
                        break;
                    case R.id.tv_qr_sh:
                        myItemClickListener.onItemQRSHClick(v, getPosition());
                        break;
                }
            }
        }
        public ItemGoodsReceivedTextBinding getBinding() {
            return binding;
        }
        public void setBinding(ItemGoodsReceivedTextBinding binding) {
            this.binding = binding;
        }

    }

    /**
     * Holder for image rows; the click handler for tv_sq_th is set in onBindViewHolder, because it
     * depends on the row's getTui state.
     */
    public static class ViewHolderImage extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_image;
        private TextView tv_xq;
        private TextView tv_sq_th;
        private TextView tv_qr_sh;
        private ItemGoodsReceivedImageBinding binding;
        public  MyItemClickListener myItemClickListener;
        public ViewHolderImage(View itemView,MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            tv_xq = itemView.findViewById(R.id.tv_xq);
            tv_sq_th  = itemView.findViewById(R.id.tv_sq_th);
            tv_qr_sh  = itemView.findViewById(R.id.tv_qr_sh);
            iv_image = itemView.findViewById(R.id.iv_image);

            tv_xq.setOnClickListener(this);
            tv_qr_sh.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            if (myItemClickListener!=null){
                switch (v.getId()) {
                    case R.id.tv_xq:
                        myItemClickListener.onItemXQClick(v, getPosition());
                        break;
                    case R.id.tv_qr_sh:
                        myItemClickListener.onItemQRSHClick(v, getPosition());
                        break;
                }
            }
        }
        public ItemGoodsReceivedImageBinding getBinding() {
            return binding;
        }
        public void setBinding(ItemGoodsReceivedImageBinding binding) {
            this.binding = binding;
        }



    }


    public GoodsReceivedAdapter(Context context, List<My> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;

    }

    /**
     * getType must hold an integer string, e.g. "1" gives the image type and "2" the text type; a
     * non-numeric value makes parseInt throw NumberFormatException.
     */
    @Override
    public int getItemViewType(int position) {
        return Integer.parseInt(list.get(position).getType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only types 1 and 2 are inflated; for any other type, holder stays null and is returned
        // as null.
        if (viewType == 1) {
            //图片
            ItemGoodsReceivedImageBinding imageBinding = DataBindingUtil.inflate(mInflater, R.layout.item_goods_received_image, parent, false);
            holder = new ViewHolderImage(imageBinding.getRoot(),mItemClickListener);
            ((ViewHolderImage) holder).setBinding(imageBinding);
        } else if (viewType == 2) {
            //文字
            ItemGoodsReceivedTextBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_goods_received_text, parent, false);
            holder = new ViewHolderText(binding.getRoot(),mItemClickListener);
            ((ViewHolderText) holder).setBinding(binding);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on the type again and checking the holder class keeps each branch working only
        // on the holder its layout produced.
        switch (getItemViewType(position)) {
            case 1:
                if (holder instanceof  ViewHolderImage){

                	ViewHolderImage viewHolderImage = (ViewHolderImage) holder;
                	 myItemClickListener = mItemClickListener;
                      final int posit = position;
                     // getTui sets the return button's state: "0" is returnable, "1" is a refund
                     // in progress (退款中), "2" is a return in progress (退货中), and anything else is
                     // done (完成). Only the returnable state can show the confirm-receipt button.
                     if ("0".equals(list.get(position).getTui())){
                              //可退货
                    	 if ("1".equals(list.get(position).getYunstatus())) {
                    		 viewHolderImage.tv_sq_th.setText("申请退款");
                    		 viewHolderImage.getBinding().tvQrSh.setVisibility(View.GONE);
						}else {
							viewHolderImage.tv_sq_th.setText("申请退货");

							viewHolderImage.getBinding().tvQrSh.setVisibility(View.VISIBLE);
						}

                     }else if ("1".equals(list.get(position).getTui())){
                           //退款中
                    	  viewHolderImage.tv_sq_th.setText("退款中");
                    	  viewHolderImage.getBinding().tvQrSh.setVisibility(View.GONE);
                     }else if ("2".equals(list.get(position).getTui())){
                            //退货中
                    	 viewHolderImage.tv_sq_th.setText("退货中");
                    	 viewHolderImage.getBinding().tvQrSh.setVisibility(View.GONE);
                    }else {
                          //完成
                    	viewHolderImage.tv_sq_th.setText("完成");
                    	viewHolderImage.getBinding().tvQrSh.setVisibility(View.GONE);
                    }

                       // A new listener is set on every bind and captures posit. It rereads getTui
                       // at click time and calls onItemSQTHClick only while the row is still "0",
                       // so tapping the in-progress and done labels does nothing.
                       viewHolderImage.tv_sq_th.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if ("0".equals(list.get(posit).getTui())){
								myItemClickListener.onItemSQTHClick(v, posit);
							}
						}
					});
                // Clearing before choosing an image keeps an earlier load on this recycled view
                // from overwriting the new image or the b_j placeholder.
                Glide.with(viewHolderImage.iv_image).clear(viewHolderImage.iv_image);
                // Image strings of two characters or fewer, or a null context, show the b_j
                // drawable.
                if (list.get(position).getImg().length() > 2 && context != null)
                    Glide.with(context).load(list.get(position).getImg()).into(viewHolderImage.iv_image);
                else
                	viewHolderImage.iv_image.setImageResource(R.drawable.b_j);
                    // These two lines run for every image row whichever way the if/else above
                    // goes, because the else covers only the placeholder line.
                    viewHolderImage.getBinding().setVariable(variableId, list.get(position));
                    viewHolderImage.getBinding().executePendingBindings();
                }
                break;
            case 2:
                if (holder instanceof ViewHolderText) {

                	My my = list.get(position);
                    ((ViewHolderText) holder).getBinding().setVariable(variableId, list.get(position));
                    ((ViewHolderText) holder).getBinding().executePendingBindings();
                    // The confirm-receipt button is hidden when getYunname is exactly 等待卖家发货
                    // (waiting for the seller to ship) and shown for any other value.
                    if (my !=null) {
                    	((ViewHolderText) holder).getBinding().tvQrSh.setVisibility(my.getYunname().equals("等待卖家发货")?View.GONE:View.VISIBLE);
                    }

                }
                break;
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Call this before holders are created, because holders keep the listener they receive in
     * onCreateViewHolder; the return-button path picks up the listener again on each bind.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }


}
