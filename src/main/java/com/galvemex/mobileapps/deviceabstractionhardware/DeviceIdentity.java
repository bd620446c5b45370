package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Device identity is a platform-agnostic identity of a device.
 */
public abstract class DeviceIdentity {
    /** @return String representation of the device identity. */
    @Override
    public abstract String toString();

    /** @return true if the current identity is equal to the given one, false if not. */
    public abstract boolean equals(DeviceIdentity rhs);

    /** @return Hash */
    public abstract int getHash();

    /** Proxy for an implementation living in native code. */
    private static final class CppProxy extends DeviceIdentity {
        /**
         * Set by the first destroy, so the native identity is freed only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * Rejects a zero handle because equals, hash and toString all depend on it.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Safe to call more than once. Only the first call releases the native identity.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * Fallback release when the identity proxy is collected without being destroyed.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * This overloads rather than overrides Object.equals. Hash-based collections will not call
         * it, and getHash is separate from hashCode.
         */
        @Override
        public boolean equals(DeviceIdentity rhs) {
            return native_equals(nativeRef, rhs);
        }

        @Override
        public int getHash() {
            return native_getHash(nativeRef);
        }

        @Override
        public String toString() {
            return native_toString(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native boolean native_equals(long nativeRef, DeviceIdentity rhs);

        private native int native_getHash(long nativeRef);

        private native String native_toString(long nativeRef);
    }
}
