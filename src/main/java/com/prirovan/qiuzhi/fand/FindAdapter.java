/*
 * Fills each row of the post list from the FandListBean.DataBean at that row's position, setting
 * the name, company, avatar image, a time line and the content.
 */
package com.prirovan.qiuzhi.fand;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.base.CommonAdapter;
import com.prirovan.common.base.ViewHolder;
import com.prirovan.qiuzhi.fand.bean.FandListBean;
import com.qsfan.qsfutils.utils.LogUtils;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.view.MyCircularImageView;

import java.util.List;

public class FindAdapter extends CommonAdapter {

    private final Context mCtx;
    /**
     * This is the same list object the caller passed in, so the clear and addAll in FandFragment's
     * setData show up here.
     */
    private List<FandListBean.DataBean> mDatas;

    public FindAdapter(Context context, int layoutId, List<FandListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mCtx = context;
        mDatas = datas;
    }

    /**
     * Reads the row from mDatas by position and ignores the o argument.
     */
    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        MyCircularImageView riv = holder.getView(R.id.riv);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_timne = holder.getView(R.id.tv_timne);
        TextView tv_content = holder.getView(R.id.tv_content);

        TextView tv_share = holder.getView(R.id.tv_share);
        LinearLayout ll_share = holder.getView(R.id.ll_share);
        TextView tv_msg = holder.getView(R.id.tv_msg);
        LinearLayout ll_msg = holder.getView(R.id.ll_msg);
        TextView tv_zan = holder.getView(R.id.tv_zan);
        LinearLayout ll_zan = holder.getView(R.id.ll_zan);

        LogUtils.v(mDatas.get(position).getName());

        tv_name.setText(mDatas.get(position).getName());
        tv_type.setText(mDatas.get(position).getCompany());
        PublicUtils.setNetImage(mCtx, mDatas.get(position).getPic(), riv);
        // A fixed suffix is appended to create_time, so a time of 10:30 is shown as 10:30 followed
        // by that text.
        tv_timne.setText(mDatas.get(position).getCreate_time() + "发布了动态");
        tv_content.setText(mDatas.get(position).getContent());
    }
}
