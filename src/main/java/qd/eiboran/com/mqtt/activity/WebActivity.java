/*
 * Shows one web page inside the app. onCreate styles the window and status bar, inflates the
 * layout and only then calls initView, which looks up views in that layout. initView wires the
 * close button, enables JavaScript and loads the address from the launching intent. Once the page
 * reports its title, that title replaces the header text.
 */
package qd.eiboran.com.mqtt.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.util.StatusBarUtils;

/**
 * 网页：在 WebView 中打开 "url"，标题取网页标题，返回键先后退网页
 */
public class WebActivity extends BaseActivity {
    private WebView webView;
    private TextView tv_user_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, so this step comes
        // before the layout is inflated.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only API 23 and up have the light-status-bar flag, which draws dark icons so they stay
        // readable on the white bar. Older devices get a different bar color instead.
        // LAYOUT_FULLSCREEN lets the content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }
        setContentView(R.layout.activity_web);
        // initView must follow setContentView, because the findViewById calls in it need the
        // inflated layout to exist.
        initView();
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        tv_user_name = findViewById(R.id.tv_user_name);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes clicked links load inside this view instead of being handed
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tv_user_name.setText(title);
            }
        });
        // The page address comes only from the "url" extra, so the caller has to put it in the
        // intent before starting this screen.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                // The on-screen return button closes the screen at once. The back key behaves
                // differently and first walks the page history.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
