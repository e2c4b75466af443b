/*
 * Holds a list of step records under a rtnInfo, status and data layout; each DataBean keeps all
 * six of its values, totalsteps, totaldis and calories included, as Strings.
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

public class StepData {

    /**
     * rtnInfo
     * status
     * data [{"totalsteps":"","imei","calories","receivetime":"","totaldis":"","number":""}]
     */

    private String rtnInfo;
    /**
     * Text rather than a number, so it is tested by string equality, for example
     * "1".equals(status).
     */
    private String status;
    /**
     * Null until set; getData returns this same list, so edits through it affect this object.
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
     * Every value is text, so arithmetic must parse first. Adding totalsteps "1200" and "800" with
     * Integer.parseInt gives 2000, while "1200" + "800" would concatenate to "1200800"; parsing
     * throws on null or non-numeric text.
     */
    public static class DataBean {
        /**
         * imei
         * calories
         * number
         * receivetime
         * totaldis
         * totalsteps
         */

        private String calories;
        private String imei;
        private String number;
        /**
         * receivetime carries no enforced format, so sorting records by it compares text, not
         * times.
         */
        private String receivetime;
        private String totaldis;
        private String totalsteps;

        public String getReceivetime() {
            return receivetime;
        }

        public void setReceivetime(String receivetime) {
            this.receivetime = receivetime;
        }

        public String getTotaldis() {
            return totaldis;
        }

        public void setTotaldis(String totaldis) {
            this.totaldis = totaldis;
        }

        public String getTotalsteps() {
            return totalsteps;
        }

        public void setTotalsteps(String totalsteps) {
            this.totalsteps = totalsteps;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getCalories() {
            return calories;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
