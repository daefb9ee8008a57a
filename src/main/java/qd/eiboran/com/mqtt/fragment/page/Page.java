/*
 * Builds the app's home screen: onCreateView inflates the binding, runs initData, and may show a
 * start-up image dialog depending on a stored show counter. initData wires click handlers, sizes
 * banner rows from the screen width and fires independent requests whose StringCallback fields
 * fill the carousel, the ad grid, the paged recommend grid, the goods row, the shop tiles and the
 * red-packet list. Each response is a JSON object whose "response" string is Base64-decoded into a
 * second JSON object with a "code" field, where "1" is success and "-1" carries a message to
 * toast. City choice comes from location(), the province/city dialog or the reverse-geocode
 * callback; each stores locationId/locationName in MyApplication and ends in sendLocationCode.
 * Recommend-grid paging shares pageIndex, pageAdvList and pageAdvListone between onLoadMore,
 * setOne and stringCallbackAdvs.
 */
package qd.eiboran.com.mqtt.fragment.page;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alsato.listener.OnItemClickListener;
import com.alsato.view.RecyclerHolder;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.PopActivity;
import qd.eiboran.com.mqtt.activity.SearchActivity;
import qd.eiboran.com.mqtt.adapter.PageAdvAdapter;
import qd.eiboran.com.mqtt.adapter.PhotoAdapter;
import qd.eiboran.com.mqtt.adapter.RecommendAdapter;
import qd.eiboran.com.mqtt.adapter.RecommendGoodsAdapter;
import qd.eiboran.com.mqtt.adapter.RecommendShopAdapter;
import qd.eiboran.com.mqtt.adapter.SheAdapter;
import qd.eiboran.com.mqtt.adapter.ShiAdapter;
import qd.eiboran.com.mqtt.adapter.TradingAreaImageAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.Hongbao;
import qd.eiboran.com.mqtt.bean.newModel.PageAdvModel;
import qd.eiboran.com.mqtt.bean.newModel.PageRecommendGoodsModel;
import qd.eiboran.com.mqtt.bean.newModel.PageRecommendShopModel;
import qd.eiboran.com.mqtt.bean.page.Fore;
import qd.eiboran.com.mqtt.databinding.FragmentPageBinding;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.FullyGridLayoutManager;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.PageDialog;
import qd.eiboran.com.mqtt.widget.XScrollview.XScrollView;

/**
 * @info 功能描述 首页
 */
public class Page extends BaseFragment {

    /**
     * Assigned in onCreateView before initData runs; every view, and every callback below, reaches
     * its widgets through this binding, so nothing here may run before inflation.
     */
    private FragmentPageBinding binding;

    /**
     * Carousel image URLs, cleared and refilled by stringCallback; the same list object is handed
     * to PageAdvAdapter in rollViewPager, so its order must match the urls list built alongside
     * it.
     */
    private List<String> list = new ArrayList<>();
    /**
     * City rows backing ShiAdapter. stringCallbackColumnForB clears and refills it in place, and
     * the city click handler reads it by position, so both must see the same list object.
     */
    private List<Fore> list2 = new ArrayList<>();
    /**
     * Backs the TradingAreaImageAdapter created in initShow1; this class never adds entries to it.
     */
    private List<String> list3 = new ArrayList<>();

    /**
     * One builder reused to build every province and city row in the two region callbacks.
     */
    private Fore.Builder builder = new Fore.Builder();
    private Fore fore;

    /**
     * Created on the first tap of the city button and reused afterwards, so its recyclers and
     * adapters are set up only once.
     */
    private PageDialog pageDialog;   //选择地址dialog

    private RecyclerView rv_she;
    private SheAdapter sheAdapter;
    private RecyclerView rv_shi;
    private ShiAdapter shiAdapter;

    /**
     * Current city id. It starts from the stored locationId and is overwritten by the
     * reverse-geocode callback and by a manual city pick. onClick passes it to the consultation
     * screen.
     */
    private String cityId = "";

    private TextView tv_q_d;

    private RecommendAdapter recommendAdapter;
    private TradingAreaImageAdapter tradingAreaImageAdapter;
    private WindowManager wm;
    private boolean once = false;
    /**
     * Page number for the recommend grid's load-more. It starts at 1, is stepped back on failed
     * loads and is reset to 1 in onDestroy.
     */
    private int pageIndex = 1;
    /**
     * Full first page of recommend items. Only the first four are shown at first; setOne later
     * copies the rest into pageAdvList.
     */
    private List<PageAdvModel.DataBean> pageAdvListone=new ArrayList<>();
    /**
     * Items shown in the recommend grid. recommendAdapter holds this exact list, so it is changed
     * in place and followed by notifyDataSetChanged.
     */
    private List<PageAdvModel.DataBean> pageAdvList = new ArrayList<>();
    private List<PageRecommendGoodsModel.DataBean> pageregoodsList = new ArrayList<>();
    private List<PageRecommendShopModel.DataBean> pagereShopList = new ArrayList<>();
    /**
     * Login token read in initData. It is sent to the red-packet request and compared with a fixed
     * token value to gate some features.
     */
    private String token = "";
    private Hongbao hongbaoBean;
    private Hongbao.Builder hbbuilder = new Hongbao.Builder();
    /**
     * Every red-packet entry parsed by stringCallbackHb is appended here, whatever its type.
     */
    private List<Hongbao> hblist = new ArrayList<>();
    /**
     * Scratch layout params reused to resize the three banner rows and the carousel.
     */
    private ViewGroup.LayoutParams params, params2, params3;
    private Location location;
    private LocationManager locationManager;
    private String locationProvider;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come first, because initData and initpop both read views or context through the
        // fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_page, container, false);

        initData();
        // Stored count of how often the start-up dialog was shown. When non-empty it must be a
        // decimal integer, because Integer.valueOf parses it.
        aj= FileUtils.getString("hongbao",getActivity());
        // A stored count shows the dialog only while the count is below 3 and
        // MyApplication.hongbao is still 0; an empty value always shows it. Example: stored "2"
        // with the flag 0 shows the dialog and stores "3", so the next launch reading "3" skips
        // it.
        if(!(aj.length()<1)) {
            if (Integer.valueOf(aj)<3&&MyApplication.hongbao==0) {
                initpop();

            }
        }else{
            initpop();
        }
        return binding.getRoot();
    }

    /**
     * Counter written back to storage by initpop. It stays 0 when the stored string was empty.
     */
    private  int hongbao=0;
    private  String aj="0";
    private Dialog dia;
    /**
     * Persists the incremented counter, then shows a fixed image in a dialog that tapping outside
     * or tapping the image dismisses. Example: aj "1" becomes hongbao 2 and "2" is stored; aj ""
     * stores "0", so the dialog can appear three more times after that.
     */
    private void initpop(){

        if(aj.length()>0)
        {
            hongbao=Integer.valueOf(aj);
            hongbao++;

        }
        // Stored before the dialog is shown, so the count advances even if the dialog is closed at
        // once.
        FileUtils.putString("hongbao",String.valueOf(hongbao),MyApplication.context());

        dia = new Dialog(getActivity(), R.style.edit_AlertDialog_style);//加载dialog布局

        dia.setContentView(R.layout.activity_start_dialog);

        ImageView imageView=dia.findViewById(R.id.start_img);

        imageView.setBackgroundResource(R.mipmap.iv_android);
        dia.setCanceledOnTouchOutside(true);
        Window w=dia.getWindow();
        // Keeps x at 0 and moves the dialog window down by 40 (y offset in pixels) through
        // onWindowAttributesChanged.
        WindowManager.LayoutParams lp =w.getAttributes();
        lp.x=0;
        lp.y=40;
        dia.onWindowAttributesChanged(lp);
        dia.show();
        // Process-wide flag checked in onCreateView. Once it is set, a recreated fragment does not
        // show the dialog again until the process restarts.
        MyApplication.hongbao=1;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();

            }
        });

    }


    @Override
    public void initData() {
        // Clears the shared red-packet totals before getHongBaoList recounts them. Otherwise
        // counts from an earlier fragment instance would add to the new ones.
        super.initData();
        //清除红包金额
        MyApplication.hbNumber = 0;
        MyApplication.hbprice.clear();

        //获取本地token
        token = MyApplication.get("logintoken", "");

        //获取本地定位信息
        String loc = MyApplication.get("locationId", "");
        cityId = loc;
        binding.tvDZ.setText(loc);

        // These five views send taps to this fragment's onClick, which switches on the view id.
        binding.llDz.setOnClickListener(this);
        binding.rlJGZX.setOnClickListener(this);
        binding.rlSCDT.setOnClickListener(this);
        binding.rlWLFW.setOnClickListener(this);
        binding.rlRCZP.setOnClickListener(this);
        binding.linearlayoutMainCircle.setOnClickListener(this);
        //首页搜索
        binding.etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap on the search field opens SearchActivity with the "shopproduct" extra
                // set to "1" instead of searching inline.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("shopproduct", "1");
                startActivity(intent);
            }
        });
        // Ad images appear in two columns; each cell size is set in stringCallbackAdv.
        binding.rvAdv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Two-column staggered grid. Nested scrolling is off so the outer XScrollView owns
        // scrolling and its load-more trigger.
        binding.icon.recommendRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.icon.recommendRv.setItemAnimator(new DefaultItemAnimator());
        binding.icon.recommendRv.setHasFixedSize(true);
        binding.icon.recommendRv.setNestedScrollingEnabled(false);
        // The adapter must exist before the GethomeAdvs request below, because stringCallbackAdvs
        // notifies it. Item clicks index pageAdvList, the same list the adapter shows.
        recommendAdapter = new RecommendAdapter(getContext(), pageAdvList, new RecommendAdapter.onRecyclerViewItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                UIHelper.showGoodsDetailActivity(getActivity(), pageAdvList.get(position).getId());
            }

            @Override
            public void onGoLike(int position) {
                UIHelper.showGoodsLikeActivity(getActivity(), pageAdvList.get(position));
            }

        });
        binding.icon.recommendRv.setAdapter(recommendAdapter);

        //XSrollvew上拉的监听
        binding.scrollview.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
            }

            // The first load-more after page 1 requests nothing: setOne reveals the rest of page
            // 1. pageIndex moves on only if that leaves at least 10 items. Example: page 1 has 12
            // items, so 4 show, setOne makes 12, and pageIndex becomes 2. The next load-more
            // requests page 2 and sets pageIndex to 3, so a later response never sees pageIndex 1.
            // With 6 items pageIndex stays 1 and later load-mores only call setOne again.
            @Override
            public void onLoadMore() {
                if(pageIndex==1)
                {
                    setOne();
                    if(pageAdvList.size()>=10)
                    pageIndex++;
                }else {
                    SYJApi.GethomeAdvs(stringCallbackAdvs, pageIndex + "");
                    pageIndex++;
                }
            }
        });
        // Only load-more is used; onRefresh above is left empty.
        binding.scrollview.setPullRefreshEnable(false);

        //首页界面内容请求
        SYJApi.getPageFragment(stringCallback);

        //首页广告位内容请求
        SYJApi.getAdv(stringCallbackAdv);
        //精选分类
        SYJApi.GethomeAdvs(stringCallbackAdvs, pageIndex + "");
        //推荐商品
        SYJApi.GethomeReGoods(stringCallbackAdvs1);
        //盟情频道
        SYJApi.GethomeReShopNew(stringCallbackAdvs2);
        SYJApi.getHongBaoList(stringCallbackHb, token);

        wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        //按屏幕宽度设置各栏高度
        params = binding.icon.rlPage1.getLayoutParams();
        // Row height is screen width × 28 / 53 in integer math. Example: width 1080 gives 30240 /
        // 53 = 570 pixels.
        params.height = wm.getDefaultDisplay().getWidth() * 28 / 53;
        binding.icon.rlPage1.setLayoutParams(params);

        params = binding.icon.rlPage2.getLayoutParams();
        params.height = wm.getDefaultDisplay().getWidth() * 28 / 53;
        binding.icon.rlPage2.setLayoutParams(params);

        params = binding.icon.rlPage3.getLayoutParams();
        params.height = wm.getDefaultDisplay().getWidth() * 28 / 53;
        binding.icon.rlPage3.setLayoutParams(params);

        // Tile n opens the store at index n−1 of pagereShopList, matching the image loop in
        // stringCallbackAdvs2. A tile works only once that list holds at least n shops.
        binding.icon.rlYzsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showStoreActivity(getActivity(), pagereShopList.get(0).getUrl());
            }
        });
        binding.icon.rlYzsp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showStoreActivity(getActivity(), pagereShopList.get(1).getUrl());
            }
        });
        binding.icon.rlYzsp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showStoreActivity(getActivity(), pagereShopList.get(2).getUrl());
            }
        });
        binding.icon.rlYzsp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showStoreActivity(getActivity(), pagereShopList.get(3).getUrl());
            }
        });
        binding.icon.rlYzsp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showStoreActivity(getActivity(), pagereShopList.get(4).getUrl());
            }
        });
        binding.icon.rlYzsp6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showStoreActivity(getActivity(), pagereShopList.get(5).getUrl());
            }
        });
        binding.icon.rlYzsp7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showStoreActivity(getActivity(), pagereShopList.get(6).getUrl());
            }
        });
        binding.icon.rlYzsp8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showStoreActivity(getActivity(), pagereShopList.get(7).getUrl());
            }
        });
        binding.icon.rlYzsp9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showStoreActivity(getActivity(), pagereShopList.get(8).getUrl());
            }
        });

        params3 = binding.rollViewPager.getLayoutParams();
        params3.width = wm.getDefaultDisplay().getWidth();
        // The carousel fills the screen width at width × 10 / 27 tall. Example: 1080 gives 400
        // pixels.
        params3.height = wm.getDefaultDisplay().getWidth() * 10 / 27;
        binding.rollViewPager.setLayoutParams(params3);

        // Runs last because it writes tvDZ and may send the city code, which needs the views bound
        // above.
        location();
    }

    /**
     * Picks the city source in this order: stored values, then the device's last known fix, then a
     * fixed default. The first two paths end in a reverse-geocode request or a user-info request
     * that stores the city later.
     */
    private void location() {
        //获取定位信息
        String locationName = MyApplication.get("locationName", "");
        // If either a stored id or a stored name exists, the device location is skipped: the
        // stored name is shown, the latest post is fetched and the stored id is sent again. A
        // stored id with no name leaves tvDZ empty.
        if (!TextUtils.isEmpty(cityId) || !TextUtils.isEmpty(locationName)) {
            binding.tvDZ.setText(locationName);
            SYJApi.getLastNew(stringCallbackLastNew, MyApplication.get("token", ""));
            sendLocationCode(cityId);
            return;
        }

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // 获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);

        // getProviders(true) lists only enabled providers. GPS is preferred, then network.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            // With no enabled provider, a fixed default city id and name are stored and sent, so
            // later launches take the stored-values path above.
            cityId = "131100";
            locationName = "衡水市";
            MyApplication.set("locationId", cityId);
            MyApplication.set("locationName", locationName);
            binding.tvDZ.setText(locationName);
            sendLocationCode(cityId);
            return;

        }
        // From API 23 the runtime permissions are checked. If neither fine nor coarse is granted,
        // the method returns with no request and no fallback, and tvDZ keeps its earlier text.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            location = locationManager.getLastKnownLocation(locationProvider);
        } else {
            location = locationManager.getLastKnownLocation(locationProvider);
        }
        // A fix is sent as "latitude,longitude". Example: 12.5 and 34.25 become "12.5,34.25".
        // stringCallbackLolToAddress then stores and shows the resolved city.
        if (location != null) {
            SYJApi.getlolToAddress(stringCallbackLolToAddress, location.getLatitude() + "," + location.getLongitude());
        } else if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
            location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                SYJApi.getlolToAddress(stringCallbackLolToAddress, location.getLatitude() + "," + location.getLongitude());
            }
        } else {
            SYJApi.getUserInfo(stringCallbackUser, MyApplication.get("token", ""));
        }
    }

    /**
     * Copies page-1 items from index 4 onward into the grid. Once they are copied the sizes are
     * equal, so later calls only stop the load-more footer. Example: pageAdvListone holds 12 and
     * pageAdvList 4, so indexes 4–11 are added and the list becomes 12. If page 1 has not arrived,
     * both lists are empty and nothing is added.
     */
    public  void setOne(){
        if(pageAdvList.size()<pageAdvListone.size()) {
            for (int i = 4; i < pageAdvListone.size(); i++) {
                pageAdvList.add(pageAdvListone.get(i));
            }
            recommendAdapter.notifyDataSetChanged();
        }
        binding.scrollview.stopLoadMore();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch below then routes by view id.
        super.onClick(v);
        switch (v.getId()) {
            //选择城市按钮
            case R.id.ll_dz:
                // The dialog, its two adapters and the province request are set up only on the
                // first tap. Later taps reopen the same dialog with whatever lists it already
                // holds.
                if (pageDialog == null) {
                    pageDialog = new PageDialog(getActivity(), R.style.AudioDialog);
                    rv_she = pageDialog.findViewById(R.id.rv_she);
                    rv_shi = pageDialog.findViewById(R.id.rv_shi);

                    showRecycler1();
                    showRecycler2();

                    SYJApi.getProvince(stringCallbackColumn);

                    Window window = pageDialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    // Zero decor padding and MATCH_PARENT size make the bottom-gravity dialog
                    // cover the whole window.
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                }

                pageDialog.show();
                break;

            //街谷直先banner
            case R.id.rl_j_g_z_x:
                // The fixed token value gets a toast instead of the screen. Other users get the
                // consultation screen with the city name shown and the current cityId.
                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                    Toast.makeText(getActivity(), "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
                } else {
                    UIHelper.showConsultationFragment(getActivity(), binding.tvDZ.getText().toString(),cityId);
                }
                break;

            //市场动态banner
            case R.id.rl_s_c_d_t:
                UIHelper.showMarketDynamicsFragment(getActivity());
                break;

            //物流服务banner
            case R.id.rl_w_l_f_w:
                if ("307aa966254db92e5135e06c292b22b701957e1b".equals(token)) {
                    Toast.makeText(getActivity(), "此功能需注册登陆方可使用", Toast.LENGTH_LONG).show();
                } else {
                    UIHelper.showLogisticsScopeFragment(getActivity());
                }
                break;
            case R.id.rl_r_c_z_p:
                UIHelper.showTalentRecruitmentFragment(getActivity());
                break;

            //跳转交易圈
            case R.id.linearlayout_main_circle:
                UIHelper.showTradingArea(getActivity());
                break;

            default:
                break;
        }
    }

    //获取用户信息成功回调
    public StringCallback stringCallbackUser = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            LoadingDialog.dismissProgressDialog();
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onResponse(String response, int id) {
            // The progress dialog is dismissed on both paths before parsing.
            LoadingDialog.dismissProgressDialog();

            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                // The server wraps the real payload: the "response" string is Base64 text whose
                // decoded bytes are a JSON object with code, message and data.
                byte[] img = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(img));
                Log.i("log", new String(img));
                // On success the user's "area" becomes locationId and "cityname" becomes
                // locationName. Both are stored, so the next location() call takes the
                // stored-values path.
                if (js.getString("code").equals("1")) {   // 成功
                    JSONObject jsonObject1 = js.getJSONObject("data");
                    //存储定位信息
                    MyApplication.set("locationId", jsonObject1.getString("area"));
                    MyApplication.set("locationName", jsonObject1.getString("cityname"));
                    SYJApi.getLastNew(stringCallbackLastNew, MyApplication.get("token", ""));
                    binding.tvDZ.setText(jsonObject1.getString("cityname"));
                    sendLocationCode(jsonObject1.getString("area"));
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    public StringCallback stringCallbackHb = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            // A response that arrives after the fragment is detached is dropped, because the toast
            // and startActivity below need an activity.
            if (getActivity() == null) return;
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] img = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(img));
                Log.i("log", new String(img));
                if (js.getString("code").equals("1")) {   // 成功
                    JSONArray jsonObject1 = js.getJSONArray("data");
                    // Every entry is appended to hblist, but only type "1" entries count toward
                    // MyApplication.hbNumber and add their price. Example: types "1", "2", "1"
                    // give hbNumber 2 and two prices.
                    if (jsonObject1.length() > 0) {
                        for (int i = 0; i < jsonObject1.length(); i++) {
                            JSONObject jsonObject2 = jsonObject1.getJSONObject(i);
                            hongbaoBean = hbbuilder.id(jsonObject2.getString("id"))
                                    .content(jsonObject2.getString("content"))
                                    .createtime(jsonObject2.getString("createtime"))
                                    .price(jsonObject2.getString("price"))
                                    .type(jsonObject2.getString("type"))
                                    .build();
                            hblist.add(hongbaoBean);
                            if ("1".equals(jsonObject2.getString("type"))) {
                                MyApplication.hbNumber++;
                                MyApplication.hbprice.add(jsonObject2.getString("price"));
                            }
                        }
                    }

                    // At least one counted red packet opens PopActivity. Because initData reset
                    // the totals, the count comes from this response alone.
                    if (MyApplication.hbNumber > 0) {
                        Intent intent = new Intent(getActivity(), PopActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //获取首页轮播图数据成功回调
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            if (getActivity() == null) return;
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] img = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(img));
                if (js.getString("code").equals("1")) {   // 成功
                    JSONArray jsonArray = js.getJSONArray("data");
                    // list is cleared in place because rollViewPager hands the same object to its
                    // adapter. urls is filled alongside it, so index i of both describes the same
                    // slide.
                    list.clear();
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; jsonArray.length() > i; i++) {
                        JSONObject jd = jsonArray.getJSONObject(i);
                        list.add(jd.getString("img"));
                        urls.add(jd.getString("url"));
                    }
                    rollViewPager(urls);
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public StringCallback stringCallbackLastNew = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "1", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onResponse(String response, int id) {
            if (getActivity() == null) return;
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] img = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(img));
                Log.i("register", new String(img));
                // Code "1" shows the latest post card and hides the empty view, code "2" does the
                // reverse, and "-1" only toasts.
                if (js.getString("code").equals("1")) {   // 成功
                    binding.linearlayoutCircle.setVisibility(View.VISIBLE);
                    binding.linearlayoutNoData.setVisibility(View.GONE);
                    JSONObject object = js.getJSONObject("data");
                    object.getString("uid");
                    binding.tvName.setText(object.getString("username"));
                    binding.tvTime.setText(object.getString("createtime"));
                    binding.tvContent.setText(object.getString("content"));
                    JSONArray jsonArrayImgs = object.getJSONArray("imgs");
                    // Only the first image of the post is shown; a post with no images leaves the
                    // previous picture in place.
                    if (jsonArrayImgs.length() > 0) {
                        String img1 = jsonArrayImgs.getString(0);
                        ImageUtils.showImage(getActivity(), img1, binding.imageviewCircle);
                    }
                    ImageUtils.showCircleImage(getActivity(), object.getString("userphoto"), binding.fromPerson);
                } else if (js.getString("code").equals("2")) {
                    binding.linearlayoutCircle.setVisibility(View.GONE);
                    binding.linearlayoutNoData.setVisibility(View.VISIBLE);
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure hides the card without showing the empty view.
                binding.linearlayoutCircle.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Pages the recommend grid. stopLoadMore runs on both success and error so the footer never
     * stays in its loading state, and a failed load-more (pageIndex above 1) steps pageIndex back.
     */
    public StringCallback stringCallbackAdvs = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            binding.scrollview.stopLoadMore();
            if (pageIndex > 1) pageIndex--;
        }

        @Override
        public void onResponse(String response, int id) {
            binding.scrollview.stopLoadMore();
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] img = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(img));
                if (js.getString("code").equals("1")) {   // 成功
                    Gson gson = new Gson();
                    PageAdvModel bean = gson.fromJson(js.toString(), PageAdvModel.class);
                    if (bean.getData().size() > 0) {
                        // The first page shows at most four items and keeps the whole page for
                        // setOne. Example: 7 items show 4 and store 7, so setOne later adds 3.
                        if (pageIndex == 1) {
                            // 第一页先只显示前4条
                            for (int i = 0; i < 4 && i < bean.getData().size(); i++) {
                                pageAdvList.add(bean.getData().get(i));
                            }
                            pageAdvListone.addAll(bean.getData());
                        } else {
                            pageAdvList.addAll(bean.getData());
                        }
                    } else {
                        // An empty page means there is no more data, so load-more is closed for
                        // good.
                        binding.scrollview.closeLoadMore();
                    }
                    recommendAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    binding.scrollview.closeLoadMore();
                }
                // Any code other than "1" also steps pageIndex back, so the next load-more asks
                // for the same page again.
                if (!js.getString("code").equals("1") && pageIndex > 1) pageIndex--;
            } catch (JSONException e) {
                e.printStackTrace();
                if (pageIndex > 1) pageIndex--;
            }
        }
    };

    public StringCallback stringCallbackAdvs1 = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] img = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(img));
                if (js.getString("code").equals("1")) {   // 成功
                    // The server sends an empty string instead of an array when there is no data;
                    // that case leaves the row unchanged.
                    if (!js.get("data").equals("")) {
                        Gson gson = new Gson();
                        PageRecommendGoodsModel bean = gson.fromJson(js.toString(), PageRecommendGoodsModel.class);
                        // Items are appended, and a new layout manager and adapter are set on each
                        // response over the accumulated list.
                        pageregoodsList.addAll(bean.getData());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        binding.icon.recommendGoodsRv.setLayoutManager(linearLayoutManager);

                        RecommendGoodsAdapter recommendGoodsAdapter = new RecommendGoodsAdapter(getContext(), pageregoodsList, new RecommendGoodsAdapter.onRecyclerViewItemClick() {
                            @Override
                            public void onItemClick(View v, int position) {
                                UIHelper.showGoodsDetailActivity(getActivity(), pageregoodsList.get(position).getId());
                            }
                        });
                        binding.icon.recommendGoodsRv.setAdapter(recommendGoodsAdapter);
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public StringCallback stringCallbackAdvs2 = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            if (getActivity() == null) return;
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] img = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(img));
                if (js.getString("code").equals("1")) {   // 成功
                    if (!js.get("data").equals("")) {
                        Gson gson = new Gson();
                        PageRecommendShopModel bean = gson.fromJson(js.toString(), PageRecommendShopModel.class);
                        // pagereShopList backs both the shop grid and the nine fixed tiles wired
                        // in initData, so tile clicks and images share one order.
                        pagereShopList.addAll(bean.getData());

                        binding.icon.yzspRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        binding.icon.yzspRv.setItemAnimator(new DefaultItemAnimator());
                        binding.icon.yzspRv.setHasFixedSize(true);
                        binding.icon.yzspRv.setNestedScrollingEnabled(false);
                        RecommendShopAdapter recommendShopAdapter = new RecommendShopAdapter(getContext(), pagereShopList, new RecommendShopAdapter.onRecyclerViewItemClick() {
                            @Override
                            public void onItemClick(View v, int position) {
                                UIHelper.showStoreActivity(getActivity(), pagereShopList.get(position).getUrl());
                            }
                        });

                        binding.icon.yzspRv.setAdapter(recommendShopAdapter);

                        // Only the first nine shops get a tile image, one fixed ImageView per
                        // index. Extra shops appear only in yzspRv.
                        for (int i = 0; i < pagereShopList.size(); i++) {
                            if (i == 0) {
                                ImageUtils.showImage(getActivity(), pagereShopList.get(i).getImg(), binding.icon.ivYzsp1);
                            } else if (i == 1) {
                                ImageUtils.showImage(getActivity(), pagereShopList.get(i).getImg(), binding.icon.ivYzsp2);
                            } else if (i == 2) {
                                ImageUtils.showImage(getActivity(), pagereShopList.get(i).getImg(), binding.icon.ivYzsp3);
                            } else if (i == 3) {
                                ImageUtils.showImage(getActivity(), pagereShopList.get(i).getImg(), binding.icon.ivYzsp4);
                            } else if (i == 4) {
                                ImageUtils.showImage(getActivity(), pagereShopList.get(i).getImg(), binding.icon.ivYzsp5);
                            } else if (i == 5) {
                                ImageUtils.showImage(getActivity(), pagereShopList.get(i).getImg(), binding.icon.ivYzsp6);
                            } else if (i == 6) {
                                ImageUtils.showImage(getActivity(), pagereShopList.get(i).getImg(), binding.icon.ivYzsp7);
                            } else if (i == 7) {
                                ImageUtils.showImage(getActivity(), pagereShopList.get(i).getImg(), binding.icon.ivYzsp8);
                            } else if (i == 8) {
                                ImageUtils.showImage(getActivity(), pagereShopList.get(i).getImg(), binding.icon.ivYzsp9);
                            }
                        }
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //获取首页广告位数据成功回调
    public StringCallback stringCallbackAdv = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            if (getActivity() == null) return;
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] img = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(img));
                Log.i("nnn", new String(img));
                if (js.getString("code").equals("1")) {   // 成功
                    if (!js.get("data").equals("")) {
                        final List<String> imgs = new ArrayList<>();
                        final List<String> ids= new ArrayList<>();
                        JSONArray jsonArray = js.getJSONArray("data");
                        // imgs and ids are built in step, so a click position in the grid maps to
                        // the id of the same ad.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            imgs.add(jsonObject1.getString("img"));
                            ids.add(jsonObject1.getString("id"));
                        }

                        // Each ad cell is half the screen wide and a third of it tall. Example:
                        // width 1080 gives 540 × 360 pixels.
                        int itemHeight = DeviceUtils.getScreenWidth(getActivity()) / 3;
                        int itemWidth = DeviceUtils.getScreenWidth(getActivity()) / 2;
                        PhotoAdapter photoAdapter = new PhotoAdapter(getActivity(), 0);
                        photoAdapter.setItemSize(itemWidth, itemHeight);
                        photoAdapter.setDatas(imgs);
                        binding.rvAdv.setAdapter(photoAdapter);
                        binding.rvAdv.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerHolder holder, View view, int position) {
                                // Ads with an empty id are not clickable. Others open shop details
                                // with the id and three empty strings.
                                if (!ids.get(position).equals("")&&ids.get(position)!=null) {
                                    UIHelper.showShopDetailsFragment(getActivity(), ids.get(position),"","","");
                                }
                            }
                        });
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //获取省份数据成功回调
    public StringCallback stringCallbackColumn = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] img = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(img));
                Log.i("dfj", new String(img));
                if (js.getString("code").equals("1")) {   // 成功
                    if (!js.get("data").equals("")) {
                        // The province picked last time (locationProvince) is marked as selected
                        // in the new rows.
                        String provinceId = MyApplication.get("locationProvince", "");
                        JSONArray jsonArray = js.getJSONArray("data");
                        List<Fore> fores = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            fore = builder.id(object.getString("id"))
                                    .name(object.getString("name"))
                                    .isClicks(false)
                                    .build();
                            if (!TextUtils.isEmpty(provinceId) && provinceId.equals(fore.getId())) {
                                fore.setClicks(true);
                            }
                            fores.add(fore);
                        }
                        // With a saved province, its cities are requested at once so the city
                        // column is filled when the dialog opens.
                        if (!TextUtils.isEmpty(provinceId)){
                            SYJApi.getCity(stringCallbackColumnForB, provinceId);
                        }
                        // The province adapter gets a fresh list each time instead of sharing a
                        // field.
                        sheAdapter.setList(fores);
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //获取城市数据成功回调
    public StringCallback stringCallbackColumnForB = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] img = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(img));
                if (js.getString("code").equals("1")) {   // 成功
                    // The old cities are cleared and shown as cleared before parsing, so a
                    // province with no data leaves an empty column rather than the previous
                    // province's cities.
                    list2.clear();
                    shiAdapter.notifyDataSetChanged();
                    if (!js.get("data").equals("")) {
                        // This local cityId hides the field: it holds the stored locationCity,
                        // used only to mark the last picked city, and the field is not changed
                        // here.
                        String cityId = MyApplication.get("locationCity", "");
                        JSONArray jsonArray = js.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            fore = builder.id(object.getString("id"))
                                    .name(object.getString("name"))
                                    .parentsName(object.getString("provincename"))
                                    .build();
                            if (!TextUtils.isEmpty(cityId) && cityId.equals(fore.getId())) {
                                fore.setClicks(true);
                            }
                            list2.add(fore);
                        }
                        shiAdapter.notifyDataSetChanged();
                    }
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    public StringCallback stringCallbackLolToAddress = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "数据请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] img = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(img));
                Log.i("dfj", new String(img));
                if (js.getString("code").equals("1")) {   // 成功
                    JSONObject object = js.getJSONObject("data");
                    if (!once) {
                        once = true;
                    }
                    // The resolved city is shown, stored and sent, as a city chosen by hand is.
                    cityId = object.getString("cityid");
                    MyApplication.set("locationId", cityId);
                    MyApplication.set("locationName", object.getString("city"));
                    binding.tvDZ.setText(object.getString("city"));
                    // The latest post is requested here and again when sendLocationCode reports
                    // success.
                    SYJApi.getLastNew(stringCallbackLastNew, MyApplication.get("token", ""));
                    sendLocationCode(cityId);
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sets up the province column inside the dialog. Its adapter starts empty and is filled
     * through setList in stringCallbackColumn.
     */
    public void showRecycler1() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_she.setLayoutManager(linearLayoutManager);
        sheAdapter = new SheAdapter(getActivity(), new ArrayList<Fore>(), BR.Fore);
        rv_she.setAdapter(sheAdapter);
        sheAdapter.setItemClickListener(new SheAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a province requests its cities, marks it as selected and stores it as
                // locationProvince, so a later dialog build selects it again.
                SYJApi.getCity(stringCallbackColumnForB, sheAdapter.getLevelId(position));
                sheAdapter.selectItem(position);
                MyApplication.set("locationProvince",sheAdapter.getItem(position).getId());
            }
        });
    }

    /**
     * Sets up the city column, whose adapter shares list2 so that in-place refills show after
     * notify.
     */
    public void showRecycler2() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_shi.setLayoutManager(linearLayoutManager);
        shiAdapter = new ShiAdapter(getActivity(), list2, BR.Fore);
        rv_shi.setAdapter(shiAdapter);
        shiAdapter.setItemClickListener(new ShiAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a city closes the dialog and updates the label, MyApplication.address,
                // the cityId field and the stored id, name and city before sending the code. The
                // next launch then takes the stored-values path in location().
                pageDialog.dismiss();
                binding.tvDZ.setText(list2.get(position).getName());
                MyApplication.address = binding.tvDZ.getText().toString();
                cityId = list2.get(position).getId();

                //存储定位信息
                MyApplication.set("locationId", cityId);
                MyApplication.set("locationName", list2.get(position).getName());
                shiAdapter.selectItem(position);
                MyApplication.set("locationCity",shiAdapter.getItem(position).getId());
                sendLocationCode(cityId);
            }
        });
    }

    public void rollViewPager(final List<String> urls) {
        // Slides advance every 3000 ms with a 500 ms transition, over the image list filled by
        // stringCallback.
        binding.rollViewPager.setPlayDelay(3000);
        binding.rollViewPager.setAnimationDurtion(500);
        binding.rollViewPager.setAdapter(new PageAdvAdapter(getContext(), binding.rollViewPager, list));
        binding.rollViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The click index i selects the URL built in step with the image. An empty URL
                // does nothing.
                if (!urls.get(i).equals("") && urls.get(i) != null) {
                    UIHelper.showStoreActivity(getActivity(), urls.get(i));
                }
            }
        });
        // The page indicator uses yellow and white points.
        binding.rollViewPager.setHintView(new ColorPointHintView(getActivity(), Color.YELLOW, Color.WHITE));
    }

    /**
     * Three-column grid over list3, with nested scrolling off so the outer scroll view handles
     * scrolling.
     */
    public void initShow1() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        binding.rvImage.setLayoutManager(manager);
        binding.rvImage.setNestedScrollingEnabled(false);
        tradingAreaImageAdapter = new TradingAreaImageAdapter(getActivity(), list3, 11);
        binding.rvImage.setAdapter(tradingAreaImageAdapter);
    }

    /**
     * Reports the chosen city id with the stored token. Only code "1" triggers a refresh of the
     * latest post; errors and other codes are only logged.
     */
    private void sendLocationCode(String cityId) {
        SYJApi.sendLocationCode(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("", "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Flag 0 equals Base64.DEFAULT, the same decoding used by the other callbacks.
                    byte[] bytes = Base64.decode(new JSONObject(response).getString("response"), 0);
                    if (new JSONObject(new String(bytes)).getString("code").equals("1")) {
                        SYJApi.getLastNew(stringCallbackLastNew, MyApplication.get("token", ""));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        }, cityId, MyApplication.get("token", ""));
    }

    @Override
    public void onDestroy() {
        // The start-up dialog is dismissed so it does not outlive the fragment's activity window.
        if (dia!=null) {
            dia.dismiss();
        }
        super.onDestroy();
        // Clears the recommend, goods and shop lists and resets pageIndex, so a later initData on
        // this same instance pages from 1 again instead of appending to old items.
        pageAdvList.clear();
        pageregoodsList.clear();
        pagereShopList.clear();
        pageAdvListone.clear();
        pageIndex=1;
    }
}
