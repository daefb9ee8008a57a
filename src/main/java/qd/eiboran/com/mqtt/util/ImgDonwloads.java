/*
 * Fetches one picture with OkHttpUtils into the shared Pictures directory, naming it by the
 * current time in milliseconds. On success the gallery is told about the file and a toast shows
 * its folder; on failure only a toast appears.
 */
package qd.eiboran.com.mqtt.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * Saves the picture at url into the phone's Pictures folder and tells the gallery about it.
 */
public class ImgDonwloads {

    public static void downloadImg(final Context context, String url) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(dir.getAbsolutePath(), System.currentTimeMillis() + ".jpg") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File file, int id) {
                // The scan broadcast gets the new file indexed, so gallery apps list it without
                // waiting for a later media scan.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Toast.makeText(context, "图片已保存至" + file.getParent(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
