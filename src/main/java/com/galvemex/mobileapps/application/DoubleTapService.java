/*
 * Defines a double-tap API that toggles the feature, chooses a gesture type or sensitivity per
 * Side, requests a configuration sync, and adds or removes observers. The nested CppProxy
 * implements each method by handing its native handle and the arguments to a matching native
 * method. The observer type's onStateChanged carries both sides' configurations and what can
 * execute. The native object is freed at most once, either explicitly or from finalize.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Side;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DoubleTapService {
    public abstract void setEnabledAsync(boolean enabled);

    public abstract void setTapGestureTypeAsync(Side side, TapGestureType tapGestureTypeRight);

    public abstract void setTapSensitivityAsync(Side side, TapSensitivity tapSensitivity);

    public abstract void syncDoubleTapConfigurationAsync();

    public abstract void registerObserverAsync(DoubleTapServiceObserver observer);

    public abstract void unregisterObserverAsync(DoubleTapServiceObserver observer);

    /**
     * Keeps the native handle; each of the six overrides passes it first to its native
     * counterpart.
     */
    private static final class CppProxy extends DoubleTapService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so no method ever forwards a zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic getAndSet lets exactly one caller, explicit or from finalize, free the
            // native object; any later call skips nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Frees the native object at garbage collection if it was not destroyed earlier, then
         * defers to the inherited finalizer.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setEnabledAsync(boolean enabled)
        {
            native_setEnabledAsync(this.nativeRef, enabled);
        }
        private native void native_setEnabledAsync(long _nativeRef, boolean enabled);

        @Override
        public void setTapGestureTypeAsync(Side side, TapGestureType tapGestureTypeRight)
        {
            native_setTapGestureTypeAsync(this.nativeRef, side, tapGestureTypeRight);
        }
        private native void native_setTapGestureTypeAsync(long _nativeRef, Side side, TapGestureType tapGestureTypeRight);

        @Override
        public void setTapSensitivityAsync(Side side, TapSensitivity tapSensitivity)
        {
            native_setTapSensitivityAsync(this.nativeRef, side, tapSensitivity);
        }
        private native void native_setTapSensitivityAsync(long _nativeRef, Side side, TapSensitivity tapSensitivity);

        @Override
        public void syncDoubleTapConfigurationAsync()
        {
            // Sends only the handle, because the sync request takes no arguments.
            native_syncDoubleTapConfigurationAsync(this.nativeRef);
        }
        private native void native_syncDoubleTapConfigurationAsync(long _nativeRef);

        @Override
        public void registerObserverAsync(DoubleTapServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, DoubleTapServiceObserver observer);

        @Override
        public void unregisterObserverAsync(DoubleTapServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, DoubleTapServiceObserver observer);
    }
}
