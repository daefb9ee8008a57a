/*
 * Collects static navigation helpers that each build an explicit Intent for one screen class and
 * start it from the caller's Context. Most helpers route to a shared host activity such as
 * MyActivity, OrderActivity, NewsActivity, ConsultationActivity or TalentRecruitmentActivity. They
 * choose what that host shows by putting an int constant from the host under a per-host
 * "BUNDLE_KEY_DISPLAY_..." key, next to string or Serializable arguments. Extras are read back by
 * key, so each key string and value type here is the contract with the started screen. The class
 * keeps no state, so calls are independent; shorter overloads fill defaults with empty strings, or
 * convert a list, and then delegate.
 */
package qd.eiboran.com.mqtt.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.List;

import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.activity.ChatActivity;
import qd.eiboran.com.mqtt.activity.LogisticalActivity;
import qd.eiboran.com.mqtt.activity.ModifyLogisticalActivity;
import qd.eiboran.com.mqtt.activity.PayActivity;
import qd.eiboran.com.mqtt.activity.PaySuccessActivity;
import qd.eiboran.com.mqtt.activity.PhotoViewActivity;
import qd.eiboran.com.mqtt.activity.UserProfileActivity;
import qd.eiboran.com.mqtt.activity.WebActivity;
import qd.eiboran.com.mqtt.activity.friends.FriendsActivity;
import qd.eiboran.com.mqtt.activity.my.BankActivity;
import qd.eiboran.com.mqtt.activity.my.CertificationActivity;
import qd.eiboran.com.mqtt.activity.my.MyActivity;
import qd.eiboran.com.mqtt.activity.my.OrderActivity;
import qd.eiboran.com.mqtt.activity.my.SetJYPwdActivity;
import qd.eiboran.com.mqtt.activity.my.WithdrawalsActivity;
import qd.eiboran.com.mqtt.activity.news.NewsActivity;
import qd.eiboran.com.mqtt.activity.page.GoodsLikeActivity;
import qd.eiboran.com.mqtt.activity.page.PageActivity;
import qd.eiboran.com.mqtt.activity.page.consultation.ConsultationActivity;
import qd.eiboran.com.mqtt.activity.page.logisticsScope.LogisticsScopeActivity;
import qd.eiboran.com.mqtt.activity.page.marketDynamics.MarketDynamicsActivity;
import qd.eiboran.com.mqtt.activity.page.talentRecruitment.TalentRecruitmentActivity;
import qd.eiboran.com.mqtt.activity.register.RegisterActivity;
import qd.eiboran.com.mqtt.activity.store.AllCommendActivity;
import qd.eiboran.com.mqtt.activity.store.EditStoreActivity;
import qd.eiboran.com.mqtt.activity.store.GoPayDetailActivity;
import qd.eiboran.com.mqtt.activity.store.GoodsDetailActivity;
import qd.eiboran.com.mqtt.activity.store.IssueGoodsActivity;
import qd.eiboran.com.mqtt.activity.store.StoreActivity;
import qd.eiboran.com.mqtt.activity.store.StoreDetailActivity;
import qd.eiboran.com.mqtt.bean.PayOrderModel;
import qd.eiboran.com.mqtt.bean.newModel.GopayParamModel;
import qd.eiboran.com.mqtt.bean.newModel.PageAdvModel;
import qd.eiboran.com.mqtt.chat.JumpActivity;

/**
 * Every method needs a non-null Context and ends in startActivity on it. None of them adds
 * FLAG_ACTIVITY_NEW_TASK, so callers holding only an application or service Context may be
 * rejected on platform versions that require a task for new activities. None uses
 * startActivityForResult, so any value chosen on a started screen cannot come back through these
 * calls.
 */
public class UIHelper {

    /**
     * Converts the list to an array and delegates, so the list's order becomes the array order and
     * index refers to a position in it. For example, three URLs with index 2 send a three-element
     * array whose third entry is the one index points at. A null list throws NullPointerException
     * here; an empty list becomes an empty array.
     */
    public static void showLargePhoto(Context context, int index, List<String> urls) {
        // Passing new String[0] lets toArray allocate a String array of exactly the list's size,
        // so the extra has the String[] type rather than Object[].
        showLargePhoto(context, index, urls.toArray(new String[0]));
    }

    /**
     * Varargs accept one URL, several, or an existing array; a call with no URLs still stores an
     * empty, non-null array. index is forwarded without any bounds check against urls.length, so
     * keeping it in range is the caller's job.
     */
    public static void showLargePhoto(Context context, int index, String... urls) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        // The array goes in as a String[] extra, so it must be read back under "urls" with the
        // string-array getter, not as a single string.
        intent.putExtra("urls", urls);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }


    /**
     * Reaches a set-up display through JumpActivity with its own key
     * "BUNDLE_KEY_DISPLAY_MY_SET_UP". It differs from showSetUpFragment, which reaches a set-up
     * display through MyActivity instead.
     */
    public static void showMySetUpFragment(Context cxt) {
        Intent intent = new Intent(cxt, JumpActivity.class);
        // Filling a Bundle and merging it with putExtras gives the same extras as separate
        // putExtra calls. In this pattern the int under the display key is what selects the screen
        // inside the host activity.
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_SET_UP", JumpActivity.DISPLAY_MY_SET_UP);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /**
     * 显示用户资料
     */
    public static void showUserProfile(Context cxt, String uid) {
        // Only the user id is sent, under "uid". The "shopid" key that showUserProfile1 adds is
        // absent here, so a string lookup for it returns null.
        Intent intent = new Intent(cxt, UserProfileActivity.class);
        intent.putExtra("uid", uid);
        cxt.startActivity(intent);
    }

    /**
     * Same target and "uid" extra as showUserProfile, plus a "shopid" string. Both parameters are
     * plain strings, so swapping them compiles but sends each value under the other key.
     */
    public static void showUserProfile1(Context cxt, String uid, String shopid) {
        Intent intent = new Intent(cxt, UserProfileActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("shopid", shopid);
        cxt.startActivity(intent);
    }

    /******************************************************************Login点击事件***************************************************************************/
    /**
     * 显示默认加载的网页
     */
    public static void showWebPage(Context cxt, String url) {
        // The URL is forwarded unchanged under "url"; nothing here checks, encodes or normalises
        // it.
        Intent intent = new Intent(cxt, WebActivity.class);
        intent.putExtra("url", url);
        cxt.startActivity(intent);
    }

    /**
     * The four RegisterActivity helpers differ only in the int stored under
     * "BUNDLE_KEY_DISPLAY_MY_REGISTER": DISPLAY_LOGIN here, then DISPLAY_REGISTER, DISPLAY_BINDING
     * and DISPLAY_BACK_PASSWORD.
     */
    public static void showLoginType(Context cxt) {
        Intent intent = new Intent(cxt, RegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_REGISTER", RegisterActivity.DISPLAY_LOGIN);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /**
     * Sends DISPLAY_REGISTER and nothing else, so the started screen gets no prefilled data from
     * this call.
     */
    public static void showRegisterType(Context cxt) {
        Intent intent = new Intent(cxt, RegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_REGISTER", RegisterActivity.DISPLAY_REGISTER);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /**
     * Selector only: DISPLAY_BINDING under the shared register key.
     */
    public static void showBindingLogin(Context cxt) {
        Intent intent = new Intent(cxt, RegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_REGISTER", RegisterActivity.DISPLAY_BINDING);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /**
     * Selector only: DISPLAY_BACK_PASSWORD under the shared register key.
     */
    public static void showBackPassword(Context cxt) {
        Intent intent = new Intent(cxt, RegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_REGISTER", RegisterActivity.DISPLAY_BACK_PASSWORD);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /**
     * Reuses the key string "BUNDLE_KEY_DISPLAY_MY_REGISTER" but targets PageActivity and takes
     * its value from PageActivity.DISPLAY_REGISTER, not RegisterActivity's constant. Renaming that
     * key in one place therefore affects two different hosts.
     */
    public static void showTradingArea(Context cxt) {
        Intent intent = new Intent(cxt, PageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_REGISTER", PageActivity.DISPLAY_REGISTER);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /******************************************************************Consultation点击事件***************************************************************************/

    public static void showConsultationFragment(Context cxt, String name, String ids) {
        // name and ids travel as separate strings next to DISPLAY_CONSULTATION. ids is forwarded
        // as given, so any list format inside it is whatever the caller builds.
        Intent intent = new Intent(cxt, ConsultationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("ids", ids);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_CONSULTATION", ConsultationActivity.DISPLAY_CONSULTATION);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showChooseFriendsFragment(Context cxt) {
        // Carries only the DISPLAY_CHOOSE selector; the choice made on the started screen cannot
        // return through this call.
        Intent intent = new Intent(cxt, ConsultationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_CONSULTATION", ConsultationActivity.DISPLAY_CHOOSE);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /**
     * The singular and plural product helpers use different selectors, DISPLAY_IF_PRODUCT and
     * DISPLAY_IF_PRODUCTS, and only the plural one carries an "id".
     */
    public static void showIfProductFragment(Context cxt) {
        Intent intent = new Intent(cxt, ConsultationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_CONSULTATION", ConsultationActivity.DISPLAY_IF_PRODUCT);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showIfProductsFragment(Context cxt, String id) {
        // Sends the caller's id under "id" with DISPLAY_IF_PRODUCTS. A null id stores a null
        // mapping, which a string lookup cannot tell apart from a missing key.
        Intent intent = new Intent(cxt, ConsultationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_CONSULTATION", ConsultationActivity.DISPLAY_IF_PRODUCTS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /**
     * Delegates with two empty strings, so "provinceId" and "cityId" are present but empty rather
     * than absent.
     */
    public static void showAddressFragment(Context cxt) {
        showAddressFragment(cxt, "", "");
    }

    public static void showAddressFragment(Context cxt, String provinceId, String cityId) {
        // Province and city ids go in as strings under fixed keys beside DISPLAY_ADDRESS. Putting
        // them after the selector is harmless, because each key is distinct and put order does not
        // matter.
        Intent intent = new Intent(cxt, ConsultationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_CONSULTATION", ConsultationActivity.DISPLAY_ADDRESS);
        bundle.putString("provinceId", provinceId);
        bundle.putString("cityId", cityId);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showPay(Context cxt, String orderNo, String money, String cash) {
        // Amounts travel as strings, so no parsing, rounding or currency handling happens here.
        // The money and cash values reach PayActivity exactly as the caller formatted them,
        // together with orderNo.
        Intent intent = new Intent(cxt, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("money", money);
        bundle.putString("cash", cash);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showPaySuccess(Context cxt, PayOrderModel model) {
        // Stores the whole model with putSerializable under "model"; the call only compiles
        // because PayOrderModel is Serializable. Every field it holds must also be serializable,
        // or writing the intent's extras fails when the activity is started.
        Intent intent = new Intent(cxt, PaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /******************************************************************MarketDynamics点击事件***************************************************************************/

    public static void showMarketDynamicsFragment(Context cxt) {
        // Opens MarketDynamicsActivity with only the DISPLAY_MARKET_DYNAMICS selector under its
        // own market-dynamics key.
        Intent intent = new Intent(cxt, MarketDynamicsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_MARKET_DYNAMICS", MarketDynamicsActivity.DISPLAY_MARKET_DYNAMICS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showFragmentDetailsRelevanl(Context cxt, String id) {
        // Puts the caller's id beside DISPLAY_DETAILS_RELEVANL in the same bundle, so the selector
        // and the id always arrive together.
        Intent intent = new Intent(cxt, MarketDynamicsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_MARKET_DYNAMICS", MarketDynamicsActivity.DISPLAY_DETAILS_RELEVANL);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /******************************************************************LogisticsScope点击事件***************************************************************************/

    public static void showLogisticsScopeFragment(Context cxt) {
        // Selector only: DISPLAY_LOGISTICS_SCOPE under "BUNDLE_KEY_DISPLAY_MY_LOGISTICS_SCOPE".
        Intent intent = new Intent(cxt, LogisticsScopeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_LOGISTICS_SCOPE", LogisticsScopeActivity.DISPLAY_LOGISTICS_SCOPE);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /******************************************************************TalentRecruitment点击事件***************************************************************************/

    public static void showTalentRecruitmentFragment(Context cxt) {
        // Selector only: DISPLAY_TALENT_RECRUITMENT under
        // "BUNDLE_KEY_DISPLAY_MY_TALENT_RECRUITMENT".
        Intent intent = new Intent(cxt, TalentRecruitmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_TALENT_RECRUITMENT", TalentRecruitmentActivity.DISPLAY_TALENT_RECRUITMENT);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showRecruitDetailsFragment(Context cxt, String id) {
        // The recruitment-details and job-details helpers build identical bundles apart from the
        // selector. Calling the wrong one compiles and shows the other display for the same id.
        Intent intent = new Intent(cxt, TalentRecruitmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_TALENT_RECRUITMENT", TalentRecruitmentActivity.DISPLAY_RECRUITMENT_DETAILS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showJobDetailsFragment(Context cxt, String id) {
        // Uses DISPLAY_JOB_DETAILS with the id under "id".
        Intent intent = new Intent(cxt, TalentRecruitmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_TALENT_RECRUITMENT", TalentRecruitmentActivity.DISPLAY_JOB_DETAILS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showIndustryFragment(Context cxt, boolean single, String title) {
        // Delegates with an empty industry string, so the "industry" key is present but empty
        // while single and title pass through.
        showIndustryFragment(cxt, single, "", title);
    }

    public static void showIndustryFragment(Context cxt, boolean single, String industry, String title) {
        // single is stored as a boolean extra, and industry and title as strings, all under
        // DISPLAY_INDUSTRY. industry is forwarded unchanged, so a value the caller already picked
        // reaches the started screen.
        Intent intent = new Intent(cxt, TalentRecruitmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_TALENT_RECRUITMENT", TalentRecruitmentActivity.DISPLAY_INDUSTRY);
        bundle.putBoolean("single", single);
        bundle.putString("industry", industry);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /******************************************************************Friends点击事件***************************************************************************/

    public static void showFragmentAddFriends(Context cxt) {
        // Friend helpers target FriendsActivity with "BUNDLE_KEY_DISPLAY_FRIENDS", here with
        // DISPLAY_FRIENDS.
        Intent intent = new Intent(cxt, FriendsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_FRIENDS", FriendsActivity.DISPLAY_FRIENDS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showMyAttention(Context cxt) {
        // Though listed among the friend helpers, this goes to MyActivity under
        // "BUNDLE_KEY_DISPLAY_MY" with DISPLAY_MY_ATTENTION.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_MY_ATTENTION);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showMyShield(Context cxt) {
        // Also routed to MyActivity, with DISPLAY_MY_SHIELD.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_MY_SHIELD);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showFragmentSearchFriends(Context cxt) {
        // Back on FriendsActivity, with DISPLAY_SEARCH_FRIENDS.
        Intent intent = new Intent(cxt, FriendsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_FRIENDS", FriendsActivity.DISPLAY_SEARCH_FRIENDS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /******************************************************************My点击事件***************************************************************************/

    public static void showAlbumFragment(Context cxt, String uid) {
        // Passes uid under the same key name that showUserProfile uses, but inside MyActivity's
        // bundle with DISPLAY_ALBUM.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_ALBUM);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showCameraFragment(Context cxt) {
        // The MyActivity helpers that follow differ mainly in the int stored under
        // "BUNDLE_KEY_DISPLAY_MY"; here it is DISPLAY_CAMERA with no arguments.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_CAMERA);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showJobFragment(Context cxt) {
        // Selector only: DISPLAY_JOB.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_JOB);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showJobReleaseFragment(Context cxt) {
        // Selector only: DISPLAY_JOB_RELEASE.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_JOB_RELEASE);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showRecruitFragment(Context cxt) {
        // Selector only: DISPLAY_RECRUIT.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_RECRUIT);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showRecruitReleaseFragment(Context cxt) {
        // Delegates with an empty id, so the release display gets an "id" key with an empty value;
        // only the two-argument overload carries a caller's id.
        showRecruitReleaseFragment(cxt, "");
    }

    public static void showRecruitReleaseFragment(Context cxt, String id) {
        // Stores DISPLAY_RECRUIT_RELEASE and the id; the id is not checked, so an empty and a
        // non-empty id take the same path here.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_RECRUIT_RELEASE);
        bundle.putString("id", id);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showSetUpFragment(Context cxt) {
        // MyActivity route with DISPLAY_SET_UP, distinct from the JumpActivity route in
        // showMySetUpFragment.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_SET_UP);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showAboutFragment(Context cxt) {
        // Selector only: DISPLAY_ABOUT.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_ABOUT);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showModifyLogistical(Context cxt, String id) {
        // No display selector is sent, because the activity class alone picks the screen; only the
        // id travels.
        Intent intent = new Intent(cxt, ModifyLogisticalActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showLogistical(Context cxt) {
        // Starts LogisticalActivity with no extras, not even an empty bundle.
        Intent intent = new Intent(cxt, LogisticalActivity.class);
        cxt.startActivity(intent);
    }

    public static void showWithdrawalsFragment(Context cxt) {
        // Opens BankActivity and merges an empty bundle, so no extras are added.
        // showWithdrawalsActivity is the helper that reaches WithdrawalsActivity, with a cash
        // amount.
        Intent intent = new Intent(cxt, BankActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showDetailsWithdrawalsFragment(Context cxt, String id, String name, String bankcolor, String bankname, String cardno) {
        // Five card fields travel as separate strings beside DISPLAY_WITHDRAWALS_DETAILS. All
        // share the String type, so swapping for example bankname and cardno at a call site still
        // compiles.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("bankcolor", bankcolor);
        bundle.putString("bankname", bankname);
        bundle.putString("cardno", cardno);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_WITHDRAWALS_DETAILS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showAdministrationFragment(Context cxt) {
        // Selector only: DISPLAY_ADMINISTRATION.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_ADMINISTRATION);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showBindingFragment(Context cxt) {
        // Selector only: DISPLAY_BINDING of MyActivity, a different constant from
        // RegisterActivity.DISPLAY_BINDING used by showBindingLogin.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_BINDING);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showModifyPassword(Context cxt) {
        // Selector only: DISPLAY_MODIFY.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_MODIFY);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showPayPassword(Context cxt) {
        // Selector only: DISPLAY_PAY.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_PAY);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showZHSafty(Context cxt) {
        // Selector only: DISPLAY_SAFE.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_SAFE);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showMyUserFragment(Context cxt) {
        // Selector only: DISPLAY_MY_USER.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_MY_USER);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showMyModifyFragment(Context cxt) {
        // Selector only: DISPLAY_MY_MODIFY.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_MY_MODIFY);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showMyInformationFragment(Context cxt) {
        // Selector only: DISPLAY_MY_INFORMATION.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_MY_INFORMATION);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showMyShopFragment(Context cxt) {
        // Delegates with empty userId and userName, so both keys are present with empty values.
        showMyShopFragment(cxt, "", "");
    }

    public static void showMyShopFragment(Context cxt, String userId, String userName) {
        // Sends DISPLAY_SHOP plus the owner's userId and userName, passed through without checks.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_SHOP);
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showReleaseProductsFragment(Context cxt, String id) {
        // Stores the id with DISPLAY_SHOP_RELEASE on MyActivity; showReleaseProducts reaches
        // IssueGoodsActivity instead.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_SHOP_RELEASE);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showShopIntroductionFragment(Context cxt, String userId) {
        // Only userId travels with DISPLAY_SHOP_INTRODUCTION.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_SHOP_INTRODUCTION);
        bundle.putString("userId", userId);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showShopDetailsFragment(Context cxt, String id, String shopName, String userId, String userName) {
        // Parameters come as id, shopName, userId, userName, while the bundle is filled in another
        // order. That order does not matter because the keys differ, but callers must follow the
        // parameter order.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("shopName", shopName);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_SHOP_DETAILS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showShopEditFragment(Context cxt) {
        // Selector only: DISPLAY_SHOP_EDIT; EditStoreActivity is reached through showShopEdit
        // instead.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_SHOP_EDIT);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showEditIntroductionFragment(Context cxt) {
        // Selector only: DISPLAY_EDIT_INTRODUCTION.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_EDIT_INTRODUCTION);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showSubmitOrderFragment(Context cxt, String id, String Shu) {
        // Shu is stored under the case-sensitive key "Shu", next to the id and
        // DISPLAY_SUBMIT_ORDER.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("Shu", Shu);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_SUBMIT_ORDER);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showFeedBackFragment(Context cxt) {
        // Selector only: DISPLAY_FEED_BACK.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_FEED_BACK);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /************************************************************************我的订单 ***************************************************************************************************/

    public static void showMyOrderFragment(Context cxt) {
        // Order helpers use OrderActivity with "BUNDLE_KEY_DISPLAY_MY_ORDER";
        // showMyFactoryFragment in this section is the exception and goes to MyActivity.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_MY_ORDER);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showMyFactoryFragment(Context cxt) {
        // MyActivity with DISPLAY_MY_FACTORY, not OrderActivity.
        Intent intent = new Intent(cxt, MyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY", MyActivity.DISPLAY_MY_FACTORY);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showAddressAdministrationFragment(Context cxt) {
        // Selector only: DISPLAY_ADDRESS_ADMINISTRATION.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_ADDRESS_ADMINISTRATION);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showAddAddressFragment(Context cxt) {
        // Selector only: DISPLAY_ADD_ADDRESS; no address data is prefilled.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_ADD_ADDRESS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showOrderCoreFragment(Context cxt, String id, String title) {
        // Sends id and title with DISPLAY_ORDER_CORE; showSellOrderCoreFragment builds the same
        // extras with another selector.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_ORDER_CORE);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showApplyReturnsFragment(Context cxt, String code, String type) {
        // Takes code then type, while showOrderDetailsFragment, showSellAgreeFragment and
        // showCoreBackFragment take type then code. All are strings, so a call written in the
        // other order compiles and puts each value under the wrong key.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("type", type);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_APPLY_RETURNS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showChoiceAddressFragment(Context cxt) {
        // Delegates with an empty addressId, so the key is present but empty.
        showChoiceAddressFragment(cxt, "");
    }

    public static void showChoiceAddressFragment(Context cxt, String addressId) {
        // addressId travels beside DISPLAY_CHOICE_ADDRESS so the started screen can receive the
        // current address id.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_CHOICE_ADDRESS);
        bundle.putString("addressId", addressId);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showSellOrderCoreFragment(Context cxt, String id, String title) {
        // Same id and title extras as showOrderCoreFragment, selected by DISPLAY_SELL_ORDER_CORE.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_SELL_ORDER_CORE);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showDeliverGoodsOrderFragment(Context cxt, String code) {
        // Only the order code travels, with DISPLAY_DELIVER_GOODS_ORDER.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_DELIVER_GOODS_ORDER);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showOrderDetailsFragment(Context cxt, String type, String code) {
        // type then code in the signature; both stored as strings with DISPLAY_ORDER_DETAILS.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("type", type);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_ORDER_DETAILS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showSellAgreeFragment(Context cxt, String type, String code, String puid) {
        // Adds puid to the type and code pair, under DISPLAY_SELL_AGREE.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("type", type);
        bundle.putString("puid", puid);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_SELL_AGREE);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showCoreBackFragment(Context cxt, String type, String code) {
        // Same type and code extras as showOrderDetailsFragment, with DISPLAY_CORE_BACK.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("type", type);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_CORE_BACK);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showCustomerOrderDetailsFragment(Context cxt) {
        // Selector only: DISPLAY_CUSTOMER_ORDER_DETAILS, with no order code.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_CUSTOMER_ORDER_DETAILS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showCommentFragment(Context cxt, String code) {
        // The code goes with DISPLAY_COMMENT.
        Intent intent = new Intent(cxt, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putInt("BUNDLE_KEY_DISPLAY_MY_ORDER", OrderActivity.DISPLAY_COMMENT);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /************************************************************************助手 ***************************************************************************************************/

    public static void showInquiryDetailsFragment(Context cxt, String id, String type) {
        // News helpers share NewsActivity and "BUNDLE_KEY_DISPLAY_NEWS"; this one sends id and
        // type with DISPLAY_NEWS_INQUIRY_DETAILS.
        Intent intent = new Intent(cxt, NewsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putInt("BUNDLE_KEY_DISPLAY_NEWS", NewsActivity.DISPLAY_NEWS_INQUIRY_DETAILS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showSourceHistory(Context cxt) {
        // Selector only: DISPLAY_NEWS_SOURCE_HISTORY.
        Intent intent = new Intent(cxt, NewsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_NEWS", NewsActivity.DISPLAY_NEWS_SOURCE_HISTORY);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showNewsDetailsFragment(Context cxt, String touid, String id) {
        // touid and id travel together; the generate-order and complaint helpers send the same
        // pair with other selectors.
        Intent intent = new Intent(cxt, NewsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("touid", touid);
        bundle.putString("id", id);
        bundle.putInt("BUNDLE_KEY_DISPLAY_NEWS", NewsActivity.DISPLAY_NEWS_DETAILS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showChatInterfaceFragment(Context cxt, String orderId, String uid, String userName) {
        // Puts extras directly on the intent without a Bundle, and stores userName under the
        // lowercase key "username". The orderId, uid, userName order must be kept at call sites,
        // since all three are strings.
        Intent intent = new Intent(cxt, ChatActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("orderId", orderId);
        intent.putExtra("username", userName);
        cxt.startActivity(intent);
    }

    public static void showBuddyListFragment(Context cxt, String id) {
        // id with DISPLAY_NEWS_BUDDY_LIST.
        Intent intent = new Intent(cxt, NewsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("BUNDLE_KEY_DISPLAY_NEWS", NewsActivity.DISPLAY_NEWS_BUDDY_LIST);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showGenerateOrderFragment(Context cxt, String touid, String id) {
        // Same touid and id pair as showNewsDetailsFragment, with DISPLAY_NEWS_GENERATE_ORDER.
        Intent intent = new Intent(cxt, NewsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("touid", touid);
        bundle.putString("id", id);
        bundle.putInt("BUNDLE_KEY_DISPLAY_NEWS", NewsActivity.DISPLAY_NEWS_GENERATE_ORDER);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showConfirmOrderFragment(Context cxt) {
        // Selector only: DISPLAY_NEWS_CONFIRM_ORDER.
        Intent intent = new Intent(cxt, NewsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_NEWS", NewsActivity.DISPLAY_NEWS_CONFIRM_ORDER);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showComplaintFragment(Context cxt, String touid, String id) {
        // touid and id with DISPLAY_NEWS_COMPLAINT.
        Intent intent = new Intent(cxt, NewsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("touid", touid);
        bundle.putString("id", id);
        bundle.putInt("BUNDLE_KEY_DISPLAY_NEWS", NewsActivity.DISPLAY_NEWS_COMPLAINT);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /************************************************************************商城 ***************************************************************************************************/

    public static void showStoreActivity(Context cxt, String userId) {
        // Store helpers start dedicated activities without a display selector; this one sends only
        // userId.
        Intent intent = new Intent(cxt, StoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showGoodsDetailActivity(Context cxt, String goodsId) {
        // Only goodsId travels.
        Intent intent = new Intent(cxt, GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showGoodsLikeActivity(Context cxt, PageAdvModel.DataBean bean) {
        // Sends a PageAdvModel.DataBean under "goodBean" via putSerializable, so the bean must be
        // Serializable, and so must anything it holds, for the intent to be written.
        Intent intent = new Intent(cxt, GoodsLikeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodBean", bean);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showForeNewsActivity(Context cxt) {
        // Selector DISPLAY_FORE_NEWS under "BUNDLE_KEY_DISPLAY_FORE" on ForeActivity.
        Intent intent = new Intent(cxt, ForeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_DISPLAY_FORE", ForeActivity.DISPLAY_FORE_NEWS);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /**
     * type is always stored, but id only when type equals "1". For example, ("1", "7") sends both
     * extras, while ("2", "7") sends only type and ignores the id.
     */
    public static void showReleaseProducts(Context cxt, String type, String id) {
        Intent intent = new Intent(cxt, IssueGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // type.equals throws NullPointerException for a null type, before any activity starts.
        if (type.equals("1")) {
            bundle.putString("id", id);
        }
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showShopEdit(Context cxt, String type, String Shopuserid) {
        // type and Shopuserid are forwarded as strings to EditStoreActivity without checks.
        Intent intent = new Intent(cxt, EditStoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("Shopuserid", Shopuserid);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showShopDetail(Context cxt, String userId, String Shopuserid, String isme, String gz_num, String name) {
        // Five strings go under their own keys, with isme and gz_num passed through unchanged; all
        // parameters share the String type, so argument order is unchecked.
        Intent intent = new Intent(cxt, StoreDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("Shopuserid", Shopuserid);
        bundle.putString("isme", isme);
        bundle.putString("gz_num", gz_num);
        bundle.putString("name", name);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showGoPay(Context cxt, List<GopayParamModel> param) {
        // The cast to Serializable compiles for any List but throws ClassCastException at runtime
        // if the list's class is not Serializable. An ArrayList passes this cast; a subList view
        // of one does not. Its elements must also be serializable for the intent to be written.
        Intent intent = new Intent(cxt, GoPayDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", (Serializable) param);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showAllCommend(Context cxt, String id) {
        // Only the id travels to AllCommendActivity.
        Intent intent = new Intent(cxt, AllCommendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showWithdrawalsActivity(Context cxt, String cash) {
        // The cash amount is a string forwarded unchanged to WithdrawalsActivity.
        Intent intent = new Intent(cxt, WithdrawalsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cash", cash);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showCertificationActivity(Context cxt) {
        // Merges an empty bundle, so CertificationActivity starts with no extras.
        Intent intent = new Intent(cxt, CertificationActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    public static void showSetJYPwdActivity(Context cxt) {
        // Merges an empty bundle, so SetJYPwdActivity starts with no extras.
        Intent intent = new Intent(cxt, SetJYPwdActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }
}
