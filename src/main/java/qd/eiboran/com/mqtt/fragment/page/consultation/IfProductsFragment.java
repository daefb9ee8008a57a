/*
 * A two-level category picker for the id passed in the fragment arguments. initData builds the
 * left list (rvEr over list1) and the right list (rvSan over list2), then requests second-level
 * columns for that id. stringCallback fills list1 and then requests third-level columns for its
 * first entry. Tapping a left entry marks it as the only selected one and reloads the right list
 * through stringCallbackC. Tapping a right entry marks it and stores its name and trimmed id in
 * fields. Confirm broadcasts those fields and closes the activity, but only once a right entry has
 * been chosen.
 */
package qd.eiboran.com.mqtt.fragment.page.consultation;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.ErAdapter;
import qd.eiboran.com.mqtt.adapter.SanAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.Consultation;
import qd.eiboran.com.mqtt.databinding.FragmentIfProductsBinding;

public class IfProductsFragment extends BaseFragment {
    private FragmentIfProductsBinding binding;
    private ErAdapter erAdapter;
    private SanAdapter sanAdapter;
    /**
     * Second-level entries. After any tap, exactly one of them has its clicks flag set.
     */
    private List<Consultation> list1 = new ArrayList<>();
    /**
     * Third-level entries for the most recently requested second-level entry, replaced on each
     * load.
     */
    private List<Consultation> list2 = new ArrayList<>();
    private Consultation consultation;
    private Consultation.Builder builder = new Consultation.Builder();

    /**
     * The parent id read from the arguments.
     */
    private String id = "";
    /**
     * name and ids hold the last pick from the right list. They stay empty until one is tapped,
     * and while name is empty confirm does nothing.
     */
    private String name = "";
    private String ids = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_if_products, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // The arguments must contain an "id" string; it is sent as the parent for the second-level
        // request.
        id = getArguments().getString("id");
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("选择类目");
        binding.icon.tvUserIf.setText("确定");
        binding.icon.tvUserIf.setOnClickListener(this);
        // Both adapters are created before the request, because both callbacks notify them.
        showRecycler1();
        showRecycler2();
        SYJApi.getColumnForB(stringCallback, id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_user_if:
                // An empty name means nothing has been picked in the right list, so the tap is
                // ignored.
                if (!name.equals("")) {
                    Intent intent = new Intent();
                    intent.setAction("ACTION_SYSTEM_MESSAGE_CONSULTATION");
                    intent.putExtra("name", name);
                    // Holds the part of the id after its last dash, as trimmed in stringCallbackC.
                    intent.putExtra("ids", ids);
                    intent.putExtra("if", "10");
                    getActivity().sendBroadcast(intent);
                    getActivity().finish();
                }
                break;
        }
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                Object responses = json.get("response");
                byte[] b = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(b));
                Log.i("dfj", new String(b) + "");
                if (js.getString("code").equals("1")) {
                    if (!js.get("data").equals("")) {
                        // Clearing first makes a repeated response replace the left list instead
                        // of appending to it.
                        list1.clear();
                        JSONArray jsonArray = js.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // Every entry starts unselected, including the first one, whose
                            // children are loaded below.
                            consultation = builder
                                    .id(object.getString("id"))
                                    .name(object.getString("name"))
                                    .parentsname(object.getString("parentsname"))
                                    .isClicks(false)
                                    .build();
                            list1.add(consultation);
                        }
                        // Redraws the left list before the first third-level request goes out.
                        erAdapter.notifyDataSetChanged();
                        // load the sub-items of the first category
                        if (!list1.isEmpty()) {
                            SYJApi.getColumnForC(stringCallbackC, list1.get(0).getId());
                        }
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    public StringCallback stringCallbackC = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                Object responses = json.get("response");
                byte[] b = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(b));
                Log.i("dfj", new String(b) + "");
                if (js.getString("code").equals("1")) {
                    if (!js.get("data").equals("")) {
                        // Each load replaces the right list instead of appending to it.
                        list2.clear();
                        JSONArray jsonArray = js.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // This local ids hides the field of the same name; the field is only
                            // set in the right list's tap handler.
                            String ids = object.getString("id");
                            // keep only the part after the last "-"
                            int ii = ids.indexOf("-");
                            if (ii != -1) {
                                // For "01-02-03" this gives "03"; an id without a dash is kept
                                // whole.
                                ids = ids.substring(ids.lastIndexOf("-") + 1);
                            }
                            consultation = builder
                                    .id(ids)
                                    .name(object.getString("name"))
                                    .parentsname(object.getString("parentsname"))
                                    .parentname(object.getString("parentname"))
                                    .isClicks(false)
                                    .build();
                            list2.add(consultation);
                        }
                        sanAdapter.notifyDataSetChanged();
                    }
                } else if (js.getString("code").equals("-1")) {
                    // Code "-1" shows the server message; other non-success codes leave the right
                    // list unchanged.
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public void showRecycler1() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvEr.setLayoutManager(linearLayoutManager);
        erAdapter = new ErAdapter(getActivity(), list1, BR.Consultation);
        binding.rvEr.setAdapter(erAdapter);
        erAdapter.setItemClickListener(new ErAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The request goes out first, but the right list only changes when the response
                // arrives.
                SYJApi.getColumnForC(stringCallbackC, list1.get(position).getId());
                // Clearing every flag and then setting the tapped one keeps exactly one left entry
                // highlighted.
                for (int i = 0; i < list1.size(); i++) {
                    list1.get(i).setClicks(false);
                }
                list1.get(position).setClicks(true);
                erAdapter.notifyDataSetChanged();
            }
        });
    }

    public void showRecycler2() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvSan.setLayoutManager(linearLayoutManager);
        sanAdapter = new SanAdapter(getActivity(), list2, BR.Consultation);
        binding.rvSan.setAdapter(sanAdapter);
        sanAdapter.setItemClickListener(new SanAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-selection rule as the left list: clear every flag, then set the
                // tapped one.
                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).setClicks(false);
                }
                list2.get(position).setClicks(true);
                sanAdapter.notifyDataSetChanged();
                // These two fields are what confirm broadcasts; the id has already been trimmed to
                // its last dash segment.
                name = list2.get(position).getName();
                ids = list2.get(position).getId();
            }
        });
    }
}
