/*
 * Screen that shows a page chosen by whoever starts it. BaseActivity.onCreate hands the intent's
 * extras to getBundleExtras before setting the layout, so the title and url are stored first.
 * initViewsAndEvents then applies them once the bound WebView exists.
 */
package com.solrinor.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.solrinor.base.BaseActivity;
import com.solrinor.lib.eventbus.EventCenter;

/**
 * Shows the bundle's "title" in the title bar and loads its "url".
 */
public class WebViewActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;

    private String title;
    private String url;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Called only when the intent carries extras; without them title and url stay null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        url = extras.getString("url");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(title);
        // Loads the url exactly as passed, so the starter must supply a full address, scheme
        // included.
        webView.loadUrl(url);
    }

    @Override
    protected boolean needsBindEventBus() {
        return false;
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }
}
