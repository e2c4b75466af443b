/*
 * Defines a callback with two hooks: onError with no data, and onSuccess carrying a String result.
 */
package com.bradelor.terdev.hp.http;

public interface MyHttpCallback {
    void onError();
    void onSuccess(String result);
}
