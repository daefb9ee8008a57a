/*
 * Fragment behind the login screen. It checks that the account and password fields are filled,
 * sends the name and an MD5 hash of the password through SYJApi, and handles the reply in the
 * shared stringCallback. On code "1" the user id and token are saved in MyApplication, a push
 * alias built from the id is registered, and the host activity is replaced by the logistics-route
 * editor or ForeActivity. On creation it removes the push alias for the previously stored id, and
 * when MyApplication.iftui is 10 it warns that the account is logged in on another device. Other
 * buttons open registration, password recovery, or ShareSDK authorization for WeChat, QQ and Sina
 * Weibo.
 */
package qd.eiboran.com.mqtt.fragment.register;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.ModifyLogisticalActivity;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentLoginTypeBinding;
import qd.eiboran.com.mqtt.util.CommomDialog;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.MyMD5;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.RegisterDialog;

/**
 * Registers itself as click listener for its views, so every button goes through onClick below,
 * which also calls the BaseFragment version.
 */
public class LoginType extends BaseFragment {

    private FragmentLoginTypeBinding binding;
    /**
     * Recreated for each empty-field warning; the field holds the latest dialog so its OK button
     * dismisses that one.
     */
    private RegisterDialog registerDialog;
    private TextView tv_content;

    private ImageView iv_return;
    private TextView tv_user_name;
    /**
     * Loaded from the "aliasid" setting in initData, or empty when none is stored; delAlias hashes
     * it to find the alias to remove.
     */
    private String userid = "";
    /**
     * Assigned in initData before delAlias runs; both delAlias and addAlias dereference it.
     */
    private PushAgent mPushAgent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated first because initData reaches every view through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_type, container, false);
        initData();
        // A value of 10 shows a one-time warning; both flags are reset to 0 right after, so a
        // later creation repeats it only if iftui is set to 10 again.
        if (MyApplication.iftui == 10) {
            new CommomDialog(getActivity(), R.style.dialog, "您的账号已在另一设备登陆！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {

                        dialog.dismiss();
                    }

                }
            }).setTitle("提示").show();
            MyApplication.iflogin = 0;
            MyApplication.iftui = 0;
        }

        return binding.getRoot();
    }


    @Override
    public void initData() {
        super.initData();

        userid = MyApplication.get("aliasid", "");
        mPushAgent = PushAgent.getInstance(getActivity());
        mPushAgent.onAppStart();

        binding.tvXin.setOnClickListener(this);
        binding.tvWang.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);

        tv_user_name = binding.icon.findViewById(R.id.tv_user_name);
        iv_return = binding.icon.findViewById(R.id.iv_return);

        // On this screen the shared title bar has no back arrow and reads "登录" (Login).
        iv_return.setVisibility(View.GONE);
        tv_user_name.setText("登录");
        delAlias();
        binding.imageviewWechat.setOnClickListener(this);
        binding.imageviewQq.setOnClickListener(this);
        binding.imageviewSina.setOnClickListener(this);
    }

    private void delAlias() {

        // The alias is the MD5 of the stored id under type "123", built the same way as in
        // addAlias, so this removes the alias a previous login added.
        String uu = MyMD5.md5Str(userid);
        mPushAgent.deleteAlias(uu, "123", new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean isSuccess, String s) {
                // Only success is logged; a failed deletion is ignored.
                if (Boolean.TRUE.equals(isSuccess)) {
                    Log.i("hnhnhn", "Delete alias was set successfully.");

                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_login:
                // The account is checked first, so with both fields empty only the "account cannot
                // be empty" dialog appears; the password is sent as its MD5 hash, not as typed.
                if (!binding.etName.getText().toString().equals("")) {
                    if (!binding.etPassword.getText().toString().equals("")) {
                        SYJApi.getLogin(stringCallback, binding.etName.getText().toString(), MyMD5.md5Str(binding.etPassword.getText().toString()));
                    } else {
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
                    tv_content.setText("账号不能为空");
                    registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            registerDialog.dismiss();
                        }
                    });
                }

                break;
            case R.id.tv_xin:
                UIHelper.showRegisterType(getContext());
                break;
            case R.id.tv_wang:
                UIHelper.showBackPassword(getContext());
                break;
            case R.id.imageview_wechat:
                loginByThirdPart("Wechat");
                break;
            case R.id.imageview_qq:
                loginByThirdPart("QQ");
                break;
            case R.id.imageview_sina:
                loginByThirdPart("SinaWeibo");
                break;
        }

    }

    /**
     * Looks up the ShareSDK platform by its name string, attaches a listener, then requests
     * authorization followed by the user profile.
     */
    private void loginByThirdPart(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // A completed authorization is only logged here; it sends nothing to SYJApi and
                // opens no screen.
                Log.i("", "onComplete: ");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(getActivity(), "授权失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(getActivity(), "授权取消", Toast.LENGTH_SHORT).show();
            }
        });

        platform.authorize();
        platform.showUser(null);
    }

    /**
     * Public and passed to SYJApi.getLogin; it reads getActivity at reply time, which can be null
     * once the fragment has left its activity.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(MyApplication.context(), "登录失败，请检查网络", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            // Set on any reply before parsing, so it changes even when the reply fails or is
            // malformed.
            MyApplication.iftui = 2;
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                // the "response" field carries a Base64-encoded JSON object
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                final JSONObject js = new JSONObject(new String(m));
                Log.i("register", new String(m));
                // Code "1" means success and "-1" shows the server's message; any other code does
                // nothing.
                if (js.getString("code").equals("1")) {
                    FileUtils.putString("javp", "1", MyApplication.context());
                    JSONObject object = js.getJSONObject("data");


                    // The same id is saved as both userid and aliasid, so the next creation of
                    // this fragment deletes the alias added here.
                    MyApplication.set("userid", object.getString("id"));
                    MyApplication.set("aliasid", object.getString("id"));
                    addAlias(object.getString("id"));
                    MyApplication.set("token", object.getString("token"));
                    MyApplication.set("logintoken", object.getString("token"));

                    // Only a value of 1 is moved to 2; other values are left as they are.
                    if (MyApplication.friendjvp == 1) {
                        MyApplication.friendjvp = 2;
                    }

                    // Credentials and alias are saved before this check, so a reply arriving after
                    // detach still stores the login but skips the toast and navigation.
                    if (getActivity() == null) {
                        return;
                    }

                    Toast.makeText(LoginType.this.getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
                    // "luxian" equal to "1" opens ModifyLogisticalActivity with the user id in the
                    // "id" extra and sets iswuliu to 1; any other value opens ForeActivity with
                    // iswuliu 0.
                    if ("1".equals(object.getString("luxian"))) {
                        Toast.makeText(getActivity(), "请发布物流路线", Toast.LENGTH_SHORT).show();
                        MyApplication.iswuliu = 1;
                        Intent intent2 = new Intent(getActivity(), ModifyLogisticalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", object.getString("id"));
                        intent2.putExtras(bundle);
                        startActivity(intent2);
                    } else {
                        MyApplication.iswuliu = 0;
                        Intent intent = new Intent(getActivity(), ForeActivity.class);
                        startActivity(intent);
                    }

                    // Finishing the host activity after either start keeps the login screen off
                    // the back stack.
                    getActivity().finish();

                } else if (js.getString("code").equals("-1") && getActivity() != null) {
                    Toast.makeText(LoginType.this.getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Registers the MD5 of the given id under type "123", the same form delAlias removes on the
     * next creation; the result is only logged.
     */
    private void addAlias(String tel) {
        String aa = MyMD5.md5Str(tel);
        mPushAgent.addAlias(aa, "123", new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i("", "isSuccess:" + isSuccess + "," + message);
                if (isSuccess == true) {
                    Log.i("hmmhmhmhm", "alias was set successfully.");
                }
            }
        });

    }
}
