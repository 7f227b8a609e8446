/*
 * Process-wide settings kept in unsynchronized static fields that any screen may read or change.
 */
package com.solrinor.utils;

public class ConfigInfo {

    public static boolean isPlayTipVoice;

    public static String pcode;
}
