package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * One day's over-limit readings by hour (apppolluteCompar): hourdata is the hour, runFaultdata
 * the count, both as text.
 */
public class HomeExcessComparedBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<EquNumBean> equNum;

        public List<EquNumBean> getEquNum() {
            return equNum;
        }

        public static class EquNumBean {
            private String hourdata;
            private String runFaultdata;

            public String getHourdata() {
                return hourdata;
            }

            public String getRunFaultdata() {
                return runFaultdata;
            }
        }
    }
}
