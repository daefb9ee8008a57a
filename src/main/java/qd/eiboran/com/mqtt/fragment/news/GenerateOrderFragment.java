/*
 * Builds an order from an inquiry. The fragment loads the inquiry's details and address using the
 * id and touid it receives as arguments, and shows them with their images in a four-column grid.
 * The user enters quantity, unit price and freight, and three text watchers keep a running total
 * in tv_zj through data(). Clicks on the freight and invoice rows switch yuntype and fapiao and
 * show or hide their input rows. Pressing tv_fs_dd checks the inputs in order and, once the
 * details reply has filled newsS, posts the order with fStringCallback; both callbacks
 * Base64-decode a JSON payload and branch on its code.
 */
package qd.eiboran.com.mqtt.fragment.news;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.CustomerServiceImageAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.news;
import qd.eiboran.com.mqtt.databinding.FragmentGenerateOrderBinding;
import qd.eiboran.com.mqtt.util.TextUtil;
import qd.eiboran.com.mqtt.widget.LoadingDialog;

public class GenerateOrderFragment extends BaseFragment {
    private FragmentGenerateOrderBinding binding;
    private List<String> list = new ArrayList<>();
    private CustomerServiceImageAdapter customerServiceImageAdapter;
    /**
     * One builder is kept for the fragment; the details reply fills it and builds newsS from it.
     */
    private news.Builder builder = new news.Builder();
    /**
     * Stays null until the details request succeeds with code "1", and the send step does nothing
     * while it is null.
     */
    private news newsS;
    /**
     * These are request parameters for the send call. number, price and yunprice are overwritten
     * from the fields when sending. yuntype and fapiao are each "1" or "2", are set by the row
     * clicks, and decide which fields the send step checks.
     */
    private String id, touid, number = "1", price = "0.00", yuntype = "1", yunprice = "0.00", fapiao = "2";
    /**
     * Each field holds the number parsed from its EditText. When a field is cleared, 0 goes to
     * data() and to the field.
     */
    private int sl = 1, dj = 0, yf = 0, zj = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData runs after inflation because it wires listeners onto the binding's views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_generate_order, container, false);
        initData();
        return binding.getRoot();
    }


    @Override
    public void initData() {
        super.initData();
        // getArguments() must be non-null and carry both values, which go straight into the
        // details request.
        touid = getArguments().getString("touid");
        id = getArguments().getString("id");
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("生成订单");
        binding.tvFsDd.setOnClickListener(this);
        binding.llBcd.setOnClickListener(this);
        binding.llCd.setOnClickListener(this);
        binding.llXy.setOnClickListener(this);
        binding.llBxy.setOnClickListener(this);
        // The adapter must exist before the request, since the reply calls notifyDataSetChanged on
        // it.
        initShow();
        // Either callback closes this dialog; onError also finishes the activity.
        LoadingDialog.showProgressDialog(getActivity(), "正在请求数据");
        SYJApi.getBuildInfo(stringCallback, MyApplication.get("token", ""), id, touid);

        binding.etSl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field counts as 0 for the displayed total and for sl.
                if (s.toString().equals("")) {
                    sl = 0;
                    data(0, dj, yf);
                } else {
                    sl = Integer.parseInt(s.toString());
                    data(Integer.parseInt(s.toString()), dj, yf);
                }

            }
        });
        binding.etDj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().equals("")) {
                    dj = 0;
                    data(sl, 0, yf);
                } else {
                    // Each watcher updates only its own field and passes the other two stored
                    // values, so the total always combines the latest quantity, price and freight.
                    dj = Integer.parseInt(s.toString());
                    data(sl, Integer.parseInt(s.toString()), yf);
                }

            }
        });
        binding.etYf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    yf = 0;
                    data(sl, dj, 0);
                } else {
                    yf = Integer.parseInt(s.toString());
                    data(sl, dj, Integer.parseInt((s.toString())));
                }
            }
        });
    }

    public void data(int sl, int dj, int yf) {
        // Example: quantity 3, unit price 12 and freight 5 give 3*12+5 = 41, shown as "总计：41.00";
        // the ".00" is appended text because zj is an int.
        zj = sl * dj + yf;
        binding.tvZj.setText("总计：" + zj+".00");
    }


    /**
     * Handles the details reply: the body's "response" field is a Base64 string whose decoded
     * bytes are JSON carrying code, message and data.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
            LoadingDialog.dismissProgressDialog();
            // A failed details request closes the screen, so no order can be started without
            // loaded details.
            getActivity().finish();
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("CustomerService", new String(bytes));
                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    // Only these eight fields are set; id, touid and addressid are later sent with
                    // the order.
                    newsS = builder.id(object.getString("id")).content(object.getString("content")).shtime(object.getString("shtime"))
                            .touid(object.getString("touid")).addressid(object.getString("addressid")).address_username(object.getString("address_username"))
                            .address_phone(object.getString("address_phone")).address(object.getString("address")).build();
                    binding.tvName.setText(newsS.getAddress_username() + " " + newsS.getAddress_phone());
                    binding.textviewAddress.setText(newsS.getAddress());
                    // The bean is handed to the layout's data binding, which fills the remaining
                    // views.
                    binding.setNews(newsS);

                    JSONArray jsonArray = object.getJSONArray("imgs");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Entries are appended to the list the adapter was built on, and the
                        // adapter is then told to redraw.
                        list.add(jsonArray.getString(i));
                    }
                    customerServiceImageAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            } catch (JSONException e) {
                // A malformed reply is only logged; newsS then stays null and tapping send does
                // nothing.
                e.printStackTrace();
            }
        }
    };

    /**
     * A failure or code "-1" gives tv_fs_dd its listener back (see the send step), so the screen
     * can send again.
     */
    public StringCallback fStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
            binding.tvFsDd.setOnClickListener(GenerateOrderFragment.this);
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("CustomerService", new String(bytes));

                if (js.getString("code").equals("1")) {
                    Toast.makeText(getActivity(), "发送成功！", Toast.LENGTH_LONG).show();
                    // On success the activity is closed, so the send button's listener does not
                    // need to be restored.
                    getActivity().finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    binding.tvFsDd.setOnClickListener(GenerateOrderFragment.this);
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
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_fs_dd:
                // Checks run in order: quantity present and not "0", price present and above 0,
                // freight when yuntype is not "2", company name and tax number when fapiao is "1",
                // then newsS loaded. The first failure shows a toast and stops.
                if (binding.etSl.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "购买数量不能为空", Toast.LENGTH_LONG).show();
                } else {
                    number = binding.etSl.getText().toString();
                    if ("0".equals(number)) {
                        Toast.makeText(getActivity(), "购买数量不能为0件", Toast.LENGTH_LONG).show();
                    } else {
                        if (binding.etDj.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "购买单价不能为空", Toast.LENGTH_LONG).show();
                        } else {
                            price = binding.etDj.getText().toString();
                            // A price of "0" or "0.00" fails here and reaches the toast at the end
                            // of this branch.
                            if (Double.valueOf(price) > 0) {

                                if (!"2".equals(yuntype)) {
                                    if (binding.etYf.getText().toString().equals("")) {
                                        Toast.makeText(getActivity(), "请输入运费价格", Toast.LENGTH_LONG).show();
                                        // This break leaves the whole switch, so no later check
                                        // runs and nothing is sent.
                                        break;
                                    } else {
                                        yunprice = binding.etYf.getText().toString();
                                        // Freight text equal to "0.00" is treated the same as an
                                        // empty field.
                                        if ("0.00".equals(yunprice)) {
                                            Toast.makeText(getActivity(), "请输入运费价格", Toast.LENGTH_LONG).show();
                                            break;
                                        }
                                    }
                                }
                                    // Invoice details are checked only when fapiao is "1"; with
                                    // "2" the name and tax fields are still sent as typed.
                                    if (fapiao.equals("1")) {
                                        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
                                            Toast.makeText(getActivity(), "请填写公司名称", Toast.LENGTH_SHORT).show();
                                            break;
                                        } else if (TextUtils.isEmpty(binding.etSh.getText().toString())) {
                                            Toast.makeText(getActivity(), "请填写税号", Toast.LENGTH_SHORT).show();
                                            break;
                                        } else if (!TextUtil.isDutyNo(binding.etSh.getText().toString())) {
                                            Toast.makeText(getActivity(), "请填写正确税号", Toast.LENGTH_SHORT).show();
                                            break;
                                        }
                                    }
                                    // newsS is null until the details reply succeeds, so a tap
                                    // before that does nothing and shows no message.
                                    if (newsS == null) {
                                        break;
                                    }
                                    // Dropping the listener before the request blocks duplicate
                                    // submissions. It is restored if the request fails or is rejected.
                                    binding.tvFsDd.setOnClickListener(null);
                                    // The order ids come from the details reply. number, price and
                                    // yunprice are sent as the field text, not as the int values
                                    // held for the total.
                                    SYJApi.getSendOrder(fStringCallback, MyApplication.get("token", ""), newsS.getId(), newsS.getTouid(), newsS.getAddressid(), number, price, yuntype, yunprice, fapiao, binding.etName.getText().toString(), binding.etSh.getText().toString(), binding.etBz.getText().toString());
                                } else {
                                    Toast.makeText(getActivity(), "购买单价不能为0元", Toast.LENGTH_LONG).show();
                                }
                        }
                    }
                }
                break;
            case R.id.ll_cd:
                // Freight type "1" shows the freight row and makes its value required when
                // sending.
                yuntype = "1";
                binding.llYf.setVisibility(View.VISIBLE);
                binding.ivCd.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                binding.ivBcd.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                break;
            case R.id.ll_bcd:
                // Freight type "2" hides the freight row and skips its check, but yunprice keeps
                // its last value and is still sent.
                yuntype = "2";
                binding.llYf.setVisibility(View.GONE);
                binding.ivCd.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                binding.ivBcd.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                break;
            case R.id.ll_xy:
                // Invoice "1" shows the company name and tax number rows, which the send step then
                // requires.
                fapiao = "1";
                binding.ivPre.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                binding.ivNor.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                binding.llName.setVisibility(View.VISIBLE);
                binding.view1.setVisibility(View.VISIBLE);
                binding.llSh.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_bxy:
                // Invoice "2" hides those rows again and switches the selected icon back.
                fapiao = "2";
                binding.ivNor.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                binding.ivPre.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                binding.llName.setVisibility(View.GONE);
                binding.view1.setVisibility(View.GONE);
                binding.llSh.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Builds the image grid as four columns over the shared list, which starts empty and is filled
     * by the details reply.
     */
    public void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linerLayoutManager);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        customerServiceImageAdapter = new CustomerServiceImageAdapter(getContext(), list, 8);
        binding.recyclerView.setAdapter(customerServiceImageAdapter);
    }
}
