/*
 * Shows one shop item for confirmation and submits it as an order. Creating the view reads the
 * item id and quantity from the arguments, requests the item's details and fills in image, title,
 * unit price and quantity times price, while a broadcast receiver registered on the host activity
 * waits for the chosen delivery address and stores its id. Clicks toggle the invoice section and
 * its fapiao flag, open address choice, or submit; submission needs an address id and, with the
 * invoice section visible, non-empty name and tax fields. A successful order response hands order
 * number and amounts to the payment screen and closes the activity.
 */
package qd.eiboran.com.mqtt.fragment.my.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentSubmitOrderBinding;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.LoadingDialog;

public class SubmitOrderFragment extends BaseFragment {

    private FragmentSubmitOrderBinding binding;

    /**
     * id is the item id and Shu the quantity string, both from the arguments; fapiao is "1" after
     * the ll_xy choice and "2" after ll_bxy, starting at "2".
     */
    private String id,fapiao="2",Shu;
    /**
     * Address id set by the receiver; it stays empty until an address broadcast arrives, and
     * submission is refused while it is empty.
     */
    private String idS="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_submit_order, container, false);
        initData();


        //接收选择收货地址的广播
        IntentFilter Intentfilter =new IntentFilter("ACTION_SYSTEM_MESSAGE_SubmitOrderFragment");
        // The receiver is registered with the activity for this action string and removed in
        // onDestroyView, so address broadcasts reach this screen only while its view exists.
        receiver = new SystemMessageReceiver();
        getActivity().registerReceiver(receiver,Intentfilter);


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unregisterReceiver from running twice on the same
        // receiver, which would throw IllegalArgumentException.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void initData() {
        super.initData();

        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("确认订单");
        binding.llBxy.setOnClickListener(this);
        binding.llXy.setOnClickListener(this);
        id = getArguments().getString("id");
        // Shu is shown as "x 2" for a quantity of "2" and is parsed as an int later, when the
        // price arrives, to compute the total.
        Shu = getArguments().getString("Shu");
        binding.tvShu.setText("x "+Shu);
        binding.tvTjZf.setOnClickListener(this);
        binding.llDz.setOnClickListener(this);
        Log.i("id",id);
        SYJApi.getShopBaseInfo(stringCallback,MyApplication.get("token",""),id);
    }
    /**
     * Handles the item-details response: the body is JSON whose "response" field holds Base64
     * text, decoded with the default flags, that is itself JSON with "code", "data" and "message";
     * code "1" fills the item views and any other code shows message as a toast.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] decodedBytes = Base64.decode((String) responses, 0);
                JSONObject js = new JSONObject(new String(decodedBytes));
                Log.i("log", new String(decodedBytes));
                if (js.getString("code").equals("1")) {
                    JSONObject jsonObject1 = js.getJSONObject("data");
                    jsonObject1.getString("id");

                    // An img value of two characters or fewer, or a detached fragment with no
                    // context, falls back to the b_j drawable instead of a Glide load.
                    if (jsonObject1.getString("img").length()>2 && getContext()!=null)
                    {
                        Glide.with(getContext()).load(jsonObject1.getString("img")).into(binding.ivImage);
                    }else {
                        binding.ivImage.setImageResource(R.drawable.b_j);
                    }
                    binding.tvTitle.setText(jsonObject1.getString("title"));
                    binding.tvPrice.setText(jsonObject1.getString("price"));
                    // Total is quantity times unit price as a double: Shu "2" and price "12.5"
                    // give 25.0, shown as "¥25.0" in both total views.
                    double  testDou = Double.parseDouble(jsonObject1.getString("price"));
                    aDouble = Integer.parseInt(Shu)*testDou;
                    binding.tvSzj.setText("¥"+aDouble);
                    binding.tvZj.setText("总价：¥"+aDouble);

                } else {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    };
    /**
     * Total from the last details response; it is only displayed and is not passed with the order
     * request.
     */
    private double aDouble;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.ll_dz://收货地址
                // Passes the current address id, which is still empty before any address has been
                // chosen.
                UIHelper.showChoiceAddressFragment(getContext(),idS);
                break;
            case R.id.ll_xy:
                // Choosing the invoice option swaps the two selection icons, shows the name row,
                // divider and tax row, and sets fapiao to "1"; the ll_bxy case reverses each of
                // these and sets "2".
                binding.ivPre.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                binding.ivNor.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                binding.llName.setVisibility(View.VISIBLE);
                binding.views.setVisibility(View.VISIBLE);
                binding.llSh.setVisibility(View.VISIBLE);
                fapiao = "1";
                break;
            case R.id.ll_bxy:
                binding.ivPre.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                binding.ivNor.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                binding.llName.setVisibility(View.GONE);
                binding.views.setVisibility(View.GONE);
                binding.llSh.setVisibility(View.GONE);
                fapiao = "2";
                break;
            case R.id.tv_tj_zf://提交支付
                // Checks run in order: a missing address id rejects first; then a visible views
                // divider (0 is View.VISIBLE) means an invoice was chosen, and both name and tax
                // fields must be non-empty. Either branch sends the same request with name, tax,
                // remark, fapiao and the constant "1".
                if (TextUtils.isEmpty(idS)) {
                    Toast.makeText(getActivity(), "请完善订单信息", Toast.LENGTH_SHORT).show();
                } else if (binding.views.getVisibility()==0){
                    //如果开发票
                    if (binding.etName.length()>0&&binding.etSh.length()>0)
                    {
                        // The loading dialog opened here is closed by stringCallbackX on both
                        // error and response.
                        LoadingDialog.showProgressDialog(getActivity(),"提交订单");
                        SYJApi.orderShopProject(stringCallbackX,MyApplication.get("token",""),id,Shu,
                                idS,fapiao,binding.etName.getText().toString(),binding.etSh.getText().toString(),
                                binding.etBz.getText().toString(),"1");
                    }else {
                        Toast.makeText(getActivity(), "请完善订单信息", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    //如果不开发票
                    LoadingDialog.showProgressDialog(getActivity(),"提交订单");
                    SYJApi.orderShopProject(stringCallbackX,MyApplication.get("token",""),id,Shu,
                            idS,fapiao,binding.etName.getText().toString(),binding.etSh.getText().toString(),
                            binding.etBz.getText().toString(),"1");
                }
                break;
        }
    }
    /**
     * Handles the order-submission response in the same Base64-wrapped JSON format as
     * stringCallback; on code "1" the data fields codeno, payprice and cash go to the payment
     * screen and the activity finishes, otherwise the server message is shown.
     */
    public StringCallback stringCallbackX = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            LoadingDialog.dismissProgressDialog();
            Toast.makeText(getActivity(), "提交订单失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            // Dismissed before parsing, so the dialog also closes when the body turns out to be
            // malformed.
            LoadingDialog.dismissProgressDialog();
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] decodedBytes = Base64.decode((String) responses, 0);
                JSONObject js = new JSONObject(new String(decodedBytes));
                Log.i("log", new String(decodedBytes));
                if (js.getString("code").equals("1")) {
                    JSONObject jsonObjectData = js.getJSONObject("data");
                    String orderNo = jsonObjectData.getString("codeno");
                    String money = jsonObjectData.getString("payprice");
                    String cash = jsonObjectData.getString("cash");
                    UIHelper.showPay(getActivity(),orderNo,money,cash);
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    };
    SystemMessageReceiver receiver;
    /**
     * Receives the chosen address: shows name and phone separated by a space plus the address
     * text, and stores the address id that submission requires. A missing name or phone extra
     * appears as the text "null" through string concatenation.
     */
    private class SystemMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            binding.tvName.setText(intent.getStringExtra("name")+" "+intent.getStringExtra("phone"));
            binding.tvAdd.setText(intent.getStringExtra("address"));
            idS = intent.getStringExtra("id");


        }
    }


}
