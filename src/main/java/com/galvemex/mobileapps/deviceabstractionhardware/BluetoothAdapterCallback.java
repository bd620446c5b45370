package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reports adapter state transitions. It is registered through BluetoothStackAdapter.initialize.
 */
public abstract class BluetoothAdapterCallback {
    /**
     * Reports a change of the state of the Bluetooth adapter.
     *
     * @param previousState Previous state of the Bluetooth adapter.
     * @param newState      New state of the Bluetooth adapter.
     */
    public abstract void onBluetoothAdapterStateChanged(BluetoothAdapterState previousState, BluetoothAdapterState newState);

    /** Proxy for an implementation living in native code. */
    private static final class CppProxy extends BluetoothAdapterCallback {
        /**
         * Ensures nativeDestroy runs at most once across explicit destroy and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * Refuses a zero handle so forwarded state changes always reach a real native object.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet makes this idempotent and thread-safe for the release step.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * Releases the native side when the proxy is collected without an explicit destroy.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Both states are passed through unchanged. The native side receives the old and the new
         * state together.
         */
        @Override
        public void onBluetoothAdapterStateChanged(BluetoothAdapterState previousState, BluetoothAdapterState newState) {
            native_onBluetoothAdapterStateChanged(nativeRef, previousState, newState);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_onBluetoothAdapterStateChanged(long nativeRef, BluetoothAdapterState previousState,
                                                                  BluetoothAdapterState newState);
    }
}
