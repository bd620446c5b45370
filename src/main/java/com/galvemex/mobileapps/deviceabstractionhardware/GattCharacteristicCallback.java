package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

/** Callback used to observe changes of GATT characteristic values. */
public abstract class GattCharacteristicCallback {
    /**
     * Characteristic value change event which is called when a characteristic value changes.
     *
     * @param value Updated value of the GATT characteristic.
     */
    public abstract void onGattCharacteristicValueChanged(byte[]value);

    /** Proxy for an implementation living in native code. */
    private static final class CppProxy extends GattCharacteristicCallback {
        /**
         * Set once, so the native value-change callback is freed at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * A zero handle is refused so value changes always reach a live native object.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Only the first explicit or finalizer call releases the native side.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * Fallback cleanup for proxies that are dropped without destroy.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * The array is handed to native code as is. The call is invalid after destroy.
         */
        @Override
        public void onGattCharacteristicValueChanged(byte[] value) {
            native_onGattCharacteristicValueChanged(nativeRef, value);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_onGattCharacteristicValueChanged(long nativeRef, byte[] value);
    }
}
