/*
 * Shows the "about" text. initData sets the title, wires the back button and calls
 * SYJApi.getAbout. The callback decodes the Base64-wrapped JSON reply: code "1" puts data.content
 * into tvContent, and code "-1" shows the server's message.
 */
package qd.eiboran.com.mqtt.fragment.my.setUp;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentAboutBinding;

public class AboutFragment extends BaseFragment {
    private FragmentAboutBinding binding;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("关于我们");

        // The request is sent each time the view is created, and its reply arrives asynchronously
        // in stringCallback.
        SYJApi.getAbout(stringCallback);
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

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The reply can arrive after the fragment has been detached, when getActivity()
            // returns null, so the toast is shown only while an activity exists.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                // The outer "response" field is Base64 text, and its decoded bytes are the inner
                // JSON that carries "code", "message" and "data".
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));

                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    binding.tvContent.setText(object.getString("content"));
                } else if (js.getString("code").equals("-1")) {

                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

}
