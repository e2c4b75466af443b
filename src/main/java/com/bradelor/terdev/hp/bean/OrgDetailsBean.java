/*
 * Holds one organisation's details, reached through data then org: its id, name, managing
 * organisation's name, address and phone, all as text. The organisation's outlet devices are in
 * data's equ list, each with a code, its latest reading with its time, and the days until its next
 * cleaning.
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * One organisation with its outlets' devices (appOrgDetil).
 */
public class OrgDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrgBean org;
        private List<EquBean> equ;

        public OrgBean getOrg() {
            return org;
        }

        public List<EquBean> getEqu() {
            return equ;
        }

        public static class OrgBean {
            private String id;
            private String orgName;
            private String manageOrgName;
            private String orgAddr;
            private String orgTel;

            public String getId() {
                return id;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getManageOrgName() {
                return manageOrgName;
            }

            public String getOrgAddr() {
                return orgAddr;
            }

            public String getOrgTel() {
                return orgTel;
            }
        }

        /**
         * One outlet's device: its code, its latest reading (rtd102) and when it was taken, and
         * the days left until its next cleaning.
         */
        public static class EquBean {
            private String equcode;
            /**
             * Text as received; parse it before comparing times.
             */
            private String datatime;
            /**
             * The reading is text; parse it before comparing it with a limit, since text order is
             * not numeric order.
             */
            private String rtd102;
            /**
             * A whole number of days, so anything shorter than a day cannot be stored.
             */
            private int nextMaintTime;

            public String getEqucode() {
                return equcode;
            }

            public String getDatatime() {
                return datatime;
            }

            public String getRtd102() {
                return rtd102;
            }

            public int getNextMaintTime() {
                return nextMaintTime;
            }
        }
    }
}
