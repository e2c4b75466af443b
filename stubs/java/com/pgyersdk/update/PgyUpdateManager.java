/*
 * Stand-in for the Pgyer update SDK (com.pgyersdk.update), which no registry here serves:
 * registering asks no server and finds no update, so nothing is shown.
 */
package com.pgyersdk.update;

public class PgyUpdateManager {

    public static class Builder {
        public PgyUpdateManager register() {
            return new PgyUpdateManager();
        }
    }
}
