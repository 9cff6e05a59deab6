/*
 * Lists records for the current user's uid from an endpoint whose URL and toolbar title come from
 * the launching Intent, and opens the detail screen for a tapped row. ButterKnife fills the four
 * annotated fields in onCreate; the generic presenter then pulls getUrl, getJson and getBean and
 * calls back with showDialog, hideDialog, setData or showError. Tapping a row passes that row's
 * friend id to FriendActivity under the f_id key, which FriendActivity reads back.
 */
package com.prirovan.qiuzhi.renmai;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirovan.R;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.common.callback.MyItemClickListener;
import com.prirovan.qiuzhi.renmai.adapter.MyFriedListAdapter;
import com.prirovan.qiuzhi.renmai.bean.MyFriendBean;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

public class MyFriendActivity extends BaseActivity implements InternetContract.View {


    /**
     * Left package-private so the generated binder can assign these fields directly.
     */
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private String url;
    private Dialog dialog;
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    private MyFriendBean myFriendBean = new MyFriendBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friend);
        // Must run right after setContentView, since the bound fields stay null until then and the
        // code below uses them.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");

        // A missing url extra leaves this null, and getUrl returns it unchanged.
        url = intent.getStringExtra("url");

        presenter.initData(0);

        // The local title string is the text to show, while this.title is the bound TextView.
        initToolbar(toolbar, true, this.title, title);
    }

    @Override
    public String getUrl() {
        return url;
    }


    @Override
    public String getJson() {
        String uid = SPUtils.getUid();
        return "{\"id\":\"" + uid + "\"}";
    }

    @Override
    public Object getBean() {
        return myFriendBean;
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
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        myFriendBean = (MyFriendBean) oBean;
        // A new adapter replaces the old one on each load; the click listener reads myFriendBean
        // when tapped, so the position indexes the list now shown.
        MyFriedListAdapter myFriedListAdapter = new MyFriedListAdapter(this, R.layout.friend_list_item, myFriendBean.getData());
        recycleView.setAdapter(myFriedListAdapter);
        myFriedListAdapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void OnClick(View view, int position) {
                String friend_id = myFriendBean.getData().get(position).getFriend_id();
                Intent intent = new Intent(MyFriendActivity.this,FriendActivity.class);
                intent.putExtra("f_id",friend_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
