/*
 * Starts fetches of hearing aid support videos and manages observers meant to receive the
 * resulting video lists. Callers hand a SupportVideosCollectionChangedObserver to the register and
 * unregister methods and trigger a fetch with submitGetSupportVideosRequestAsync. The nested
 * CppProxy forwards all three calls to native methods along with its handle. Since every call
 * returns void and nothing in this file calls onCollectionChanged itself, no video data comes back
 * through these methods.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provider for Hearing Aid and Care Videos.
 *
 **/
public abstract class SupportMediaService {

    /**
     * call SupportMediaService endpoint.
     */
    public abstract void submitGetSupportVideosRequestAsync();

    /**
     * Register a SupportVideosCollectionChangedObserver.
     */
    public abstract void registerObserverGetSupportVideosAsync(SupportVideosCollectionChangedObserver supportVideosCollectionChangedObserver);

    /**
     * Unregister a SupportVideosCollectionChangedObserver.
     */
    public abstract void unregisterObserverGetSupportVideosAsync(SupportVideosCollectionChangedObserver supportVideosCollectionChangedObserver);

    /**
     * Uses the same handle lifecycle as the other proxies: the handle must be non-zero at
     * construction and is released at most once.
     */
    private static final class CppProxy extends SupportMediaService {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // Because the check and the flag update happen in one atomic step, two threads can
            // never both reach nativeDestroy.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void submitGetSupportVideosRequestAsync()
        {
            // Returns straight away with no result, and no video data comes back through this
            // call.
            native_submitGetSupportVideosRequestAsync(nativeRef);
        }

        private native void native_submitGetSupportVideosRequestAsync(long _nativeRef);

        @Override
        public void registerObserverGetSupportVideosAsync(SupportVideosCollectionChangedObserver supportVideosCollectionChangedObserver)
        {
            native_registerObserverGetSupportVideosAsync(nativeRef, supportVideosCollectionChangedObserver);
        }

        private native void native_registerObserverGetSupportVideosAsync(long _nativeRef, SupportVideosCollectionChangedObserver supportVideosCollectionChangedObserver);

        @Override
        public void unregisterObserverGetSupportVideosAsync(SupportVideosCollectionChangedObserver supportVideosCollectionChangedObserver)
        {
            // Passes the same object reference that was given at registration, because the Java
            // side keeps no observer list of its own.
            native_unregisterObserverGetSupportVideosAsync(nativeRef, supportVideosCollectionChangedObserver);
        }

        private native void native_unregisterObserverGetSupportVideosAsync(long _nativeRef, SupportVideosCollectionChangedObserver supportVideosCollectionChangedObserver);

        private native void nativeDestroy(long nativeRef);
    }
}
