/*
 * Starts and stops discovery and manages DiscoveryObserver registrations, all asynchronously with
 * void returns, so progress and results can reach callers only through registered observers.
 * CppProxy forwards each call, with its native handle, to a native method.
 */
package com.galvemex.mobileapps.requiredinterface;

import com.galvemex.mobileapps.hdpairingservices.DiscoveryObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DiscoveryWorkflowServiceAsync {
    public abstract void startAsync();

    public abstract void stopAsync();

    public abstract void registerObserverAsync(DiscoveryObserver observer);

    public abstract void unregisterObserverAsync(DiscoveryObserver observer);

    private static final class CppProxy extends DiscoveryWorkflowServiceAsync {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle fails fast with RuntimeException instead of reaching native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // The atomic getAndSet lets only the first destroy call release the native object.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            // Garbage collection goes through the same guarded destroy before the superclass
            // finalizer runs.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void startAsync() {
            // startAsync and stopAsync take no callback, so only registered observers can see
            // their effect.
            native_startAsync(this.nativeRef);
        }
        private native void native_startAsync(long _nativeRef);

        @Override
        public void stopAsync() {
            native_stopAsync(this.nativeRef);
        }
        private native void native_stopAsync(long _nativeRef);

        @Override
        public void registerObserverAsync(DiscoveryObserver observer) {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, DiscoveryObserver observer);

        @Override
        public void unregisterObserverAsync(DiscoveryObserver observer) {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, DiscoveryObserver observer);

        private native void nativeDestroy(long nativeRef);
    }

}
