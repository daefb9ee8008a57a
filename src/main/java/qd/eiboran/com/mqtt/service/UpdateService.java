/*
 * Downloads an APK from the URL in the "downLoadUrl" extra into the app's external Downloads
 * folder. It then opens the system package installer on the file and stops itself, whether the
 * download succeeded or failed.
 */
package qd.eiboran.com.mqtt.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * Downloads the new version's package from the "downLoadUrl" extra and hands it to the system
 * installer, then stops.
 */
public class UpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("downLoadUrl");
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Toast.makeText(this, "正在下载新版本", Toast.LENGTH_SHORT).show();
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(dir.getAbsolutePath(), "update.apk") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(UpdateService.this, "下载失败", Toast.LENGTH_SHORT).show();
                stopSelf();
            }

            @Override
            public void onResponse(File file, int id) {
                install(file);
                stopSelf();
            }
        });
        // The service is not restarted after the process is killed, so no null intent is
        // redelivered.
        return START_NOT_STICKY;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the installer is started from a service, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
