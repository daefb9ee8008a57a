/*
 * Hosts the talent-recruitment screens. It picks one of four fragments for the fl_train container
 * from the BUNDLE_KEY_DISPLAY_MY_TALENT_RECRUITMENT extra, and the list screen is the default. The
 * two details screens receive only the intent's "id", while the industry screen receives every
 * extra. onCreate styles the status bar and builds the fragment; onResume rebuilds it after a
 * YzToken call when the shared "home" value is "0".
 */
package qd.eiboran.com.mqtt.activity.page.talentRecruitment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseActivity;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.fragment.page.talentRecruitment.IndustryFragment;
import qd.eiboran.com.mqtt.fragment.page.talentRecruitment.JobDetailsFragment;
import qd.eiboran.com.mqtt.fragment.page.talentRecruitment.RecruitDetailsFragment;
import qd.eiboran.com.mqtt.fragment.page.talentRecruitment.TalentRecruitmentFragment;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

/**
 * 人才招聘
 */
public class TalentRecruitmentActivity extends BaseActivity {



    //展示类型
    public static final String BUNDLE_KEY_DISPLAY_MY_TALENT_RECRUITMENT = "BUNDLE_KEY_DISPLAY_MY_TALENT_RECRUITMENT";
    /**
     * The display values initFragment understands. 0x01 doubles as the fallback when the intent
     * does not carry the key.
     */
    public static final int DISPLAY_TALENT_RECRUITMENT      = 0x01;
    public static final int DISPLAY_RECRUITMENT_DETAILS      = 0x02;
    public static final int DISPLAY_JOB_DETAILS      = 0x03;
    public static final int DISPLAY_INDUSTRY      = 0x04;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题栏
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so a white bar with dark icons is used
        // only from there.
        if(Build.VERSION.SDK_INT>=23){
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); //这部分是在android6.0以后才有的更改
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.top_ztl);
        }

        // start_page has to be in place before initFragment commits, because it holds the fl_train
        // container.
        setContentView(R.layout.start_page);
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The branch runs once for each time "home" is set to "0", because the value is cleared
        // right away.
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))){
            FileUtils.putString("home","",MyApplication.context());
            new YzToken().getToken(this);
            initFragment();
        }
    }

    //根据数据初始化不同的fragment
    private void initFragment() {
        // For example, an intent carrying 0x03 with "id" set leads to JobDetailsFragment receiving
        // that id.
        int displayType = getIntent().getIntExtra(BUNDLE_KEY_DISPLAY_MY_TALENT_RECRUITMENT, DISPLAY_TALENT_RECRUITMENT);
        BaseFragment fragment = null;
        Bundle bundle=new Bundle();
        switch (displayType) {
            case DISPLAY_TALENT_RECRUITMENT://人才招聘

                fragment=new TalentRecruitmentFragment();
                break;
            case DISPLAY_RECRUITMENT_DETAILS://招聘详情

                fragment=new RecruitDetailsFragment();
                // getStringExtra gives null when "id" is missing, and the fragment then receives a
                // null id.
                bundle.putString("id",getIntent().getStringExtra("id"));
                fragment.setArguments(bundle);
                break;
            case DISPLAY_JOB_DETAILS://职位详情
                fragment=new JobDetailsFragment();
                bundle.putString("id",getIntent().getStringExtra("id"));
                fragment.setArguments(bundle);
                break;
            case DISPLAY_INDUSTRY://行业
                fragment=new IndustryFragment();
                // IndustryFragment receives the intent's full extras bundle, the display-type key
                // included.
                fragment.setArguments(getIntent().getExtras());
                break;

        }
        // commitAllowingStateLoss lets the swap go through after state is saved, accepting that it
        // may be dropped if the activity is recreated.
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.fl_train, fragment);
        trans.commitAllowingStateLoss();
    }

}
