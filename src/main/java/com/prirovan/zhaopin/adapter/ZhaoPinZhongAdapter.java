package com.prirovan.zhaopin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.base.CommonAdapter;
import com.prirovan.common.base.ViewHolder;
import com.prirovan.common.callback.MyItemClickListener;
import com.prirovan.zhaopin.bean.ZhiWeiGuanLiBean;

import java.util.List;

/**
 * Rows of the 招聘中 tab of ZhiWeiGuanLiActivity: position, salary and place, with 刷新, 置顶 and 删除.
 */
public class ZhaoPinZhongAdapter extends CommonAdapter<ZhiWeiGuanLiBean.DataBean> {

    private MyItemClickListener myItemClickListener;

    public ZhaoPinZhongAdapter(Context context, int layoutId, List<ZhiWeiGuanLiBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ZhiWeiGuanLiBean.DataBean dataBean, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_money_addr = holder.getView(R.id.tv_money_addr);
        tv_name.setText(dataBean.getPosition());
        // E.g. compensation "2000-4000" and place "上海" give "2000-4000 | 上海".
        tv_money_addr.setText(dataBean.getCompensation() + " | " + dataBean.getPlace());
        // Each action view reports itself and the row's position; the listener tells them apart by id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.OnClick(v, position);
                }
            }
        };
        for (int id : actionIds()) {
            holder.getView(id).setOnClickListener(onClickListener);
        }
    }

    /** The ids of the row's action views. */
    protected int[] actionIds() {
        return new int[]{R.id.tv_shuaxin, R.id.tv_zhiding, R.id.tv_delete};
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
