/*
 * Password-recovery screen where the user enters a phone number, an SMS code and a new password.
 * The send button requests a code through SYJApi.sendSms with "2" and the phone number; on success
 * it locks itself for a 60-second countdown. The confirm button checks the three fields in order
 * and, once all are filled, submits the phone, the code and an MD5 of the new password through
 * SYJApi.getForget. Both server replies are JSON whose "response" string is Base64 text that
 * decodes to a second JSON object, and a "code" of "1" means success there.
 */
package qd.eiboran.com.mqtt.fragment.register;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentBackPasswordBinding;
import qd.eiboran.com.mqtt.util.MyMD5;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.RegisterDialog;

/**
 * 找回密码
 */
public class BackPassword extends BaseFragment {
    private FragmentBackPasswordBinding backPasswordBinding;

    private ImageView iv_return;
    private TextView tv_user_name;
    private TextView tv_content;
    /**
     * A single field is reused for whichever validation message is showing, and each OK listener
     * dismisses the instance stored in it.
     */
    private RegisterDialog registerDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        backPasswordBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_back_password, container, false);
        initData();
        return backPasswordBinding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // The title and back arrow live inside the included header layout "icon", so they are
        // found through it rather than through direct binding fields.
        tv_user_name = backPasswordBinding.icon.findViewById(R.id.tv_user_name);
        iv_return = backPasswordBinding.icon.findViewById(R.id.iv_return);
        tv_user_name.setText("找回密码");
        iv_return.setOnClickListener(this);
        backPasswordBinding.tvQD.setOnClickListener(this);
        backPasswordBinding.tvSend.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_q_d:
                // The checks run phone, then code, then password, and only the first empty field
                // is reported. For example, a blank phone and a blank password show only the phone
                // message.
                if (!backPasswordBinding.etNumber.getText().toString().equals("")) {
                    if (!backPasswordBinding.etMessage.getText().toString().equals("")) {
                        if (!backPasswordBinding.etPassword.getText().toString().equals("")) {
                            // Only the MD5 string of the new password is passed to the API; the
                            // reply is handled by stringCallback below.
                            SYJApi.getForget(stringCallback, backPasswordBinding.etNumber.getText().toString(), backPasswordBinding.etMessage.getText().toString(), MyMD5.md5Str(backPasswordBinding.etPassword.getText().toString()));
                        } else {
                            // The dialog is shown first, and then its message text and OK button
                            // are filled in.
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
                        }
                    } else {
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
                    }
                } else {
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
                }
                break;
            case R.id.tv_send:

                String phone = backPasswordBinding.etNumber.getText().toString();
                // TextUtils.isEmpty treats both null and "" as empty.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The progress dialog is closed in both onError and onResponse, so it does not
                    // stay up after the request finishes.
                    LoadingDialog.showProgressDialog(getContext(), "短信发送中");
                    SYJApi.sendSms(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // getContext() can be null if the fragment has been detached before
                            // the callback runs, so the toast is skipped in that case.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "短信发送失败", Toast.LENGTH_SHORT).show();
                            }
                            LoadingDialog.dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LoadingDialog.dismissProgressDialog();
                            try {
                                // The reply is unwrapped in two steps: the outer JSON "response"
                                // string is Base64-decoded, and the resulting text is parsed as
                                // JSON holding "code".
                                String responses = new JSONObject(response).getString("response");
                                byte[] m = Base64.decode(responses, Base64.DEFAULT);
                                JSONObject js = new JSONObject(new String(m));
                                if (js.getString("code").equals("1")) {
                                    // The button is disabled for the countdown to block repeat
                                    // requests and is re-enabled only in onFinish.
                                    backPasswordBinding.tvSend.setEnabled(false);
                                    // 60000 ms total with a tick every 1000 ms means the label
                                    // counts down in whole seconds, from roughly 59 (by integer
                                    // division) to 0, before being reset.
                                    new CountDownTimer(60000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            backPasswordBinding.tvSend.setText((millisUntilFinished / 1000) + "秒后重发");
                                        }

                                        @Override
                                        public void onFinish() {
                                            backPasswordBinding.tvSend.setText("获取验证码");
                                            backPasswordBinding.tvSend.setEnabled(true);
                                        }
                                    }.start();

                                } else if (getContext() != null) {
                                    Toast.makeText(getContext(), "短信发送失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, "2", phone);
                }
                break;
        }
    }

    /**
     * Public callback for the getForget request; it uses the same Base64-wrapped JSON reply format
     * as the SMS request.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "密码修改失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("register", new String(m));
                if (js.getString("code").equals("1")) {
                    // On success the activity is finished and the toast is then raised with that
                    // same activity as its context.
                    getActivity().finish();
                    Toast.makeText(getActivity(), "密码修改成功", Toast.LENGTH_SHORT).show();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
