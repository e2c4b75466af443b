/*
 * Holds per-day device data as a three-level tree. The top level has an int item and a list of
 * equipment entries; each entry is identified by an equcode string and holds a list of rows with
 * ag, hourdata and an outcount. Every level implements Serializable, so the whole tree can be
 * passed through Java serialization.
 */
package com.bradelor.terdev.hp.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceDayDatasBean implements Serializable {

    private int item;
    /**
     * Null until set; the getter hands back the stored list itself, so changes made through it
     * alter this bean.
     */
    private List<EqulistBean> equlist;

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public List<EqulistBean> getEqulist() {
        return equlist;
    }

    public void setEqulist(List<EqulistBean> equlist) {
        this.equlist = equlist;
    }

    public static class EqulistBean implements Serializable {

        private String equcode;
        private List<ListBean> list;

        public String getEqucode() {
            return equcode;
        }

        public void setEqucode(String equcode) {
            this.equcode = equcode;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Must remain Serializable, or serializing a populated outer bean throws
         * NotSerializableException.
         */
        public static class ListBean implements Serializable {

            private String ag;
            private String hourdata;
            private int outcount;

            public String getHourdata() {
                return hourdata;
            }

            public void setHourdata(String hourdata) {
                this.hourdata = hourdata;
            }

            public String getAg() {
                return ag;
            }

            public void setAg(String ag) {
                this.ag = ag;
            }

            public int getOutcount() {
                return outcount;
            }

            public void setOutcount(int outcount) {
                this.outcount = outcount;
            }
        }
    }
}
