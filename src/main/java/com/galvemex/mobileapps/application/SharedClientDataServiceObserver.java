/*
 * Callback type that receives SharedClientDataResult updates. Besides Java subclasses, a private
 * proxy lets a native object act as the observer, with Java calls to onStateChanged forwarded
 * through its handle.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedClientDataServiceObserver {

    public abstract void onStateChanged(SharedClientDataResult state);

    private static final class CppProxy extends SharedClientDataServiceObserver
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so every proxy that gets constructed holds a nonzero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // The atomic test-and-set ensures the native release happens only once, even if
            // destroy is called explicitly and then again by finalize.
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
        public void onStateChanged(SharedClientDataResult state)
        {
            native_onStateChanged(this.nativeRef, state);
        }
        private native void native_onStateChanged(long _nativeRef, SharedClientDataResult state);

        private native void nativeDestroy(long nativeRef);
    }
}
