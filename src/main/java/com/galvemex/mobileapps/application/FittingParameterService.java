/*
 * Abstract service for registering observers and for starting a backup or a restore of fitting
 * parameters; backup and restore each take a FittingParameterResultReceiver. The private CppProxy
 * forwards all four calls, each prefixed by its stored native handle, to native methods. It frees
 * the native object at most once, on an explicit destroy or on finalize.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FittingParameterService {

    public abstract void registerObserverAsync(FittingParameterServiceObserver observer);

    public abstract void unregisterObserverAsync(FittingParameterServiceObserver observer);

    public abstract void backupAsync(FittingParameterResultReceiver resultReceiver);

    public abstract void restoreAsync(FittingParameterResultReceiver resultReceiver);

    private static final class CppProxy extends FittingParameterService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused at construction, so nativeRef, being final, stays non-zero for the
            // proxy's whole life.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // The atomic flag flips on the first call only, so nativeDestroy cannot run twice,
            // even if explicit destroy and finalize overlap.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void registerObserverAsync(FittingParameterServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        @Override
        public void unregisterObserverAsync(FittingParameterServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        @Override
        public void backupAsync(FittingParameterResultReceiver resultReceiver)
        {
            // backupAsync and restoreAsync differ only in which native method receives the handle
            // and receiver; Java adds no checks before either.
            native_backupAsync(this.nativeRef, resultReceiver);
        }
        @Override
        public void restoreAsync(FittingParameterResultReceiver resultReceiver)
        {
            native_restoreAsync(this.nativeRef, resultReceiver);
        }
        private native void nativeDestroy(long _nativeRef);
        private native void native_registerObserverAsync(long _nativeRef, FittingParameterServiceObserver observer);
        private native void native_unregisterObserverAsync(long _nativeRef, FittingParameterServiceObserver observer);
        private native void native_backupAsync(long _nativeRef, FittingParameterResultReceiver resultReceiver);
        private native void native_restoreAsync(long _nativeRef, FittingParameterResultReceiver resultReceiver);
    }
}
