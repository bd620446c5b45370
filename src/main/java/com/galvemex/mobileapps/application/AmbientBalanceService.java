/*
 * Java face of a native ambient balance service. setStepAsync asks for a step on a given side, and
 * observers learn the resulting state, including the allowed range and whether a step can be set.
 * CppProxy keeps the native handle, forwards each call with it, and frees the native object once.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Async ambient balance control; results arrive through the registered observers.
 */
public abstract class AmbientBalanceService {
    /**
     * The step travels as a signed byte, so on the Java side it must fit in -128 to 127.
     */
    public abstract void setStepAsync(ActionSide side, byte step);

    public abstract void registerObserverAsync(AmbientBalanceServiceObserver observer);

    public abstract void unregisterObserverAsync(AmbientBalanceServiceObserver observer);

    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends AmbientBalanceService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * Idempotent: the first call releases the native object, and later calls, including the
         * one from finalize, do nothing.
         */
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setStepAsync(ActionSide side, byte step)
        {
            // Side and step go to native code unchanged, paired with this proxy's handle.
            native_setStepAsync(this.nativeRef, side, step);
        }
        private native void native_setStepAsync(long _nativeRef, ActionSide side, byte step);

        @Override
        public void registerObserverAsync(AmbientBalanceServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, AmbientBalanceServiceObserver observer);

        @Override
        public void unregisterObserverAsync(AmbientBalanceServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, AmbientBalanceServiceObserver observer);
    }
}
