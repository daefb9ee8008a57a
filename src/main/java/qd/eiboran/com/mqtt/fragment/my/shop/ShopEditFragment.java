/*
 * Shows the signed-in user's own products in a two-column grid with edit and delete actions, under
 * a shop header. initData wires the header, builds the adapter over the shared list, then requests
 * the product list and the shop info: stringCallback1 refills list and stringCallback2 fills the
 * header. A delete goes through a confirm dialog, then a delShopProject request, then
 * stringCallback, which removes the entry at the positions index set just before it and posts a
 * ShopEvent on the bus. The fragment is on the bus from view creation until onDestroy, so a
 * ShopEditEvent with isExit set closes the host activity.
 */
package qd.eiboran.com.mqtt.fragment.my.shop;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import qd.eiboran.com.mqtt.adapter.ShopEditAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.ShopEditEvent;
import qd.eiboran.com.mqtt.bean.event.ShopEvent;
import qd.eiboran.com.mqtt.databinding.ShopEditFragmentBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.DeleteDialog;

public class ShopEditFragment extends BaseFragment {
    /**
     * Inflated in onCreateView before initData runs, so it is set before any request is sent and
     * before any callback writes into its views.
     */
    private ShopEditFragmentBinding binding;

    /**
     * Rows of the grid, changed in place by the callbacks, which then call notifyDataSetChanged on
     * the adapter built over this list in show().
     */
    private List<My> list = new ArrayList<>();

    private ShopEditAdapter shopAdapter;
    /**
     * Holds the item built last. The single builder below is reused for every row of every list
     * response.
     */
    private My my;
    private My.Builder builder = new My.Builder();
    /**
     * Index of the item whose delete response is being handled. It is looked up from that item
     * just before stringCallback runs, and read by stringCallback on success.
     */
    private int positions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // Registers for ShopEditEvent. This is paired with Bus.getOff in onDestroy.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.shop_edit_fragment, container, false);
        // Must follow the inflate, because initData reads binding's views.
        initData();
        return binding.getRoot();
    }

    @Subscribe
    public void onShopEditEvent(ShopEditEvent event) {
        // Events without the exit flag are ignored.
        if (event.isExit()) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getOff(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("店铺");
        binding.tvJs.setOnClickListener(this);
        // The adapter must exist before the list response arrives, since stringCallback1 calls
        // shopAdapter.notifyDataSetChanged.
        show();
        // Passes an empty user id where ShopFragment passes its userId argument. The fourth
        // argument is the slot ShopFragment fills with its search box text.
        SYJApi.getShopAllList(stringCallback1, MyApplication.get("token",""),"",  "", "");
        // Answered by stringCallback2, which fills the name, certification and avatar views.
        SYJApi.getShopUserInfo(stringCallback2, MyApplication.get("token", ""), "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_js:
                UIHelper.showEditIntroductionFragment(getContext());
                break;
        }
    }

    /**
     * Sets up the grid and its adapter, and routes each row's edit and delete buttons to the
     * handlers below.
     */
    private void show() {
        // 创建一个线性布局管理器
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // 对RecyclerView进行设置
        binding.rvItem.setLayoutManager(linerLayoutManager);
        // 设置一个Grid布局管理器
        binding.rvItem.setLayoutManager(new GridLayoutManager(getContext(),2));
        // 设置适配器
        shopAdapter = new ShopEditAdapter(getContext(), list, BR.My);
        binding.rvItem.setAdapter(shopAdapter);
        shopAdapter.setItemClickListener(new ShopEditAdapter.MyItemClickListener() {
            @Override
            public void onBJClick(View view, int position) {
                // Opens the product editor with this row's id. ShopFragment opens the same screen
                // with "-1" for its publish entry.
                UIHelper.showReleaseProductsFragment(getContext(), list.get(position).getId());
            }

            @Override
            public void onSCClick(View view, int position) {
                // Nothing is sent until the user confirms in the dialog.
                DeleteDialog.build(getActivity()).setMessage("是否删除").setYesClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the dialog opens. The item is taken here once
                        // deletion is confirmed, and its index is found again when its response arrives.
                        final My item = list.get(position);
                        // The wrapper only adds the index lookup. Both outcomes are handed to the
                        // shared stringCallback.
                        SYJApi.delShopProject(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // stringCallback.onError does nothing, so a failed request leaves
                                // the row in place.
                                stringCallback.onError(call, e, id);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Set right before delegating, so stringCallback reads the index
                                // that belongs to this response.
                                positions = list.indexOf(item);
                                stringCallback.onResponse(response, id);
                            }
                        }, MyApplication.get("token",""),  item.getId());
                    }
                }).show();
            }
        });
    }

    /**
     * Fills the shop header from the shop info response.
     */
    public StringCallback stringCallback2 = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                // The outer JSON carries the payload as Base64 text under "response". It is
                // decoded and turned into a String with the platform default charset, giving the
                // inner JSON with code, data and message.
                String responses = (String) jsonObject.get("response");
                byte[] decoded = Base64.decode(responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(decoded));
                Log.i("log",new String(decoded));

                // Code "1" means success and "-1" shows the server message. Any other code leaves
                // the screen unchanged.
                if (js.getString("code").equals("1")){
                    JSONObject object = js.getJSONObject("data");

                    binding.tvName.setText(object.getString("title"));
                    // For example, username "seller" and auth_cn "certified" give "seller
                    // (certified)".
                    binding.tvAuthCn.setText(object.getString("username") + " ("+ object.getString("auth_cn") + ")");
                    // The image loads only when the photo value is longer than two characters and
                    // the fragment still has a context. Otherwise the b_j drawable is shown.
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

    /**
     * Handles the delete result. On success it drops the row whose index the wrapper stored in
     * positions.
     */
    public StringCallback stringCallback = new StringCallback() {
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
                    // positions is an int, so this calls remove by index, not by object.
                    list.remove(positions);
                    shopAdapter.notifyDataSetChanged();

                    // ShopFragment subscribes to ShopEvent and reloads its shop info and list when
                    // the notify flag is set.
                    Bus.get().post(new ShopEvent(true));
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                }else if (js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Handles the product list response: it replaces the whole grid content with the rows in data.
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
                    // Cleared before refilling, so a repeated load replaces the rows rather than
                    // appending to them.
                    list.clear();

                    JSONArray jsonArray = js.getJSONArray("data");

                    for (int i = 0 ; i < jsonArray.length() ; i++)
                    {
                        JSONObject j = jsonArray.getJSONObject(i);
                        // Price gains a "¥" prefix and ordernum a "人付款" suffix, so price "12.5"
                        // and ordernum "3" show as "¥12.5" and "3人付款".
                        my = builder.id(j.getString("id")).img(j.getString("img"))
                                .title(j.getString("title")).price("¥" + j.getString("price")).ordernum(j.getString("ordernum") + "人付款").build();
                        list.add(my);
                    }
                    // One notify after the loop redraws the grid once for the whole batch.
                    shopAdapter.notifyDataSetChanged();
                }else if (js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

}
