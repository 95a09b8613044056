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
    @Test
    public void otherProcessSetsOnlyTheHandlerAndTheWebViewSuffix() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        String vpnProcess = host.getPackageName() + ":vpn";
        shadowOf(host.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(vpnProcess, Process.myPid(), null)));
        IConverter converter = RxHttpPlugins.getConverter();
        AppLoader app = new AppLoader();
        shadowOf(app).callAttach(host);
        app.onCreate();

        assertNotNull(AppLoader.applicationHandler);
        assertNull(AppLoader.appOpenManager);
        assertNull(AppLoader.defaultCover);
        assertSame(converter, RxHttpPlugins.getConverter());
        assertEquals(vpnProcess, ReflectionHelpers.callStaticMethod(
                Class.forName("android.webkit.WebViewFactory"), "getDataDirectorySuffix"));
    }

    @Test
    public void processMissingFromTheRunningListStartsAsAnotherProcess() {
        Application host = RuntimeEnvironment.getApplication();
        shadowOf(host.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(host.getPackageName(), Process.myPid() + 1, null)));
        AppLoader app = new AppLoader();
        shadowOf(app).callAttach(host);
        app.onCreate();

        assertNotNull(AppLoader.applicationHandler);
        assertNull(AppLoader.appOpenManager);
    }
}
