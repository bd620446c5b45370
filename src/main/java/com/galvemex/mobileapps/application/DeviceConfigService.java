/*
 * Declares operations to set or sync two device settings, auto-on and adaptive bandwidth, and to
 * register or unregister observers for a given NotificationType. The private CppProxy is the only
 * implementation here. It holds a native handle and forwards each call unchanged to a native
 * method of the same name, passing that handle first. The handle is released through
 * _djinni_private_destroy, which can run from an explicit call or from the finalizer. An
 * AtomicBoolean guard lets only the first of these reach native code.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DeviceConfigService {

    public abstract void setAutoOnAsync(boolean enabled);

    public abstract void syncAutoOnAsync();

    public abstract void setAdaptiveBandwidthAsync(boolean enabled);

    public abstract void syncAdaptiveBandwidthAsync();

    public abstract void registerObserverAsync(DeviceConfigServiceObserver observer, NotificationType type);

    public abstract void unregisterObserverAsync(DeviceConfigServiceObserver observer);

    /**
     * Each public method is a one-line delegation to its native counterpart with nativeRef
     * prepended, so the proxy keeps no setting values of its own.
     */
    private static final class CppProxy extends DeviceConfigService {
        /**
         * Opaque native handle, fixed at construction and never zero, because the constructor
         * rejects zero.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet returns the previous value, so only the first caller on any thread sees
            // false and frees the handle; later calls, including the one from finalize, do
            // nothing.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }

        }

        /**
         * Finalization goes through the same guarded destroy before Object.finalize runs, so an
         * object that was already destroyed explicitly is not freed twice.
         */
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        public void setAutoOnAsync(boolean enabled) {
            this.native_setAutoOnAsync(this.nativeRef, enabled);
        }

        private native void native_setAutoOnAsync(long nativeRef, boolean enabled);

        public void syncAutoOnAsync() {
            this.native_syncAutoOnAsync(this.nativeRef);
        }

        private native void native_syncAutoOnAsync(long nativeRef);

        public void setAdaptiveBandwidthAsync(boolean enabled) {
            this.native_setAdaptiveBandwidthAsync(this.nativeRef, enabled);
        }

        private native void native_setAdaptiveBandwidthAsync(long nativeRef, boolean enabled);

        public void syncAdaptiveBandwidthAsync() {
            this.native_syncAdaptiveBandwidthAsync(this.nativeRef);
        }

        private native void native_syncAdaptiveBandwidthAsync(long nativeRef);

        public void registerObserverAsync(DeviceConfigServiceObserver observer, NotificationType type) {
            this.native_registerObserverAsync(this.nativeRef, observer, type);
        }

        private native void native_registerObserverAsync(long nativeRef, DeviceConfigServiceObserver observer, NotificationType type);

        public void unregisterObserverAsync(DeviceConfigServiceObserver observer) {
            this.native_unregisterObserverAsync(this.nativeRef, observer);
        }

        private native void native_unregisterObserverAsync(long nativeRef, DeviceConfigServiceObserver observer);
    }
}
