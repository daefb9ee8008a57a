/*
 * Inflates the order confirmation layout, sets the shared header's title, and closes the host
 * activity when the back arrow is tapped.
 */
package qd.eiboran.com.mqtt.fragment.news;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentConfirmOrderBinding;

/**
 * 确认订单。NewsActivity opens it with no arguments, so it has no order to load or send: it
 * shows the header and returns.
 */
public class ConfirmOrderFragment extends BaseFragment {
    private FragmentConfirmOrderBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_order, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.tvUserName.setText("确认订单");
        // The back arrow is the only view wired to onClick on this screen.
        binding.icon.ivReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
        }
    }
}
