/*
 * Hosts a two-tab pager (a recruitment list and a job-seeking list) and routes filter choices from
 * a popup menu to whichever tab is showing. Menu choices are sent as a broadcast with action
 * "ACTION_SYSTEM_MESSAGE_TALENT_RECRUITMENT" carrying an "id" extra. The fragment's own receiver
 * picks that broadcast up and posts a RecruitEvent or a JobWantedEvent on the Bus, depending on
 * the pager's current position. Selecting or reselecting a tab posts both events with "1" and an
 * empty industry. The receiver is registered with the activity when the view is created and
 * unregistered in onDestroy.
 */
package qd.eiboran.com.mqtt.fragment.page.talentRecruitment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.event.JobWantedEvent;
import qd.eiboran.com.mqtt.bean.event.RecruitEvent;
import qd.eiboran.com.mqtt.databinding.FragmentTalentRecruitmenBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.TalentRecruitmentDialog;

public class TalentRecruitmentFragment extends BaseFragment {

    /**
     * Kept in a field because clicks on the menu rows arrive later in onClick, and each of those
     * cases dismisses this same instance.
     */
    private TalentRecruitmentDialog talentRecruitmentDialog;
    private SystemMessageReceiver systemMessageReceiver;
    private FragmentTalentRecruitmenBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding has to exist before initData runs, since initData reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_talent_recruitmen, container, false);
        initData();
        IntentFilter intentFilter = new IntentFilter("ACTION_SYSTEM_MESSAGE_TALENT_RECRUITMENT");
        systemMessageReceiver = new TalentRecruitmentFragment.SystemMessageReceiver();
        // Registered on the activity, not the fragment, so the matching unregister in onDestroy
        // must also go through getActivity().
        getActivity().registerReceiver(systemMessageReceiver, intentFilter);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivReturn.setOnClickListener(this);
        binding.tvUserName.setText("求职招聘");//标题
        binding.tvUserIf.setOnClickListener(this);
        // The child fragment manager makes the two pages owned by this fragment rather than by the
        // activity.
        binding.viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter, so the tab labels come from
        // MyPagerAdapter.getPageTitle.
        binding.tablayout.setupWithViewPager(binding.viewPager);
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener never checks which tab was picked, so both events go out. Each
                // carries "1", the same id the first menu row broadcasts, and an empty industry.
                Bus.get().post(new RecruitEvent("1", ""));
                Bus.get().post(new JobWantedEvent("1", ""));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Bus.get().post(new RecruitEvent("1", ""));
                Bus.get().post(new JobWantedEvent("1", ""));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_user_if:
                // A new dialog is built on every tap and replaces the field, so later dismiss
                // calls act on the most recent one.
                talentRecruitmentDialog = new TalentRecruitmentDialog(getActivity(), R.style.ActionSheetDialogStyle);
                Window dialogWindow = talentRecruitmentDialog.getWindow();
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                // Zero decor padding, top-right gravity and WRAP_CONTENT size make the dialog sit
                // in the corner as a compact menu.
                dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                dialogWindow.setAttributes(lp);
                talentRecruitmentDialog.setCanceledOnTouchOutside(true);
                talentRecruitmentDialog.show();
                // The three menu rows send their clicks back into this onClick, where the cases
                // below handle them by view id.
                talentRecruitmentDialog.findViewById(R.id.ll_qb).setOnClickListener(this);
                talentRecruitmentDialog.findViewById(R.id.ll_hy).setOnClickListener(this);
                talentRecruitmentDialog.findViewById(R.id.ll_gz).setOnClickListener(this);
                break;
            case R.id.ll_qb:
                // This goes out as a broadcast instead of a direct Bus post, so the receiver's
                // current-tab check decides which event is sent. For example, with the second tab
                // showing, id "1" becomes a JobWantedEvent("1", "").
                Intent intent = new Intent();
                intent.setAction("ACTION_SYSTEM_MESSAGE_TALENT_RECRUITMENT");
                intent.putExtra("id", "1");
                getActivity().sendBroadcast(intent);
                talentRecruitmentDialog.dismiss();
                break;
            case R.id.ll_hy:
                // This row opens the industry screen through UIHelper and sends no broadcast
                // itself.
                UIHelper.showIndustryFragment(getContext(), true, "人才招聘");
                talentRecruitmentDialog.dismiss();
                break;
            case R.id.ll_gz:
                Intent intent1 = new Intent();
                intent1.setAction("ACTION_SYSTEM_MESSAGE_TALENT_RECRUITMENT");
                intent1.putExtra("id", "3");
                getActivity().sendBroadcast(intent1);
                talentRecruitmentDialog.dismiss();
                break;
        }
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * getCount returns this array's length (2), and getItem creates pages only for positions 0
         * and 1, so the two must stay in step.
         */
        String[] title = {"招聘", "求职"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        BaseFragment fragment;

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    fragment = new RecruitFragment();
                    break;
                case 1:
                    fragment = new JobWantedFragment();
                    break;
            }
            // Each page receives an empty Bundle as its arguments.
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
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreateView.
        getActivity().unregisterReceiver(systemMessageReceiver);
    }

    // 消息广播
    private class SystemMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "id" is passed through as the event's type. A missing or empty "ids" extra becomes
            // "" so the event never gets a null industry.
            String stype = intent.getStringExtra("id");
            String industry = TextUtils.isEmpty(intent.getStringExtra("ids")) ? "" : intent.getStringExtra("ids");
            // Position 0 is the RecruitFragment page and any other position is the
            // JobWantedFragment page, matching the order in getItem.
            if (binding.viewPager!=null){
                if(binding.viewPager.getCurrentItem() == 0){
                    Bus.get().post(new RecruitEvent(stype, industry));
                }else{
                    Bus.get().post(new JobWantedEvent(stype, industry));
                }
            }
        }
    }

}
