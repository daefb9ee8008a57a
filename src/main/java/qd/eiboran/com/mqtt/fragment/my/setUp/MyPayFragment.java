/*
 * Changes the payment password using two six-digit CodeView rows fed by one shared KeyboardView.
 * The keyboard starts attached to the first row, moves to the second once the first is complete,
 * and can be pointed back at either row by tapping it. The submit text checks that both rows hold
 * exactly six digits, then sends the session token and both codes to the change-pay-password call.
 * The reply is Base64-wrapped JSON decoded the same way as on the login-password screen. A
 * separate link opens ForgetPwdActivity and closes this screen.
 */
package qd.eiboran.com.mqtt.fragment.my.setUp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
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

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.my.ForgetPwdActivity;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.widget.codeView.CodeView;
import qd.eiboran.com.mqtt.widget.codeView.KeyboardView;

/**
 * 我的--支付密码
 */

public class MyPayFragment extends BaseFragment {

    /**
     * Inflated without a parent, and every findViewById lookup in initData goes through it.
     */
    private View view;
    private ImageView iv_return;
    private TextView tv_pay_password_song,forget_pwd_yan;
    private KeyboardView keyboardView;
    //第一行验证码输入组件
    private CodeView password_view2;
    //第二行验证码输入组件
    private CodeView password_view3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_pay_password, null);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        //返回按钮
        iv_return = view.findViewById(R.id.iv_return);
        iv_return.setOnClickListener(this);
        //支付密码
        tv_pay_password_song = view.findViewById(R.id.tv_pay_password_song);
        //键盘布局
        keyboardView = view.findViewById(R.id.password_input);
        //第一行密码输入框
        password_view2 = view.findViewById(R.id.password_view2);
        password_view2.setShowType(2);
        // Six cells per row, which matches the length checks done on submit.
        password_view2.setLength(6);
        // The keyboard targets the first row until that row completes or the user taps a row.
        keyboardView.setCodeView(password_view2);
        password_view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardView.setCodeView(password_view2);
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.show();
            }
        });
        password_view2.setListener(new CodeView.Listener() {
            //数据改变
            @Override
            public void onValueChanged(String value) {

            }

            //输入完成
            @Override
            public void onComplete(String value) {
                // password_view3 is assigned later in initData, but before any input can arrive,
                // so it is set by the time this fires.
                keyboardView.setCodeView(password_view3);
            }
        });

        //第二行密码输入框
        password_view3 = view.findViewById(R.id.password_view3);
        password_view3.setShowType(2);
        password_view3.setLength(6);
        password_view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardView.setCodeView(password_view3);
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.show();
            }
        });

        tv_pay_password_song.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row one is checked first, so at most one toast appears per tap.
                if(password_view2.getLength()!=6){
                    Toast.makeText(getActivity(),"第一行密码输入位数错误",Toast.LENGTH_LONG).show();
                                    }else if(password_view3.getLength()!=6 ){
                    Toast.makeText(getActivity(), "第二行密码输入位数错误", Toast.LENGTH_LONG).show();
                }else {
                    String code=  password_view2.getCode();
                    String code2=   password_view3.getCode();
                    // Both entries are sent as-is, and this code does not compare them with each
                    // other; the token defaults to an empty string.
                    SYJApi.getChangePayPwd(stringCallback, MyApplication.get("token",""),code,code2);
                }
            }
        });
        forget_pwd_yan= view.findViewById(R.id.forget_pwd_yan);
        forget_pwd_yan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getActivity(), ForgetPwdActivity.class);
                // The bundle is empty, so ForgetPwdActivity gets no extras from here.
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing means returning from ForgetPwdActivity does not land back on this
                // screen.
                getActivity().finish();
            }
        });
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;


        }
    }
    /**
     * 修改支付密码
     */

    public StringCallback stringCallback = new StringCallback() {
        // Handles the change-pay-password reply sent by the submit text.
        @Override
        public void onError(Call call, Exception e, int id) {
            // Guarded because a network error can arrive after the fragment is detached.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "网络错误，密码修改失败", Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onResponse(String response, int id) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");

                // The "response" value is Base64 text; its decoded bytes form the inner JSON with
                // "code" and "message".
                byte[] textbyte = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(textbyte));
                // Success shows a toast and closes the activity, a "-1" code shows the server's
                // message, and other codes do nothing.
                if (js.getString("code").equals("1")) {
                    Toast.makeText(getActivity(), "密码修改成功", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                // Malformed replies are only logged and the screen stays open.
                e.printStackTrace();
            }
        }
    };}
