/*
 * Carries one organisation group record, an id and a name plus an integer count, through plain
 * getters and setters with no validation; the count reads 0 when never set.
 */
package com.bradelor.terdev.hp.bean;

public class AllOrgGroupBean {

    private int orgcount;

    private String manageOrgId;
    private String orgName;

    public int getOrgcount() {
        return orgcount;
    }

    public void setOrgcount(int orgcount) {
        this.orgcount = orgcount;
    }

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

}
