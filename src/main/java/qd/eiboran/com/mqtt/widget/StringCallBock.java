package qd.eiboran.com.mqtt.widget;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * A StringCallback of its own type, so SYJApi.getCardList(StringCallBock) and the matching
 * ApiOKHttpClient.post overload can be told apart from the token-taking ones.
 */
public abstract class StringCallBock extends StringCallback {
}
