/*
 * Shows a shop's introduction text and picture, together with the owner's name, certification and
 * avatar, for the user id passed in the userId argument. initData sends two independent requests:
 * getShopCont, answered by stringCallback, and getShopUserInfo, answered by stringCallback1. Each
 * decodes the same Base64 envelope and writes only its own views, so the two can complete in
 * either order.
 */
package qd.eiboran.com.mqtt.fragment.my.shop;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentShopIntroductionBinding;

public class ShopIntroductionFragment extends BaseFragment {
    private FragmentShopIntroductionBinding binding;

    /**
     * Replaced in initData by the userId argument and sent with both requests.
     */
    private String userId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_introduction, container, false);
        // Runs after the inflate, because initData uses binding.
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("店铺介绍");
        // Needs an arguments bundle. A missing key gives null, which is then sent as the user id.
        userId = getArguments().getString("userId");

        SYJApi.getShopCont(stringCallback, MyApplication.get("token", ""), userId);
        SYJApi.getShopUserInfo(stringCallback1, MyApplication.get("token", ""), userId);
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
     * Fills the introduction text and picture from the getShopCont response.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                // The outer JSON holds the payload as Base64 text under "response". It is decoded
                // into the inner JSON that has code, data and message.
                String responses = (String) jsonObject.get("response");
                byte[] decoded = Base64.decode(responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("log",new String(decoded));

                // Code "1" fills the views and "-1" shows the server message. Any other code
                // changes nothing.
                if (js.getString("code").equals("1")){
                    JSONObject object = js.getJSONObject("data");

                    binding.tvContent.setText(object.getString("content"));
                    // The image loads only when its value is longer than two characters and a
                    // context is attached. Otherwise the b_j drawable is shown.
                    if (object.getString("img").length() > 2 && getContext() != null) {
                        Glide.with(getContext()).load(object.getString("img")).into(binding.ivImg);
                    }else{
                        binding.ivImg.setImageResource(R.drawable.b_j);
                    }

                }else if (js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Fills the owner's name, certification and avatar from the shop info response.
     */
    public StringCallback stringCallback1 = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                String responses = (String) jsonObject.get("response");
                byte[] decoded = Base64.decode(responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("log",new String(decoded));

                if (js.getString("code").equals("1")){
                    JSONObject object = js.getJSONObject("data");

                    // Name and certification go to separate views here, where ShopFragment joins
                    // them as "name (certification)".
                    binding.tvName.setText(object.getString("username"));
                    binding.tvAuthCn.setText(object.getString("auth_cn"));
                    // Uses the same rule as the picture above: a value of two characters or fewer,
                    // or no context, gives the b_j drawable.
                    if (object.getString("userphoto").length() > 2 && getContext() != null) {
                        Glide.with(getContext()).load(object.getString("userphoto")).into(binding.ivHand);
                    }else{
                        binding.ivHand.setImageResource(R.drawable.b_j);
                    }

                }else if (js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

}
