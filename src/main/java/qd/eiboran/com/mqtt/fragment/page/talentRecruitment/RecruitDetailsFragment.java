/*
 * Loads one recruitment post by its "id" argument and shows it through data binding. initData sets
 * the header and sends a single getJobsView request. stringCallback decodes the Base64 "response"
 * field, builds a TalentRecruitment, loads the avatar, wires the avatar and chat clicks, and
 * decides whether the chat button is visible. The built post is kept in a field that the click
 * handlers read later.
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
import qd.eiboran.com.mqtt.databinding.FragmentRecruitDetailsBinding;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 招聘详情：按 "id" 取一条招聘信息；服务器 isshow 为 "1" 时才显示聊天按钮
 */
public class RecruitDetailsFragment extends BaseFragment {
    private FragmentRecruitDetailsBinding binding;
    private TalentRecruitment.Builder builder = new TalentRecruitment.Builder();
    private TalentRecruitment talentRecruitment;
    /**
     * The post id from the arguments, sent to the server unchanged.
     */
    private String id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recruit_details, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("人才招聘");

        // Arguments with an "id" string must be set before the fragment is shown; without a Bundle
        // this call throws.
        id = getArguments().getString("id");

        // Sent once per view creation; onError does nothing, so a failed request leaves the page
        // without data.
        SYJApi.getJobsView(stringCallback, MyApplication.get("token", ""), id);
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

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The reply wraps the real JSON as a Base64 string under "response".
                Object str = jsonObject.get("response");
                byte[] sonBytes = Base64.decode((String) str, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(sonBytes));

                Log.i("dfj", new String(sonBytes));
                // Code "1" fills the page, "-1" shows the server's message, and any other code
                // changes nothing.
                if (js.getString("code").equals("1")) {
                    JSONObject data = js.getJSONObject("data");
                    JSONObject area = data.getJSONObject("area");
                    // Unlike the list screens, cityname here is the poster's name, city and
                    // industry joined by " | ". The uid, province, view count and content are also
                    // kept.
                    talentRecruitment = builder.id(data.getString("id"))
                            .uid(data.getString("uid"))
                            .title(data.getString("title"))
                            .industry(data.getString("industry"))
                            .createtime(data.getString("createtime"))
                            .username(data.getString("username"))
                            .userphoto(data.getString("userphoto"))
                            .cityname(data.getString("username") + " | " + area.getString("cityname") + " | " + data.getString("industry"))
                            .provincename(area.getString("provincename"))
                            .viewnum(data.getString("viewnum"))
                            .content(data.getString("content"))
                            .build();

                    ImageUtils.showCircleImage(getActivity(), data.getString("userphoto"), binding.fromPerson);
                    // The click handlers are attached only after talentRecruitment is built, so
                    // getUid and getUsername never see a null post.
                    binding.fromPerson.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UIHelper.showUserProfile(getActivity(), talentRecruitment.getUid());
                        }
                    });

                    binding.imageviewChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a chat with the poster, passing uid and username as extras.
                            Intent intent = new Intent(getContext(), ChatActivity.class);
                            intent.putExtra("uid", talentRecruitment.getUid());
                            intent.putExtra("username", talentRecruitment.getUsername());
                            startActivity(intent);
                        }
                    });
                    // Any isshow value other than "1" hides the chat button with GONE, so it takes
                    // no space.
                    boolean isShow = data.getString("isshow").equals("1") ? true : false;

                    binding.imageviewChat.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    // Pushing the post into the binding fills the layout's bound fields.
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
