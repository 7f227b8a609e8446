package com.solrinor;

import android.app.Application;

import com.solrinor.lib.base.BaseAppManager;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Finishes every open activity; the process itself is left to the system.
     */
    public void exitApp() {
        BaseAppManager.getInstance().finishAll();
    }
}
