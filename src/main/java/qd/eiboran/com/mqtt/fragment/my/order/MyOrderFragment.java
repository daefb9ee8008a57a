/*
 * Shows the entry screen for buyer and seller orders, plus the address screen, with a count badge
 * beside several entries. Each button opens an order-center screen through UIHelper, passing a tab
 * index string and a title. getOrderCount requests the counts from SYJApi and parses the reply
 * with RequestUtil. It writes each positive count as "(n)" into the badge of the same name and
 * hides badges whose count is zero or less. The counts reload on pull-down, on every
 * OrderEvent(true), and on every resume, because onResume posts that event itself.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.databinding.FragmentMyOrderBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.RequestUtil;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.XScrollview.XScrollView;

/**
 * 我的订单及收货地址
 */

public class MyOrderFragment extends BaseFragment {
    private FragmentMyOrderBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_order, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // One click handler, onClick, serves the back icon and every order button, and it
        // dispatches on the view id.
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("我的订单");

        binding.buyDfk.setOnClickListener(this);
        binding.buyDsh.setOnClickListener(this);
        binding.buyYwc.setOnClickListener(this);
        binding.buyDz.setOnClickListener(this);
        binding.buyTh.setOnClickListener(this);

        binding.sellDfk.setOnClickListener(this);
        binding.sellDsh.setOnClickListener(this);
        binding.sellYwc.setOnClickListener(this);
        binding.sellTh.setOnClickListener(this);
        binding.sellDfh.setOnClickListener(this);


        // Pulling the scroll view down only reloads the counts. onLoadMore stays empty because
        // loading more is switched off just below.
        binding.scrollview.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                getOrderCount();
            }

            @Override
            public void onLoadMore() {

            }
        });
        binding.scrollview.setPullLoadEnable(false);

        // The first count request is sent before the Bus subscription is made. Events posted while
        // the view exists, including the one from onResume, then trigger further reloads through
        // onOrderEvent.
        getOrderCount();
        // Subscribed here and unsubscribed in onDestroy. While subscribed, a receipt confirmed in
        // GoodsReceivedFragment also refreshes these badges.
        Bus.getOn(this);
    }

    /**
     * 订单刷新
     */
    @Subscribe
    public void onOrderEvent(OrderEvent event) {
        // Only OrderEvent(true) reloads the counts, and any other event is ignored.
        if (event.isOrderRefresh()) {
            getOrderCount();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){

            case R.id.iv_return:
                getActivity().finish();
                break;
            // Buyer entries pass tab strings "0" to "3", and the address entry opens a separate
            // screen.
            case R.id.buy_dfk://买家待付款
                UIHelper.showOrderCoreFragment(getContext(),"0","买家中心");
                break;
            case R.id.buy_dsh://买家待收货
                UIHelper.showOrderCoreFragment(getContext(),"1","买家中心");
                break;
            case R.id.buy_ywc://买家已完成
                UIHelper.showOrderCoreFragment(getContext(),"2","买家中心");
                break;
            case R.id.buy_th://买家退货
                UIHelper.showOrderCoreFragment(getContext(),"3","买家中心");
                break;
            case R.id.buy_dz://买家地址
                UIHelper.showAddressAdministrationFragment(getContext());
                break;


            // Seller entries pass tab strings "0" to "4" to a different screen, in the order
            // unpaid, to ship, to receive, completed, returns.
            case R.id.sell_dfk://卖家待付款
                UIHelper.showSellOrderCoreFragment(getContext(),"0","卖家中心");
                break;

            case R.id.sell_dfh://卖家待发货
                UIHelper.showSellOrderCoreFragment(getContext(),"1","卖家中心");
                break;

            case R.id.sell_dsh://卖家待收货
                UIHelper.showSellOrderCoreFragment(getContext(),"2","卖家中心");
                break;

            case R.id.sell_ywc://卖家已完成
                UIHelper.showSellOrderCoreFragment(getContext(),"3","卖家中心");
                break;

            case R.id.sell_th://卖家退货
                UIHelper.showSellOrderCoreFragment(getContext(),"4","卖家中心");
                break;
            default:break;
        }
    }


    /**
     * 获取订单数
     */
    private void getOrderCount() {
        SYJApi.getOrderCount(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The pull-down indicator is stopped on both failure and success, so it never
                // stays spinning after a reply.
                binding.scrollview.stopRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                binding.scrollview.stopRefresh();
                try {
                    JSONObject jsonObjectResponse = RequestUtil.parse(response);
                    // Badges change only when RequestUtil accepts the reply, so otherwise the
                    // previous counts stay on screen.
                    if(RequestUtil.isOk(jsonObjectResponse)) {
                        JSONObject jsonObjectData = jsonObjectResponse.getJSONObject("data");

                        // Example: a1 = 3 shows "(3)", and a1 = 0 hides the badge. getInt throws
                        // JSONException on a missing key, which leaves the badges before it
                        // updated and the later ones unchanged.
                        int a1 = jsonObjectData.getInt("a1");
                        if (a1 > 0) {
                            binding.a1.setText("(" + a1 + ")");
                            binding.a1.setVisibility(View.VISIBLE);
                        }else {
                            binding.a1.setVisibility(View.GONE);
                        }

                        int a2 = jsonObjectData.getInt("a2");
                        if (a2 > 0) {
                            binding.a2.setText("(" + a2 + ")");
                            binding.a2.setVisibility(View.VISIBLE);
                        }else {
                            binding.a2.setVisibility(View.GONE);
                        }

                        int a4 = jsonObjectData.getInt("a4");
                        if (a4 > 0) {
                            binding.a4.setText("(" + a4 + ")");
                            binding.a4.setVisibility(View.VISIBLE);
                        }else {
                            binding.a4.setVisibility(View.GONE);
                        }

                        int b1 = jsonObjectData.getInt("b1");
                        if (b1 > 0) {
                            binding.b1.setText("(" + b1 + ")");
                            binding.b1.setVisibility(View.VISIBLE);
                        }else {
                            binding.b1.setVisibility(View.GONE);
                        }

                        int b2 = jsonObjectData.getInt("b2");
                        if (b2 > 0) {
                            binding.b2.setText("(" + b2 + ")");
                            binding.b2.setVisibility(View.VISIBLE);
                        }else {
                            binding.b2.setVisibility(View.GONE);
                        }

                        int b3 = jsonObjectData.getInt("b3");
                        if (b3 > 0) {
                            binding.b3.setText("(" + b3 + ")");
                            binding.b3.setVisibility(View.VISIBLE);
                        }else {
                            binding.b3.setVisibility(View.GONE);
                        }

                        int b5 = jsonObjectData.getInt("b5");
                        if (b5 > 0) {
                            binding.b5.setText("(" + b5 + ")");
                            binding.b5.setVisibility(View.VISIBLE);
                        }else {
                            binding.b5.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getOff(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting on every resume refreshes this screen and any other subscriber, such as an open
        // GoodsReceivedFragment, whenever the user returns here.
        Bus.get().post(new OrderEvent(true));
    }
}
