/*
 * Fills each row of a company's job list from a RenZhaoZhiWeiListBean.DataBean: the company name,
 * a place | years | education line, the creation time and the pay. When a listener has been set
 * through setMyItemClickListener, a tap on the row passes that listener the view and the row's
 * position.
 */
package com.prirovan.qiuzhi.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.base.CommonAdapter;
import com.prirovan.common.base.ViewHolder;
import com.prirovan.common.callback.MyItemClickListener;
import com.prirovan.qiuzhi.home.bean.RenZhaoZhiWeiListBean;

import java.util.List;

/**
 * 公司热招职位
 */
public class QiuZhiHomeGongSiReZhaoZhiWeiAdapter extends CommonAdapter<RenZhaoZhiWeiListBean.DataBean> {

    private MyItemClickListener myItemClickListener;
    /**
     * Stored from the constructor alongside the values handed to CommonAdapter.
     */
    private Context context;
    private int layoutid;
    private List<RenZhaoZhiWeiListBean.DataBean> datas;

    public QiuZhiHomeGongSiReZhaoZhiWeiAdapter(Context context, int layoutId, List<RenZhaoZhiWeiListBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.layoutid = layoutId;
        this.datas = datas;
    }

    @Override
    public void convert(ViewHolder holder, final RenZhaoZhiWeiListBean.DataBean dataBean, final int position) {
        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        final TextView tv_addr_time_xueli = (TextView) holder.getView(R.id.tv_addr_time_xueli);
        final TextView tv_addtime = (TextView) holder.getView(R.id.tv_addtime);
        final TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        tv_name.setText(dataBean.getCompany_name());
        // For example, place 上海, work years 2 and background 大专 give "上海 | 2年 | 大专".
        tv_addr_time_xueli.setText(dataBean.getPlace() + " | " + dataBean.getWork_years() + "年 | " + dataBean.getBackground());
        tv_addtime.setText(dataBean.getCreate_time());
        tv_money.setText(dataBean.getCompensation());
        // Checked at bind time: rows bound before a listener is set stay without a click handler
        // until they are bound again.
        if (myItemClickListener != null) {
            View view = (View) holder.getView(R.id.ll_item);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myItemClickListener.OnClick(v, position);
                }
            });
        }
    }
    /**
     * listView的条目点击事件接口
     *
     * @param myItemClickListener
     */
    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        // Set this before the list shows rows, so that all rows get the handler.
        this.myItemClickListener = myItemClickListener;
    }

}
