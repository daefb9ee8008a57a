/*
 * Shows the card chosen for a withdrawal and its available cash, and submits a withdrawal.
 * initData reads the card's id, name, bankcolor, bankname and cardno from the fragment arguments
 * and tints the card background with bankcolor. It then requests the balance, which stringCallback
 * writes into tvBalance. The apply click disables its button and sends the card id with the text
 * of etBankName. stringCallbackT re-enables the button on every outcome and, on code "1", posts
 * BankEvent(true) and closes.
 */
package qd.eiboran.com.mqtt.fragment.my.bank;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import qd.eiboran.com.mqtt.bean.event.BankEvent;
import qd.eiboran.com.mqtt.databinding.FragmentDetailsWithdrawalsBinding;
import qd.eiboran.com.mqtt.util.Bus;

public class DetailsWithdrawalsFragment extends BaseFragment {
    private FragmentDetailsWithdrawalsBinding binding;
    private String cardno;
    private String bankname;
    private String bankcolor;
    private String name;
    /**
     * The card id, sent with the withdrawal request.
     */
    private String id;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_details_withdrawals, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("提现");
        // getArguments() must not be null here; a missing key leaves the matching field null.
        id = getArguments().getString("id");
        bankcolor = getArguments().getString("bankcolor");
        bankname = getArguments().getString("bankname");
        cardno = getArguments().getString("cardno");
        name = getArguments().getString("name");
        // mutate() gives this screen its own drawable state, so setting the color does not change
        // other uses of register_login_j; the cast needs that resource to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) getActivity().getResources().getDrawable(R.drawable.register_login_j).mutate();
        // An empty or null color keeps the drawable's own color; otherwise a value such as
        // "#FF5722" is parsed, and a string Color.parseColor can't read throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(bankcolor)) {
            int BankColor = Color.parseColor(bankcolor);
            drawable.setColor(BankColor);
        }
        binding.rlItem.setBackgroundDrawable(drawable);
        binding.tvBankName.setText(bankname);
        binding.tvName.setText(name);
        binding.tvCardno.setText(cardno);
        binding.tvApply.setOnClickListener(this);
        // Requests the balance; the reply goes to stringCallback.
        SYJApi.getBankCash(stringCallback,MyApplication.get("token",""));
    }


    public StringCallback stringCallback = new StringCallback() {
        // Network errors are ignored, leaving the balance text as the layout set it.
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                Object responses = json.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (js.getString("code").equals("1")) {
                    // On "1" the balance is the cash string inside data; "-1" shows the message
                    // and any other code is ignored.
                    binding.tvBalance.setText(js.getJSONObject("data").getString("cash"));
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_apply:
                // Disabled to stop a second submit while this request is in flight.
                binding.tvApply.setEnabled(false);
                SYJApi.getCashToCard(stringCallbackT, MyApplication.get("token", ""), id, binding.etBankName.getText().toString());
                break;
        }

    }

    /**
     * Reply to the withdrawal request. Code "1" confirms and closes, code "-1" shows the message,
     * and any other code does nothing. A failed request says that the result is unknown.
     */
    public StringCallback stringCallbackT = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Re-enabled before the activity check so the button is usable again whether or not
            // the fragment is still attached.
            binding.tvApply.setEnabled(true);
            if (getActivity() == null) {
                return;
            }
            Toast.makeText(getActivity(), "网络异常，提现结果未知，请查看提现记录", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            binding.tvApply.setEnabled(true);
            // Toast and finish need an attached activity, so a reply that arrives after detaching
            // only resets the button.
            if (getActivity() == null) {
                return;
            }
            try {
                JSONObject json = new JSONObject(response);
                Object responses = json.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (js.getString("code").equals("1")) {
                    Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                    // AdministrationFragment's onBankEvent finishes its activity when it sees this
                    // event with true, so both screens close.
                    Bus.get().post(new BankEvent(true));
                    getActivity().finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Parse failures are only printed; the button is already enabled again.
                e.printStackTrace();
            }
        }
    };


}
