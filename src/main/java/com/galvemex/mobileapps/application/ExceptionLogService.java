/*
 * Abstract service that lets callers register and unregister ExceptionLogServiceObserver
 * instances. A private nested CppProxy forwards each call, together with a stored native handle,
 * to a native method. The proxy owns that handle and releases it at most once, either on an
 * explicit destroy call or when the garbage collector finalizes the proxy.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ExceptionLogService {

    public abstract void registerObserverAsync(ExceptionLogServiceObserver observer);

    public abstract void unregisterObserverAsync(ExceptionLogServiceObserver observer);

    private static final class CppProxy extends ExceptionLogService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused up front, so every forwarded native call receives a
            // non-zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet makes the release happen at most once, even when an explicit destroy and
            // finalize both run or two threads race.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void registerObserverAsync(ExceptionLogServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        @Override
        public void unregisterObserverAsync(ExceptionLogServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void nativeDestroy(long _nativeRef);
        private native void native_registerObserverAsync(long _nativeRef, ExceptionLogServiceObserver observer);
        private native void native_unregisterObserverAsync(long _nativeRef, ExceptionLogServiceObserver observer);
    }
}
