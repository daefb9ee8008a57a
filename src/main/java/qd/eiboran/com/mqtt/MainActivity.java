/*
 * Home screen with two buttons that start and stop MQTTService. Because the service is started
 * with startService rather than bound, it keeps running after this screen is left, until the stop
 * button calls stopService.
 */
package qd.eiboran.com.mqtt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.fragment.ServicePush.MQTTService;
import qd.eiboran.com.mqtt.util.StatusBarUtils;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements
        View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.heads);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tv_start).setOnClickListener(this);
        findViewById(R.id.tv_stop).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void startMqttService() {
        Intent intent = new Intent(this, MQTTService.class);
        // Calling this again while the service runs delivers a new start request to the same
        // instance rather than creating a second one.
        this.startService(intent);
    }

    private void stopMqttService() {
        // A single stopService call stops the service no matter how many start requests it
        // received.
        stopService(new Intent(this, MQTTService.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                // 启动服务
                startMqttService();
                break;
            case R.id.tv_stop:
                // 停止服务
                stopMqttService();
                break;
        }
    }
}
