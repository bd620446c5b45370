/*
 * Lets callers raise or lower a sound level one step at a time for a chosen side, and subscribe or
 * unsubscribe observers. The only concrete implementation here is a private proxy that forwards
 * every call, together with a stored handle, to a native object. The proxy owns that handle: its
 * constructor refuses zero, and the native object is released at most once, either by an explicit
 * destroy or by finalization.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Side;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides functionality to have a wide range sound control using a progressive level control.
 * 
 */
public abstract class ProgressiveLevelService {
    public abstract void registerObserverAsync(ProgressiveLevelServiceObserver observer);

    public abstract void unregisterObserverAsync(ProgressiveLevelServiceObserver observer);

    /**
     * Each call requests a single step for the given side and returns nothing.
     */
    public abstract void increaseStepAsync(Side side);

    public abstract void decreaseStepAsync(Side side);

    private static final class CppProxy extends ProgressiveLevelService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Refusing a zero handle guarantees that every proxy that exists holds a usable native
         * reference for all later calls.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet(true) returns false only to the first caller, so nativeDestroy runs at
            // most once, even if destroy is called repeatedly, concurrently or again from
            // finalize.
            if (!destroyed.getAndSet(true))
                nativeDestroy(nativeRef);
        }
        protected void finalize() throws Throwable
        {
            // If the object was never destroyed explicitly, the native object is released here;
            // after an explicit destroy the flag turns this into a no-op.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerObserverAsync(ProgressiveLevelServiceObserver observer)
        {
            // The stored handle is passed first so the native side can locate the object this
            // proxy stands for.
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, ProgressiveLevelServiceObserver observer);

        @Override
        public void unregisterObserverAsync(ProgressiveLevelServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, ProgressiveLevelServiceObserver observer);

        @Override
        public void increaseStepAsync(Side side)
        {
            native_increaseStepAsync(this.nativeRef, side);
        }
        private native void native_increaseStepAsync(long _nativeRef, Side side);

        @Override
        public void decreaseStepAsync(Side side)
        {
            native_decreaseStepAsync(this.nativeRef, side);
        }
        private native void native_decreaseStepAsync(long _nativeRef, Side side);

        private native void nativeDestroy(long nativeRef);
    }
}
