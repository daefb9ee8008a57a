/*
 * Lets the user file a refund or return request for one order, with an optional description and up
 * to five photos. The order code and a type come from the fragment arguments; the type picks both
 * the heading and the value sent to the server. Photos are added through the adapter's add tile,
 * which opens a bottom sheet offering camera, album or cancel. Results come back through
 * onActivityResult into the adapter. Submitting calls SYJApi.getAfterSales, and stringCallback
 * unwraps the Base64 reply, then either posts an OrderEvent and closes the screen or shows the
 * server message.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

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
import android.widget.FrameLayout;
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
import qd.eiboran.com.mqtt.bean.event.OrderEvent;
import qd.eiboran.com.mqtt.databinding.FragmentApplyReturnsBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.ImageSelect;
import qd.eiboran.com.mqtt.util.MyBitmap;
import qd.eiboran.com.mqtt.util.PermissionManager;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PopupDialog;

/**
 * 申请退货
 */
public class ApplyReturnsFragment extends BaseFragment {
    /**
     * Holds the camera output file between ImageSelect.take and onActivityResult. It is static and
     * also written to saved state, so a recreated fragment can still find the captured photo.
     */
    public static File tempFile;
    /**
     * Set in onCreateView before initData runs, because initData and initShow both read views from
     * it.
     */
    private FragmentApplyReturnsBinding binding;
    //定义适配器
    private PhotoSelectAdapter photoSelectAdapter;
    /**
     * Created anew on every show() call; the camera, album and cancel branches of onClick dismiss
     * it, so they rely on show() having run first.
     */
    private PopupDialog popupDialog;
    private TextView tv_camera, tv_album, tv_cancel;
    /**
     * Order code from the arguments, passed unchanged to getAfterSales.
     */
    private String code;
    /**
     * "1" selects the refund heading and request type "1"; any other value, including null,
     * selects the return heading and "0".
     */
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The path is read back only when the static field is empty; a file already held in memory
        // wins over the saved one.
        if (tempFile == null && savedInstanceState != null && savedInstanceState.getString("tempFilePath") != null) {
            tempFile = new File(savedInstanceState.getString("tempFilePath"));
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apply_returns, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null until the camera branch has been granted permission, in which case no key is
        // written.
        if (tempFile != null) {
            outState.putString("tempFilePath", tempFile.getAbsolutePath());
        }
    }


    @Override
    public void initData() {
        super.initData();
        // Assumes arguments were supplied; a fragment without them throws here.
        code = getArguments().getString("code");
        type = getArguments().getString("type");
        binding.icon.ivReturn.setOnClickListener(this);
        // Written as "1".equals(type) so that a missing type falls to the return branch instead of
        // throwing.
        if ("1".equals(type)) {
            binding.icon.tvUserName.setText("申请退款");
        } else {
            binding.icon.tvUserName.setText("申请退货");
        }
        binding.tvTiJao.setOnClickListener(this);
        // MyBitmap.tempSelectBitmap is a static shared list; it is emptied each time this screen
        // initialises.
        MyBitmap.tempSelectBitmap.clear();
        initShow();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_ti_jao:
                // Both stringCallback paths dismiss this dialog, so it must be shown before the
                // request is sent.
                LoadingDialog.showProgressDialog(getActivity(), "正在提交...");
                String mtype;
                // For example, type "1" gives mtype "1", while type "2" or null gives "0".
                if ("1".equals(type)) {
                    mtype = "1";
                } else {
                    mtype = "0";
                }
                // With no chosen photos, the overload without files is used; with one or more,
                // getFiles() is sent along. The description is sent as typed, even when empty.
                if (photoSelectAdapter.getRealDatasSize() > 0) {
                    SYJApi.getAfterSales(stringCallback, MyApplication.get("token", ""), code, mtype, binding.etContent.getText().toString(), photoSelectAdapter.getFiles());
                } else {
                    SYJApi.getAfterSales(stringCallback, MyApplication.get("token", ""), code, mtype, binding.etContent.getText().toString());
                }
                break;
            case R.id.tv_camera:
                // Dexter checks the camera permission. Only on grant is the capture started, and
                // the file it returns is kept for onActivityResult.
                PermissionManager.checkCamera(getActivity(), new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        tempFile = ImageSelect.take(ApplyReturnsFragment.this, "tempFile.jpg");
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        Toast.makeText(getActivity(), "未能获取到摄像头权限", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        // Lets the system prompt continue without showing a custom rationale
                        // first.
                        permissionToken.continuePermissionRequest();
                    }
                });
                // Runs straight after the permission request is made, without waiting for its
                // answer.
                popupDialog.dismiss();
                break;
            case R.id.tv_album:
                // Hands the picker the current selection and a limit of 5, matching the adapter's
                // capacity.
                ImageSelect.select(this, photoSelectAdapter.getRealDatas(), 5, false);
                popupDialog.dismiss();
                break;
            case R.id.tv_cancel:
                popupDialog.dismiss();
                break;
        }
    }

    /**
     * 图片上传相关
     */
    public void initShow() {
        // Four columns per row; the adapter created next is capped at five photos.
        binding.rvImage1.setLayoutManager(new GridLayoutManager(getContext(),4));
        //创建适配器
        photoSelectAdapter = new PhotoSelectAdapter(getActivity(), 5);
        binding.rvImage1.setAdapter(photoSelectAdapter);
        // The adapter's add tile is the only way the option sheet opens.
        photoSelectAdapter.setOnPhotoSelectListener(new PhotoSelectAdapter.OnPhotoSelectListener() {
            @Override
            public void onAdd() {
                show();
            }
        });
    }

    private void show() {
        popupDialog = new PopupDialog(getActivity(), R.style.ActionSheetDialogStyle);
        Window dialogWindow;
        WindowManager.LayoutParams lp;
        dialogWindow = popupDialog.getWindow();
        // Clearing the decor padding lets the bottom sheet span the full width set in the
        // attributes below.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp = dialogWindow.getAttributes();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        popupDialog.show();

        // The three options are looked up on the shown dialog and routed to this fragment's
        // onClick.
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
        // An album result replaces the whole photo list via setDatas; a camera result appends one
        // photo via addItem.
        if (ImageSelect.isSelectPhotoResult(requestCode, resultCode)) {
            ImageSelect.getSelectPhotoWithCompress(getActivity(), new ImageSelect.OnPhotoCompressListener() {
                @Override
                public void result(List<String> filePatchs) {
                    photoSelectAdapter.setDatas(filePatchs);
                }
            }, data);
        } else {
            // Reads tempFile, which is only set by the granted camera branch or restored from
            // saved state.
            if (ImageSelect.isTakePhotoResult(requestCode, resultCode)) {
                ImageSelect.handleSinglePhoto(getActivity(), new ImageSelect.OnSinglePhotoCompressListener() {
                    @Override
                    public void result(String filePatch) {
                        photoSelectAdapter.addItem(filePatch);
                    }
                }, tempFile.getAbsolutePath());
            }
        }
    }

    /**
     * Shared by both getAfterSales overloads; it always dismisses the progress dialog first.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            LoadingDialog.dismissProgressDialog();
            Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            try {
                JSONObject json = new JSONObject(response);
                Object object = json.get("response");
                // The server wraps its payload as a Base64 string under "response"; the decoded
                // bytes are parsed as a second JSON object carrying "code" and "message".
                byte[] mbyte = Base64.decode((String) object, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(mbyte));
                Log.i("CustomerService", new String(mbyte));

                // On "1", the OrderEvent(true) lets Bus subscribers react to the change before
                // this screen closes.
                if (js.getString("code").equals("1")) {//成功
                    Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                    Bus.get().post(new OrderEvent(true));
                    getActivity().finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                // Parse failures are only logged, and the progress dialog has already been
                // dismissed above.
                e.printStackTrace();
            }
        }
    };
}
