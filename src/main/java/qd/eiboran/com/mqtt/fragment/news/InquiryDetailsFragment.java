/*
 * Shows one inquiry, loaded with the id and type arguments. The view shows its text, address and
 * delivery time through data binding, its images in a four-column grid, and an icon chosen by
 * stype. It also shows either the time left as days, hours and minutes or an expired label. The
 * reply's imto value makes the buddy icon visible unless it is "3", and decides whether a tap
 * opens a chat or the buddy list. tv_inquiry_details_send opens the consultation screen with the
 * inquiry id from the reply.
 */
package qd.eiboran.com.mqtt.fragment.news;

import android.content.Intent;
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
import android.widget.TextView;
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
import qd.eiboran.com.mqtt.activity.page.consultation.ConsultationActivity;
import qd.eiboran.com.mqtt.adapter.CustomerServiceImageAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.SystemEvent;
import qd.eiboran.com.mqtt.bean.news;
import qd.eiboran.com.mqtt.databinding.FragmentInquiryDetailsBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;

public class InquiryDetailsFragment extends BaseFragment {
    private FragmentInquiryDetailsBinding binding;
    /**
     * ids, imto and touid are filled only by a successful details reply, and onClick reads them.
     */
    private String id, type, touid, imto, ids;
    private CustomerServiceImageAdapter customerServiceImageAdapter;
    private List<String> list = new ArrayList<>();
    private news.Builder builder = new news.Builder();
    private news newss;
    private TextView tv_inquiry_details_send;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inquiry_details, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();

        id = getArguments().getString("id");
        type = getArguments().getString("type");

        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("询价");
        binding.ivBuddy.setOnClickListener(this);
        binding.tvInquiryDetailsSend.setOnClickListener(this);
        initShow();
        // The adapter is created before the request because the reply calls notifyDataSetChanged
        // on it.
        SYJApi.getInfo(stringCallback, MyApplication.get("token", ""), id, type);
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {

                // The reply body's "response" field is Base64; its decoded bytes are the JSON with
                // code, message and data.
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("CustomerService", new String(bytes));

                if (js.getString("code").equals("1")) {
                    // A successful reply posts SystemEvent(true) on the app's bus before any data
                    // is read.
                    Bus.get().post(new SystemEvent(true));
                    JSONObject object = js.getJSONObject("data");
                    JSONArray jsonArray = object.getJSONArray("imgs");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(jsonArray.getString(i));
                    }
                    customerServiceImageAdapter.notifyDataSetChanged();
                    ids = object.getString("id");
                    // ismy "1" shows ll_inquiry_details; any other value hides it.
                    if (object.getString("ismy").equals("1")) {
                        binding.llInquiryDetails.setVisibility(View.VISIBLE);
                    } else {
                        binding.llInquiryDetails.setVisibility(View.GONE);
                    }

                    if (object.getString("stype").equals("1")) {
                        binding.ivImage.setImageResource(R.mipmap.sy_icon_g);
                    } else {
                        binding.ivImage.setImageResource(R.mipmap.sy_icon_q);
                    }
                    if (object.getString("isvalid").equals("1")) {    //1是有效，其他是过期
                        // lasttime is a count of seconds, split into three parts by the format
                        // methods. For example, 93784 gives 1 day, 2 hours and 3 minutes.
                        binding.tvD.setText(formatTimeD(Long.parseLong(object.getString("lasttime"))));
                        binding.tvH.setText(formatTimeH(Long.parseLong(object.getString("lasttime"))));
                        binding.tvM.setText(formatTimeM(Long.parseLong(object.getString("lasttime"))));
                    } else {
                        binding.tvT.setText("已过期");
                        binding.tvXs.setVisibility(View.GONE);
                        binding.tvFz.setVisibility(View.GONE);
                    }
                    imto = object.getString("imto");//1：只让会话/2：只让加好友/3：是系统
                    if (imto.equals("1")) {
                        // touid is read only for imto "1", the one case whose tap opens a chat
                        // that needs it.
                        touid = object.getString("touid");
                    }
                    if (!imto.equals("3")) {
                        binding.ivBuddy.setVisibility(View.VISIBLE);
                    }
                    // The shared builder sets only these five fields before building the bean that
                    // the layout binds to.
                    newss = builder.content(object.getString("content")).address_username(object.getString("address_username")).address_phone(object.getString("address_phone"))
                            .address(object.getString("address")).shtime(object.getString("shtime")).build();
                    binding.setNews(newss);
                } else if (js.getString("code").equals("-1")) {

                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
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
            case R.id.iv_buddy:
                // imto must have been set by the reply before this tap; the icon is made visible
                // only in that reply.
                if (imto.equals("1")) {
                    UIHelper.showChatInterfaceFragment(getContext(), ids, touid, "");
                } else if (imto.equals("2")) {
                    UIHelper.showBuddyListFragment(getContext(), ids);
                } else if (imto.equals("3")) {

                }
                break;
            case R.id.tv_inquiry_details_send:
                Intent intent = new Intent(getActivity(), ConsultationActivity.class);
                Bundle bundle = new Bundle();
                // The consultation screen receives the stored address, the inquiry id from the
                // reply, and fixed values for agsend and the display mode.
                bundle.putString("name", MyApplication.address);
                bundle.putString("ids", ids);
                bundle.putString("agsend", "1");
                bundle.putInt("BUNDLE_KEY_DISPLAY_MY_CONSULTATION", ConsultationActivity.DISPLAY_CONSULTATION);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
        }
    }



    public void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvImage.setLayoutManager(linerLayoutManager);
        binding.rvImage.setLayoutManager(new GridLayoutManager(getContext(), 4));
        customerServiceImageAdapter = new CustomerServiceImageAdapter(getContext(), list, 8);
        binding.rvImage.setAdapter(customerServiceImageAdapter);
    }

    /**
     * 输出时间分钟
     */
    public static String formatTimeM(long seconds) {


        int secondsPerMinute = 60;
        int secondsPerHour = secondsPerMinute * 60;
        int secondsPerDay = secondsPerHour * 24;

        // Whole days and hours are removed first so only the leftover minutes remain. For example,
        // 3725 seconds gives 0 days and 1 hour, leaving 125 seconds, which is 2 minutes.
        long day = seconds / secondsPerDay;
        long hour = (seconds - day * secondsPerDay) / secondsPerHour;
        long minute = (seconds - day * secondsPerDay - hour * secondsPerHour) / secondsPerMinute;
        return minute + "";
    }

    /**
     * 输出时间天
     */
    public static String formatTimeD(long seconds) {


        int secondsPerMinute = 60;
        int secondsPerHour = secondsPerMinute * 60;
        int secondsPerDay = secondsPerHour * 24;

        // Counts whole days only, so 172799 seconds gives 1.
        long day = seconds / secondsPerDay;

        return day + "";
    }

    /**
     * 输出时间小时
     */
    public static String formatTimeH(long seconds) {


        int secondsPerMinute = 60;
        int secondsPerHour = secondsPerMinute * 60;
        int secondsPerDay = secondsPerHour * 24;

        long day = seconds / secondsPerDay;
        // Gives the hours left after whole days, 0 to 23 for non-negative input. For example,
        // 90000 seconds is 1 day with 3600 seconds left, which gives 1.
        long hour = (seconds - day * secondsPerDay) / secondsPerHour;

        return hour + "";
    }
}
