/*
 * Shows one order awaiting shipment and lets the user submit a courier company name and tracking
 * number for it. initData reads the order code from the fragment arguments, wires the header and
 * button clicks, and requests the order details, which stringCallback decodes into a My bound to
 * the layout. The ship button in onClick checks both text fields and sends them with the same
 * code; TStringCallback then posts order events so list screens reload, and closes the activity.
 * Every reply has a JSON "response" field holding Base64-encoded JSON with code, message and data.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.bean.event.OrderSwitchEvent;
import qd.eiboran.com.mqtt.databinding.FragmentDeliverGoodsOrderBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class DeliverGoodsOrderFragment extends BaseFragment {
    private FragmentDeliverGoodsOrderBinding binding;
    /**
     * Order code from the arguments; it identifies the order for both the details request and the
     * shipment submission.
     */
    private String code;
    private My my;
    private My.Builder builder = new My.Builder();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deliver_goods_order, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_fa_huo:
                // Each field needs at least two characters; a one-character courier name is
                // refused with a toast, and the tracking number is checked only once the name
                // passes.
                if (binding.etName.getText().toString().length() < 2) {
                    Toast.makeText(getActivity(), "请填写快递公司名称！", Toast.LENGTH_LONG).show();
                } else if (binding.etDanHao.getText().toString().length() < 2) {
                    Toast.makeText(getActivity(), "请填写快递单号！", Toast.LENGTH_LONG).show();
                } else {
                    // Sends the trimmed-nothing text exactly as typed, together with the order
                    // code and the saved token.
                    SYJApi.getOrderYun(TStringCallback, MyApplication.get("token", ""), code, binding.etName.getText().toString(),
                            binding.etDanHao.getText().toString());
                }
                break;
        }
    }

    /**
     * 展示订单数据
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The reply can arrive after the fragment has left its activity, so the toast is shown
            // only while one is attached.
            if (getActivity() != null)
                Toast.makeText(getActivity(), "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            // Without an activity there is nothing to bind or toast into, so the reply is dropped.
            if (getActivity() == null) {
                return;
            }
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                final JSONObject js = new JSONObject(new String(bytes));
                Log.i("CustomerService", new String(bytes));
                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    String payTime = object.getString("paytime");
                    // Prices get a ¥ prefix for display, and address_username holds the name and
                    // phone joined by four spaces while address_phone keeps the phone alone.
                    my = builder.code(object.getString("code"))
                            .payprice("¥" + object.getString("payprice"))
                            .paytime(payTime)
                            .payno(object.getString("payno"))
                            .price("¥" + object.getString("price"))
                            .number("" + object.getString("number"))
                            .type(object.getString("type"))
                            .img(object.getString("img"))
                            .title(object.getString("title"))
                            .address_username(object.getString("address_username") + "    " + object.getString("address_phone"))
                            .address_phone(object.getString("address_phone"))
                            .address(object.getString("address"))
                            .build();
                    binding.setMy(my);
                    // The picture is loaded into ivImage apart from the data binding set just
                    // above.
                    ImageUtils.showImage(getActivity(), my.getImg(), binding.ivImage);

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public StringCallback TStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                final JSONObject js = new JSONObject(new String(bytes));
                Log.i("CustomerService", new String(bytes));
                if (js.getString("code").equals("1")) {
                    Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                    // OrderEvent(true) makes subscribed lists such as CustomerServiceFragment
                    // reload; the activity closes only on success, so after a rejected submit the
                    // entered text stays for another try.
                    Bus.get().post(new OrderEvent(true));
                    Bus.get().post(new OrderSwitchEvent(2));
                    getActivity().finish();

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        binding.icon.tvUserName.setText("待发货订单");
        binding.icon.ivReturn.setOnClickListener(this);
        binding.tvFaHuo.setOnClickListener(this);
        // getArguments() must carry "code"; the details request is sent straight away with it.
        code = getArguments().getString("code");
        SYJApi.getBaseInfo(stringCallback, MyApplication.get("token", ""), code);
    }
}
