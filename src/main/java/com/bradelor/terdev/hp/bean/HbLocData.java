/*
 * Holds a reply with a status and info text plus one day's position list, each entry with a
 * receive time, coordinates, address and location type. The entries implement Comparable, so a
 * caller can sort the list into time order before drawing the track; this class does not sort it.
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * The positions a watch reported on one day.
 */
public class HbLocData {

    /**
     * rtnInfo
     * status
     * data [{"recvtime":"yyyyMMddHHmmss","lat","lon","address","loctype"}]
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
     * Sorts by recvtime, so the track starts with the earliest position.
     */
    public static class DataBean implements Comparable<DataBean> {
        private String recvtime;
        /**
         * lat and lon are numbers here, unlike the text coordinates in other replies, so they can
         * go straight into a map position.
         */
        private double lat;
        private double lon;
        private String address;
        private String loctype;

        @Override
        public int compareTo(DataBean other) {
            // Plain text comparison works because yyyyMMddHHmmss is fixed-width digits with the
            // largest unit first: an entry at hour "09" sorts before one at hour "10", since '0' <
            // '1'. Every entry needs a recvtime, because a null one throws NullPointerException
            // during sorting.
            return recvtime.compareTo(other.recvtime);
        }

        public String getRecvtime() {
            return recvtime;
        }

        public void setRecvtime(String recvtime) {
            this.recvtime = recvtime;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLoctype() {
            return loctype;
        }

        public void setLoctype(String loctype) {
            this.loctype = loctype;
        }
    }
}
