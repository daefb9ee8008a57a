/*
 * A form screen for creating or editing a logistics route with a start place, an end place and a
 * route text. If the launching intent carries an "id", onCreate relabels the submit button and
 * fetches that record to prefill the fields. Submitting validates the three fields, then either
 * publishes a new record or modifies the existing one, depending on the id and on the shared
 * MyApplication.iswuliu flag. All three requests unwrap the same reply shape: an outer JSON whose
 * "response" string is Base64 text of an inner JSON whose "code" of "1" means success.
 */
package qd.eiboran.com.mqtt.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.LogisticalModel;
import qd.eiboran.com.mqtt.bean.event.LogisticalEvent;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.LoadingDialog;

public class ModifyLogisticalActivity extends BaseActivity {
    private EditText editTextStart,editTextEnd,editTextContent;
    private ImageButton imagebutton_back;
    /**
     * Starts empty and is overwritten with the "id" extra, which is null when the extra is absent;
     * TextUtils.isEmpty treats null and "" alike, so both mean create mode.
     */
    private String logisticalId = "";
    private TextView textViewSubmit;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this runs before
        // the layout is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The light-status-bar flag exists only from API 23, so only there can the bar be white
        // with dark icons; older devices get a different bar colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(ModifyLogisticalActivity.this, R.color.white);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(ModifyLogisticalActivity.this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_modify_logistical);
        imagebutton_back = findViewById(R.id.imagebutton_back);

        Intent intent = getIntent();
        logisticalId = intent.getStringExtra("id");

        textViewSubmit = findViewById(R.id.textview_logistical_submit);

        editTextStart = findViewById(R.id.edittext_modify_logistical_start);
        editTextEnd = findViewById(R.id.edittext_modify_logistical_end);
        editTextContent = findViewById(R.id.edittext_modify_logistical_content);
        // When iswuliu is 0 the back button is shown; any other value hides it.
        if (MyApplication.iswuliu == 0) {
            imagebutton_back.setVisibility(View.VISIBLE);
        }else{
            imagebutton_back.setVisibility(View.GONE);

        }

        // The activity itself is the click listener for both views, and onClick dispatches on the
        // view id.
        findViewById(R.id.textview_logistical_submit).setOnClickListener(this);
        imagebutton_back.setOnClickListener(this);

        // A non-empty id switches to edit mode: the button text changes and the existing record is
        // loaded asynchronously into the fields.
        if (!TextUtils.isEmpty(logisticalId)) {
            textViewSubmit.setText("保存");
            getLogisticalDetail(logisticalId);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // A stored "home" value of "0" is cleared before the token request, so the request runs
        // once per such value and not on every resume.
        if ("0".equals(FileUtils.getString("home",MyApplication.context()))){
            FileUtils.putString("home","",MyApplication.context());
            YzToken yzToken = new YzToken();
            yzToken.getToken(this);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebutton_back:
                onBackPressed();
                break;
            case R.id.textview_logistical_submit:
                // Fields are checked in order start, end, route; the break inside each check
                // leaves the switch, so only the first empty field gets a toast and nothing is
                // sent.
                String start = editTextStart.getText().toString();
                if (TextUtils.isEmpty(start)) {
                    Toast.makeText(this, "始发地不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                String end = editTextEnd.getText().toString();
                if (TextUtils.isEmpty(end)) {
                    Toast.makeText(this, "终点不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                String content = editTextContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "途径地不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // With no id this always publishes a new record; with an id it still publishes
                // while iswuliu is 1, and modifies the record only otherwise.
                if (TextUtils.isEmpty(logisticalId)) {
                    publishLogistical(start, end, content);
                } else {
                    if (MyApplication.iswuliu == 1){
                        publishLogistical(start, end, content);
                    }else{
                        modifyLogistical(logisticalId, start, end, content);

                    }
                }
                break;
        }
    }

    private void setupLogistical(LogisticalModel logistical) {
        editTextStart.setText(logistical.getStartadd());
        editTextEnd.setText(logistical.getEndadd());
        editTextContent.setText(logistical.getAddarr());
    }

    /**
     * The progress dialog is dismissed on both error and response; a code other than "1" or a
     * JSONException leaves the fields empty without any toast.
     */
    private void getLogisticalDetail(String id) {
        LoadingDialog.showProgressDialog(this, "正在请求数据");
        SYJApi.getLogisticsDetail(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(ModifyLogisticalActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                LoadingDialog.dismissProgressDialog();
                try {
                    JSONObject object = new JSONObject(s);
                    String json = object.getString("response");
                    // The inner JSON is Base64 text inside the outer "response" field; it is
                    // decoded to bytes and then parsed again.
                    byte[] bytes = Base64.decode(json, Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // Gson maps the "data" object onto LogisticalModel, whose start, end and
                        // route getters then fill the three fields in setupLogistical.
                        LogisticalModel logisticalModel = new Gson().fromJson(dataObject.toString(), LogisticalModel.class);
                        setupLogistical(logisticalModel);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, id);
    }

    /**
     * On code "1" it posts a LogisticalEvent and closes the screen; on another code it toasts the
     * server's "message"; a JSONException gives the generic failure toast.
     */
    private void modifyLogistical(String id, String startAdd, String endAdd, String addArr) {
        LoadingDialog.showProgressDialog(this, "正在保存信息");
        SYJApi.modifyLogistics(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(ModifyLogisticalActivity.this, "保存信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                LoadingDialog.dismissProgressDialog();
                try {
                    JSONObject object = new JSONObject(s);
                    String json = object.getString("response");
                    byte[] bytes = Base64.decode(json, Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        // The event is posted before onBackPressed, so subscribers are notified
                        // before this screen closes.
                        Bus.get().post(new LogisticalEvent(true));
                        onBackPressed();
                    } else {
                        Toast.makeText(ModifyLogisticalActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ModifyLogisticalActivity.this, "保存信息失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, id, startAdd, endAdd, addArr);
    }

    /**
     * It follows the same reply handling as modifyLogistical but sends no id, so the server
     * receives a new record.
     */
    private void publishLogistical(String startAdd, String endAdd, String addArr) {
        LoadingDialog.showProgressDialog(this, "正在发布信息");
        SYJApi.addLogistics(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LoadingDialog.dismissProgressDialog();
                Toast.makeText(ModifyLogisticalActivity.this, "发布信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                LoadingDialog.dismissProgressDialog();
                try {
                    JSONObject object = new JSONObject(s);
                    String json = object.getString("response");
                    byte[] bytes = Base64.decode(json, Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        Bus.get().post(new LogisticalEvent(true));
                        // When iswuliu is 1, a successful publish resets the flag to 0 and opens
                        // ForeActivity, so later visits to this screen show the back button and
                        // modify rather than publish.
                        if (MyApplication.iswuliu == 1){
                            MyApplication.iswuliu = 0;
                            Intent intent = new Intent(ModifyLogisticalActivity.this,ForeActivity.class);
                            startActivity(intent);

                        }
                        // Runs whatever the flag, so this screen closes after every successful
                        // publish, including when ForeActivity was just started.
                        onBackPressed();
                    } else {
                        Toast.makeText(ModifyLogisticalActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ModifyLogisticalActivity.this, "发布信息失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, startAdd, endAdd, addArr);
    }
}
