/*
 * Wraps the organisations shown on the map, each with its name, address, phone, coordinates and
 * two flags, all kept as text.
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * The organisations on the map (appExceedOrgMapList). status "1" is online, isExceed "1" over
 * the limit.
 */
public class OrgListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String orgName;
        private String orgAddr;
        private String orgTel;
        /**
         * orgLat and orgLng are text and have to be parsed into numbers before they can place a
         * marker; a blank value fails Double.parseDouble.
         */
        private String orgLat;
        private String orgLng;
        /**
         * Compare the flags as text, such as "1".equals(status), which also treats a null flag as
         * not set.
         */
        private String status;
        private String isExceed;

        public String getId() {
            return id;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOrgAddr() {
            return orgAddr;
        }

        public String getOrgTel() {
            return orgTel;
        }

        public String getOrgLat() {
            return orgLat;
        }

        public String getOrgLng() {
            return orgLng;
        }

        public String getStatus() {
            return status;
        }

        public String getIsExceed() {
            return isExceed;
        }
    }
}
