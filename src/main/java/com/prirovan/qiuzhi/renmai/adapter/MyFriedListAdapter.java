/*
 * Fills one friend row from a MyFriendBean entry: name, a company/position line, an intro line and
 * an avatar loaded from the network. CommonAdapter supplies each bean and index to convert. A row
 * gets its click handler only if setMyItemClickListener ran before the row was bound.
 */
package com.prirovan.qiuzhi.renmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.base.CommonAdapter;
import com.prirovan.common.base.ViewHolder;
import com.prirovan.common.callback.MyItemClickListener;
import com.prirovan.qiuzhi.renmai.bean.MyFriendBean;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.view.MyCircularImageView;

import java.util.List;

public class MyFriedListAdapter extends CommonAdapter<MyFriendBean.DataBean> {

    private Context context;
    private int layoutid;
    private List<MyFriendBean.DataBean> datas;
    private MyItemClickListener myItemClickListener;


    public MyFriedListAdapter(Context context, int layoutId, List<MyFriendBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.layoutid = layoutId;
        this.datas = datas;
    }

    @Override
    public void convert(ViewHolder holder, MyFriendBean.DataBean dataBean, final int position) {

        TextView tv_name = holder.getView(R.id.tv_name);
        final TextView tv_gongsi_zhiwei = holder.getView(R.id.tv_gongsi_zhiwei);
        TextView tv_jianjie = holder.getView(R.id.tv_jianjie);
        LinearLayout llFriendItem = holder.getView(R.id.ll_friend_item);
        MyCircularImageView mycircularimageview = holder.getView(R.id.mycircularimageview);


        tv_name.setText(dataBean.getName());
        // For company_name "X" and position "Y" this shows "X | Y". Null values are concatenated
        // as "null".
        tv_gongsi_zhiwei.setText(dataBean.getCompany_name() + " | " + dataBean.getPosition());

        tv_jianjie.setText("可能是你认识的" + dataBean.getPosition());

        PublicUtils.setNetImage(context, dataBean.getPic(), mycircularimageview);


        // When no listener is set, nothing is attached here, and tapping the row has no effect
        // from this adapter.
        if (myItemClickListener != null) {

            llFriendItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index handed to the listener is the one captured at bind time through
                    // the final parameter.
                    myItemClickListener.OnClick(v, position);
                }
            });
        }


    }


    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
