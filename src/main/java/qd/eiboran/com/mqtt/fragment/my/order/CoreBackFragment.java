/*
 * Shows one order chosen by the "code" and "type" arguments and lets the user attach photos and
 * confirm that returned goods were received. initData requests the order detail by type, and
 * stringCallback decodes the reply, fills a My object and toggles the type- and invoice-specific
 * sections before binding it. Photos come from the camera, whose output path is kept in the static
 * tempFile across recreation, or from the album, and reach PhotoSelectAdapter2 through
 * onActivityResult. Confirming uploads the selected files with getOrderOver2; on success the order
 * center opens and this activity finishes.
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
import android.widget.TextView;
import android.widget.Toast;

import com.alsato.listener.OnItemClickListener;
import com.alsato.view.RecyclerHolder;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.PhotoAdapter;
import qd.eiboran.com.mqtt.adapter.PhotoSelectAdapter2;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.FragmentCoreBackBinding;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.ImageSelect;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.PermissionManager;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PopupDialog;

/**
 * 返货详情
 */

public class CoreBackFragment extends BaseFragment {

    private FragmentCoreBackBinding binding;

    private PopupDialog popupDialog;
    private TextView tv_camera;//拍照
    private TextView tv_album;//相册
    private TextView tv_cancel;//取消
    /**
     * Static so the camera output path outlives the fragment being recreated while the camera app
     * is open; onSaveInstanceState writes it out and onCreateView reads it back. onActivityResult
     * needs it to find the taken photo.
     */
    public static File tempFile;
    private PhotoSelectAdapter2 photoSelectAdapter;

    private My.Builder builder = new My.Builder();
    private My my;
    private String type = "";
    private String code = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_core_back, container, false);
        // Restores only when the static field is null, so a path still held in memory wins over
        // the saved one.
        if (tempFile == null && savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        initData();
        initShow2();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("返货详情");
        binding.tvTrueBack.setOnClickListener(this);

        // Both values come from the caller's Bundle; without arguments, getArguments() returns
        // null and this throws. A type other than "1" or "2" sends no request, and the page stays
        // unfilled.
        code = getArguments().getString("code");
        type = getArguments().getString("type");

        if ("1".equals(type)) {
            // Types "1" and "2" use different detail endpoints but share stringCallback, which
            // branches on the same type.
            SYJApi.getShopOrderInfo(stringCallback, MyApplication.get("token", ""), code);
        } else if ("2".equals(type)) {
            SYJApi.getConsultOrderInfo(stringCallback, MyApplication.get("token", ""), code);
        }
    }

    public void initShow2() {
        binding.rvCoreBack.setLayoutManager(new GridLayoutManager(getContext(), 4));
        photoSelectAdapter = new PhotoSelectAdapter2(getActivity(), 4);
        binding.rvCoreBack.setAdapter(photoSelectAdapter);

        photoSelectAdapter.setOnPhotoSelectListener(new PhotoSelectAdapter2.OnPhotoSelectListener() {
            @Override
            public void onAdd() {
                // Each add tap opens a fresh camera/album sheet.
                show();
            }

            @Override
            public void onDelete() {

            }
        });


    }

    private void show() {

        // A new dialog is created on every call and pinned to the bottom at full width with no
        // padding, acting as an action sheet.
        popupDialog = new PopupDialog(getActivity(), R.style.ActionSheetDialogStyle);
        Window dialogWindow = popupDialog.getWindow();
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;

            case R.id.tv_true_back://确认收货
                // Submission needs at least one photo; the adapter's files are uploaded with the
                // order code, and the progress dialog stays up until cshStringCallback closes it.
                if (photoSelectAdapter.getFiles().size() > 0) {
                    LoadingDialog.showProgressDialog(getActivity(), "提交请求");

                    SYJApi.getOrderOver2(cshStringCallback, MyApplication.get("token", ""), code, photoSelectAdapter.getFiles());

                } else {
                    Toast.makeText(getActivity(), "卖家收货的订单图片不能为空", Toast.LENGTH_LONG).show();
                }


                break;

            case R.id.tv_camera:
                // The permission check is asynchronous: the sheet is dismissed right away, and the
                // camera starts only from the granted callback, which records the output file in
                // tempFile.
                PermissionManager.checkCamera(getActivity(), new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        CoreBackFragment.tempFile = ImageSelect.take(CoreBackFragment.this, "tempFile.jpg");
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(getActivity(), "未能获取到摄像机权限", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                });

                popupDialog.dismiss();

                break;
            case R.id.tv_album:
                // The current selection is passed in so the picker starts from it; its result then
                // replaces the adapter's data in onActivityResult.
                ImageSelect.select(CoreBackFragment.this, photoSelectAdapter.getRealDatas(), 4, false);

                popupDialog.dismiss();
                break;
            case R.id.tv_cancel:
                popupDialog.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results replace the whole selection with the compressed list, while a camera
        // result appends one compressed photo. The camera branch reads tempFile, which is why that
        // path is saved across recreation.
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

    public StringCallback cshStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Both outcomes close the progress dialog opened on confirm.
            LoadingDialog.dismissProgressDialog();
            Toast.makeText(getActivity(), "收货失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                js = new JSONObject(new String(bytes));
                Log.i("GoodsReceived", new String(bytes));

                if (js.getString("code").equals("1")) {
                    Toast.makeText(getActivity(), "返货成功", Toast.LENGTH_SHORT).show();
                    // On success the order center opens with "3" and "买家中心", and this activity
                    // finishes.
                    UIHelper.showOrderCoreFragment(getContext(), "3", "买家中心");
                    getActivity().finish();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The activity check covers replies that arrive after the fragment was detached, when
            // getActivity() is null and neither toasts nor views can be used.
            if (getActivity() != null)
                Toast.makeText(getActivity(), "获取订单详情失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            if (getActivity() == null) {
                return;
            }
            try {
                JSONObject js = new JSONObject(response);
                Object responses = js.get("response");
                // Decodes the Base64 "response" field into the inner JSON that carries code,
                // message and data.
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                js = new JSONObject(new String(bytes));
                Log.i("PendingPayment", new String(bytes));

                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    // Every field read with getString is required; a missing key throws
                    // JSONException, which is caught below and leaves the page unfilled. The
                    // contact line joins pname and pphone with four spaces.
                    my = builder.code(object.getString("code"))
                            .createtime(object.getString("createtime"))
                            .address_username(object.getString("pname") + "    " + object.getString("pphone"))
                            .address_phone(object.getString("address_phone"))
                            .address(object.getString("paddr"))
                            .title(object.getString("title"))
                            .price("\u00A5" + object.getString("price"))
                            .allprice("\u00A5" + object.getString("allprice"))
                            .fapiao(object.getString("fapiao"))
                            .fapiaoname(object.getString("fapiaoname"))
                            .fapiaonum(object.getString("fapiaonum"))
                            .other("" + object.getString("other"))
                            .build();

                    binding.textviewOther.setText("备注：" + my.getOther());

                    // Type "1" hides the delivery row and shows a single product image, tappable
                    // to enlarge, plus the quantity.
                    if (type.equals("1")) {
                        // jhtime is optional and read only when present and non-null.
                        if (!object.isNull("jhtime"))
                            my.setDelivery(object.getString("jhtime"));
                        binding.linearlayoutDelivery.setVisibility(View.GONE);
                        binding.viewL.setVisibility(View.GONE);

                        my.setNumber(object.getString("number"));

                        final String img = object.getString("top_imgs");
                        ImageUtils.showImage(getActivity(), img, binding.ivImage);

                        binding.ivImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIHelper.showLargePhoto(getActivity(), 0, img);
                            }
                        });

                        binding.linearlayout4.setVisibility(View.VISIBLE);
                        binding.textviewNumber.setText("x" + my.getNumber());

                    } else if (type.equals("2")) {
                        if (!object.isNull("jhtime"))
                            my.setDelivery(object.getString("jhtime"));
                        my.setYunprice("￥" + object.getString("yunprice"));
                        String yuntype = object.getString("yuntype");
                        if (!object.isNull("payno"))
                            my.setPayno(object.getString("payno"));


                        binding.linearlayout2.setVisibility(View.VISIBLE);
                        binding.linearlayout3.setVisibility(View.VISIBLE);

                        // yuntype "1" shows that the buyer bears freight; any other value shows
                        // the seller.
                        binding.textviewYuntype.setText(yuntype.equals("1") ? "买方承担" : "卖方承担");

                        binding.jrecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        // Item size splits the screen width less 30dp across four columns; for
                        // example, a 1080px screen where 30dp is 90px gives (1080 - 90) / 4 =
                        // 247px after integer division.
                        int itemSize = (DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dip2px(getActivity(), 30)) / 4;

                        final PhotoAdapter photoAdapter = new PhotoAdapter(getActivity(), itemSize);
                        binding.jrecyclerview.setAdapter(photoAdapter);

                        binding.jrecyclerview.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerHolder holder, View view, int position) {
                                UIHelper.showLargePhoto(getActivity(), position, photoAdapter.getRealDatas());
                            }
                        });


                        JSONArray jsonArray = object.getJSONArray("imgs");
                        for (int i=0;i<jsonArray.length();i++){
                            photoAdapter.addData(jsonArray.getString(i));
                        }
                    }

                    // fapiao "1" shows the invoice header and rows, "2" hides them; any other
                    // value leaves them as the layout defines.
                    if (object.getString("fapiao").equals("1")) {
                        binding.view.setVisibility(View.VISIBLE);
                        binding.view10.setVisibility(View.VISIBLE);
                        binding.tvFaP.setVisibility(View.VISIBLE);
                        binding.rlName.setVisibility(View.VISIBLE);
                        binding.rlSh.setVisibility(View.VISIBLE);
                    } else if (object.getString("fapiao").equals("2")) {
                        binding.view.setVisibility(View.GONE);
                        binding.view10.setVisibility(View.GONE);
                        binding.tvFaP.setVisibility(View.GONE);
                        binding.rlName.setVisibility(View.GONE);
                        binding.rlSh.setVisibility(View.GONE);
                    }
                    // Bound last so the fields set after build(), such as delivery, number,
                    // freight and payment number, are shown too.
                    binding.setMy(my);
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


}
