/*
 * An Application subclass that keeps itself, a main-looper Handler, an AppOpenManager and the
 * prior RxHttp converter in static fields for app-wide use. onCreate runs in every process of the
 * app, so it first looks up the current process name. Only the process named after the package
 * sets up preferences, language, the Mobile Ads SDK, the app-open manager and RxHttp. On Android P
 * and later, every other process with a known name gives WebView a data directory suffix.
 */
package com.free.vpn.proxy.vpnunion.vpngermany;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import com.free.vpn.proxy.vpnunion.vpngermany.ad.AppOpenManager;
import com.free.vpn.proxy.vpnunion.vpngermany.base.ResponseConverter;
import com.free.vpn.proxy.vpnunion.vpngermany.util.LanguageUtil;
import com.free.vpn.proxy.vpnunion.vpngermany.util.SPUtil;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.IConverter;

public class AppLoader extends Application {
    public static Handler applicationHandler;
    public static AppLoader applicationContext;
    /**
     * Set only in the main process, so it stays null in any other process.
     */
    public static AppOpenManager appOpenManager;
    public static IConverter defaultCover;

    /**
     * 获取当前进程名
     */
    private String getProcessName(Context context) {
        // A null context gives null, and so does a process whose pid is absent from the running
        // list.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            // The entry whose pid equals this process's pid supplies the name.
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        // Posts made through this handler run on the main thread.
        applicationHandler = new Handler(applicationContext.getMainLooper());
        String processName = getProcessName(this);
        String packageName = getPackageName();
        // A null process name makes equals return false, so an unknown process skips all the
        // main-process setup.
        if (packageName.equals(processName)) {
            SPUtil.initContext(this);
            LanguageUtil.getInstance().onInit();
            // Start the SDK.
            MobileAds.initialize(this);
            // Set your test devices.
            List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
            // create an instance of the AppOpenManager.
            appOpenManager = new AppOpenManager();

            // Keeps the converter in place before init replaces it with ResponseConverter, so
            // other code can still use the earlier one.
            defaultCover=RxHttpPlugins.getConverter();
            // Reuses the current OkHttpClient, enables debug only in DEBUG builds, and installs a
            // hook that returns each request param with assembly turned off.
            RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient())
                            .setDebug(BuildConfig.DEBUG)
                            .setConverter(new ResponseConverter())
                                    .setOnParamAssembly(p->{
                                        p.setAssemblyEnabled(false);
                                        return p;
                                    });
        }

        //多进程 webview
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P on, processes may not share one WebView data directory. Every process
            // other than the main one, when its name is known, gets a suffix taken from that name.
            if (processName != null && !getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
