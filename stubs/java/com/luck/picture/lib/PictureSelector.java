/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves in an
 * android.support build: the builder BindAdminActivity calls. forResult opens the system's image
 * picker; obtainMultipleResult reads the picked image back as one LocalMedia and, when compress
 * was asked, writes a JPEG copy into the app's cache dir. Crop, preview, camera and the circle
 * layer are taken and not offered; every picked image is compressed, whatever its size.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** The settings of the last forResult, read back when its result arrives. */
    private static Context appContext;
    private static boolean compress;
    private static int quality = 90;

    private final Activity activity;
    private boolean compressAsked;
    private int compressQuality = 90;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector maxSelectNum(int num) {
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        return this;
    }

    public PictureSelector previewImage(boolean enable) {
        return this;
    }

    public PictureSelector isCamera(boolean enable) {
        return this;
    }

    public PictureSelector enableCrop(boolean enable) {
        return this;
    }

    public PictureSelector compress(boolean enable) {
        compressAsked = enable;
        return this;
    }

    public PictureSelector circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelector minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelector cropCompressQuality(int quality) {
        compressQuality = quality;
        return this;
    }

    public PictureSelector scaleEnabled(boolean enable) {
        return this;
    }

    /** Opens the system's image picker; its answer comes to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        appContext = activity.getApplicationContext();
        compress = compressAsked;
        quality = compressQuality;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked image as one LocalMedia, or an empty list when nothing was picked. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return result;
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        LocalMedia media = new LocalMedia(path);
        if (compress && appContext != null) {
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    File out = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
                    try (OutputStream os = new FileOutputStream(out)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
                    }
                    media.setCompressed(true);
                    media.setCompressPath(out.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        result.add(media);
        return result;
    }
}
