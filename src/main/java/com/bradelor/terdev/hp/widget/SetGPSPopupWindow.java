/*
 * A popup that slides in from the bottom for choosing a GPS radius. It inflates setgps_pop at full
 * width and attaches the caller's cancel, confirm and seek-bar listeners to the views in that
 * layout. The window keeps no radius value of its own. The caller's seek-bar listener receives the
 * progress and can pass a label back through setValues to show the chosen value.
 */
package com.bradelor.terdev.hp.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bradelor.terdev.hp.R;

public class SetGPSPopupWindow extends PopupWindow {

    private View mMenuView;
    private TextView tv_cancel, tv_com, tv_radius_v;
    private SeekBar seekbar;

    public SetGPSPopupWindow(Activity context, View.OnClickListener cancelOnClick, View.OnClickListener confirmOnClick, SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because a popup has no parent view; its size comes from the
        // setWidth and setHeight calls below.
        mMenuView = inflater.inflate(R.layout.setgps_pop, null);

        // 设置SetGPSPopupWindow的View
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置SetGPSPopupWindow弹出窗体的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置SetGPSPopupWindow弹出窗体的高
        this.setFocusable(true);// 设置SetGPSPopupWindow弹出窗体可点击
        this.setAnimationStyle(R.style.AnimBottom);// 设置SetGPSPopupWindow弹出窗体动画效果
        // 0xb0000000 is black with an alpha of 0xb0, which is 176 out of 255, giving a dark,
        // partly see-through backdrop.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));// 实例化一个ColorDrawable颜色为半透明

        tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        tv_com = (TextView) mMenuView.findViewById(R.id.tv_com);
        tv_cancel.setOnClickListener(cancelOnClick);
        tv_com.setOnClickListener(confirmOnClick);
        tv_radius_v = (TextView) mMenuView.findViewById(R.id.tv_radius_v);
        seekbar = (SeekBar)mMenuView.findViewById( R.id.seekbar);
        seekbar.setOnSeekBarChangeListener(seekBarChangeListener);

    }

    /**
     * Only changes the label text; the seek bar position is not touched.
     */
    public void setValues(String str){
        tv_radius_v.setText(str);
    }
}
