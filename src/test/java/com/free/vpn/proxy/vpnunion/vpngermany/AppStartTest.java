/*
 * Starts the app through GermanSaved and checks what the main process's start-up leaves: the saved
 * tag, German as both the JVM default and the resources' locale, the handler, the ad manager, and
 * RxHttp's converter replaced by ResponseConverter, with the earlier one kept in defaultCover.
 */
package com.free.vpn.proxy.vpnunion.vpngermany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.free.vpn.proxy.vpnunion.vpngermany.base.ResponseConverter;
import com.free.vpn.proxy.vpnunion.vpngermany.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

import rxhttp.RxHttpPlugins;

/** Job 1: AppLoader as the host starts it in the main process. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.GermanSaved.class)
public class AppStartTest {
    /** AppLoader with "de" saved in its preferences before it starts. */
    public static class GermanSaved extends AppLoader {
        @Override
        public void onCreate() {
            // Written before super.onCreate so start-up finds it when it applies the language.
            getSharedPreferences(SPUtil.NAME, MODE_PRIVATE).edit().putString(SPUtil.KEY_LANGUAGE, "de").commit();
            super.onCreate();
        }
    }

    @Test
    public void mainProcessStartSetsUpLanguageAdsAndHttp() {
        assertEquals("de", SPUtil.getString(SPUtil.KEY_LANGUAGE));
        assertEquals(Locale.GERMAN, Locale.getDefault());
        assertEquals(Locale.GERMAN, AppLoader.applicationContext.getResources().getConfiguration().getLocales().get(0));
        assertNotNull(AppLoader.applicationHandler);
        assertNotNull(AppLoader.appOpenManager);
        assertTrue(RxHttpPlugins.getConverter() instanceof ResponseConverter);
        // defaultCover must be the earlier converter, not a ResponseConverter, or
        // ResponseConverter would hand each body back to itself without end.
        assertTrue(AppLoader.defaultCover != null && !(AppLoader.defaultCover instanceof ResponseConverter));
    }
}
