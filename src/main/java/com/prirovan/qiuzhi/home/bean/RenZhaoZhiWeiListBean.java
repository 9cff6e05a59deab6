package com.prirovan.qiuzhi.home.bean;

import java.util.List;

/**
 * A list of positions: a company's open positions, the favourites, the application records.
 */
public class RenZhaoZhiWeiListBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends TuiJianBean.DataBean {
        private String create_time;

        public String getCreate_time() {
            return create_time;
        }
    }

}
