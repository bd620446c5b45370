/*
 * Declares the mute service: setAsync sets or clears mute for an ActionSide and reports completion
 * through an OnFinishedReceiver, while registered AcousticMuteServiceObserver instances hear about
 * state changes. The private CppProxy holds a native handle and forwards each call, handle first,
 * to the matching native method; its native object is released once, either explicitly or on
 * finalization.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  Service for muting the hearing system.
 */
public abstract class AcousticMuteService {
    /**
     *  Set the mute status for the indicated side.
     */
    public abstract void setAsync(ActionSide side, boolean isMuted, OnFinishedReceiver result);

    /**
     *  Registers an observer to be notified about state changes in service.
     */
    public abstract void registerObserverAsync(AcousticMuteServiceObserver observer);

    /**
     *  Unregisters an observer to be notified about state changes in service.
     */
    public abstract void unregisterObserverAsync(AcousticMuteServiceObserver observer);

    private static final class CppProxy extends AcousticMuteService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle before any native method can receive it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Atomic check-and-set: of concurrent or repeated calls, only the first reaches
            // nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Covers callers that never release explicitly; after an explicit release this call
            // does nothing.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setAsync(ActionSide side, boolean isMuted, OnFinishedReceiver result)
        {
            native_setAsync(this.nativeRef, side, isMuted, result);
        }
        private native void native_setAsync(long _nativeRef, ActionSide side, boolean isMuted, OnFinishedReceiver result);

        @Override
        public void registerObserverAsync(AcousticMuteServiceObserver observer)
        {
            // Registration is forwarded immediately, with no observer list kept on the Java side.
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, AcousticMuteServiceObserver observer);

        @Override
        public void unregisterObserverAsync(AcousticMuteServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, AcousticMuteServiceObserver observer);
    }
}
