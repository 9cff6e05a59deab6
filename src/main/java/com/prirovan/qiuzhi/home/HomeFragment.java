/*
 * Shows a rotating image banner and a tabbed, pull-to-refresh list that holds either
 * recommendation data or company data, and opens detail, search, city-picker and web screens from
 * taps. The fragment calls a HomePresenter built with itself and exposes the request parameters
 * through the HomeContract.View getters url, json and bean. Tab selection, location fixes and city
 * picks rewrite these, and TYPE records which kind of reply setData should expect. onCreateView
 * binds the views, sets up the tabs, starts a location client whose callback triggers the list
 * load, and asks for the banner. onDestroyView destroys that client and unbinds, after which the
 * null checks in setData and setBannerData drop late replies.
 */
package com.prirovan.qiuzhi.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.WebActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.callback.MyItemClickListener;
import com.prirovan.qiuzhi.home.adapter.QiuZhiHomeGongSiAdapter;
import com.prirovan.qiuzhi.home.adapter.QiuZhiHomeTuiJIanAdapter;
import com.prirovan.qiuzhi.home.bean.GongsiBean;
import com.prirovan.qiuzhi.home.bean.HomeBannerBena;
import com.prirovan.qiuzhi.home.bean.TuiJianBean;
import com.prirovan.qiuzhi.home.contract.HomeContract;
import com.prirovan.qiuzhi.home.presenter.HomePresenter;
import com.prirovan.qiuzhi.renmai.SearchActivity;
import com.qsfan.qsfutils.utils.LogUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener, OnBannerListener {
    @Bind(R.id.iv_addr)
    ImageView ivAddr;
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.cycleviewpager)
    Banner cycleviewpager;
    @Bind(R.id.tablelayout)
    TabLayout tablelayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.ll_sousuo)
    LinearLayout llSousuo;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    public static final String TAG = "HomeFragment";
    private Dialog dialog;
    /**
     * 0 means the recommendation list (tabs at positions 0 and 1), 1 the company list (positions 2
     * and 3); setData casts its reply by this value, so the tab listener changes TYPE, url and
     * bean together.
     */
    private int TYPE = 0;
    /**
     * Created in a field initializer with this, so it exists before onCreate and every lifecycle
     * method can call it.
     */
    private HomeContract.Presenter presenter = new HomePresenter(this);

    private List<TuiJianBean.DataBean> tuijianData = new ArrayList<>();
    private List<GongsiBean.DataBean> gongsiData = new ArrayList<>();
    private HomeBannerBena homeBannerBena = new HomeBannerBena();
    private List<HomeBannerBena.DataBean> bannerList;
    /**
     * Both the address icon and the address label start the city picker with this code, and
     * onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    private String city;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // initView reads the bound fields, so it must come after ButterKnife.bind.
        initView();
        // A new client starts on every view creation, and it reloads the list with each result until
        // a fix stops it.
        dingwei();
        // The banner load is started here directly; the list's first load is not, since it comes
        // from the location callback.
        presenter.initBannerData();
        return view;
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        tablelayout.addTab(tablelayout.newTab().setText("推荐"), 0);
        tablelayout.addTab(tablelayout.newTab().setText("最新"), 1);
        tablelayout.addTab(tablelayout.newTab().setText("公司"), 2);
        tablelayout.addTab(tablelayout.newTab().setText("院校"), 3);
        // The tab listener is attached only after this select, so the initial selection triggers
        // no load.
        tablelayout.getTabAt(0).select();
        tablelayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: selecting position 3 takes the else branch, giving TYPE 1, the company
                // url and gongsiBean; positions 0 and 1 both load the same recommendation url.
                if (tab.getPosition() == 0 || tab.getPosition() == 1) {
                    TYPE = 0;
                    bean = tuiJianBean;
                    url = Api.QiuZhiHome_tuijian;
                    presenter.initData();
                } else {
                    TYPE = 1;
                    bean = gongsiBean;
                    url = Api.QiuZhiHome_gongsi;
                    presenter.initData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client goes with the view: dingwei makes a new one for the next view.
        destroyLocation();
        ButterKnife.unbind(this);
    }

    /**
     * Starts on the recommendation endpoint, matching TYPE 0 and bean starting as tuiJianBean.
     */
    private String url = Api.QiuZhiHome_tuijian;
    /**
     * Request body for list loads; it stays empty until a location fix or a city pick fills it
     * with the user id and place.
     */
    private String json = "";
    private TuiJianBean tuiJianBean = new TuiJianBean();
    private GongsiBean gongsiBean = new GongsiBean();
    private Object bean = tuiJianBean;
    private List<String> images = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the city-picker request with RESULT_OK and non-null data changes anything; a
        // cancelled pick keeps the old label and json.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String pickedCity = data.getStringExtra("picked_city");
                    tvAddr.setText(pickedCity);
                    String uid = SPUtils.getUid();
                    // The place is read back from the label just set, with surrounding whitespace
                    // trimmed.
                    String place = tvAddr.getText().toString().trim();
                    // Example: uid "12" and place "P" give {"id":"12","place":"P"}, which the
                    // reload on the next line then uses.
                    json = "{\"id\":\"" + uid + "\",\"place\":\"" + place + "\"}";
                    presenter.initData();
                }
            }
        }
    }

    @OnClick({R.id.iv_addr, R.id.ll_sousuo, R.id.tv_addr})
    public void onViewClicked(View view) {
        // The icon and the label lead to the same city picker and come back through
        // onActivityResult; the search row opens its screen without expecting a result.
        switch (view.getId()) {
            case R.id.iv_addr:
                startActivityForResult(new Intent(getContext(), CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.ll_sousuo:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.tv_addr:
                startActivityForResult(new Intent(getContext(), CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getJson() {
        return json;
    }

    @Override
    public Object getBean() {
        return bean;
    }

    @Override
    public String getBannerUrl() {
        // The banner always uses this fixed url with an empty body, whatever the tab or location.
        return Api.QiuZhiHome_Banner;
    }

    @Override
    public String getBannerJson() {
        return "";
    }

    @Override
    public Object getBannerBean() {
        return homeBannerBena;
    }

    @Override
    public void showDialog() {
        // The dialog is kept in a field so that hideDialog closes this instance.
        dialog = MyDialog.ShowDialog(getContext());
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // A reply that comes after onDestroyView finds the bound views null: nothing to show.
        if (recycleView == null) {
            return;
        }
        // Each reply builds a new adapter that replaces whatever list was shown; if the reply is
        // not of the type TYPE names, the cast below throws ClassCastException.
        if (TYPE == 0) {
            tuiJianBean = (TuiJianBean) oBean;
            tuijianData = tuiJianBean.getData();
            QiuZhiHomeTuiJIanAdapter qiuZhiHomeTuiJIanAdapter = new QiuZhiHomeTuiJIanAdapter(getContext(), R.layout.item_qiuzhi_home, tuijianData);
            recycleView.setAdapter(qiuZhiHomeTuiJIanAdapter);
            // The listener reads the tuiJianBean field at click time; each reply replaces both
            // that field and the adapter, so position indexes the data on screen.
            qiuZhiHomeTuiJIanAdapter.setMyItemClickListener(new MyItemClickListener() {
                @Override
                public void OnClick(View view, int position) {
                    Intent intentToZhiweiDetail = new Intent(getContext(), ZhiWeiDetialActivity.class);
                    LogUtils.v("ID:" + tuiJianBean.getData().get(position).getId());
                    // The id is turned into a string with "" +, so whatever getId returns arrives
                    // in the extra as its text form.
                    intentToZhiweiDetail.putExtra("id", "" + tuiJianBean.getData().get(position).getId());
                    startActivity(intentToZhiweiDetail);
                }
            });
        } else if (TYPE == 1) {
            gongsiBean = (GongsiBean) oBean;
            gongsiData = gongsiBean.getData();
            QiuZhiHomeGongSiAdapter qiuZhiHomeGongSiAdapter = new QiuZhiHomeGongSiAdapter(getContext(), R.layout.item_qiuzhi_home_gongsi, gongsiData);
            recycleView.setAdapter(qiuZhiHomeGongSiAdapter);
            qiuZhiHomeGongSiAdapter.setMyItemClickListener(new MyItemClickListener() {
                @Override
                public void OnClick(View view, int position) {
                    Intent intentGongSiDetail = new Intent(getContext(), GongSiDetileActivity.class);
                    LogUtils.v("ID:" + gongsiBean.getData().get(position).getId());
                    intentGongSiDetail.putExtra("id", "" + gongsiBean.getData().get(position).getId());
                    // name and logo are likewise forced to strings; a null value arrives as the
                    // text "null".
                    intentGongSiDetail.putExtra("name", "" + gongsiBean.getData().get(position).getCompany_name());
                    intentGongSiDetail.putExtra("logo", "" + gongsiBean.getData().get(position).getLogo());
                    startActivity(intentGongSiDetail);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onRefresh() {
        // Clears both lists and turns the spinner off at once, without waiting for the reply, then
        // reloads with the current url, json and bean.
        tuijianData.clear();
        gongsiData.clear();
        swipeRefreshLayout.setRefreshing(false);
        presenter.initData();
    }

    @Override
    public void setBannerData(Object oBean) {
        if (cycleviewpager == null) {
            return;
        }
        // images is emptied first so that a repeated banner reply does not append to the old
        // images; it is then refilled in bannerList order.
        images.clear();
        homeBannerBena = (HomeBannerBena) oBean;
        bannerList = homeBannerBena.getData();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).getImage());
        }
        // The chained setters configure the banner before start() begins showing it.
        cycleviewpager.setImages(images).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
    }

    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        // position indexes bannerList in the same order used to build images.
        intent.putExtra("url", bannerList.get(position).getLink());
        intent.putExtra("title", "");
        startActivity(intent);
    }

    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient locationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            System.out.println(">>>loc>>" + loc);
            // A failed locate comes back as a result with a non-zero error code, or as null. Only
            // a result with error code 0 has a city for the label and the body.
            if (loc != null && loc.getErrorCode() == 0) {
                String addr = loc.getCity();
                tvAddr.setText(addr);
                String uid = SPUtils.getUid();
                json = "{\"id\":\"" + uid + "\",\"place\":\"" + addr + "\"}";
                // Stopping after the json update means later results neither overwrite the label
                // nor reload the list.
                stopLocation();
            } else {
                tvAddr.setText("定位失败");
            }
            presenter.initData();
        }
    };

    /**
     * Each call builds a new client on the fragment's context and sets its option and listener
     * before startLocation, so the first result reaches locationListener.
     */
    private void dingwei() {
        locationClient = new AMapLocationClient(getContext());
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(locationListener);
        startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // setLocationProtocol is static, so it sets the protocol for every client in the process,
        // not only for mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // Stops updates but keeps the client, which destroyLocation later releases.
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // With this null check and the reset below, a second call, or a call before dingwei, does
        // nothing.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

}
