/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves in an
 * android.support build: the kinds of media to pick.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
