/*
 * Drives AppVpnService through a binder made to look remote, so each call is marshalled through
 * the AIDL proxy and onTransact as from another process. What the callback hears is recorded as
 * strings. The tests cover a start and stop, the order of state and traffic messages and their end
 * after unregistering, and starts that end stopped with their reasons.
 */
package com.free.vpn.proxy.vpnunion.vpngermany.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback;
import com.free.vpn.proxy.vpnunion.vpngermany.AIDLProfile;
import com.free.vpn.proxy.vpnunion.vpngermany.AIDLService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 5 and 6: a client drives the VPN over the binder and hears its state and traffic. */
@RunWith(RobolectricTestRunner.class)
public class AppVpnServiceTest {
    private final List<String> heard = new ArrayList<>();
    private final AIDLCallback callback = new AIDLCallback.Stub() {
        @Override
        public void stateChanged(int state, String msg) {
            heard.add(state + " " + msg);
        }

        @Override
        public void trafficUpdated(long inBytes, long outBytes, long inBps, long outBps) {
            heard.add("traffic");
        }
    };
    private AIDLService vpn;

    @Before
    public void bind() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppVpnService.class);
        IBinder binder = Robolectric.buildService(AppVpnService.class, intent).create().get().onBind(intent);
        // A binder from another process: no local interface, so calls go through Proxy and onTransact.
        IBinder remote = (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[] {IBinder.class},
                (p, method, args) -> method.getName().equals("queryLocalInterface") ? null : method.invoke(binder, args));
        vpn = AIDLService.Stub.asInterface(remote);
        // Marks the app as prepared, so VpnService.prepare returns null and establish gives a
        // descriptor.
        ShadowVpnService.setPrepareResult(null);
    }

    private static AIDLProfile profile(String model, String targetApp, String config) {
        AIDLProfile profile = new AIDLProfile();
        profile.setModel(model);
        profile.setTargetApp(targetApp);
        profile.setConfig(config);
        return profile;
    }

    @Test
    public void startAndStopOverTheBinder() throws Exception {
        // Model "all" skips addAllowedApplication, so the empty target app is never looked up.
        vpn.start(profile("all", "", "socks5://localhost:1080"));
        assertEquals(AppVpnService.STATE_CONNECTED, vpn.getState());
        vpn.stop();
        assertEquals(AppVpnService.STATE_STOPPED, vpn.getState());
    }

    @Test
    public void callbackHearsStatesAndTrafficUntilUnregistered() throws Exception {
        vpn.registerCallback(callback);
        vpn.start(profile("all", "", "socks5://localhost:1080"));
        // The first tick is due at one second, so this runs exactly one tick and records one
        // "traffic" entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // stop removes the tick posted for the next second, so nothing follows "0 stopped".
        vpn.stop();
        assertEquals(List.of("1 connecting", "2 connected", "traffic", "0 stopped"), heard);
        vpn.unregisterCallback(callback);
        // After unregistering, this start adds nothing, so heard keeps the four entries above.
        vpn.start(profile("all", "", "socks5://localhost:1080"));
        assertEquals(4, heard.size());
    }

    @Test
    public void whatCannotStartStaysStoppedWithItsReason() throws Exception {
        vpn.registerCallback(callback);
        vpn.start(null);
        // An empty config fails the same first check as null, before CONNECTING is sent.
        vpn.start(profile("all", "", ""));
        // The missing package is found only after CONNECTING, so this start gives two messages.
        vpn.start(profile("app", "org.example.missing", "socks5://localhost:1080"));
        // A non-null prepare result means no consent, so establish returns null after CONNECTING.
        ShadowVpnService.setPrepareResult(new Intent());
        vpn.start(profile("all", "", "socks5://localhost:1080"));
        assertEquals(List.of("0 no profile or config to start with", "0 no profile or config to start with",
                "1 connecting", "0 app not installed: org.example.missing",
                "1 connecting", "0 VPN not prepared: the user has not consented"), heard);
        assertEquals(AppVpnService.STATE_STOPPED, vpn.getState());
    }
}
