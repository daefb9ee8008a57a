/*
 * Screen for linking to an existing account. It inflates its layout, sets the header title, and
 * wires the header's back arrow to close the hosting activity.
 */
package qd.eiboran.com.mqtt.fragment.register;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentBindingLoginBinding;

/**
 * 绑定已有账号
 */
public class BindingLogin extends BaseFragment {

    private FragmentBindingLoginBinding bindingLoginBinding;
    private TextView tv_user_name;
    private ImageView iv_return;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated before initData, which looks up the header views inside this binding.
        bindingLoginBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_binding_login, container, false);
        initData();
        return bindingLoginBinding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        tv_user_name = bindingLoginBinding.icon.findViewById(R.id.tv_user_name);
        iv_return = bindingLoginBinding.icon.findViewById(R.id.iv_return);
        tv_user_name.setText("绑定已有账号");
        iv_return.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click first goes to BaseFragment.onClick, and only the back arrow is then handled
        // here.
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
        }
    }
}
