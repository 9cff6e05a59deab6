package com.prirovan.zhaopin.adapter;

import android.content.Context;

import com.prirovan.R;
import com.prirovan.zhaopin.bean.ZhiWeiGuanLiBean;

import java.util.List;

/**
 * Rows of the 未发布 tab of ZhiWeiGuanLiActivity: position, salary and place, with 上线 and 删除.
 */
public class WeiFaBuAdapter extends ZhaoPinZhongAdapter {

    public WeiFaBuAdapter(Context context, int layoutId, List<ZhiWeiGuanLiBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected int[] actionIds() {
        return new int[]{R.id.tv_shangxian, R.id.tv_delete};
    }
}
