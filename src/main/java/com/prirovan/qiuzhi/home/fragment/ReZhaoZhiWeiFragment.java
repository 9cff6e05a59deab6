/*
 * Shows a company's open positions in a vertical list and opens a position's detail screen when a
 * row is tapped. The fragment is the view for a shared internet presenter. It supplies the
 * endpoint, a JSON body carrying the company id taken from the first argument, and the bean to
 * parse into. It receives the parsed list in setData, which builds a fresh adapter and attaches
 * the click handler. The request is sent while the view is being built, so the company id has to
 * be in the arguments before the fragment is shown.
 */
package com.prirovan.qiuzhi.home.fragment;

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
import com.qsfan.qsfutils.utils.ToastUtils;

/**
 * Lists the open positions of a company.
 * Use the {@link ReZhaoZhiWeiFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ReZhaoZhiWeiFragment extends Fragment implements InternetContract.View {
    /**
     * Argument keys; the value stored under param1 becomes the company id that getJson sends.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView recycleView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Dialog dialog;
    /**
     * Empty bean handed to the presenter through getBean as the parse target; setData replaces it
     * with the parsed result, so the click handler always indexes the latest list.
     */
    private RenZhaoZhiWeiListBean renZhaoZhiWeiListBean = new RenZhaoZhiWeiListBean();//召聘职位
    /**
     * Presenter built with this fragment as its view; it calls back into getUrl, getJson, getBean
     * and the dialog and data methods below.
     */
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);

    public ReZhaoZhiWeiFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ReZhaoZhiWeiFragment.
     */
    public static ReZhaoZhiWeiFragment newInstance(String param1, String param2) {
        ReZhaoZhiWeiFragment fragment = new ReZhaoZhiWeiFragment();
        // The values go into the arguments Bundle so they are restored when the system recreates
        // the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments and keeps mParam1 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_re_zhao_zhi_wei, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Starts the load as soon as the layout is inflated, before the list view is looked up.
        presenter.initData(0);
        LogUtils.v("有没有ID：" + mParam1);
        recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // The list needs a layout manager before the adapter from setData can lay out rows.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public String getUrl() {
        return Api.QiuZhiHome_gongsi_rezhaozhiwei;
    }

    @Override
    public String getJson() {
        // Built by string concatenation: with mParam1 "12" the body is {"company_id":"12"}, and
        // with a null mParam1 it carries the text null.
        return "{\"company_id\":\"" + mParam1 + "\"}";
    }

    @Override
    public Object getBean() {
        return renZhaoZhiWeiListBean;
    }

    @Override
    public void showDialog() {
        // Keeps the dialog so hideDialog closes the same instance.
        dialog = MyDialog.ShowDialog(getContext());
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // The presenter delivers the object parsed into the bean from getBean; any other type
        // would throw ClassCastException here.
        renZhaoZhiWeiListBean = (RenZhaoZhiWeiListBean) oBean;
        // A new adapter is built on every load instead of updating the old one, so the click
        // listener is attached again each time.
        QiuZhiHomeGongSiReZhaoZhiWeiAdapter qiuZhiHomeGongSiReZhaoZhiWeiAdapter = new QiuZhiHomeGongSiReZhaoZhiWeiAdapter(getContext(), R.layout.item_home_gongsi_rezhaozhiwei, renZhaoZhiWeiListBean.getData());
        recycleView.setAdapter(qiuZhiHomeGongSiReZhaoZhiWeiAdapter);
        qiuZhiHomeGongSiReZhaoZhiWeiAdapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void OnClick(View view, int position) {
                Intent intentToZhiweiDetail = new Intent(getContext(), ZhiWeiDetialActivity.class);
                // position indexes the list held by the bean from the latest setData.
                LogUtils.v("ID:" + renZhaoZhiWeiListBean.getData().get(position).getId());
                // The id is passed as a string extra under the key id; concatenating with an empty
                // string turns the value into its text form.
                intentToZhiweiDetail.putExtra("id", "" + renZhaoZhiWeiListBean.getData().get(position).getId());
                startActivity(intentToZhiweiDetail);
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Failures only show a short toast; the list keeps whatever it showed before.
        ToastUtils.showShortToast(msg);
    }
}
