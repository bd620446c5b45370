/*
 * Abstract volume service that sets or resets the step per ActionSide, syncs to the lowest step,
 * and registers observers with a NotificationType. A private proxy relays every call to native
 * code through a long handle. All operations return void, so none reports an outcome to the
 * caller; the observer type's callback carries the volume ranges and can-execute flags. The proxy
 * rejects a zero handle and frees it once, through an atomic guard shared by explicit destroy and
 * finalize.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VolumeService {

    public abstract void setStepAsync(ActionSide side, byte step);

    /**
     * Takes no side argument, unlike the set and reset calls.
     */
    public abstract void syncToLowestStepAsync();

    public abstract void resetStepAsync(ActionSide side);

    /**
     * Only registration takes a NotificationType; unregistering needs just the observer object.
     */
    public abstract void registerObserverAsync(VolumeServiceObserver observer, NotificationType notificationType);

    public abstract void unregisterObserverAsync(VolumeServiceObserver observer);

    private static final class CppProxy extends VolumeService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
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
        public void setStepAsync(ActionSide side, byte step)
        {
            // The arguments pass through unchanged after the handle, and the byte step keeps its
            // sign within -128..127.
            native_setStepAsync(this.nativeRef, side, step);
        }
        private native void native_setStepAsync(long _nativeRef, ActionSide side, byte step);

        @Override
        public void syncToLowestStepAsync()
        {
            native_syncToLowestStepAsync(this.nativeRef);
        }
        private native void native_syncToLowestStepAsync(long _nativeRef);

        @Override
        public void resetStepAsync(ActionSide side)
        {
            native_resetStepAsync(this.nativeRef, side);
        }
        private native void native_resetStepAsync(long _nativeRef, ActionSide side);

        @Override
        public void registerObserverAsync(VolumeServiceObserver observer, NotificationType notificationType)
        {
            native_registerObserverAsync(this.nativeRef, observer, notificationType);
        }
        private native void native_registerObserverAsync(long _nativeRef, VolumeServiceObserver observer, NotificationType notificationType);

        @Override
        public void unregisterObserverAsync(VolumeServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, VolumeServiceObserver observer);

        private native void nativeDestroy(long nativeRef);
    }
}
