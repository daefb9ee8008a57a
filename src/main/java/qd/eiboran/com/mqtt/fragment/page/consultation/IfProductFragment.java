/*
 * Shows a category list with a keyword search and sends the chosen category back. initData wires
 * the back icon and the search button, builds rvItem over list, and then requests all columns;
 * stringCallback fills list and refreshes the adapter. Tapping a list item opens the sub-category
 * screen with that item's id and closes this one. The search button requests matching columns,
 * hides rvItem and shows the scroll view. stringCallbackSS then fills list1, and showSS turns each
 * result into a tappable view that broadcasts the name and trimmed id and finishes the activity.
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
import qd.eiboran.com.mqtt.adapter.IfProductAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.Consultation;
import qd.eiboran.com.mqtt.databinding.FragmentIfRegionBinding;
import qd.eiboran.com.mqtt.util.UIHelper;

public class IfProductFragment extends BaseFragment {
    private FragmentIfRegionBinding binding;
    private IfProductAdapter ifProductAdapter;
    /**
     * Top-level categories shown by rvItem; each one carries an id, a name and a child value.
     */
    private List<Consultation> list = new ArrayList<>();
    private Consultation consultation;
    /**
     * One builder is shared by both response callbacks.
     */
    private Consultation.Builder builder = new Consultation.Builder();

    /**
     * Scratch references overwritten on every pass of showSS, so they only ever hold the latest
     * row.
     */
    private TextView tv_name;
    private LayoutInflater inflater;
    private View view;

    /**
     * Search results; each row's intId is its index in the response.
     */
    private List<Consultation> list1 = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_if_region, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("选择类目");
        binding.tvSs.setOnClickListener(this);
        // The adapter is created before the request is sent, because stringCallback notifies it.
        initShow();
        SYJApi.getColumn(stringCallback);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_ss:
                // The search text is sent exactly as typed, even when empty. The list is hidden
                // and the result area shown at once, before any results arrive.
                SYJApi.getSearchColumn(stringCallbackSS,binding.etName.getText().toString());
                binding.rvItem.setVisibility(View.GONE);
                binding.scrollview.setVisibility(View.VISIBLE);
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
                // Unwraps the Base64 string in "response" into the JSON that holds code, message
                // and data.
                byte[] b = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(b));
                if (js.getString("code").equals("1")) {
                    // When data is an empty string, the current categories stay in place.
                    if (!js.get("data").equals("")) {
                        // Clearing first makes a repeated response replace the categories instead
                        // of appending to them.
                        list.clear();
                        JSONArray jsonArray = js.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            consultation = builder
                                    .id(object.getString("id"))
                                    .name(object.getString("name"))
                                    .chiId(object.getString("child"))
                                    .build();
                            list.add(consultation);
                        }
                        ifProductAdapter.notifyDataSetChanged();
                    }
                } else if (js.getString("code").equals("-1")) {
                    // Code "-1" shows the server message; other non-success codes are ignored.
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public StringCallback stringCallbackSS = new StringCallback() {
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
                // Logs the decoded body under the "dfj" tag.
                Log.i("dfj", new String(b) + "");
                if (js.getString("code").equals("1")) {
                    if (!js.get("data").equals("")) {
                        // Both the category list and the previous results are cleared before the
                        // new results are added.
                        list.clear();
                        list1.clear();
                        JSONArray jsonArray = js.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            consultation = builder
                                    .intId(i)
                                    .id(object.getString("id"))
                                    .name(object.getString("name"))
                                    .parentsname(object.getString("parentsname"))
                                    .parentname(object.getString("parentname"))
                                    .build();
                            list1.add(consultation);
                        }
                        // Rebuilds the result views from list1 as soon as it is filled.
                        showSS();
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private void showSS() {
        // Removes the views of earlier results so that each search shows only its own rows.
        binding.wwv.removeAllViews();
        for (int i = 0; i < list1.size(); i++) {
            // The final local lets each click listener capture its own row instead of the loop
            // variable.
            final Consultation consultation = list1.get(i);
            inflater = LayoutInflater.from(getContext());
            // With a null parent, the root layout attributes of item_ss are not applied; addView
            // gives the view the container's default layout params instead.
            view = inflater.inflate(R.layout.item_ss, null);
            // View ids run 0, 1, 2 and so on, in result order.
            view.setId(consultation.getIntId());
            tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(consultation.getName());
            binding.wwv.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction("ACTION_SYSTEM_MESSAGE_CONSULTATION");
                    intent.putExtra("name", consultation.getName());
                    // only the last three characters of the id are sent
                    intent.putExtra("ids", consultation.getId().toString().substring(consultation.getId().toString().length() - 3,consultation.getId().toString().length()));
                    // "if" is "10" for a category pick, the same value IfProductsFragment sends on
                    // confirm.
                    intent.putExtra("if", "10");
                    getActivity().sendBroadcast(intent);
                    getActivity().finish();
                }
            });
        }
    }

    public void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        binding.rvItem.setLayoutManager(linerLayoutManager);
        ifProductAdapter = new IfProductAdapter(getContext(), list, BR.Consultation);
        binding.rvItem.setAdapter(ifProductAdapter);
        ifProductAdapter.setItemClickListener(new IfProductAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the sub-category screen with this category's id, then finishes this
                // activity so that backing out of that screen does not return here.
                UIHelper.showIfProductsFragment(getContext(), list.get(position).getId());
                getActivity().finish();
            }
        });
    }
}
