/*
 * Builds a centred, clickable TextView button whose background is a StateListDrawable of rounded,
 * bordered GradientDrawables made from five colour fields. The constructor seeds those colours
 * from resources and sizes the border and corners by screen density. Each colour setter stores its
 * value and then calls updateBackground, which rebuilds the whole drawable, so a change shows at
 * once and no drawable is edited in place.
 */
package com.ralsatec.global.widget.fancybuttons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.ralsatec.global.R;

/**
 * A text button drawn from its colours by state: pressed uses the focus background, disabled the
 * disable colours, otherwise the background and border colours.
 */
public class FancyButton extends TextView {

    private int backgroundColor;
    private int borderColor;
    private int focusBackgroundColor;
    private int disableBackgroundColor;
    private int disableBorderColor;
    private final int borderWidth;
    private final float radius;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        backgroundColor = borderColor = res.getColor(R.color.hg_sdk_main_visual_color_normal);
        focusBackgroundColor = res.getColor(R.color.hg_sdk_main_visual_color_pressed);
        disableBackgroundColor = disableBorderColor = res.getColor(R.color.hg_sdk_disable_visual_color);
        float density = res.getDisplayMetrics().density;
        // The border is one pixel per density unit, rounded and never under one pixel: density
        // 2.625 gives 3, and 0.75 rounds to 1.
        borderWidth = Math.max(1, Math.round(density));
        // The corner radius is 4 dp in pixels, for example 10.5 at density 2.625.
        radius = 4 * density;
        setGravity(Gravity.CENTER);
        setTextColor(res.getColor(R.color.hg_sdk_button_text_color));
        setClickable(true);
        updateBackground();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        updateBackground();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        updateBackground();
    }

    public void setFocusBackgroundColor(int color) {
        focusBackgroundColor = color;
        updateBackground();
    }

    public void setDisableBackgroundColor(int color) {
        disableBackgroundColor = color;
        updateBackground();
    }

    public void setDisableBorderColor(int color) {
        disableBorderColor = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so the disabled entry must come
        // first: a disabled button that is pressed still shows the disable colours. The empty set
        // comes last and catches every other state.
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(disableBackgroundColor, disableBorderColor));
        // Pressing changes only the fill; the border keeps the normal border colour.
        states.addState(new int[]{android.R.attr.state_pressed}, shape(focusBackgroundColor, borderColor));
        states.addState(new int[]{}, shape(backgroundColor, borderColor));
        setBackground(states);
    }

    private GradientDrawable shape(int fill, int border) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke(borderWidth, border);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
