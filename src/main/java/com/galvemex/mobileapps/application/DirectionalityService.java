/*
 * Defines a directionality API whose only shown implementation, CppProxy, forwards each call to a
 * native method together with a stored native handle. Values are either set with setValueAsync or
 * tried out with previewValueAsync, each per ActionSide and in degrees. Changes are reported to
 * the observers handed to registerObserverAsync, whose onStateChanged carries orientation ranges
 * and executability. The native object is released at most once, either explicitly or when the
 * proxy is finalized.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DirectionalityService {
    public abstract void setValueAsync(ActionSide side, double degrees);

    public abstract void previewValueAsync(ActionSide side, double degrees);

    public abstract void registerObserverAsync(DirectionalityServiceObserver observer);

    public abstract void unregisterObserverAsync(DirectionalityServiceObserver observer);

    /**
     * Keeps the native handle for the proxy's whole lifetime; each of the four overrides passes it
     * as the first argument to its native counterpart.
     */
    private static final class CppProxy extends DirectionalityService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, so no instance ever forwards a zero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet makes the release happen once. The first caller flips the flag and frees
            // the native object, and any later call, from code or from finalize, does nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Frees the native object at garbage collection if nothing released it earlier, then runs
         * the inherited finalizer.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setValueAsync(ActionSide side, double degrees)
        {
            native_setValueAsync(this.nativeRef, side, degrees);
        }
        private native void native_setValueAsync(long _nativeRef, ActionSide side, double degrees);

        @Override
        public void previewValueAsync(ActionSide side, double degrees)
        {
            native_previewValueAsync(this.nativeRef, side, degrees);
        }
        private native void native_previewValueAsync(long _nativeRef, ActionSide side, double degrees);

        @Override
        public void registerObserverAsync(DirectionalityServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, DirectionalityServiceObserver observer);

        @Override
        public void unregisterObserverAsync(DirectionalityServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, DirectionalityServiceObserver observer);
    }
}
