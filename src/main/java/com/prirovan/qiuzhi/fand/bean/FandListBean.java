/*
 * Gson target for the discover list reply. Each DataBean in data is one post: the poster's name,
 * company and picture, the creation time and the text. Gson fills fields by matching JSON keys to
 * field names exactly, so renaming a field breaks its mapping.
 */
package com.prirovan.qiuzhi.fand.bean;

import java.util.List;

/**
 * The discover posts, newest as the backend orders them.
 */
public class FandListBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String company;
        private String pic;
        private String create_time;
        private String content;

        public String getName() {
            return name;
        }

        public String getCompany() {
            return company;
        }

        public String getPic() {
            return pic;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }

}
