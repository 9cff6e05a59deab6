/*
 * Shows a list of items loaded from the server in a RecyclerView with pull-to-refresh, and opens a
 * detail screen when a row is tapped. The fragment is the view for a generic presenter:
 * onCreateView wires the views and calls initData, the presenter pulls the request from getUrl,
 * getJson and getBean, and reports back through showDialog, hideDialog, setData or showError. The
 * first argument given to newInstance is sent as the request's type field. The loaded bean is kept
 * in a field so row clicks can look up the tapped item's id.
 */
package com.prirovan.qiuzhi.my.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.common.callback.MyItemClickListener;
import com.prirovan.qiuzhi.home.ZhiWeiDetialActivity;
import com.prirovan.qiuzhi.home.adapter.QiuZhiHomeGongSiReZhaoZhiWeiAdapter;
import com.prirovan.qiuzhi.home.bean.RenZhaoZhiWeiListBean;
import com.qsfan.qsfutils.utils.LogUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

public class TouDiJiLuFragment extends Fragment implements InternetContract.View, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    private Dialog dialog;
    private RecyclerView recycleView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the latest result; setData replaces it, and the click listener reads this field at
     * click time, so a tap indexes into the list now shown.
     */
    private RenZhaoZhiWeiListBean renZhaoZhiWeiListBean = new RenZhaoZhiWeiListBean();    //传进来的Bean

    public TouDiJiLuFragment() {
        // Required empty public constructor
    }


    //新建碎片是传递的参数
    public static TouDiJiLuFragment newInstance(String param1, String param2) {
        TouDiJiLuFragment fragment = new TouDiJiLuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments travel in a Bundle so the system can rebuild the fragment through the empty
        // constructor and still restore them.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields stay null, and getJson then writes the text null as the
        // type.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tou_di_ji_lu, container, false);
        initView(view);
        // The first load starts only after initView, because setData writes into recycleView.
        presenter.initData(0);
        return view;
    }

    private void initView(View view) {
        recycleView = (RecyclerView)view.findViewById(R.id.recycleView);
        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public String getUrl() {
        return Api.QiuZhi_My_toudijilu;
    }

    @Override
    public String getJson() {
        String uid = SPUtils.getUid();
        // Built by concatenation; for example uid 42 and param1 1 give {"id":"42","type":"1"}.
        return "{\"id\":\""+uid+"\",\"type\":\"" + mParam1 + "\"}";
    }

    @Override
    public Object getBean() {
        return renZhaoZhiWeiListBean;
    }

    @Override
    public void showDialog() {
        dialog = MyDialog.ShowDialog(getContext());
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // Each successful load builds a new adapter over the fresh list and replaces the old one.
        renZhaoZhiWeiListBean = (RenZhaoZhiWeiListBean) oBean;
            QiuZhiHomeGongSiReZhaoZhiWeiAdapter qiuZhiHomeGongSiReZhaoZhiWeiAdapter = new QiuZhiHomeGongSiReZhaoZhiWeiAdapter(getContext(),R.layout.item_home_gongsi_rezhaozhiwei,renZhaoZhiWeiListBean.getData());
            recycleView.setAdapter(qiuZhiHomeGongSiReZhaoZhiWeiAdapter);
            qiuZhiHomeGongSiReZhaoZhiWeiAdapter.setMyItemClickListener(new MyItemClickListener() {
                @Override
                public void OnClick(View view, int position) {
                    Intent intentToZhiweiDetail = new Intent(getContext(), ZhiWeiDetialActivity.class);
                    LogUtils.v("ID:"+renZhaoZhiWeiListBean.getData().get(position).getId());
                    // Concatenation turns the id into a String extra, whatever type getId returns.
                    intentToZhiweiDetail.putExtra("id", ""+renZhaoZhiWeiListBean.getData().get(position).getId());
                    startActivity(intentToZhiweiDetail);
                }
            });

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onRefresh() {
        presenter.initData(0);
        // The spinner is cleared as soon as the request is started, not when setData or showError
        // runs.
        swipeRefreshLayout.setRefreshing(false);
    }
}
