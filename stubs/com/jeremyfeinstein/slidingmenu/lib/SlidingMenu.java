/*
 * Stand-in for the SlidingMenu library, which no registry serves: a plain view
 * with just the members the app calls.
 * The content slides aside to show the menu behind it. Dragging the menu open
 * with a finger is not reproduced.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    private int side;
    private int menuWidth;
    private float fadeDegree;
    private View content;
    private View menu;

    public SlidingMenu(Activity activity) {
        super(activity);
    }

    /** the side the menu opens on, 0 left, 1 right */
    public void setMode(int side) {
        this.side = side;
    }

    /** the touch mode: dragging is not reproduced, so it changes nothing */
    public void setTouchModeAbove(int touchMode) {
    }

    /** the menu's width in pixels */
    public void setBehindWidth(int width) {
        menuWidth = width;
    }

    /** how far the content dims while the menu is open, 0 to 1 */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /** puts the activity's content view inside this view, above the menu */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup frame = (ViewGroup) activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        frame.removeView(content);
        addView(content);
        frame.addView(this);
    }

    /** inflates the menu's layout behind the content, shut */
    public void setMenu(int layout) {
        menu = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(menu, 0, new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT,
                side == LEFT ? Gravity.LEFT : Gravity.RIGHT));
        menu.setVisibility(INVISIBLE);
    }

    /** the menu's view */
    public View getMenu() {
        return menu;
    }

    /** opens the menu when it is shut, else shuts it */
    public void toggle() {
        boolean open = menu.getVisibility() != VISIBLE;
        menu.setVisibility(open ? VISIBLE : INVISIBLE);
        content.setTranslationX(open ? (side == LEFT ? menuWidth : -menuWidth) : 0);
        content.setAlpha(open ? 1 - fadeDegree : 1);
    }
}
