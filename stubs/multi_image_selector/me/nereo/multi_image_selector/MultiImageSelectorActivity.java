// Stand-in for the multi_image_selector library's picker screen: opens the system picker, copies
// each picked item into the app's cache and answers RESULT_OK with "select_result": the given
// default paths followed by the new ones (at most EXTRA_COUNT new, EXTRA_MAX in all).
// Needs a manifest entry.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_MIME = "mime";
    public static final String EXTRA_COUNT = "max_select_count";
    public static final String EXTRA_MAX = "max_total_count";
    public static final String EXTRA_DEFAULT = "default_list";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The library's own screen shows the device's pictures in a grid of its own; this stub
            // shows no screen and opens whichever system picker answers ACTION_GET_CONTENT.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(getIntent().getStringExtra(EXTRA_MIME))
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> origin = getIntent().getStringArrayListExtra(EXTRA_DEFAULT);
        if (origin != null) {
            result.addAll(origin);
        }
        int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        int max = getIntent().getIntExtra(EXTRA_MAX, count);
        try {
            for (int i = 0; i < uris.size() && i < count && result.size() < max; i++) {
                result.add(toFile(uris.get(i), i));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        finish();
    }

    /** A file path for the picked item: its own for a file Uri, else a copy in the cache. */
    private String toFile(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = new File(getCacheDir(), "picked");
        dir.mkdirs();
        // The returned paths point at copies in the cache's picked folder rather than at each
        // picture on the device, as the library returns them.
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
        return file.getAbsolutePath();
    }
}
