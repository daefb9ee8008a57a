package qd.eiboran.com.mqtt.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import qd.eiboran.com.mqtt.MyApplication;

/**
 * Small string flags kept in a preferences file ("home", "javp", "hongbao" …), and file helpers.
 */
public class FileUtils {
    private static final String NAME = "file";

    /** The stored value, or "" when none. */
    public static String getString(String key, Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(String key, String value, Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Writes bitmap as a JPEG named name in the app's cache folder; null if it can't be written. */
    public static File saveBitmapFile(Bitmap bitmap, String name) {
        File file = new File(MyApplication.context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public static boolean deleteSingleFile(String path) {
        return new File(path).delete();
    }

    /** Deletes the file or folder at path with everything in it. */
    public static void delete(String path) {
        deleteFile(new File(path));
    }

    static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
