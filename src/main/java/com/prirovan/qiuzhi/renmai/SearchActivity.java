/*
 * Searches for people by keyword and lists the matches. Tapping tv_sousuo runs submit, which
 * checks the input, builds the request JSON from the user's id and the keyword, and starts a
 * request through the presenter. getUrl always returns the search endpoint, and setData installs a
 * new MyFriedListAdapter over each result. Tapping iv_go_back closes the screen.
 */
package com.prirovan.qiuzhi.renmai;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.common.callback.MyItemClickListener;
import com.prirovan.qiuzhi.renmai.adapter.MyFriedListAdapter;
import com.prirovan.qiuzhi.renmai.bean.MyFriendBean;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

public class SearchActivity extends AppCompatActivity implements InternetContract.View, View.OnClickListener {

    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);

    private RecyclerView recycleView;
    /**
     * Null until the first non-empty submit, after which it holds the latest search body.
     */
    private String json;
    private Dialog dialog;
    private ImageView iv_go_back;
    private EditText et_sousuo;
    private TextView tv_sousuo;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts as an empty MyFriendBean that getBean returns; setData replaces it with each reply.
     */
    private MyFriendBean myFriendBean = new MyFriendBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        initView();

    }

    private void initView() {
        iv_go_back = (ImageView) findViewById(R.id.iv_go_back);
        et_sousuo = (EditText) findViewById(R.id.et_sousuo);
        tv_sousuo = (TextView) findViewById(R.id.tv_sousuo);
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        // The layout manager is set only once here; each search reply just swaps the adapter.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        tv_sousuo.setOnClickListener(this);
        iv_go_back.setOnClickListener(this);

    }

    private void submit() {
        // validate
        String sousuo = et_sousuo.getText().toString().trim();
        // Input that is empty or only whitespace stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(sousuo)) {
            Toast.makeText(this, "搜索内容不能为空不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String uid = SPUtils.getUid();

        // escape backslashes and quotes so the keyword stays inside its JSON string
        String keyword = sousuo.replace("\\", "\\\\").replace("\"", "\\\"");
        // Example: uid 42 and input say "hi" give {"id":"42","keyword":"say \"hi\""}.
        json = "{\"id\":\"" + uid + "\",\"keyword\":\"" + keyword + "\"}";

        // Passes 0, the same argument the fragment uses for its list load.
        presenter.initData(0);

    }

    @Override
    public String getUrl() {
        return Api.QiuZhi_renmai_sousuo;
    }

    @Override
    public String getJson() {
        return json;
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
        // The cast requires the reply to be a MyFriendBean, and each search replaces the whole
        // list instead of adding to it.
        this.myFriendBean = (MyFriendBean) oBean;
        MyFriedListAdapter myFriedListAdapter = new MyFriedListAdapter(this, R.layout.friend_list_item, myFriendBean.getData());
        recycleView.setAdapter(myFriedListAdapter);

        // Row taps are accepted but do nothing on this screen.
        myFriedListAdapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void OnClick(View view, int position) {
            }
        });
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in initView reach this switch.
        switch (v.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.tv_sousuo:
                submit();
                break;
        }
    }
}
