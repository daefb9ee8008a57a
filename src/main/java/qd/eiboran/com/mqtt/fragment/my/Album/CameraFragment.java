/*
 * Builds a new post made of text plus up to nine photos, picked from the gallery or taken with the
 * camera, and uploads it. A bottom popup offers camera, gallery or cancel, and its buttons route
 * back to this fragment's onClick. Results arrive in onActivityResult and are fed into
 * photoSelectAdapter. Publishing sends the text, plus the adapter's files if it holds any, and on
 * success posts BlogEvent(true) on the bus before closing the activity. The camera output file is
 * kept in the static tempFile and saved across instance-state restores so the camera result can
 * still be found.
 */
package qd.eiboran.com.mqtt.fragment.my.Album;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.PhotoSelectAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.BlogEvent;
import qd.eiboran.com.mqtt.databinding.FragmentCameraBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.ImageSelect;
import qd.eiboran.com.mqtt.util.MyBitmap;
import qd.eiboran.com.mqtt.util.PermissionManager;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PopupDialog;

public class CameraFragment extends BaseFragment {

    private FragmentCameraBinding binding;
    private PhotoSelectAdapter photoSelectAdapter;
    /**
     * Path of the photo the camera writes to. onActivityResult reads it, so it must be set by
     * take() before a camera result arrives.
     */
    public static File tempFile;
    private PopupDialog popupDialog;
    private TextView tv_camera,tv_album,tv_cancel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path after the fragment is recreated, but only if the static value
        // was lost.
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
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera, container, false);
        initData();                 //初始化数据
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // Clears the shared static selection, so a new post starts with no pictures.
        MyBitmap.tempSelectBitmap.clear();
        binding.icon.tvUserName.setText("相册");
        binding.icon.tvUserIf.setText("发布");
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserIf.setOnClickListener(this);
        initShow();                 //页面加载显示
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_user_if:
                // Publishing is refused when the text is empty. Photos alone are not enough.
                if(TextUtils.isEmpty(binding.etContent.getText().toString())){
                    Toast.makeText(getActivity(),"请填写发布内容",Toast.LENGTH_SHORT).show();
                }else {
                    LoadingDialog.showProgressDialog(getContext(),"正在上传,请稍后");
                   // With no real images the text-only overload is called; otherwise the adapter's
                   // files go with the text.
                   if(photoSelectAdapter.getRealDatasSize()<=0){    //没有图片上传
                       SYJApi.getNewCircle(stringCallback, MyApplication.get("token",""),binding.etContent.getText().toString());
                   }else {          //有图片上传
                       SYJApi.getNewCircle(stringCallback, MyApplication.get("token",""),binding.etContent.getText().toString(),photoSelectAdapter.getFiles());
                   }
                }
                break;
            case R.id.tv_camera:
                popupDialog.dismiss();
                // The popup is dismissed first. The camera is opened only after permission is
                // granted, and the returned file becomes tempFile.
                PermissionManager.checkCamera(getActivity(), new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        tempFile = ImageSelect.take(CameraFragment.this, "tempFile.jpg");
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        Toast.makeText(getActivity(), "无法获取到摄像头权限", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        // Continues the request without showing any explanation.
                        permissionToken.continuePermissionRequest();
                    }
                });
                break;
            case R.id.tv_album:
                // Passes the current picks so the gallery can show them as selected, with a limit
                // of 9 to match the adapter.
                ImageSelect.select(this,photoSelectAdapter.getRealDatas(),9,false);
                popupDialog.dismiss();
                break;
            case R.id.tv_cancel:
                popupDialog.dismiss();
                break;
        }
    }
    public void initShow(){
        binding.rvImage.setLayoutManager(new GridLayoutManager(getContext(),4));
        photoSelectAdapter=new PhotoSelectAdapter(getActivity(),9);
        binding.rvImage.setAdapter(photoSelectAdapter);
        photoSelectAdapter.setOnPhotoSelectListener(new PhotoSelectAdapter.OnPhotoSelectListener() {
            @Override
            public void onAdd() {
                show();
            }
        });
    }
    /**
     * A new bottom-anchored, full-width dialog is built each time. popupDialog then points to it,
     * and the dismiss calls in onClick use it.
     */
    private void show() {
        popupDialog=new PopupDialog(getActivity(),R.style.ActionSheetDialogStyle);
        Window dialogWindow = popupDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        popupDialog.show();
        // The views are looked up after show(), and the fragment is their click listener, so their
        // ids are handled by the switch in onClick.
        tv_camera= popupDialog.findViewById(R.id.tv_camera);
        tv_album= popupDialog.findViewById(R.id.tv_album);
        tv_cancel= popupDialog.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_album.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result replaces the adapter's data with the compressed paths. A camera result
        // adds one compressed photo from tempFile.
        if (ImageSelect.isSelectPhotoResult(requestCode, resultCode)) {
            ImageSelect.getSelectPhotoWithCompress(getActivity(), new ImageSelect.OnPhotoCompressListener() {
                @Override
                public void result(List<String> filePatchs) {
                        photoSelectAdapter.setDatas(filePatchs);
                }
            }, data);
        } else if (ImageSelect.isTakePhotoResult(requestCode, resultCode)) {
            ImageSelect.handleSinglePhoto(getActivity(), new ImageSelect.OnSinglePhotoCompressListener() {
                @Override
                public void result(String filePatch) {
                    photoSelectAdapter.addItem(filePatch);
                }
            }, tempFile.getAbsolutePath());
        }
    }
    /**
     * The loading dialog is dismissed on every outcome. A "1" code means the post was created.
     */
    public StringCallback stringCallback=new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            LoadingDialog.dismissProgressDialog();
            Toast.makeText(getContext(),"上传失败，请重试",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String s, int i) {
            LoadingDialog.dismissProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject(s);
                Object response = jsonObject.get("response");
                byte[] decode = Base64.decode((String) response, Base64.DEFAULT); // 解码
                JSONObject js=new JSONObject(new String(decode));
                Log.i("dfj",new String(decode));
                if(js.getString("code").equals("1")){
                    // Tells the listening album list to refresh before this screen closes.
                    Bus.get().post(new BlogEvent(true));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }else if(js.getString("code").equals("-1")){
                    Toast.makeText(getActivity(),js.getString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),"上传失败，请重试",Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
