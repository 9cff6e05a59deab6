/*
 * Fills list rows of TestDateBean through CommonAdapter. Taps on each row's item layout go to a
 * MyItemClickListener together with that row's position.
 */
package com.prirovan.common.test;

import android.content.Context;
import android.view.View;

import com.prirovan.R;
import com.prirovan.common.base.CommonAdapter;
import com.prirovan.common.base.ViewHolder;
import com.prirovan.common.callback.MyItemClickListener;

import java.util.List;

public class TestAdapter extends CommonAdapter<TestDateBean> {
    private Context context;
    private MyItemClickListener myItemClickListener;
    private int  layoutid;
    private List<TestDateBean> datas;

    public TestAdapter(Context context, int layoutId, List<TestDateBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.layoutid = layoutId;
        this.datas = datas;
    }
    /**
     * Only rows bound after this call get the click handler, since convert checks the listener
     * when it binds a row.
     */
    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
    @Override
    public void convert(final ViewHolder holder, TestDateBean testDateBean, final int position) {
        // With no listener set, rows get no click handler at all. The position is captured when
        // the row is bound, so tapping the third row reports 2.
        if (myItemClickListener !=null){
            View ll_qiuzhi_zhiwei_item = holder.getView(R.id.ll_qiuzhi_zhiwei_item);
            ll_qiuzhi_zhiwei_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myItemClickListener.OnClick(v, position);
                }
            });
        }
    }


}
