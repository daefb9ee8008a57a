/*
 * Account-management screen that routes to the login-password and payment-password pages. On
 * creation it asks the server whether a payment password is set and caches the answer in isAuth:
 * -1 for unknown or failed, 0 for set, 1 for not set, and it also updates a status label. Tapping
 * the payment row acts on that state: -1 repeats the query, 0 opens the payment-password page, and
 * 1 shows a CertificationPopupWindow whose confirm button opens the certification activity.
 */
package qd.eiboran.com.mqtt.fragment.my.setUp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.CertificationPopupWindow;

/**
 * 账户管理页面
 */
public class MyZhangHuFragment extends BaseFragment {
    private View view;
    private ImageView iv_return;
    private TextView tv_is_real_name;
    private RelativeLayout rl_modify, rl_pay;
    private CertificationPopupWindow certificationPopupWindow1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_zhang_hu, null);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        iv_return = view.findViewById(R.id.iv_return);
        iv_return.setOnClickListener(this);
        rl_modify = view.findViewById(R.id.rl_modify);
        rl_modify.setOnClickListener(this);
        rl_pay = view.findViewById(R.id.rl_pay);
        rl_pay.setOnClickListener(this);
        tv_is_real_name = view.findViewById(R.id.tv_is_real_name);
        // The query starts as soon as the listeners are wired, so a tap that comes before the
        // reply still sees isAuth as -1.
        SYJApi.getIsSetPaypwd(stringCallbackIssetPwd, MyApplication.get("token", ""));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.rl_modify:
                UIHelper.showModifyPassword(getContext());
                break;
            case R.id.rl_pay:
                // With no answer yet, the tap only re-sends the query and opens nothing.
                if (isAuth == -1) {
                    SYJApi.getIsSetPaypwd(stringCallbackIssetPwd, MyApplication.get("token", ""));
                } else if (isAuth == 0) {
                    UIHelper.showPayPassword(getContext());
                } else {
                    // A new popup is built on every tap and anchored to the label, shown at the
                    // bottom centre.
                    certificationPopupWindow1 = new CertificationPopupWindow(getActivity(), 1, itemsOnClick);
                    certificationPopupWindow1.showAtLocation(tv_is_real_name, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }

    /**
     * 查询支付密码
     */
    public StringCallback stringCallbackIssetPwd = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Resetting to -1 makes the next tap on the payment row query again.
            isAuth = -1;
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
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
                Log.i("dfj", new String(textbyte));
                if (js.getString("code").equals("1")) {
                    // An "ispaypwd" of "1" maps to state 0 and the 已认证 label; any other value maps
                    // to state 1.
                    if (js.getJSONObject("data").getString("ispaypwd").equals("1")) {
                        isAuth = 0;
                        tv_is_real_name.setText("已认证");
                    } else {
                        isAuth = 1;
                        tv_is_real_name.setText("未认证");
                    }

                } else if (js.getString("code").equals("-1")) {
                    // On a "-1" code isAuth keeps its previous value and only the server message
                    // is shown.
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Starts at -1; the callback above only writes it when a reply arrives, so declaring it after
     * the callback has no effect.
     */
    private int isAuth = -1;

    /**
     * The type argument is ignored; confirming always opens the certification activity.
     */
    private CertificationPopupWindow.onclickSelect itemsOnClick = new CertificationPopupWindow.onclickSelect() {
        @Override
        public void ok(int type) {
            UIHelper.showCertificationActivity(getActivity());
        }
    };

}
