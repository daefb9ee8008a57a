/*
 * Lets the user pick a province in the left column and then a city in the right. initData reads
 * the preselected provinceId and cityId from the arguments and requests the provinces.
 * provinceCallback marks the preselected province and loads its cities straight away if one was
 * given. Tapping a province marks it and loads its cities into the shared cities list. Tapping a
 * city broadcasts the choice with action ACTION_SYSTEM_MESSAGE_CONSULTATION and finishes the
 * activity.
 */
package qd.eiboran.com.mqtt.fragment.page.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.SheAdapter;
import qd.eiboran.com.mqtt.adapter.ShiAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.page.Fore;

/**
 * 选择地区：左列省份，右列城市；选中城市后以 "if"="20" 广播省市名称和编号并关闭
 */
public class AddressFragment extends BaseFragment {
    private SheAdapter sheAdapter;
    private ShiAdapter shiAdapter;
    /**
     * Also backs shiAdapter; cityCallback mutates it in place and then notifies the adapter.
     */
    private List<Fore> cities = new ArrayList<>();
    /**
     * One builder instance is shared by province and city rows.
     */
    private Fore.Builder builder = new Fore.Builder();
    /**
     * Preselection from the arguments, defaulting to "". Used to mark the initial rows and as the
     * fallback in selectedProvinceId.
     */
    private String provinceId;
    private String cityId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.iv_return).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_user_name)).setText("选择地区");
        RecyclerView rv_she = view.findViewById(R.id.rv_she);
        RecyclerView rv_shi = view.findViewById(R.id.rv_shi);
        rv_she.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_shi.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; provinceCallback fills it through setList.
        sheAdapter = new SheAdapter(getActivity(), new ArrayList<Fore>(), BR.Fore);
        shiAdapter = new ShiAdapter(getActivity(), cities, BR.Fore);
        sheAdapter.setItemClickListener(new SheAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the row before requesting. If two provinces are tapped quickly, whichever
                // reply arrives last fills the city column.
                sheAdapter.selectItem(position);
                SYJApi.getCity(cityCallback, sheAdapter.getLevelId(position));
            }
        });
        shiAdapter.setItemClickListener(new ShiAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes cities directly, since the adapter shows that same list.
                Fore city = cities.get(position);
                Intent intent = new Intent();
                intent.setAction("ACTION_SYSTEM_MESSAGE_CONSULTATION");
                intent.putExtra("if", "20");
                // Province name and city name joined by a space; for example provincename "P" and
                // name "C" give "P C". "id" and "cityId" both carry the city id.
                intent.putExtra("name", city.getParentsName() + " " + city.getName());
                intent.putExtra("id", city.getId());
                intent.putExtra("provinceId", selectedProvinceId());
                intent.putExtra("cityId", city.getId());
                intent.putExtra("provinceName", city.getParentsName());
                intent.putExtra("cityName", city.getName());
                // The broadcast is sent before finishing, so receivers get the choice even though
                // this screen closes.
                getActivity().sendBroadcast(intent);
                getActivity().finish();
            }
        });
        rv_she.setAdapter(sheAdapter);
        rv_shi.setAdapter(shiAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing key yields "" through the default; getArguments() itself must be non-null.
        provinceId = getArguments().getString("provinceId", "");
        cityId = getArguments().getString("cityId", "");
        SYJApi.getProvince(provinceCallback);
    }

    //所选城市所在省份的编号
    private String selectedProvinceId() {
        for (int i = 0; i < sheAdapter.getItemCount(); i++) {
            if (sheAdapter.getItem(i).isClicks()) {
                return sheAdapter.getItem(i).getId();
            }
        }
        return provinceId;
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
     * Same envelope as elsewhere: "response" holds a Base64 string containing the real JSON.
     */
    private JSONObject decode(String response) throws JSONException {
        Object responses = new JSONObject(response).get("response");
        byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
        return new JSONObject(new String(bytes));
    }

    public StringCallback provinceCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = decode(response);
                if (js.getString("code").equals("1")) {
                    JSONArray jsonArray = js.getJSONArray("data");
                    List<Fore> provinces = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        provinces.add(builder.id(object.getString("id"))
                                .name(object.getString("name"))
                                .isClicks(object.getString("id").equals(provinceId))
                                .build());
                    }
                    sheAdapter.setList(provinces);
                    // Cities load automatically only when a province was preselected; otherwise
                    // the right column waits for a tap.
                    if (!TextUtils.isEmpty(provinceId)) {
                        SYJApi.getCity(cityCallback, provinceId);
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public StringCallback cityCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject js = decode(response);
                if (js.getString("code").equals("1")) {
                    // Cities are cleared only on success or parse failure. A "-1" or any other
                    // code keeps the previous province's cities.
                    cities.clear();
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        cities.add(builder.id(object.getString("id"))
                                .name(object.getString("name"))
                                .parentsName(object.getString("provincename"))
                                .isClicks(object.getString("id").equals(cityId))
                                .build());
                    }
                    shiAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse failure the column is emptied, so cities of the previously shown
                // province cannot be picked.
                cities.clear();
                shiAdapter.notifyDataSetChanged();
                Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
