/*
 * Shows one sold order so the seller can accept its return, and submits that acceptance with a
 * return address. initData registers a broadcast receiver, reads the code, type and puid
 * arguments, and requests the order details from the shop or consult endpoint according to type.
 * stringCallback decodes the reply, builds a My bean, switches layout sections by order type and
 * invoice flag, and binds the bean. The address button opens an address chooser whose result comes
 * back as a broadcast that fills userName, phone and address. The agree button submits only when
 * an address is set, and tYStringCallback finishes the activity on success.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alsato.listener.OnItemClickListener;
import com.alsato.view.RecyclerHolder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.PhotoAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.FragmentSellAgreeBinding;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class SellAgreeFragment extends BaseFragment {
    private FragmentSellAgreeBinding binding;
    private My.Builder builder = new My.Builder();
    private My my;
    /**
     * Holds the "type" argument: "1" calls the shop-order endpoint and "2" the consult-order
     * endpoint, and stringCallback uses the same value to pick its layout branch.
     */
    private String type = "";
    private String code = "";
    /**
     * Holds the "puid" argument, which is passed on unchanged to the address chooser.
     */
    private String addreeId = "";
    SystemMessageReceiver receiver;
    /**
     * userName, phone and address are only set by SystemMessageReceiver, so they stay empty until
     * an address broadcast arrives.
     */
    private String userName = "";
    private String phone = "";
    private String address = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData is called after inflating because it uses binding straight away.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sell_agree, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initData registered on the host activity.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void initData() {
        super.initData();
        IntentFilter intentFilter = new IntentFilter("ACTION_SYSTEM_MESSAGE_CONSULTATION");
        intentFilter.addAction("ACTION_SYSTEM_MESSAGE_SubmitOrderFragment");
        // If initData runs again, the earlier receiver is unregistered first so that only one
        // receiver stays registered at a time.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        receiver = new SystemMessageReceiver();
        getActivity().registerReceiver(receiver, intentFilter);
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("退货");
        code = getArguments().getString("code");
        type = getArguments().getString("type");
        addreeId = getArguments().getString("puid");
        // A type other than "1" or "2" sends no request, so the order views are never filled.
        if ("1".equals(type)) {
            SYJApi.getShopOrderInfo(stringCallback, MyApplication.get("token", ""), code);
        } else if ("2".equals(type)) {
            SYJApi.getConsultOrderInfo(stringCallback, MyApplication.get("token", ""), code);
        }
        binding.ivIfDz.setOnClickListener(this);
        binding.tvAgreeBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.iv_if_dz:
                UIHelper.showChoiceAddressFragment(getContext(), addreeId);
                break;
            case R.id.tv_agree_back:
                // The return address is required; without one the user sees a toast and nothing is
                // submitted.
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(getActivity(), "卖家收货地址不能为空", Toast.LENGTH_LONG).show();
                } else {
                    SYJApi.getAfterSalesY(tYStringCallback, MyApplication.get("token", ""), code, userName, phone, address);
                }
                break;
        }
    }

    private class SystemMessageReceiver extends BroadcastReceiver {//继承BroadcastReceiver子类

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts whose "if" extra equals "0124" are handled; any other broadcast on
            // the two registered actions is ignored.
            if (intent.getStringExtra("if").equals("0124")) {
                String id = intent.getStringExtra("id");
                userName = intent.getStringExtra("name");
                address = intent.getStringExtra("address");
                phone = intent.getStringExtra("phone");
                // An empty phone is left out, so name "A", phone "" and address "B" display as "A
                // " followed by two line breaks and "B".
                binding.textviewAddress.setText(userName + " " + (TextUtils.isEmpty(phone) ? "" : phone) + "\n\n" + address);
            }
        }

    }

    public StringCallback tYStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public void onResponse(String response, int id) {
            // The outer JSON holds Base64 text in "response" that decodes to inner JSON; "code"
            // "1" means success and "-1" shows "message". Any other code does nothing, and parse
            // errors are only printed.
            try {
                JSONObject json = new JSONObject(response);
                Object data = json.get("response");
                byte[] asBytes = Base64.decode((String) data, Base64.DEFAULT);
                JSONObject json1 = new JSONObject(new String(asBytes));
                Log.i("CustomerService", new String(asBytes));
                if (json1.getString("code").equals("1")) {
                    // Sets the application-wide isagree flag to 1 before closing the screen.
                    MyApplication.isagree = 1;
                    getActivity().finish();
                } else if (json1.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), json1.getString("message"), Toast.LENGTH_SHORT).show();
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
            // Stops when the fragment is no longer attached, because every step below needs the
            // activity.
            if (getActivity() == null) {
                return;
            }
            try {
                JSONObject json = new JSONObject(response);
                Object data = json.get("response");
                byte[] asBytes = Base64.decode((String) data, Base64.DEFAULT);
                JSONObject json1 = new JSONObject(new String(asBytes));
                Log.i("PendingPayment", new String(asBytes));
                if (json1.getString("code").equals("1")) {
                    JSONObject object = json1.getJSONObject("data");
                    // address_username carries the name and phone joined by a space, and both
                    // prices get a currency-sign prefix. A missing key makes getString throw
                    // JSONException, which skips the rest of this method, including setMy.
                    my = builder.code(object.getString("code"))
                            .createtime(object.getString("createtime"))
                            .address_username(object.getString("address_username") + " " + object.getString("address_phone"))
                            .address_phone(object.getString("address_phone"))
                            .address(object.getString("address"))
                            .title(object.getString("title"))
                            .price("¥" + object.getString("price"))
                            .allprice("¥" + object.getString("allprice"))
                            .fapiao(object.getString("fapiao"))
                            .fapiaoname(object.getString("fapiaoname"))
                            .fapiaonum(object.getString("fapiaonum"))
                            .other("" + object.getString("other"))
                            .build();
                    binding.textviewOther.setText("备注：" + my.getOther());
                    if (type.equals("1")) {
                        // For shop orders jhtime is optional. For consult orders it is read
                        // without a null check, so it must be present.
                        if (!object.isNull("jhtime")) {
                            my.setDelivery(object.getString("jhtime"));
                        }
                        // Shop orders hide the delivery row and its divider and show a single top
                        // image with a quantity line.
                        binding.linearlayoutDelivery.setVisibility(View.GONE);
                        binding.viewL.setVisibility(View.GONE);
                        my.setNumber(object.getString("number"));
                        String img = object.getString("top_imgs");
                        ImageUtils.showImage(getActivity(), img, binding.ivImage);
                        binding.ivImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the large-photo viewer at index 0 with the single image
                                // URL.
                                UIHelper.showLargePhoto(getActivity(), 0, img);
                            }
                        });
                        binding.linearlayout4.setVisibility(View.VISIBLE);
                        binding.textviewNumber.setText("x" + my.getNumber());
                    } else if (type.equals("2")) {
                        my.setDelivery(object.getString("jhtime"));
                        my.setYunprice("￥" + object.getString("yunprice"));
                        String yuntype = object.getString("yuntype");
                        if (!object.isNull("payno")) {
                            my.setPayno(object.getString("payno"));
                        }
                        binding.linearlayout2.setVisibility(View.VISIBLE);
                        binding.linearlayout3.setVisibility(View.VISIBLE);
                        // A yuntype of "1" shows one shipping-payer label, and any other value
                        // shows the other label.
                        binding.textviewYuntype.setText(yuntype.equals("1") ? "买方承担" : "卖方承担");
                        binding.jrecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        // Cell size is the screen width minus 30dp, split over 4 columns. For
                        // example, 1080px minus 90px (30dp at density 3) is 990, and 990 / 4 gives
                        // 247 by integer division.
                        int width = DeviceUtils.getScreenWidth(getActivity());
                        width -= DeviceUtils.dip2px(getActivity(), 30.0F);
                        final int height = width / 4;
                        final PhotoAdapter photoAdapter = new PhotoAdapter(getActivity(), height);
                        binding.jrecyclerview.setAdapter(photoAdapter);
                        binding.jrecyclerview.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerHolder holder, View view, int position) {
                                // Passes the adapter's full image list so the viewer opens on the
                                // tapped position.
                                UIHelper.showLargePhoto(getActivity(), position, photoAdapter.getRealDatas());
                            }
                        });
                        // Images are added one by one after the adapter is attached, in the order
                        // the server sends them.
                        JSONArray jsonArray = object.getJSONArray("imgs");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            photoAdapter.addData(jsonArray.getString(i));
                        }
                    }
                    // A fapiao of "1" shows the invoice rows and "2" hides them. Any other value
                    // leaves them as the layout declares.
                    if (object.getString("fapiao").equals("1")) {
                        binding.view.setVisibility(View.VISIBLE);
                        binding.view10.setVisibility(View.VISIBLE);
                        binding.tvFaP.setVisibility(View.VISIBLE);
                        binding.rlName.setVisibility(View.VISIBLE);
                        binding.rlSh.setVisibility(View.VISIBLE);
                    } else if (object.getString("fapiao").equals("2")) {
                        binding.view.setVisibility(View.GONE);
                        binding.view10.setVisibility(View.GONE);
                        binding.tvFaP.setVisibility(View.GONE);
                        binding.rlName.setVisibility(View.GONE);
                        binding.rlSh.setVisibility(View.GONE);
                    }
                    // Bound last so the layout also sees the delivery, number, payno and yunprice
                    // values set above.
                    binding.setMy(my);
                } else if (json1.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), json1.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
