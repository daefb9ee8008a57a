package qd.eiboran.com.mqtt.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the app's fragments. A fragment inflates its own view in onCreateView and calls
 * initData itself; the base gives empty ones, and listens to clicks for views given `this`.
 */
public class BaseFragment extends Fragment implements BaseFragmentInterface, View.OnClickListener {

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void onClick(View v) {
    }
}
