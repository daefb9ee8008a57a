/*
 * Shows a form for publishing a shop product with a title, price, stock and up to five sections,
 * each holding a description and a photo grid. With the "id" argument "-1" the form starts empty
 * and publishing adds a product. Any other id first loads the product: each section's text is
 * filled in and its images are downloaded into the matching grid. Photos come from the album or
 * camera through a shared bottom dialog, and the field reouest records which section (1 to 5)
 * opened it until the result comes back. Publishing sends all grids' files and the non-empty
 * descriptions in one request, then posts update events and closes the activity.
 */
package qd.eiboran.com.mqtt.fragment.my.shop;

import android.content.ContentResolver;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.PhotoSelectAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.ShopEditEvent;
import qd.eiboran.com.mqtt.bean.event.ShopEvent;
import qd.eiboran.com.mqtt.databinding.FragmentReleaseProductsBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.ImageSelect;
import qd.eiboran.com.mqtt.util.MyBitmap1;
import qd.eiboran.com.mqtt.util.MyBitmap2;
import qd.eiboran.com.mqtt.util.MyBitmap3;
import qd.eiboran.com.mqtt.util.MyBitmap4;
import qd.eiboran.com.mqtt.util.PermissionManager;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PopupDialog;

public class ReleaseProductsFragment extends BaseFragment {
    // The setting "shop.uploads" points it elsewhere (the start command and the tests use it).
    private static final String UPLOADS = System.getProperty("shop.uploads", "http://api.shopserver.example/Public/Uploads/shop/");


    /**
     * Data-binding handle for the layout, set in onCreateView before initData runs; every view
     * access in this class goes through it.
     */
    private FragmentReleaseProductsBinding binding;
    /**
     * Rebuilt on each show() call, so the camera, album and cancel handlers dismiss the dialog
     * opened most recently.
     */
    private PopupDialog popupDialog;
    /**
     * One adapter per section, numbered 1 to 5; each feeds a grid and supplies the files uploaded
     * for that section.
     */
    private PhotoSelectAdapter photoSelectAdapter1;
    private PhotoSelectAdapter photoSelectAdapter2;
    private PhotoSelectAdapter photoSelectAdapter3;
    private PhotoSelectAdapter photoSelectAdapter4;
    private PhotoSelectAdapter photoSelectAdapter5;
    private TextView tv_album;
    private TextView tv_camera;
    private TextView tv_cancel;
    private String id;
    /**
     * Image names for each section, split from the comma-separated "imgs" entries of the loaded
     * product; only sections the server returned are filled.
     */
    private String[] temp1 = null;
    private String[] temp2 = null;
    private String[] temp3 = null;
    private String[] temp4 = null;
    private String[] temp5 = null;
    /**
     * Handles the product-detail reply used to prefill an edit; a network error shows a toast and
     * closes the activity, since there is nothing to edit.
     */
    public StringCallback stringCallbackX = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "商品信息加载失败，请重试", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }

        @Override
        public void onResponse(String response, int id) {
            // A malformed reply lands in the catch below and is only printed, leaving whatever
            // fields were already set.
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                // The outer JSON wraps the real payload as a Base64 string under "response"; it is
                // decoded and parsed again before "code" is read.
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("log", new String(bytes));
                // A code other than "1" shows the server's "message" and leaves the form empty.
                if (js.getString("code").equals("1")) {
                    JSONObject jsonObject1 = js.getJSONObject("data");
                    binding.etTitle.setText(jsonObject1.getString("title"));
                    binding.etJg.setText(jsonObject1.getString("price"));
                    binding.etKc.setText(jsonObject1.getString("number"));
                    // "cont" holds one description per section and "imgs" one comma-separated name
                    // list per section, matched by index; the count of descriptions decides how
                    // many sections are opened.
                    JSONArray jsonArray = jsonObject1.getJSONArray("cont");
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("imgs");
                    // Only counts 1 to 5 are handled; any other length, zero included, leaves the
                    // descriptions and grids unset. Each branch repeats the same steps for one
                    // more section.
                    if (jsonArray.length() == 1) {
                        binding.etContent1.setText(jsonArray.getString(0));
                        String string1 = jsonArray1.getString(0);
                        // For example "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"], and each name
                        // starts its own download into section 1's grid.
                        temp1 = string1.split(",");
                        for (int i = 0; i < temp1.length; i++) {
                            Log.i("teml", temp1[i]);
                            data1(temp1[i]);
                        }

                    } else if (jsonArray.length() == 2) {
                        binding.etContent1.setText(jsonArray.getString(0));
                        binding.etContent2.setText(jsonArray.getString(1));
                        String string1 = jsonArray1.getString(0);
                        temp1 = string1.split(",");
                        String string2 = jsonArray1.getString(1);
                        temp2 = string2.split(",");

                        // Opening section K+1 means hiding section K's add-next button and showing
                        // the next layout, the same step onClick performs by hand.
                        binding.ivImage1.setVisibility(View.GONE);
                        binding.llImage2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < temp1.length; i++) {
                            Log.i("teml", temp1[i]);
                            data1(temp1[i]);
                        }
                        for (int i = 0; i < temp2.length; i++) {
                            Log.i("teml", temp2[i]);
                            data2(temp2[i]);
                        }
                    } else if (jsonArray.length() == 3) {
                        binding.etContent1.setText(jsonArray.getString(0));
                        binding.etContent2.setText(jsonArray.getString(1));
                        binding.etContent3.setText(jsonArray.getString(2));
                        String string1 = jsonArray1.getString(0);
                        temp1 = string1.split(",");
                        String string2 = jsonArray1.getString(1);
                        temp2 = string2.split(",");
                        String string3 = jsonArray1.getString(2);
                        temp3 = string3.split(",");

                        binding.ivImage1.setVisibility(View.GONE);
                        binding.llImage2.setVisibility(View.VISIBLE);
                        binding.ivImage2.setVisibility(View.GONE);
                        binding.llImage3.setVisibility(View.VISIBLE);
                        for (int i = 0; i < temp1.length; i++) {
                            Log.i("teml", temp1[i]);
                            data1(temp1[i]);
                        }
                        for (int i = 0; i < temp2.length; i++) {
                            Log.i("teml", temp2[i]);
                            data2(temp2[i]);
                        }
                        for (int i = 0; i < temp3.length; i++) {
                            Log.i("teml", temp3[i]);
                            data3(temp3[i]);
                        }
                    } else if (jsonArray.length() == 4) {
                        binding.etContent1.setText(jsonArray.getString(0));
                        binding.etContent2.setText(jsonArray.getString(1));
                        binding.etContent3.setText(jsonArray.getString(2));
                        binding.etContent4.setText(jsonArray.getString(3));
                        String string1 = jsonArray1.getString(0);
                        temp1 = string1.split(",");
                        String string2 = jsonArray1.getString(1);
                        temp2 = string2.split(",");
                        String string3 = jsonArray1.getString(2);
                        temp3 = string3.split(",");
                        String string4 = jsonArray1.getString(3);
                        temp4 = string4.split(",");

                        binding.ivImage1.setVisibility(View.GONE);
                        binding.llImage2.setVisibility(View.VISIBLE);
                        binding.ivImage2.setVisibility(View.GONE);
                        binding.llImage3.setVisibility(View.VISIBLE);
                        binding.ivImage3.setVisibility(View.GONE);
                        binding.llImage4.setVisibility(View.VISIBLE);
                        for (int i = 0; i < temp1.length; i++) {
                            Log.i("teml", temp1[i]);
                            data1(temp1[i]);
                        }
                        for (int i = 0; i < temp2.length; i++) {
                            Log.i("teml", temp2[i]);
                            data2(temp2[i]);
                        }
                        for (int i = 0; i < temp3.length; i++) {
                            Log.i("teml", temp3[i]);
                            data3(temp3[i]);
                        }
                        for (int i = 0; i < temp4.length; i++) {
                            Log.i("teml", temp4[i]);
                            data4(temp4[i]);
                        }
                    } else if (jsonArray.length() == 5) {
                        binding.etContent1.setText(jsonArray.getString(0));
                        binding.etContent2.setText(jsonArray.getString(1));
                        binding.etContent3.setText(jsonArray.getString(2));
                        binding.etContent4.setText(jsonArray.getString(3));
                        binding.etContent5.setText(jsonArray.getString(4));
                        String string1 = jsonArray1.getString(0);
                        temp1 = string1.split(",");
                        String string2 = jsonArray1.getString(1);
                        temp2 = string2.split(",");
                        String string3 = jsonArray1.getString(2);
                        temp3 = string3.split(",");
                        String string4 = jsonArray1.getString(3);
                        temp4 = string4.split(",");
                        String string5 = jsonArray1.getString(4);
                        temp5 = string5.split(",");

                        binding.ivImage1.setVisibility(View.GONE);
                        binding.llImage2.setVisibility(View.VISIBLE);
                        binding.ivImage2.setVisibility(View.GONE);
                        binding.llImage3.setVisibility(View.VISIBLE);
                        binding.ivImage3.setVisibility(View.GONE);
                        binding.llImage4.setVisibility(View.VISIBLE);
                        binding.ivImage4.setVisibility(View.GONE);
                        binding.llImage5.setVisibility(View.VISIBLE);
                        for (int i = 0; i < temp1.length; i++) {
                            Log.i("teml", temp1[i]);
                            data1(temp1[i]);
                        }
                        for (int i = 0; i < temp2.length; i++) {
                            Log.i("teml", temp2[i]);
                            data2(temp2[i]);
                        }
                        for (int i = 0; i < temp3.length; i++) {
                            Log.i("teml", temp3[i]);
                            data3(temp3[i]);
                        }
                        for (int i = 0; i < temp4.length; i++) {
                            Log.i("teml", temp4[i]);
                            data4(temp4[i]);
                        }
                        for (int i = 0; i < temp5.length; i++) {
                            Log.i("teml", temp5[i]);
                            data5(temp5[i]);
                        }
                    }
                } else {
                    // Server refused the detail request; its message is shown and the form stays
                    // as it is.
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the reply to publishing, whether add or edit; the progress dialog is closed first so
     * it does not stay open on any outcome.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            LoadingDialog.dismissProgressDialog();
            Toast.makeText(getActivity(), "信息发布失败，请重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            LoadingDialog.dismissProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("log", new String(bytes));
                // Code "1" means the product was saved; the same Base64-wrapped reply format as
                // the detail request is expected.
                if (js.getString("code").equals("1")) {
                    Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                    // Both events carry true and go out before finish(), so listening screens can
                    // refresh once this one closes.
                    Bus.get().post(new ShopEvent(true));
                    Bus.get().post(new ShopEditEvent(true));
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "信息发布失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Section number, 1 to 5, set by show() and read by the album handler and onActivityResult to
     * know which grid receives the photos; 0 until a dialog has been opened.
     */
    private int reouest;


    /**
     * Inflates the binding and wires everything up before returning the root view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_release_products, container, false);
        initData();
        return binding.getRoot();
    }

    /**
     * The four add-next buttons and the two title-bar views route to onClick; all five grids are
     * built before any download can call addItem on them.
     */
    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("发布产品");
        binding.icon.tvUserIf.setText("发布");
        binding.icon.tvUserIf.setOnClickListener(this);
        binding.ivImage1.setOnClickListener(this);
        binding.ivImage2.setOnClickListener(this);
        binding.ivImage3.setOnClickListener(this);
        binding.ivImage4.setOnClickListener(this);

        initShow1();
        initShow2();
        initShow3();
        initShow4();
        initShow5();
        // The "id" argument is required here: a missing bundle or key would fail on the next line.
        id = getArguments().getString("id");

        // Only an existing product is fetched; "-1" keeps the blank form for a new one.
        if (!id.equals("-1")) {
            SYJApi.getShopEditInfo(stringCallbackX, MyApplication.get("token", ""), id);
        }
    }

    /**
     * Handles the title bar, the four add-next buttons and the three photo-dialog buttons, all
     * registered with this fragment as listener.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_image1:
                // The next section opens only if this one has a description or a picked bitmap in
                // MyBitmap1's list; both empty shows a toast. Section 5 has no add-next button.
                if (binding.etContent1.getText().toString().equals("") && MyBitmap1.tempSelectBitmap.size() <= 0) {
                    Toast.makeText(getActivity(), "完善当前商品描述信息", Toast.LENGTH_SHORT).show();
                } else {
                    binding.ivImage1.setVisibility(View.GONE);
                    binding.llImage2.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.iv_image2:
                if (binding.etContent2.getText().toString().equals("") && MyBitmap2.tempSelectBitmap.size() <= 0) {
                    Toast.makeText(getActivity(), "完善当前商品描述信息", Toast.LENGTH_SHORT).show();
                } else {
                    binding.ivImage2.setVisibility(View.GONE);
                    binding.llImage3.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.iv_image3:
                if (binding.etContent3.getText().toString().equals("") && MyBitmap3.tempSelectBitmap.size() <= 0) {
                    Toast.makeText(getActivity(), "完善当前商品描述信息", Toast.LENGTH_SHORT).show();
                } else {
                    binding.ivImage3.setVisibility(View.GONE);
                    binding.llImage4.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.iv_image4:
                if (binding.etContent4.getText().toString().equals("") && MyBitmap4.tempSelectBitmap.size() <= 0) {
                    Toast.makeText(getActivity(), "完善当前商品描述信息", Toast.LENGTH_SHORT).show();
                } else {
                    binding.ivImage4.setVisibility(View.GONE);
                    binding.llImage5.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_return:
                getActivity().finish();
                break;
            // Publishing shows a progress dialog that stringCallback closes on success or error.
            case R.id.tv_user_if:
                LoadingDialog.showProgressDialog(getContext(), "正在发布");
                // Files are gathered section by section in order 1 to 5 into one flat list; names
                // written by this class start with the section number, as in "2_…".
                List<File> fileList = new ArrayList<>();
                fileList.addAll(photoSelectAdapter1.getFiles());
                fileList.addAll(photoSelectAdapter2.getFiles());
                fileList.addAll(photoSelectAdapter3.getFiles());
                fileList.addAll(photoSelectAdapter4.getFiles());
                fileList.addAll(photoSelectAdapter5.getFiles());
                // Empty descriptions are dropped, so positions shift: texts "A", "", "C" in
                // sections 1 to 3 are sent as ["A", "C"].
                List<String> conts = new ArrayList<>();
                if (binding.etContent1.length() > 0) {
                    conts.add(binding.etContent1.getText().toString());
                }
                if (binding.etContent2.length() > 0) {
                    conts.add(binding.etContent2.getText().toString());
                }
                if (binding.etContent3.length() > 0) {
                    conts.add(binding.etContent3.getText().toString());
                }
                if (binding.etContent4.length() > 0) {
                    conts.add(binding.etContent4.getText().toString());
                }
                if (binding.etContent5.length() > 0) {
                    conts.add(binding.etContent5.getText().toString());
                }
                // "-1" marks a new product and goes to the add call; any other id edits that
                // product with the same fields.
                if (id.equals("-1")) {
                    SYJApi.getAddShopProject(stringCallback, MyApplication.get("token", ""), binding.etTitle.getText().toString(), binding.etJg.getText().toString(), binding.etKc.getText().toString(), fileList, conts);
                } else {
                    SYJApi.editShopProject(stringCallback, MyApplication.get("token", ""), id, binding.etTitle.getText().toString(), binding.etJg.getText().toString(), binding.etKc.getText().toString(), fileList, conts);
                }

                break;
            case R.id.tv_camera:
                // On grant, ImageSelect.take starts the capture and the returned file is kept in
                // tempFile for onActivityResult. Declining shows a toast, and a rationale request
                // simply continues the prompt.
                PermissionManager.checkCamera(getActivity(), new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        tempFile = ImageSelect.take(ReleaseProductsFragment.this, System.currentTimeMillis() + ".jpg");
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(getActivity(), "未能获取到摄像头权限", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                });
                // The dialog is dismissed straight after the permission check starts, without
                // waiting for the permission outcome.
                popupDialog.dismiss();

                break;
            case R.id.tv_album:
                // The section's current paths are handed to the picker as the starting selection,
                // with 5 as the limit passed in.
                List<String> originList = new ArrayList<>();
                if (reouest == 1) {
                    originList.addAll(photoSelectAdapter1.getRealDatas());
                } else if (reouest == 2) {
                    originList.addAll(photoSelectAdapter2.getRealDatas());
                } else if (reouest == 3) {
                    originList.addAll(photoSelectAdapter3.getRealDatas());
                } else if (reouest == 4) {
                    originList.addAll(photoSelectAdapter4.getRealDatas());
                } else if (reouest == 5) {
                    originList.addAll(photoSelectAdapter5.getRealDatas());
                }
                // The result comes back through onActivityResult, where reouest picks the grid
                // again.
                ImageSelect.select(this, originList, 5, false);
                popupDialog.dismiss();
                break;
            case R.id.tv_cancel:
                popupDialog.dismiss();

                break;
            default:
                break;
        }
    }

    /**
     * Downloads one stored image for section 1 from the uploads base plus the given name, saving
     * it at the external storage root as "1_<stamp>.jpg".
     */
    public void data1(String url) {
        OkHttpUtils
                .get()
                .url(UPLOADS + url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "1_" + nextStamp() + ".jpg") {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(getActivity(), "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    // Each finished download is copied to the gallery and appended to the grid;
                    // because the name already has the "1_" prefix, renameFile leaves it alone
                    // later.
                    @Override
                    public void onResponse(File file, int i) {

                        saveToGallery(file);
                        photoSelectAdapter1.addItem(file.getAbsolutePath());
                    }
                });
    }

    /**
     * Same as data1 for section 2, with the "2_" prefix and grid 2.
     */
    public void data2(String url) {
        OkHttpUtils
                .get()
                .url(UPLOADS + url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "2_" + nextStamp() + ".jpg") {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(getActivity(), "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(File file, int i) {

                        saveToGallery(file);
                        photoSelectAdapter2.addItem(file.getAbsolutePath());
                    }
                });
    }

    /**
     * Same as data1 for section 3, with the "3_" prefix and grid 3.
     */
    public void data3(String url) {
        OkHttpUtils
                .get()
                .url(UPLOADS + url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "3_" + nextStamp() + ".jpg") {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(getActivity(), "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(File file, int i) {
                        saveToGallery(file);
                        photoSelectAdapter3.addItem(file.getAbsolutePath());
                    }
                });
    }

    /**
     * Same as data1 for section 4, with the "4_" prefix and grid 4.
     */
    public void data4(String url) {
        OkHttpUtils
                .get()
                .url(UPLOADS + url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "4_" + nextStamp() + ".jpg") {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(getActivity(), "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(File file, int i) {
                        saveToGallery(file);
                        photoSelectAdapter4.addItem(file.getAbsolutePath());
                    }
                });
    }

    /**
     * Same as data1 for section 5, with the "5_" prefix and grid 5.
     */
    public void data5(String url) {
        OkHttpUtils
                .get()
                .url(UPLOADS + url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "5_" + nextStamp() + ".jpg") {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(getActivity(), "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(File file, int i) {
                        saveToGallery(file);
                        photoSelectAdapter5.addItem(file.getAbsolutePath());
                    }
                });
    }

    /**
     * Builds section 1's four-column grid and its adapter; tapping the grid's add item opens the
     * photo dialog tagged with section 1.
     */
    public void initShow1() {
        binding.rvImage1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        photoSelectAdapter1 = new PhotoSelectAdapter(getActivity(), 5);
        binding.rvImage1.setAdapter(photoSelectAdapter1);
        photoSelectAdapter1.setOnPhotoSelectListener(new PhotoSelectAdapter.OnPhotoSelectListener() {
            @Override
            public void onAdd() {
                show(1);
            }
        });
    }

    /**
     * Same setup for section 2; the dialog is tagged with 2 so results land in grid 2.
     */
    public void initShow2() {
        binding.rvImage2.setLayoutManager(new GridLayoutManager(getContext(), 4));
        photoSelectAdapter2 = new PhotoSelectAdapter(getActivity(), 5);
        binding.rvImage2.setAdapter(photoSelectAdapter2);
        photoSelectAdapter2.setOnPhotoSelectListener(new PhotoSelectAdapter.OnPhotoSelectListener() {
            @Override
            public void onAdd() {
                show(2);
            }
        });
    }

    /**
     * Same setup for section 3, tagged with 3.
     */
    public void initShow3() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvImage3.setLayoutManager(linerLayoutManager);
        // This grid manager replaces the vertical list set just above, so section 3 shows four
        // columns like the others.
        binding.rvImage3.setLayoutManager(new GridLayoutManager(getContext(), 4));
        photoSelectAdapter3 = new PhotoSelectAdapter(getActivity(), 5);
        binding.rvImage3.setAdapter(photoSelectAdapter3);
        photoSelectAdapter3.setOnPhotoSelectListener(new PhotoSelectAdapter.OnPhotoSelectListener() {
            @Override
            public void onAdd() {
                show(3);
            }
        });
    }

    /**
     * Same setup for section 4, tagged with 4.
     */
    public void initShow4() {
        binding.rvImage4.setLayoutManager(new GridLayoutManager(getContext(), 4));
        photoSelectAdapter4 = new PhotoSelectAdapter(getActivity(), 5);
        binding.rvImage4.setAdapter(photoSelectAdapter4);
        photoSelectAdapter4.setOnPhotoSelectListener(new PhotoSelectAdapter.OnPhotoSelectListener() {
            @Override
            public void onAdd() {
                show(4);
            }
        });
    }

    /**
     * Same setup for section 5, tagged with 5.
     */
    public void initShow5() {
        binding.rvImage5.setLayoutManager(new GridLayoutManager(getContext(), 4));
        photoSelectAdapter5 = new PhotoSelectAdapter(getActivity(), 5);
        binding.rvImage5.setAdapter(photoSelectAdapter5);
        photoSelectAdapter5.setOnPhotoSelectListener(new PhotoSelectAdapter.OnPhotoSelectListener() {
            @Override
            public void onAdd() {
                show(5);
            }
        });
    }

    /**
     * Opens a full-width bottom dialog with camera, album and cancel buttons and records which
     * section asked. The buttons are looked up after show(), once the dialog content exists.
     */
    private void show(int request) {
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
        // Stored last, but before any button can be tapped, so onClick and onActivityResult see
        // the section that opened this dialog.
        reouest = request;
    }

    /**
     * Path of the pending camera capture; static and saved in the instance state so a recreated
     * fragment can still find the photo in onActivityResult.
     */
    public static File tempFile;

    /**
     * The saved path is restored only when the static field was cleared, for example after the
     * process was restarted.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (tempFile == null && savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    /**
     * Saves the capture path under "tempFile" so onCreate can restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    /**
     * Routes picker and camera results to the grid named by reouest.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An album result replaces the section's whole list with the compressed, renamed picks;
        // any reouest outside 1 to 5 drops the result.
        if (ImageSelect.isSelectPhotoResult(requestCode, resultCode)) {
            ImageSelect.getSelectPhotoWithCompress(getActivity(), new ImageSelect.OnPhotoCompressListener() {
                @Override
                public void result(List<String> filePatchs) {
                    if (reouest == 1) {
                        photoSelectAdapter1.setDatas(renameFile("1", filePatchs));
                    } else if (reouest == 2) {
                        photoSelectAdapter2.setDatas(renameFile("2", filePatchs));
                    } else if (reouest == 3) {
                        photoSelectAdapter3.setDatas(renameFile("3", filePatchs));
                    } else if (reouest == 4) {
                        photoSelectAdapter4.setDatas(renameFile("4", filePatchs));
                    } else if (reouest == 5) {
                        photoSelectAdapter5.setDatas(renameFile("5", filePatchs));
                    }


                }
            }, data);
        } else if (ImageSelect.isTakePhotoResult(requestCode, resultCode)) {
            // A camera result appends one photo to the section, compressed from the file at
            // tempFile and renamed with the section prefix.
            ImageSelect.handleSinglePhoto(getActivity(), new ImageSelect.OnSinglePhotoCompressListener() {
                @Override
                public void result(String filePatch) {
                    if (reouest == 1) {
                        photoSelectAdapter1.addItem(renameFile("1", filePatch));
                    } else if (reouest == 2) {
                        photoSelectAdapter2.addItem(renameFile("2", filePatch));
                    } else if (reouest == 3) {
                        photoSelectAdapter3.addItem(renameFile("3", filePatch));
                    } else if (reouest == 4) {
                        photoSelectAdapter4.addItem(renameFile("4", filePatch));
                    } else if (reouest == 5) {
                        photoSelectAdapter5.addItem(renameFile("5", filePatch));
                    }
                }
            }, tempFile.getAbsolutePath());
        }
    }

    /**
     * Single-path form of the list version below; if no path comes back it falls back to the input
     * path.
     */
    private String renameFile(String tag, String filePatch) {
        List<String> files = renameFile(tag, Arrays.asList(filePatch));
        if (files != null && files.size() > 0) {
            return files.get(0);
        }
        return filePatch;
    }

    /**
     * Gives each photo a section-tagged name, moving it to the external storage root. A path to a
     * missing file, or one already starting with "tag_", is passed through as is, so files
     * downloaded or renamed earlier are not moved twice.
     */
    private List<String> renameFile(String tag, List<String> filePatchs) {
        List<String> fileList = new ArrayList<>();
        for (String filePatch : filePatchs) {
            File file = new File(filePatch);
            if (file.exists() && !file.getName().startsWith(tag + "_")) {
                // For tag "3" the file becomes "3_<stamp>.jpg"; nextStamp keeps names distinct
                // even when several files are renamed within one millisecond.
                File newFile = new File(Environment.getExternalStorageDirectory(), tag + "_" + nextStamp() + ".jpg");
                file.renameTo(newFile);
                //保存图片到系统相册
                saveToGallery(newFile);
                fileList.add(newFile.getAbsolutePath());
            } else {
                fileList.add(filePatch);
            }
        }
        return fileList;
    }


    /**
     * Last value handed out by nextStamp; shared by all instances because it is static.
     */
    private static long lastStamp;

    /**
     * Returns a millisecond clock value that strictly increases across calls. With lastStamp 1000
     * and a clock still at 1000, it returns 1001, then 1002; once the clock reaches 1005 it
     * returns 1005 again. It is synchronized so parallel callers never get the same value.
     */
    private static synchronized long nextStamp() {
        long now = System.currentTimeMillis();
        lastStamp = now > lastStamp ? now : lastStamp + 1;
        return lastStamp;
    }

    /**
     * Copies an image into the system gallery, then asks the media scanner to index the file; any
     * exception is printed and ignored so a gallery failure never blocks adding the photo.
     */
    private void saveToGallery(File file) {
        try {
            ContentResolver contentResolver = getActivity().getContentResolver();
            if (contentResolver != null) {
                // insertImage stores a copy in the media store under the file's name, with no
                // description.
                MediaStore.Images.Media.insertImage(contentResolver, file.getAbsolutePath(), file.getName(), null);
                // The scan broadcast points at the file on external storage so it also appears in
                // media listings.
                getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file.getPath()))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
