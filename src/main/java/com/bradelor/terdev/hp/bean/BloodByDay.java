/*
 * Holds a blood pressure reply: a status and info text, plus a list of readings. Each reading has
 * systolic and diastolic pressure and a pulse count as ints, and its receive time as text.
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * Blood pressure readings of the days asked for, oldest first.
 */
public class BloodByDay {

    /**
     * rtnInfo
     * status
     * data [{"sbp","dbp","pulsecount","recvtime":"yyyy-MM-dd HH:mm:ss"}]
     */

    private String rtnInfo;
    private String status;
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
     * recvtime is fixed-width with the largest unit first, so comparing it as plain text orders
     * readings the same as by time, with no date parsing needed.
     */
    public static class DataBean {
        /**
         * int fields read 0 if never set, which looks the same as a real reading of 0.
         */
        private int sbp;
        private int dbp;
        private int pulsecount;
        private String recvtime;

        public int getSbp() {
            return sbp;
        }

        public void setSbp(int sbp) {
            this.sbp = sbp;
        }

        public int getDbp() {
            return dbp;
        }

        public void setDbp(int dbp) {
            this.dbp = dbp;
        }

        public int getPulsecount() {
            return pulsecount;
        }

        public String getRecvtime() {
            return recvtime;
        }

        public void setRecvtime(String recvtime) {
            this.recvtime = recvtime;
        }
    }
}
