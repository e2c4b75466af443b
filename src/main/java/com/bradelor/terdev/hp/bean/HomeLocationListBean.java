package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * The managing organisations the dashboard can be switched to (appOrgselect).
 */
public class HomeLocationListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String orgName;

        public String getId() {
            return id;
        }

        public String getOrgName() {
            return orgName;
        }
    }
}
