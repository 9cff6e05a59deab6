/*
 * Shows one user's profile, picked by an id passed in the launching Intent, and lets the current
 * user send an add request for that person. onCreate reads the id, looks up the views and asks the
 * presenter to load the detail. The presenter calls back into getUrl, getJson and getBean, then
 * setData fills the text views and the circular image. The add button sends the same id pair
 * through getAddUrl and getAddJson, and the reply is shown as a toast. Both requests carry the
 * stored uid from SPUtils together with the friend id.
 */
package com.prirovan.qiuzhi.renmai;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.base.MyDialog;
import com.prirovan.qiuzhi.my.friend.contract.FriendContract;
import com.prirovan.qiuzhi.my.friend.presenter.FriendPresenter;
import com.prirovan.qiuzhi.renmai.bean.FriendDetailBena;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;
import com.qsfan.qsfutils.view.MyCircularImageView;

public class FriendActivity extends AppCompatActivity implements View.OnClickListener, FriendContract.View {

    /**
     * Created with the activity and given this as its view, so the presenter can call back into
     * the getters and setData below.
     */
    private FriendContract.Presenter presenter = new FriendPresenter(this);
    private FriendDetailBena friendDetailBena = new FriendDetailBena();
    private Dialog dialog;
    private String f_id; // friend_id;
    private ImageView iv_go_back;
    private MyCircularImageView mycircularimageview;
    private TextView tv_name;
    private TextView tv_addr;
    private TextView tv_gongsi;
    private TextView tv_zhiwei;
    private TextView tv_gongzuo_time;
    private TextView tv_yeji;
    private Button bt_add_friend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);

        Intent intent = getIntent();
        // If the extra is missing, f_id is null and both request bodies carry the text null as
        // friend_id.
        f_id = intent.getStringExtra("f_id");


        initView();
        // Runs after initView because setData writes straight into the views that initView looks
        // up.
        presenter.initData();
    }

    private void initView() {
        iv_go_back = (ImageView)findViewById(R.id.iv_go_back);
        mycircularimageview = (MyCircularImageView) findViewById(R.id.mycircularimageview);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_addr =  (TextView) findViewById(R.id.tv_addr);
        tv_gongsi =  (TextView) findViewById(R.id.tv_gongsi);
        tv_zhiwei =  (TextView) findViewById(R.id.tv_zhiwei);
        tv_gongzuo_time = (TextView) findViewById(R.id.tv_gongzuo_time);
        tv_yeji =  (TextView) findViewById(R.id.tv_yeji);
        bt_add_friend = (Button)findViewById(R.id.bt_add_friend);

        iv_go_back.setOnClickListener(this);
        bt_add_friend.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add_friend:
                presenter.addFriend();
                break;
            case R.id.iv_go_back:
                finish();
                break;

        }
    }

    @Override
    public String getUrl() {
        return Api.QiuZhi_renmai_friend_detail;
    }

    @Override
    public String getJson() {
        String uid = SPUtils.getUid();
        // For example uid 7 and f_id 9 give {"id":"7","friend_id":"9"}; getAddJson builds the same
        // body.
        return "{\"id\":\"" + uid + "\",\"friend_id\":\""+f_id+"\"}";
    }

    @Override
    public String getAddUrl() {
        return Api.QiuZhi_add_friend;
    }

    @Override
    public String getAddJson() {
        String uid = SPUtils.getUid();
        return "{\"id\":\"" + uid + "\",\"friend_id\":\""+f_id+"\"}";
    }

    @Override
    public Object getBean() {
        return friendDetailBena;
    }

    @Override
    public Object getAddBean() {
        // The add request reuses the detail bean object rather than a separate one.
        return friendDetailBena;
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
        // Replaces the field with the loaded bean; each label takes its value from getData(),
        // prefixed with a fixed caption.
        friendDetailBena = (FriendDetailBena) oBean;
        tv_name.setText(friendDetailBena.getData().getName());
        PublicUtils.setNetImage(this,friendDetailBena.getData().getPic(),mycircularimageview);
        tv_addr.setText("地址："+friendDetailBena.getData().getPlace());
        tv_gongsi.setText("公司："+friendDetailBena.getData().getCompany_name());
        tv_zhiwei.setText("职位："+friendDetailBena.getData().getPosition());
        tv_gongzuo_time.setText("工作时间："+friendDetailBena.getData().getBegin_time());
        tv_addr.setText(friendDetailBena.getData().getPlace());
    }

    @Override
    public void setAddData(Object oBean) {
        // Shows the text that the result object's toString yields, as passed up from the model's
        // success callback.
        ToastUtils.showShortToast(oBean.toString());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
