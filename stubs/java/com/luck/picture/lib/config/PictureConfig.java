/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves in an
 * android.support build: the request code and selection modes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 0x3a1;
}
