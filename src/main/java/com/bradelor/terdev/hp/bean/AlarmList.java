package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * Alarm list response: each entry of data is itself a JSON text.
 */
public class AlarmList {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
