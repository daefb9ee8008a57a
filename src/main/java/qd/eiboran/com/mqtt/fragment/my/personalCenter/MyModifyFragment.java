/*
 * Lets the user edit their profile. Creating the view fetches the current profile, then fills the
 * form, product tags, area and gender, and downloads the avatar into a local file. The confirm
 * button sends every field back together with that file. A bottom sheet offers camera or album for
 * a new avatar, and both paths end in onActivityResult, which replaces tempFile and redraws the
 * round avatar. Product and region choices arrive from other screens as broadcasts, which keep the
 * parallel name and id lists in step with the tag views. A successful save posts a refresh event
 * on the bus and closes the activity.
 */
package qd.eiboran.com.mqtt.fragment.my.personalCenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.GdMapActivity;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.UserProfileEvent;
import qd.eiboran.com.mqtt.databinding.MyModifyFragmentBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.ImageSelect;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.PermissionManager;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PopupDialog;

/**
 * 功能：修改个人信息<br>
 */

public class MyModifyFragment extends BaseFragment {
    private MyModifyFragmentBinding binding;
    private My my;
    /**
     * One builder serves the single profile request made in initData.
     */
    private My.Builder builder = new My.Builder();
    /**
     * These views are looked up again each time show() builds a new dialog, and their clicks are
     * routed to this fragment's onClick.
     */
    private TextView tv_camera, tv_album, tv_cancel;//修改头像
    private PopupDialog popupDialog;
    /**
     * 1 means the first option (ll_shi) is chosen and 0 the second. The loaded profile sets 1 only
     * for "男", and setupUserInfo sends 1 as "1" and 0 as "2".
     */
    private int sex = 1;
    /**
     * Product display names and their ids are kept index-aligned with each other and with the
     * child views of binding.wwv. Position i in all three is the same product.
     */
    private List<String> productNameList = new ArrayList<>();
    private List<String> productValueList = new ArrayList<>();
    /**
     * After loading, these hold the province and city names returned by the server. After a region
     * broadcast, they hold the ids sent with it, and they are passed to the address picker as the
     * current selection.
     */
    private String provinceId = "";
    private String cityId = "";
    /**
     * This is the area value sent on save. It starts as the server's "area" field and is replaced
     * by cityId when a region broadcast arrives.
     */
    private String area = "";
    /**
     * This is the maximum number of product tags. It stays 0 until the profile loads, so the
     * product picker cannot open before then.
     */
    private int maxProduct = 0;
    /**
     * This is the avatar file that is uploaded on save. It is set by the camera, the album result
     * or the profile photo download. Because it is static, it outlives a fragment instance and is
     * also shared by every instance in the process.
     */
    public static File tempFile;
    private SystemMessageReceiver systemMessageReceiver;

    /**
     * Rebuilds every tag view from the given name list. Each view's delete icon removes itself and
     * the matching name and id.
     */
    private void setupProductList(List<String> productList) {
        binding.wwv.removeAllViews();
        for (int i = 0; i < productList.size(); i++) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_word_wrap_view_small, null);
            TextView textView = v.findViewById(R.id.tv_name);
            textView.setText(productList.get(i));
            v.findViewById(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 按视图当前位置删除，避免删除后下标错位
                    int index = binding.wwv.indexOfChild(v);
                    // A negative index means the view is no longer in the container, so nothing is
                    // removed.
                    if (index >= 0) {
                        binding.wwv.removeViewAt(index);
                        productNameList.remove(index);
                        productValueList.remove(index);
                    }
                }
            });
            binding.wwv.addView(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static field normally survives recreation of the fragment. The saved path is only
        // needed when it is null, for example after the process was restarted while the camera was
        // open.
        if (savedInstanceState != null && tempFile == null) {
            String path = savedInstanceState.getString("tempFile");
            if (path != null) {
                tempFile = new File(path);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the path lets the take-photo branch of onActivityResult still read tempFile's
        // path after a restart.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_modify_fragment, container, false);
        initData();
        // Product and region pickers report back through this broadcast action. The receiver is
        // registered here and unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("ACTION_SYSTEM_MESSAGE_CONSULTATION");
        systemMessageReceiver = new SystemMessageReceiver();
        getActivity().registerReceiver(systemMessageReceiver, intentFilter);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(systemMessageReceiver);
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("个人信息");
        binding.tvQd.setOnClickListener(this);
        binding.tvXgTx.setOnClickListener(this);
        binding.rlChanPin.setOnClickListener(this);
        binding.llShi.setOnClickListener(this);
        binding.llFou.setOnClickListener(this);
        binding.relativelayoutModifyArea.setOnClickListener(this);
        binding.llMyModifyDw.setOnClickListener(this);
        // The progress dialog is dismissed by both branches of stringCallback.
        LoadingDialog.showProgressDialog(getActivity(), "正在请求数据");
        SYJApi.getUserInfo(stringCallback, MyApplication.get("token", ""));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.ll_shi:
                binding.ivPre.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                binding.ivNor.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                sex = 1;
                break;
            case R.id.ll_fou:
                binding.ivPre.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                binding.ivNor.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                sex = 0;
                break;
            case R.id.tv_xg_tx:
                show();
                break;
            case R.id.relativelayout_modify_area:
                //选择地区
                UIHelper.showAddressFragment(getActivity(), provinceId, cityId);

                break;
            case R.id.ll_my_modify_dw:
                //跳转到地图定位
                Intent intent = new Intent(getActivity(), GdMapActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_chan_pin:
                // The picker only opens while there is room for another tag. For example, with
                // auth "3" the limit is 3, so two tags allow it and three do not.
                if (maxProduct > binding.wwv.getChildCount()) {
                    UIHelper.showIfProductFragment(getContext());
                }
                break;

            case R.id.tv_qd:
                setupUserInfo();
                break;
            case R.id.tv_camera:
                // The camera is launched only after permission is granted. A denial just shows a
                // toast.
                PermissionManager.checkCamera(getActivity(), new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // tempFile is pointed at the target file before the photo exists. The
                        // take-photo branch of onActivityResult later reads this path.
                        tempFile = ImageSelect.take(MyModifyFragment.this,
                                System.currentTimeMillis() + ".jpg");
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(getActivity(), "未能获取到摄像头权限", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // When a rationale is due, the request continues without showing an
                        // explanation.
                        token.continuePermissionRequest();
                    }
                });
                // The sheet closes right away, without waiting for the permission result.
                popupDialog.dismiss();
                break;
            case R.id.tv_album:
                // The current avatar path, or an empty string when there is none, goes in as a
                // one-element list.
                ImageSelect.select(this, Arrays.asList(tempFile != null ? tempFile.getAbsolutePath() : ""), 1, false);
                popupDialog.dismiss();
                break;
            case R.id.tv_cancel:
                popupDialog.dismiss();
                break;
            default:
                break;
        }
    }

    //修改个人信息
    private void setupUserInfo() {
        // Only the user name is checked. Every other field is sent as typed, including when empty.
        String name = binding.edittextUsername.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getActivity(), "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String mail = binding.edittextMail.getText().toString();
        // The local value 0 is sent as "2", so the server receives "1" or "2", never "0".
        String sex = this.sex == 1 ? "1" : "2";
        String tel = binding.edittextTel.getText().toString();
        String fax = binding.edittextFax.getText().toString();
        String url = binding.edittextUrl.getText().toString();
        String address = binding.edittextAddress.getText().toString();
        String phone = binding.edittextPhones.getText().toString();
        String product = "";
        // Joins the product ids with commas. For example, [7, 9] becomes "7,9", and an empty list
        // gives an empty string.
        for (int i = 0; i < productValueList.size(); i++) {
            product += productValueList.get(i);
            if (i != productValueList.size() - 1) {
                product += ",";
            }
        }
        LoadingDialog.showProgressDialog(getActivity(), "正在更新用户信息");
        SYJApi.updateUserInfo(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "信息更新失败，请重试", Toast.LENGTH_SHORT).show();
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.dismissProgressDialog();
                // The stored coordinates are cleared as soon as any response arrives, before the
                // result code is read.
                MyApplication.lat = "";
                MyApplication.lng = "";
                try {
                    // The body is JSON whose "response" field is Base64 text. That text decodes to
                    // another JSON object holding "code", "message" and optional "data".
                    Object o = new JSONObject(response).getString("response");
                    byte[] b = (Base64.decode((String) o, Base64.DEFAULT));
                    JSONObject jsonObject = new JSONObject(new String(b));
                    if (jsonObject.getString("code").equals("1")) {
                        Toast.makeText(getActivity(), "用户信息已更新", Toast.LENGTH_SHORT).show();
                        // The bus event makes a subscribed profile screen reload its data before
                        // this activity finishes.
                        Bus.get().post(new UserProfileEvent(true));
                        getActivity().finish();
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, name, mail, sex, tel, fax, phone, url, address, product, tempFile, area);
    }

    //修改头像
    private void show() {
        // A new dialog is built on every tap, so its option views and listeners are looked up
        // again below.
        popupDialog = new PopupDialog(getActivity(), R.style.ActionSheetDialogStyle);
        // 获取Dialog窗口对象
        Window dialogWindow = popupDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口的显示位置在底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗口参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置Dialog宽度和高度
        lp.width = -1;
        lp.height = -2;
        // 将设置好的属性set回去
        dialogWindow.setAttributes(lp);
        // 将自定义的布局文件设置显示
        popupDialog.show();


        // The views are found after show(), once the dialog has created its content.
        tv_camera = popupDialog.findViewById(R.id.tv_camera);
        tv_album = popupDialog.findViewById(R.id.tv_album);
        tv_cancel = popupDialog.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_album.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * 图片选取及保存
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result types go through a compress step, and the listener gets the compressed
        // file's path.
        if (ImageSelect.isSelectPhotoResult(requestCode, resultCode)) {
            ImageSelect.getSelectPhotoWithCompress(getActivity(), new ImageSelect.OnPhotoCompressListener() {
                @Override
                public void result(List<String> filePatchs) {
                    // Only the first returned path is used as the avatar.
                    if (filePatchs != null && filePatchs.size() > 0) {
                        tempFile = new File(filePatchs.get(0));
                        ImageUtils.showCircleImage(getActivity(), tempFile.getAbsolutePath(), binding.ivHand);
                    }
                }
            }, data);
        } else if (ImageSelect.isTakePhotoResult(requestCode, resultCode)) {
            ImageSelect.handleSinglePhoto(getActivity(), new ImageSelect.OnSinglePhotoCompressListener() {
                @Override
                public void result(String filePatch) {
                    tempFile = new File(filePatch);
                    ImageUtils.showCircleImage(getActivity(), tempFile.getAbsolutePath(), binding.ivHand);
                }
            }, tempFile.getAbsolutePath());
        }
    }

    /**
     * 功能：获取系统消息
     */
    private class SystemMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An "if" extra of "10" carries a picked product, and "20" carries a picked province
            // and city.
            if (intent.getStringExtra("if").equals("10")) {
                String ids = intent.getStringExtra("ids");
                String name = intent.getStringExtra("name");
                // A product is skipped if either its name or its id is already listed, which keeps
                // the two lists the same length.
                if (!productNameList.contains(name) && !productValueList.contains(ids)) {
                    productNameList.add(name);
                    productValueList.add(ids);
                    // Rebuilding the whole tag row keeps the view order matching the list order.
                    setupProductList(productNameList);
                }
            } else if (intent.getStringExtra("if").equals("20")) {
                binding.edittextArea.setText(intent.getStringExtra("provinceName") + " " + intent.getStringExtra("cityName"));
                provinceId = intent.getStringExtra("provinceId");
                cityId = intent.getStringExtra("cityId");
                // Choosing a region sends the city id as the area field.
                area = cityId;
            }
        }
    }

    /**
     * 获取用户信息StringCallback
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            LoadingDialog.dismissProgressDialog();
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            try {
                Object o = new JSONObject(response).get("response");
                byte[] b = (Base64.decode((String) o, Base64.DEFAULT));
                JSONObject js = new JSONObject(new String(b));
                // Code "1" fills the form, "-1" shows the server message and closes, and any other
                // code leaves the form unfilled.
                if (js.getString("code").equals("1")) {
                    JSONObject jsonObject = js.getJSONObject("data");
                    my = builder.id(jsonObject.getString("id"))
                            .auth(jsonObject.getString("auth"))
                            .name(jsonObject.getString("name"))
                            .photo(jsonObject.getString("photo"))
                            .phone(jsonObject.getString("phone"))
                            .mail(jsonObject.getString("mail"))
                            .sex(jsonObject.getString("sex"))
                            .tel(jsonObject.getString("tel"))
                            .fax(jsonObject.getString("fax"))
                            .url(jsonObject.getString("url"))
                            .address(jsonObject.getString("address_edit"))
                            .product(jsonObject.getString("product"))
                            .telephone(jsonObject.getString("telephone"))
                            .logistics(jsonObject.getString("logistics"))
                            .build();
                    String product = jsonObject.getString("product");
                    String product_en = jsonObject.getString("product_en");
                    // The display text is "province city", using the names from the response.
                    area = jsonObject.getString("area");
                    cityId = jsonObject.getString("cityname");
                    provinceId = jsonObject.getString("provincename");
                    binding.edittextArea.setText(provinceId + " " + cityId);
                    // Tags are loaded only when both fields are non-empty. Names are split on "、"
                    // and ids on ",". For example, "Steel、Glass" with "12,30" gives names [Steel,
                    // Glass] and ids [12, 30].
                    if (!TextUtils.isEmpty(product) && !TextUtils.isEmpty(product_en)) {
                        binding.rlChanPin.setVisibility(View.VISIBLE);
                        productNameList.addAll(Arrays.asList(product.split("、")));
                        productValueList.addAll(Arrays.asList(product_en.split(",")));
                        setupProductList(productNameList);
                    }
                    // Auth "3" allows three product tags, and every other auth allows one.
                    maxProduct = my.getAuth().equals("3") ? 3 : 1;
                    binding.setMy(my);
                    // Captures the avatar file as it was before the download starts. If the user
                    // picks a new avatar while the download runs, tempFile no longer matches, and
                    // the downloaded file is ignored so it does not overwrite the user's choice.
                    final File fileBeforeDownload = tempFile;
                    // The photo is saved in the external storage root under a timestamp name.
                    if (my.getPhoto().length() > 2) OkHttpUtils
                            .get()
                            .url(my.getPhoto())
                            .build()
                            .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), System.currentTimeMillis() + ".jpg") {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    Toast.makeText(getActivity(), "下载失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(File file, int i) {
                                    if (tempFile != fileBeforeDownload) {
                                        return;
                                    }
                                    tempFile = file;
                                    ImageUtils.showCircleImage(getActivity(), tempFile.getAbsolutePath(), binding.ivHand);
                                }
                            });

                    // Any value other than "男" selects the second option.
                    if (my.getSex().equals("男")) {
                        sex = 1;
                        binding.ivPre.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                        binding.ivNor.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                    } else {
                        sex = 0;
                        binding.ivPre.setImageResource(R.mipmap.sy_icon_jhsj_nor);
                        binding.ivNor.setImageResource(R.mipmap.sy_icon_jhsj_pre);
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
                // A malformed response is treated like a network failure, and the screen closes.
                getActivity().finish();
            }
        }
    };
}
