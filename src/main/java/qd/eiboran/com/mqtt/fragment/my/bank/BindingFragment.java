/*
 * Collects the details for binding a bank card, checked with an SMS code. Tapping send asks the
 * server for a code for the entered phone number. On code "1" the send button is disabled and
 * counts down 60 seconds through countDownTimer, which onDestroyView cancels. Tapping confirm
 * submits the name, card number, bank name, phone, SMS code and ID number. On success it posts
 * AddCardEvent(true), which makes AdministrationFragment reload its list, and closes the activity;
 * the help icon opens a BindingDialog that its tv_name view dismisses.
 */
package qd.eiboran.com.mqtt.fragment.my.bank;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.AddCardEvent;
import qd.eiboran.com.mqtt.databinding.FragmentBindingBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.widget.BindingDialog;
import qd.eiboran.com.mqtt.widget.LoadingDialog;

public class BindingFragment extends BaseFragment {
    private FragmentBindingBinding binding;
    private TextView tv_name;
    private BindingDialog bindingDialog;
    /**
     * Holds the running SMS countdown so it can be stopped when the view goes away; null when none
     * is running.
     */
    private CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_binding, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so onTick and onFinish stop writing to binding views that no
        // longer exist.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("绑定银行卡");
        binding.tvSend.setOnClickListener(this);
        binding.tvQD.setOnClickListener(this);
        binding.ivTs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            // This id belongs to the view found inside BindingDialog in showBindingDialog; tapping
            // it closes the dialog.
            case R.id.tv_name:
                bindingDialog.dismiss();
                break;
            case R.id.tv_send:
                // Only emptiness is checked, so any non-empty phone text is sent as typed.
                if (TextUtils.isEmpty(binding.etPhoto.getText().toString())) {
                    Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress dialog is closed in both branches of stringCallback.
                LoadingDialog.showProgressDialog(getActivity(), "正在发送短信");

                SYJApi.getSendSms(stringCallback, MyApplication.get("token", ""), "3", binding.etPhoto.getText().toString());
                break;
            case R.id.tv_q_d:
                // No field is checked locally; all six texts go to the server, and its message is
                // shown when the code is not "1".
                LoadingDialog.showProgressDialog(getContext(), "正在绑定");
                SYJApi.getAddBankCard(stringCallbackY, MyApplication.get("token", ""), binding.etName.getText().toString(), binding.etBankKh.getText().toString(),
                        binding.etBankName.getText().toString(), binding.etPhoto.getText().toString(), binding.etYzm.getText().toString(),
                        binding.etSfz.getText().toString());
                break;
            case R.id.iv_ts:
                showBindingDialog();
                break;
        }
    }

    /**
     * Handles the reply to the SMS request.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "短信发送失败，请重试", Toast.LENGTH_SHORT).show();
            LoadingDialog.dismissProgressDialog();
        }

        @Override
        public void onResponse(String response, int id) {
            // Dismissed before parsing so the progress dialog closes even when the reply can't be
            // parsed.
            LoadingDialog.dismissProgressDialog();
            try {
                JSONObject json = new JSONObject(response);
                // Same envelope as the other replies: "response" holds Base64 text that decodes to
                // the JSON object with code and message.
                Object responses = json.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (js.getString("code").equals("1")) {
                    // Disabled so no second code can be requested until onFinish runs.
                    binding.tvSend.setEnabled(false);
                    // Runs 60000 ms in total with a tick every 1000 ms; the label uses integer
                    // division, so 42,300 ms left shows 42.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.tvSend.setText(millisUntilFinished / 1000 + "秒后重试");
                        }

                        @Override
                        public void onFinish() {
                            // Re-enables the button and restores its label once the 60 seconds
                            // pass.
                            binding.tvSend.setEnabled(true);
                            binding.tvSend.setText("获取验证码");
                        }
                    }.start();
                } else {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the reply to the bind request.
     */
    public StringCallback stringCallbackY = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "绑定失败，请重试", Toast.LENGTH_SHORT).show();
            LoadingDialog.dismissProgressDialog();
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            try {
                JSONObject json = new JSONObject(response);
                Object responses = json.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (js.getString("code").equals("1")) {
                    // AdministrationFragment's onAddCardEvent reloads the card list when it
                    // receives this event with true.
                    Bus.get().post(new AddCardEvent(true));
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A new dialog is created on each tap, and tv_name is reassigned to its view so the click in
     * onClick dismisses the latest dialog.
     */
    public void showBindingDialog() {
        bindingDialog = new BindingDialog(getContext());
        bindingDialog.show();
        tv_name = bindingDialog.findViewById(R.id.tv_name);
        tv_name.setOnClickListener(this);
    }

    //短信时间
    class TimeCount extends CountDownTimer {

        /**
         * A countdown that toggles setClickable rather than setEnabled, taking the total time and
         * the tick interval in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            binding.tvSend.setClickable(true);
            binding.tvSend.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Keeps the button unclickable on every tick; with the same integer division, 9,800 ms
            // left shows 9.
            binding.tvSend.setClickable(false);
            binding.tvSend.setText(millisUntilFinished / 1000 + "秒重发");
        }
    }
}
