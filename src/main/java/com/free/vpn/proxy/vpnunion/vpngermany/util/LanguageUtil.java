/*
 * Reads the language tag saved under KEY_LANGUAGE and, if there is one, makes its Locale both the
 * JVM default and the locale of the application's resources; getInstance lazily creates one shared
 * instance.
 */
package com.free.vpn.proxy.vpnunion.vpngermany.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.free.vpn.proxy.vpnunion.vpngermany.AppLoader;

import java.util.Locale;

/**
 * Applies the language saved in the preferences; with none saved the system's language stays.
 */
public class LanguageUtil {
    private static LanguageUtil instance;

    public static synchronized LanguageUtil getInstance() {
        if (instance == null) instance = new LanguageUtil();
        return instance;
    }

    public void onInit() {
        String tag = SPUtil.getString(SPUtil.KEY_LANGUAGE);
        // An unset key reads as "" from SPUtil, so the method returns with the system locale
        // unchanged.
        if (TextUtils.isEmpty(tag)) return;
        // E.g. "de" gives Locale.GERMAN, which AppStartTest expects.
        Locale locale = Locale.forLanguageTag(tag);
        Locale.setDefault(locale);
        Resources resources = AppLoader.applicationContext.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
