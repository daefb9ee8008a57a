/*
 * Single-method callback that reports completion with an integer error code.
 */
package qd.eiboran.com.mqtt.util;

public interface ICallBack {
    void onCompleted(int errCode);
}
