/*
 * Callbacks a fragment implements to load its data and set up its root view.
 */
package qd.eiboran.com.mqtt.base;

import android.view.View;

public interface BaseFragmentInterface {

    void initData();

    void initView(View view);
}
