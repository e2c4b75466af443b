/*
 * Holds a list of pulse records under the same rtnInfo, status and data layout as the other
 * classes in this package. Each DataBean mixes a boolean alarm, an int pulse and text fields, and
 * no setter checks or converts what it is given.
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

public class PulseDataDay {

    /**
     * rtnInfo
     * status
     * data [{"alarm","receivetime":"","datatype","pulses":"","imei","sid","pulse":"0"}]
     */

    private String rtnInfo;
    private String status;
    /**
     * Null until set; getData returns this same list, not a copy.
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

    public static class DataBean {
        /**
         * alarm
         * pulses
         * imei
         * pulse
         * datatype
         * sid
         * receivetime
         */

        private boolean alarm;
        /**
         * pulses is text while pulse is an int defaulting to 0, so comparing them needs pulses
         * parsed, and a record with no pulse value reads 0.
         */
        private String pulses;
        private String imei;
        private int pulse;
        private String datatype;
        private String sid;
        /**
         * Named receivetime here but recvtime in the HomeInfoList beans, so code copying times
         * between them maps the names by hand.
         */
        private String receivetime;

        public String getReceivetime() {
            return receivetime;
        }

        public void setReceivetime(String receivetime) {
            this.receivetime = receivetime;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public boolean isAlarm() {
            return alarm;
        }

        public void setAlarm(boolean alarm) {
            this.alarm = alarm;
        }

        public String getPulses() {
            return pulses;
        }

        public void setPulses(String pulses) {
            this.pulses = pulses;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getPulse() {
            return pulse;
        }

        public void setPulse(int pulse) {
            this.pulse = pulse;
        }

        public String getDatatype() {
            return datatype;
        }

        public void setDatatype(String datatype) {
            this.datatype = datatype;
        }
    }
}
