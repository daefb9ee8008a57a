/*
 * Shows the details of one market news item. initData reads the "id" argument and requests that
 * item with the stored token. The callback decodes the Base64 "response" field into JSON, renders
 * the "content" HTML into a text view and hands the other fields to the layout as a
 * MarketDynamics. The return icon finishes the host activity.
 */
package qd.eiboran.com.mqtt.fragment.page.marketDynamics;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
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
import qd.eiboran.com.mqtt.bean.MarketDynamics;
import qd.eiboran.com.mqtt.databinding.DetailsRelevantFragmentBinding;

public class FragmentDetailsRelevanl extends BaseFragment {
    private DetailsRelevantFragmentBinding binding;
    private MarketDynamics marketDynamics;
    private MarketDynamics.Builder builder = new MarketDynamics.Builder();
    private String id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are inflated before initData runs, because initData reads and wires them through
        // binding.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.details_relevant_fragment, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("市场动态");
        // getArguments() returns null when no arguments were set, so the caller must supply a
        // bundle containing "id".
        id=getArguments().getString("id");
        // A fresh request is made each time the view is created.
        SYJApi.getNewsView(stringCallback, MyApplication.get("token", ""),id);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_return:
                getActivity().finish();
                break;
        }

    }
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
            // This guard on the toast is needed because the reply may arrive after the fragment
            // has left its activity.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("dfj", new String(bytes));
                if (js.getString("code").equals("1")) {
                    JSONObject data = js.getJSONObject("data");
                    // Html.fromHtml turns the markup into styled text; the content is set on the
                    // view directly rather than through the bound model.
                    binding.tvContent.setText(Html.fromHtml(data.getString("content")));
                    marketDynamics = builder
                            .id(data.getString("id"))
                            .title(data.getString("title"))
                            .viewnum(data.getString("viewnum"))
                            .source(data.getString("source"))
                            .createtime(data.getString("createtime"))
                            .build();
                    // Passes the built model to the layout's data-binding variable, which updates
                    // the bound views.
                    binding.setMarketDynamics(marketDynamics);

                } else if (js.getString("code").equals("-1")) {
                    // Code "-1" shows the server's message; any other non-success code is ignored.
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
