/*
 * Abstract service for observer registration and for a captureHIStateAsync request on an
 * ActionSide. A private CppProxy implements it and passes each call, with its stored native
 * handle, to a native method. The proxy frees its native object at most once, guarded by an atomic
 * flag, from an explicit destroy call or from finalize.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class HIDataCaptureService {

    public abstract void registerObserverAsync(HIDataCaptureServiceObserver observer);

    public abstract void unregisterObserverAsync(HIDataCaptureServiceObserver observer);

    public abstract void captureHIStateAsync(ActionSide actionSide);

    private static final class CppProxy extends HIDataCaptureService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so no native method is ever called with zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet lets only the first caller run nativeDestroy; repeated or concurrent
            // destroy calls are harmless.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void registerObserverAsync(HIDataCaptureServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        @Override
        public void unregisterObserverAsync(HIDataCaptureServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        @Override
        public void captureHIStateAsync(ActionSide targetSides)
        {
            native_captureHIStateAsync(this.nativeRef, targetSides);
        }
        private native void nativeDestroy(long _nativeRef);
        private native void native_registerObserverAsync(long _nativeRef, HIDataCaptureServiceObserver observer);
        private native void native_unregisterObserverAsync(long _nativeRef, HIDataCaptureServiceObserver observer);
        private native void native_captureHIStateAsync(long _nativeRef, ActionSide targetSides);
    }
}
