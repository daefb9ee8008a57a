/*
 * Builds a store's front page for the user id passed in through the fragment arguments: a column
 * of banner images, up to four pinned top goods, and a two-column grid of hot goods. initData
 * sends three separate requests. Each StringCallback reads a JSON envelope whose "response" field
 * holds Base64-encoded JSON, then fills its views on code "1" or shows the message on code "-1".
 * onResume reloads the page, and EventBus events on the main thread set the owner flag or force a
 * refresh. Adding a hot item to the cart is a chain: the adapter's add-cart click fetches the
 * goods detail, which fills the shared spec lists and opens a SelectSpecPopupWindow, and its
 * confirm posts the add-cart request with the goodsId and did stored from that detail.
 */
package qd.eiboran.com.mqtt.fragment.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.StoreIndexRXAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.bean.event.IsmeStoreModel;
import qd.eiboran.com.mqtt.bean.event.storeRefreshEvent;
import qd.eiboran.com.mqtt.bean.newModel.DateModle1;
import qd.eiboran.com.mqtt.bean.newModel.GoodsDetailModel;
import qd.eiboran.com.mqtt.bean.newModel.HotGoodsListModel;
import qd.eiboran.com.mqtt.bean.newModel.TopGoodsListModel;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.GridSpacingItemDecoration;
import qd.eiboran.com.mqtt.widget.SelectSpecPopupWindow;

/**
 * Implements OnClickListener so the three top images and the fourth top container share the single
 * onClick handler below.
 */
public class StoreIndexFragment extends Fragment implements View.OnClickListener {
    private View rootView;

    private RecyclerView storeIndexRX_rv;
    private StoreIndexRXAdapter storeIndexRXAdapter;

    /**
     * These containers start out as set in the layout and are made visible by stringCallback once
     * at least one top good arrives.
     */
    private LinearLayout ll_product_tuijian,ll_product_tuijian_bottom;
    private ImageView top_img1;
    private ImageView top_img2;
    private ImageView top_img3,top_img4;

    private TextView top_name_2,top_name_3,top_name_4;

    private LinearLayout top_img2_ll;
    private LinearLayout top_img3_ll;

    /**
     * Replaced as a whole on each top-goods response; onClick chooses an index from its size, so a
     * click opens the same item that slot shows.
     */
    private List<TopGoodsListModel.DataBean> topgoodsList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter in initView, so it is cleared and refilled
     * in place rather than reassigned, which would leave the adapter holding the old list.
     */
    private List<HotGoodsListModel.DataBean> hotgoodsList = new ArrayList<>();

    private LinearLayout ll_store_index_top_;
//拿到userId
    public static Fragment newInstance(String userid){
        // Stores the id under the key "userId", which onCreateView reads back; fragment arguments
        // are kept when the system recreates the fragment.
        StoreIndexFragment fragment = new StoreIndexFragment();
        Bundle b = new Bundle();
        b.putString("userId",userid);
        fragment.setArguments(b);
        return fragment;
    }

    private String userId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store_index,container,false);

        // Relies on the fragment being built through newInstance; without arguments getArguments()
        // returns null.
        userId = getArguments().getString("userId");
        // onCreateView can run more than once for one fragment instance while unregistration
        // happens only in onDestroy, so registration happens only when Bus.inBus reports none.
        if(!Bus.inBus(this)){
            Bus.getOn(this);
        }
        // The callbacks write into the views looked up here; loading starts in onResume, which
        // runs after onCreateView, so the views exist before any response arrives.
        initView();
        return rootView;
    }
    public void initView(){
        top_img1 = rootView.findViewById(R.id.top_img1);
        ll_product_tuijian = rootView.findViewById(R.id.ll_product_tuijian);
        ll_product_tuijian_bottom = rootView.findViewById(R.id.ll_product_tuijian_bottom);
        top_img2 = rootView.findViewById(R.id.top_img2);
        top_img3 = rootView.findViewById(R.id.top_img3);
        top_img4 = rootView.findViewById(R.id.top_img4);
        top_name_2 = rootView.findViewById(R.id.top_name_2);
        top_name_3 = rootView.findViewById(R.id.top_name_3);
        top_name_4 = rootView.findViewById(R.id.top_name_4);
        top_img2_ll = rootView.findViewById(R.id.top_img2_ll);
        top_img3_ll = rootView.findViewById(R.id.top_img3_ll);
        ll_store_index_top_ = rootView.findViewById(R.id.ll_store_index_top_);
        top_img1.setOnClickListener(this);
        top_img2.setOnClickListener(this);
        top_img3.setOnClickListener(this);
        top_img3_ll.setOnClickListener(this);
        storeIndexRX_rv = rootView.findViewById(R.id.storeIndexRX_rv);
        // The column count 2 given to the spacing decoration on the next line matches this layout
        // manager's span count.
        storeIndexRX_rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        storeIndexRX_rv.addItemDecoration(new GridSpacingItemDecoration(2, 5, true));
        storeIndexRX_rv.setItemAnimator(new DefaultItemAnimator());
        storeIndexRX_rv.setHasFixedSize(true);
        storeIndexRX_rv.setNestedScrollingEnabled(false);
        // isMe is still false at this point; ismeEvent later passes the real value to the adapter
        // through setIsMe.
        storeIndexRXAdapter = new StoreIndexRXAdapter(getActivity(), isMe,hotgoodsList,onRecyclerViewItemClick);
        storeIndexRX_rv.setAdapter(storeIndexRXAdapter);
    }
    /**
     * The three requests are independent and may complete in any order; each callback touches only
     * its own views and list. The token is read from MyApplication with "" as its default.
     */
    public void initData(){
        /**
         * 店铺详情
         */
        SYJApi.getShopDetailInfo(stringCallbackInformation, MyApplication.get("token",""), userId);

        /**
         * 店铺置顶商品
         */
        SYJApi.getStoreTopGoods(stringCallback,MyApplication.get("token",""),userId);
        /**
         * 店铺热销商品
         */
        SYJApi.getStoreHotGoods(stringCallbackHot,MyApplication.get("token",""),userId);
    }

    public StringCallback stringCallbackInformation = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            List<String> list = new ArrayList<>();
            // Old banners are removed before parsing so that the reload on each onResume does not
            // stack images; on a parse error or an unhandled code the banner area stays empty.
            ll_store_index_top_.removeAllViews();
            try {
                JSONObject jsonObject = new JSONObject(response);

                Object responses = jsonObject.get("response");

                // The cast assumes "response" is a JSON string; Base64.DEFAULT also accepts
                // encoded text broken by line breaks.
                byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("log", new String(decoded));
                // Only codes "1" and "-1" are handled, and any other code is ignored; a missing
                // "code" key throws a JSONException, which the catch below prints.
                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    JSONArray jsonArray = object.getJSONArray("banner");
                    for (int i = 0;i<jsonArray.length();i++){
                        // Stops building banners once the fragment is detached, because
                        // getActivity() is then null and the ImageView constructor needs a
                        // context.
                        if (getActivity() == null) {
                            break;
                        }
                        getActivity().getWindowManager().getDefaultDisplay();

                        jsonArray.get(i).toString().trim();
                        list.add(jsonArray.get(i).toString().trim());
                        ImageView images = new ImageView(getActivity());
                        // An entry of two characters or fewer after trimming gets no Glide load,
                        // but an empty ImageView is still added for it.
                        if (!(jsonArray.get(i).toString().trim().length()<=2)){
                            if (getActivity()!=null){
                                Glide.with(getActivity())
                                        .load(jsonArray.get(i).toString().trim())
                                        .into(images);
                            }
                        }

                        // Full width with wrap-content height; with adjustViewBounds the height
                        // follows the loaded image, and FIT_XY fills the resulting bounds.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        images.setLayoutParams(params);
                        images.setAdjustViewBounds(true); //设定ImageView边界
                        images.setScaleType(ImageView.ScaleType.FIT_XY);


                        ll_store_index_top_.addView(images);
                    }
                } else if (js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                Object responses = jsonObject.get("response");

                byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("log", new String(decoded));
                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    // Gson maps the whole decoded object, and bean.getData() supplies the list
                    // that replaces topgoodsList.
                    TopGoodsListModel bean = gson.fromJson(js.toString(), TopGoodsListModel.class);
                    topgoodsList.clear();
                    topgoodsList.addAll(bean.getData());
                    // The layout depends on the count. With 1 item only the large image shows item
                    // 0. With 2, the large image is hidden and top_img2 and top_img3 show items 0
                    // and 1. With 3, the large image shows item 0 and the two side slots show
                    // items 1 and 2. With 4 or more, item 3 also fills the fourth slot. An empty
                    // list changes nothing. onClick uses the same mapping.
                    if (topgoodsList.size() == 1){
                        top_img1.setVisibility(View.VISIBLE);
                        ll_product_tuijian.setVisibility(View.VISIBLE);
                        ll_product_tuijian_bottom.setVisibility(View.VISIBLE);

                        ImageUtils.showImage(getActivity(), topgoodsList.get(0).getTop_imgs(), top_img1);
                    }
                    if (topgoodsList.size() == 2){
                        top_img1.setVisibility(View.GONE);
                        ll_product_tuijian.setVisibility(View.VISIBLE);
                        ll_product_tuijian_bottom.setVisibility(View.VISIBLE);
                        top_img2_ll.setVisibility(View.VISIBLE);
                        ImageUtils.showImage(getActivity(), topgoodsList.get(0).getTop_imgs(), top_img2);
                        ImageUtils.showImage(getActivity(), topgoodsList.get(1).getTop_imgs(), top_img3);
                        // Titles are shown with a "#" prefix.
                        top_name_2.setText("#"+topgoodsList.get(0).getTitle());
                        top_name_3.setText("#"+topgoodsList.get(1).getTitle());
                        }
                    if (topgoodsList.size() == 3){
                        top_img1.setVisibility(View.VISIBLE);
                        ll_product_tuijian.setVisibility(View.VISIBLE);
                        ll_product_tuijian_bottom.setVisibility(View.VISIBLE);
                        ImageUtils.showImage(getActivity(), topgoodsList.get(0).getTop_imgs(), top_img1);
                        top_img2_ll.setVisibility(View.VISIBLE);
                        ImageUtils.showImage(getActivity(), topgoodsList.get(1).getTop_imgs(), top_img2);
                        ImageUtils.showImage(getActivity(), topgoodsList.get(2).getTop_imgs(), top_img3);
                        top_name_2.setText("#"+topgoodsList.get(1).getTitle());
                        top_name_3.setText("#"+topgoodsList.get(2).getTitle());
                    }
                    // Items past index 3 are not displayed; for example, with 6 items only indices
                    // 0 to 3 appear.
                    if (topgoodsList.size() >= 4){
                        top_img1.setVisibility(View.VISIBLE);
                        ll_product_tuijian.setVisibility(View.VISIBLE);
                        ll_product_tuijian_bottom.setVisibility(View.VISIBLE);
                        ImageUtils.showImage(getActivity(), topgoodsList.get(0).getTop_imgs(), top_img1);
                        top_img2_ll.setVisibility(View.VISIBLE);
                        ImageUtils.showImage(getActivity(), topgoodsList.get(1).getTop_imgs(), top_img2);
                        ImageUtils.showImage(getActivity(), topgoodsList.get(2).getTop_imgs(), top_img3);
                        top_name_2.setText("#"+topgoodsList.get(1).getTitle());
                        top_name_3.setText("#"+topgoodsList.get(2).getTitle());
                        top_img3_ll.setVisibility(View.VISIBLE);
                        ImageUtils.showImage(getActivity(), topgoodsList.get(3).getTop_imgs(), top_img4);
                        top_name_4.setText("#"+topgoodsList.get(3).getTitle());
                    }
                } else if (js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public StringCallback stringCallbackHot = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                Object responses = jsonObject.get("response");

                byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("log", new String(decoded));
                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    HotGoodsListModel bean = gson.fromJson(js.toString(), HotGoodsListModel.class);
                    hotgoodsList.clear();
                    hotgoodsList.addAll(bean.getData());
                    // A full notify is needed because the list was changed in place, which the
                    // adapter cannot detect.
                    storeIndexRXAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * position indexes hotgoodsList directly, which matches the grid because the adapter holds
     * this same list.
     */
    StoreIndexRXAdapter.onRecyclerViewItemClick onRecyclerViewItemClick = new StoreIndexRXAdapter.onRecyclerViewItemClick() {
        @Override
        public void onItemClick(View v, int position) {
            UIHelper.showGoodsDetailActivity(getActivity(),hotgoodsList.get(position).getId());
        }

        @Override
        public void onAddCarClick(View v, int position) {
            // The detail callback only appends to these four lists, so they are cleared here to
            // keep one item's specs from piling onto the previous item's.
            imgsUrl.clear();
            goods_types.clear();
            number.clear();
            price.clear();
            SYJApi.getGoodsInfo(stringCallbackStoreDetail, MyApplication.get("token",""),hotgoodsList.get(position).getId());
        }
    };

//    热销商品加购商品添加购物车内
public StringCallback stringCallbackStoreDetail = new StringCallback() {
    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String response, int id) {
        try {
            //获取response
            JSONObject jsonObject = new JSONObject(response);
            Object responses = jsonObject.get("response");
            //编码方式（BASE 64），进行解码
            byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
            JSONObject js = new JSONObject(new String(decoded));
            Log.i("log", new String(decoded));
            //根据返回值 确定成功与失败
            if (js.getString("code").equals("1")) {
                Gson gson = new Gson();
                GoodsDetailModel bean = gson.fromJson(js.toString(), GoodsDetailModel.class);
                // goodsId and did are kept in fields because the popup's ok callback runs later
                // and needs them for the add-cart request.
                goodsId = bean.getData().getId();
                did = bean.getData().getDid();
                imgsUrl.addAll(bean.getData().getTop_imgs());
                // Builds one spec group with a fixed attribute name and the goods' type as its
                // options.
                DateModle1.GoodsTypesBean goodsTypesBean = new DateModle1.GoodsTypesBean();
                goodsTypesBean.setAttr_name("规格");
                goodsTypesBean.setType(bean.getData().getType());
                goods_types.add(goodsTypesBean);
                number.addAll(bean.getData().getNumber());
                price.addAll(bean.getData().getPrice());
                // A new popup is created for each request and menuWindow is overwritten, so ok()
                // dismisses the one opened most recently.
                menuWindow = new SelectSpecPopupWindow(getActivity(), imgsUrl, goods_types, number, price, itemsOnClick);
                // Anchored at the bottom centre of the view with id main, looked up in this
                // fragment's own layout.
                menuWindow.showAtLocation((View) rootView.findViewById(R.id.main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else if (js.getString("code").equals("-1")){
                Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
};
    //添加购物车的规格选择弹窗
    private SelectSpecPopupWindow menuWindow;
    /**
     * The position from the popup is zero-based and is sent as position+1; for example, position 0
     * becomes "1". snum is sent as a string, for example 3 becomes "3".
     */
    private SelectSpecPopupWindow.onclickSelect itemsOnClick = new SelectSpecPopupWindow.onclickSelect() {
        @Override
        public void ok(int position, int snum) {
            menuWindow.dismiss();
//            添加购物车
            SYJApi.getAddCar(stringCallbackAddCar, MyApplication.get("token",""),goodsId,did,position+1 + "", snum+"");

        }

    };

    private String goodsId;
    private String did;
    public StringCallback stringCallbackAddCar = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Shows the toast only while attached, since getActivity() is null after detach.
            if (getActivity() != null) {
                Toast.makeText(getActivity(),"添加失败",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                //获取response
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                //编码方式（BASE 64），进行解码
                byte[] decoded = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("log", new String(decoded));
                //根据返回值 确定成功与失败
                if (js.getString("code").equals("1")) {
                    Toast.makeText(getActivity(),"添加成功",Toast.LENGTH_SHORT).show();
                } else if (js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onClick(View view) {
            // Maps the clicked slot to an index by list size. With 2 items, top_img2 opens item 0
            // and top_img3 opens item 1. With 3 or more, they open items 1 and 2. A slot clicked
            // when the list is too short for it does nothing.
            switch (view.getId()) {
                case R.id.top_img1:
                    // Reads index 0 only when the list is not empty.
                    if (!topgoodsList.isEmpty()){
                        UIHelper.showGoodsDetailActivity(getActivity(),topgoodsList.get(0).getId());
                    }
                    break;
                case R.id.top_img2:
                    if (topgoodsList.size()==2){
                        UIHelper.showGoodsDetailActivity(getActivity(),topgoodsList.get(0).getId());
                    }
                    if (topgoodsList.size()==3){
                        UIHelper.showGoodsDetailActivity(getActivity(),topgoodsList.get(1).getId());
                    }
                    if (topgoodsList.size()>=4){
                        UIHelper.showGoodsDetailActivity(getActivity(),topgoodsList.get(1).getId());
                    }
                    break;
                case R.id.top_img3:
                    if (topgoodsList.size()==2){
                        UIHelper.showGoodsDetailActivity(getActivity(),topgoodsList.get(1).getId());
                    }
                    if (topgoodsList.size()==3){
                        UIHelper.showGoodsDetailActivity(getActivity(),topgoodsList.get(2).getId());
                    }
                    if (topgoodsList.size()>=4){
                        UIHelper.showGoodsDetailActivity(getActivity(),topgoodsList.get(2).getId());
                    }
                    break;
                // The fourth slot is opened through its container, because top_img4 itself has no
                // click listener.
                case R.id.top_img3_ll:
                    if (topgoodsList.size()>=4){
                        UIHelper.showGoodsDetailActivity(getActivity(),topgoodsList.get(3).getId());
                    }
                    break;
                default:break;
            }
    }

//判断是否本人店铺
    private boolean isMe = false;
    /**
     * These four lists are filled by stringCallbackStoreDetail, cleared by onAddCarClick, and
     * passed to the spec popup.
     */
    private List<DateModle1.GoodsTypesBean> goods_types = new ArrayList<>();
    private List<String> imgsUrl = new ArrayList<>();
    private List<String> number = new ArrayList<>();
    private List<String> price = new ArrayList<>();
    /**
     * Sets the owner flag, passes it to the adapter, and redraws every item so each one reflects
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ismeEvent(IsmeStoreModel ismeStoreModel){
        isMe = ismeStoreModel.isMe();
        storeIndexRXAdapter.setIsMe(isMe);
        storeIndexRXAdapter.notifyDataSetChanged();
    }

    /**
     * Overloads ismeEvent; EventBus picks the subscriber by parameter type, so the two handlers do
     * not clash.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ismeEvent(storeRefreshEvent refreshEvent){
       // Both lists are emptied before the new requests. The top goods views keep showing old
       // content until the responses arrive, while the grid is emptied at once.
       if (refreshEvent.isRefresh()){
           topgoodsList.clear();
           hotgoodsList.clear();
           storeIndexRXAdapter.notifyDataSetChanged();
           initData();
       }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreateView, so events stop reaching this fragment once
        // it is destroyed.
        Bus.getOff(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, so returning from goods detail
        // reloads the banners, top goods and hot goods.
        initData();
    }
}
