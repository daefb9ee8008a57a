/*
 * Lets a shop owner set a shop's logo, background image, name, introduction and up to four detail
 * images, then upload them. With type "1" the shop is first loaded from the server and shown in
 * the form; with type "0" a logo and background must be picked before submit. Each image pick
 * opens a bottom sheet whose camera or album choice returns through onActivityResult, and ig_flag
 * (1 logo, 2 background, 3 detail images) decides where the result goes. Submit sends background,
 * logo, new local detail files and the URLs of removed server images in one request, and finishes
 * the screen when the server answers code "1".
 */
package qd.eiboran.com.mqtt.activity.store;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mob.MobSDK;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.IssueGoodsDetailAdapter;
import qd.eiboran.com.mqtt.adapter.PhotoSelectAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.ImageSelect;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.PermissionManager;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.UtilTool;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PopupDialog;

/**
 * 编辑店铺界面，店铺不为空时修改数据，为空时添加数据
 */
public class EditStoreActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Camera output file, kept static and written to the saved state so onActivityResult can still
     * find it if the activity is recreated while the camera app is in front.
     */
    public static File tempFile;
    private ImageView back_img;
    private TextView top_name;
    private ImageView logo_iv;
    private ImageView bg_iv;
    private ImageView iv_edit_store_examples;
    private FrameLayout store_logo_fl, store_bg_fl;
    private PopupDialog popupDialog;
    private TextView tv_camera, tv_album, tv_cancel;
    private EditText edit_store_introduce;
    private EditText edit_store_name;
    private TextView ok_tv;
    /**
     * Target of the current pick: 1 logo, 2 background, 3 detail images; any other value falls to
     * the background branch in both the album and result handlers.
     */
    private int ig_flag;
    private String Shopuserid;
    private RecyclerView store_add_image_rv;
    private IssueGoodsDetailAdapter photoSelectAdapter;
    private PhotoSelectAdapter photoSelectAdapterlogo;
    private PhotoSelectAdapter photoSelectAdapterbg;
    private String type;
    /**
     * Locally picked logo and background files; they stay null until a pick or photo result sets
     * them, even in edit mode where server images are only shown.
     */
    private File logoString = null;
    private File bgString = null;
    /**
     * Server image URLs the user removed from the detail grid, sent with the submit request so
     * those images can be removed on the server side.
     */
    private List<String> delDetailImg = new ArrayList<>();
    /**
     * Rebuilt on every submit from the grid's non-URL entries.
     */
    private List<File> detail_imgs = new ArrayList<>();
    private File[] fl_arr = null;

    /**
     * Collects the banner URLs received when an existing shop is loaded.
     */
    List<String> list2 = new ArrayList<String>();
    List<String> urlExamples = new ArrayList<String>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path saved by onSaveInstanceState, but only when the static
        // field was lost, i.e. the process was restarted.
        if (tempFile == null && savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 23 a white status bar with dark icons is used; older versions get a coloured
        // bar instead.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_edit_store);
        type = getIntent().getStringExtra("type");
        Shopuserid = getIntent().getStringExtra("Shopuserid");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the shared "home" preference holds "0", it is reset to empty first so this block
        // runs once, then the token is refreshed and the intent extras and views are set up again.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);

            type = getIntent().getStringExtra("type");
            Shopuserid = getIntent().getStringExtra("Shopuserid");
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            initView();

        }
    }

    @Override
    public void initView() {
        back_img = findViewById(R.id.back_img);
        top_name = findViewById(R.id.top_name);
        top_name.setText("编辑店铺");
        back_img.setOnClickListener(this);
        store_logo_fl = findViewById(R.id.store_logo_fl);
        store_bg_fl = findViewById(R.id.store_bg_fl);
        store_logo_fl.setOnClickListener(this);
        store_bg_fl.setOnClickListener(this);
        edit_store_introduce = findViewById(R.id.edit_store_introduce);
        edit_store_name = findViewById(R.id.edit_store_name);
        ok_tv = findViewById(R.id.ok_tv);
        ok_tv.setOnClickListener(this);
        logo_iv = findViewById(R.id.logo_iv);
        bg_iv = findViewById(R.id.bg_iv);
        iv_edit_store_examples = findViewById(R.id.iv_edit_store_examples);
        iv_edit_store_examples.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The viewer gets a one-entry list holding "examples" and opens it at index 0.
                urlExamples.clear();
                urlExamples.add("examples");
                UIHelper.showLargePhoto(EditStoreActivity.this, 0, urlExamples);
            }
        });
        store_add_image_rv = findViewById(R.id.store_add_image_rv);
        // Detail images sit in a four-column grid; four is also the cap used when picking more
        // from the album.
        store_add_image_rv.setLayoutManager(new GridLayoutManager(MobSDK.getContext(), 4));
        photoSelectAdapter = new IssueGoodsDetailAdapter(this, 4);
        store_add_image_rv.setAdapter(photoSelectAdapter);
        photoSelectAdapter.setOnPhotoSelectListener(new IssueGoodsDetailAdapter.OnPhotoSelectListener() {
            @Override
            public void onAdd() {
                ig_flag = 3;
                MyApplication.igflag = 3;
                show();
            }

            @Override
            public void onDel(String url) {
                // Only entries starting with "http" came from the server, so only those need a
                // delete request; removed local files are just dropped.
                if (url.startsWith("http")) {
                    delDetailImg.add(url);
                }
            }
        });
        // These single-slot adapters are read only in the album case, to pass the logo or
        // background paths already chosen to the picker.
        photoSelectAdapterlogo = new PhotoSelectAdapter(this, 1);
        photoSelectAdapterbg = new PhotoSelectAdapter(this, 1);
        // Only edit mode loads existing shop data; add mode starts with an empty form.
        if (type.equals("1")) {
            SYJApi.getShopDetailInfo(stringCallback, MyApplication.get("token", ""), Shopuserid);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ok_tv:
                // Logo and background are mandatory only when adding; in edit mode either may be
                // null and is still added to the upload list as null.
                if (type.equals("0")) {
                    if (logoString == null) {
                        UtilTool.toast(this, "请上传logo图");
                        return;
                    }
                    if (bgString == null) {
                        UtilTool.toast(this, "请上传店铺背景图");
                        return;
                    }
                }
                if (edit_store_name.getText().toString().equals("")) {
                    UtilTool.toast(this, "请填写店铺名称");
                    return;
                }
                // An empty introduction is replaced by a fixed text before sending, so the request
                // never carries an empty introduction.
                if (edit_store_introduce.getText().toString().equals("")) {
                    edit_store_introduce.setText("请查看店铺介绍图片");
                }
                // Upload order is fixed: background first, logo second, then the new detail files,
                // so the receiving code can tell them apart by position.
                List<File> files = new ArrayList<>();

                files.add(bgString);
                files.add(logoString);
                fl_arr = new File[photoSelectAdapter.getFiles().size()];
                detail_imgs.clear();

                // Grid entries whose path starts with "http" are already on the server and are
                // skipped, leaving only files picked in this session for upload.
                for (int i = 0; i < photoSelectAdapter.getFiles().size(); i++) {
                    if (!photoSelectAdapter.getFiles().get(i).getPath().startsWith("http")) {
                        detail_imgs.add(photoSelectAdapter.getFiles().get(i));
                        fl_arr[i] = photoSelectAdapter.getFiles().get(i);
                    }
                }
                files.addAll(detail_imgs);
                // The progress dialog opened here is dismissed in both the error and response
                // handlers of stringCallbackupdate.
                LoadingDialog.showProgressDialog(this, "正在上传中...");
                if (type.equals("1")) {
                    SYJApi.setMyShopCont(stringCallbackupdate, MyApplication.get("token", ""), edit_store_introduce.getText().toString(), edit_store_name.getText().toString(), files, delDetailImg);
                } else {
                    SYJApi.setMyShopCont(stringCallbackupdate, MyApplication.get("token", ""), edit_store_introduce.getText().toString(), edit_store_name.getText().toString(), files, delDetailImg);
                }
                break;
            case R.id.store_logo_fl:
                ig_flag = 1;
                show();

                break;
            case R.id.store_bg_fl:
                ig_flag = 2;
                show();
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_camera:
                // The sheet is dismissed right after the check starts; the photo is taken only if
                // permission is granted, and the returned file is kept for the take-photo result.
                PermissionManager.checkCamera(this, new PermissionListener() {

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        tempFile = ImageSelect.take(EditStoreActivity.this, "tempFile.jpg");

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(EditStoreActivity.this, "未能获取到摄像头权限", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                });
                popupDialog.dismiss();
                break;
            case R.id.tv_album:
                // Logo and background allow one pick each; detail images pass only local paths as
                // the current selection, while server URLs stay out of the picker.
                if (ig_flag == 1) {
                    ImageSelect.select(EditStoreActivity.this, photoSelectAdapterlogo.getRealDatas(), 1, false);
                    popupDialog.dismiss();
                } else if (ig_flag == 3) {
                    MyApplication.igflag = 3;
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < photoSelectAdapter.getRealDatas().size(); i++) {
                        if (!photoSelectAdapter.getRealDatas().get(i).startsWith("http")) {
                            list.add(photoSelectAdapter.getRealDatas().get(i));
                        }
                    }
                    ImageSelect.Max(4);

                    // The pick count is four minus everything in the grid, e.g. two server images
                    // plus one local one leaves 4 - 3 = 1.
                    int count = 4 - photoSelectAdapter.getRealDatas().size();
                    ImageSelect.select(EditStoreActivity.this, list, count, false);
                    popupDialog.dismiss();
                } else {
                    ImageSelect.select(EditStoreActivity.this, photoSelectAdapterbg.getRealDatas(), 1, false);
                    popupDialog.dismiss();
                }
                break;
            case R.id.tv_cancel:
                popupDialog.dismiss();
                break;
            default:
                break;

        }
    }

    private void show() {
        // A new sheet is built on every call; it is pinned to the bottom, full width and content
        // height, and its three buttons route back to onClick.
        popupDialog = new PopupDialog(this, R.style.ActionSheetDialogStyle);
        Window dialogWindow = popupDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        popupDialog.show();
        // The button lookups come after show(), once the dialog has built its content view.
        tv_camera = popupDialog.findViewById(R.id.tv_camera);
        tv_album = popupDialog.findViewById(R.id.tv_album);
        tv_cancel = popupDialog.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_album.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results arrive as a compressed path list and camera results as a single compressed
        // path taken from tempFile; both are routed by ig_flag.
        if (ImageSelect.isSelectPhotoResult(requestCode, resultCode)) {
            ImageSelect.getSelectPhotoWithCompress(EditStoreActivity.this, new ImageSelect.OnPhotoCompressListener() {
                @Override
                public void result(List<String> filePatchs) {
                    // Logo and background use only the first returned path; an empty list changes
                    // nothing.
                    if (filePatchs.size() > 0) {
                        String s = filePatchs.get(0);
                        if (ig_flag == 1) {
                            logoString = new File(filePatchs.get(0));
                            ImageUtils.showImage(EditStoreActivity.this, filePatchs.get(0), logo_iv);
                        } else if (ig_flag == 3) {
                            // The picker result replaces the grid's local entries: server URLs are
                            // saved, the grid is reset to the picked paths, then the URLs are
                            // appended after them, e.g. [url1, a.jpg] plus pick [a.jpg, b.jpg]
                            // becomes [a.jpg, b.jpg, url1].
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < photoSelectAdapter.getRealDatas().size(); i++) {
                                if (photoSelectAdapter.getRealDatas().get(i).startsWith("http")) {
                                    list.add(photoSelectAdapter.getRealDatas().get(i));
                                }
                            }
                            photoSelectAdapter.setDatas(filePatchs);
                            photoSelectAdapter.addDatas(list);
                        } else {
                            bgString = new File(filePatchs.get(0));
                            ImageUtils.showImage(EditStoreActivity.this, filePatchs.get(0), bg_iv);
                        }
                    }
                }
            }, data);
        } else if (ImageSelect.isTakePhotoResult(requestCode, resultCode)) {
            ImageSelect.handleSinglePhoto(EditStoreActivity.this, new ImageSelect.OnSinglePhotoCompressListener() {
                @Override
                public void result(String filePatch) {
                    if (ig_flag == 1) {
                        logoString = new File(filePatch);
                        ImageUtils.showImage(EditStoreActivity.this, filePatch, logo_iv);
                    } else if (ig_flag == 3) {
                        // A camera shot is appended to the detail grid, unlike album picks, which
                        // replace the local entries.
                        photoSelectAdapter.addItem(filePatch);
                    } else {
                        bgString = new File(filePatch);
                        ImageUtils.showImage(EditStoreActivity.this, filePatch, bg_iv);
                    }
                }
            }, tempFile.getAbsolutePath());
        }
    }

    /**
     * Handles the submit reply: the body's "response" field is Base64 text holding a JSON object
     * with "code" and "message".
     */
    public StringCallback stringCallbackupdate = new StringCallback() {


        @Override
        public void onError(Call call, Exception e, int id) {
            LoadingDialog.dismissProgressDialog();
            Toast.makeText(EditStoreActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            try {
                JSONObject josn = new JSONObject(response);
                Object responses = josn.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                // Code "1" closes the screen after a success toast, "-1" shows the server message,
                // and any other code leaves the form open with no message.
                if (js.getString("code").equals("1")) {
                    Toast.makeText(EditStoreActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    finish();

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(EditStoreActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(EditStoreActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Loads an existing shop into the form; the reply is unwrapped the same way as the submit
     * reply.
     */
    public StringCallback stringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(EditStoreActivity.this, "加载店铺信息失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject josn = new JSONObject(response);
                Object responses = josn.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    // The banner field is read as text first; an empty JSON array is "[]" with
                    // length 2, so only a longer value is parsed and added to the grid.
                    if (object.getString("banner").toString().length() > 2) {
                        JSONArray jsonArray = object.getJSONArray("banner");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list2.add(jsonArray.get(i).toString().trim());
                            photoSelectAdapter.addItem(jsonArray.get(i).toString().trim());
                        }
                    }
                    if (object.getString("img").length() > 2) {
                        // Image loads are skipped once the activity is finishing, since the reply
                        // can arrive after the user has left.
                        if (!isFinishing()) {
                            Glide.with(EditStoreActivity.this).load(object.getString("img")).into(bg_iv);
                        }

                    }
                    if (object.getString("logo").length() > 2) {
                        if (!isFinishing()) {
                            Glide.with(EditStoreActivity.this).load(object.getString("logo")).into(logo_iv);
                        }

                    }

                    // Only the name is filled from the reply; the introduction field is left as it
                    // is.
                    edit_store_name.setText(object.getString("title"));


                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(EditStoreActivity.this, js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

}
