package com.solrinor.activity.login;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.solrinor.activity.HomeActivity;
import com.solrinor.activity.R;
import com.solrinor.base.BaseActivity;
import com.solrinor.lib.eventbus.EventCenter;

/**
 * Stand-in for the sign-in, which is the maker's cloud service and is not rebuilt here: its Login
 * button opens the home screen and closes this one.
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.btnLogin)
    View btnLogin;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.login);
        btnLogin.setOnClickListener(this);
    }

    @Override
    protected boolean needsBindEventBus() {
        return false;
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == btnLogin) {
            readyGo(HomeActivity.class);
            finish();
        }
    }
}
