/*
 * Models a home-screen device status response: code and mgs strings wrap a DataBean that holds one
 * EquNumBean. The EquNumBean names an organisation by id and name and gives four integer device
 * counts. All classes are plain holders with getters and setters, so each count is 0 and each
 * object or string is null until set.
 */
package com.bradelor.terdev.hp.bean;

public class HomeDeviceStatus {

    private String code;
    /**
     * Held as given; this class does not interpret code or mgs.
     */
    private String mgs;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMgs() {
        return mgs;
    }

    public void setMgs(String mgs) {
        this.mgs = mgs;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setEquNum runs, so getData().getEquNum() needs a null check at each level.
         */
        private EquNumBean equNum;

        public EquNumBean getEquNum() {
            return equNum;
        }

        public void setEquNum(EquNumBean equNum) {
            this.equNum = equNum;
        }

        public static class EquNumBean {

            /**
             * Same id and name pair as in AllOrgGroupBean, but declared separately with no shared
             * type.
             */
            private String manageOrgId;
            private String orgName;
            /**
             * Nothing here keeps equnum, onEqunum, offEqunum and dateEqunum consistent with one
             * another; each is set on its own.
             */
            private int equnum;
            private int onEqunum;
            private int offEqunum;
            private int dateEqunum;

            public String getManageOrgId() {
                return manageOrgId;
            }

            public void setManageOrgId(String manageOrgId) {
                this.manageOrgId = manageOrgId;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public int getEqunum() {
                return equnum;
            }

            public void setEqunum(int equnum) {
                this.equnum = equnum;
            }

            public int getOnEqunum() {
                return onEqunum;
            }

            public void setOnEqunum(int onEqunum) {
                this.onEqunum = onEqunum;
            }

            public int getOffEqunum() {
                return offEqunum;
            }

            public void setOffEqunum(int offEqunum) {
                this.offEqunum = offEqunum;
            }

            public int getDateEqunum() {
                return dateEqunum;
            }

            public void setDateEqunum(int dateEqunum) {
                this.dateEqunum = dateEqunum;
            }
        }
    }
}
