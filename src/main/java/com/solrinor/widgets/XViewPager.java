/*
 * ViewPager that can ignore touch. When enableScroll is false, both interception and handling
 * return false, so a swipe never reaches the pager, while setCurrentItem still changes pages.
 */
package com.solrinor.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off; setCurrentItem still changes the page.
 */
public class XViewPager extends ViewPager {

    /**
     * Starts true, so the pager acts as a normal ViewPager until it is turned off.
     */
    private boolean enableScroll = true;

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off the && short-circuits, so super never sees the gesture and never
        // starts a drag.
        return enableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableScroll && super.onTouchEvent(ev);
    }
}
