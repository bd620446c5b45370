/*
 * Controls a persistent volume setting: it sets a step for a side, syncs to the lowest step,
 * resets, and registers observers. The private CppProxy holds a native handle, forwards each call
 * unchanged and releases the handle once, either explicitly or on finalization.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PersistentVolumeService {
    /**
     * No range check happens here. The byte step, anywhere from -128 to 127, is passed on
     * unchanged together with the side.
     */
    public abstract void setStepAsync(ActionSide actionSide, byte step);
    public abstract void syncToLowestStepAsync();
    public abstract void resetAsync();
    public abstract void registerObserverAsync(PersistentVolumeServiceObserver observer);
    public abstract void unregisterObserverAsync(PersistentVolumeServiceObserver observer);

    /** Forwards calls to a native implementation. */
    private static final class CppProxy extends PersistentVolumeService {
        /**
         * Guards the release so nativeDestroy runs only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                // A zero handle is rejected, so no native call receives it.
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /** Releases the native object once. */
        public void _djinni_private_destroy() {
            // The first caller frees the handle; later calls see true and skip the release.
            // Forwarding methods do not check this, so the proxy must not be used afterwards.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Frees the native object when the proxy is collected, if it is still live.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setStepAsync(ActionSide actionSide, byte step) {
            // Side and step are forwarded as is, along with the handle.
            native_setStepAsync(nativeRef, actionSide, step);
        }

        @Override
        public void syncToLowestStepAsync() {
            native_syncToLowestStepAsync(nativeRef);
        }

        @Override
        public void resetAsync() {
            native_resetAsync(nativeRef);
        }

        @Override
        public void registerObserverAsync(PersistentVolumeServiceObserver observer) {
            native_registerObserverAsync(nativeRef, observer);
        }

        @Override
        public void unregisterObserverAsync(PersistentVolumeServiceObserver observer) {
            native_unregisterObserverAsync(nativeRef, observer);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_registerObserverAsync(long nativeRef, PersistentVolumeServiceObserver observer);

        private native void native_resetAsync(long nativeRef);

        private native void native_setStepAsync(long nativeRef, ActionSide actionSide, byte step);

        private native void native_syncToLowestStepAsync(long nativeRef);

        private native void native_unregisterObserverAsync(long nativeRef, PersistentVolumeServiceObserver observer);
    }
}
