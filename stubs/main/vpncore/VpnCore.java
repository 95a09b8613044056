// Stand-in for the VPN core that carries packets (no served package does): it takes the tun
// descriptor and the config when started and lets them go when stopped; it carries no packets.
package vpncore;

import android.os.ParcelFileDescriptor;

public final class VpnCore {
    private static ParcelFileDescriptor tun;
    private static String config;

    private VpnCore() {
    }

    public static synchronized void start(ParcelFileDescriptor tun, String config) {
        VpnCore.tun = tun;
        VpnCore.config = config;
    }

    public static synchronized void stop() {
        tun = null;
        config = null;
    }
}
