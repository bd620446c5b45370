/*
 * Declares the native-backed service for side selection and slider split. The private CppProxy
 * hands each call, with its stored native handle, to a matching native method. Callers switch side
 * selection with enableAsync and slider split with enableSliderSplitAsync. Neither returns a
 * result, so the resulting state is learned through a SideSelectionServiceObserver registered with
 * registerObserverAsync, and the proxy frees its native object exactly once.
 */
package com.galvemex.mobileapps.userinterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Side selection and slider split of the volume control; the state arrives through the registered
 * observers.
 */
public abstract class SideSelectionService {
    public abstract void enableAsync(boolean enable);

    public abstract void enableSliderSplitAsync(boolean enable);

    public abstract void registerObserverAsync(SideSelectionServiceObserver observer);

    public abstract void unregisterObserverAsync(SideSelectionServiceObserver observer);

    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends SideSelectionService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle throws before any field is set, so no proxy ever carries a zero
            // nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * finalize covers proxies dropped without an explicit destroy; the shared flag stops a
         * second nativeDestroy if both paths run.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void enableAsync(boolean enable)
        {
            native_enableAsync(this.nativeRef, enable);
        }
        private native void native_enableAsync(long _nativeRef, boolean enable);

        @Override
        public void enableSliderSplitAsync(boolean enable)
        {
            native_enableSliderSplitAsync(this.nativeRef, enable);
        }
        private native void native_enableSliderSplitAsync(long _nativeRef, boolean enable);

        @Override
        public void registerObserverAsync(SideSelectionServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, SideSelectionServiceObserver observer);

        @Override
        public void unregisterObserverAsync(SideSelectionServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, SideSelectionServiceObserver observer);
    }
}
