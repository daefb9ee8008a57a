/*
 * Uses native graphics so that Bitmap encoding writes real image files. picture writes a PNG into
 * the cache dir, and the test passes two of them to the post screen as if the picker had returned
 * them. It then checks the grid, the large viewer's paths and current page, the uploaded bytes
 * read back through the stored URLs, and the album's viewer. login, click and root come from
 * WalletTest.
 */
package qd.eiboran.com.mqtt.wallet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qd.eiboran.com.mqtt.wallet.WalletTest.click;
import static qd.eiboran.com.mqtt.wallet.WalletTest.root;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.Backend;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.PhotoViewActivity;
import qd.eiboran.com.mqtt.util.UIHelper;

/** Pictures picked from the album are compressed, shown, uploaded and then viewed large by URL. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    /**
     * With noisy set, every pixel gets a random opaque colour from a fixed seed, so the PNG is
     * large and the same on every run. Otherwise y steps by h, so only row 0 is painted red and
     * the rest stays transparent.
     */
    static File picture(String name, int w, int h, boolean noisy) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        // OR-ing in 0xff000000 sets the alpha byte, so every random pixel is fully opaque.
        for (int y = 0; y < h; y += noisy ? 1 : h) for (int x = 0; x < w; x++) bitmap.setPixel(x, y, noisy ? random.nextInt() | 0xff000000 : Color.RED);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void picturesPickedForAPostAreCompressedUploadedAndViewedLarge() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> me = WalletTest.login(b, "李摄影", "0.00");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showAlbumFragment(host, (String) me.get("id"));
        Activity album = App.follow();
        click(root(album), R.id.iv_camera);
        Activity post = App.follow();

        // the add tile opens the sheet; the album choice starts the picker with the current limit
        RecyclerView grid = post.findViewById(R.id.rv_image);
        // While nothing is picked, the grid's only child is the add tile.
        click(grid.getChildAt(0), R.id.imageview_photo_select_item_add);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_album);
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // No pictures are in the post yet, so the picker is asked for up to 9.
        assertEquals(9, picker.getIntExtra(MultiImageSelectorActivity.EXTRA_MAX, 0));

        // a large picture (compressed) and a small one (kept as it is)
        File big = picture("big.png", 1600, 1200, true), small = picture("small.png", 40, 30, false);
        ArrayList<String> picked = new ArrayList<>(List.of(big.getPath(), small.getPath()));
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, picked));
        // Two pictures plus the add tile make 3 items once the result has been handled.
        TestBackend.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // The grid is measured and laid out by hand so that it creates the child views that
        // getChildAt returns.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        // Pictures come before the add tile, so child 1 is the small picture, and the viewer must
        // open at index 1.
        click(grid.getChildAt(1), R.id.imageview_photo_select_item);
        PhotoViewActivity large = App.follow();
        String[] shown = large.getIntent().getStringArrayExtra("urls");
        assertEquals(small.getPath(), shown[1]);
        // Compressed means a .jpg path whose file is smaller than the 1600x1200 PNG, while the
        // 40x30 picture keeps its own path.
        assertTrue(shown[0].endsWith(".jpg") && new File(shown[0]).length() < big.length());
        assertEquals(1, ((ViewPager) large.findViewById(R.id.viewpager_photo)).getCurrentItem());

        // published: the same files go up, and the album shows them by URL
        ((TextView) post.findViewById(R.id.et_content)).setText("新到的线材");
        click(root(post), R.id.tv_user_if);
        TestBackend.waitFor(() -> !b.select("circle", c -> me.get("id").equals(c.get("userid"))).isEmpty());
        @SuppressWarnings("unchecked")
        List<String> urls = (List<String>) b.select("circle", c -> me.get("id").equals(c.get("userid"))).get(0).get("imgs");
        // Each uploaded URL must return exactly the bytes the viewer showed: the compressed jpg
        // first, then the untouched PNG.
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(urls.get(i)).openStream()) {
                assertArrayEquals(Files.readAllBytes(new File(shown[i]).toPath()), in.readAllBytes());
            }
        }
        TestBackend.waitFor(() -> App.texts(album).contains("新到的线材"));
        // The first post in the album holds the picture grid, which is laid out by hand as above
        // before its second picture is tapped.
        RecyclerView posts = album.findViewById(R.id.jrecyclerview), photos = posts.getChildAt(0).findViewById(R.id.rv_image);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 400);
        photos.getChildAt(1).performClick();
        PhotoViewActivity byUrl = App.follow();
        // The viewer receives the uploaded URLs in upload order and opens on the tapped picture.
        assertEquals(urls, List.of(byUrl.getIntent().getStringArrayExtra("urls")));
        assertEquals(1, ((ViewPager) byUrl.findViewById(R.id.viewpager_photo)).getCurrentItem());
    }
}
