/*
 * Lets a store owner create a product or edit an existing one: a title, slogan, description, one
 * or more specifications (name, stock, price), up to four main images, up to nine detail images,
 * and shipping, return and promotion flags. The intent extra "type" chooses the mode; "1" loads
 * the product by "id" through stringCallbackStoreDetail and fills the form, while any other value
 * starts with one empty specification. Image picks go through a bottom PopupDialog, then
 * ImageSelect, then onActivityResult, and ig_flag and ig_position record which grid the result
 * belongs to. Tapping issue_tv validates the form, splits server URLs from new local files, and
 * sends an add or edit request whose reply goes to stringCallback.
 */
package qd.eiboran.com.mqtt.activity.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mob.MobSDK;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.AddGuigeAdapter;
import qd.eiboran.com.mqtt.adapter.IssueGoodsDetailAdapter;
import qd.eiboran.com.mqtt.adapter.IssueGoodsImgAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.bean.IssueGoodsImgModel;
import qd.eiboran.com.mqtt.bean.event.storeRefreshEvent;
import qd.eiboran.com.mqtt.bean.newModel.DateModle1;
import qd.eiboran.com.mqtt.bean.newModel.GoodsDetailModel;
import qd.eiboran.com.mqtt.bean.newModel.GuigeModel;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.ImageSelect;
import qd.eiboran.com.mqtt.util.PermissionManager;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.MyListView;
import qd.eiboran.com.mqtt.widget.PopupDialog;

/**
 * 发布/编辑 产品
 */

public class IssueGoodsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_img;
    private TextView top_name, tv_camera, tv_album, tv_cancel;
    private PopupDialog popupDialog;
    /**
     * type is "1" for editing, and then id holds the product id read from the intent; any other
     * type value means a new product.
     */
    private String type, id;
    /**
     * The first grid holds the fixed main-image slots and the second holds the detail images.
     */
    private RecyclerView issue_add_goods_img_rv, issue_add_image_rv;//商品介绍图
    private IssueGoodsImgAdapter issueGoodsImgAdapter;
    private IssueGoodsDetailAdapter photoSelectAdapter;
    private EditText goods_title_et, goods_adv_et, goods_content_et, shipping_scope_et, shipping_price_et;
    private CheckBox seven_day_checkBox, free_shipping_checkBox, shipping_checkBox,is_show_checkBox;
    private ListView guige_rv;
    private TextView issue_tv;
    private AddGuigeAdapter addGuigeAdapter;
    /**
     * Backs addGuigeAdapter directly, so the adapter callbacks below write user edits straight
     * into these GuigeModel objects.
     */
    private List<GuigeModel> guigeModelList = new ArrayList<>();
    private String userId = "", userName = "";
    private List<DateModle1.GoodsTypesBean> goods_types = new ArrayList<>();
    /**
     * topimgsUrl, number, price, cont and detailImgUrl are filled only from the server reply in
     * edit mode; topimgsUrl index i matches main-image slot i.
     */
    private List<String> topimgsUrl = new ArrayList<>(), number = new ArrayList<>(), price = new ArrayList<>(), cont = new ArrayList<>(), detailImgUrl = new ArrayList<>();
    /**
     * reject, is_top and is_freight hold "1" or "0" and are sent as they are; the defaults apply
     * until a checkbox click or the loaded product changes them.
     */
    private String reject = "1";//是否支持7天无理由退货
    private String is_top = "0";//是否推广
    private String is_freight = "1";//是否包邮
    /**
     * freight and freightprice are reassigned from the shipping fields on each submit before they
     * are sent.
     */
    private String freight = "0";//运费
    private String freightprice = "0";//达到金额包邮
    private String goodsId, did;//商品详情进来需要的东西
    /**
     * Server URLs of images the user removed in edit mode, sent with the edit request so the
     * server deletes them; cleared in initView.
     */
    private List<String> delImg=new ArrayList<>();
    private List<String> delDetailImg=new ArrayList<>();
    /**
     * Four placeholder models, one per main-image slot, shared with issueGoodsImgAdapter.
     */
    private List<IssueGoodsImgModel> imgs = new ArrayList<>();
    /**
     * Main images keyed by slot index from 0 to 3; a key is present only while that slot holds an
     * image. A File built from a URL marks a server image, and a local path marks a new pick.
     */
    private Map<Integer, File> top_m = new HashMap<>();
    /**
     * Rebuilt on each submit: only the local files from top_m and from the detail adapter, so
     * images already on the server are not uploaded again.
     */
    private List<File> top_imgs = new ArrayList<>(), detail_imgs = new ArrayList<>();
    /**
     * Receives specification-row events from AddGuigeAdapter and applies them to guigeModelList by
     * row position.
     */
    AddGuigeAdapter.onRecyclerViewItemClick onRecyclerViewItemClick = new AddGuigeAdapter.onRecyclerViewItemClick() {
        @Override
        public void onDel(final int position) {
            // With two or more rows a row is removed at once; removing the only remaining row
            // needs confirmation, and confirming leaves the list empty.
            if (guigeModelList.size() > 1) {
                guigeModelList.remove(position);
                addGuigeAdapter.notifyDataSetChanged();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(IssueGoodsActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定要删除该规格吗？删除后无法恢复");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        guigeModelList.remove(position);
                        addGuigeAdapter.notifyDataSetChanged();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }

        @Override
        public void onAdd() {
            // Appends a blank row; its fields stay empty until the change callbacks below fill
            // them.
            guigeModelList.add(new GuigeModel());
            addGuigeAdapter.notifyDataSetChanged();
        }

        @Override
        public void changeGuigeName(int position, String guigeName) {
            // The three change callbacks store raw strings; validation happens only on submit,
            // where an empty name, stock or price stops it.
            guigeModelList.get(position).setType(guigeName);
        }

        @Override
        public void changeGuigeStock(int position, String guigeStock) {
            guigeModelList.get(position).setSurplus(guigeStock);
        }

        @Override
        public void changeGuigePrice(int position, String guigePrice) {
            guigeModelList.get(position).setPrice(guigePrice);
        }

        @Override
        public void onEmpty(String s) {
            // Shows the message string the adapter passes in, unchanged.
            Toast.makeText(IssueGoodsActivity.this, s, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Target file for the camera capture. It is static and also saved in the Bundle, so the path
     * survives if the activity is recreated while the camera app is in front.
     */
    public static File tempFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path and the pending image target, so a camera or gallery result
        // that arrives after recreation still reaches the right grid and slot.
        if (savedInstanceState != null) {
            if (tempFile == null && savedInstanceState.getString("tempFile") != null) {
                tempFile = new File(savedInstanceState.getString("tempFile"));
            }
            ig_flag = savedInstanceState.getInt("ig_flag");
            ig_position = savedInstanceState.getInt("ig_position");
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 23, a white status bar with dark icons; older versions get a coloured bar
        // instead, because light status-bar icons need API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏黑色字体
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_issue_goods);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the state that onCreate reads back under the same keys.
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
        outState.putInt("ig_flag", ig_flag);
        outState.putInt("ig_position", ig_position);
    }

    /**
     * ig_flag is 1 when the pending pick is for a main-image slot and 2 when it is for the detail
     * grid; ig_position is the main-image slot index, used only when ig_flag is 1.
     */
    private int ig_flag;
    private int ig_position;

    @Override
    public void onResume() {
        super.onResume();
        // The "home" preference set to "0" triggers a token refresh and a full rebuild of the
        // form. The flag is cleared first, so later resumes skip this.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))){
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
            initView();
        }
    }

    @Override
    public void initView() {
        // Used both on the first create and on re-entry from onResume, so it resets every list and
        // creates new adapters instead of adding to the old state.
        type = getIntent().getStringExtra("type");
        back_img = findViewById(R.id.back_img);
        top_name = findViewById(R.id.top_name);
        top_name.setText("发布产品");
        back_img.setOnClickListener(this);
        issue_tv = findViewById(R.id.issue_tv);
        issue_tv.setVisibility(View.VISIBLE);
        issue_tv.setOnClickListener(this);

        issue_add_goods_img_rv = findViewById(R.id.issue_add_goods_img_rv);
        issue_add_image_rv = findViewById(R.id.issue_add_image_rv);
        // Without these clears a second call would duplicate specifications, loaded values and
        // pending deletions.
        imgs.clear();
        top_m.clear();
        guigeModelList.clear();
        topimgsUrl.clear();
        detailImgUrl.clear();
        goods_types.clear();
        number.clear();
        price.clear();
        cont.clear();
        delImg.clear();
        delDetailImg.clear();
        // Exactly four empty slots, which fixes the main-image limit at four.
        for (int i = 0; i < 4; i++) {
            imgs.add(new IssueGoodsImgModel("", false));
        }
        issue_add_goods_img_rv.setLayoutManager(new GridLayoutManager(MobSDK.getContext(), 4));
        issueGoodsImgAdapter = new IssueGoodsImgAdapter(this, imgs);
        issue_add_goods_img_rv.setAdapter(issueGoodsImgAdapter);
        issueGoodsImgAdapter.setOnPhotoSelectListener(new IssueGoodsImgAdapter.OnPhotoSelectListener() {
            @Override
            public void onAdd(int position) {
                // Records which slot to fill before the picker opens, because the result arrives
                // later in onActivityResult.
                ig_flag = 1;
                ig_position = position;
                show();
            }

            @Override
            public void onDel(int position) {
                // Entries whose path starts with "http" came from the server. Their URL goes into
                // delImg so the edit request can remove them there. This relies on slot i matching
                // topimgsUrl index i, as filled in stringCallbackStoreDetail. Local files are
                // simply dropped.
                if (top_m.get(position).getPath().startsWith("http")){
                    delImg.add(topimgsUrl.get(position));
                }
                top_m.remove(position);
            }
        });
        // The specification list uses a MyListView so it can sit inside the scrolling form; it
        // shares guigeModelList with the adapter.
        guige_rv = (MyListView) findViewById(R.id.guige_rv);
        addGuigeAdapter = new AddGuigeAdapter(this, guigeModelList, onRecyclerViewItemClick);
        guige_rv.setAdapter(addGuigeAdapter);
        //添加详情图
        issue_add_image_rv.setLayoutManager(new GridLayoutManager(MobSDK.getContext(), 4));
        // The detail grid is created with a limit of 9, the same number tv_album uses when it
        // computes how many more may be picked.
        photoSelectAdapter = new IssueGoodsDetailAdapter(this, 9);
        issue_add_image_rv.setAdapter(photoSelectAdapter);
        photoSelectAdapter.setOnPhotoSelectListener(new IssueGoodsDetailAdapter.OnPhotoSelectListener() {
            @Override
            public void onAdd() {
                // Detail images have no slot, so only the flag is set and ig_position is left
                // unchanged.
                ig_flag = 2;
                show();
            }

            @Override
            public void onDel(String url) {
                // Only server URLs are recorded; removing a local pick needs no server call.
                if (url.startsWith("http")){
                    delDetailImg.add(url);
                }
            }
        });

        goods_title_et = findViewById(R.id.goods_title_et);
        goods_adv_et = findViewById(R.id.goods_adv_et);
        goods_content_et = findViewById(R.id.goods_content_et);
        shipping_scope_et = findViewById(R.id.shipping_scope_et);
        shipping_price_et = findViewById(R.id.shipping_price_et);
        seven_day_checkBox = findViewById(R.id.seven_day_checkBox);
        free_shipping_checkBox = findViewById(R.id.free_shipping_checkBox);
        shipping_checkBox = findViewById(R.id.shipping_checkBox);
        is_show_checkBox=findViewById(R.id.is_show_checkBox);

        seven_day_checkBox.setOnClickListener(this);
        free_shipping_checkBox.setOnClickListener(this);
        shipping_checkBox.setOnClickListener(this);
        is_show_checkBox.setOnClickListener(this);
        // Defaults to free shipping on each rebuild; in edit mode the loaded product can change
        // this later.
        is_freight = "1";//是否包邮 1包邮 0不包邮 默认 1包邮
        shipping_checkBox.setChecked(false);

        // In edit mode the form stays empty until stringCallbackStoreDetail fills it; add mode
        // starts with one blank specification, so validation always has a row to check.
        if (type.equals("1")) {
            id = getIntent().getStringExtra("id");
            SYJApi.getGoodsInfo(stringCallbackStoreDetail, MyApplication.get("token", ""), id);
        } else {
            guigeModelList.add(new GuigeModel());
            addGuigeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new bottom sheet each time, full width and as tall as its content, and binds its
     * camera, album and cancel buttons to onClick.
     */
    private void show() {
        popupDialog = new PopupDialog(this, R.style.ActionSheetDialogStyle);
        Window dialogWindow = popupDialog.getWindow();
        // Removing the decor padding lets the sheet reach the screen edges together with
        // MATCH_PARENT width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        popupDialog.show();
        // The buttons are looked up only after show(), when the dialog's content view exists.
        tv_camera = popupDialog.findViewById(R.id.tv_camera);
        tv_album = popupDialog.findViewById(R.id.tv_album);
        tv_cancel = popupDialog.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_album.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the toolbar, the checkboxes, the submit button and the popup buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.seven_day_checkBox:
                // When onClick runs, the CheckBox has already toggled, so isChecked() is the new
                // state; the setChecked calls leave it the same.
                if (!seven_day_checkBox.isChecked()) {
                    reject = "0";
                    seven_day_checkBox.setChecked(false);
                } else {
                    reject = "1";
                    seven_day_checkBox.setChecked(true);
                }
                break;
            case R.id.free_shipping_checkBox:
                // Free shipping and paid shipping act as an exclusive pair: checking one unchecks
                // the other. is_freight is "1" for free and "0" for paid.
                if (!free_shipping_checkBox.isChecked()) {
                    is_freight = "0";
                    free_shipping_checkBox.setChecked(false);
                    shipping_checkBox.setChecked(true);
                } else {
                    is_freight = "1";
                    free_shipping_checkBox.setChecked(true);
                    shipping_checkBox.setChecked(false);
                }
                break;
            case R.id.is_show_checkBox:
                if (!is_show_checkBox.isChecked()){
                    is_top="0";
                    is_show_checkBox.setChecked(false);
                }else {
                    is_top="1";
                    is_show_checkBox.setChecked(true);
                }
                break;
            // The mirror of the free-shipping case: checking paid shipping sets is_freight to "0"
            // and unchecks free shipping.
            case R.id.shipping_checkBox:
                if (!shipping_checkBox.isChecked()) {
                    is_freight = "1";
                    free_shipping_checkBox.setChecked(true);
                    shipping_checkBox.setChecked(false);
                } else {
                    is_freight = "0";
                    free_shipping_checkBox.setChecked(false);
                    shipping_checkBox.setChecked(true);
                }
                break;
            case R.id.issue_tv:
                // Validation stops at the first failure with a toast, in this order: title,
                // shipping, each specification, main images, detail images.
                if (TextUtils.isEmpty(goods_title_et.getText().toString())) {
                    Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With free shipping, freight comes from shipping_scope_et, or "0" if it is blank;
                // with paid shipping, shipping_price_et is required. For example, paid shipping
                // with "8" entered sends freight "8".
                if (is_freight.equals("1")) {
                    if (TextUtils.isEmpty(shipping_scope_et.getText().toString())) {
                        freight = "0";
                    } else {
                        freight = shipping_scope_et.getText().toString();
                    }
                } else {
                    if (TextUtils.isEmpty(shipping_price_et.getText().toString())) {
                        Toast.makeText(this, "请输入邮费", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        freight = shipping_price_et.getText().toString();
                    }
                }
                // Each row needs a name, stock and price; an empty list passes this loop, since it
                // has no rows.
                for (int i = 0; i < guigeModelList.size(); i++) {
                    if (TextUtils.isEmpty(guigeModelList.get(i).getType())) {
                        Toast.makeText(IssueGoodsActivity.this, "请填写规格名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(guigeModelList.get(i).getSurplus())) {
                        Toast.makeText(IssueGoodsActivity.this, "请填写库存", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(guigeModelList.get(i).getPrice())) {
                        Toast.makeText(IssueGoodsActivity.this, "请填写价格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // At least one main-image slot must be filled; server images count, because top_m
                // holds them too.
                if (top_m.size() <= 0) {
                    Toast.makeText(this, "请增加商品图", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getFiles() includes server images in edit mode, so an edited product whose
                // detail images are all kept passes this check.
                if (photoSelectAdapter.getFiles().size() <= 0) {
                    Toast.makeText(this, "请增加详情图", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The description goes into the first element of cont; any other elements loaded
                // from the server are sent unchanged.
                if (cont.size() > 0) {
                    cont.set(0, goods_content_et.getText().toString());
                } else {
                    cont.add(goods_content_et.getText().toString());
                }
                // A blank field keeps the previous freightprice, which is "0" at first or the last
                // value entered.
                if (!TextUtils.isEmpty(shipping_scope_et.getText().toString())) {
                    freightprice = shipping_scope_et.getText().toString();
                }
                // 重新提交时不重复上传上次收集的图片
                top_imgs.clear();
                detail_imgs.clear();
                // Server images are left out here; in edit mode they stay on the server unless
                // they are listed in delImg.
                Iterator<Map.Entry<Integer, File>> iter = top_m.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, File> entry = iter.next();
                    if (!entry.getValue().getPath().startsWith("http")){
                        top_imgs.add(entry.getValue());
                    }
                }
                // The same split for detail images: only local paths are uploaded, and kept server
                // images are neither sent nor deleted.
                for (int i = 0; i < photoSelectAdapter.getFiles().size(); i++) {
                    if (!photoSelectAdapter.getFiles().get(i).getPath().startsWith("http")) {
                        detail_imgs.add(photoSelectAdapter.getFiles().get(i));
                    }
                }
                // The dialog is closed in both stringCallback branches.
                LoadingDialog.showProgressDialog(this, "正在提交...");

                // Editing sends the product id, both deletion lists and only new local files;
                // adding sends the detail adapter's full file list and the new main images.
                if (type.equals("1")) {
                    SYJApi.getShopEditInfo(stringCallback, MyApplication.get("token", ""), id, guigeModelList, goods_title_et.getText().toString(), cont, freight, is_freight, freightprice, goods_adv_et.getText().toString(), reject, is_top, delImg, delDetailImg, detail_imgs, top_imgs);
                } else {
                    SYJApi.getaddShopProject(stringCallback, MyApplication.get("token", ""), guigeModelList, goods_title_et.getText().toString(), cont, freight, is_freight, freightprice, goods_adv_et.getText().toString(), reject, is_top, photoSelectAdapter.getFiles(), top_imgs);
                }
                break;
            case R.id.tv_camera:
                popupDialog.dismiss();
                // The camera opens only after the permission is granted; the capture path is kept
                // in tempFile for onActivityResult.
                PermissionManager.checkCamera(this, new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        tempFile = ImageSelect.take(IssueGoodsActivity.this, "tempFile.jpg");
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(IssueGoodsActivity.this, "无法获取到摄像头权限", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request without showing a rationale, so the system
                        // permission prompt appears directly.
                        token.continuePermissionRequest();
                    }
                });
                break;
            case R.id.tv_album:
                // A main-image slot takes a single image with no preselection.
                if (ig_flag == 1) {
                    ImageSelect.select(this, new ArrayList<String>(), 1, false);
                } else {
                    // Only local detail picks are passed as preselected, so the picker result can
                    // replace them while server images are handled separately in onActivityResult.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < photoSelectAdapter.getRealDatas().size(); i++) {
                        if (!photoSelectAdapter.getRealDatas().get(i).startsWith("http")){
                            list.add(photoSelectAdapter.getRealDatas().get(i));
                        }
                    }
                    ImageSelect.Max(9);
                    // The remaining capacity counts every current detail image, server and local;
                    // for example, 3 server and 2 local images allow 4 more.
                    int count = 9 - photoSelectAdapter.getRealDatas().size();
                    ImageSelect.select(this, list, count, false);
                }
                popupDialog.dismiss();
                break;
            case R.id.tv_cancel:
                popupDialog.dismiss();
                break;
        }
    }

    /**
     * Handles the reply to both add and edit. The "response" field is Base64-encoded JSON whose
     * "code" decides the outcome.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            LoadingDialog.dismissProgressDialog();
            Toast.makeText(MobSDK.getContext(), "上传失败，请重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            try {
                // A reply without a string "response" field or with bad JSON ends in the catch; a
                // cast failure is not caught here.
                Object responses = new JSONObject(response).get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                // On "1", a storeRefreshEvent is posted so listening screens reload, and the form
                // closes; on "-1", the server message is shown; any other code does nothing after
                // the dialog closes.
                if (js.getString("code").equals("1")) {
                    Bus.get().post(new storeRefreshEvent(true));
                    finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(IssueGoodsActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results are told apart by ImageSelect; both arrive compressed and are
        // routed by ig_flag.
        if (ImageSelect.isSelectPhotoResult(requestCode, resultCode)) {
            ImageSelect.getSelectPhotoWithCompress(this, new ImageSelect.OnPhotoCompressListener() {
                @Override
                public void result(List<String> filePatchs) {
                    // A main-image result replaces slot ig_position in both top_m and the grid,
                    // using only the first returned path.
                    if (ig_flag == 1) {
                        top_m.put(ig_position, new File(filePatchs.get(0)));
                        issueGoodsImgAdapter.addItem(ig_position, filePatchs.get(0));
                    } else {
                        // The server URLs are collected first, because setDatas replaces all the
                        // detail data with the new selection; addDatas then adds the server images
                        // back after the picks.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < photoSelectAdapter.getRealDatas().size(); i++) {
                            if (photoSelectAdapter.getRealDatas().get(i).startsWith("http")) {
                                list.add(photoSelectAdapter.getRealDatas().get(i));
                            }
                        }
                        photoSelectAdapter.setDatas(filePatchs);
                        photoSelectAdapter.addDatas(list);
                    }
                }
            }, data);
        } else if (ImageSelect.isTakePhotoResult(requestCode, resultCode)) {
            // The capture result is read from tempFile, which onCreate restores if the activity
            // was recreated. A detail capture is added to the existing images rather than
            // replacing them.
            ImageSelect.handleSinglePhoto(this, new ImageSelect.OnSinglePhotoCompressListener() {
                @Override
                public void result(String filePatch) {
                    if (ig_flag == 1) {
                        top_m.put(ig_position, new File(filePatch));
                        issueGoodsImgAdapter.addItem(ig_position, filePatch);
                    } else {
                        photoSelectAdapter.addItem(filePatch);
                    }
                }
            }, tempFile.getAbsolutePath());
        }
    }

    /**
     * 商品详情
     */
    public StringCallback stringCallbackStoreDetail = new StringCallback() {
        // The edit screen cannot work without the product, so a load failure shows a toast and
        // closes it.
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(MobSDK.getContext(), "加载失败，请重试", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                // Same envelope as stringCallback: "response" holds Base64-encoded JSON with a
                // "code" field.
                Object responses = new JSONObject(response).get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    Gson gson = new Gson();
                    GoodsDetailModel bean = gson.fromJson(js.toString(), GoodsDetailModel.class);
                    // topimgsUrl keeps the server order, so index i matches slot i, as the slot
                    // delete handler expects.
                    topimgsUrl.addAll(bean.getData().getTop_imgs());
                    detailImgUrl.addAll(bean.getData().getImgs());
                    // Only one specification group is built, and its type list gives one row per
                    // entry.
                    DateModle1.GoodsTypesBean goodsTypesBean = new DateModle1.GoodsTypesBean();
                    goodsTypesBean.setAttr_name("规格");
                    goodsTypesBean.setType(bean.getData().getType());
                    goods_types.add(goodsTypesBean);
                    // goodsId and did are stored here but are not read anywhere in this class.
                    goodsId = bean.getData().getId();
                    did = bean.getData().getDid();
                    number.addAll(bean.getData().getNumber());
                    price.addAll(bean.getData().getPrice());
                    cont.addAll(bean.getData().getCont());
                    // Row i pairs type i with price i and number i; if price or number is shorter
                    // than the type list, get throws an IndexOutOfBoundsException, which the
                    // JSONException catch does not handle.
                    for (int i1 = 0; i1 < goods_types.get(0).getType().size(); i1++) {
                        guigeModelList.add(new GuigeModel(goods_types.get(0).getType().get(i1), price.get(i1), number.get(i1)));
                    }
                    addGuigeAdapter.notifyDataSetChanged();
                    goods_title_et.setText(bean.getData().getTitle());
                    goods_adv_et.setText(bean.getData().getSlogan());
                    goods_content_et.setText(bean.getData().getCont().get(0));
                    // Server main images fill slots 0 to n-1 in order, and their URL-based File
                    // paths mark them as server images for the submit filter and the delete
                    // handler.
                    for (int i1 = 0; i1 < topimgsUrl.size(); i1++) {
                        top_m.put(i1, new File(topimgsUrl.get(i1)));
                        issueGoodsImgAdapter.addItem(i1, topimgsUrl.get(i1));
                    }
                    // Server detail images are added as URLs; their "http" prefix keeps them out
                    // of uploads and routes their removal to delDetailImg.
                    for (int i1 = 0; i1 < detailImgUrl.size(); i1++) {
                        photoSelectAdapter.addItem(detailImgUrl.get(i1));
                    }
                    // Free shipping loads freightprice into the scope field; paid shipping loads
                    // freight into the price field. This mirrors where submit reads each value
                    // back.
                    if (bean.getData().getIs_freight().equals("1")) {
                        is_freight = "1";
                        free_shipping_checkBox.setChecked(true);
                        shipping_checkBox.setChecked(false);
                        shipping_scope_et.setText(bean.getData().getFreightprice());
                    } else {
                        is_freight = "0";
                        free_shipping_checkBox.setChecked(false);
                        shipping_checkBox.setChecked(true);
                        shipping_price_et.setText(bean.getData().getFreight().toString());
                    }
                    // The is_top and rejected flags set both the sent value and the checkbox, so a
                    // submit with no changes resends what was loaded.
                    if (bean.getData().getIs_top().equals("1")){
                        is_top="1";
                        is_show_checkBox.setChecked(true);
                    }else {
                        is_top="0";
                        is_show_checkBox.setChecked(false);
                    }
                    if (bean.getData().getRejected().equals("1")){
                        reject="1";
                        seven_day_checkBox.setChecked(true);
                    }else {
                        reject="0";
                        seven_day_checkBox.setChecked(false);
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(IssueGoodsActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
