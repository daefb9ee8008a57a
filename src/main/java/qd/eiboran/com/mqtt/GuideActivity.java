/*
 * Shows a four-page image ViewPager introduction; the start button is shown only on the last page.
 * Tapping it writes "isfer" false to the "is" preferences and requests a guest login through
 * SYJApi. The reply's "response" string is Base64 of an inner JSON object. When that object's code
 * is "1", its userid and token are saved through MyApplication.set, ForeActivity is opened and
 * this screen finishes. On a network error, "isfer" is set back to true and a toast is shown.
 */
package qd.eiboran.com.mqtt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.adapter.GuidePageAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.util.StatusBarUtils;

/**
 * 引导界面
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Its length also decides which page counts as last in onPageSelected.
     */
    private int[] imageIdArray;//图片资源的数组
    private List<View> viewList;//图片资源的集合
    private ViewGroup viewGroup;
    private ImageView ib_start;
    private ViewPager vp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds the content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.fullScreen(this);
        setContentView(R.layout.view_guide_activity);
        // initView runs first so ib_start exists before the pager listener can toggle it.
        initView();
        initData();
    }

    @Override
    public void initView() {
        ib_start = findViewById(R.id.ib_start);
        // Clicks go to this activity's onClick override, which also calls BaseActivity's handler.
        ib_start.setOnClickListener(this);
        viewGroup = findViewById(R.id.guide_ll_point);
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.i("", "onError: ");
            // commit writes synchronously, so the flag is stored before the toast appears.
            getSharedPreferences("is", MODE_PRIVATE).edit().putBoolean("isfer", true).commit();
            Toast.makeText(GuideActivity.this, "登录失败，请检查网络", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject object = new JSONObject(response);
                // The outer reply wraps the real result as a Base64 string under "response".
                Object responses = object.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js;

                js = new JSONObject(new String(m));

                // Any code other than "1" leaves the user on this screen with no message.
                if (js.getString("code").equals("1")) {
                    object = js.getJSONObject("data");
                    MyApplication.set("userid", object.getString("userid"));
                    MyApplication.set("token", object.getString("token"));
                    // The same token value is stored under both "token" and "logintoken".
                    MyApplication.set("logintoken", object.getString("token"));
                    Intent intent = new Intent(GuideActivity.this, ForeActivity.class);
                    startActivity(intent);
                    // Finishing removes the guide from the back stack, so Back from ForeActivity
                    // does not return here.
                    finish();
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
            case R.id.ib_start:
                // The "isfer" flag is written false with commit before the request; it is set back
                // to true if the login call fails.
                SharedPreferences shared = getSharedPreferences("is", MODE_PRIVATE);
                shared.getBoolean("isfer", true);
                SharedPreferences.Editor editor = shared.edit();
                editor.putBoolean("isfer", false);
                editor.commit();
                // The result arrives in stringCallback, which either moves on to ForeActivity or
                // restores the flag.
                SYJApi.getYouKeLogin(stringCallback);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        initViewPager();
    }

    private void initViewPager() {
        vp = findViewById(R.id.tv_name);
        //定义引导图片资源
        imageIdArray = new int[]{R.drawable.lb1, R.drawable.lb2, R.drawable.lb4, R.drawable.lb3};
        //定义一个ArrayList来存放ImageView
        viewList = new ArrayList<View>();

        // 定义一组布局参数,设置ImageView对象布局
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // Builds one full-size ImageView per drawable, with the image set as its background, in
        // array order.
        int len = imageIdArray.length;
        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(imageIdArray[i]);
            viewList.add(imageView);
        }
        vp.setAdapter(new GuidePageAdapter(viewList));
        // Registers this activity so that onPageSelected can show or hide the start button.
        vp.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        //判断是否滑动到了最后一页，若是，则显示开始体验按钮
        if (position == imageIdArray.length - 1) {
            ib_start.setVisibility(View.VISIBLE);
        } else {
            ib_start.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
