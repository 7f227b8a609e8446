package com.solrinor.utils;

import android.preference.PreferenceManager;

import com.solrinor.BaseApplication;

/**
 * Reads the app's own shared preferences file.
 */
public class SpUtil {

    /**
     * The value saved under key, or "" when there is none.
     */
    public static String getShareData(String key) {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance()).getString(key, "");
    }
}
