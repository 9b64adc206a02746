/*
 * Stores three integer counters and one string value in the app's default SharedPreferences, each
 * under a fixed key. Each setter opens an editor, writes one value and calls commit(), which
 * writes synchronously, so the value is on disk when the call returns. Getters read from the same
 * preferences and return 0 or an empty string for a key that was never written. clearAll removes
 * these keys and any others in that default file.
 */
package com.cynedor.lifehaker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * collection of string value.
 * can use in application with accesses
 */

public class SaveSharePref {
    /**
     * These are the key strings stored on disk, and renaming one leaves earlier saved values
     * unreachable.
     */
    static final String APP_OPEN_COUNT = "count";
    static final String adCount = "adcount";
    static final String AdmobCount = "admob_count";
    static final String first_time = "first_time";

    /**
     * All accessors use the per-app default preferences file, so these keys must not clash with
     * other entries in it.
     */
    static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static void setAdmobCount(Context ctx, int val) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putInt(AdmobCount, val);
        editor.commit();
    }
    public static int getAdmobCount(Context ctx) {
        return getSharedPreferences(ctx).getInt(AdmobCount, 0);
    }

    public static void setAdCount(Context ctx, int val) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putInt(adCount, val);
        editor.commit();
    }
    public static int getAdCount(Context ctx) {
        return getSharedPreferences(ctx).getInt(adCount, 0);
    }

    public static void setAppOpenCount(Context ctx, int textValue) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putInt(APP_OPEN_COUNT, textValue);
        editor.commit();
    }
    public static int getAppOpenCount(Context ctx) {
        return getSharedPreferences(ctx).getInt(APP_OPEN_COUNT, 0);
    }

    public static void setFirst_time(Context ctx, String textValue) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(first_time, textValue);
        editor.commit();
    }
    public static String getFirst_time(Context ctx) {
        return getSharedPreferences(ctx).getString(first_time, "");
    }

    /**
     * Clears every key in the default preferences, all counters and first_time included.
     */
    public static void clearAll(Context ctx) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.clear();
        editor.commit();
    }

}
