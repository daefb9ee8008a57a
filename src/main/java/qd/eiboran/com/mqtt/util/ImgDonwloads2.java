package qd.eiboran.com.mqtt.util;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import qd.eiboran.com.mqtt.MyApplication;

/**
 * Fetches a picture of an inquiry being edited, so it can be sent again as a file: the local path
 * is added, as each download ends, to MyApplication.allpics and to allpicspath, whose files
 * clearing the cache deletes.
 */
public class ImgDonwloads2 {

    public static void downloadImg(final Context context, String url) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(dir.getAbsolutePath(), System.currentTimeMillis() + ".jpg") {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File file, int id) {
                MyApplication.allpics.add(file.getAbsolutePath());
                MyApplication.allpicspath.add(file.getAbsolutePath());
            }
        });
    }
}
