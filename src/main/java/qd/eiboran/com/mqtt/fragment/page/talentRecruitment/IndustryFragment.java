/*
 * Lets the user pick an industry from the list that SYJApi.getAllIndustry returns, and sends the
 * pick back as a broadcast. Each entry becomes a TextView added to binding.wwv. onData gives every
 * view a click handler that toggles the matching TalentRecruitment's isif flag and colours, and
 * stores its id and name in industry and name. The arguments supply the header title, whether only
 * one entry may be on at a time, and an industry id that is switched on soon after the list loads.
 * The confirm button broadcasts industry and name and closes the activity, while the back button
 * only closes it.
 */
package qd.eiboran.com.mqtt.fragment.page.talentRecruitment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.TalentRecruitment;
import qd.eiboran.com.mqtt.databinding.FragmentIndustryBinding;

public class IndustryFragment extends BaseFragment {
    private FragmentIndustryBinding binding;
    private View view;
    private TextView tv_name;
    private TalentRecruitment.Builder builder = new TalentRecruitment.Builder();
    private TalentRecruitment talentRecruitment;
    private List<TalentRecruitment> list = new ArrayList<>();
    /**
     * When true, turning one entry on turns every other entry off, both in list and on screen.
     */
    private boolean single;
    /**
     * Holds the current selection that the confirm button sends. industry starts as the id from
     * the arguments, and name stays null until an entry is clicked.
     */
    private String industry, name;
    private LayoutInflater inflater;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_industry, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // The arguments must be set, since title, single and industry are read from them. A
        // missing "single" reads as false.
        String title = getArguments().getString("title");
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText(title);
        binding.icon.tvUserIf.setText("确定");
        binding.icon.tvUserIf.setOnClickListener(this);

        single = getArguments().getBoolean("single");

        industry = getArguments().getString("industry");

        SYJApi.getAllIndustry(stringCallback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_user_if:
                Intent intent = new Intent();
                // The result goes out as a broadcast with "id" "2". "ids" and "name" carry the
                // last entry switched on, or are empty once it is switched off again.
                intent.setAction("ACTION_SYSTEM_MESSAGE_TALENT_RECRUITMENT");
                intent.putExtra("id", "2");
                intent.putExtra("ids", industry);
                intent.putExtra("name", name);
                getActivity().sendBroadcast(intent);
                getActivity().finish();
                break;
        }
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object str = jsonObject.get("response");
                byte[] sonBytes = Base64.decode((String) str, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(sonBytes));

                Log.i("dfj", new String(sonBytes));
                if (js.getString("code").equals("1")) {
                    JSONArray jsonArray = js.getJSONArray("data");


                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        talentRecruitment = builder.id(object.getString("id"))
                                .username(object.getString("name"))
                                .isif(false)
                                .build();
                        list.add(talentRecruitment);
                    }


                    for (int i = 0; i < list.size(); i++) {
                        final TextView textView = new TextView(getActivity());
                        // The view id is set to the list index. The click handler uses v.getId()
                        // both as the index into list and as the child position in binding.wwv, so
                        // the two only line up while wwv holds nothing but these views, added in
                        // list order.
                        textView.setId(i);
                        textView.setText(list.get(i).getUsername());
                        binding.wwv.addView(textView);
                        onData(textView);

                        // Preselect the industry passed in the arguments
                        if (list.get(i).getId().equals(industry)) {
                            // The delayed click runs the same toggle as a tap. It highlights the
                            // entry passed in and fills in both industry and name.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    textView.performClick();
                                }
                            }, 300);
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

    private void onData(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the entry whose index equals the view id flips. If it was on, industry and
                // name become empty and the plain style returns; if it was off, its id and name
                // are stored and it is highlighted. Example with single false: tap A, then B, and
                // both stay highlighted with industry set to B. Tap B again and industry becomes
                // empty while A still shows as on.
                for (int i = 0; i < list.size(); i++) {
                    if (i == v.getId()) {
                        if (list.get(i).isif()) {
                            industry = "";
                            name = "";
                            list.get(i).setIsif(false);
                            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.register_login_class));
                            textView.setTextColor(getResources().getColor(R.color.register_text));
                        } else {
                            industry = list.get(i).getId();
                            name = list.get(i).getUsername();
                            list.get(i).setIsif(true);
                            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.register_login_c));
                            textView.setTextColor(getResources().getColor(R.color.white));
                        }
                    } else {
                        // In single mode each other entry is switched off, and every child except
                        // the tapped one gets the plain style again.
                        if (single) {
                            list.get(i).setIsif(false);

                            for (int l = 0; l < binding.wwv.getChildCount(); l++) {

                                if (l != v.getId()) {
                                    TextView tx = (TextView) binding.wwv.getChildAt(l);
                                    tx.setBackgroundDrawable(getResources().getDrawable(R.drawable.register_login_class));
                                    tx.setTextColor(getResources().getColor(R.color.register_text));
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
