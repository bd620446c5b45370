/*
 * Acts as an out-parameter that BluetoothStackAdapter, BleDevice and GATT methods receive as e and
 * fill in through set when an operation fails. The private proxy forwards set to a native object
 * through a long handle. It releases that object once, on an explicit destroy or on finalization.
 */
package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Error data structure.
 */
public abstract class BluetoothStackAdapterError {
    /**
     * Sets the error type and message.
     *
     * @param errorType Error type.
     * @param errorMsg  Error message string with details.
     */
    public abstract void set(BluetoothStackAdapterErrorType errorType, String errorMsg);

    /** Proxy for an implementation living in native code. */
    private static final class CppProxy extends BluetoothStackAdapterError {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle has no native object behind it, so construction fails rather than
            // letting set forward to it later.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // The atomic flag lets only the first of the explicit destroy and finalize reach
            // nativeDestroy.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void set(BluetoothStackAdapterErrorType errorType, String errorMsg) {
            // The type and message go to the native object as given; this override neither checks
            // them nor keeps them on the Java side.
            native_set(nativeRef, errorType, errorMsg);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_set(long nativeRef, BluetoothStackAdapterErrorType errorType, String errorMsg);
    }
}
