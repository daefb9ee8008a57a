// Stand-in for UMeng analytics' MobclickAgent (the served jar fails the JVM's bytecode check under
// Robolectric). Plain stand-in: page sessions are not reported anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
