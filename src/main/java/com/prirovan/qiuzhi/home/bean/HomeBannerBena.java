package com.prirovan.qiuzhi.home.bean;

import java.util.List;

/**
 * The home banner: one image and the page it links to per slide.
 */
public class HomeBannerBena {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }

}
