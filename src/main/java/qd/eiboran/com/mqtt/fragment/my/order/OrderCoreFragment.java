/*
 * Hosts the order center as four swipeable tabs with a title bar. The "id" argument is parsed to
 * an integer and selects the starting tab, and the "title" argument becomes the header text.
 * MyPagerAdapter creates each tab's fragment when the pager asks for it. OrderSwitchEvent moves
 * the pager to the page it names while the fragment is subscribed. The subscription runs from
 * onCreateView to onDestroy.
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

/**
 * 订单中心
 * 未付款或待收货或已完成或售后
 */

public class OrderCoreFragment extends BaseFragment {
    private FragmentOrderCoreBinding binding;

    private int id;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bus.getOn(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_core, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        //从订单中心跳转
        id = Integer.parseInt(getArguments().getString("id"));
        // parseInt above throws NumberFormatException if "id" is missing or not numeric. A value
        // outside 0 to 3 is clamped by ViewPager when it is used below.
        String title = getArguments().getString("title");
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText(title);


        binding.stsTabs.setTextSize(15);
        // Pages are built with this fragment's child fragment manager.
        binding.viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        binding.stsTabs.setViewPager(binding.viewPager);
        // The adapter must be set before setCurrentItem, because ViewPager ignores a page change
        // while it has no adapter.
        binding.viewPager.setCurrentItem(id);
    }

    @Subscribe
    public void onOrderSwitch(OrderSwitchEvent event) {
        if (binding.viewPager != null) {
            // Example: GoodsReceivedFragment posts OrderSwitchEvent(2) after a confirmed receipt,
            // which shows the "已完成" tab. ViewPager clamps page numbers outside 0 to 3.
            binding.viewPager.setCurrentItem(event.getPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getOff(this);
    }

    /**
     * getItem builds a new page only when the child fragment manager has no fragment for that
     * position. The title array sets both the page count, 4, and the tab labels shown by stsTabs.
     */
    class MyPagerAdapter extends FragmentPagerAdapter{
        /**
         * Holds only the most recently built page, and getItem overwrites it on each call.
         */
        BaseFragment fragment;
        String[] title = new String[]{"未付款", "待收货", "已完成",  "售后"};
        public MyPagerAdapter(FragmentManager fm){
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    //待付款
                    fragment = new PendingPaymentFragment();
                    break;
                case 1:
                    //待收货
                    fragment = new GoodsReceivedFragment();
                    break;
                case 2:
                    //已完成
                    fragment = new CompletedFragment();
                    break;
                case 3:
                    //售后
                    fragment = new CustomerServiceFragment();
                    break;
                default:
                    break;
            }

            // Every page gets an empty Bundle, so its content does not depend on arguments from
            // this screen.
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

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){

            case R.id.iv_return:
                getActivity().finish();
                break;

            default:break;
        }
    }
}
