package qd.eiboran.com.mqtt.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One app-wide progress dialog with a message. Showing a new one closes the previous one, and
 * dismissProgressDialog closes whichever is open (a call with none open does nothing).
 */
public class LoadingDialog {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, String message) {
        showProgressDialog(context, message, true);
    }

    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
