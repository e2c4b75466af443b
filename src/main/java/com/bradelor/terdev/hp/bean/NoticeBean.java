package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * Over-limit notices (appNoticeList): an organisation, how often it was over the limit and
 * until when.
 */
public class NoticeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String orgName;
        private int shu;
        private String times;

        public String getId() {
            return id;
        }

        public String getOrgName() {
            return orgName;
        }

        public int getShu() {
            return shu;
        }

        public String getTimes() {
            return times;
        }
    }
}
