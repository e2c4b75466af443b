/*
 * Robolectric tests of four widgets. They cover a dialog's chained setters and buttons, a
 * RecyclerView divider decoration, a ViewPager page transformer and an icon painter. Each test
 * builds its own bare Activity, and the views are measured and laid out by hand where no window
 * does it. The drawing tests read back bitmap pixels, and the dialog test records its button
 * clicks in the shared events list.
 */
package com.bradelor.terdev.hp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.adapter.RvDividerItemDecoration;
import com.bradelor.terdev.hp.circularprogress.painter.IconPainter;
import com.bradelor.terdev.hp.circularprogress.utils.ViewPagerTransformer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Native graphics make canvas drawing really write pixels, which the divider and icon tests read
 * back with getPixel.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest extends AppTest {
    /**
     * JUnit 4 makes a new test instance per test method, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Casts to TextView, so the id must name a TextView in the dialog's layout or the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void privacyDialogShowsItsTextsAndRunsBothButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each setter returns the dialog itself, which this chain relies on.
        MyDialog_Yssm dialog = new MyDialog_Yssm(activity).setTitle("隐私声明")
                .setOKbtn("同意", v -> events.add("ok"))
                .setCancelbtn("不同意", v -> events.add("cancel"));
        dialog.show();
        // The views are found through whichever Dialog was shown last, so show() must show exactly
        // one real Dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        View root = shown.getWindow().getDecorView();
        assertTrue(shown.isShowing());
        assertEquals("隐私声明", text(root, R.id.title));
        // Only a part of the default message is checked, not its whole text.
        assertTrue(text(root, R.id.message).contains("《隐私声明》"));
        assertEquals("同意", text(root, R.id.ok));
        assertEquals("不同意", text(root, R.id.cancel));
        root.findViewById(R.id.ok).performClick();
        root.findViewById(R.id.cancel).performClick();
        // The list order proves each button ran its own listener exactly once: ok first, then
        // cancel.
        assertEquals(Arrays.asList("ok", "cancel"), events);

        // The dialog is still showing, so these setters must update the views already on screen,
        // which are read again through the same root.
        dialog.setContent("内容").setOKHide();
        assertEquals("内容", text(root, R.id.message));
        assertEquals(View.GONE, root.findViewById(R.id.ok).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.title).getVisibility());
        dialog.dismiss();
        assertFalse(shown.isShowing());
    }

    @Test
    public void dividerIsReservedAndDrawnBelowAnItemAndABadOrientationIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gives three plain items, each 50 px high, which draw nothing themselves.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(activity);
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        RvDividerItemDecoration divider = new RvDividerItemDecoration(activity, RvDividerItemDecoration.VERTICAL_LIST);
        list.addItemDecoration(divider);
        // No window attaches the list, so measuring and layout at an exact 100 x 300 are done by
        // hand before children exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 300);
        int below = list.getChildAt(0).getBottom();
        // The second item's top lies below the first item's bottom, so the decoration reserved
        // space between them.
        assertTrue(list.getChildAt(1).getTop() > below);

        Bitmap bitmap = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        // The row just below item 0 must be painted by the divider, while the last row of the item
        // itself stays transparent.
        assertNotEquals(0, Color.alpha(bitmap.getPixel(50, below)));
        assertEquals(0, Color.alpha(bitmap.getPixel(50, below - 1)));
        // An orientation value of 2 must be refused rather than stored.
        assertThrows(IllegalArgumentException.class, () -> divider.setOrientation(2));
    }

    @Test
    public void pageTransformerShowsThePageAtRestAndFadesAndSlidesItHalfWay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        View page = new View(activity);
        pager.addView(page);
        // The page is laid out 300 px wide, since the transformer works from its width.
        page.layout(0, 0, 300, 100);
        ViewPagerTransformer transformer = new ViewPagerTransformer();
        // Position 0 is the page at rest: fully opaque and not moved (within 1 px).
        transformer.transformPage(page, 0);
        assertEquals(1, page.getAlpha(), 0.001);
        assertEquals(0, page.getTranslationX(), 1);
        // Half way, the page must be half transparent and shifted 100 px to the left for this
        // 300-px width.
        transformer.transformPage(page, 0.5f);
        assertEquals(0.5, page.getAlpha(), 0.001);
        assertEquals(-100, page.getTranslationX(), 0.001);
    }

    @Test
    public void iconPainterDrawsTheIcon64SquareCentredAtTheTop() {
        // A 10 x 10 red icon, which the painter must scale up to 64 x 64.
        Bitmap icon = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        IconPainter painter = new IconPainter(icon);
        painter.onSizeChanged(100, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        painter.draw(new Canvas(bitmap));
        // Red from column 68 to 131 and row 0 to 63 is 64 px square, centred on the 200-px width:
        // (200 - 64) / 2 = 68.
        assertEquals(Color.RED, bitmap.getPixel(68, 0));
        assertEquals(Color.RED, bitmap.getPixel(131, 63));
        // The pixels just outside each edge (left, right, below) must stay untouched.
        assertEquals(0, bitmap.getPixel(67, 0));
        assertEquals(0, bitmap.getPixel(132, 0));
        assertEquals(0, bitmap.getPixel(100, 64));
    }
}
