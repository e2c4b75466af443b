/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves in an
 * android.support build: one picked image, its path and its compressed copy.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private boolean cut;
    private boolean compressed;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
