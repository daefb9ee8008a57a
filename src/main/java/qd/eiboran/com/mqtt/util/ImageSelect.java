/*
 * Starts the gallery picker or the camera from an Activity or Fragment, recognises their results
 * in onActivityResult through fixed request codes, and compresses the chosen files with Luban on a
 * background thread. A caller starts select or take, then checks isSelectPhotoResult or
 * isTakePhotoResult. It then passes the paths from getSelectPhoto, or the file returned by take,
 * to handlePhoto or handleSinglePhoto. Both show a progress dialog until the listener gets the
 * compressed paths.
 */
package qd.eiboran.com.mqtt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import qd.eiboran.com.mqtt.widget.LoadingDialog;

import top.zibin.luban.Luban;

//启动相册选择
public class ImageSelect {
    /**
     * Shared across all callers. The Fragment overload of select overwrites it with selectCount,
     * while the Activity overload keeps whatever Max or an earlier call last set, starting from 9.
     */
    private static int max = 9;
    /**
     * The two codes let onActivityResult tell a gallery result (1) from a camera result (2).
     */
    private static final int REQUEST_SELECT_PHOTO = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;

    public interface OnPhotoCompressListener {
        void result(List<String> filePaths);
    }

    public interface OnSinglePhotoCompressListener {
        void result(String filePath);
    }

    //    判断是否有相册放回
    public static boolean isSelectPhotoResult(int requestCode, int resultCode) {
        return requestCode == REQUEST_SELECT_PHOTO && resultCode == Activity.RESULT_OK;
    }

    //    调用相册的方法
    public static void select(Activity activity, List<String> originList,
                              int selectCount, boolean isShowCamera) {
        select(activity, null, originList, selectCount, isShowCamera);
    }

    public static void select(Fragment fragment, List<String> originList,
                              int selectCount, boolean isShowCamera) {
        max = selectCount;
        select(null, fragment, originList, selectCount, isShowCamera);
    }

    public static void Max(int count) {
        max = count;
    }

    private static void select(Activity activity, Fragment fragment,
                               List<String> originList, int selectCount, boolean isShowCamera) {
        // A count of zero or less starts nothing. originList is copied into a new ArrayList, so it
        // must not be null.
        if (selectCount > 0) {
            MultiImageSelector selector = MultiImageSelector
                    .create().origin(new ArrayList<String>(originList))
                    .showCamera(isShowCamera);
            // A count of one selects single mode. Larger counts enable multi-select capped at
            // selectCount, and max is then passed through msmax separately.
            if (selectCount == 1) {
                selector.single();
            } else {
                selector.count(selectCount).multi();
            }
            selector.msmax(max);
            if (activity != null) {
                selector.start(activity, REQUEST_SELECT_PHOTO);
            }
            if (fragment != null) {
                selector.start(fragment, REQUEST_SELECT_PHOTO);
            }
        }
    }

    public static File take(Activity activity,String toName) {
        return take(activity, null, toName);
    }

    //    用camera的结果
    public static boolean isTakePhotoResult(int requestCode, int resultCode) {
        return requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK;

    }
    public static File take(Fragment fragment) {
        return take(null, fragment, "tempFile.jpg");
    }

    public static File take(Fragment fragment,String toname) {
        return take(null, fragment, toname);
    }

    // 启动摄像头拍照
    private static File take(Activity activity, Fragment fragment,String toname) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the photo to this file in the external storage root. The same File is
        // returned so the caller can read it after isTakePhotoResult.
        File tempFile =
                new File(Environment.getExternalStorageDirectory(), toname);
        if (Build.VERSION.SDK_INT < 24) {
            Uri cameraUri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            Uri cameraUri =
                    FileProvider
                            .getUriForFile((activity != null ? activity :
                                            fragment.getActivity()),
                                    (activity != null ?
                                            activity.getPackageName() :
                                            fragment.getActivity()
                                                    .getPackageName()) + ".android7.fileprovider",
                                    tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
        return tempFile;
    }

    public static void getSelectPhotoWithCompress(final Context context, final
    OnPhotoCompressListener listener, Intent data) {
        List<String> filePatchs = getSelectPhoto(data);
        handlePhoto(context, listener, filePatchs);
    }

    //    压缩的方法
    public static void handlePhoto(final Context context, final OnPhotoCompressListener listener, final List<String> filePatchs) {
        LoadingDialog.showProgressDialog(context, "正在压缩图片");
        new AsyncTask<String, Integer, List<String>>() {
            @Override
            protected List<String> doInBackground(String... filePaths) {
                List<String> imgs;
                // ignoreBy(100) makes Luban leave files under 100 KB uncompressed. get() runs
                // synchronously, which is why it sits in doInBackground.
                try {
                    List<File> files = Luban.with(context)
                            .load(Arrays.asList(filePaths))
                            .ignoreBy(100)
                            .get();
                    imgs = new ArrayList<>();
                    for (File file : files) {
                        imgs.add(file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On IOException the result is null, and onPostExecute still hands that null
                    // to the listener.
                    imgs = null;
                }
                return imgs;
            }

            @Override
            protected void onPostExecute(List<String> filePatchs) {
                LoadingDialog.dismissProgressDialog();
                // The toast appears only when no listener was given; a failed compression reaches
                // the listener as null, not as a toast.
                if (listener != null) {
                    listener.result(filePatchs);
                } else {
                    Toast.makeText(context, "处理失败请重试", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(filePatchs.toArray(new String[0]));
    }

    //    获取相册选择的图片路径
    public static List<String> getSelectPhoto(Intent data) {
        List<String> filePatchs = new ArrayList<>();
        if (data != null) {
            // Paths are read from the "select_result" extra. With no data or no extra, the result
            // is an empty list, never null.
            List<String> selectPaths =
                    data.getStringArrayListExtra("select_result");
            if (selectPaths != null) {
                filePatchs = selectPaths;
            }
        }
        return filePatchs;
    }

    public static void handleSinglePhoto(final Context context, final
    OnSinglePhotoCompressListener listener, String
                                                 filePatch) {
        LoadingDialog.showProgressDialog(context, "正在压缩图片");
        new AsyncTask<String, Integer, List<String>>() {
            @Override
            protected List<String> doInBackground(String... filePaths) {
                List<String> imgs;
                try {
                    List<File> files = Luban.with(context)
                            .load(Arrays.asList(filePaths))
                            .ignoreBy(100)
                            .get();
                    imgs = new ArrayList<>();
                    for (File file : files) {
                        imgs.add(file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    imgs = null;
                }
                return imgs;
            }

            @Override
            protected void onPostExecute(List<String> filePatchs) {
                LoadingDialog.dismissProgressDialog();
                // Unlike handlePhoto, a null or empty result also shows the toast, and only the
                // first compressed path is passed on.
                if (listener != null && (filePatchs != null) && (filePatchs.size() > 0)) {
                    listener.result(filePatchs.get(0));
                } else {
                    Toast.makeText(context, "处理失败请重试", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(filePatch);
    }
}
