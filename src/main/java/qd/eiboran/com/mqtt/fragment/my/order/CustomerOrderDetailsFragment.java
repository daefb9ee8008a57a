/*
 * Shows an order detail screen with a title bar and a four-column image grid fed by a fixed list
 * of three entries through CustomerServiceImageAdapter; the back arrow finishes the host activity.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.CustomerServiceImageAdapter;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentCustomerOrderDetailsBinding;

/**
 * 订单详情
 */

public class CustomerOrderDetailsFragment extends BaseFragment {

    private FragmentCustomerOrderDetailsBinding binding;

    private List<String> list = new ArrayList<>();
    private CustomerServiceImageAdapter customerServiceImageAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_order_details, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("订单详情");

        // Cleared first because initData runs on every view creation and would otherwise add three
        // more entries each time.
        list.clear();
        list.add("huidba");
        list.add("huidba");
        list.add("huidba");

        initShow();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    public void initShow() {

        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linerLayoutManager);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        customerServiceImageAdapter = new CustomerServiceImageAdapter(getContext(), list, 8);
        binding.recyclerView.setAdapter(customerServiceImageAdapter);

    }


}
