/*
 * Identity of a device with its own equality, hash and string form. CppProxy backs all three with
 * the native object behind nativeRef and frees that object once through nativeDestroy, when it is
 * destroyed explicitly or finalized. equals(DeviceIdentity) and getHash overload rather than
 * override Object.equals and hashCode, so hash-based collections do not use them.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Device identity holds the information to identify a device uniquely.
 */
public interface DeviceIdentity {
    /** Check if this DeviceIdentity is equal to another DeviceIdentity. */
    boolean equals(DeviceIdentity another);

    /** Get hash code of this DeviceIdentity. */
    int getHash();

    /**
     * Object already supplies toString, so this declaration adds no requirement; CppProxy
     * overrides it with the native string form.
     */
    String toString();

    final class CppProxy implements DeviceIdentity
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        public void _djinni_private_destroy()
        {
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean equals(DeviceIdentity another)
        {
            // The comparison is done entirely by the native object; another is passed through as
            // is.
            return native_equals(this.nativeRef, another);
        }
        @Override
        public int getHash()
        {
            return native_getHash(this.nativeRef);
        }
        @Override
        public String toString()
        {
            return native_toString(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);
        private native boolean native_equals(long _nativeRef, DeviceIdentity another);
        private native int native_getHash(long _nativeRef);
        private native String native_toString(long _nativeRef);
    }
}
