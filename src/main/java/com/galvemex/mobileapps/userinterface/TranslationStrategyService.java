/*
 * Lets observers register and unregister for translation strategy state changes, which arrive
 * through onStateChanged with a TranslationStrategyKey. The nested proxy forwards both calls,
 * together with its handle, to a native service object. That object is released at most once,
 * through an explicit destroy call or finalization, and an atomic flag decides which of the two
 * performs the release.
 */
package com.galvemex.mobileapps.userinterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The TranslationStrategyService manages the "Translation Strategy Framework" within the Application.
 */
public abstract class TranslationStrategyService {
    /**
     * Registers the TranslationStrategyServiceObserver to the TranslationStrategyService.
     *
     * Allows registration during notification callback to an observable.
     *
     */
    public abstract void registerObserverAsync(TranslationStrategyServiceObserver observer);

    /**
     * Unregisters the TranslationStrategyServiceObserver from the TranslationStrategyService.
     *
     * Allows unregistration during notification callback to an observable.
     *
     */
    public abstract void unregisterObserverAsync(TranslationStrategyServiceObserver observer);

    /**
     * Each instance wraps exactly one native service object and can only be built from inside this
     * class.
     */
    private static final class CppProxy extends TranslationStrategyService
    {
        /**
         * Native object handle, fixed at construction and passed as the first argument of every
         * native call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here keeps every native method from receiving an empty handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Marking and checking in one atomic step means a later call, or finalize after an
            // explicit destroy, never releases the object twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Covers the case where no explicit destroy was made; the super call keeps the normal
            // finalization chain.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerObserverAsync(TranslationStrategyServiceObserver observer)
        {
            // The observer object itself is handed to native code, and that same object is the one
            // to pass when unregistering.
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, TranslationStrategyServiceObserver observer);

        @Override
        public void unregisterObserverAsync(TranslationStrategyServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, TranslationStrategyServiceObserver observer);
    }
}
