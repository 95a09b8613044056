/*
 * Opens the preferences file NAME in private mode and reads strings from it, giving "" for a
 * missing key; initContext must run before getString, which uses the field it sets.
 */
package com.free.vpn.proxy.vpnunion.vpngermany.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, opened once by the main process in AppLoader.onCreate.
 */
public class SPUtil {
    public static final String NAME = "app_config";
    public static final String KEY_LANGUAGE = "language";
    private static SharedPreferences sp;

    public static void initContext(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }
}
