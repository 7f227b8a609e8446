package com.solrinor.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.base.BaseActivity;
import com.solrinor.lib.eventbus.EventCenter;

/**
 * Stand-in for the video demo, which plays from the maker's cloud service and is not rebuilt
 * here: a screen with its title.
 */
public class DemoActivity extends BaseActivity {

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_title;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.video_demo);
    }

    @Override
    protected boolean needsBindEventBus() {
        return false;
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }
}
