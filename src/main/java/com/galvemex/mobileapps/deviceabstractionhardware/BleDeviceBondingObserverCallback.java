package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

/** Bonding observer callback to be implemented by consumer. */
public abstract class BleDeviceBondingObserverCallback {
    /**
     * Callback which is used to inform whether the device has been bonded.
     *
     * @param bondingStatus Result of the attempt to bond with the device.
     * @param deviceIdentity Identity of the bonded device.
     */
    public abstract void onBonded(BleDeviceBondingStatus bondingStatus, DeviceIdentity deviceIdentity);

    /** Proxy for an implementation living in native code. */
    private static final class CppProxy extends BleDeviceBondingObserverCallback {
        /**
         * Set once by the first destroy call, so the native object is released at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * A zero handle is refused so that no proxy ever forwards calls to a null native object.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * This can be called explicitly and also runs from finalize. getAndSet makes any later or
         * concurrent call do nothing.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * Frees the native object if it was never destroyed explicitly. Once the flag is set this
         * does nothing.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onBonded(BleDeviceBondingStatus bondingStatus, DeviceIdentity deviceIdentity) {
            // Forwards to the native implementation. Must not be called after destroy, because
            // nativeRef would no longer be valid.
            native_onBonded(nativeRef, bondingStatus, deviceIdentity);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_onBonded(long nativeRef, BleDeviceBondingStatus bondingStatus,
                                            DeviceIdentity deviceIdentity);
    }
}
