/*
 * Declares the remote-control entry points. They register and unregister the observers for device
 * model state, errors, warnings and battery state, register an analytics logging observer, and
 * initialize or tear down the remote-control component for a paired device. All six methods return
 * void, so results reach the caller only through the observers and callbacks passed in. The nested
 * CppProxy implements each method by passing its arguments, together with a native handle, to a
 * matching native method. It releases that handle once, guarded by an atomic flag.
 */
package com.galvemex.remotecontrol;

import java.util.concurrent.atomic.AtomicBoolean;
import javax.annotation.Nonnull;

public interface RemoteControlService {

    /**
     * The four observers and the completion callback are passed in one call; the method returns
     * nothing, so any completion report can only arrive through the callback argument.
     */
    void registerMainObserversAsync(@Nonnull DeviceModelStateObserver deviceModelStateObserver, @Nonnull /* readonly */ ErrorObserver errorObserver, @Nonnull /* readonly */ WarningObserver warningObserver, @Nonnull /* readonly */ BatteryStateObserver batteryStateObserver, @Nonnull /* readonly */ CallCompletedCallback callback);

    /**
     * Takes the same five arguments, in the same order, as registerMainObserversAsync.
     */
    void unregisterMainObserversAsync(@Nonnull DeviceModelStateObserver deviceModelStateObserver, @Nonnull /* readonly */ ErrorObserver errorObserver, @Nonnull /* readonly */ WarningObserver warningObserver, @Nonnull /* readonly */ BatteryStateObserver batteryStateObserver, @Nonnull /* readonly */ CallCompletedCallback callback);

    void registerAnalyticLoggingObserverAsync(@Nonnull AnalyticLoggingObserver analyticLoggingObserver);

    void unregisterAnalyticLoggingObserverAsync(@Nonnull AnalyticLoggingObserver analyticLoggingObserverToUnregister);

    /**
     * This is the only method on the interface that takes the paired device; the localization
     * callback is passed along with it.
     */
    void initializeRemoteControlComponentAsync(@Nonnull BinauralOptionalPairedDevice pairedDevice, @Nonnull /* readonly */ PresetPurposeLocalizationCallback presetPurposeLocalizationCallback);

    /**
     * Takes no arguments and returns nothing, so the caller gets no completion signal from this
     * call.
     */
    void teardownRemoteControlComponentAsync();

    /**
     * Proxy over a native object: it holds no Java state beyond the handle and the destroyed flag.
     */
    static final class CppProxy implements RemoteControlService
    {
        /**
         * Handle passed as the first argument to every native call; the constructor rejects zero,
         * so a constructed proxy never holds zero.
         */
        private final long nativeRef;
        /**
         * Set to true once, by _djinni_private_destroy, so the native object is released at most
         * once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous value atomically. If an explicit call and finalize
            // race, or two threads do, the first caller gets false and calls nativeDestroy, and
            // any later caller gets true and does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);
        /**
         * Runs when the garbage collector finalizes the proxy and releases the native object if no
         * explicit destroy happened; after an explicit destroy the flag makes it a no-op.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerMainObserversAsync(@Nonnull DeviceModelStateObserver deviceModelStateObserver, @Nonnull /* readonly */ ErrorObserver errorObserver, @Nonnull /* readonly */ WarningObserver warningObserver, @Nonnull /* readonly */ BatteryStateObserver batteryStateObserver, @Nonnull /* readonly */ CallCompletedCallback callback)
        {
            // Each public method forwards in one line, with the handle first and then the
            // arguments in their declared order.
            native_registerMainObserversAsync(this.nativeRef, deviceModelStateObserver, errorObserver, warningObserver, batteryStateObserver, callback);
        }
        private native void native_registerMainObserversAsync(long _nativeRef, DeviceModelStateObserver deviceModelStateObserver, ErrorObserver errorObserver, WarningObserver warningObserver, BatteryStateObserver batteryStateObserver, CallCompletedCallback callback);

        @Override
        public void unregisterMainObserversAsync(@Nonnull DeviceModelStateObserver deviceModelStateObserver, @Nonnull /* readonly */ ErrorObserver errorObserver, @Nonnull /* readonly */ WarningObserver warningObserver, @Nonnull /* readonly */ BatteryStateObserver batteryStateObserver, @Nonnull /* readonly */ CallCompletedCallback callback)
        {
            native_unregisterMainObserversAsync(this.nativeRef, deviceModelStateObserver, errorObserver, warningObserver, batteryStateObserver, callback);
        }
        private native void native_unregisterMainObserversAsync(long _nativeRef, DeviceModelStateObserver deviceModelStateObserver, ErrorObserver errorObserver, WarningObserver warningObserver, BatteryStateObserver batteryStateObserver, CallCompletedCallback callback);

        @Override
        public void registerAnalyticLoggingObserverAsync(@Nonnull AnalyticLoggingObserver analyticLoggingObserver)
        {
            native_registerAnalyticLoggingObserverAsync(this.nativeRef, analyticLoggingObserver);
        }
        private native void native_registerAnalyticLoggingObserverAsync(long _nativeRef, AnalyticLoggingObserver analyticLoggingObserver);

        @Override
        public void unregisterAnalyticLoggingObserverAsync(@Nonnull AnalyticLoggingObserver analyticLoggingObserverToUnregister)
        {
            native_unregisterAnalyticLoggingObserverAsync(this.nativeRef, analyticLoggingObserverToUnregister);
        }
        private native void native_unregisterAnalyticLoggingObserverAsync(long _nativeRef, AnalyticLoggingObserver analyticLoggingObserverToUnregister);

        @Override
        public void initializeRemoteControlComponentAsync(@Nonnull BinauralOptionalPairedDevice pairedDevice, @Nonnull /* readonly */ PresetPurposeLocalizationCallback presetPurposeLocalizationCallback)
        {
            native_initializeRemoteControlComponentAsync(this.nativeRef, pairedDevice, presetPurposeLocalizationCallback);
        }
        private native void native_initializeRemoteControlComponentAsync(long _nativeRef, BinauralOptionalPairedDevice pairedDevice, PresetPurposeLocalizationCallback presetPurposeLocalizationCallback);

        @Override
        public void teardownRemoteControlComponentAsync()
        {
            native_teardownRemoteControlComponentAsync(this.nativeRef);
        }
        private native void native_teardownRemoteControlComponentAsync(long _nativeRef);
    }
}
