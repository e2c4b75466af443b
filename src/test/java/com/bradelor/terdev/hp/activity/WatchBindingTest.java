/*
 * Binding and managing watches through their screens: an IMEI typed or scanned as a QR code,
 * becoming admin of an unowned watch, handing admin over, unbinding, and editing the wearer's
 * details. After each change, `boundNames` reads the watch list back through a fresh
 * WatchListActivity. `pickAvatar` answers the avatar picker with a generated PNG, and `avatarOf`
 * reads the stored image from the service. Static flags on BradeLorApplication are reset before a
 * step and checked after, so the step itself must be what set them.
 */
package com.bradelor.terdev.hp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.BradeLorApplication;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.widget.zxing.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

/** Binding a watch (typed, scanned, as its admin), its members, unbinding, the wearer's information. */
public class WatchBindingTest extends AppTest {

    /** The names in the switch list, read back through WatchListActivity. */
    private static String boundNames(int count) {
        // A fresh list screen is built each call; the wait ends only at exactly `count` rows.
        WatchListActivity watches = Robolectric.buildActivity(WatchListActivity.class).setup().get();
        waitFor(() -> watches.recyclerView.getChildCount() == count);
        StringBuilder names = new StringBuilder();
        for (int row = 0; row < count; row++) {
            // The row names are joined with spaces and the trailing space is trimmed, so three
            // rows give "A B C".
            names.append(((TextView) watches.recyclerView.getChildAt(row).findViewById(R.id.ivName)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    /** Picks a small picture as the avatar, as the system's image picker answers. */
    private static void pickAvatar(Activity screen, View avatar) throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // the debounced click listener takes clicks again
        avatar.performClick();
        // The picker request is taken from the queue so the result can be returned to it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getFilesDir(), "avatar.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // An 8×8 PNG is written to the app's files dir and offered as the picked image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning RESULT_OK with a file URI mimics the image picker's answer.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Idling lets the screen handle the picked image before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The wearer's avatar as the service keeps it. */
    private static String avatarOf(String imei) throws Exception {
        // The "user" parameter is the signed-in phone number, the same account every test here
        // uses.
        return HealthChartsTest.ask("user@getUserInfo.do", "imei", imei, "user", "13800138000").getJSONObject("data").getString("image");
    }

    /**
     * The cast needs the latest dialog to be a support AlertDialog; the positive button confirms
     * the action.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void typedImeiOfAWatchWithAnAdminMakesTheAccountAMember() {
        signIn();
        // The flag is cleared so the later check proves this bind set it.
        BradeLorApplication.isAddImei = false;
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        // Fourteen digits are refused; the fifteen-digit IMEI below is accepted.
        bind.editImei.setText("86200000000000");
        bind.loginOut.performClick();
        assertEquals("输入正确的IMEI号码", ShadowToast.getTextOfLatestToast());
        bind.editImei.setText("862000000000003");
        shadowOf(Looper.getMainLooper()).idle(); // the debounced click listener takes clicks again
        bind.loginOut.performClick();
        waitFor(bind::isFinishing);
        assertTrue(BradeLorApplication.isAddImei);
        // That watch already has an admin, so the account joins as a member and the list grows to
        // three without the admin form.
        assertEquals("张爷爷 李奶奶 王爷爷", boundNames(3));
    }

    /** A camera preview frame (NV21) showing the text as a QR code. */
    private static byte[] qrFrame(String text, Camera.Size size) throws Exception {
        // The code is a height × height square, so it fits inside the frame's top-left corner.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // An NV21 frame is a width × height Y plane followed by half as many interleaved chroma
        // bytes; for example 640×480 gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // All bytes start at 255, so the luminance is white wherever the code has no dark module.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.height; x++) {
                if (qr.get(x, y)) {
                    // Dark modules set luminance 0 at row-major offset y × width + x; the chroma
                    // bytes are left alone.
                    frame[y * size.width + x] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void scannedWatchNobodyHasIsBoundWithTheWearersDetails() throws Exception {
        signIn();
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        bind.scan.performClick();
        // The scan request is taken from the queue so the capture result can be returned to it.
        Intent scan = shadowOf(bind).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        SurfaceView preview = capture.findViewById(R.id.surfaceView);
        // Each registered surface callback is called directly, so the capture screen starts its
        // camera preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        // The frame is sized to the camera's preview size; decoding happens within this call,
        // because the screen has finished by the next line.
        shadowOf(camera).invokePreviewCallback(qrFrame("862000000000004", camera.getParameters().getPreviewSize()));
        assertTrue(capture.isFinishing());
        // The capture screen's result is handed back to the bind screen, which fills in the
        // decoded IMEI.
        shadowOf(bind).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("862000000000004", bind.editImei.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        bind.loginOut.performClick();
        waitFor(bind::isFinishing);
        // Nobody has this watch yet, so binding leads to the admin form, with the IMEI as an
        // extra.
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals("862000000000004", next.getStringExtra("imei"));
        BindAdminActivity admin = Robolectric.buildActivity(BindAdminActivity.class, next).setup().get();
        admin.btnNext.performClick();
        // The admin form refuses an empty name before anything else.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        admin.editName.setText("赵奶奶");
        admin.checkWoman.performClick();
        admin.editAge.setText("76");
        admin.editPhone.setText("13900000004");
        pickAvatar(admin, admin.avatar);
        admin.btnNext.performClick();
        waitFor(admin::isFinishing);
        assertEquals("张爷爷 李奶奶 赵奶奶", boundNames(3));
        // The service stores the avatar as a JPEG data URI, even though a PNG was picked.
        assertTrue(avatarOf("862000000000004").startsWith("data:image/jpeg;base64,"));
    }

    @Test
    public void adminHandsAdminOverToAMember() {
        signInWithFirstWatch();
        BindListActivity members = Robolectric.buildActivity(BindListActivity.class).setup().get();
        RecyclerView rows = members.recyclerView;
        waitFor(() -> rows.getChildCount() == 2);
        // Row 0 is the signed-in admin, whose handover button is hidden.
        assertEquals("13800138000（管理员）", ((TextView) rows.getChildAt(0).findViewById(R.id.ivNickName)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.zhuanRang).getVisibility());
        rows.getChildAt(1).findViewById(R.id.zhuanRang).performClick();
        confirm();
        waitFor(() -> "转让成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the handover, the account is no longer saved as master.
        assertEquals("0", config().readConfig("IS_MASTER", ""));
        // The list reloads with the other member marked as admin and that row's button hidden.
        waitFor(() -> ((TextView) rows.getChildAt(1).findViewById(R.id.ivNickName)).getText().toString().equals("13700137000（管理员）"));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.zhuanRang).getVisibility());
    }

    @Test
    public void watchQrCodeIsShownAndUnbindingLeavesTheList() {
        signInWithFirstWatch();
        BindAndUnbindActivity unbind = Robolectric.buildActivity(BindAndUnbindActivity.class).setup().get();
        // The QR code's caption names the wearer, and the IMEI is shown under it.
        assertEquals("张爷爷的IMEI号二维码", unbind.whoEwm.getText().toString());
        assertEquals("IMEI号：862000000000001", unbind.tvImei.getText().toString());
        unbind.unbind.performClick();
        confirm();
        waitFor(unbind::isFinishing);
        // Unbinding confirms, finishes with 201, and leaves only the other watch in the list.
        assertEquals(201, shadowOf(unbind).getResultCode());
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李奶奶", boundNames(1));
    }

    @Test
    public void wearersInformationIsSavedForTheHome() throws Exception {
        signInWithFirstWatch();
        // The flag is cleared so the check at the end proves the save set it.
        BradeLorApplication.idModifyUserInfo = false;
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        // The form is loaded asynchronously; the wearer's name appearing marks the end of the
        // load.
        waitFor(() -> "张爷爷".equals(info.editName.getText().toString()));
        assertTrue(info.checkMan.isChecked());
        assertEquals("78", info.editAge.getText().toString());
        info.editName.setText("");
        info.findViewById(R.id.btnNext).performClick();
        // An empty name is refused before any save.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        info.editName.setText("张大爷");
        pickAvatar(info, info.avatar);
        info.findViewById(R.id.btnNext).performClick();
        waitFor(info::isFinishing);
        // The save finishes with 201, stores the new name as the current one, sets the flag and
        // renames the watch in the list.
        assertEquals(201, shadowOf(info).getResultCode());
        assertEquals("张大爷", config().readConfig("CURRENT_NAME", ""));
        assertTrue(BradeLorApplication.idModifyUserInfo);
        assertEquals("张大爷 李奶奶", boundNames(2));
        assertTrue(avatarOf("862000000000001").startsWith("data:image/jpeg;base64,"));
    }
}
