package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import qd.eiboran.com.mqtt.R;

/**
 * Filter menu of the recruitment lists: all (ll_qb), by industry (ll_hy), followed (ll_gz). The
 * caller places the window and wires the rows after show().
 */
public class TalentRecruitmentDialog extends Dialog {

    public TalentRecruitmentDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_talent);
    }
}
