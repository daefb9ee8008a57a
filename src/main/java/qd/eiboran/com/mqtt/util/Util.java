package qd.eiboran.com.mqtt.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import qd.eiboran.com.mqtt.api.ApiOKHttpClient;

public class Util {
    /** The address of the service's own requests (the base address of the API). */
    public static String head = ApiOKHttpClient.getAbsoluteApiUrl("");

    /**
     * A reply is {"response": Base64 of a JSON object}; this gives that JSON object's text, or ""
     * when the reply is not of that form.
     */
    public static String getjsonObject(String response) {
        try {
            String encoded = new JSONObject(response).getString("response");
            return new String(Base64.decode(encoded, Base64.DEFAULT));
        } catch (JSONException | IllegalArgumentException e) {
            return "";
        }
    }

    /** The app's version name, "" if unknown. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Milliseconds since 1970 as text, e.g. "1500000000000", to a date such as "2017-07-14". */
    public static String getMilliToDate(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(millis)));
    }

    /**
     * A frame of the video at path (a file or an http address) as a thumbnail of the given
     * MediaStore kind: MINI_KIND at most 512 pixels a side, MICRO_KIND 96 by 96. Null if the video
     * can't be read.
     */
    public static Bitmap createVideoThumbnail(String path, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            bitmap = retriever.getFrameAtTime(-1);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }
        if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            return ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max > 512) {
            float scale = 512f / max;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(scale * bitmap.getWidth()), Math.round(scale * bitmap.getHeight()), true);
        }
        return bitmap;
    }
}
