/*
 * Starts the app with no language saved and checks that the JVM default and the resources both
 * keep Robolectric's default, Locale.US.
 */
package com.free.vpn.proxy.vpnunion.vpngermany;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Job 1's rule: with no language saved, the system's stays. */
@RunWith(RobolectricTestRunner.class)
public class LanguageUtilTest {
    @Test
    public void withNoSavedLanguageTheSystemsStays() {
        assertEquals(Locale.US, Locale.getDefault());
        assertEquals(Locale.US, AppLoader.applicationContext.getResources().getConfiguration().getLocales().get(0));
    }
}
