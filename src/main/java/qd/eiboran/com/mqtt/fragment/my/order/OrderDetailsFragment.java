/*
 * Shows one order's details. initData reads the "code" and "type" arguments and, for type "1" or
 * "2", requests that order's info with the stored token, and the reply goes to stringCallback. On
 * reply code "1", the callback unwraps a JSON envelope whose "response" field is Base64 text and
 * copies the "data" fields into a My built from the shared builder. It then shows or hides the
 * type-specific rows and the invoice rows, and hands the My to the binding. The back icon finishes
 * the hosting activity.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import qd.eiboran.com.mqtt.databinding.FragmentOrderDetailsBinding;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class OrderDetailsFragment extends BaseFragment{

    private FragmentOrderDetailsBinding binding;
    private My my;
    /**
     * One builder is kept for the fragment, and each successful reply fills it and builds my from
     * it.
     */
    private My.Builder builder = new My.Builder();
    /**
     * type selects both the request in initData and the branch in onResponse, while code is the
     * order code sent to the server. The fragment must be created with arguments holding both
     * keys, because initData reads them without a null check.
     */
    private String type = "",code = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, container, false);
        // initData runs only after inflation because it sets listeners and text on views reached
        // through binding.
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("订单详情");
        code = getArguments().getString("code");
        type = getArguments().getString("type");
        // A type other than "1" or "2" sends no request, so the screen keeps its layout defaults.
        if("1".equals(type)) {//产品订单
            SYJApi.getShopOrderInfo(stringCallback, MyApplication.get("token", ""), code);
        }else if("2".equals(type)) {//发单订单
            SYJApi.getConsultOrderInfo(stringCallback, MyApplication.get("token",""),code);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_return:
                getActivity().finish();
                break;
        }
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The reply can arrive after the fragment has left its activity; there is then no
            // context for the toast, so it returns early.
            if (getActivity() == null) {
                return;
            }
            Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            if (getActivity() == null) {
                return;
            }
            try {
                // The "response" field holds Base64 text that decodes to the JSON object carrying
                // "code", "message" and "data".
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("PendingPayment", new String(bytes));
                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    // The contact line joins name and phone with a space, so name "A" and phone
                    // "123" give "A 123". price and allprice get a yuan sign in front.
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

                    if (type.equals("1")) {// 1：产品订单；2：发单订单
                        // For product orders jhtime is read only when it is present and not null,
                        // and the delivery row is hidden either way.
                        if (!object.isNull("jhtime")) {
                            my.setDelivery(object.getString("jhtime"));
                        }
                        binding.linearlayoutDelivery.setVisibility(View.GONE);
                        binding.viewL.setVisibility(View.GONE);

                        // number is shown with an "x" in front, so 3 becomes "x3".
                        my.setNumber(object.getString("number"));
                        final String img = object.getString("top_imgs");
                        ImageUtils.showImage(getActivity(), img, binding.ivImage);
                        binding.ivImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the cover opens the large-photo view at index 0 over
                                // that single image.
                                UIHelper.showLargePhoto(getActivity(), 0, img);
                            }
                        });
                        binding.linearlayout4.setVisibility(View.VISIBLE);
                        binding.textviewNumber.setText("x" + my.getNumber());
                    } else if (type.equals("2")) {
                        // For posting orders, jhtime, yunprice and yuntype are read without a
                        // presence check. If any is missing, getString throws JSONException, the
                        // rest of this reply is skipped, and binding.setMy is not reached.
                        my.setDelivery(object.getString("jhtime"));
                        my.setYunprice("￥" + object.getString("yunprice"));
                        String yuntype = object.getString("yuntype");
                        if (!object.isNull("payno")) {
                            my.setPayno(object.getString("payno"));
                        }
                        binding.linearlayout2.setVisibility(View.VISIBLE);
                        binding.linearlayout3.setVisibility(View.VISIBLE);

                        // A yuntype of "1" shows the buyer as paying freight; every other value
                        // shows the seller.
                        binding.textviewYuntype.setText(yuntype.equals("1") ? "买方承担" : "卖方承担");
                        binding.jrecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        // Each grid cell is a quarter of the screen width less 30dp. For example,
                        // a 1080px screen where the 30dp margin is 90px gives (1080 − 90) / 4 =
                        // 247px after integer division.
                        int itemSize = (DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dip2px(getActivity(), 30.0F)) / 4;
                        final PhotoAdapter photoAdapter = new PhotoAdapter(getActivity(), itemSize);
                        binding.jrecyclerview.setAdapter(photoAdapter);
                        binding.jrecyclerview.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerHolder holder, View view, int position) {
                                // The tapped position indexes into every image the adapter holds,
                                // so the large-photo view opens on that image.
                                UIHelper.showLargePhoto(getActivity(), position, photoAdapter.getRealDatas());
                            }
                        });
                        JSONArray jsonArray = object.getJSONArray("imgs");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            photoAdapter.addData(jsonArray.getString(i));
                        }
                    }
                    // A fapiao value other than "1" or "2" leaves the invoice rows as the layout
                    // declares them.
                    if(object.getString("fapiao").equals("1")) {//1：要发票；2：不要发票
                        binding.view.setVisibility(View.VISIBLE);
                        binding.view10.setVisibility(View.VISIBLE);
                        binding.tvFaP.setVisibility(View.VISIBLE);
                        binding.rlName.setVisibility(View.VISIBLE);
                        binding.rlSh.setVisibility(View.VISIBLE);
                    }else if(object.getString("fapiao").equals("2")){
                        binding.view.setVisibility(View.GONE);
                        binding.view10.setVisibility(View.GONE);
                        binding.tvFaP.setVisibility(View.GONE);
                        binding.rlName.setVisibility(View.GONE);
                        binding.rlSh.setVisibility(View.GONE);
                    }
                    // The My is bound last so that the layout sees the fields set in the type
                    // branches above.
                    binding.setMy(my);
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A JSON error is only logged, and whatever views were already updated stay as
                // they are.
                e.printStackTrace();
            }
        }
    };

}
