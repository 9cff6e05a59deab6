package com.prirovan.qiuzhi.renmai.bean;

import java.util.List;

/**
 * A list of friends: own, second-degree, or search results.
 */
public class MyFriendBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends GanXingQuBean.DataBean {
    }

}
