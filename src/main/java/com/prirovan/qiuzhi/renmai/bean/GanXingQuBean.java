/*
 * Gson target for the suggested-people reply. Its DataBean is the base person record that
 * MyFriendBean and FriendDetailBena extend, so fields added here are parsed in those replies as
 * well.
 */
package com.prirovan.qiuzhi.renmai.bean;

import java.util.List;

/**
 * People the user may know.
 */
public class GanXingQuBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One person; the friend lists and the friend profile extend it. */
    public static class DataBean {
        /**
         * Gson fills friend_id from the JSON key of exactly that name.
         */
        private String friend_id;
        private String name;
        private String pic;
        private String company_name;
        private String position;

        public String getFriend_id() {
            return friend_id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPosition() {
            return position;
        }
    }

}
