/*
 * Lets the user edit a shop introduction's title, text and image, and save them to the server. On
 * start it requests the current content; stringCallback2 fills the two text fields and downloads
 * the current image into tempFile. Tapping the image opens a bottom popup whose camera and album
 * options set tempFile through onActivityResult. Save sends the text, plus tempFile when it
 * exists, and stringCallback reports the result. Because tempFile is static, onSaveInstanceState
 * and onCreate carry its path across recreation, and onCreateView clears it only on a fresh start.
 */
package qd.eiboran.com.mqtt.fragment.my.shop;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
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
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.ShopEditEvent;
import qd.eiboran.com.mqtt.bean.event.ShopEvent;
import qd.eiboran.com.mqtt.databinding.FragmentEditIntroductionBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.ImageSelect;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.PermissionManager;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PopupDialog;

/**
 * 编辑介绍
 */

public class EditIntroductionFragment extends BaseFragment {
    /**
     * Set in onCreateView before initData runs; every click handler and network callback reaches
     * the views through it.
     */
    private FragmentEditIntroductionBinding binding;

    /**
     * Static, so it is shared by every instance; a newly opened screen clears it.
     * It holds the image that Save uploads and is set by the camera, the album result or the
     * download of the current image.
     */
    public static File tempFile;
    /**
     * A new dialog is built on each show() call. The camera, album and cancel cases dismiss it, so
     * they are only reachable after show() has run.
     */
    private PopupDialog popupDialog;
    private TextView tv_camera, tv_album, tv_cancel;

    /**
     * Clears tempFile only when there is no saved state. A recreated screen therefore keeps the
     * path that onCreate restored, since onCreate runs before this method.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_introduction, container, false);
        if (savedInstanceState == null) {
            tempFile = null;
        }
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("编辑介绍");
        binding.icon.tvUserIf.setText("保存");
        binding.icon.tvUserIf.setOnClickListener(this);
        binding.ivImg.setOnClickListener(this);
        // Fetches the current title, content and image. stringCallback2 handles the reply
        // asynchronously, so the fields may be filled after the user has started typing.
        SYJApi.getShopCont(stringCallback2, MyApplication.get("token", ""), "");
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Serves the title-bar buttons, the image and the popup's three options, because show()
        // registers this fragment as their listener too.
        switch (v.getId()) {
            //返回键
            case R.id.iv_return:
                getActivity().finish();
                break;
            //图片
            case R.id.iv_img:
                show();
                break;
            //保存
            case R.id.tv_user_if:
                // stringCallback dismisses this dialog in both onError and onResponse.
                LoadingDialog.showProgressDialog(getActivity(),"正在上传中...");
                // The file overload is used only when the path still points to an existing file. A
                // restored path whose file is gone falls back to sending the text alone.
                if (tempFile != null && tempFile.exists()) {
                    SYJApi.setMyShopCont(stringCallback, MyApplication.get("token", ""),
                            binding.etContent.getText().toString(), binding.etTitle.getText().toString(), tempFile);
                } else {
                    SYJApi.setMyShopCont(stringCallback, MyApplication.get("token", ""),
                            binding.etContent.getText().toString(), binding.etTitle.getText().toString());

                }
                break;
            //拍照
            case R.id.tv_camera:
                //权限检查
                PermissionManager.checkCamera(getActivity(), new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        tempFile = ImageSelect.take(EditIntroductionFragment.this, System.currentTimeMillis() + ".jpg");
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(getActivity(), "未能获取到摄像头权限", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request so the system prompt is still shown after the
                        // rationale callback.
                        token.continuePermissionRequest();
                    }
                });

                // Runs at once, without waiting for the permission result, which arrives later
                // through the listener.
                popupDialog.dismiss();
                break;
            //相册
            case R.id.tv_album:
                // Passes a one-element list holding the current image path, or an empty path when
                // there is none. The result comes back through onActivityResult.
                ImageSelect.select(this, Arrays.asList(new String[]{tempFile != null ? tempFile.getAbsolutePath() : ""}), 1, false);
                popupDialog.dismiss();
                break;
            //取消
            case R.id.tv_cancel:
                popupDialog.dismiss();
                break;
        }
    }

    /**
     * Builds a new popup and pins it full-width to the bottom of the window with no padding. Its
     * three option views are looked up only after show() and routed back to onClick.
     */
    private void show() {
        popupDialog = new PopupDialog(getActivity(), R.style.ActionSheetDialogStyle);
        // 获取Dialog布局
        Window dialogWindow = popupDialog.getWindow();

        // 去除Dialog内边距
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);

        // 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // 显示对话框
        popupDialog.show();
        tv_camera = popupDialog.findViewById(R.id.tv_camera);
        tv_album = popupDialog.findViewById(R.id.tv_album);
        tv_cancel = popupDialog.findViewById(R.id.tv_cancel);

        tv_camera.setOnClickListener(this);
        tv_album.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * Album results set tempFile to the first processed path and show it with showImage. Camera
     * results pass the path tempFile already holds from the camera case, then replace it with the
     * processed path, shown as a circle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (ImageSelect.isSelectPhotoResult(requestCode, resultCode)) {
            ImageSelect.handlePhoto(getActivity(), new ImageSelect.OnPhotoCompressListener() {
                @Override
                public void result(List<String> filePatchs) {
                    // An empty list leaves both tempFile and the displayed image unchanged.
                    if (filePatchs.size() > 0) {
                        tempFile = new File(filePatchs.get(0));
                        ImageUtils.showImage(getActivity(), filePatchs.get(0), binding.ivImg);
                    }
                }
            }, ImageSelect.getSelectPhoto(data));
        } else if (ImageSelect.isTakePhotoResult(requestCode, resultCode)) {
            //拍照
            ImageSelect.handleSinglePhoto(getActivity(), new ImageSelect.OnSinglePhotoCompressListener() {
                @Override
                public void result(String filePatch) {
                    tempFile = new File(filePatch);
                    ImageUtils.showCircleImage(getActivity(), tempFile.getAbsolutePath(), binding.ivImg);
                }
            }, tempFile.getAbsolutePath());
        }
    }

    /**
     * Handles the Save reply. The body is JSON whose "response" string is Base64 of a second JSON
     * object that holds "code" and, on failure, "message".
     */
    public StringCallback stringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            // Dismissed before the activity check, so the dialog closes even if the screen is
            // already gone.
            LoadingDialog.dismissProgressDialog();
            if (getActivity() == null) {
                return;
            }
            Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            JSONObject json2 = null;
            try {
                json2 = new JSONObject(response);
                Object responses = json2.get("response");
                // A missing key or an undecodable body ends in the catch below, which only prints
                // the trace; the progress dialog is already closed by then.
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                json2 = new JSONObject(new String(bytes));
                Log.i("log", new String(bytes));
                // Code "1" posts both events even without an activity, so listeners still refresh.
                // Codes other than "1" and "-1" produce no feedback.
                if (json2.getString("code").equals("1")) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                    }
                    Bus.get().post(new ShopEvent(true));
                    Bus.get().post(new ShopEditEvent(true));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (json2.getString("code").equals("-1") && getActivity() != null) {
                    Toast.makeText(getActivity(), json2.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Handles the initial load. It decodes the reply the same way as stringCallback, fills the
     * title and content, and starts the image download.
     */
    public StringCallback stringCallback2 = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            if (getActivity() == null) {
                return;
            }
            Toast.makeText(getActivity(), "信息获取失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            // Stops when the fragment is detached, because the rest writes to views and shows
            // toasts.
            if (getActivity() == null) {
                return;
            }
            JSONObject json2 = null;
            try {
                json2 = new JSONObject(response);
                Object responses = json2.get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                json2 = new JSONObject(new String(bytes));
                Log.i("log", new String(bytes));
                if (json2.getString("code").equals("1")) {
                    JSONObject object = json2.getJSONObject("data");
                    binding.etContent.setText(object.getString("content"));
                    binding.etTitle.setText(object.getString("title"));
                    String imgUrl = object.getString("img");
                    // An empty "img" skips the download, leaving tempFile and the image view as
                    // they were.
                    if (!TextUtils.isEmpty(imgUrl)){
                        // Saves into the external storage root as "4_" plus the current time in
                        // milliseconds plus ".jpg", so each load writes a new file.
                        OkHttpUtils.get()
                                .url(imgUrl)
                                .build()
                                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "4_" + System.currentTimeMillis() + ".jpg") {

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        Toast.makeText(getActivity(), "下载失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(File file, int id) {
                                        // The downloaded copy becomes tempFile unless an image was
                                        // picked meanwhile, so saving without picking sends it again.
                                        if (getActivity() == null || tempFile != null) {
                                            return;
                                        }
                                        tempFile = file;
                                        ImageUtils.showImage(getActivity(), file.getAbsolutePath(), binding.ivImg);
                                    }
                                });
                    }

                } else if (json2.getString("code").equals("-1")) {
                    // No null check is needed here, since the activity was checked at the top of
                    // onResponse.
                    Toast.makeText(getActivity(), json2.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Restores the path only when the static field is empty, so an in-memory value that survived
     * takes precedence over the saved one.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (tempFile == null && savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is saved; the file stays wherever it was written.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }
}
