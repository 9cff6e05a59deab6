/*
 * Binds one ZhaoPinHomeBean.DataBean into each row through convert, the hook it overrides from
 * CommonAdapter, filling three text views and adding no click handling.
 */
package com.prirovan.zhaopin.adapter;

import android.content.Context;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.base.CommonAdapter;
import com.prirovan.common.base.ViewHolder;
import com.prirovan.zhaopin.bean.ZhaoPinHomeBean;

import java.util.List;

/**
 * Rows of the recruiter's own postings on ZhaoPinActivity: position, salary and a
 * place/years/education line.
 */
public class ZhaoPinHomeAdapter extends CommonAdapter<ZhaoPinHomeBean.DataBean> {

    public ZhaoPinHomeAdapter(Context context, int layoutId, List<ZhaoPinHomeBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ZhaoPinHomeBean.DataBean dataBean, int position) {
        // getView caches each view by id, so only the first bind of a row searches its views, and
        // a view that isn't a TextView fails here with ClassCastException.
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_addr_time_xueli = holder.getView(R.id.tv_addr_time_xueli);
        tv_name.setText(dataBean.getPosition());
        tv_money.setText(dataBean.getCompensation());
        // For example, place "上海", work_years 3 and background "本科" give "上海 | 3年 | 本科".
        tv_addr_time_xueli.setText(dataBean.getPlace() + " | " + dataBean.getWork_years() + "年 | " + dataBean.getBackground());
    }
}
