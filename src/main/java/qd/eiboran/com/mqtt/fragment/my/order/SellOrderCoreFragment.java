/*
 * Hosts the seller order screens: a header with a return button and a title taken from the
 * arguments, and a tab strip bound to a ViewPager of five order-state lists. The "id" argument, a
 * numeric string, picks the starting tab. An OrderSwitchEvent on the bus moves the pager to the
 * page the event carries.
 */
package qd.eiboran.com.mqtt.fragment.my.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.Subscribe;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.OrderSwitchEvent;
import qd.eiboran.com.mqtt.databinding.FragmentOrderCoreBinding;
import qd.eiboran.com.mqtt.util.Bus;

public class SellOrderCoreFragment extends BaseFragment {

    private FragmentOrderCoreBinding binding;
    /**
     * Starting tab index. getArguments() must be non-null and "id" must parse as an int, or
     * initData throws.
     */
    private int id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered in onCreateView but released only in onDestroy.
        Bus.getOn(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_core, container, false);
        initData();
        return binding.getRoot();
    }

    @Subscribe
    public void onOrderSwitch(OrderSwitchEvent event) {
        if (binding.viewPager != null) {
            binding.viewPager.setCurrentItem(event.getPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getOff(this);
    }

    @Override
    public void initData() {
        super.initData();
        id = Integer.parseInt(getArguments().getString("id"));
        String title = getArguments().getString("title");
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText(title);
        binding.stsTabs.setTextSize(15);
        // The adapter is set before the tab strip binds to the pager, and the starting tab is
        // chosen last, once both exist.
        binding.viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        binding.stsTabs.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                // The return button closes the host activity instead of popping this fragment.
                getActivity().finish();
                break;
        }
    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the last fragment built; getItem overwrites it on every call.
         */
        BaseFragment fragment;

        /**
         * Tab labels in the same order as the getItem positions: awaiting payment, not shipped,
         * awaiting receipt, completed, after-sale. The array length sets getCount, so getItem only
         * ever sees positions 0 to 4, and each of them assigns a fragment.
         */
        String[] title = {"待付款", "未发货", "待收货", "已完成", "售后"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    fragment = new SellPendingPaymentFragment();
                    break;
                case 1:
                    fragment = new SellDeliverGoodsFragment();
                    break;
                case 2:
                    fragment = new SellGoodsReceivedFragment();
                    break;
                case 3:
                    fragment = new SellCompletedFragment();
                    break;
                case 4:
                    fragment = new SellCustomerServiceFragment();
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

}
