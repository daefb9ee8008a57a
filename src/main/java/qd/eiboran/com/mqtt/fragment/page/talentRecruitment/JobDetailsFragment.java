/*
 * Shows one job posting, fetched by the id in the arguments through SYJApi.getWorksView with the
 * stored token. The Base64 string under "response" decodes to an inner JSON object, and its code
 * chooses between success and a server message. On success the posting becomes a TalentRecruitment
 * bound to the layout. The avatar opens the poster's profile, and the chat icon, shown only when
 * the posting allows it, opens ChatActivity.
 */
package qd.eiboran.com.mqtt.fragment.page.talentRecruitment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import qd.eiboran.com.mqtt.activity.ChatActivity;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.TalentRecruitment;
import qd.eiboran.com.mqtt.databinding.FragmentJobDetailsBinding;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class JobDetailsFragment extends BaseFragment {
    private FragmentJobDetailsBinding binding;
    private TalentRecruitment.Builder builder = new TalentRecruitment.Builder();
    private TalentRecruitment talentRecruitment;
    private String id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_details, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("人才招聘");

        // The arguments must hold the job id, which is sent with the token.
        id = getArguments().getString("id");

        SYJApi.getWorksView(stringCallback, MyApplication.get("token", ""), id);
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

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("dfj", "getWorksView failed", e);
            // The reply can arrive after the fragment has left its activity, so the toast is shown
            // only while getActivity is not null.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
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
                    JSONObject data = js.getJSONObject("data");
                    // The location comes from a nested "area" object. If it, or any key read
                    // below, is missing, the JSONException is caught and nothing is shown.
                    JSONObject area = data.getJSONObject("area");
                    // The cityname field holds a combined summary line, not just the city.
                    // Example: username "u1", years "3", area cityname "c1" and industry "i1" give
                    // "u1 | 3 | c1 | i1".
                    talentRecruitment = builder.id(data.getString("id"))
                            .uid(data.getString("uid"))
                            .title(data.getString("title"))
                            .years(data.getString("years"))
                            .industry(data.getString("industry"))
                            .createtime(data.getString("createtime"))
                            .username(data.getString("username"))
                            .userphoto(data.getString("userphoto"))
                            .cityname(data.getString("username") + " | " + data.getString("years") + " | " + area.getString("cityname") + " | " + data.getString("industry"))
                            .provincename(area.getString("provincename"))
                            .viewnum(data.getString("viewnum"))
                            .content(data.getString("content"))
                            .build();

                    ImageUtils.showCircleImage(getActivity(), data.getString("userphoto"), binding.fromPerson);

                    // Both click listeners read the talentRecruitment field when clicked, so they
                    // use the record from the latest successful reply.
                    binding.fromPerson.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UIHelper.showUserProfile(getActivity(), talentRecruitment.getUid());
                        }
                    });

                    binding.imageviewChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), ChatActivity.class);
                            intent.putExtra("uid", talentRecruitment.getUid());
                            intent.putExtra("username", talentRecruitment.getUsername());
                            startActivity(intent);
                        }
                    });


                    // Only "1" shows the chat icon, and any other value hides it. If "isshow" is
                    // missing, getString throws here: the listeners are already set, but the
                    // layout never receives the record.
                    boolean isShow = data.getString("isshow").equals("1") ? true : false;

                    binding.imageviewChat.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    binding.setTalentRecruitment(talentRecruitment);
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
