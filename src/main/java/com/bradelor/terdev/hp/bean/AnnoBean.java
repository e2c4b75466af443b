/*
 * Wraps the announcement list, each entry with a title, body text and a creation time.
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * Announcements (appNewsList); creationDatetime is in epoch milliseconds.
 */
public class AnnoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * long rather than int, because millisecond timestamps are far beyond the int range.
         */
        private long creationDatetime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreationDatetime() {
            return creationDatetime;
        }
    }
}
