/*
 * Holds a login result: message text, a status string and one DataBean with a token, an int
 * bindcount and an OemBean of three text settings. Each level is reached through its getter and
 * stays null until set, so reading the token means checking getData() first.
 */
package com.bradelor.terdev.hp.bean;

public class LoginBean {


    /**
     * rtnInfo : 登录token获取成功
     * status : 1
     * data : {"oem":{"oemHomeBgImage":"","oemLoginBgImage":"","oemTitle":""},"token":""}
     */

    private String rtnInfo;
    private String status;
    /**
     * A single object, not a list as in HomeInfoList; getData returns this same instance, so
     * changes made through it show up here.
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

    public static class DataBean {
        /**
         * oem : {"oemHomeBgImage":"","oemLoginBgImage":"","oemTitle":""}
         * token
         * bindcount
         */

        private OemBean oem;
        private String token;
        /**
         * An int, so a missing value reads as 0, the same as an explicit 0.
         */
        private int bindcount;

        public OemBean getOem() {
            return oem;
        }

        public void setOem(OemBean oem) {
            this.oem = oem;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getBindcount() {
            return bindcount;
        }

        public void setBindcount(int bindcount) {
            this.bindcount = bindcount;
        }

        /**
         * Same three String fields as WatchlistBean.DataBean.OemBean but a distinct class, so an
         * instance of one can't be used where the other is expected; values are copied field by
         * field.
         */
        public static class OemBean {
            /**
             * oemHomeBgImage
             * oemLoginBgImage
             * oemTitle
             */

            private String oemHomeBgImage;
            private String oemLoginBgImage;
            private String oemTitle;

            public String getOemHomeBgImage() {
                return oemHomeBgImage;
            }

            public void setOemHomeBgImage(String oemHomeBgImage) {
                this.oemHomeBgImage = oemHomeBgImage;
            }

            public String getOemLoginBgImage() {
                return oemLoginBgImage;
            }

            public void setOemLoginBgImage(String oemLoginBgImage) {
                this.oemLoginBgImage = oemLoginBgImage;
            }

            public String getOemTitle() {
                return oemTitle;
            }

            public void setOemTitle(String oemTitle) {
                this.oemTitle = oemTitle;
            }
        }
    }
}
