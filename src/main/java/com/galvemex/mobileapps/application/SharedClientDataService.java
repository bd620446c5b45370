/*
 * Abstract service for reading and writing shared client data, plus a private proxy subclass that
 * forwards each call to native code through a stored handle. Every operation returns void. The OTC
 * fitting write takes a WriteSharedClientDataCallback. Observers are added with
 * registerObserverAsync and removed by passing the same object to unregisterObserverAsync. The
 * proxy releases its native handle at most once, either on an explicit destroy call or when the
 * object is finalized.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedClientDataService {

    /**
     * Returns nothing and takes no callback, so the data it fetches is not handed back by this
     * call itself.
     */
    public abstract void getSharedClientDataAsync();

    /**
     * The dates are primitive long here, so unlike the Long fields of SharedClientData they cannot
     * be null.
     */
    public abstract void setOtcFittingDataAsync(OtcFittingType otcFittingType, long initialFittingDate, long lastFittingDate, WriteSharedClientDataCallback callback);

    public abstract void registerObserverAsync(SharedClientDataServiceObserver observer);

    public abstract void unregisterObserverAsync(SharedClientDataServiceObserver observer);

    private static final class CppProxy extends SharedClientDataService
    {
        /**
         * Opaque native handle, passed as the first argument to every native method; the
         * constructor refuses zero.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically. Whether destroy is called again, concurrently,
            // or from finalize, only the first caller reaches nativeDestroy.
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
        public void getSharedClientDataAsync()
        {
            native_getSharedClientDataAsync(this.nativeRef);
        }
        private native void native_getSharedClientDataAsync(long _nativeRef);

        @Override
        public void setOtcFittingDataAsync(OtcFittingType otcFittingType, long initialFittingDate, long lastFittingDate, WriteSharedClientDataCallback callback)
        {
            native_setOtcFittingDataAsync(this.nativeRef, otcFittingType, initialFittingDate, lastFittingDate, callback);
        }
        private native void native_setOtcFittingDataAsync(long _nativeRef, OtcFittingType otcFittingType, long initialFittingDate, long lastFittingDate, WriteSharedClientDataCallback callback);

        @Override
        public void registerObserverAsync(SharedClientDataServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, SharedClientDataServiceObserver observer);

        @Override
        public void unregisterObserverAsync(SharedClientDataServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, SharedClientDataServiceObserver observer);

        private native void nativeDestroy(long nativeRef);
    }
}
