/*
 * Displays one shop's header and two-column product grid for the user given in the userId
 * argument, with search, an intro link and, for the owner, a menu to publish or edit products.
 * initData reads userId and userName from the arguments, then requests shop info, answered by
 * stringCallback, and the product list, answered by stringCallback1. A ShopEvent with the notify
 * flag repeats both requests, and the search button repeats the list request with the search box
 * text. stringCallback also stores shopName and userName, which a product click passes to the
 * detail screen. The fragment is on the bus from view creation until onDestroy.
 */
package qd.eiboran.com.mqtt.fragment.my.shop;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.ShopAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.ShopEvent;
import qd.eiboran.com.mqtt.databinding.FragmentShopBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.ShopDialog;

public class ShopFragment extends BaseFragment {
    /**
     * Inflated before initData, so every view is set before any request is sent.
     */
    private FragmentShopBinding binding;
    /**
     * Rows of the grid. stringCallback1 clears and refills it, then notifies the adapter built
     * over it in show().
     */
    private List<My> list = new ArrayList<>();
    private ShopAdapter shopAdapter;
    /**
     * Holds the item built last. The single builder is reused for every row of every response.
     */
    private My my;
    private My.Builder builder = new My.Builder();

    /**
     * Replaced by a new dialog on each menu tap. The ll_fb and ll_bj branches of onClick dismiss
     * whichever dialog was shown last.
     */
    private ShopDialog shopDialog;

    /**
     * Replaced from the arguments in initData. It is sent with every shop info and list request,
     * and passed to the intro, profile and detail screens.
     */
    private String userId = "";

    /**
     * Stays null until the shop info response arrives. A product tapped before then passes null to
     * the detail screen.
     */
    private String shopName;

    /**
     * Starts from the userName argument, and is then overwritten by the username in the shop info
     * response.
     */
    private String userName = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // Registers for ShopEvent. This is paired with Bus.getOff in onDestroy.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivReturn.setOnClickListener(this);
        binding.tvUserName.setText("店铺");
        binding.tvUserIf.setOnClickListener(this);
        binding.tvSs.setOnClickListener(this);
        binding.tvJs.setOnClickListener(this);
        // The adapter must exist before stringCallback1 calls notifyDataSetChanged on it.
        show();
        // getString returns null when the key is absent. In that case userId is null, and
        // TextUtils.isEmpty below treats it as empty.
        userId = getArguments().getString("userId");
        userName = getArguments().getString("userName");
        SYJApi.getShopUserInfo(stringCallback, MyApplication.get("token", ""), userId);
        SYJApi.getShopAllList(stringCallback1, MyApplication.get("token",""), userId,  "", "");
        // With a user id, the menu button is hidden until the shop info arrives. stringCallback
        // then sets it to VISIBLE or GONE from isme.
        if (!TextUtils.isEmpty(userId)) {
            binding.tvUserIf.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void onShopNotify(ShopEvent event) {
        // Events without the notify flag cause no reload.
        if (event.isShopNotify()) {
            SYJApi.getShopUserInfo(stringCallback, MyApplication.get("token", ""), userId);
            SYJApi.getShopAllList(stringCallback1, MyApplication.get("token",""), userId,  "", "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getOff(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_ss:
                // Re-runs the list query for the same user with the search box text.
                // stringCallback1 then replaces the grid content with the result.
                SYJApi.getShopAllList(stringCallback1, MyApplication.get("token",""), userId,  binding.etName.getText().toString(), "");
                break;
            case R.id.tv_user_if:
                showShopDialog();
                break;
            case R.id.tv_js:
                UIHelper.showShopIntroductionFragment(getContext(), userId);
                break;
            // ll_fb and ll_bj live in the menu dialog and get this listener in showShopDialog, so
            // shopDialog is set whenever these cases run.
            case R.id.ll_fb:
                // Passes "-1" as the product id, where ShopEditFragment passes an existing
                // product's id.
                UIHelper.showReleaseProductsFragment(getContext(), "-1");
                shopDialog.dismiss();
                break;
            case R.id.ll_bj:
                UIHelper.showShopEditFragment(getContext());
                shopDialog.dismiss();
                break;
        }
    }

    /**
     * 弹出商品选择列表
     */
    private void showShopDialog() {
        // Opens the owner menu as a small dialog in the top-right corner.
        shopDialog = new ShopDialog(getActivity(), R.style.ActionSheetDialogStyle);
        Window window = shopDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //窗口显示在右上角
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        //设置窗口宽高为包裹内容
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width  = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // A tap outside the dialog closes it without choosing anything.
        shopDialog.setCanceledOnTouchOutside(true);
        shopDialog.show();

        // Both menu rows route back to onClick, which opens the chosen screen and dismisses the
        // dialog.
        shopDialog.findViewById(R.id.ll_fb).setOnClickListener(this);
        shopDialog.findViewById(R.id.ll_bj).setOnClickListener(this);
    }

    private void show() {
        // 创建一个线性布局管理器
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // 对RecyclerView进行设置
        binding.rvItem.setLayoutManager(linerLayoutManager);
        // 设置一个Grid布局管理器
        binding.rvItem.setLayoutManager(new GridLayoutManager(getContext(),2));
        // 设置适配器
        shopAdapter = new ShopAdapter(getContext(), list, BR.My);
        binding.rvItem.setAdapter(shopAdapter);
        shopAdapter.setItemClickListener(new ShopAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes shopName and userName as they stand when the row is tapped, so their
                // values depend on whether the shop info has already arrived.
                UIHelper.showShopDetailsFragment(getContext(), list.get(position).getId(), shopName, userId, userName);
            }
        });
    }

    /**
     * Handles the shop info response: it sets the owner menu visibility, the header texts and
     * avatar, and the shopName and userName fields.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                // The payload is Base64 text under "response". It is decoded into the inner JSON
                // that has code, data and message.
                String responses = (String) jsonObject.get("response");
                byte[] decoded = Base64.decode(responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("log",new String(decoded));

                if (js.getString("code").equals("1")){
                    JSONObject object = js.getJSONObject("data");

                    String isme = object.getString("isme");
                    // Only an isme of "1" shows the publish/edit menu. Any other value removes it
                    // from the layout with GONE.
                    if (isme.equals("1")) {
                        binding.tvUserIf.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvUserIf.setVisibility(View.GONE);
                    }

                    shopName = object.getString("title");

                    binding.tvName.setText(object.getString("title"));

                    userName = object.getString("username");

                    // For example, "seller" and "certified" give "seller (certified)".
                    binding.tvAuthCn.setText(object.getString("username") + " ("+ object.getString("auth_cn") + ")");
                    // Loads the photo only when its value is longer than two characters and a
                    // context is still attached. Otherwise the b_j drawable is shown.
                    if (object.getString("userphoto").length() > 2 && getContext() != null) {
                        Glide.with(getContext()).load(object.getString("userphoto")).into(binding.ivHand);
                    }else{
                        binding.ivHand.setImageResource(R.drawable.b_j);
                    }
                    // Attached only after a successful response, so the avatar opens the profile
                    // of userId from then on.
                    binding.ivHand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showUserProfile(getActivity(), userId);
                        }
                    });
                }else if (js.getString("code").equals("-1") && getActivity() != null){
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the product list response for the initial load, a reload and a search alike.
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
                    // Cleared first, so each response replaces the rows rather than adding to
                    // them.
                    list.clear();

                    JSONArray jsonArray = js.getJSONArray("data");

                    for (int i = 0 ; i < jsonArray.length() ; i++)
                    {
                        JSONObject j = jsonArray.getJSONObject(i);
                        // For example, price "12.5" and ordernum "3" become "¥12.5" and "3人付款".
                        my = builder.id(j.getString("id")).img(j.getString("img"))
                                .title(j.getString("title")).price("¥" + j.getString("price")).ordernum(j.getString("ordernum") + "人付款").build();
                        list.add(my);

                    }
                    // One notify after the loop redraws the whole grid once.
                    shopAdapter.notifyDataSetChanged();
                }else if (js.getString("code").equals("-1") && getActivity() != null){
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
