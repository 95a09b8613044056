/*
 * Starts AppLoader by hand under a plain Application host, after making the ActivityManager list
 * one running process, and checks the start-up taken when the current process is not the main one.
 * In that case only the handler and the WebView data-directory suffix are set; there is no ad
 * manager and no defaultCover, and RxHttp's converter is left alone. The second test shows that a
 * pid missing from the list counts the same as another process name.
 */
package com.free.vpn.proxy.vpnunion.vpngermany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.IConverter;

/** Job 2: AppLoader started in another of the app's processes, such as the VPN's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtherProcessStartTest {
    /** Starts AppLoader as the host would, with one running process of the given name and pid. */
    private static void startWithRunning(String processName, int pid) {
        // The @Config host is a plain Application, so no AppLoader has started before this.
        Application host = RuntimeEnvironment.getApplication();
        shadowOf(host.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(processName, pid, null)));
        AppLoader app = new AppLoader();
        // callAttach gives the new AppLoader the host's base context, as the framework does before
        // onCreate.
        shadowOf(app).callAttach(host);
        app.onCreate();
    }

    @Test
    public void otherProcessSetsOnlyTheHandlerAndTheWebViewSuffix() throws Exception {
        String vpnProcess = RuntimeEnvironment.getApplication().getPackageName() + ":vpn";
        // Taken before start, to show afterwards that the converter was left as it was.
        IConverter converter = RxHttpPlugins.getConverter();
        startWithRunning(vpnProcess, Process.myPid());

        assertNotNull(AppLoader.applicationHandler);
        assertNull(AppLoader.appOpenManager);
        assertNull(AppLoader.defaultCover);
        assertSame(converter, RxHttpPlugins.getConverter());
        assertEquals(vpnProcess, ReflectionHelpers.callStaticMethod(
                Class.forName("android.webkit.WebViewFactory"), "getDataDirectorySuffix"));
    }

    @Test
    public void processMissingFromTheRunningListStartsAsAnotherProcess() {
        // The main package name, but with a pid one off from this process's, so the current
        // process is not found in the list.
        startWithRunning(RuntimeEnvironment.getApplication().getPackageName(), Process.myPid() + 1);

        assertNotNull(AppLoader.applicationHandler);
        assertNull(AppLoader.appOpenManager);
    }
}
