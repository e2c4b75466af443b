/*
 * Sends form-encoded POST requests through one shared OkHttp client. The public overloads differ
 * only in whether a loading dialog is shown, and all of them end in post, which builds the form
 * from the map, enqueues the call and, from OkHttp's worker thread, passes the body or null to
 * deliver. deliver posts to a main-looper handler that first dismisses any dialog, then picks
 * onError for null and onSuccess otherwise.
 */
package com.bradelor.terdev.hp.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bradelor.terdev.hp.BaseActivity;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs through one OkHttp client. The callbacks run on the main thread: onSuccess with the
 * body of an HTTP 200 answer, onError on any other answer or a failure.
 */
public class HttpUtils {
    /**
     * Compared with equals, so any other text passed as dialogText shows a dialog with that text.
     */
    public static final String NO_DIALOG = "NO_DIALOG";
    /**
     * Shared by every request, so its connection pool and dispatcher threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Built on the main looper when the class loads, so results can be posted there from any
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void okhttpPostHead(String url, Map<String, ?> params, MyHttpCallback callback) {
        // With no context there is no dialog; the callback still runs on the main thread.
        post(null, url, params, callback);
    }

    public static void okhttpPostHead(Context context, String url, Map<String, ?> params, MyHttpCallback callback) {
        okhttpPostHead(context, NO_DIALOG, url, params, callback);
    }

    /**
     * With a dialogText other than "NO_DIALOG", a loading dialog with that text shows while the
     * request runs.
     */
    public static void okhttpPostHead(Context context, String dialogText, String url, Map<String, ?> params, MyHttpCallback callback) {
        ZLoadingDialog loading = null;
        // A dialog needs a live Activity: a plain Context or a finishing Activity gets none, and
        // the request still goes out.
        if (!NO_DIALOG.equals(dialogText) && context instanceof Activity && !((Activity) context).isFinishing()) {
            loading = new ZLoadingDialog(context).setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE).setHintText(dialogText);
            loading.show();
            // The dialog is also stored on the BaseActivity; a later request from the same
            // activity replaces the one stored there.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).dialog = loading;
            }
        }
        post(loading, url, params, callback);
    }

    private static void post(final ZLoadingDialog loading, String url, Map<String, ?> params, final MyHttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // A null value becomes an empty field rather than the text "null"; other values go
                // through String.valueOf, so an Integer 5 is sent as "5".
                form.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // enqueue returns at once; the callbacks below run on OkHttp's own threads, not the
        // caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(loading, callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 counts: a 201 or 304, for example, reaches onError just as a
                // network failure does, and its body is not read.
                String body = response.code() == 200 ? response.body().string() : null;
                // Closing releases the connection whether or not the body was read.
                response.close();
                deliver(loading, callback, body);
            }
        });
    }

    private static void deliver(final ZLoadingDialog loading, final MyHttpCallback callback, final String body) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Dismissed on the main thread, before the callback runs.
                if (loading != null) {
                    loading.dismiss();
                }
                if (body == null) {
                    callback.onError();
                } else {
                    callback.onSuccess(body);
                }
            }
        });
    }
}
