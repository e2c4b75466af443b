package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * One hour's readings of a device (apphourequList): rtd102 the value, rtd100 the fan and rtd101
 * the purifier ("1" on), datatime as yyyy-MM-dd HH:mm:ss.
 */
public class HisDetailsBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String rtd102;
        private String rtd100;
        private String rtd101;
        private String datatime;

        public String getRtd102() {
            return rtd102;
        }

        public String getRtd100() {
            return rtd100;
        }

        public String getRtd101() {
            return rtd101;
        }

        public String getDatatime() {
            return datatime;
        }
    }
}
