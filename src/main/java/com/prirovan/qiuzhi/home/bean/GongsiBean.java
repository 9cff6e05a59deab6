/*
 * Gson target for the company list reply. Each DataBean holds one company's id, name, logo,
 * industry, scale, nature and benefits, all as strings.
 */
package com.prirovan.qiuzhi.home.bean;

import java.util.List;

/**
 * The home screen's company list.
 */
public class GongsiBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson maps each field by its exact name, so the underscored names must match the reply's
         * keys.
         */
        private String id;
        private String company_name;
        private String logo;
        private String industry;
        private String scale_busines;
        private String nature;
        private String social_benefits;

        public String getId() {
            return id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getIndustry() {
            return industry;
        }

        public String getScale_busines() {
            return scale_busines;
        }

        public String getNature() {
            return nature;
        }

        public String getSocial_benefits() {
            return social_benefits;
        }
    }

}
