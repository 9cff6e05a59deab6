/*
 * Shows a card that steps through suggested contacts, a list of the same contacts, and entries
 * into the friend lists and search. The fragment is the view for an InternetPresenterImpl. It
 * supplies the endpoint, request JSON and result holder through getUrl, getJson and getBean, and
 * it receives replies through setData or showError. onCreateView and onRefresh load the suggestion
 * list. Confirming the add-friend dialog switches url and json for one request and then restores
 * them. setData rebuilds the adapter and the card rotation list from each reply, and it ignores
 * replies that arrive after the views are unbound.
 */
package com.prirovan.qiuzhi.renmai;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.common.callback.MyItemClickListener;
import com.prirovan.qiuzhi.renmai.adapter.GanXingQuListAdapter;
import com.prirovan.qiuzhi.renmai.bean.GanXingQuBean;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;
import com.qsfan.qsfutils.view.MyCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class RenmaiFragment extends Fragment implements InternetContract.View, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "RenmaiFragment";
    @Bind(R.id.iv_sousuo)
    ImageView ivSousuo;
    @Bind(R.id.mycircularimageview)
    MyCircularImageView mycircularimageview;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_buganxingqu)
    TextView tvBuganxingqu;
    @Bind(R.id.tv_jiahaoyou)
    TextView tvJiahaoyou;
    @Bind(R.id.ll_my_friend)
    LinearLayout llMyFriend;
    @Bind(R.id.ll_erdu_friend)
    LinearLayout llErduFriend;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Built with this fragment as its view, so it can call back into this class's
     * InternetContract.View methods.
     */
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    private String mParam1;
    private String mParam2;

    /**
     * Copy of the latest reply's entries, used only for the card rotation; the list adapter holds
     * the reply's own list instead.
     */
    private List<GanXingQuBean.DataBean> data = new ArrayList<>();

    /**
     * Replaced by every non-String reply in setData; the empty instance is what onCreateView hands
     * to bean.
     */
    private GanXingQuBean ganXingQuBean = new GanXingQuBean();
    /**
     * Position of the entry the next tv_buganxingqu click shows. The wrap in onViewClicked and the
     * reset in initData keep it within 0..data.size()-1, or at 0 while data is empty.
     */
    private int nextCardIndex = 0;
    /**
     * The interest-list endpoint. Confirming a friend request points it at the add-friend endpoint
     * for that one request only.
     */
    private String url = Api.QiuZhi_renmai_ganxingqu;
    /**
     * Request body for the current url; it is set to the id-only body in onCreateView and again
     * after each add-friend request.
     */
    private String json = "";
    private Dialog dialog;
    /**
     * Set once in onCreateView to the initial GanXingQuBean object and returned by getBean;
     * setData replaces ganXingQuBean but never this field.
     */
    private Object bean;
    /**
     * Id of the contact now on the card, kept together with the name shown in tvName.
     */
    private String friend_id;
    @Bind(R.id.et_sousuo)
    TextView etSousuo;
    @Bind(R.id.linearLayout3)
    LinearLayout linearLayout3;

    public RenmaiFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RenmaiFragment.
     */
    public static RenmaiFragment newInstance(String param1, String param2) {
        RenmaiFragment fragment = new RenmaiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment is built through newInstance; the plain
        // constructor leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_renmai, container, false);
        // Binding must come before anything touches the @Bind fields, and the matching unbind is
        // in onDestroyView.
        ButterKnife.bind(this, view);
        String uid = SPUtils.getUid();
        // For uid 42 this gives {"id":"42"}, the same body the positive button restores after an
        // add-friend request.
        json = "{\"id\":\"" + uid + "\"}";
        bean = ganXingQuBean;
        // Starts the first load with argument 0, the same value onRefresh passes.
        presenter.initData(0);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.linearLayout3, R.id.ll_erdu_friend, R.id.ll_my_friend, R.id.tv_buganxingqu, R.id.tv_jiahaoyou})
    public void onViewClicked(View view) {
        // Built up front but used only by the two friend-list cases, which open the same
        // MyFriendActivity with a different title and endpoint extra.
        Intent intent = new Intent(getContext(), MyFriendActivity.class);
        switch (view.getId()) {
            case R.id.linearLayout3:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.ll_erdu_friend:
                intent.putExtra("title", "二度好友");
                intent.putExtra("url", Api.QiuZhi_renmai_my_erdu_friend);
                startActivity(intent);
                break;
            case R.id.ll_my_friend:
                intent.putExtra("title", "我的好友");
                intent.putExtra("url", Api.QiuZhi_renmai_my_friend);
                startActivity(intent);
                break;
            case R.id.tv_buganxingqu:
                // Does nothing while the list is empty or nextCardIndex is out of range. With 3
                // entries, clicks show entries 0, 1 and 2, then nextCardIndex wraps to 0.
                if (nextCardIndex < data.size()) {
                    PublicUtils.setNetImage(getContext(), data.get(nextCardIndex).getPic(), mycircularimageview);
                    tvName.setText(data.get(nextCardIndex).getName());
                    tvContent.setText(data.get(nextCardIndex).getCompany_name());
                    // Kept for the add-friend dialog, which does nothing while it is null.
                    friend_id = data.get(nextCardIndex).getFriend_id();
                    nextCardIndex++;
                    if (nextCardIndex == data.size()) {
                        nextCardIndex = 0;
                    }
                }
                break;
            case R.id.tv_jiahaoyou:
                // No contact is on the card until 不感兴趣 has shown one.
                if (friend_id == null) {
                    break;
                }
                // The message uses the name currently on the card, which belongs to friend_id
                // because the same tv_buganxingqu click set both.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("添加好友");
                builder.setMessage("是否添加" + "\"" + tvName.getText().toString().trim() + "\"" + "为好友？");

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // url and json are switched only for the initData(2) call and put back as
                        // soon as it returns, so the next refresh or reload asks for the interest
                        // list again. Example: uid 42 and friend_id 7 send
                        // {"id":"42","friend_id":"7"} to the add-friend endpoint.
                        url = Api.QiuZhi_add_friend;
                        String uid = SPUtils.getUid();
                        json = "{\"id\":\"" + uid + "\",\"friend_id\":\"" + friend_id + "\"}";
                        presenter.initData(2);
                        url = Api.QiuZhi_renmai_ganxingqu;
                        json = "{\"id\":\"" + uid + "\"}";
                    }
                });

                // This local dialog is separate from the dialog field that showDialog and
                // hideDialog use.
                AlertDialog dialog = builder.create();
                dialog.show();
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
    public void showDialog() {
        // Kept in the field so hideDialog closes this same instance.
        dialog = MyDialog.ShowDialog(getContext());
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // The add-friend reply is its message; the interest list comes as a GanXingQuBean.
        if (oBean instanceof String) {
            ToastUtils.showShortToast(oBean.toString());
            return;
        }
        // Any reply that is not a String is taken to be the interest list, and the cast fails for
        // any other type. The field is updated even when the views are already gone.
        ganXingQuBean = (GanXingQuBean) oBean;
        // A reply that comes after onDestroyView finds the bound views null: nothing to show.
        if (recycleView == null) {
            return;
        }
        initData();
    }

    private void initData() {
        // Runs on every reply, so the layout manager and refresh listener are installed again each
        // time; swipe-to-refresh therefore only responds after the first reply.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(this);

        // The rotation list is refilled from the latest response. nextCardIndex keeps its value
        // across reloads while it is still in range.
        data.clear();
        data.addAll(ganXingQuBean.getData());
        // Example: with 5 entries and nextCardIndex 4, a reload returning 3 entries resets it to
        // 0, while a reload returning 6 keeps it at 4.
        if (nextCardIndex >= data.size()) {
            nextCardIndex = 0;
        }
        // The adapter receives the reply's own list rather than the data copy, so the rows and the
        // card rotation are separate lists.
        GanXingQuListAdapter ganXingQuListAdapter = new GanXingQuListAdapter(getContext(), R.layout.friend_list_item, ganXingQuBean.getData());
        recycleView.setAdapter(ganXingQuListAdapter);

        ganXingQuListAdapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void OnClick(View view, int position) {
                // Each reply installs a new adapter along with the new ganXingQuBean, so position
                // indexes the same list the tapped row came from.
                String friend_id = ganXingQuBean.getData().get(position).getFriend_id();
                Intent intent = new Intent(getContext(), FriendActivity.class);
                intent.putExtra("f_id", friend_id);
                startActivity(intent);

            }
        });

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }


    @Override
    public void onRefresh() {
        // Starts a reload and hides the spinner at once, without waiting for the reply; the list
        // changes later in setData.
        presenter.initData(0);
        swipeRefreshLayout.setRefreshing(false);
    }
}
