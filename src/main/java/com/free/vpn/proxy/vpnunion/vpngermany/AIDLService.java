/*
 * Defines the Binder interface through which another process reads a state code, starts with an
 * AIDLProfile, stops, and adds or removes AIDLCallback listeners. Stub dispatches incoming
 * transactions by code to the methods a subclass implements. Proxy, which asInterface returns for
 * a remote binder, packs each call in the order Stub unpacks it. getState, start and stop are
 * two-way calls. Their reply begins with an exception marker, which readException rethrows on the
 * caller's side. registerCallback and unregisterCallback are one-way and get no reply. A static
 * default implementation handles a call whenever transact returns false.
 */
package com.free.vpn.proxy.vpnunion.vpngermany;

public interface AIDLService extends android.os.IInterface {
    int getState() throws android.os.RemoteException;
    void start(com.free.vpn.proxy.vpnunion.vpngermany.AIDLProfile profile) throws android.os.RemoteException;
    void stop() throws android.os.RemoteException;
    void registerCallback(com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback c) throws android.os.RemoteException;
    void unregisterCallback(com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback c) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements com.free.vpn.proxy.vpnunion.vpngermany.AIDLService {
        /**
         * Codes 1 to 5 must match between Stub and Proxy, and each must differ from the others.
         */
        static final int TRANSACTION_getState = 1;
        static final int TRANSACTION_start = 2;
        static final int TRANSACTION_stop = 3;
        static final int TRANSACTION_registerCallback = 4;
        static final int TRANSACTION_unregisterCallback = 5;
        private static final java.lang.String DESCRIPTOR = "com.free.vpn.proxy.vpnunion.vpngermany.AIDLService";
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }
        public static com.free.vpn.proxy.vpnunion.vpngermany.AIDLService asInterface(android.os.IBinder i) {
            if (i == null) return null;
            android.os.IInterface iInterface = i.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && (iInterface instanceof com.free.vpn.proxy.vpnunion.vpngermany.AIDLService)) {
                return (com.free.vpn.proxy.vpnunion.vpngermany.AIDLService) iInterface;
            }
            return new Proxy(i);
        }
        public android.os.IBinder asBinder() { return this; }
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getState:
                    data.enforceInterface(DESCRIPTOR);
                    // writeNoException comes before the int, because Proxy calls readException
                    // before readInt.
                    int state = getState();
                    reply.writeNoException();
                    reply.writeInt(state);
                    return true;
                case TRANSACTION_start:
                    data.enforceInterface(DESCRIPTOR);
                    com.free.vpn.proxy.vpnunion.vpngermany.AIDLProfile p = null;
                    // A leading int says whether a profile follows: 0 means none, so start
                    // receives null, and any other value means the three profile strings come
                    // next.
                    if (0 != data.readInt()) p = com.free.vpn.proxy.vpnunion.vpngermany.AIDLProfile.CREATOR.createFromParcel(data);
                    start(p);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stop:
                    data.enforceInterface(DESCRIPTOR);
                    stop();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder returns the caller's callback binder. asInterface turns it
                    // into an AIDLCallback Proxy, so later calls to it travel back over Binder,
                    // while a null binder becomes null.
                    com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback cb = com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback.Stub.asInterface(data.readStrongBinder());
                    registerCallback(cb);
                    // Nothing is written to reply, because Proxy sends this call one-way with no
                    // reply parcel.
                    return true;
                case TRANSACTION_unregisterCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // asInterface builds a new Proxy here, so it is not the same object that
                    // registerCallback received. Any matching between the two must compare
                    // asBinder() rather than object identity.
                    com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback cb2 = com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback.Stub.asInterface(data.readStrongBinder());
                    unregisterCallback(cb2);
                    return true;
            }
            // Unknown codes fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }
        private static class Proxy implements com.free.vpn.proxy.vpnunion.vpngermany.AIDLService {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote) { mRemote = remote; }
            public android.os.IBinder asBinder() { return mRemote; }
            public java.lang.String getInterfaceDescriptor() { return DESCRIPTOR; }

            @Override
            public int getState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking call that fills _reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getState, _data, _reply, 0);
                    // When transact returns false and a default is set, the result comes from the
                    // default and the reply is never read.
                    if (!_status && Stub.getDefaultImpl() != null) return Stub.getDefaultImpl().getState();
                    // Rethrows any exception the service reported, before the int is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally { _reply.recycle(); _data.recycle(); }
                return _result;
            }

            @Override
            public void start(com.free.vpn.proxy.vpnunion.vpngermany.AIDLProfile profile) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null profile is sent as the single int 0. A non-null one is sent as 1
                    // followed by model, targetApp and config, which matches the check in
                    // onTransact.
                    if (profile != null) { _data.writeInt(1); profile.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_start, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) { Stub.getDefaultImpl().start(profile); return; }
                    _reply.readException();
                } finally { _reply.recycle(); _data.recycle(); }
            }

            @Override
            public void stop() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) { Stub.getDefaultImpl().stop(); return; }
                    _reply.readException();
                } finally { _reply.recycle(); _data.recycle(); }
            }

            @Override
            public void registerCallback(com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback c) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which Stub turns back into null.
                    _data.writeStrongBinder(c != null ? c.asBinder() : null);
                    // One-way: the method returns before the service has handled the registration,
                    // and errors on the service side are not reported back.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) { Stub.getDefaultImpl().registerCallback(c); return; }
                } finally { _data.recycle(); }
            }

            @Override
            public void unregisterCallback(com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback c) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(c != null ? c.asBinder() : null);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) { Stub.getDefaultImpl().unregisterCallback(c); return; }
                } finally { _data.recycle(); }
            }

            public static com.free.vpn.proxy.vpnunion.vpngermany.AIDLService sDefaultImpl;
        }

        public static boolean setDefaultImpl(com.free.vpn.proxy.vpnunion.vpngermany.AIDLService impl) {
            // Stores only the first non-null impl and returns true. A second call while one is
            // stored throws. A null impl with none stored returns false.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) { Stub.Proxy.sDefaultImpl = impl; return true; }
            if (Stub.Proxy.sDefaultImpl != null) throw new java.lang.IllegalStateException("setDefaultImpl() called twice");
            return false;
        }
        public static com.free.vpn.proxy.vpnunion.vpngermany.AIDLService getDefaultImpl() { return Stub.Proxy.sDefaultImpl; }
    }

    class Default implements com.free.vpn.proxy.vpnunion.vpngermany.AIDLService {
        @Override
        public android.os.IBinder asBinder() { return null; }

        @Override
        public int getState() throws android.os.RemoteException { return 0; }

        @Override
        public void start(com.free.vpn.proxy.vpnunion.vpngermany.AIDLProfile profile) throws android.os.RemoteException {
        }

        @Override
        public void stop() throws android.os.RemoteException {
        }

        @Override
        public void registerCallback(com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback c) throws android.os.RemoteException {
        }

        @Override
        public void unregisterCallback(com.free.vpn.proxy.vpnunion.vpngermany.AIDLCallback c) throws android.os.RemoteException {
        }
    }
}
