/*
 * Runs the app once and prints what happens. SavedLanguage saves -Dlang before AppLoader starts,
 * and the run prints the process, locale and converters that start-up set, then the ad load's
 * outcome. It then reads the -Dprofile properties file into an AIDLProfile, binds AppVpnService
 * and starts it with that profile. Three seconds of main-looper time pass before the stop, with
 * each callback and state printed.
 */
package com.free.vpn.proxy.vpnunion.vpngermany;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.free.vpn.proxy.vpnunion.vpngermany.ad.AppOpenManager;
import com.free.vpn.proxy.vpnunion.vpngermany.service.AppVpnService;
import com.free.vpn.proxy.vpnunion.vpngermany.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVpnService;

import java.io.FileReader;
import java.io.Reader;
import java.time.Duration;
import java.util.Locale;
import java.util.Properties;

import rxhttp.RxHttpPlugins;

/**
 * The README's start command, not a test: Robolectric (the host) starts AppLoader from the manifest
 * as the main process, with the language -Dlang saved before start, and this prints what start-up
 * set; then it binds the VPN service as Android would and starts the profile in the file -Dprofile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.SavedLanguage.class)
public class StartApp {
    public static class SavedLanguage extends AppLoader {
        @Override
        public void onCreate() {
            // With no -Dlang the saved value is "", so start-up keeps the system language.
            getSharedPreferences(SPUtil.NAME, MODE_PRIVATE).edit()
                    .putString(SPUtil.KEY_LANGUAGE, System.getProperty("lang", "")).commit();
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        AppLoader app = AppLoader.applicationContext;
        System.out.println("process: " + app.getSystemService(ActivityManager.class).getRunningAppProcesses().get(0).processName);
        System.out.println("locale: " + Locale.getDefault().toLanguageTag());
        System.out.println("RxHttp converter: " + RxHttpPlugins.getConverter().getClass().getName()
                + ", defaultCover: " + AppLoader.defaultCover.getClass().getName());
        // Without this wait the ad's log line may not exist yet when it is printed.
        AppOpenManagerTest.awaitAdLoadResult();
        ShadowLog.getLogsForTag(AppOpenManager.TAG).forEach(log -> System.out.println("ad: " + log.msg));

        Properties file = new Properties();
        try (Reader reader = new FileReader(System.getProperty("profile"))) {
            // Keys model, targetApp and config; a missing key gives null, which startVpn treats as
            // not "all" for model and as empty for config.
            file.load(reader);
        }
        AIDLProfile profile = new AIDLProfile();
        profile.setModel(file.getProperty("model"));
        profile.setTargetApp(file.getProperty("targetApp"));
        profile.setConfig(file.getProperty("config"));
        Intent intent = new Intent(app, AppVpnService.class);
        // asInterface finds the local Stub, so each call below goes straight to the service on
        // this thread.
        IBinder binder = Robolectric.buildService(AppVpnService.class, intent).create().get().onBind(intent);
        AIDLService vpn = AIDLService.Stub.asInterface(binder);
        // Without this, prepare returns an intent and establish gives null, so the start would end
        // stopped.
        ShadowVpnService.setPrepareResult(null); // the user's consent, as the system records it
        vpn.registerCallback(new AIDLCallback.Stub() {
            @Override
            public void stateChanged(int state, String msg) {
                System.out.println("stateChanged: " + state + " " + msg);
            }

            @Override
            public void trafficUpdated(long inBytes, long outBytes, long inBps, long outBps) {
                System.out.println("trafficUpdated: in " + inBytes + " B, out " + outBytes + " B, "
                        + inBps + " B/s in, " + outBps + " B/s out");
            }
        });
        vpn.start(profile);
        // Runs the ticks posted one second apart, so up to three traffic lines print before the
        // stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("state: " + vpn.getState());
        // stop removes the pending tick, so no traffic line follows the stopped state.
        vpn.stop();
        System.out.println("state: " + vpn.getState());
    }
}
