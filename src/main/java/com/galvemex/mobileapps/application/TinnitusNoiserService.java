/*
 * Abstract service that sets a byte step per ActionSide and manages TinnitusNoiserServiceObserver
 * registrations. A private proxy relays each call to native code through a long handle. No method
 * returns a value. The observer's onStateChanged carries input, output and step-size DiscreteRange
 * values, plus per-side can-execute flags for setting the step. The proxy releases its handle
 * once, through an explicit destroy or through finalize, whichever comes first.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TinnitusNoiserService {

    /**
     * step is a signed byte, so only -128..127 can be passed, and the proxy forwards it without
     * any range check.
     */
    public abstract void setStepAsync(ActionSide side, byte step);

    public abstract void registerObserverAsync(TinnitusNoiserServiceObserver observer);

    public abstract void unregisterObserverAsync(TinnitusNoiserServiceObserver observer);

    private static final class CppProxy extends TinnitusNoiserService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // Only the first caller sees false from getAndSet, so repeated destroy calls skip
            // nativeDestroy.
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
        public void setStepAsync(ActionSide side, byte step)
        {
            native_setStepAsync(this.nativeRef, side, step);
        }
        private native void native_setStepAsync(long _nativeRef, ActionSide side, byte step);

        @Override
        public void registerObserverAsync(TinnitusNoiserServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, TinnitusNoiserServiceObserver observer);

        @Override
        public void unregisterObserverAsync(TinnitusNoiserServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, TinnitusNoiserServiceObserver observer);

        private native void nativeDestroy(long nativeRef);
    }
}
