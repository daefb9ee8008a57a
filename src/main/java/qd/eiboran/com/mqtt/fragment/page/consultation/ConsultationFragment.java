/*
 * Runs a product inquiry form. The user picks a product type, an inquiry region, a delivery
 * address, a delivery time, a validity period and photos. They then choose either a people-count
 * option or a list of friends, and the form is submitted through SYJApi.getOrderXunj. Choices made
 * on other screens come back as broadcasts, and SystemMessageReceiver writes them into the same
 * fields the submit handler checks. When the "agsend" argument is "1", an earlier inquiry is
 * fetched and stringCallback2 prefills the form, including server images that are later swapped
 * for the paths held in MyApplication.allpics. Each of the four reply handlers reads a JSON object
 * whose "response" string is Base64 text of a second JSON object with code, data and message.
 */
package qd.eiboran.com.mqtt.fragment.page.consultation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.HYImageAdapter;
import qd.eiboran.com.mqtt.adapter.PhotoSelectAdapter2;
import qd.eiboran.com.mqtt.adapter.XZSJAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.Consultation;
import qd.eiboran.com.mqtt.bean.event.SystemEvent;
import qd.eiboran.com.mqtt.databinding.FragmentConsultationBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.ImageSelect;
import qd.eiboran.com.mqtt.util.ImgDonwloads2;
import qd.eiboran.com.mqtt.util.MyBitmap;
import qd.eiboran.com.mqtt.util.PermissionManager;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.CustomDatePicker;
import qd.eiboran.com.mqtt.widget.FullyGridLayoutManager;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PopupDialog;
import qd.eiboran.com.mqtt.widget.RegisterDialog;
import qd.eiboran.com.mqtt.widget.XJYXQDialog;
import qd.eiboran.com.mqtt.widget.XZSJDialog;

/*
*询价界面
*/
public class ConsultationFragment extends BaseFragment {


    /**
     * Inflated in onCreateView before initData and initShow2 run, because both reach views through
     * it; every reply handler and the receiver also write to the screen through it.
     */
    private FragmentConsultationBinding binding;
    private Context      context;
    private RegisterDialog     registerDialog;
    private TextView tv_content;
    private CustomDatePicker customDatePicker1;
    private XJYXQDialog xjyxqDialog;
    private RecyclerView rv_name;
    private XZSJAdapter xzsjAdapter;
    private HYImageAdapter hyImageAdapter;
    /**
     * Option rows shared by both bottom dialogs. The validity dialog and the people-count dialog
     * each bind an XZSJAdapter over this same list, so whichever reply arrives last decides its
     * contents.
     */
    private List<Consultation> list = new ArrayList<>();
    private Consultation consultation;
    /**
     * Reused for every option row built in stringCallback and stringCallbackR; each row's id, name
     * and unselected state are set on it just before build.
     */
    private Consultation.Builder builder =new Consultation.Builder();
    public Consultation consultations;
    /**
     * Product type id. It stays empty until a "10" broadcast or the prefill sets it, and submit
     * stops with a dialog while it is empty.
     */
    public String id_="";//产品id
    /**
     * Inquiry region id, first read from the "ids" argument. It is also the id that getInfo is
     * queried with when prefilling.
     */
    private String aId="";//地址id
    /**
     * Delivery time sent on submit. It holds "0" for in-stock, epoch seconds as text for a picked
     * date, and "" while the date picker is open with nothing chosen, which blocks submit.
     */
    private String jhsj="0";
    private XZSJDialog xzsjDialog;
    private RecyclerView         rv_name1;
    /**
     * Inquiry mode. "1" sends the people-count option in xjtypearr; "2" sends the chosen friends'
     * ids joined in xjTypeArrs.
     */
    private String xjtype="1";
    /**
     * Name of the chosen people-count row, sent as it is when xjtype is "1"; prefill may instead
     * copy the server's xjtype value here.
     */
    private String xjtypearr="5";
    /**
     * Rebuilt on every friend-mode submit as comma-separated ids; for example, friends with ids 4,
     * 8 and 15 give "4,8,15" with no trailing comma.
     */
    private String xjTypeArrs="";
    /**
     * Friends chosen for friend mode. Prefill appends to it, a "30" broadcast replaces it with a
     * new list, and tapping the friend option clears it.
     */
    private ArrayList<Consultation> lists = new ArrayList<>();
    private PopupDialog popupDialog;
    private PhotoSelectAdapter2 photoSelectAdapter;
    private TextView           tv_camera;
    /**
     * Static so the camera output path outlives a recreated fragment; onSaveInstanceState and
     * onCreate also carry it through the Bundle under the "tempFile" key.
     */
    public static File         tempFile;
    private TextView           tv_album;
    private TextView           tv_cancel;

    private static final String ALBUM_PATH     = Environment.getExternalStorageDirectory()+"/download_test/";
    private String mFileName;
    private Bitmap mBitmap;
    private String name="";
    /**
     * Validity code sent on submit. While it is empty, submit asks the user to pick a period; the
     * validity dialog or the prefill fills it.
     */
    private String yxq="";
    /**
     * Registered in onCreateView and unregistered in onDestroy, so these two calls must stay
     * paired.
     */
    SystemMessageReceiver receiver;
    /**
     * Province and city start from the saved location, are replaced by "20" broadcasts that carry
     * a name, and are handed to the region picker so it opens at the last choice.
     */
    private String provinceId="";
    private String cityId="";
    /**
     * Delivery address id, set by the prefill or by a "0124" broadcast; submit requires it to be
     * non-empty.
     */
    private String addressId = "";
    /**
     * First form value on submit: "1" or "2", following which of the two type text views is
     * selected. It starts at "1" to match textviewChooseType1 being selected in initData.
     */
    private String  stype="1";
    /**
     * Copied from the "agsend" argument; only the value "1" triggers the prefill request.
     */
    private String     adsend="";
    /**
     * Handles the getInfo reply. On code "1" it posts SystemEvent(true) and copies product type,
     * region, address, content, images, delivery time, validity and inquiry mode from the data
     * object into the fields and views. On code "-1" it shows the server message. A malformed
     * reply is only logged.
     */
    public StringCallback stringCallback2   = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(),"加载失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                // Unwraps the envelope: the outer "response" value is Base64 text, and its decoded
                // bytes are parsed as the JSON that carries code, data and message.
                Object      data       = new JSONObject(response).get("response");
                byte[]      m          = Base64.decode((String) data, Base64.DEFAULT);
                JSONObject  js         = new JSONObject(new String(m));
                Log.i("CustomerService",new String(m));
                if (js.getString("code").equals("1")) {

                    Bus.get().post(new SystemEvent(true));
                    JSONObject   object = js.getJSONObject("data");
                    id_=object.getString("type");
                    aId=object.getString("area");
                    addressId=object.getString("addressid");
                    binding.tvXz.setText(object.getString("typename"));
                    binding.etContent.setText(object.getString("content"));
                    binding.tvIfDz.setText(object.getJSONObject("area_cn").getString("cityname"));
                    binding.textviewAddress.setText(object.getString("address_username") + "   " + object.getString("address_phone") + "\n" + "\n" +  object.getString("address"));


                    // Entries whose trimmed text has length 2 or less are skipped. Each kept URL
                    // is passed to ImgDonwloads2.downloadImg, shown in the photo grid and kept in
                    // allhttp. The 300 ms sleep comes before every entry, so four entries hold
                    // this callback for 1.2 s.
                    for (int j=0;j<object.getJSONArray("imgs").length();j++){
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (object.getJSONArray("imgs").get(j).toString().trim().length()>2){
                            urlpic=object.getJSONArray("imgs").get(j).toString().trim();
                            ImgDonwloads2.downloadImg(getActivity(),urlpic);
                            photoSelectAdapter.addItem(urlpic);
                            allhttp.add(urlpic);
                        }

                    }
                    // Records how many server URLs were shown. The onAdd, onDelete and submit
                    // handlers compare allhttp.size() with this count to tell whether the one-time
                    // swap to MyApplication.allpics is still pending.
                    remove_all=allhttp.size();
                    // When shtime equals the in-stock label, the first option is selected and jhsj
                    // becomes "0". Any other shtime is shown as it is and parsed as yyyy-MM-dd
                    // into epoch seconds; if parsing fails, jhsj keeps its earlier value.
                    if ("现货".equals(object.getString("shtime"))) {
                        binding.ivImage1.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                        binding.ivImage2.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                        jhsj = "0";
                    } else {
                        binding.ivImage1.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                        binding.ivImage2.setImageResource(R.mipmap.sy_icon_jhsj_pre);

                        binding.tvShiJian.setText(object.getString("shtime") );
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date = simpleDateFormat.parse(object.getString("shtime"));
                            long ts = date.getTime();
                            jhsj = ts/1000+"";
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        }

                    // Maps the server's days code 1 to 8 onto a label and copies it into yxq; for
                    // example, "3" shows the three-hour label and sets yxq to "3". Any other value
                    // leaves both the label and yxq unchanged, and submit then asks for a validity
                    // period.
                    if ("1".equals(object.getString("days"))) {
                        binding.tvXjyxq.setText("30分钟");
                        yxq="1";
                    } else if ("2".equals(object.getString("days"))){
                        binding.tvXjyxq.setText("1小时");
                        yxq="2";
                    } else if ("3".equals(object.getString("days"))){
                        binding.tvXjyxq.setText("3小时");
                        yxq="3";
                    }else if ("4".equals(object.getString("days"))){
                        binding.tvXjyxq.setText("6小时");
                        yxq="4";
                    }else if ("5".equals(object.getString("days"))){
                        binding.tvXjyxq.setText("12小时");
                        yxq="5";
                    }else if ("6".equals(object.getString("days"))){
                        binding.tvXjyxq.setText("1天");
                        yxq="6";
                    }else if ("7".equals(object.getString("days"))){
                        binding.tvXjyxq.setText("3天");
                        yxq="7";
                    }else if ("8".equals(object.getString("days"))){
                        binding.tvXjyxq.setText("7天");
                        yxq="8";
                    }


                    // Server xjtype "0" means friend mode, stored locally as xjtype "2", with the
                    // touser entries appended to lists and shown in the friend grid. Any other
                    // value is the people-count choice, stored in xjtypearr and shown in tvRs with
                    // local xjtype "1".
                    if (object.getString("xjtype").equals("0")) {
                        binding.ivHy.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                        binding.ivSj.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                        xjtype="2";
                        binding.tvHyrs.setVisibility(View.VISIBLE);
                        binding.rvHy.setVisibility(View.VISIBLE);
                        binding.rlRs.setVisibility(View.GONE);
                        binding.view.setVisibility(View.GONE);
                        binding.tvHyrs.setText("共"+object.getString("tousernum")+"位好友");

                        for (int i=0;i<object.getJSONArray("touser").length();i++){
                            JSONObject jsonObject=(JSONObject)object.getJSONArray("touser").get(i);

                            // Each touser entry becomes a Consultation holding only uid, name and
                            // photo.
                            consultations=new Consultation();
                            consultations.setId(jsonObject.getString("uid"));
                            consultations.setName(jsonObject.getString("name"));
                            consultations.setPhoto(jsonObject.getString("photo"));
                            lists.add(consultations);
                        }

                        initShow1(lists);

                    } else {
                        binding.ivHy.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                        binding.ivSj.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                        binding.rlRs.setVisibility(View.VISIBLE);
                        binding.view.setVisibility(View.VISIBLE);
                        binding.tvHyrs.setVisibility(View.GONE);;
                        binding.rvHy.setVisibility(View.GONE);
                        xjtype="1";
                        xjtypearr=object.getString("xjtype");
                        binding.tvRs.setText(object.getString("xjtype"));
                    }

                } else if (js.getString("code").equals("-1") ) {
                    Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreateView.
        getActivity().unregisterReceiver(receiver);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the static field is null, for example after the process was
        // recreated, so a live path is never overwritten by a saved one.
        if (tempFile == null && savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera file path so onActivityResult can still find the photo after
        // recreation.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consultation, container, false);
        // The order matters. initData needs the inflated binding, and initShow2 must create
        // photoSelectAdapter before the getInfo reply adds server images to it.
        initData();
        initShow2();
        if ("1".equals(adsend)){
            SYJApi.getInfo(stringCallback2, MyApplication.get("token", ""),aId,"1");
        }

        // Both actions reach the same receiver, which tells payloads apart only by the "if" extra
        // and ignores the action.
        IntentFilter intentFilter = new IntentFilter("ACTION_SYSTEM_MESSAGE_CONSULTATION");
        intentFilter.addAction("ACTION_SYSTEM_MESSAGE_SubmitOrderFragment");
        receiver = new SystemMessageReceiver();
        this.getActivity().registerReceiver(receiver, intentFilter);
        return binding.getRoot();
    }

    private List<String> removeurl= new ArrayList<>();
    /**
     * Server image URLs still in the photo grid that have not yet been swapped for the entries in
     * MyApplication.allpics.
     */
    private List<String> allhttp= new ArrayList<>();
    private int remove_all= 0;
    private String urlpic="";//网络图片
    @Override
    public void initData() {
        // Resets the shared swap state for this screen: allpics is emptied, and ispoint 0 marks
        // that no swap has happened yet.
        MyApplication.allpics.clear();
        MyApplication.ispoint=0;
        super.initData();
        // Reads the name, ids and agsend arguments; the fragment must be opened with an arguments
        // Bundle.
        name=getArguments().getString("name");
        aId=getArguments().getString("ids");
        adsend=getArguments().getString("agsend");
        binding.tvIfDz.setText("");
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("产品咨询");
        binding.tvXz.setOnClickListener(this);
        binding.tvIfDz.setOnClickListener(this);
        binding.ivIfDz.setOnClickListener(this);
        binding.tvXjyxq.setOnClickListener(this);
        binding.llXh.setOnClickListener(this);
        binding.llXzsj.setOnClickListener(this);
        binding.llSj.setOnClickListener(this);
        binding.llHy.setOnClickListener(this);
        binding.tvFaSong.setOnClickListener(this);
        binding.rlRs.setOnClickListener(this);
        binding.textviewChooseType1.setOnClickListener(this);
        binding.textviewChooseType2.setOnClickListener(this);
        // Starts with an empty MyBitmap.tempSelectBitmap; a successful submit empties it again.
        MyBitmap.tempSelectBitmap.clear();
        initDatePicker();
        //获取到定位信息
        provinceId = MyApplication.get("locationProvince", "");
        cityId = MyApplication.get("locationCity", "");
        //选择收货地址
        binding.ivIfDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showChoiceAddressFragment(getContext(), addressId);
            }
        });
        binding.textviewChooseType1.setSelected(true);
        //询价记录
        binding.icon.tvUserIf.setText("询价记录");
        binding.icon.tvUserIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showSourceHistory(getActivity());
            }
        });


    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_fa_song:
                // If neither onAdd nor onDelete has swapped the server URLs yet, the swap is done
                // here so submit sends the paths from MyApplication.allpics. ispoint is then reset
                // to 0 on every path.
                if(MyApplication.ispoint==0){
                    MyApplication.ispoint=2;
                    for (int i=0;i<allhttp.size();i++){
                        photoSelectAdapter.removeItem(allhttp.get(i));
                    }
                    allhttp.clear();
                    photoSelectAdapter.setDatas(MyApplication.allpics);
                    MyApplication.allpics.clear();
                }

                MyApplication.ispoint=0;
                // Checks run in a fixed order: type, content, region, address, validity, time. The
                // first failure shows a dialog and stops the submit.
                if (id_.equals("")) {
                    showRegisterDialog("产品类型不能为空");
                    return;
                }
                if(binding.etContent.getText().toString().equals("")){
                    showRegisterDialog("询价内容不能为空");
                    return;
                }
                if (aId.equals("")) {
                    showRegisterDialog("询价地不能为空");
                    return;
                }
                if(TextUtils.isEmpty(addressId)){
                    showRegisterDialog("交货地址不能为空");
                     return;
                }
                if(TextUtils.isEmpty(yxq)){
                    showRegisterDialog("请选择询价有效期");
                    return;
                }
                if(TextUtils.isEmpty(jhsj)){
                    showRegisterDialog("请选择交货时间");
                    return;
                }
                // Four request variants. The files overload is used only when the grid holds real
                // items, and each branch picks its last value by mode.
                if (photoSelectAdapter.getRealDatasSize()>0){
                    if (xjtype== "1") {
                        LoadingDialog.showProgressDialog(getActivity(), "提交请求");
                        SYJApi.getOrderXunj(stringCallbackZFS, MyApplication.get("token", ""), stype,id_, binding.etContent.getText().toString(), aId,addressId,jhsj,yxq,photoSelectAdapter.getFiles(),xjtype,xjtypearr);
                    } else {
                        // Friend mode needs at least one chosen friend before anything is sent.
                        if (lists.size() == 0) {
                            showRegisterDialog("请选择询价方式");
                            return;
                        } else {
                            xjTypeArrs = "";
                            for (int i = 0; i < lists.size(); i++) {
                                xjTypeArrs = xjTypeArrs + lists.get(i).getId();
                                if (i != lists.size() - 1) {
                                    xjTypeArrs = xjTypeArrs +",";
                                }
                            }
                            LoadingDialog.showProgressDialog(getActivity(), "提交请求");
                            SYJApi.getOrderXunj(stringCallbackZFS, MyApplication.get("token", ""), stype,id_, binding.etContent.getText().toString(), aId,addressId,jhsj,yxq,photoSelectAdapter.getFiles(),xjtype,xjTypeArrs);
                        }

                    }
                }else {
                    if (xjtype== "1") {
                        LoadingDialog.showProgressDialog(getActivity(), "提交请求");
                        SYJApi.getOrderXunj(stringCallbackZFS, MyApplication.get("token", ""), stype,id_, binding.etContent.getText().toString(), aId,addressId,jhsj,yxq,xjtype,xjtypearr);
                    } else {
                        if (lists.size() == 0) {
                            showRegisterDialog("请选择询价方式");
                            return;
                        } else {
                            xjTypeArrs = "";
                            for (int i = 0; i < lists.size(); i++) {
                                xjTypeArrs = xjTypeArrs + lists.get(i).getId();
                                if (i != lists.size() - 1) {
                                    xjTypeArrs = xjTypeArrs +",";
                                }
                            }
                            LoadingDialog.showProgressDialog(getActivity(), "提交请求");
                            SYJApi.getOrderXunj(stringCallbackZFS, MyApplication.get("token", ""), stype,id_, binding.etContent.getText().toString(), aId,addressId,jhsj,yxq,xjtype,xjTypeArrs);
                        }

                    }
                }


                break;

            // The two type buttons act as a pair: selecting one deselects the other and sets stype
            // to match.
            case R.id.textview_choose_type1:
                stype = "1";
                binding.textviewChooseType1.setSelected(true);
                binding.textviewChooseType2.setSelected(false);
                break;
            case R.id.textview_choose_type2:
                stype = "2";
                binding.textviewChooseType1.setSelected(false);
                binding.textviewChooseType2.setSelected(true);
                break;
            case R.id.tv_xz:
                UIHelper.showIfProductFragment(getContext());
                break;

            case R.id.tv_if_dz:
                UIHelper.showAddressFragment(getContext(), provinceId, cityId);

                break;
            // In-stock resets the time label and sets jhsj to "0".
            case R.id.ll_xh:
                binding.ivImage1.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                binding.ivImage2.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                binding.tvShiJian.setText("选择时间");
                jhsj = "0";
                break;
            // Opens the picker at today's date and clears jhsj; the picker handler fills it back
            // in. If the picker is left without a choice, jhsj stays "" and submit asks for a
            // time.
            case R.id.ll_xzsj:
                binding.ivImage1.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                binding.ivImage2.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String now = sdf.format(new Date());
               customDatePicker1.show(now.split(" ")[0]);
               jhsj = "";

                break;

            case R.id.tv_xjyxq:
                XJYXQClick();
                binding.etContent.clearFocus();
                break;

            // Switches to people-count mode and opens the count dialog; the friend list is kept
            // but hidden.
            case R.id.ll_sj:
                binding.ivSj.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                binding.ivHy.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                binding.rlRs.setVisibility(View.VISIBLE);
                binding.view.setVisibility(View.VISIBLE);
                binding.tvHyrs.setVisibility(View.GONE);
                binding.rvHy.setVisibility(View.GONE);
                SJClick();
                xjtype="1";
                break;
            // Switches to friend mode and opens the friend chooser; lists is cleared here and
            // refilled by a "30" broadcast.
            case R.id.ll_hy:
                binding.ivSj.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                binding.ivHy.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                binding.tvHyrs.setVisibility(View.VISIBLE);
                binding.rvHy.setVisibility(View.VISIBLE);
                binding.rlRs.setVisibility(View.GONE);
                binding.view.setVisibility(View.GONE);
                UIHelper.showChooseFriendsFragment(getContext());
                xjtype="2";
                lists.clear();
                break;
            // Reopens the count dialog without changing the mode.
            case R.id.rl_rs:

                SJClick();
                break;
            case R.id.tv_camera://拍照
                // Only asks for the camera permission. On grant, ImageSelect.take stores the
                // target file in tempFile for onActivityResult. The popup is dismissed right away,
                // without waiting for the answer.
                PermissionManager.checkCamera(getActivity(), new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        tempFile = ImageSelect.take(ConsultationFragment.this, "tempFile.jpg");
                    }

                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(getActivity(), "未能获取到摄像机权限", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                });
                popupDialog.dismiss();
                break;

            case R.id.tv_album://从相册中选择
                // Passes the grid's current real items and a limit of 9; onActivityResult replaces
                // the grid with the returned paths.
                ImageSelect.select(this, photoSelectAdapter.getRealDatas(),9, false);
                popupDialog.dismiss();
                break;

            case R.id.tv_cancel://取消
                popupDialog.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Builds a new dialog on every call, writes the message into tv_content and lets tv_q_d close
     * it.
     */
    public void showRegisterDialog(String name) {
        registerDialog =new RegisterDialog(getActivity());
        registerDialog.show();
        tv_content=registerDialog.findViewById(R.id.tv_content);
        tv_content.setText(name);
        registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerDialog.dismiss();
            }
        });
    }

    /**
     * The picker spans from the current time to a fixed end, shows dates only and does not wrap
     * around while scrolling.
     */
    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        //时间选择器
        customDatePicker1 =new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Shows only the date part, then parses the full "yyyy-MM-dd HH:mm" text in the
                // default time zone. The milliseconds are divided by 1000; for example, 86,400,123
                // ms becomes "86400".
                binding.tvShiJian.setText(time.split(" ")[0]);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = format.parse(time);
                    long ts = date.getTime();
                  jhsj = ts/1000+"";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, now,"2050-01-01 00:00");
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }
    /**
     * Opens a full-width dialog anchored at the bottom, binds its list to the shared options
     * through initShow and then requests the validity options. The rows appear when stringCallback
     * refills the list.
     */
    private void XJYXQClick() {

        xjyxqDialog =new XJYXQDialog(getActivity(), R.style.ActionSheetDialogStyle);
        Window dialogWindow = xjyxqDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams	lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        xjyxqDialog.show();
        rv_name=xjyxqDialog.findViewById(R.id.rv_name);
        initShow();
        SYJApi.getValidity(stringCallback);
    }

    /**
     * Same layout as XJYXQClick, but for the people-count dialog; initShow3 binds the rows, and
     * stringCallbackR fills them.
     */
    private void SJClick() {
        xzsjDialog =new XZSJDialog(getActivity(), R.style.ActionSheetDialogStyle);
        Window xzsjDialogWindow = xzsjDialog.getWindow();
        xzsjDialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        xzsjDialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams	lp = xzsjDialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        xzsjDialogWindow.setAttributes(lp);
        xzsjDialog.show();
        rv_name1=xzsjDialog.findViewById(R.id.rv_name);
        initShow3();
        SYJApi.getPeopleNumber(stringCallbackR);
    }
    /**
     * Single selection: every row is unmarked before the tapped one is marked. Its label goes to
     * tvXjyxq, and its numeric id, as text, goes to yxq.
     */
    public void initShow() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rv_name.setLayoutManager(linerLayoutManager);
        xzsjAdapter = new XZSJAdapter(getContext(),list,BR.Consultation);
        rv_name.setAdapter(xzsjAdapter);
        xzsjAdapter.setItemClickListener(new XZSJAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for(int i=0;i<list.size();i++){
                    list.get(i).setClicks(false);
                }
                list.get(position).setClicks(true);
                binding.tvXjyxq.setText(list.get(position).getName());
                xjyxqDialog.dismiss();
                yxq=list.get(position).getIntId()+"";
            }
        });
    }
    /**
     * Handles the validity options reply. Errors are ignored, and a data value of "" leaves the
     * current rows untouched. It refreshes xzsjAdapter, which is the adapter most recently created
     * by initShow or initShow3.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object      data       = new JSONObject(response).get("response");
                byte[]      m          = Base64.decode((String) data, Base64.DEFAULT);
                JSONObject      js         = new JSONObject(new String(m));
                Log.i("dfj",new String(m));
                if (js.getString("code").equals("1")) {

                    if (!js.get("data").equals("")) {
                        list.clear();
                        JSONArray jsonArray=js.getJSONArray("data");
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject json=jsonArray.getJSONObject(i);

                            consultation=builder.intId(json.getInt("id"))
                                    .name(json.getString("name"))
                                    .isClicks(false)
                                    .build();

                            list.add(consultation);
                        }
                        xzsjAdapter.notifyDataSetChanged();
                    }

                } else if (js.getString("code").equals("-1") ) {
                    Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Parses the people-count reply the same way as stringCallback, into the same shared list. The
     * refresh reaches the count dialog because SJClick calls initShow3, which assigns xzsjAdapter,
     * before the request goes out.
     */
    public StringCallback stringCallbackR = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {


        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Object      data       = new JSONObject(response).get("response");
                byte[]      m          = Base64.decode((String) data, Base64.DEFAULT);
                JSONObject      js         = new JSONObject(new String(m));
                Log.i("dfj",new String(m));
                if (js.getString("code").equals("1")) {

                    if (!js.get("data").equals("")) {
                        list.clear();
                        JSONArray jsonArray=js.getJSONArray("data");
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject json=jsonArray.getJSONObject(i);

                            consultation=builder.intId(json.getInt("id"))
                                    .name(json.getString("name"))
                                    .isClicks(false)
                                    .build();

                            list.add(consultation);
                        }
                        xzsjAdapter.notifyDataSetChanged();
                    }

                } else if (js.getString("code").equals("-1") ) {
                    Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Photo grid with 4 columns; the adapter is built with 9, matching the album limit of 9.
     */
    public void initShow2() {
        binding.rvImage.setLayoutManager(new GridLayoutManager(getContext(),4));
        photoSelectAdapter =new PhotoSelectAdapter2(getActivity(), 9);
        binding.rvImage.setAdapter(photoSelectAdapter);
        photoSelectAdapter.setOnPhotoSelectListener(new PhotoSelectAdapter2.OnPhotoSelectListener() {
            // Before the add popup opens, the server URLs are dropped and the grid is refilled
            // from MyApplication.allpics, but only while none of them has been swapped yet.
            // ispoint 10 then keeps onDelete from swapping a second time.
            @Override public void onAdd() {
                if (remove_all==allhttp.size()&&allhttp.size()>0){
                    MyApplication.ispoint=10;
                    for (int i=0;i<allhttp.size();i++){
                        photoSelectAdapter.removeItem(allhttp.get(i));
                    }
                    allhttp.clear();
                    photoSelectAdapter.setDatas(MyApplication.allpics);
                    MyApplication.allpics.clear();
                }

                show();
            }

            @Override
            public void onDelete() {
                if (remove_all==allhttp.size()&&allhttp.size()>0&&MyApplication.ispoint!=10){
                    MyApplication.ispoint=9;
                    for (int i=0;i<allhttp.size();i++){
                        if (MyApplication.deleteImg.equals(allhttp.get(i))){
                                MyApplication.allpics.remove(i);
                        }else {
                            photoSelectAdapter.removeItem(allhttp.get(i));
                        }

                    }
                    allhttp.clear();
                    photoSelectAdapter.setDatas(MyApplication.allpics);
                    MyApplication.allpics.clear();
                }

            }
        });

    }
    /**
     * Bottom popup with camera, album and cancel options; all three are handled in onClick.
     */
    private void show() {
        popupDialog =new PopupDialog(getActivity(), R.style.ActionSheetDialogStyle);
        Window dialogWindow = popupDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams	lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        popupDialog.show();
        tv_camera=popupDialog.findViewById(R.id.tv_camera);
        tv_album=popupDialog.findViewById(R.id.tv_album);
        tv_cancel=popupDialog.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_album.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }
    /**
     * Shows the given friends in a 5-column grid; tapping a friend does nothing.
     */
    public void initShow1(ArrayList<Consultation> list) {
        FullyGridLayoutManager fullyGridLayoutManager=new  FullyGridLayoutManager(getActivity(),5);;
        fullyGridLayoutManager .setOrientation(FullyGridLayoutManager.VERTICAL);
        binding.rvHy.setLayoutManager(fullyGridLayoutManager);
        hyImageAdapter = new HYImageAdapter(getContext(),list);
        binding.rvHy.setAdapter(hyImageAdapter);
        hyImageAdapter.setItemClickListener(new HYImageAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }
    /**
     * Like initShow, but the chosen row's name goes to tvRs and xjtypearr, and yxq is left
     * unchanged.
     */
    public void initShow3() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rv_name1.setLayoutManager(linerLayoutManager);
        xzsjAdapter = new XZSJAdapter(getContext(),list,BR.Consultation);
        rv_name1.setAdapter(xzsjAdapter);
        xzsjAdapter.setItemClickListener(new XZSJAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for(int i=0;i<list.size();i++){
                    list.get(i).setClicks(false);
                }
                list.get(position).setClicks(true);
                binding.tvRs.setText(list.get(position).getName());
                xjtypearr=list.get(position).getName();
                xzsjDialog.dismiss();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An album result replaces the whole grid with the compressed paths. A camera result
        // compresses the single file at tempFile and appends it, so tempFile must still be set,
        // which onCreate makes sure of after recreation.
        if (ImageSelect.isSelectPhotoResult(requestCode, resultCode)) {
            ImageSelect.getSelectPhotoWithCompress(getActivity(), new ImageSelect.OnPhotoCompressListener() {
                @Override
                public void result(List<String> filePatchs) {
                    photoSelectAdapter.setDatas(filePatchs);
                }
            }, data);
        } else if (ImageSelect.isTakePhotoResult(requestCode, resultCode)) {
            ImageSelect.handleSinglePhoto(getActivity(),
                    new ImageSelect.OnSinglePhotoCompressListener() {
                        @Override public void result(String filePatch) {
                            photoSelectAdapter.addItem(filePatch);
                        }
                    }, tempFile.getAbsolutePath());
        }
    }
    /**
     * Handles the submit reply. The loading dialog is dismissed first in both callbacks, so it
     * closes even when parsing fails. Code "1" clears MyBitmap.tempSelectBitmap and closes the
     * activity; "-1" shows the message; any other code gives no feedback.
     */
    public StringCallback stringCallbackZFS  = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            LoadingDialog.dismissProgressDialog();
             Toast.makeText(getActivity(),"提交失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            try {
                Object      data       = new JSONObject(response).get("response");
                byte[]      m          = Base64.decode((String) data, Base64.DEFAULT);
                JSONObject      js         = new JSONObject(new String(m));
                Log.i("dfj",new String(m));
                if (js.getString("code").equals("1")) {
                    Toast.makeText(getActivity(),"发送成功",Toast.LENGTH_SHORT).show();

                    MyBitmap.tempSelectBitmap.clear();
                    getActivity().finish();
                } else if (js.getString("code").equals("-1") ) {
                    Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes results from other screens by the "if" extra: "10" sets the product type, "20" the
     * region, "30" the friend list and "0124" the delivery address. Other values are ignored.
     */
    private class SystemMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("if").equals("10")){
                binding.tvXz.setText(intent.getStringExtra("name"));
                id_=intent.getStringExtra("ids");
            }else if (intent.getStringExtra("if").equals("20")){
                // An empty name puts the original "name" argument back on screen but keeps the
                // previous region, province and city ids.
                if (intent.getStringExtra("name").equals("")){
                    binding.tvIfDz.setText(name);
                }else {
                    binding.tvIfDz.setText(intent.getStringExtra("name"));
                    aId=intent.getStringExtra("id");
                    //记录选择的省份，城市
                    provinceId = intent.getStringExtra("provinceId");
                    cityId = intent.getStringExtra("cityId");

                }
            }else if(intent.getStringExtra("if").equals("30")){
                // Replaces the list object instead of merging, so friends from an earlier choice
                // or from the prefill are dropped.
                lists= (ArrayList<Consultation>) intent.getSerializableExtra("name");
                binding.tvHyrs.setText("共"+lists.size()+"位好友");
                    initShow1(lists);

            }else if (intent.getStringExtra("if").equals("0124")) {
                addressId = intent.getStringExtra("id");

                String userName = intent.getStringExtra("name");
                String address = intent.getStringExtra("address");
                String phone = intent.getStringExtra("phone");
                // The phone is left out when empty, and two line breaks separate the name line
                // from the address.
                binding.textviewAddress.setText(userName + " " + (TextUtils.isEmpty(phone) ? "" : phone)+"\n" + "\n" +address);
            }
        }

    }

}
