/*
 * Receives storage access errors through the abstract setError callback. The nested proxy forwards
 * setError to a native object identified by a non-zero handle. It releases that object at most
 * once, either on an explicit destroy call or on finalization, and an atomic flag stops a second
 * release.
 */
package com.galvemex.mobileapps.platformabstraction;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives an error occurring while accessing a persistent storage.
 */
public abstract class PersistentStorageError
{
    /**
     * Sets the error.
     * 
     * <p>
     * @param errorType    The error type.
     * @param description  The description.
     */
	public abstract void setError(PersistentStorageErrorType errorType, String description);

    /**
     * Created only from inside this class, since the constructor is private; each instance owns
     * one native handle.
     */
    private static final class CppProxy extends PersistentStorageError
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected before it is stored, so no native call is ever made with
            // it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet checks and marks in one atomic step, so if an explicit destroy and
            // finalize race, only the first one calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native object during garbage collection if no explicit destroy happened
            // first; otherwise this call does nothing.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setError(PersistentStorageErrorType errorType, String description)
        {
            native_setError(this.nativeRef, errorType, description);
        }
        private native void native_setError(long _nativeRef, PersistentStorageErrorType errorType, String description);
    }
}
