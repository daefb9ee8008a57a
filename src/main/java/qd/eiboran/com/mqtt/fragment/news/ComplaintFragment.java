/*
 * Collects complaint text and up to five photos, then submits them together with the conversation
 * target and inquiry id that were passed in the arguments. Tapping the photo grid's add tile opens
 * a bottom sheet offering the camera or the gallery. Results come back through onActivityResult,
 * where images are compressed before they go into the adapter. The camera's output file lives in a
 * static field and is also saved in instance state, so the photo path survives a recreated
 * fragment. A progress dialog covers the upload and is dismissed by the callback on both success
 * and error.
 */
package qd.eiboran.com.mqtt.fragment.news;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.PhotoSelectAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.ComplaintFragmentBinding;
import qd.eiboran.com.mqtt.util.ImageSelect;
import qd.eiboran.com.mqtt.util.PermissionManager;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PopupDialog;

/**
 * 投诉：对询价会话中的用户(touid)就询价单(id)提交文字和图片
 */
public class ComplaintFragment extends BaseFragment {
    private ComplaintFragmentBinding binding;
    private TextView tv_camera, tv_album, tv_cancel;
    private PopupDialog popupDialog;
    private PhotoSelectAdapter photoSelectAdapter;
    /**
     * Set when the camera is launched and read in onActivityResult after the photo is taken.
     */
    public static File tempFile;
    /**
     * Both ids come from the arguments in initData, so the fragment must be opened with arguments.
     */
    private String touid;
    private String id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.complaint_fragment, container, false);
        // Restores the path only when the static field has been lost and the saved bundle still
        // holds it.
        if (tempFile == null && savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        initData();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            // Saves the same absolute path that onCreateView reads back.
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    public void initData() {
        super.initData();
        touid = getArguments().getString("touid");
        id = getArguments().getString("id");
        binding.icon.tvUserName.setText("投诉");
        binding.icon.ivReturn.setOnClickListener(this);
        binding.tvFaBu.setOnClickListener(this);
        // The photo grid shows four columns.
        binding.rvImage1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Built with a limit of 5, the same number tv_album passes to ImageSelect.select.
        photoSelectAdapter = new PhotoSelectAdapter(getActivity(), 5);
        binding.rvImage1.setAdapter(photoSelectAdapter);
        // The adapter's add tile is the only way the camera/album sheet opens.
        photoSelectAdapter.setOnPhotoSelectListener(new PhotoSelectAdapter.OnPhotoSelectListener() {
            @Override
            public void onAdd() {
                show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The sheet's three option views also land here, because show() points their clicks at
        // this fragment.
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_fa_bu:
                String content = binding.etContent.getText().toString();
                List<File> files = photoSelectAdapter.getFiles();
                // Shown before either request; stringCallback dismisses it on both error and
                // response.
                LoadingDialog.showProgressDialog(getActivity(), "上传中...");
                // With no photos, the overload without an image map is used.
                if (files.isEmpty()) {
                    SYJApi.getComplain(stringCallback, MyApplication.get("token", ""), id, touid, content);
                } else {
                    // Files are keyed by their name, so a second file with the same name replaces
                    // the first in the map.
                    Map<String, File> imgs = new HashMap<>();
                    for (File file : files) {
                        imgs.put(file.getName(), file);
                    }
                    SYJApi.getComplain(stringCallback, MyApplication.get("token", ""), id, touid, content, imgs);
                }
                break;
            case R.id.tv_camera:
                PermissionManager.checkCamera(getActivity(), new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The camera writes to tempFile.jpg, and the returned file is kept for
                        // onActivityResult.
                        tempFile = ImageSelect.take(ComplaintFragment.this, "tempFile.jpg");
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(getActivity(), "未能获取到摄像机权限", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // When a rationale is due, the request simply continues without showing an
                        // explanation.
                        token.continuePermissionRequest();
                    }
                });
                // The sheet closes right away, and the permission answer arrives later through the
                // listener.
                popupDialog.dismiss();
                break;
            case R.id.tv_album:
                // The current selection is passed in so the gallery can start from it, with at
                // most five photos.
                ImageSelect.select(this, photoSelectAdapter.getRealDatas(), 5, false);
                popupDialog.dismiss();
                break;
            case R.id.tv_cancel:
                popupDialog.dismiss();
                break;
        }
    }

    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "投诉失败，请重试", Toast.LENGTH_SHORT).show();
            LoadingDialog.dismissProgressDialog();
        }

        @Override
        public void onResponse(String response, int id) {
            // Dismissed before parsing, so a malformed body cannot leave the dialog showing.
            LoadingDialog.dismissProgressDialog();
            try {
                Object responses = new JSONObject(response).get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                // Code "1" closes the screen and "-1" shows the server message; any other code
                // leaves the form open without a toast.
                if (js.getString("code").equals("1")) {
                    Toast.makeText(getActivity(), "投诉成功", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that cannot be parsed is reported to the user as a failed complaint.
                Toast.makeText(getActivity(), "投诉失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * A new sheet is built on every add tap, and its option views are wired again each time.
     */
    private void show() {
        popupDialog = new PopupDialog(getActivity(), R.style.ActionSheetDialogStyle);
        Window dialogWindow = popupDialog.getWindow();
        // Clearing the decor padding lets the window span the full width, and bottom gravity makes
        // it appear as a bottom sheet.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        popupDialog.show();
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
        // A gallery result replaces the adapter's data with the compressed paths, while a camera
        // result appends one compressed photo.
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
}
