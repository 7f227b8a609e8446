/*
 * Template for the app's screens. onCreate calls the subclass hooks in a fixed order (extras,
 * layout id, then view setup) around binding and BaseAppManager registration, and onDestroy undoes
 * the registration. Subclasses use setTitleString and readyGo, and an override of onClick must
 * call super so the back view keeps closing the screen.
 */
package com.solrinor.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrinor.activity.R;
import com.solrinor.lib.base.BaseAppManager;
import com.solrinor.lib.eventbus.EventCenter;

/**
 * Base of every screen: reads the intent's extras, sets and binds the layout, registers the screen
 * with BaseAppManager and hooks the title bar's back view and right item (tvRight) to onClick.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * The activity itself, kept as a Context for subclasses.
     */
    protected Context mContext;

    private TextView tvTitle;
    private View tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Extras are read before setContentView, so getBundleExtras runs while no view exists yet
        // and can only store values; it is skipped when the intent has no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        setContentView(getContentViewLayoutID());
        // Fills the subclass's @Bind fields; it must follow setContentView or nothing would be
        // found.
        ButterKnife.bind(this);
        // Registration is what lets finishAll reach this screen later.
        BaseAppManager.getInstance().addActivity(this);

        // Any of the three title-bar views may be absent from a layout; each is then null and is
        // simply skipped.
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvBack = findViewById(R.id.tvBack);
        View tvRight = findViewById(R.id.tvRight);
        if (tvBack != null) {
            tvBack.setOnClickListener(this);
        }
        if (tvRight != null) {
            tvRight.setOnClickListener(this);
        }
        // Runs last, so both the stored extras and the bound views are ready when it runs.
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        BaseAppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract View getLoadingTargetView();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract boolean needsBindEventBus();

    protected abstract void hasEventComming(EventCenter eventCenter);

    protected void setTitleString(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    protected void setTitleString(int resId) {
        setTitleString(getString(resId));
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * With a null bundle no extras are added, and the started screen's getBundleExtras is then not
     * called.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * tvRight clicks also arrive here, but the base acts only on the back view.
     */
    @Override
    public void onClick(View v) {
        if (v == tvBack) {
            finish();
        }
    }
}
