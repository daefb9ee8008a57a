/*
 * Drives the chat screen under Robolectric against the in-process test backend. Alice sends a
 * picture, a voice recording and a video through the real UI, and the test checks the three rows
 * stored in the immsg table, then opens Bob's chat and opens or plays each one. The static helpers
 * are shared steps: chat logs a user in and opens a chat with a peer, pick goes through the add
 * panel and returns a file as the image selector's result, and row scrolls the message list to a
 * row showing a given view. Shadow media classes do no real decoding, so the test seeds the player
 * length, the recorder's output file and the retriever's metadata and frame before each send. Each
 * send waits for its own stored row before the next starts, so the indexes 0, 1 and 2 match the
 * send order.
 */
package qd.eiboran.com.mqtt.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qd.eiboran.com.mqtt.chat.ChatTest.logIn;
import static qd.eiboran.com.mqtt.chat.ChatTest.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import backend.Backend;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.ChatActivity;
import qd.eiboran.com.mqtt.activity.PhotoViewActivity;
import qd.eiboran.com.mqtt.activity.VideoPlayActivity;
import qd.eiboran.com.mqtt.widget.AudioPlayerView;

/** Picture, voice and video messages go up as files and are seen, heard and played by the other user. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {

    /**
     * Logging in first matters because setup() runs the activity's lifecycle at once. The activity
     * is then built with the peer's "uid" and "username" and an empty "orderId".
     */
    static ChatActivity chat(Map<String, Object> me, Map<String, Object> peer) {
        logIn(me);
        return Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("uid", (String) peer.get("id"))
                .putExtra("username", (String) peer.get("username")).putExtra("orderId", "")).setup().get();
    }

    /** Picks the file in the picker the chat opened with the given button. */
    static void pick(ChatActivity chat, int button, File file) {
        // Opens the add panel, then clicks the given entry in it.
        chat.findViewById(R.id.imagebutton_chat_add).performClick();
        chat.findViewById(button).performClick();
        // getNextStartedActivityForResult also consumes the intent, so a later call sees the next
        // one. The assertion fails if anything other than the image selector was started.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // Returns RESULT_OK with a one-element EXTRA_RESULT path list to the same request, so the
        // activity handles it in its result callback.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(List.of(file.getPath()))));
    }

    /**
     * Sends a single event at (5,5) with equal down and event times through dispatchTouchEvent, so
     * the view's own touch handling sees it. Callers pair ACTION_DOWN and ACTION_UP to hold and
     * release a button.
     */
    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    /**
     * getDeclaredField only looks at the object's own class, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    static Object field(Object o, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The message row whose view of the given id is visible, scrolled into view. */
    static View row(ChatActivity chat, int id) {
        RecyclerView list = chat.findViewById(R.id.jrecyclerview_chat);
        // scrollToPosition only requests a layout. The explicit measure and layout apply it, so
        // the holder for position p exists when it is looked up.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            // Returns the first row in adapter order whose view with that id is visible. Rows
            // where the id is absent or hidden, such as rows of another message kind, are passed
            // over.
            View row = list.findViewHolderForAdapterPosition(p).itemView, v = row.findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) return row;
        }
        // The failure names the id's resource entry, so the message says which view was sought.
        throw new AssertionError("no row with a visible " + chat.getResources().getResourceEntryName(id));
    }

    @Test
    public void pictureVoiceAndVideoMessagesReachTheOtherUser() throws Exception {
        // A fresh backend for this test.
        Backend b = TestBackend.start();
        Map<String, Object> alice = user(b, "Alice"), bob = user(b, "Bob");
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // sent re-queries immsg on every call, keeping Alice's rows as sender, so each wait below
        // polls the live table.
        Supplier<List<Map<String, Object>>> sent = () -> b.select("immsg", m -> alice.get("id").equals(m.get("sender")));
        ChatActivity chat = chat(alice, bob);

        // a picture from the album
        File picture = new File(cache, "photo.png");
        try (var out = new java.io.FileOutputStream(picture)) {
            // A real 20x10 PNG is written so the uploaded bytes can be compared with it below.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(chat, R.id.linearlayout_chat_add_photo, picture);
        // Waiting here keeps the picture at index 0 before the voice is sent.
        TestBackend.waitFor(() -> sent.get().size() == 1);

        // a voice message held on the recorder button; the player reads its length (3.4 s)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3400, 0));
        // The permissions are granted up front, so no runtime request comes between pressing and
        // releasing the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.VIBRATE, Manifest.permission.BODY_SENSORS, Manifest.permission.CALL_PHONE);
        // The recorder button is polled until it is shown before it is touched.
        chat.findViewById(R.id.imagebutton_chat_voice).performClick();
        View recorder = chat.findViewById(R.id.audiorecordbutton);
        TestBackend.waitFor(() -> recorder.isShown());
        // Pressing starts the recording, which gives the MediaRecorder the output path read below.
        touch(recorder, MotionEvent.ACTION_DOWN);
        // the shadow recorder writes nothing: the file it was told to write is made here
        Object record = field(recorder, "recordAudio");
        // Reaches the button's recordAudio and its mediaRecorder by reflection to get the path the
        // shadow recorded. Three bytes are written there so a file exists to upload.
        Files.write(new File(shadowOf((MediaRecorder) field(record, "mediaRecorder")).getOutputPath()).toPath(), new byte[] {1, 2, 3});
        // Releasing ends and sends the recording. The 3400 ms length from the media info provider
        // is what appears as "3.4" in mpleng below.
        touch(recorder, MotionEvent.ACTION_UP);
        TestBackend.waitFor(() -> sent.get().size() == 2);

        // a video from the gallery, with its cover
        File video = new File(cache, "clip.mp4");
        // Placeholder bytes. Only the metadata registered below is what the retriever reports.
        Files.write(video.toPath(), new byte[] {4, 5, 6});
        // what the shadow retriever knows of it: 8x8 pixels, 2 s, the frame in the middle
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "8");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // addFrame takes microseconds, as getFrameAtTime does. So 1000000 is 1 s, half of the 2000
        // ms duration.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        pick(chat, R.id.linearlayout_chat_add_video, video);
        TestBackend.waitFor(() -> sent.get().size() == 3);
        // Rows come back in insert order, which the one-at-a-time waits made the send order.
        Map<String, Object> pic = sent.get().get(0), audio = sent.get().get(1), clip = sent.get().get(2);
        assertEquals(List.of("3", "4", "5"), List.of(pic.get("messagetype"), audio.get("messagetype"), clip.get("messagetype")));
        // The picture's message is a URL. Its bytes must equal the PNG written above.
        try (InputStream in = new URL((String) pic.get("message")).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        assertEquals("3.4", audio.get("mpleng"));
        // Only the .jpg suffix of the cover in fengmian is checked.
        assertTrue(((String) clip.get("fengmian")).endsWith(".jpg"));

        // the camera is handed a file of the app's to write the photo into
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        chat.findViewById(R.id.linearlayout_chat_add_camera).performClick();
        assertEquals(Uri.parse("content://qd.eiboran.com.mqtt.android7.fileprovider/camera/tempPhoto.jpg"),
                shadowOf(chat).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Alice's screen is closed before Bob's is opened.
        chat.finish();

        // Bob sees all three: the picture opens large by its URL
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ChatActivity bobs = chat(bob, alice);
        // Bob's chat text is polled for "3 '" before any row is touched.
        TestBackend.waitFor(() -> App.texts(bobs).contains("3 '"));
        // The click goes to the row's linearlayout_chat container, not to the image itself.
        row(bobs, R.id.imageview_chat_photo).findViewById(R.id.linearlayout_chat).performClick();
        PhotoViewActivity large = App.follow();
        // The photo viewer must get exactly the picture's URL as a one-element "urls" array.
        assertArrayEquals(new String[] {(String) pic.get("message")}, large.getIntent().getStringArrayExtra("urls"));

        // the voice plays in the chat's player
        row(bobs, R.id.ll_chat_voice).findViewById(R.id.linearlayout_chat).performClick();
        AudioPlayerView player = bobs.findViewById(R.id.audioplayer_chat);
        // After the voice row is clicked, the player's label is polled until it becomes the given
        // text.
        TestBackend.waitFor(() -> "正在播放语音，点击停止".equals(player.getText().toString()));

        // the video plays from its URL
        row(bobs, R.id.imageview_chat_video).findViewById(R.id.linearlayout_chat).performClick();
        VideoPlayActivity play = App.follow();
        // The VideoView is the first child of the bdvideoview container.
        VideoView view = (VideoView) ((ViewGroup) play.findViewById(R.id.bdvideoview)).getChildAt(0);
        ShadowVideoView shadow = shadowOf(view);
        assertEquals(clip.get("message"), shadow.getVideoURIString());
        // The shadow records the URI given to the view and whether start was called. START shows
        // playback began with the stored video URL.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }
}
