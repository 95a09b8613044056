/*
 * Runs the VPN for clients bound over AIDLService. startVpn builds a tun that routes all IPv4
 * traffic, optionally for one app only, and hands it with the profile's config to VpnCore; stopVpn
 * stops VpnCore and closes the tun. startVpn, stopVpn and updateTraffic are synchronized, so they
 * never interleave, while the volatile state lets getState read without the lock. Every state
 * change, and while connected a traffic report each second, goes to all registered callbacks
 * through broadcast.
 */
package com.free.vpn.proxy.vpnunion.vpngermany.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback;
import com.free.vpn.proxy.vpnunion.vpngermany.AIDLProfile;
import com.free.vpn.proxy.vpnunion.vpngermany.AIDLService;
import com.free.vpn.proxy.vpnunion.vpngermany.AppLoader;

import java.io.IOException;

import vpncore.VpnCore;

/**
 * The app's VPN, run in its own process and driven by clients over AIDLService. Each change of
 * state goes to every registered AIDLCallback; while connected, so does the traffic, once a second.
 */
public class AppVpnService extends VpnService {
    public static final int STATE_STOPPED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private final RemoteCallbackList<AIDLCallback> callbacks = new RemoteCallbackList<>();
    private volatile int state = STATE_STOPPED;
    private ParcelFileDescriptor tun;
    private long startIn, startOut, lastIn, lastOut, lastTime;

    /**
     * Kept as one Runnable in a field because removeCallbacks matches by identity; each tick
     * reposts this same object, so stopVpn can cancel the pending one.
     */
    private final Runnable trafficUpdate = this::updateTraffic;

    private final AIDLService.Stub binder = new AIDLService.Stub() {
        @Override
        public int getState() {
            return state;
        }

        @Override
        public void start(AIDLProfile profile) {
            startVpn(profile);
        }

        @Override
        public void stop() {
            stopVpn();
        }

        @Override
        public void registerCallback(AIDLCallback c) {
            if (c != null) callbacks.register(c);
        }

        @Override
        public void unregisterCallback(AIDLCallback c) {
            if (c != null) callbacks.unregister(c);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with VpnService's own action; the app's clients get AIDLService.
        if (SERVICE_INTERFACE.equals(intent.getAction())) return super.onBind(intent);
        return binder;
    }

    private synchronized void startVpn(AIDLProfile profile) {
        // TextUtils.isEmpty is also true for null, so a missing config stops here before
        // CONNECTING is sent, and the client hears a single STOPPED message.
        if (profile == null || TextUtils.isEmpty(profile.getConfig())) {
            setState(STATE_STOPPED, "no profile or config to start with");
            return;
        }
        setState(STATE_CONNECTING, "connecting");
        Builder builder = new Builder().setSession("VPN").addAddress("10.8.0.2", 32).addRoute("0.0.0.0", 0);
        // Any model other than "all", null included, limits the tunnel to the target app; the
        // route still covers all addresses.
        if (!"all".equals(profile.getModel())) {
            try {
                builder.addAllowedApplication(profile.getTargetApp());
            } catch (PackageManager.NameNotFoundException e) {
                // Reached after CONNECTING was sent, so the client hears connecting, then stopped
                // with the package name.
                setState(STATE_STOPPED, "app not installed: " + profile.getTargetApp());
                return;
            }
        }
        tun = builder.establish();
        if (tun == null) {
            setState(STATE_STOPPED, "VPN not prepared: the user has not consented");
            return;
        }
        VpnCore.start(tun, profile.getConfig());
        int uid = Process.myUid();
        // Baselines are taken at connect, so the totals count from here; e.g. Rx 5000 now and 8000
        // at a later tick reports 3000 bytes in.
        startIn = lastIn = TrafficStats.getUidRxBytes(uid);
        startOut = lastOut = TrafficStats.getUidTxBytes(uid);
        lastTime = SystemClock.elapsedRealtime();
        setState(STATE_CONNECTED, "connected");
        AppLoader.applicationHandler.postDelayed(trafficUpdate, 1000);
    }

    private synchronized void stopVpn() {
        AppLoader.applicationHandler.removeCallbacks(trafficUpdate);
        VpnCore.stop();
        if (tun != null) {
            try {
                tun.close();
            } catch (IOException ignored) {
                // Closed already.
            }
            tun = null;
        }
        setState(STATE_STOPPED, "stopped");
    }

    private synchronized void updateTraffic() {
        if (state != STATE_CONNECTED) return;
        int uid = Process.myUid();
        long in = TrafficStats.getUidRxBytes(uid), out = TrafficStats.getUidTxBytes(uid);
        // ms is at least 1, so two readings in the same millisecond cannot divide by zero; e.g.
        // 3000 new bytes over 1500 ms gives 3000 * 1000 / 1500 = 2000 B/s.
        long now = SystemClock.elapsedRealtime(), ms = Math.max(1, now - lastTime);
        long inBps = (in - lastIn) * 1000 / ms, outBps = (out - lastOut) * 1000 / ms;
        lastIn = in;
        lastOut = out;
        lastTime = now;
        broadcast(c -> c.trafficUpdated(in - startIn, out - startOut, inBps, outBps));
        AppLoader.applicationHandler.postDelayed(trafficUpdate, 1000);
    }

    private void setState(int newState, String msg) {
        state = newState;
        broadcast(c -> c.stateChanged(newState, msg));
    }

    /**
     * Lets broadcast take each AIDL call as a lambda that may throw RemoteException, which
     * java.util.function types do not allow.
     */
    private interface Call {
        void to(AIDLCallback callback) throws RemoteException;
    }

    /** Reached only from the synchronized startVpn, stopVpn and updateTraffic: never overlaps. */
    private void broadcast(Call call) {
        // beginBroadcast snapshots the registered callbacks and must be paired with
        // finishBroadcast; RemoteCallbackList throws if a second broadcast begins before the first
        // finishes.
        for (int i = callbacks.beginBroadcast() - 1; i >= 0; i--) {
            try {
                call.to(callbacks.getBroadcastItem(i));
            } catch (RemoteException ignored) {
                // The client is gone; RemoteCallbackList drops it.
            }
        }
        callbacks.finishBroadcast();
    }

    @Override
    public void onRevoke() {
        stopVpn();
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        stopVpn();
        // kill comes after stopVpn so the stopped state still reaches clients; after it, no
        // callback can register again.
        callbacks.kill();
        super.onDestroy();
    }
}
