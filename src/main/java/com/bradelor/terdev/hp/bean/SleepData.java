/*
 * Shapes a JSON answer about sleep: a status, a return message and a list of daily entries, each
 * keeping its times and date as plain strings in the formats the field comment gives. The beans
 * have only getters and setters, so any reading of "H:mm" or "yyyyMMdd" is left to the code that
 * uses them.
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * Sleep of the days asked for, one entry a day.
 */
public class SleepData {

    /**
     * rtnInfo
     * status
     * data [{"sleepTime":"H:mm","deepTime":"H:mm","sleepDate":"yyyyMMdd"}]
     */

    private String rtnInfo;
    private String status;
    /**
     * Stays null until setData is called, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public String getRtnInfo() {
        return rtnInfo;
    }

    public void setRtnInfo(String rtnInfo) {
        this.rtnInfo = rtnInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One day's entry: none of its three strings is checked or converted here, so a malformed time
     * reaches callers as it came.
     */
    public static class DataBean {
        private String sleepTime;
        private String deepTime;
        private String sleepDate;

        public String getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }

        public String getDeepTime() {
            return deepTime;
        }

        public void setDeepTime(String deepTime) {
            this.deepTime = deepTime;
        }

        public String getSleepDate() {
            return sleepDate;
        }

        public void setSleepDate(String sleepDate) {
            this.sleepDate = sleepDate;
        }
    }
}
