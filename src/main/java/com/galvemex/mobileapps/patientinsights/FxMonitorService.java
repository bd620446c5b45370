/*
 * Abstract Java side of the Fitting Monitor service, with three asynchronous operations: enable or
 * disable it, and register or unregister a FxMonitorServiceObserver. The nested CppProxy is its
 * concrete implementation. It holds an opaque native handle and forwards each call to a matching
 * native method, passing the handle first. The handle is released by _djinni_private_destroy or by
 * finalization, whichever runs first.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface of the Fitting Monitor state for a device
 */
public abstract class FxMonitorService {
    /**
     * Enable or disable the Fitting Monitor.
     */
    public abstract void setEnabledAsync(boolean enabled);

    /**
     * Register an observer for the Fitting Monitor service state.
     */
    public abstract void registerObserverAsync(FxMonitorServiceObserver observer);

    /**
     * Unregister an observer for the Fitting Monitor service state.
     */
    public abstract void unregisterObserverAsync(FxMonitorServiceObserver observer);

    private static final class CppProxy extends FxMonitorService
    {
        /**
         * Opaque handle passed to every native method; it never changes after construction.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here, so no native call ever receives zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet lets the release run at most once, even when an explicit destroy and
            // finalize both run, or run on different threads.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        public void setEnabledAsync(boolean enabled)

        {
            native_setEnabledAsync(this.nativeRef, enabled);
        }
        private native void native_setEnabledAsync(long _nativeRef, boolean enabled);

        @Override
        public void registerObserverAsync(FxMonitorServiceObserver observer)

        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, FxMonitorServiceObserver observer);

        @Override
        public void unregisterObserverAsync(FxMonitorServiceObserver observer)

        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, FxMonitorServiceObserver observer);
    }
}
