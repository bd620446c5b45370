/*
 * Abstract service that sets a steering override per ActionSide and manages observers. A private
 * proxy forwards each call unchanged to a native counterpart identified by a long handle. These
 * void methods return no results; the observer type's onStateChanged carries the per-side state,
 * the configuration and a CanExecuteState. The proxy's AtomicBoolean guard lets both an explicit
 * destroy and finalize call in, while nativeDestroy runs only for the first.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SteeringOverrideService {

    /**
     * Returns void, so this call does not report whether the override was applied.
     */
    public abstract void setSteeringOverrideAsync(ActionSide side, SteeringOverride override);

    public abstract void registerObserverAsync(SteeringOverrideServiceObserver observer);

    public abstract void unregisterObserverAsync(SteeringOverrideServiceObserver observer);

    private static final class CppProxy extends SteeringOverrideService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused, so the proxy never forwards a zero native handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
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
        public void setSteeringOverrideAsync(ActionSide side, SteeringOverride override)
        {
            native_setSteeringOverrideAsync(this.nativeRef, side, override);
        }
        private native void native_setSteeringOverrideAsync(long _nativeRef, ActionSide side, SteeringOverride override);

        @Override
        public void registerObserverAsync(SteeringOverrideServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, SteeringOverrideServiceObserver observer);

        @Override
        public void unregisterObserverAsync(SteeringOverrideServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, SteeringOverrideServiceObserver observer);

        private native void nativeDestroy(long nativeRef);
    }
}
