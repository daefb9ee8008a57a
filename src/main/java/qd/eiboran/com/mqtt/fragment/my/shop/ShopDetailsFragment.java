/*
 * Shows one shop item's details and comments and a quantity selector, then passes the item id and
 * quantity to the order screen. initData reads shopName, id, userId and userName from the
 * arguments and sends the detail and comment requests. Both callbacks decode a Base64 "response"
 * string into JSON. The detail reply replaces userId and userName with the item owner and sets
 * maxNumber, which caps the plus button. The chat button and its container are hidden when the
 * owner is empty or equals the stored "userid"; this is checked once from the arguments and again
 * from the reply.
 */
package qd.eiboran.com.mqtt.fragment.my.shop;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.CommentAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.FragmentShopDetailsBinding;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.FullyLinearLayoutManager;

/**
 * 商店详情
 */

public class ShopDetailsFragment extends BaseFragment {
    private FragmentShopDetailsBinding binding;
    private String shopName;
    private String id;
    /**
     * Quantity to order, starting at 1. Each plus or minus tap re-reads it from tvShu, and the
     * submit button sends it as-is.
     */
    private int Shu = 1;

    private CommentAdapter commentAdapter;
    /**
     * One builder is shared by every comment in stringCallbackP; each comment sets id, content,
     * username, userphoto and createtime on it before build().
     */
    private My.Builder builder = new My.Builder();
    /**
     * The list handed to CommentAdapter. stringCallbackP appends to it and notifies the adapter;
     * nothing here clears it.
     */
    private List<My> list = new ArrayList<My>();
    private My my;
    /**
     * Stays 0 until the detail response has a non-empty "number". The plus button raises the
     * count only while it is below this value.
     */
    private int maxNumber = 0;


    /**
     * Starts from the arguments and is replaced by "uid" from the detail reply. The chat click
     * reads it at tap time, so the reply's value wins once it has arrived.
     */
    private String userId = "";
    private String userName = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_details, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments must be present. shopName is shown in the title only until the detail reply
        // replaces it with the item title.
        shopName = getArguments().getString("shopName");
        binding.titleBar.ivReturn.setOnClickListener(this);
        binding.titleBar.tvUserName.setText(shopName);
        binding.tvTj.setOnClickListener(this);
        id = getArguments().getString("id");
        binding.ivJia.setOnClickListener(this);
        binding.ivJian.setOnClickListener(this);
        userId = getArguments().getString("userId");
        userName = getArguments().getString("userName");

        SYJApi.getShopView(stringCallback, MyApplication.get("token", ""),id);
        SYJApi.getCommentList(stringCallbackP, MyApplication.get("token", ""), id, "");
        // The adapter is created in the same call that sends the requests, before any reply is
        // delivered, so commentAdapter is set when stringCallbackP notifies it.
        showCommentAdapter();

        String mid = MyApplication.get("userid", "");
        if (TextUtils.isEmpty(userId) || userId.equals(mid)) { //如果传过来的是需要自己，则不显示
            binding.relativelayout.setVisibility(View.GONE);
            binding.imagebuttonShopDetailsChat.setVisibility(View.GONE);
        }else {
            binding.relativelayout.setVisibility(View.VISIBLE);
            binding.imagebuttonShopDetailsChat.setVisibility(View.VISIBLE);
            binding.imagebuttonShopDetailsChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showChatInterfaceFragment(getActivity(), "", userId, userName);
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //返回键
            case R.id.iv_return:
                getActivity().finish();
                break;
            //加
            case R.id.iv_jia:
                // Only increments while the count is below maxNumber. Example: maxNumber 3 and
                // tvShu 2 gives 3, fades plus to 0.4 alpha and shows the pressed minus icon. While
                // maxNumber is 0, nothing changes.
                Shu = Integer.parseInt(binding.tvShu.getText().toString());
                if (Shu < maxNumber) {
                    Shu = Shu + 1;
                    binding.tvShu.setText(Shu + "");
                    if (Shu == maxNumber) {
                        binding.ivJia.setAlpha(.4f);
                    }
                    if (Shu > 1) {
                        binding.ivJian.setImageResource(R.mipmap.dp_btn_j_pre);
                    } else {
                        binding.ivJian.setImageResource(R.mipmap.dp_btn_j_nor);
                    }
                }
                break;
            //减
            case R.id.iv_jian:
                // Restores full plus opacity on every tap, even at 1. The count never drops below
                // 1; for example, going from 2 to 1 switches minus back to the normal icon.
                binding.ivJia.setAlpha(1.0f);
                Shu = Integer.parseInt(binding.tvShu.getText().toString());
                if (Shu == 1) {
                    binding.ivJian.setImageResource(R.mipmap.dp_btn_j_nor);
                } else {
                    Shu = Shu - 1;
                    binding.tvShu.setText(Shu + "");
                    if (Shu > 1) {
                        binding.ivJian.setImageResource(R.mipmap.dp_btn_j_pre);
                    } else {
                        binding.ivJian.setImageResource(R.mipmap.dp_btn_j_nor);
                    }
                }
                break;
            //提交
            case R.id.tv_tj:
                // Sends the Shu field, which is 1 if neither button has been tapped.
                UIHelper.showSubmitOrderFragment(getContext(), id, String.valueOf(Shu));
                break;
        }
    }

    /**
     * Loads the item details. Network errors are ignored, so the screen keeps its argument values
     * and maxNumber stays 0.
     */
    public StringCallback stringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            JSONObject json2 = null;
            try {
                json2 = new JSONObject(response);
                Object responses = json2.get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                json2 = new JSONObject(new String(bytes));
                Log.i("log", new String(bytes));
                if (json2.getString("code").equals("1")) {
                    JSONObject object = json2.getJSONObject("data");

                    // These replace the argument values, so the chat button below and its click
                    // use the owner reported by the server.
                    userId = object.getString("uid");
                    userName = object.getString("username");

                    binding.titleBar.tvUserName.setText(object.getString("title"));
                    String str = object.getString("number");
                    /**
                     * 处理聊天，
                     * 如果传过来的是需要自己，则不显示
                     **/
                    String mid = MyApplication.get("userid", "");
                    if (TextUtils.isEmpty(userId) || userId.equals(mid)) { //如果传过来的是需要自己，则不显示
                        binding.relativelayout.setVisibility(View.GONE);
                        binding.imagebuttonShopDetailsChat.setVisibility(View.GONE);
                    }else {
                        binding.relativelayout.setVisibility(View.VISIBLE);
                        binding.imagebuttonShopDetailsChat.setVisibility(View.VISIBLE);
                        binding.imagebuttonShopDetailsChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIHelper.showChatInterfaceFragment(getActivity(), "", userId, userName);
                            }
                        });
                    }


                    // An empty "number" keeps maxNumber at 0, which blocks the plus button
                    // entirely.
                    if (!TextUtils.isEmpty(str))
                        maxNumber = Integer.parseInt(str);
                    binding.tvPrice.setText("\u00A5" + object.getString("price"));
                    binding.tvTitle.setText(object.getString("title"));
                    binding.tvOrdernum.setText(object.getString("ordernum") + "人付款");
                    // "contstr" is rendered as HTML with a null base URL.
                    binding.tvContent.loadDataWithBaseURL(null, object.getString("contstr"), "text/html", "utf-8", null);
                } else if (json2.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), json2.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Loads the comment list. Each entry becomes a My built from its fields, with image URLs taken
     * from "imgs" and null entries skipped.
     */
    public StringCallback stringCallbackP = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            JSONObject json2 = null;
            try {
                json2 = new JSONObject(response);
                Object responses = json2.get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                json2 = new JSONObject(new String(bytes));
                Log.i("log", new String(bytes));
                if (json2.getString("code").equals("1")) {
                    JSONArray jsonArray = json2.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONArray Array = object.getJSONArray("imgs");
                        List<String> userphoto = new ArrayList<String>();
                        for (int j = 0; j < Array.length(); j++) {
                            if (!Array.isNull(j))
                                userphoto.add(Array.getString(j));
                        }
                        my = builder.id(object.getString("id"))
                                .content(object.getString("content"))
                                .username(object.getString("username"))
                                .userphoto(object.getString("userphoto"))
                                .createtime(object.getString("createtime"))
                                .build();
                        my.setImages(userphoto);
                        list.add(my);
                    }
                    // One notify runs after the whole loop. A JSONException partway through leaves
                    // the earlier entries in the list without a notify.
                    commentAdapter.notifyDataSetChanged();
                } else if (json2.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), json2.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Nested scrolling is turned off on the RecyclerView, and the adapter is bound to the shared
     * list so later appends appear after a notify.
     */
    private void showCommentAdapter() {
        FullyLinearLayoutManager linerLayoutManager = new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvItem.setLayoutManager(linerLayoutManager);
        binding.rvItem.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(getActivity(), list, BR.My);
        binding.rvItem.setAdapter(commentAdapter);
    }
}
