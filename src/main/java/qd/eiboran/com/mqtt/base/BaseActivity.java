package qd.eiboran.com.mqtt.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the app's screens. A screen sets its own content and calls initView/initData itself;
 * the base gives empty ones, and listens to clicks for views given `this`.
 */
public class BaseActivity extends AppCompatActivity implements BaseViewInterface, View.OnClickListener {

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
