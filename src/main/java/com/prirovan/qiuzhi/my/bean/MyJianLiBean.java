/*
 * Gson target for the resume reply. data is one DataBean holding the basic profile (name, picture,
 * gender, age, place, contact) and one work entry (company, position, start, end, performance).
 * Every field, age included, is a string, so any arithmetic needs parsing first.
 */
package com.prirovan.qiuzhi.my.bean;

/**
 * The user's resume: basic data and the latest work experience.
 */
public class MyJianLiBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String pic;
        private String name;
        private String position;
        private String company_name;
        private String gender;
        private String age;
        private String place;
        private String work_years;
        private String mobile;
        private String email;
        private String compensation;
        /**
         * The start and end of the work entry stay as the strings the reply sends; no date parsing
         * happens here.
         */
        private String work_begin_time;
        private String work_end_time;
        private String work_performance;
        /**
         * This status is the DataBean's own string field, separate from the reply's outer int
         * status. Gson maps each one by its level in the JSON.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getPlace() {
            return place;
        }

        public String getWork_years() {
            return work_years;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getCompensation() {
            return compensation;
        }

        public String getWork_begin_time() {
            return work_begin_time;
        }

        public String getWork_end_time() {
            return work_end_time;
        }

        public String getWork_performance() {
            return work_performance;
        }

        public String getStatus() {
            return status;
        }
    }

}
