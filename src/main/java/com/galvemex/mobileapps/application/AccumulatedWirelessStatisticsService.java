/*
 * Declares the wireless-statistics service: readAsync requests a read for one side, and updates
 * arrive through registered AccumulatedWirelessStatisticsServiceObserver instances rather than as
 * a return value. Its private CppProxy forwards every call, with its native handle, to a matching
 * native method.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  Service for reading accumulated wireless statistics of the devices.
 */
public abstract class AccumulatedWirelessStatisticsService {
    /**
     *  Reads the wireless statistics of the hearing system.
     */
    public abstract void readAsync(ActionSide side);

    /**
     *  Registers observer to be notified about statistics changes.
     */
    public abstract void registerObserverAsync(AccumulatedWirelessStatisticsServiceObserver observer);

    /**
     *  Unregisters observer to be notified about statistics changes.
     */
    public abstract void unregisterObserverAsync(AccumulatedWirelessStatisticsServiceObserver observer);

    private static final class CppProxy extends AccumulatedWirelessStatisticsService
    {
        /**
         * Native object handle; fixed at construction and passed as the first argument of each
         * native_ call.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true on the first release; guards against releasing the native
         * object twice.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused so the handle is never zero for any later native call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the native object on garbage collection if _djinni_private_destroy was not
         * already called; the destroyed flag turns the second path into a no-op.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void readAsync(ActionSide side)
        {
            native_readAsync(this.nativeRef, side);
        }
        private native void native_readAsync(long _nativeRef, ActionSide side);

        @Override
        public void registerObserverAsync(AccumulatedWirelessStatisticsServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, AccumulatedWirelessStatisticsServiceObserver observer);

        @Override
        public void unregisterObserverAsync(AccumulatedWirelessStatisticsServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, AccumulatedWirelessStatisticsServiceObserver observer);
    }
}
