/*
 * Gson target for the recommended positions reply. Its DataBean is the shared position record that
 * RenZhaoZhiWeiListBean and ZhiWeiDetailBean extend, so a field added here is also parsed and
 * exposed in those replies.
 */
package com.prirovan.qiuzhi.home.bean;

import java.util.List;

/**
 * The home screen's recommended positions.
 */
public class TuiJianBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One posted position; the other position lists and the position detail extend it. */
    public static class DataBean {
        private String id;
        private String position;
        private String compensation;
        private String place;
        private String work_years;
        private String background;
        private String welfare;
        /**
         * visitors is the only numeric field. A missing key leaves 0. A value that is not a number
         * makes Gson throw, and the request then reports the parse-failure message.
         */
        private int visitors;
        private String company_name;
        private String pic;

        public String getId() {
            return id;
        }

        public String getPosition() {
            return position;
        }

        public String getCompensation() {
            return compensation;
        }

        public String getPlace() {
            return place;
        }

        public String getWork_years() {
            return work_years;
        }

        public String getBackground() {
            return background;
        }

        public String getWelfare() {
            return welfare;
        }

        public int getVisitors() {
            return visitors;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPic() {
            return pic;
        }
    }

}
