/*
 * Shapes the answer about one watch's latest state: a status and return message around a single
 * data object with its location type, address, IMEI, coordinates, battery level and receive time.
 * Coordinates are doubles and power is an int, so they read as 0 when never set, while the unset
 * string fields read as null.
 */
package com.bradelor.terdev.hp.bean;

/**
 * The watch's current information: its last reported position and its battery.
 */
public class WatchCurInfoBean {

    /**
     * rtnInfo
     * status
     * data {"loctype","address","imei","lon","lat","power","receivetime":"yyyyMMddHHmmss"}
     */

    private String rtnInfo;
    private String status;
    /**
     * A single object, not a list as in the daily sleep answer; null until setData is called.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * receivetime stays text in the yyyyMMddHHmmss form; nothing here turns it into a date.
     */
    public static class DataBean {
        private String loctype;
        private String address;
        private String imei;
        /**
         * Primitive, so an unset value reads as 0.0 and cannot be told apart from a real zero
         * coordinate.
         */
        private double lon;
        private double lat;
        /**
         * Has a getter but no setter, so outside code can only read it; it stays 0 unless the
         * field is written directly.
         */
        private int power;
        private String receivetime;

        public String getLoctype() {
            return loctype;
        }

        public void setLoctype(String loctype) {
            this.loctype = loctype;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public int getPower() {
            return power;
        }

        public String getReceivetime() {
            return receivetime;
        }

        public void setReceivetime(String receivetime) {
            this.receivetime = receivetime;
        }
    }
}
