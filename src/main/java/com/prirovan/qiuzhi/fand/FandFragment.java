/*
 * Shows a list of posts in a RecyclerView with pull-to-refresh, plus a button that opens
 * AddFaxianActivity to write a new post. The constructor prepares the presenter, an empty
 * FandListBean and the backing list, and onCreateView asks the presenter to load before initView
 * binds the views. Each setData call replaces the list contents with the new data and attaches a
 * new FindAdapter over that same list. onRefresh repeats the same load. The request sends an empty
 * body to the list URL, and errors are shown as toasts.
 */
package com.prirovan.qiuzhi.fand;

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
import android.widget.ImageView;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.qiuzhi.fand.bean.FandListBean;
import com.qsfan.qsfutils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FandFragment extends Fragment implements InternetContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private ImageView iv_add_faxian;
    private Dialog dialog;
    public static final String TAG = "FandFragment";
    private  InternetContract.Presenter presenter;

    private RecyclerView recycleView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FandListBean fandListBean;
    private FindAdapter adapter;
    /**
     * A single list instance is handed to every FindAdapter, so clearing and refilling it in
     * setData changes the rows the adapter reads.
     */
    private List<FandListBean.DataBean> list;

    /**
     * The presenter, bean and list are created here, before any lifecycle method, so getBean never
     * returns null on the first load.
     */
    public FandFragment() {
        presenter = new InternetPresenterImpl(this);
        fandListBean=new FandListBean();
        list=new ArrayList<>();
    }

    /**
     * Stores both strings in the fragment's arguments Bundle, and onCreate reads them back under
     * ARG_PARAM1 and ARG_PARAM2. Unlike constructor fields, arguments survive fragment recreation.
     */
    public static FandFragment newInstance(String param1, String param2) {
        FandFragment fragment = new FandFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fand, container, false);
        // setData uses swipeRefreshLayout and recycleView, which initView assigns on the next
        // line. This order works as long as the reply is delivered after onCreateView returns.
        presenter.initData(0);
        initView(view);
        return view;
    }

    private void initView(View view) {
        iv_add_faxian = (ImageView) view.findViewById(R.id.iv_add_faxian);
        recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
        iv_add_faxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AddFaxianActivity.class));
            }
        });
    }

    @Override
    public String getUrl() {
        return Api.QiuZhi_Fand_list;
    }

    @Override
    public String getJson() {
        return "";
    }

    @Override
    public Object getBean() {
        // Returns the current bean, which setData replaces with each reply.
        return fandListBean;
    }

    @Override
    public void showDialog() {
        dialog = MyDialog.ShowDialog(getContext());// 初始化对话框
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // Cleared first so a refresh replaces the rows instead of adding to them; for example, 5
        // old rows and 3 new ones give 3 rows, not 8.
        list.clear();
        swipeRefreshLayout.setRefreshing(false);
        fandListBean = (FandListBean) oBean;
        // addAll throws on a null collection, so getData must return a non-null list here.
        list.addAll(fandListBean.getData());
        // A new adapter is built for each reply instead of notifying the existing one.
        adapter = new FindAdapter(getActivity(), R.layout.item_find, list);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onRefresh() {
        presenter.initData(0);
        // Stops the spinner right after starting the load, without waiting for the reply; setData
        // stops it again when data arrives.
        swipeRefreshLayout.setRefreshing(false);
    }
}
