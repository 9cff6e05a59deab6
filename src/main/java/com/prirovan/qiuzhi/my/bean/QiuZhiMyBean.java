/*
 * Gson target for the job seeker's page reply, where data is one object.
 */
package com.prirovan.qiuzhi.my.bean;

/**
 * The job seeker's own page: name, avatar and three counts.
 */
public class QiuZhiMyBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String pic;
        /**
         * lookme, delivery and credit are ints. A missing key leaves 0, and a non-numeric value
         * makes Gson throw, so the request reports the parse-failure message.
         */
        private int lookme;
        private int delivery;
        private int credit;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getLookme() {
            return lookme;
        }

        public int getDelivery() {
            return delivery;
        }

        public int getCredit() {
            return credit;
        }
    }

}
