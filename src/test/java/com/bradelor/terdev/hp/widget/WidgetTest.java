package com.bradelor.terdev.hp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WidgetTest extends AppTest {
    private final List<String> events = new ArrayList<>();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void privacyDialogShowsItsTextsAndRunsBothButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyDialog_Yssm dialog = new MyDialog_Yssm(activity).setTitle("隐私声明")
                .setOKbtn("同意", v -> events.add("ok"))
                .setCancelbtn("不同意", v -> events.add("cancel"));
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        View root = shown.getWindow().getDecorView();
        assertTrue(shown.isShowing());
        assertEquals("隐私声明", text(root, R.id.title));
        assertTrue(text(root, R.id.message).contains("《隐私声明》"));
        assertEquals("同意", text(root, R.id.ok));
        assertEquals("不同意", text(root, R.id.cancel));
        root.findViewById(R.id.ok).performClick();
        root.findViewById(R.id.cancel).performClick();
        assertEquals(Arrays.asList("ok", "cancel"), events);

        dialog.setContent("内容").setOKHide();
        assertEquals("内容", text(root, R.id.message));
        assertEquals(View.GONE, root.findViewById(R.id.ok).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.title).getVisibility());
        dialog.dismiss();
        assertFalse(shown.isShowing());
    }

    @Test
    public void gpsPopupShowsItsValueAndPassesClicksAndSeeksOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SetGPSPopupWindow popup = new SetGPSPopupWindow(activity, v -> events.add("cancel"), v -> events.add("ok"),
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        events.add("seek " + progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
        popup.setValues("500米");
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        assertTrue(popup.isShowing());
        View root = popup.getContentView();
        assertEquals("500米", text(root, R.id.tv_radius_v));
        root.findViewById(R.id.tv_cancel).performClick();
        root.findViewById(R.id.tv_com).performClick();
        ((SeekBar) root.findViewById(R.id.seekbar)).setProgress(40);
        assertEquals(Arrays.asList("cancel", "ok", "seek 40"), events);
    }
}
