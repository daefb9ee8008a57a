/*
 * Lists search results either as stores or as products, and switches the whole list at once.
 * getItemViewType returns the current mode for every position, createView inflates the matching
 * layout and convert fills it. selectType changes the mode by clearing the data, redrawing and
 * resetting the base adapter's paging, so the next page load starts fresh. Store rows report
 * avatar and enter taps, and product rows report a tap on the whole row, each through the optional
 * OnSearchListener.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alsato.adapter.RecyclerAdapter;
import com.alsato.view.RecyclerHolder;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.SearchModel;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class SearchAdapter extends RecyclerAdapter<SearchModel> {

    public static final int TYPE_STORE = 1;

    public static final int TYPE_PRODUCT = 2;

    private OnSearchListener listener;

    /**
     * Starts as TYPE_STORE.
     */
    private int type = 1;

    /**
     * Side in pixels of each product image, supplied by the caller.
     */
    private int itemSize = 0;

    public SearchAdapter(Context context, int itemSize) {
        super(context);
        this.itemSize = itemSize;
    }

    public void setOnSearchListener(OnSearchListener listener) {

        this.listener = listener;
    }

    public void selectType(int type) {

        this.type = type;
        // Clearing before the refresh keeps rows of the old mode from being bound into the new
        // layout, since every row takes the new view type.
        getRealDatas().clear();
        notifyDataSetChanged();
        resetPage();
    }

    public boolean isStoreType() {

        return type == TYPE_STORE;
    }

    public boolean isProductType() {

        return type == TYPE_PRODUCT;
    }

    @Override
    public int getItemViewType(int position) {

        // There is one view type for the whole list, so store and product rows are never shown
        // together.
        return type;
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {

        // Stays null for any type other than TYPE_STORE or TYPE_PRODUCT, so selectType expects one
        // of those two.
        View view = null;
        if (viewType == TYPE_STORE) {
            view = layoutInflater.inflate(R.layout.view_search_store_item, null, false);
        } else if (viewType == TYPE_PRODUCT) {
            view = layoutInflater.inflate(R.layout.view_search_product_item, null, false);
        }

        return view;
    }

    @Override
    protected void convert(RecyclerHolder holder, final SearchModel model, int position) {

        int viewType = getItemViewType(position);
        if (viewType == TYPE_STORE) {
            holder.setText(R.id.textview_search_store_name, model.getTitle());
            // A user name "shop" with auth_cn "level" shows as "shop (level)".
            holder.setText(R.id.textview_search_store_info, model.getUsername() + " (" + model.getAuth_cn() + ")");
            ImageUtils.showCircleImage(getContext(), model.getUserphoto(), holder.getImageView(R.id.imageview_search_store_item_avatar));

            holder.setClickListener(R.id.imageview_search_store_item_avatar, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onStoreAvatarClick(model.getUid());
                }
            });
            holder.setClickListener(R.id.textview_search_store_enter, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onStoreEnter(model.getUserid(), model.getUsername());
                }
            });
        } else if (viewType == TYPE_PRODUCT) {
            ImageView imageView = holder.getImageView(R.id.imageview_search_product_item);
            // Set on every bind, making the image an itemSize square.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            ImageUtils.showImage(getContext(), model.getImg(), imageView);
            holder.setText(R.id.textview_search_product_item_name, model.getTitle());
            holder.setText(R.id.textview_search_product_item_price, "￥" + model.getPrice());
            // An ordernum of 12 shows as "12人付款".
            holder.setText(R.id.textview_search_product_item_info, model.getOrdernum() + "人付款");
            holder.setClickListener(R.id.linearlayout_search_product_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Search results pass empty strings for the product type and the referrer.
                    if (listener != null)
                        listener.onProductClick(model.getId(), "", model.getUid(), "");
                }
            });
        }
    }

    public interface OnSearchListener {

        void onStoreAvatarClick(String uid);

        void onStoreEnter(String userid, String username);

        void onProductClick(String productId, String productType, String uid, String referrer);
    }
}
