/*
 * Fills each company row of a list from a GongsiBean.DataBean: the name, an industry | staff |
 * nature line, the benefits text and a logo loaded from the network. A listener given to
 * setMyItemClickListener receives the clicked row view and that row's position.
 */
package com.prirovan.qiuzhi.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.base.CommonAdapter;
import com.prirovan.common.base.ViewHolder;
import com.prirovan.common.callback.MyItemClickListener;
import com.prirovan.qiuzhi.home.bean.GongsiBean;
import com.qsfan.qsfutils.utils.PublicUtils;

import java.util.List;

public class QiuZhiHomeGongSiAdapter extends CommonAdapter<GongsiBean.DataBean> {

    private MyItemClickListener myItemClickListener;
    /**
     * Kept for PublicUtils.setNetImage, which needs a context to load the logo.
     */
    private Context context;
    private int layoutid;
    private List<GongsiBean.DataBean> datas;

    public QiuZhiHomeGongSiAdapter(Context context, int layoutId, List<GongsiBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.layoutid = layoutId;
        this.datas = datas;
    }

    /**
     * Runs for each row that is shown. position is final, so the click listener created here
     * reports the row it was bound for.
     */
    @Override
    public void convert(ViewHolder holder, final GongsiBean.DataBean dataBean, final int position) {
        final TextView tv_gongsi_name = (TextView) holder.getView(R.id.tv_gongsi_name);
        final TextView tv_hangye_renshu_leixing = (TextView) holder.getView(R.id.tv_hangye_renshu_leixing);
        final TextView tv_gogsi_fuli = (TextView) holder.getView(R.id.tv_gogsi_fuli);
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_qiuzhi_zhiwei_item);
        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
        tv_gongsi_name.setText(dataBean.getCompany_name());
        // For example, industry 互联网, scale 100 and nature 民营 give "互联网 | 100人 | 民营".
        tv_hangye_renshu_leixing.setText(dataBean.getIndustry() + " | " + dataBean.getScale_busines() + "人 | " + dataBean.getNature());
        tv_gogsi_fuli.setText(dataBean.getSocial_benefits());
        PublicUtils.setNetImage(context, dataBean.getLogo(), iv_icon);
        // The listener is checked when a row is bound, so rows bound before setMyItemClickListener
        // is called get no click handler until they are bound again.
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
        // Call this before rows are first shown, so that every row is bound with the listener.
        this.myItemClickListener = myItemClickListener;
    }

}
