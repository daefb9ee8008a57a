/*
 * Lets a user reset their login password with an SMS code. The send button requests a code for the
 * typed phone number and, on success, locks itself behind a 60-second countdown. The confirm
 * button checks phone, code and new password in that order, then submits the phone, the code and
 * an MD5 digest of the password. Both server replies are JSON whose "response" field holds Base64
 * text that decodes to a second JSON object, and only a "code" of "1" counts as success. The
 * countdown is kept in a field so onDestroyView can cancel it before the binding's views go away.
 */
package qd.eiboran.com.mqtt.fragment.my.setUp;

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
import qd.eiboran.com.mqtt.databinding.FragmentModifyPasswordBinding;
import qd.eiboran.com.mqtt.util.MyMD5;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.RegisterDialog;

public class ModifyPassword extends BaseFragment {
    private FragmentModifyPasswordBinding modifyPasswordBinding;
    private RegisterDialog registerDialog;
    private TextView tv_content;
    /**
     * Assigned only after a successful SMS reply and cleared in onDestroyView, so null means no
     * countdown is running.
     */
    private CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        modifyPasswordBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_modify_password, container, false);
        // Must run after the inflate, since initData wires listeners onto views held by the
        // binding.
        initData();
        return modifyPasswordBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops later onTick and onFinish calls from writing to tvSend after the view
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        super.initData();
        // All three views share this fragment's onClick, which dispatches on the view id.
        modifyPasswordBinding.ivReturn.setOnClickListener(this);
        modifyPasswordBinding.tvSend.setOnClickListener(this);
        modifyPasswordBinding.tvQD.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_send:
                final String phone = modifyPasswordBinding.etNumber.getText().toString();
                // Only emptiness is checked here, so any non-empty text is sent to the server as
                // typed.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The progress dialog is dismissed in both onError and onResponse, and
                    // onResponse does it before parsing, so a JSON error still closes it.
                    LoadingDialog.showProgressDialog(getContext(), "短信发送中");
                    SYJApi.sendSms(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(getContext(), "短信发送失败", Toast.LENGTH_SHORT).show();
                            LoadingDialog.dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LoadingDialog.dismissProgressDialog();
                            try {
                                JSONObject js = new JSONObject(response);
                                // The outer "response" value is Base64 text, and decoding it and
                                // wrapping the bytes in a String gives the inner JSON object.
                                byte[] decode = Base64.decode(js.getString("response"), Base64.DEFAULT);
                                JSONObject js_1 = new JSONObject(new String(decode));
                                // Any code other than "1" falls through to the failure toast, and
                                // the button stays enabled.
                                if (js_1.getString("code").equals("1")) {
                                    // Disabling the button blocks a second request while the
                                    // countdown runs, and onFinish re-enables it.
                                    modifyPasswordBinding.tvSend.setEnabled(false);
                                    // 60000 ms counted in 1000 ms ticks, so with 42,500 ms left
                                    // the integer division shows 42 before the suffix.
                                    countDownTimer = new CountDownTimer(60000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            modifyPasswordBinding.tvSend.setText(millisUntilFinished / 1000 + "秒后重发");
                                        }

                                        @Override
                                        public void onFinish() {
                                            modifyPasswordBinding.tvSend.setText("获取验证码");
                                            modifyPasswordBinding.tvSend.setEnabled(true);
                                        }
                                    }.start();

                                } else {
                                    Toast.makeText(getContext(),"短信发送失败", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, "2", phone);
                }
                break;
            case R.id.tv_q_d:
                // Fields are checked in order (phone, code, password), so only the first empty one
                // is reported.
                if(modifyPasswordBinding.etNumber.getText().toString().equals("")){
                    // Each failed check builds a new RegisterDialog and overwrites registerDialog,
                    // which its own OK button then dismisses.
                    registerDialog = new RegisterDialog(getActivity());
                    registerDialog.show();
                    tv_content = registerDialog.findViewById(R.id.tv_content);
                    tv_content.setText("手机号不能为空");
                    registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            registerDialog.dismiss();
                        }
                    });
                }else if(modifyPasswordBinding.etMessage.getText().toString().equals("")){
                    registerDialog = new RegisterDialog(getActivity());
                    registerDialog.show();
                    tv_content = registerDialog.findViewById(R.id.tv_content);
                    tv_content.setText("验证码不能为空");
                    registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            registerDialog.dismiss();
                        }
                    });
                }else if(modifyPasswordBinding.etPassword.getText().toString().equals("")){
                    registerDialog = new RegisterDialog(getActivity());
                    registerDialog.show();
                    tv_content = registerDialog.findViewById(R.id.tv_content);
                    tv_content.setText("密码不能为空");
                    registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            registerDialog.dismiss();
                        }
                    });
                }else {
                    // Only the password is hashed with MyMD5; the phone and code are sent as
                    // typed, and the reply goes to stringCallback.
                    SYJApi.getForget(stringCallback, modifyPasswordBinding.etNumber.getText().toString(), modifyPasswordBinding.etMessage.getText().toString(), MyMD5.md5Str(modifyPasswordBinding.etPassword.getText().toString()));
                }
                break;
        }
    }
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The reply can arrive after the fragment is detached, when getActivity is null.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "密码修改失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");

                byte[] textbyte = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(textbyte));

                Log.i("register", new String(textbyte));
                // On success MyApplication.iftui is reset to 0 before the toast and finish.
                if (js.getString("code").equals("1")) {
                    MyApplication.iftui=0;
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "密码修改成功", Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
