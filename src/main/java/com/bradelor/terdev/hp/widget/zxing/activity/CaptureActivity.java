/*
 * Scans QR codes from the camera: when the preview surface is created, it opens the default
 * camera, shows the preview turned 90 degrees and asks for a callback on every frame. Each frame
 * goes to one zxing QR reader; the first frame that decodes ends the scan, and frames without a
 * code are dropped. The camera is released there or when the surface is destroyed, whichever comes
 * first, and a camera that fails to open ends the activity with a toast.
 */
package com.bradelor.terdev.hp.widget.zxing.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫一扫: shows the camera's preview and decodes its frames with zxing until one holds a QR code,
 * then returns its text as extra "result" with RESULT_OK.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Non-null only between a successful open and closeCamera, which checks it, so a second close
     * does nothing.
     */
    private Camera camera;
    /**
     * Read once when the camera opens; each frame is read as if it had this size.
     */
    private Camera.Size previewSize;
    /**
     * One reader serves every frame and is reset after each, so no state from one attempt carries
     * into the next.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    public int bindLayout() {
        return R.layout.activity_capture;
    }

    @Override
    public String getActivityName() {
        return "扫一扫";
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        SurfaceView surfaceView = view.findViewById(R.id.surfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no id opens the first back-facing camera and throws if that
            // camera cannot be opened; the catch then ends the screen.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Turns only the on-screen preview; the frame bytes stay in the sensor's orientation.
            camera.setDisplayOrientation(90);
            previewSize = camera.getParameters().getPreviewSize();
            // Frames are delivered on the thread that opened the camera, which here is the main
            // thread running surfaceCreated.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    /** Preview frames are NV21: their first width x height bytes are the luminance zxing reads. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                0, 0, previewSize.width, previewSize.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Closing first clears the frame callback, so no further frame is decoded after the
            // result is set.
            closeCamera();
            setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
            finish();
        } catch (ReaderException e) {
            // no QR code in this frame
        } finally {
            // Runs on success and failure alike.
            reader.reset();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed before release, so no frame arrives for a camera already
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
