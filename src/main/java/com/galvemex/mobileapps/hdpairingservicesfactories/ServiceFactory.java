package com.galvemex.mobileapps.hdpairingservicesfactories;

import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterServiceAsync;
import com.galvemex.mobileapps.hdpairingservices.DiscoveryServiceAsync;
import com.galvemex.mobileapps.hdpairingservices.PairingServiceAsync;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used to get access to the hearing device pairing service singletons for a particular platform.
 */
public abstract class ServiceFactory {
    /**
     * Used to get access to the <see cref="PairingService"/> singleton for a particular
     * platform
     */
    public abstract PairingServiceAsync getPairingServiceAsyncSingleton();

    /**
     * Used to get access to the <see cref="BluetoothAdapterService"/> singleton for a particular
     * platform
     */
    public abstract BluetoothAdapterServiceAsync getBluetoothAdapterServiceAsyncSingleton();

    /**
     * Used to get access to the <see cref="DiscoveryService"/> singleton for a particular
     * platform
     */
    public abstract DiscoveryServiceAsync getDiscoveryServiceAsyncSingleton();

    /**
     * Proxy over a native factory object. Each getter passes straight through to the native side
     * on every call, with no caching in Java.
     */
    private static final class CppProxy extends ServiceFactory
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused up front, so every later native call receives a non-zero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet(true) makes the native release run at most once, whether destroy is called
            // explicitly, by the finalizer, or both.
            boolean _djinni_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native object if nobody destroyed it earlier. After an explicit
            // destroy, this call does nothing.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public PairingServiceAsync getPairingServiceAsyncSingleton()
        {
            return native_getPairingServiceAsyncSingleton(this.nativeRef);
        }
        private native PairingServiceAsync native_getPairingServiceAsyncSingleton(long _nativeRef);

        @Override
        public BluetoothAdapterServiceAsync getBluetoothAdapterServiceAsyncSingleton()
        {
            return native_getBluetoothAdapterServiceAsyncSingleton(this.nativeRef);
        }
        private native BluetoothAdapterServiceAsync native_getBluetoothAdapterServiceAsyncSingleton(long _nativeRef);

        @Override
        public DiscoveryServiceAsync getDiscoveryServiceAsyncSingleton()
        {
            return native_getDiscoveryServiceAsyncSingleton(this.nativeRef);
        }
        private native DiscoveryServiceAsync native_getDiscoveryServiceAsyncSingleton(long _nativeRef);
    }
}
