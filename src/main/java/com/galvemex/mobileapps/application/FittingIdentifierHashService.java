/*
 * Abstract service that registers and unregisters FittingIdentifierHashServiceObserver instances,
 * whose callback receives an identifier hash string. The private CppProxy holds a native handle
 * and forwards both calls with it to native methods. It frees the native side at most once,
 * guarded by an atomic flag, from an explicit destroy call or from finalize.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FittingIdentifierHashService {

    public abstract void registerObserverAsync(FittingIdentifierHashServiceObserver observer);

    public abstract void unregisterObserverAsync(FittingIdentifierHashServiceObserver observer);

    private static final class CppProxy extends FittingIdentifierHashService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here keeps a null handle from ever reaching a native method.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            // Destroy runs before super.finalize, so the native object is still freed if the
            // explicit destroy call never happened.
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void registerObserverAsync(FittingIdentifierHashServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        @Override
        public void unregisterObserverAsync(FittingIdentifierHashServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void nativeDestroy(long _nativeRef);
        private native void native_registerObserverAsync(long _nativeRef, FittingIdentifierHashServiceObserver observer);
        private native void native_unregisterObserverAsync(long _nativeRef, FittingIdentifierHashServiceObserver observer);
    }
}
