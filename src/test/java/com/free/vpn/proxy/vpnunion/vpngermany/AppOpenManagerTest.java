package com.free.vpn.proxy.vpnunion.vpngermany;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.free.vpn.proxy.vpnunion.vpngermany.ad.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Job 3: the app-open ad load that AppLoader's start begins. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /** Waits up to 30 s for the ad load's outcome in the log. */
    static void awaitAdLoadResult() throws InterruptedException {
        // The SDK works on its own threads too: let the main looper's clock pass a second at a time.
        for (long end = System.currentTimeMillis() + 30_000;
                System.currentTimeMillis() < end && ShadowLog.getLogsForTag(AppOpenManager.TAG).isEmpty(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
    }

    @Test
    public void offlineLoadFailsAfterTheSdkTimeoutAndTheAppRunsOn() throws Exception {
        awaitAdLoadResult();
        assertTrue(ShadowLog.getLogsForTag(AppOpenManager.TAG).get(0).msg.contains("failed to load"));
    }
}
