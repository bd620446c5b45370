/*
 * Abstract service that offers only observer registration and removal, backed by a private proxy
 * that forwards both calls to native code with a stored long handle. The observer type's only
 * callback takes a TranslationStrategyKey. No method here queries or changes the strategy
 * directly.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TranslationStrategyService {

    public abstract void registerObserverAsync(TranslationStrategyServiceObserver observer);

    public abstract void unregisterObserverAsync(TranslationStrategyServiceObserver observer);

    private static final class CppProxy extends TranslationStrategyService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private, so Java code outside this class cannot build a proxy
         * directly, and it rejects a zero handle.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // The atomic getAndSet ensures nativeDestroy runs once, even if both destroy and
            // finalize run.
            boolean alreadyDestroyed = this.destroyed.getAndSet(true);
            if (!alreadyDestroyed)
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void registerObserverAsync(TranslationStrategyServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, TranslationStrategyServiceObserver observer);

        @Override
        public void unregisterObserverAsync(TranslationStrategyServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, TranslationStrategyServiceObserver observer);

        private native void nativeDestroy(long nativeRef);
    }
}
