/*
 * Reply body of status, msg and rows, shaped like ZhaoPinHomeBean; each row inherits every field
 * of TuiJianBean.DataBean and only the rows are readable.
 */
package com.prirovan.zhaopin.bean;

import com.prirovan.qiuzhi.home.bean.TuiJianBean;
import java.util.List;

/**
 * The recruiter's postings of one status.
 */
public class ZhiWeiGuanLiBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends TuiJianBean.DataBean {
    }

}
