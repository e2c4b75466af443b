/*
 * Holds one alarm's fields, all kept as text, including the coordinates, pulse and blood pressure
 * values. Each field is set through its own setter, so a field the alarm's JSON lacks stays null.
 * Readers have to parse the numeric fields themselves and check for null first.
 */
package com.bradelor.terdev.hp.bean;

/**
 * One alarm as the alarm list shows it, filled field by field from the alarm's JSON.
 */
public class AlertMessage {

    private String receivetime;
    private String imei;
    private String type;
    private String loctype;
    private String lbslat;
    private String lbslon;
    private String lbsaddress;
    /**
     * pulse, dbp and sbp are text; parse them before comparing or plotting, since a string
     * comparison would put "100" before "60".
     */
    private String pulse;
    private String dbp;
    private String sbp;

    public String getReceivetime() {
        return receivetime;
    }

    public void setReceivetime(String receivetime) {
        this.receivetime = receivetime;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoctype() {
        return loctype;
    }

    public void setLoctype(String loctype) {
        this.loctype = loctype;
    }

    public void setLbslat(String lbslat) {
        this.lbslat = lbslat;
    }

    public void setLbslon(String lbslon) {
        this.lbslon = lbslon;
    }

    public String getLbsaddress() {
        return lbsaddress;
    }

    public void setLbsaddress(String lbsaddress) {
        this.lbsaddress = lbsaddress;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getDbp() {
        return dbp;
    }

    public void setDbp(String dbp) {
        this.dbp = dbp;
    }

    public String getSbp() {
        return sbp;
    }

    public void setSbp(String sbp) {
        this.sbp = sbp;
    }
}
