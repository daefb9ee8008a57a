/*
 * Shows a header with a title and a three-page pager (wire rod, plate, related news) linked to a
 * tab strip. onCreateView inflates the binding and then calls initData, which wires the back
 * button, the header title and the pager. The adapter builds a fresh page fragment for each
 * position. It also supplies the tab titles from one array, so the length of that array fixes the
 * page count.
 */
package qd.eiboran.com.mqtt.fragment.page.marketDynamics;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentMarketDynamicsBinding;

/**
 * 市场动态：线材、板材价格与相关资讯三个分页
 */
public class MarketDynamicsFragment extends BaseFragment {
    private FragmentMarketDynamicsBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_dynamics, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("市场动态");
        binding.stsTabs.setTextSize(15);
        // The child fragment manager is used because the pages live inside this fragment. The tab
        // strip is linked only after the adapter is set.
        binding.viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        binding.stsTabs.setViewPager(binding.viewPager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                // Back closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        String[] title = new String[]{"线材", "板材", "相关资讯"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new WireRodFragment();
                case 1:
                    return new WireBanFragment();
                // Position 2, the last of the three pages that getCount reports, lands here.
                default:
                    return new RelevantConsultationFragment();
            }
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
