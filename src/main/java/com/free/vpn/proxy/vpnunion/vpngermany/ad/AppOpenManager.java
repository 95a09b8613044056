/*
 * Holds at most one loaded app-open ad and shows it over the next activity that starts, as a
 * full-size view added to that activity's content. The constructor registers for the lifecycle
 * callbacks of the app's activities and starts the first load. loadCallback stores the ad in
 * appOpenAd, onActivityStarted takes it out and shows it, and closing the ad removes the view and
 * starts the next load. Of the lifecycle methods, only onActivityStarted does anything.
 */
package com.free.vpn.proxy.vpnunion.vpngermany.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.free.vpn.proxy.vpnunion.vpngermany.AppLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPresentationCallback;
import com.google.android.gms.ads.appopen.AppOpenAdView;

/**
 * Loads an app-open ad, shows it when an activity of the app starts, and loads the next once it
 * is closed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * AppOpenManagerTest and StartApp read this tag from the log to learn how the load ended.
     */
    public static final String TAG = "AppOpenManager";
    /** Google's test ad unit for app-open ads. */
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";
    private AppOpenAd appOpenAd;

    /** Kept here: the SDK holds the load callback only weakly. */
    private final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAppOpenAdLoaded(AppOpenAd ad) {
            Log.d(TAG, "app-open ad loaded");
            appOpenAd = ad;
        }

        @Override
        public void onAppOpenAdFailedToLoad(int errorCode) {
            Log.e(TAG, "app-open ad failed to load: " + errorCode);
        }
    };

    public AppOpenManager() {
        AppLoader.applicationContext.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // The result arrives later in loadCallback, not here, and only portrait ads are asked for.
        AppOpenAd.load(AppLoader.applicationContext, AD_UNIT_ID, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (appOpenAd == null) return;
        AppOpenAdView view = new AppOpenAdView(activity);
        view.setAppOpenAdPresentationCallback(new AppOpenAdPresentationCallback() {
            @Override
            public void onAppOpenAdClosed() {
                ((ViewGroup) view.getParent()).removeView(view);
                fetchAd();
            }
        });
        view.setAppOpenAd(appOpenAd);
        // Cleared as soon as the ad is handed to the view, so an activity that starts while this
        // ad is up finds no ad and adds no second view; the next load begins when this ad closes.
        appOpenAd = null;
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
