/*
 * Holds three integer counts, today, yesterday and time, with plain accessors; each is 0 until its
 * setter runs, and nothing relates the three values.
 */
package com.bradelor.terdev.hp.bean;

public class ExcessBean {

    private int today;
    private int yesterday;
    private int time;

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getYesterday() {
        return yesterday;
    }

    public void setYesterday(int yesterday) {
        this.yesterday = yesterday;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
