/*
 * Defines a two-method Binder callback through which one process reports a state code with a
 * message, or four traffic counters, to another. Stub is the receiving side: a subclass implements
 * the two methods, and onTransact unpacks each incoming parcel by its transaction code and calls
 * them. Proxy is the sending side. asInterface wraps a remote binder in it, and each call writes
 * the descriptor token and then its arguments in the order Stub reads them back. Calls are sent
 * one-way, so the caller does not wait. A static default implementation, set at most once, takes
 * the call when transact returns false, and Default does nothing.
 */
package com.free.vpn.proxy.vpnunion.vpngermany;

public interface AIDLCallback extends android.os.IInterface {
    void stateChanged(int state, String msg) throws android.os.RemoteException;
    void trafficUpdated(long inBytes, long outBytes, long inBps, long outBps) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback {
        /**
         * Transaction codes must be identical on both sides, because the code is the only thing
         * onTransact uses to pick the method.
         */
        static final int TRANSACTION_stateChanged = 1;
        static final int TRANSACTION_trafficUpdated = 2;
        /**
         * Written by writeInterfaceToken and checked by enforceInterface, so a parcel meant for
         * another interface is rejected.
         */
        private static final java.lang.String DESCRIPTOR = "com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback";
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface return it
            // directly, so callers in the same process skip parceling altogether.
            attachInterface(this, DESCRIPTOR);
        }
        /**
         * A null binder gives null. A binder in the same process gives the Stub itself. Any other
         * binder gets a new Proxy on each call.
         */
        public static com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback asInterface(android.os.IBinder i) {
            if (i == null) return null;
            android.os.IInterface iInterface = i.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && (iInterface instanceof com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback)) {
                return (com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback) iInterface;
            }
            return new Proxy(i);
        }
        public android.os.IBinder asBinder() { return this; }
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                // Answers a descriptor query with the interface name.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_stateChanged:
                    data.enforceInterface(DESCRIPTOR);
                    int state = data.readInt();
                    String msg = data.readString();
                    stateChanged(state, msg);
                    return true;
                case TRANSACTION_trafficUpdated:
                    data.enforceInterface(DESCRIPTOR);
                    // The four longs are read in the same order Proxy writes them: inBytes,
                    // outBytes, inBps, outBps. Reordering only one side would silently swap the
                    // values, because all four share a type.
                    long inBytes = data.readLong();
                    long outBytes = data.readLong();
                    long inBps = data.readLong();
                    long outBps = data.readLong();
                    trafficUpdated(inBytes, outBytes, inBps, outBps);
                    return true;
            }
            // Codes not handled above fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }
        private static class Proxy implements com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote) { mRemote = remote; }
            public android.os.IBinder asBinder() { return mRemote; }
            public java.lang.String getInterfaceDescriptor() { return DESCRIPTOR; }

            @Override
            public void stateChanged(int state, java.lang.String msg) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    _data.writeString(msg);
                    // FLAG_ONEWAY with a null reply parcel returns at once. No result or remote
                    // exception comes back.
                    boolean _result = mRemote.transact(Stub.TRANSACTION_stateChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    // transact returns false when the code was not handled. The call then goes to
                    // the default implementation, if one is set.
                    if (!_result && com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback.Stub.getDefaultImpl() != null) {
                        com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback.Stub.getDefaultImpl().stateChanged(state, msg);
                        return;
                    }
                } finally { _data.recycle(); }
            }

            @Override
            public void trafficUpdated(long inBytes, long outBytes, long inBps, long outBps) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(inBytes);
                    _data.writeLong(outBytes);
                    _data.writeLong(inBps);
                    _data.writeLong(outBps);
                    boolean _result = mRemote.transact(Stub.TRANSACTION_trafficUpdated, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_result && com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback.Stub.getDefaultImpl() != null) {
                        com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback.Stub.getDefaultImpl().trafficUpdated(inBytes, outBytes, inBps, outBps);
                        return;
                    }
                } finally { _data.recycle(); }
            }

            public static com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback sDefaultImpl;
        }

        public static boolean setDefaultImpl(com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback impl) {
            // The first non-null impl is stored and the method returns true. A later call with one
            // already stored throws. A null impl with none stored returns false.
            if (Proxy.sDefaultImpl == null && impl != null) { Proxy.sDefaultImpl = impl; return true; }
            if (Proxy.sDefaultImpl != null) throw new java.lang.IllegalStateException("setDefaultImpl() called twice");
            return false;
        }
        public static com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback getDefaultImpl() { return Proxy.sDefaultImpl; }
    }

    /**
     * No-op implementation whose asBinder is null. It can serve as a base that overrides only one
     * method.
     */
    class Default implements com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback {
        @Override
        public android.os.IBinder asBinder() { return null; }

        @Override
        public void stateChanged(int state, java.lang.String msg) throws android.os.RemoteException {
        }

        @Override
        public void trafficUpdated(long inBytes, long outBytes, long inBps, long outBps) throws android.os.RemoteException {
        }
    }
}
