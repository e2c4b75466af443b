/*
 * Loads avatar images into ImageViews through Glide, cropped to a circle, with the same
 * placeholder shown while loading and on error, and turns a bitmap into Base64 JPEG text. A fresh
 * RequestOptions is built for each call, so the cache-skipping flags added for a changed avatar
 * never reach the other loads.
 */
package com.bradelor.terdev.hp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.bradelor.terdev.hp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;

public class GlideUtils {
    /**
     * Built anew on each call, so a caller may chain further options onto the returned object
     * without affecting other loads.
     */
    private static RequestOptions avatarOptions() {
        return RequestOptions.circleCropTransform()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder);
    }

    public static void loadAvatarImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(avatarOptions()).into(imageView);
    }

    public static void loadAvatarImg(Context context, ImageView imageView, Bitmap bitmap) {
        Glide.with(context).load(bitmap).apply(avatarOptions()).into(imageView);
    }

    /** Loads the image again from its source, past the caches, for an avatar just changed. */
    public static void displayNewImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(avatarOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /** The bitmap as a JPEG, Base64-encoded. */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 of 100; the stream lives in memory, so nothing needs closing.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the text on one line, without the line breaks the default flag would add.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
