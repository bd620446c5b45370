/*
 * Abstract service that registers and unregisters HDAlignmentServiceObserver instances, whose
 * callback receives a set of HDAlignmentConflict values. The private CppProxy keeps a non-zero
 * native handle and forwards each call with it to a native method. It frees the native object at
 * most once, guarded by an atomic flag, from an explicit destroy or from finalize.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class HDAlignmentService {

    public abstract void registerObserverAsync(HDAlignmentServiceObserver observer);

    public abstract void unregisterObserverAsync(HDAlignmentServiceObserver observer);

    private static final class CppProxy extends HDAlignmentService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Refusing zero keeps every native call supplied with a non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // Once the flag is set, later calls, including the one from finalize, skip
            // nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void registerObserverAsync(HDAlignmentServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        @Override
        public void unregisterObserverAsync(HDAlignmentServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void nativeDestroy(long _nativeRef);
        private native void native_registerObserverAsync(long _nativeRef, HDAlignmentServiceObserver observer);
        private native void native_unregisterObserverAsync(long _nativeRef, HDAlignmentServiceObserver observer);
    }
}
