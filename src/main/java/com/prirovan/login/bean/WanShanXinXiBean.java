/*
 * Holds a status code, a message string and a nested DataBean of profile fields such as name,
 * gender, place, industry, position and company. Every method only reads or writes its own field,
 * so callers must check the status and whether data is null themselves.
 */
package com.prirovan.login.bean;

public class WanShanXinXiBean {

    /**
     * Defaults to 0 until set; the class itself gives no value any special meaning.
     */
    private int status;
    private String msg;
    /**
     * Null until setData is called, so callers must check it before reading any DataBean field.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and filled without an outer WanShanXinXiBean instance.
     */
    public static class DataBean {

        /**
         * Typed as Object, so each getter returns whatever was stored, and callers must check for
         * null and the runtime type before casting or formatting it.
         */
        private Object name;
        private Object name_show;
        private Object gender;
        private Object place;
        private Object industry;
        private Object function;
        private Object beginwork;
        private Object position;
        private Object company;
        /**
         * The only String-typed field in DataBean; all the others are Object.
         */
        private String company_id;

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getName_show() {
            return name_show;
        }

        public void setName_show(Object name_show) {
            this.name_show = name_show;
        }

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public Object getPlace() {
            return place;
        }

        public void setPlace(Object place) {
            this.place = place;
        }

        public Object getIndustry() {
            return industry;
        }

        public void setIndustry(Object industry) {
            this.industry = industry;
        }

        public Object getFunction() {
            return function;
        }

        public void setFunction(Object function) {
            this.function = function;
        }

        public Object getBeginwork() {
            return beginwork;
        }

        public void setBeginwork(Object beginwork) {
            this.beginwork = beginwork;
        }

        public Object getPosition() {
            return position;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public Object getCompany() {
            return company;
        }

        public void setCompany(Object company) {
            this.company = company;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }
    }
}
