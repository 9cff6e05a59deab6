/*
 * Fills each recommended-job row from a TuiJianBean.DataBean: position, monthly pay, a place |
 * years | education line, welfare text, visitor count, company name and a network image. A
 * listener given to setMyItemClickListener receives the tapped row view and its position. Rows
 * bound before that listener is set get no click handling until they are bound again.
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
import com.prirovan.qiuzhi.home.bean.TuiJianBean;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.view.MyCircularImageView;

import java.util.List;

public class QiuZhiHomeTuiJIanAdapter extends CommonAdapter<TuiJianBean.DataBean> {

    private MyItemClickListener myItemClickListener;
    /**
     * Kept for PublicUtils.setNetImage, which loads the company picture into the circular image
     * view.
     */
    private Context context;
    private int layoutid;
    private List<TuiJianBean.DataBean> datas;

    public QiuZhiHomeTuiJIanAdapter(Context context, int layoutId, List<TuiJianBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.layoutid = layoutId;
        this.datas = datas;
    }

    @Override
    public void convert(ViewHolder holder, final TuiJianBean.DataBean dataBean, final int position) {
        final TextView tv_jigou_name = (TextView) holder.getView(R.id.tv_jigou_name);
        final TextView tv_zhiwei_name = (TextView) holder.getView(R.id.tv_zhiwei_name);
        final TextView tv_lock_num = (TextView) holder.getView(R.id.tv_lock_num);
        final TextView tv_xinzi = (TextView) holder.getView(R.id.tv_xinzi);
        final TextView tv_addr_time_xueli = (TextView) holder.getView(R.id.tv_addr_time_xueli);
        final TextView tv_biaoqan = (TextView) holder.getView(R.id.tv_biaoqan);
        MyCircularImageView mycircularimageview = (MyCircularImageView) holder.getView(R.id.mycircularimageview);
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_qiuzhi_zhiwei_item);
        tv_zhiwei_name.setText(dataBean.getPosition());
        // The pay gets a "/月" suffix; for example, 8000 shows as "8000/月".
        tv_xinzi.setText(dataBean.getCompensation()+"/月");
        // The separators here are padded with two spaces on each side, unlike the single spaces in
        // the other adapters; for example, "深圳  |  3年  |  本科".
        tv_addr_time_xueli.setText(dataBean.getPlace() + "  |  " + dataBean.getWork_years() + "年  |  " + dataBean.getBackground());
        tv_biaoqan.setText(dataBean.getWelfare());
        // For example, 12 visitors show as "浏览次数：12".
        tv_lock_num.setText("浏览次数：" + dataBean.getVisitors());
        tv_jigou_name.setText(dataBean.getCompany_name());
        PublicUtils.setNetImage(context,dataBean.getPic(),mycircularimageview);
        // When no listener has been set, no click handler is attached to this row.
        if (myItemClickListener != null) {
            View view = (View) holder.getView(R.id.ll_qiuzhi_zhiwei_item);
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
        // Call this before rows are first bound, so that every row gets the handler.
        this.myItemClickListener = myItemClickListener;
    }

}
