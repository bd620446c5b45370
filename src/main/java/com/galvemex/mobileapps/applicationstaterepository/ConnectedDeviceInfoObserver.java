/*
 * Defines the callback raised for a side's last connected device handle. It carries the side, the
 * handle and a connected device identifier. A private CppProxy lets Java code invoke that callback
 * on a native object by forwarding to a native method with its stored reference. The proxy rejects
 * a zero reference and releases it once through an atomic destroyed flag, exactly as the other
 * proxies in this package do.
 */
package com.galvemex.mobileapps.applicationstaterepository;

import com.galvemex.mobileapps.audiologicalcore.Side;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConnectedDeviceInfoObserver {
    /**
     * Raised when a different Handle is set and Last Connected Devices change
     */
    public abstract void onLastConnectedDeviceHandleChanged(Side side, String handle, String connectedDeviceIdentifier);

    /**
     * Adds no logic of its own. The three callback arguments go to the native method unchanged,
     * after nativeRef.
     */
    private static final class CppProxy extends ConnectedDeviceInfoObserver
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onLastConnectedDeviceHandleChanged(Side side, String handle, String connectedDeviceIdentifier)
        {
            native_onLastConnectedDeviceHandleChanged(this.nativeRef, side, handle, connectedDeviceIdentifier);
        }
        private native void native_onLastConnectedDeviceHandleChanged(long _nativeRef, Side side, String handle, String connectedDeviceIdentifier);
    }
}
