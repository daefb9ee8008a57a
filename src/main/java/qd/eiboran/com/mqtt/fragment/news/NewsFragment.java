/*
 * Hosts the messages tab. When the stored logintoken matches a fixed value it shows only a login
 * prompt; otherwise it shows two sub-tabs (InquiryFragment, SourceFragment) swapped into
 * content_frame, plus unread dots fetched by getUnreadCount. The fragment registers on the event
 * bus in onCreateView and unregisters in onDestroy, and system and chat events re-fetch the dots.
 * The static MyApplication.friendjvp flag ties into login: tapping login sets it to 1, and
 * onResume rebuilds the screen only when it reads 2.
 */
package qd.eiboran.com.mqtt.fragment.news;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.IMEvent;
import qd.eiboran.com.mqtt.bean.event.SystemEvent;
import qd.eiboran.com.mqtt.databinding.NewsFragmentBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.RequestUtil;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 消息（首页第二个标签）：询价会话列表与货源记录两个分页，游客显示登录提示
 */
public class NewsFragment extends BaseFragment {
    private NewsFragmentBinding binding;
    private InquiryFragment inquiryFragment;
    private SourceFragment sourceFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration pairs with Bus.getOff in onDestroy. Subscribers run on the main thread
        // because they update views.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.news_fragment, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the value 2 triggers a rebuild. The flag is reset to 0 after every resume, so one
        // rebuild happens per set.
        if (MyApplication.friendjvp == 2) {
            initData();
        }
        MyApplication.friendjvp = 0;
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setVisibility(View.GONE);
        binding.icon.tvUserName.setText("消息");
        //游客登录时显示登录提示
        if ("307aa966254db92e5135e06c292b22b701957e1b".equals(MyApplication.get("logintoken", ""))) {
            binding.rlFriendYouke.setVisibility(View.VISIBLE);
            binding.llNewsIsshow.setVisibility(View.GONE);
            binding.contentFrame.setVisibility(View.GONE);
        } else {
            binding.rlFriendYouke.setVisibility(View.GONE);
            binding.llNewsIsshow.setVisibility(View.VISIBLE);
            binding.contentFrame.setVisibility(View.VISIBLE);
            showTab(0);
            getUnreadCount();
        }
        // Set in both branches. A repeated initData call replaces the listeners rather than adding
        // more.
        binding.tvFriendLogin2.setOnClickListener(this);
        binding.rlInquiry.setOnClickListener(this);
        binding.rlSource.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_friend_login2:
                MyApplication.friendjvp = 1;
                UIHelper.showLoginType(getActivity());
                break;
            case R.id.rl_inquiry:
                showTab(0);
                break;
            case R.id.rl_source:
                showTab(1);
                break;
        }
    }

    /**
     * Index 0 selects the inquiry tab, and any other value the source tab. Text colour and
     * underline follow the index. Each child fragment is created on first use and then reused, so
     * switching re-adds the same instance.
     */
    private void showTab(int index) {
        binding.tvInquiry.setTextColor(getResources().getColor(index == 0 ? R.color.tabBottom_pre : R.color.tabBottom_nor));
        binding.tvSource.setTextColor(getResources().getColor(index == 1 ? R.color.tabBottom_pre : R.color.tabBottom_nor));
        binding.viewInquiryXian.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.viewSourceXian.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        BaseFragment fragment;
        if (index == 0) {
            if (inquiryFragment == null) inquiryFragment = new InquiryFragment();
            fragment = inquiryFragment;
        } else {
            if (sourceFragment == null) sourceFragment = new SourceFragment();
            fragment = sourceFragment;
        }
        // commitAllowingStateLoss does not throw if state is already saved, at the cost of
        // possibly losing this switch on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
    }

    //两个分页的未读标记
    private void getUnreadCount() {
        SYJApi.getSysMessageUnread(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = RequestUtil.parse(response);
                    if (RequestUtil.isOk(jsonObject)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // A dot shows only for "1", and any other value hides it. A missing key
                        // throws, leaving any dot not yet updated as it was.
                        binding.imageviewTab1.setVisibility("1".equals(data.getString("tab1")) ? View.VISIBLE : View.GONE);
                        binding.imageviewTab2.setVisibility("1".equals(data.getString("tab2")) ? View.VISIBLE : View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent event) {
        // Re-fetches only when the event asks for a refresh.
        if (event.isRefresh())
            getUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(IMEvent event) {
        // Skips the fetch while the user is inside a chat.
        if (!event.isInChat())
            getUnreadCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getOff(this);
    }
}
