/*
 * Holds an organisation's id, name and address as text, readable only through getters; nothing in
 * this class sets them.
 */
package com.bradelor.terdev.hp.bean;

/**
 * One organisation of the all-organisation list.
 */
public class AllOrgChildBean {
    private String id;
    private String orgName;
    private String orgAddr;

    public String getId() {
        return id;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgAddr() {
        return orgAddr;
    }
}
