/*
 * Callback contract for discovery events: state transitions, devices found or gone, and device
 * button presses. The nested proxy lets native code hand a native observer to Java. Each
 * overridden callback forwards its arguments, plus the stored native handle, to a matching native
 * method. The handle is released at most once, by an explicit destroy call or during finalization,
 * guarded by an atomic flag.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DiscoveryObserverBridge {
    public abstract void deviceButtonPressed(DeviceDescriptorBridge deviceDescriptor);

    public abstract void deviceDisappeared(DeviceDescriptorBridge deviceDescriptor);

    public abstract void deviceDiscoveredFromBridge(DeviceDescriptorBridge deviceDescriptor);

    public abstract void discoveryStateChanged(DiscoveryStateBridge oldState, DiscoveryStateBridge newState);

    /**
     * Java face of a native observer; it holds only the handle and the destroyed flag, so
     * callbacks are valid only before _djinni_private_destroy runs.
     */
    private static final class CppProxy extends DiscoveryObserverBridge{private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        /**
         * A zero handle is rejected up front, so nativeRef, being final, is never zero in any
         * later native call.
         */
        private CppProxy(long nativeRef) { if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef; }
        /**
         * getAndSet returns the prior flag, so only the first caller, explicit or the finalizer,
         * triggers nativeDestroy; every later call does nothing.
         */
        public void _djinni_private_destroy() { if (!destroyed.getAndSet(true)) nativeDestroy(this.nativeRef); }
        /**
         * Finalization reuses the same guarded release, so a proxy already destroyed explicitly is
         * not released twice.
         */
        protected void finalize() throws java.lang.Throwable { _djinni_private_destroy(); super.finalize(); }
        @Override
        public void discoveryStateChanged(DiscoveryStateBridge oldState, DiscoveryStateBridge newState)
        {
            native_discoveryStateChanged(this.nativeRef, oldState, newState);
        };
        @Override
        public void deviceDiscoveredFromBridge(DeviceDescriptorBridge deviceDescriptor)
        {
            native_deviceDiscoveredFromBridge(this.nativeRef, deviceDescriptor);
        };
        @Override
        public void deviceButtonPressed(DeviceDescriptorBridge deviceDescriptor)
        {
            native_deviceButtonPressed(this.nativeRef, deviceDescriptor);
        };
        @Override
        public void deviceDisappeared(DeviceDescriptorBridge deviceDescriptor)
        {
            native_deviceDisappeared(this.nativeRef, deviceDescriptor);
        };
        private native void nativeDestroy(long nativeRef);
        private native void native_discoveryStateChanged(long _nativeRef, DiscoveryStateBridge oldState, DiscoveryStateBridge newState);
        private native void native_deviceDiscoveredFromBridge(long _nativeRef, DeviceDescriptorBridge deviceDescriptor);
        private native void native_deviceButtonPressed(long _nativeRef, DeviceDescriptorBridge deviceDescriptor);
        private native void native_deviceDisappeared(long _nativeRef, DeviceDescriptorBridge deviceDescriptor);
    }
}
