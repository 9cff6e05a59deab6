/*
 * Shows one job's details and sends two follow-up requests from its buttons, all through a single
 * presenter built around this activity. Before each presenter.initData call the activity sets url,
 * json and TYPE, and sets bean for the detail and bt_goutong requests. It exposes the first three
 * through getUrl, getJson and getBean, while setData and showError receive the outcomes. setData
 * picks its branch from TYPE alone: 0 fills the detail views, and 1 and 2 only show a toast, so
 * these fields must be set before the call they belong to.
 */
package com.prirovan.qiuzhi.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.qiuzhi.home.bean.ShouCangBean;
import com.prirovan.qiuzhi.home.bean.ZhiWeiDetailBean;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;
import com.qsfan.qsfutils.view.MyCircularImageView;

/**
 * 职位详情
 */
public class ZhiWeiDetialActivity extends BaseActivity implements InternetContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_zhiwei_name)
    TextView tvZhiweiName;
    @Bind(R.id.tv_xinzi)
    TextView tvXinzi;
    @Bind(R.id.tv_zhiwei_biaoqian)
    TextView tvZhiweiBiaoqian;
    @Bind(R.id.mycircularimageview)
    MyCircularImageView mycircularimageview;
    @Bind(R.id.tv_jigou_name)
    TextView tvJigouName;
    @Bind(R.id.tv_jigou_biaoqian)
    TextView tvJigouBiaoqian;
    @Bind(R.id.ll_qiuzhixiaomishu)
    LinearLayout llQiuzhixiaomishu;
    @Bind(R.id.tv_zhiweijieshao)
    TextView tvZhiweijieshao;
    @Bind(R.id.bt_goutong)
    Button btGoutong;
    @Bind(R.id.bt_yingpin)
    Button btYingpin;
    /**
     * Built with this activity as its view, which gives it access to the getters and callbacks
     * below.
     */
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    private Dialog dialog;
    /**
     * Tells setData what the current response is: 0 for the detail load, 1 after yingpin, 2 after
     * the bt_goutong request.
     */
    private int TYPE = 0;
    private String id;
    /**
     * Built during construction, while id is still null, so it holds the text null in place of an
     * id until onCreate rebuilds it.
     */
    private String json = "{\"id\":\"" + id + "\"}";
    private String url = Api.QiuZhiHome_zhiwei_detail;
    /**
     * Handed to the presenter through getBean as the target for the current response; it is
     * switched to the detail or favourite bean along with url, json and TYPE.
     */
    private Object bean;
    /**
     * Starts as an empty bean, so bean points at an object of the expected class when the detail
     * request begins.
     */
    private ZhiWeiDetailBean zhiWeiDetailBean = new ZhiWeiDetailBean();
    private ShouCangBean shouCangBean = new ShouCangBean();

    /**
     * ButterKnife.bind has to come before initToolbar, which uses the bound toolbar and title. The
     * id comes from the intent extra "id"; for example, "15" gives {"id":"15"}, and a missing
     * extra puts null in that spot.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_wei_detial);
        ButterKnife.bind(this);
        initToolbar(toolbar, true, title, "职位详情");
        id = getIntent().getStringExtra("id");
        json = "{\"id\":\"" + id + "\"}";
        url = Api.QiuZhiHome_zhiwei_detail;
        TYPE = 0;
        bean = zhiWeiDetailBean;
        presenter.initData(0);
    }

    /**
     * Both buttons arrive here and are told apart by view ID.
     */
    @OnClick({R.id.bt_goutong, R.id.bt_yingpin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_goutong:
                url = Api.QiuZhi_shoucang_zhiwei;
                String uid = SPUtils.getUid();
                // For example, uid "7" and id "15" give {"id":"7","advertise_id":"15"}. Setting
                // TYPE to 2 makes setData show the 收藏成功 toast.
                json = "{\"id\":\"" + uid + "\",\"advertise_id\":\"" + id + "\"}";
                bean = shouCangBean;
                TYPE = 2;
                presenter.initData(2);
                break;
            case R.id.bt_yingpin:
                yingpin();
                break;
        }
    }

    /**
     * 应聘
     */
    private void yingpin() {
        // TYPE 1 makes setData show 投递成功. bean is left unchanged here, so getBean returns
        // whichever bean the previous request set.
        TYPE = 1;
        String uid = SPUtils.getUid();
        json = "{\"id\":\"" + uid + "\",\"advertise_id\":\"" + id + "\"}";
        url = Api.QiuZhiHome_zhiwei_detail_yingpin;
        presenter.initData(2);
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
    public void showDialog() {
        // Keeps the returned dialog so hideDialog closes the same instance; calling this twice
        // before hideDialog replaces the reference.
        dialog = MyDialog.ShowDialog(this);
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object bean) {
        if (TYPE == 0) {
            // The cast relies on onCreate having set bean to a ZhiWeiDetailBean together with TYPE
            // 0.
            zhiWeiDetailBean = (ZhiWeiDetailBean) bean;
            tvZhiweiName.setText(zhiWeiDetailBean.getData().getPosition());
            tvXinzi.setText(zhiWeiDetailBean.getData().getCompensation());
            // The later setText on tvJigouBiaoqian replaces this text, so that view ends up
            // showing only the company nature.
            tvJigouBiaoqian.setText(zhiWeiDetailBean.getData().getWork_years() + " | " + zhiWeiDetailBean.getData().getBackground() + " | " + zhiWeiDetailBean.getData().getCompany_place());
            tvJigouName.setText(zhiWeiDetailBean.getData().getCompany_name());
            tvJigouBiaoqian.setText(zhiWeiDetailBean.getData().getCompany_nature());
            PublicUtils.setNetImage(this, zhiWeiDetailBean.getData().getCompany_pic(), mycircularimageview);
            tvZhiweijieshao.setText(zhiWeiDetailBean.getData().getDesc());
            // For example, work years 3, background 本科 and place 北京 give "3年 | 本科 | 北京".
            tvZhiweiBiaoqian.setText(zhiWeiDetailBean.getData().getWork_years() + "年 | " + zhiWeiDetailBean.getData().getBackground() + " | " + zhiWeiDetailBean.getData().getCompany_place());
        } else if (TYPE == 1) {
            ToastUtils.showShortToast("投递成功");
        } else if (TYPE == 2) {
            ToastUtils.showShortToast("收藏成功");
        }
    }

    @Override
    public void showError(String message) {
        // TYPE, url and json keep their values after an error, so the next request must set them
        // again.
        ToastUtils.showShortToast(message);
    }
}
