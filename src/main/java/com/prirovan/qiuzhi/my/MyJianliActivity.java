/*
 * Shows the résumé of the user whose id is stored through SPUtils. Once the layout is bound,
 * onCreate starts one request through the presenter, and the answer fills the personal and work
 * sections. The activity supplies the request through getUrl, getJson and getBean and takes
 * results in setData or showError, which are the methods InternetContract.View declares. The two
 * edit rows open separate editing screens, and only the personal editor is passed the loaded
 * résumé id.
 */
package com.prirovan.qiuzhi.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.prirovan.qiuzhi.my.bean.MyJianLiBean;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;
import com.qsfan.qsfutils.view.MyCircularImageView;

public class MyJianliActivity extends BaseActivity implements InternetContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_modify_gerenxinxi)
    LinearLayout llModifyGerenxinxi;
    @Bind(R.id.mycircularimageview)
    MyCircularImageView mycircularimageview;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.tv_lei_tuan)
    TextView tvLeiTuan;
    @Bind(R.id.tv_sex_eag_addr_time)
    TextView tvSexEagAddrTime;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @Bind(R.id.ll_modify_work)
    LinearLayout llModifyWork;
    @Bind(R.id.tv_work_lei_tuan)
    TextView tvWorkLeiTuan;
    @Bind(R.id.tv_work_time)
    TextView tvWorkTime;
    @Bind(R.id.tv_zhizeyeji)
    TextView tvZhizeyeji;

    /**
     * Created when the activity object is constructed, before any view exists; the first call on
     * it is initData in onCreate, after the views are bound.
     */
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    /**
     * Starts as an empty bean that getBean hands out, then is replaced by the parsed result in
     * setData; onViewClicked reads the id from whichever bean is current.
     */
    private MyJianLiBean myJianLiBean = new MyJianLiBean();
    /**
     * Holds the dialog from the latest showDialog so that hideDialog closes that same one.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_jianli);
        // Binding must follow setContentView, because the required lookups search the layout that
        // was just set and fail without it.
        ButterKnife.bind(this);
        initToolbar(toolbar, true, title, "个人简历");
        presenter.initData(0);
    }

    @Override
    public String getUrl() {
        return Api.QiuZhi_geren_jianli;
    }

    @Override
    public String getJson() {
        // Builds the request body by string concatenation; for example, a stored uid of 42 gives
        // {"id":"42"}.
        String uid = SPUtils.getUid();
        return "{\"id\":\"" + uid + "\"}";
    }

    @Override
    public Object getBean() {
        return myJianLiBean;
    }

    @Override
    public void showDialog() {
        dialog = MyDialog.ShowDialog(this);
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // The object is cast to the résumé bean and each view is filled from its data part; the
        // cast fails if any other type arrives.
        myJianLiBean = (MyJianLiBean) oBean;
        PublicUtils.setNetImage(this, myJianLiBean.getData().getPic(), mycircularimageview);
        userName.setText(myJianLiBean.getData().getName());
        tvLeiTuan.setText(myJianLiBean.getData().getPosition() + " | " + myJianLiBean.getData().getCompany_name());
        // Joins four values with " | ": gender, age, place and work years give a line such as 男 |
        // 28 | 上海 | 5.
        tvSexEagAddrTime.setText(myJianLiBean.getData().getGender() + " | " + myJianLiBean.getData().getAge() + " | " + myJianLiBean.getData().getPlace() + " | " + myJianLiBean.getData().getWork_years());
        tvMobile.setText(myJianLiBean.getData().getMobile());
        tvEmail.setText(myJianLiBean.getData().getEmail());
        tvMoney.setText(myJianLiBean.getData().getCompensation());
        // The work section repeats the same position and company text shown in the header line.
        tvWorkLeiTuan.setText(myJianLiBean.getData().getPosition() + " | " + myJianLiBean.getData().getCompany_name());
        // Joins the start and end times with " - ", for example 2015 - 2018.
        tvWorkTime.setText(myJianLiBean.getData().getWork_begin_time() + " - " + myJianLiBean.getData().getWork_end_time());
        // Concatenating with "" shows a missing value as the text "null".
        tvZhizeyeji.setText("" + myJianLiBean.getData().getWork_performance());
        tvZhuangtai.setText(myJianLiBean.getData().getStatus());


    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @OnClick({R.id.ll_modify_gerenxinxi, R.id.ll_modify_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_modify_gerenxinxi:

                Intent intentModifyMy = new Intent(this, ModifyGeRenActivity.class);
                // Concatenation turns the id into text, so it travels as a String extra under the
                // key id.
                intentModifyMy.putExtra("id", "" + myJianLiBean.getData().getId());
                startActivity(intentModifyMy);
                break;
            case R.id.ll_modify_work:
                // The work editor is opened with no extras.
                startActivity(new Intent(this, ModifyWorkActivity.class));
                break;
        }
    }
}
