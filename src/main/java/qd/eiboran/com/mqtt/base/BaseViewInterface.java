/*
 * Callbacks a screen implements to load data and build views; view setup may throw IOException.
 */
package qd.eiboran.com.mqtt.base;

import java.io.IOException;

public interface BaseViewInterface {

    void initData();

    void initView() throws IOException;
}
