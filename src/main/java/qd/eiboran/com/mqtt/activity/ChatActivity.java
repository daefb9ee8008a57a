/*
 * Runs a one-to-one chat screen with the user whose uid comes in the launching Intent. Older
 * history loads page by page on pull-to-refresh, and live messages are appended as they arrive on
 * the event bus. Text, gallery photos, camera shots, recorded audio and picked videos are sent
 * through SYJApi. Each reply is a JSON object whose "response" field holds Base64 text that
 * decodes to JSON with a "code" field, where "1" means success. MyApplication.targetChatUid names
 * this chat only while it is in front. The fields mpleng and fengmian carry an audio duration and
 * a video thumbnail into the next sendFile call, which resets them.
 */
package qd.eiboran.com.mqtt.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsato.listener.OnItemClickListener;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RecyclerHolder;
import com.alsato.view.RefreshLayout;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.ChatAdapter;
import qd.eiboran.com.mqtt.adapter.EmojiAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.bean.ChatMessageModel;
import qd.eiboran.com.mqtt.bean.OrderInfoModel;
import qd.eiboran.com.mqtt.bean.event.IMEvent;
import qd.eiboran.com.mqtt.bean.event.SystemEvent;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.EmojiManager;
import qd.eiboran.com.mqtt.util.EmojiUtil;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.JNotify;
import qd.eiboran.com.mqtt.util.PermissionManager;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.UnreadManager;
import qd.eiboran.com.mqtt.util.YzToken;
import qd.eiboran.com.mqtt.widget.AudioListener;
import qd.eiboran.com.mqtt.widget.AudioPlayerView;
import qd.eiboran.com.mqtt.widget.AudioRecorderButton;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.NewsDialog;
import qd.eiboran.com.mqtt.widget.chat.RecordAudio;

/**
 * The activity is its own listener for pull-to-refresh, adapter item clicks, input text changes,
 * input focus and recorder callbacks. Button taps go through separate OnChatClickListener
 * instances, and the switch in that listener routes each tap by view id.
 */
public class ChatActivity extends AppCompatActivity implements RefreshLayout.OnRefreshListener, ChatAdapter.OnChatClickListener, TextWatcher, View.OnFocusChangeListener,
        RecordAudio.OnRecordAudioListener {
    /**
     * Request codes passed to the gallery selector and the camera intent, and checked again in
     * onActivityResult to tell the results apart.
     */
    private static final int CHOOSE_PHOTO = 1;
    private static final int TAKE_PHOTO = 2;
    private static final int VIDEO_REQUEST = 3;
    /**
     * Filled from Intent extras in onCreate. uid keys the unread counter, the notification and
     * every API call. An empty or missing orderId skips the order header request.
     */
    private String uid = "", userName = "", orderId = "";
    private RefreshLayout refreshLayout;
    private JRecyclerView jRecyclerView;
    private EditText editTextInput;
    private ChatAdapter chatAdapter;
    private LinearLayout linearLayoutAdd;
    private JRecyclerView jRecyclerViewEmoji;
    private ImageButton imageButtonAdd,imageButtonMore;
    private TextView textViewSend, textViewTitle,textViewOrderTitle,clear_chat_more;
    private InputMethodManager inputMethodManager;
    private EmojiAdapter emojiAdapter;
    private AudioPlayerView audioPlayerView;
    /**
     * Set to 1 while the voice recorder button replaces the text input. While it is 1, the emoji
     * and add buttons only hide their panels and never open them.
     */
    private int isVisib = 0;
    /**
     * Camera output file. It is set only when external storage is mounted, and onActivityResult
     * uploads it for a TAKE_PHOTO result.
     */
    private File tempFile;
    private AudioRecorderButton audioRecorderButton;
    private NewsDialog newsDialog;

    /**
     * Starts as all media types and is switched to video-only just before the video gallery opens.
     */
    private int chooseMode = PictureMimeType.ofAll();
    private int themeId;
    /**
     * Last gallery selection. It is read in onActivityResult for request code 188.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Prepares a MediaPlayer synchronously on the given file to read its length in milliseconds,
     * then returns that length in seconds as a decimal string. For example, 2500 ms becomes "2.5".
     * Exceptions from setDataSource or prepare are only logged, and the player is released before
     * returning.
     */
    public static String getRingDuring(String mUri){
        MediaPlayer mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(mUri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        // getDuration gives whole milliseconds; holding the value as a double makes the division
        // below keep its fraction instead of truncating.
        double mmm=mediaPlayer.getDuration();
        Log.d("ACETEST","### duration: "+mmm);
        mediaPlayer.release();
        return String.valueOf(mmm/1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView further down installs the
        // layout.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so only those versions get a
        // white bar with dark icons. Older ones get a different bar color, since their icons
        // cannot be darkened.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            StatusBarUtils.setWindowStatusBarColor(ChatActivity.this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }else{
            StatusBarUtils.setWindowStatusBarColor(ChatActivity.this, R.color.top_ztl);
        }

        setContentView(R.layout.activity_chat);
        themeId = R.style.picture_default_style;
        // getStringExtra returns null for an absent extra. The orderId check later goes through
        // TextUtils.isEmpty, which treats null and "" the same.
        uid = getIntent().getStringExtra("uid");
        userName = getIntent().getStringExtra("username");
        orderId = getIntent().getStringExtra("orderId");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //移除聊天未读标识
        UnreadManager.get(this).clearUnread(uid);
        //发送通知,IM消息页面改变
        Bus.get().post(new IMEvent(false, null));
        //保存target_uid,通知栏通知使用
        MyApplication.targetChatUid = uid;
        //注册EventBus，接收IM会话收到消息事件
        Bus.getOn(this);
        //语音播放
        audioPlayerView = findViewById(R.id.audioplayer_chat);
        jRecyclerViewEmoji = findViewById(R.id.jrecyclerview_chat_emoji);
        linearLayoutAdd = findViewById(R.id.linearlayout_chat_add);
        refreshLayout = findViewById(R.id.refreshlayout_chat);
        jRecyclerView = findViewById(R.id.jrecyclerview_chat);
        textViewTitle = findViewById(R.id.textview_chat_title);
        editTextInput = findViewById(R.id.edittext_chat_input);
        textViewOrderTitle = findViewById(R.id.textview_order_title);
        imageButtonMore = findViewById(R.id.imagebutton_chat_more);
        clear_chat_more= findViewById(R.id.clear_chat_more);
        audioRecorderButton = findViewById(R.id.audiorecordbutton);
        refreshLayout.setOnRefreshListener(this);
        //返回事件
        findViewById(R.id.imagebutton_chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //语音事件
        findViewById(R.id.imagebutton_chat_voice).setOnClickListener(new OnChatClickListener());
        //表情选择事件
        findViewById(R.id.imagebutton_chat_emoji).setOnClickListener(new OnChatClickListener());
        //添加图片、拍照事件
        findViewById(R.id.linearlayout_chat_add_photo).setOnClickListener(new OnChatClickListener());
        findViewById(R.id.linearlayout_chat_add_camera).setOnClickListener(new OnChatClickListener());
        //视频
        findViewById(R.id.linearlayout_chat_add_video).setOnClickListener(new OnChatClickListener());
        imageButtonAdd = findViewById(R.id.imagebutton_chat_add);
        imageButtonAdd.setOnClickListener(new OnChatClickListener());
        textViewSend = findViewById(R.id.textview_chat_send);
        textViewSend.setOnClickListener(new OnChatClickListener());
        //监听文本输入框
        editTextInput.addTextChangedListener(this);
        editTextInput.setOnFocusChangeListener(this);
        //Emoji
        jRecyclerViewEmoji.setLayoutManager(new GridLayoutManager(this, 7));
        emojiAdapter = new EmojiAdapter(this);
        jRecyclerViewEmoji.setAdapter(emojiAdapter);
        emojiAdapter.setDatas(EmojiUtil.Emoji1);
        jRecyclerViewEmoji.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerHolder holder, View view, int position) {
                Editable editable = editTextInput.getEditableText();
                // A tapped emoji replaces the selected text, if any, and otherwise goes in at the
                // cursor. For example, with characters 2 to 5 selected, they are deleted, the
                // cursor falls back to 2 and the emoji is inserted there.
                if (editTextInput.getSelectionStart() != editTextInput.getSelectionEnd()) {
                    editable.delete(editTextInput.getSelectionStart(), editTextInput.getSelectionEnd());
                }
                editable.insert(editTextInput.getSelectionStart(), emojiAdapter.getItem(position));
            }
        });
        textViewTitle.setText(userName);

        // The adapter is attached before the refresh starts because onRefresh reads its item count
        // to decide which page to ask for.
        chatAdapter = new ChatAdapter(this);
        jRecyclerView.setAdapter(chatAdapter);
        jRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter.setOnChatClickListener(this);
        refreshLayout.startRefreshing();
        //清除聊天界面通知
        JNotify.build(this).cancel(uid, 0);
        //设置订单标题
        if (!TextUtils.isEmpty(orderId)) {
            setupOrderInfo();
        }
        // The recorder hands back a finished file. Its duration is measured into mpleng first,
        // because sendFile passes mpleng along as an argument. The file is then uploaded as type
        // 4.
        audioRecorderButton.setAudioListener(new AudioListener() {
            @Override
            public void wellPrepared() {

                Log.e("", "");
            }

            @Override
            public void onFinish(float seconds, String filePath) {
                mpleng=getRingDuring(filePath);
                sendFile(filePath,4);
            }
        });

        // The clear-history link shows by default. setupOrderInfo swaps it for the more button
        // when the order's menu flag is "1".
        clear_chat_more.setVisibility(View.VISIBLE);
        imageButtonMore.setVisibility(View.GONE);
        clear_chat_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show();
            }
        });

    }

    /**
     * 设置订单信息
     */
    private void setupOrderInfo() {
        // Loads the order linked to orderId and uid while a progress dialog shows. A network error
        // or a code other than "1" closes the screen. On success the order title appears and opens
        // the inquiry details when tapped. A menu flag of "1" also enables the more-actions
        // dialog. A parse exception is only logged and leaves the screen open.
        LoadingDialog.showProgressDialog(this, "请求商户信息");
        SYJApi.getImInfo(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ChatActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                LoadingDialog.dismissProgressDialog();
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.dismissProgressDialog();
                try {
                    // The outer JSON carries the real payload as Base64 text in "response", which
                    // is decoded to bytes and parsed again as JSON.
                    byte[] bytes = Base64.decode(new JSONObject(response).getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if ("1".equals(jsonObject.getString("code"))) {//成功
                        final OrderInfoModel model = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), OrderInfoModel.class);
                        textViewOrderTitle.setVisibility(View.VISIBLE);
                        textViewOrderTitle.setText(model.getTitle());
                        textViewOrderTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIHelper.showInquiryDetailsFragment(ChatActivity.this, orderId, "1");
                            }
                        });
                        // A title passed in the Intent takes precedence; the order's username only
                        // fills a header that is still blank.
                        if (textViewTitle.getText().length() == 0)
                            textViewTitle.setText(model.getUsername());
                        if(model.getMenu().equals("1")){
                            imageButtonMore.setVisibility(View.VISIBLE);
                            clear_chat_more.setVisibility(View.GONE);
                            imageButtonMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog is built on the first tap and reused, so the
                                    // menu01 and menu02 flags are fixed from this response.
                                    if(newsDialog==null){
                                        newsDialog=new NewsDialog(ChatActivity.this, R.style.ActionSheetDialogStyle,newsclick);
                                        newsDialog.setData(uid,orderId,model.getMenu01().equals("1"),model.getMenu02().equals("1"));

                                    }
                                    newsDialog.show();
                                }
                            });
                        }
                    } else {//失败
                        Toast.makeText(ChatActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, MyApplication.get("token", ""), orderId, uid);
    }

    /**
     * The dialog's remove-all action reuses the same clear-history confirmation as the clear link.
     */
    private NewsDialog.Newsclick newsclick=new NewsDialog.Newsclick() {
        @Override
        public void removeAll() {
            show();
        }
    };
    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Asks the adapter for a page number, passing whether it already holds messages, and
        // requests that page for this uid. The refresh indicator is stopped on a network error, on
        // a failure code and on a parse error, so the layout never stays stuck refreshing.
        SYJApi.getImMsgList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ChatActivity.this, "数据请求失败，请重试", Toast.LENGTH_SHORT).show();
                refreshLayout.refreshingComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    byte[] bytes = Base64.decode(new JSONObject(response).getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if ("1".equals(jsonObject.getString("code"))) {//成功
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        List<ChatMessageModel> chatMessageModels = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ChatMessageModel>>() {
                        }.getType());

                        // An empty adapter means this is the first load: the list is replaced and
                        // scrolled to the newest message. Later loads are older pages, so they are
                        // inserted at index 0 with no scroll and the adapter's page state is
                        // advanced.
                        if (chatAdapter.getItemCount() == 0) {
                            chatAdapter.setDatas(chatMessageModels);
                            scrollToLastMessage(300);
                        } else {
                            chatAdapter.addDatas(0, chatMessageModels);
                            chatAdapter.setpage(true);
                        }
                    } else {
                        Toast.makeText(ChatActivity.this, "数据请求失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                    // Reached for both success and server-failure codes; the catch below ends
                    // the refresh when parsing throws.
                    refreshLayout.refreshingComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    refreshLayout.refreshingComplete();
                }
            }
        }, MyApplication.get("token", ""), chatAdapter.getPage(chatAdapter.getItemCount() != 0) + "", uid);
    }

    /**
     * 发送文本消息
     *
     * @param text
     */
    private void sendText(String text) {
        // Emoji in the typed text are converted by EmojiManager before sending as message type
        // "1", along with orderId. On success the message the server returns is appended as the
        // user's own. The input is then cleared and the send button hidden. On a failure code the
        // server's message is shown.
        String s = EmojiManager.handleInputEmoji(text);
        SYJApi.sendIMMsg(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                textViewSend.setOnClickListener(new OnChatClickListener());
                Toast.makeText(ChatActivity.this, "消息发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    byte[] bytes = Base64.decode(new JSONObject(response).getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if ("1".equals(jsonObject.getString("code"))) {//成功
                        ChatMessageModel model =
                                new Gson().fromJson(jsonObject.getJSONObject("data").toString(), ChatMessageModel.class);
                        // "2" marks a message as sent by this user, while onChatEvent marks
                        // incoming ones "1".
                        model.setIsmy("2");
                        addChatMessage(model);
                        // Emptying the input also fires onTextChanged with length 0, which brings
                        // back the add button.
                        editTextInput.setText("");
                        textViewSend.setVisibility(View.GONE);
                    } else {//失败
                        textViewSend.setOnClickListener(new OnChatClickListener());
                        Toast.makeText(ChatActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, MyApplication.get("token", ""), uid, "1", s, orderId);
    }

    /**
     * 发送文件图片
     *
     * @param path
     * @param type image = 3, audio = 4, video = 5
     */
    private void sendFile(String path, int type) {
        // Uploads the file with the numeric type sent as text, together with whatever mpleng and
        // fengmian hold at call time. Both are reset in the error and the response callback, so a
        // later upload never carries a stale duration or thumbnail. The progress dialog is
        // dismissed on both paths.
        LoadingDialog.showProgressDialog(this, "正在上传文件");
        SYJApi.sendIMFileMsg(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Reset here as well as in onResponse, so a failed audio or video upload does not
                // leak its extras into the next one.
                mpleng="";
                fengmian=null;
                Toast.makeText(ChatActivity.this, "文件超出规定大小，请上传小于20M", Toast.LENGTH_SHORT).show();
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.dismissProgressDialog();
                mpleng="";
                fengmian=null;
                try {
                    byte[] bytes = Base64.decode(new JSONObject(response).getString("response"), Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if ("1".equals(jsonObject.getString("code"))) {//成功
                        ChatMessageModel model =
                                new Gson().fromJson(jsonObject.getJSONObject("data").toString(), ChatMessageModel.class);
                        model.setIsmy("2");
                        addChatMessage(model);
                        // Clears any draft text after a file has been sent.
                        editTextInput.setText("");
                    } else {//失败
                        Toast.makeText(ChatActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, MyApplication.get("token", ""), uid, type + "", path, orderId,mpleng,fengmian);
    }

    /**
     * When the input gains focus, the emoji and add panels close so only the keyboard is open. The
     * list is also scrolled to keep the newest message in view.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            jRecyclerViewEmoji.setVisibility(View.GONE);
            linearLayoutAdd.setVisibility(View.GONE);
            scrollToLastMessage(300);
        }
    }

    /**
     * 滚动到最后一条消息
     */
    public void scrollToLastMessage(long delayMillis) {
        // Nothing is scheduled for an empty list. The target position is read when the delayed
        // task runs, so a message added during the 300 ms wait is still scrolled to.
        if (chatAdapter.getItemCount() > 0) {
            // new Handler() binds to the looper of the thread that calls this method.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    jRecyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                }
            },delayMillis);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing swaps the add button for the send button, and an empty field swaps them back.
        imageButtonAdd.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
        textViewSend.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        // Re-attaching the listener restores a send button whose listener was removed on its last
        // tap.
        if (textViewSend.getVisibility() == View.VISIBLE)
            textViewSend.setOnClickListener(new OnChatClickListener());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onVoiceClick(String url) {
        if (audioPlayerView != null)
            audioPlayerView.playAudio(url);
    }

    @Override
    public void onPhotoClick(String url) {
        // Opens the large photo viewer on the single tapped URL, at index 0.
        UIHelper.showLargePhoto(this, 0, url);
    }

    @Override
    public void onVideoClick(String url) {
        // Videos play in VideoPlayActivity, which gets the URL under the extra "url".
        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onTextCopy(String text) {

    }

    @Override
    public void onUpdate(float amplitude, long time) {

    }

    /**
     * This is the recorder callback onStop(File), a different method from the lifecycle onStop()
     * below. It follows the same order as the recorder button: measure the duration, then upload
     * as type 4.
     */
    @Override
    public void onStop(File audioFile) {
        mpleng=getRingDuring(audioFile.getPath());
        sendFile(audioFile.getPath(), 4);
    }

    @Override
    public void onError() {
        // Recording failures only show a toast, and nothing is sent.
        Toast.makeText(this, "录音失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 聊天界面按钮点击事件
     */
    private class OnChatClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imagebutton_chat_voice://切换语音
                    // initPermission first asks the platform for every missing permission in its
                    // list. PermissionManager.checkRecord then runs its own check, and the voice
                    // mode toggles only when that report grants all permissions.
                    initPermission();
                    PermissionManager.checkRecord(ChatActivity.this, new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                // The recorder button and the text input toggle in opposite
                                // directions, so only one of them is visible at a time.
                                audioRecorderButton.setVisibility(audioRecorderButton.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                                editTextInput.setVisibility(editTextInput.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                                if (audioRecorderButton.getVisibility() == View.VISIBLE) {
                                    isVisib = 1;
                                    editTextInput.clearFocus();
                                    // The keyboard is hidden on entering voice mode, since the
                                    // input it would type into is gone.
                                    inputMethodManager.hideSoftInputFromWindow(editTextInput.getWindowToken(), 0);
                                } else {
                                    isVisib = 0;
                                }
                                jRecyclerViewEmoji.setVisibility(View.GONE);
                                linearLayoutAdd.setVisibility(View.GONE);
                            }else{
                                Toast.makeText(ChatActivity.this, "未能获取到权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continuing the request lets the permission prompt appear without
                            // first showing a rationale.
                            token.continuePermissionRequest();
                        }
                    });

                    break;
                case R.id.imagebutton_chat_emoji://切换Emoji
                    editTextInput.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(editTextInput.getWindowToken(), 0);
                    linearLayoutAdd.setVisibility(View.GONE);
                    // In voice mode the emoji panel is forced shut; otherwise each tap toggles it.
                    // The add panel always closes so the two panels never overlap.
                    if (isVisib == 1) {
                        jRecyclerViewEmoji.setVisibility(View.GONE);
                    } else {
                        jRecyclerViewEmoji.setVisibility(jRecyclerViewEmoji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                    scrollToLastMessage(300);
                    break;
                case R.id.imagebutton_chat_add://切换文件选择面板
                    editTextInput.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(editTextInput.getWindowToken(), 0);
                    jRecyclerViewEmoji.setVisibility(View.GONE);

                    // Same rule as the emoji button: in voice mode the add panel stays closed,
                    // otherwise it toggles, and the emoji panel always closes.
                    if (isVisib == 1) {
                        linearLayoutAdd.setVisibility(View.GONE);
                    } else {
                        linearLayoutAdd.setVisibility(linearLayoutAdd.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                    scrollToLastMessage(300);
                    break;
                case R.id.textview_chat_send:
                    // The listener is removed on tap to block a second send while the request is
                    // in flight. It is put back by the network-error or failure-code paths in sendText, or by
                    // any later text change in onTextChanged. Empty text sends nothing and still
                    // leaves the listener removed until the text changes.
                    textViewSend.setOnClickListener(null);
                    String text = editTextInput.getText().toString();
                    if (text.length() > 0)
                        sendText(text);
                    break;
                case R.id.linearlayout_chat_add_photo:
                    // Single-image gallery with no camera tile. Its chosen path comes back under
                    // "select_result" with request code CHOOSE_PHOTO.
                    MultiImageSelector.create().single().showCamera(false).start(ChatActivity.this, CHOOSE_PHOTO);
                    break;
                case R.id.linearlayout_chat_add_camera:
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (hasSdcard()) {
                        tempFile = getTempFile("tempPhoto.jpg");
                        if (currentapiVersion < 24) {
                            Uri uri = Uri.fromFile(tempFile);
                            intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        } else {
                            Uri uri = FileProvider.getUriForFile(ChatActivity.this, getPackageName() + ".android7.fileprovider", tempFile);
                            intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        }
                    }
                    startActivityForResult(intent1, TAKE_PHOTO);
                    break;
                case R.id.linearlayout_chat_add_video:
                    // The mode is set to video each time before chooseVideo opens the
                    // single-selection gallery. That gallery lists videos of 1 to 15 seconds,
                    // allows recording up to 10 seconds and returns under request code 188.
                    chooseMode = PictureMimeType.ofVideo();
                    chooseVideo();
                    break;
            }
        }
    }

    /**
     * video
     */
    private void chooseVideo() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(true)// 是否压缩
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .previewVideo(true)// 是否可预览视频
                .glideOverride(100, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .recordVideoSecond(10) //录像最长时间
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用
                .forResult(188);//结果回调onActivityResult code

    }

    /**
     * Android6.0以上的权限申请
     * 这里用的是Google原生的方法：
     */
    private void initPermission() {

        // Each permission not yet granted is collected and then requested in one system dialog
        // with request code 123. When all are granted, no request is made.
        String permissions[] = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.RECEIVE_BOOT_COMPLETED
        };
        ArrayList<String> toApplyList = new ArrayList<String>();
        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                Log.e("--------->", "没有权限");
            } else Log.e("--------->", "已经被授权");

        }
        // The array is sized to match the list, so toArray fills it rather than allocating a new
        // one.
        String tmpList[] = new String[toApplyList.size()];
        //申请权限
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }


    }

    /**
     * 接收申请权限的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled here; it is judged by the first entry of grantResults,
        // and other codes pass through with no action.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("-------->", "授权请求被允许");
                } else {
                    Log.e("-------->", "授权请求被拒绝");
                }
                break;
            default:
                break;
        }
    }

    //判断SD卡是否存在
    public static boolean hasSdcard() {
        // Returns true only for the MEDIA_MOUNTED state. A read-only mount reports a different
        // state and counts as unavailable.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 在SD卡根目录创建指定名称的空图片文件
     *
     * @param name
     * @return
     */
    private File getTempFile(String name) {
        //设置图片路径
        File imageFile = new File(Environment.getExternalStorageDirectory(), name);
        // Any existing file of the same name is deleted first, so the camera writes into a new
        // empty file. An IOException is only logged, and the File is returned either way.
        try {
            //若已存在同名文件先删除
            if (imageFile.exists()) {
                imageFile.delete();
            }
            //在SD卡中创建文件
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }


    /**
     * 接收IM会话消息
     *
     * @param imEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(IMEvent imEvent) {
        // Messages from the other side arrive here on the main thread. They are marked "1" and
        // appended at the bottom; events of other chats are not this screen's.
        if (!imEvent.isInChat()) return;
        ChatMessageModel chatMessageModel = imEvent.getChatMessageModel();
        chatMessageModel.setIsmy("1");
        addChatMessage(chatMessageModel);
    }

    /**
     * 添加聊天数据
     *
     * @param model
     */
    private void addChatMessage(ChatMessageModel model) {
        // New messages always go to the end of the list, followed by a scroll after 300 ms.
        chatAdapter.addData(model);
        scrollToLastMessage(300);
    }

    @Override
    public void onBackPressed() {
        // A back press first closes whichever bottom panel is open. Only when none is open does it
        // mark the chat read on the server and leave the screen.
        if (jRecyclerViewEmoji.getVisibility() == View.VISIBLE || linearLayoutAdd.getVisibility() == View.VISIBLE) {
            jRecyclerViewEmoji.setVisibility(View.GONE);
            linearLayoutAdd.setVisibility(View.GONE);
        } else {
            //标记为已读
            SYJApi.markIMAsRead(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    // Only a successful reply posts the SystemEvent; errors are ignored.
                    Bus.get().post(new SystemEvent(true));
                }
            }, uid, MyApplication.get("token", ""));
            // The screen closes right away, without waiting for the mark-as-read request to
            // finish.
            super.onBackPressed();

        }
    }

    /**
     * 选择照片、拍照、选择视频的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers and camera runs are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_PHOTO) {
                // The selector can return a list, but only its first path is sent, as an image of
                // type 3.
                List<String> list = data.getExtras().getStringArrayList("select_result");
                if (list.size() > 0)
                    sendFile(list.get(0), 3);
            } else if (requestCode == TAKE_PHOTO && tempFile != null) {
                if (tempFile.exists())
                    Log.i("", "onActivityResult: ");
                sendFile(tempFile.getPath(), 3);
            } else if (requestCode == 188) {
                // From the picked video, a MINI_KIND thumbnail is saved as "<current millis>.jpg"
                // and stored in fengmian. This happens before sendFile reads fengmian and uploads
                // the video as type 5.
                selectList = PictureSelector.obtainMultipleResult(data);
                String s = selectList.get(0).getPath();
                Bitmap fm = ThumbnailUtils.createVideoThumbnail(s, MediaStore.Images.Thumbnails.MINI_KIND);
                String sTime = System.currentTimeMillis() + ".jpg";
                fengmian=FileUtils.saveBitmapFile(fm,sTime);
                sendFile(s, 5);
            }
        }
    }

    @Override
    protected void onStop() {
        // The uid is cleared while the screen is hidden and put back in onResume, so it names this
        // chat only while it is in front.
        super.onStop();
        //清除保存的targetUid
        MyApplication.targetChatUid = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        //保存target_uid
        MyApplication.targetChatUid = uid;
        // When the stored "home" value is "0", it is reset to "" before YzToken fetches a token,
        // so the fetch runs once for each time the flag is set to "0".
        if("0".equals(FileUtils.getString("home",MyApplication.context()))) {
            FileUtils.putString("home","",MyApplication.context());
            new YzToken().getToken(ChatActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销订阅
        Bus.getOff(this);
        //清除保存的targetUid
        MyApplication.targetChatUid = "";
    }

    /**
     * Upload extras that sendFile reads. They are set just before an audio or video upload and
     * reset by its callbacks.
     */
    private String mpleng="";
    private File fengmian=null;
    /**
     * Asks for confirmation before deleting this uid's history on the server. Cancel only closes
     * the dialog. Confirm sends the delete request, and its reply is handled by stringCallback.
     */
    private void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);
        builder.setTitle("提示");
        builder.setMessage("确定要清除聊天记录吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              SYJApi.getDelChat(stringCallback, MyApplication.get("token", ""),uid);

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Handles the delete-history reply. Code "1" empties the adapter and confirms with a toast.
     * Code "-1" shows the server's message. Other codes and network errors show nothing.
     */
    public StringCallback stringCallback=new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                // The "response" field is read as a plain Object and cast to String before being
                // Base64-decoded.
                Object responses = new JSONObject(response).get("response");
                byte[] bytes = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(bytes));
                Log.i("log", new String(bytes));
                if (js.getString("code").equals("1")) {
                    chatAdapter.removeAllData();
                    Toast.makeText(ChatActivity.this,"清除成功",Toast.LENGTH_SHORT).show();

                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(ChatActivity.this,js.getString("message"),Toast.LENGTH_SHORT).show();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

}
