/*
 * Gson target for one position's detail. Here data is a single object rather than a list. Its
 * DataBean adds the company's place, nature and picture, plus the position description, to the
 * inherited position fields.
 */
package com.prirovan.qiuzhi.home.bean;

/**
 * One position with its company.
 */
public class ZhiWeiDetailBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends TuiJianBean.DataBean {
        private String company_place;
        private String company_nature;
        private String company_pic;
        private String desc;

        public String getCompany_place() {
            return company_place;
        }

        public String getCompany_nature() {
            return company_nature;
        }

        public String getCompany_pic() {
            return company_pic;
        }

        public String getDesc() {
            return desc;
        }
    }

}
