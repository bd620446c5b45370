/*
 * Java face of a native object graph. The static create forwards all platform collaborators to a
 * native factory, and every instance method forwards its arguments, plus the stored native
 * pointer, to a matching native method. The native reference is released at most once, by
 * _djinni_private_destroy or by the finalizer. The service getters return whatever the native side
 * resolves for the graph.
 */
package com.galvemex.remotecontrol;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds the native remote control graph. Instances come only from create, which hands the
 * platform pieces to the native side and returns a proxy over the native object; bootstrap must
 * run before the services are resolved.
 */
public abstract class CppBootstrapper {
    /**
     * Every argument is kept by the native side and called back into for the lifetime of the
     * graph, so each must be fully usable before this is called.
     */
    public static CppBootstrapper create(FittingStateClientFactory fittingStateClientFactory, AppLogger appLogger, AnalyticsLogger analyticsLogger, Dispatcher dispatcher, SequentialDispatchQueueHandler sequentialDispatchQueueHandler, DataStore dataStore, TimerFactory timerFactory, InfoAccess infoAccess)
    {
        // Delegates straight to CppProxy's native factory; nothing is checked or built on the Java
        // side.
        return CppProxy.create(fittingStateClientFactory, appLogger, analyticsLogger, dispatcher, sequentialDispatchQueueHandler, dataStore, timerFactory, infoAccess);
    }

    /** Builds the graph; emulation selects the emulated device side instead of hardware. */
    public abstract void bootstrap(boolean emulation);

    /**
     * Each resolve method only forwards the native pointer; the Java side does not itself track
     * whether bootstrap has run.
     */
    public abstract RemoteControlService resolveRemoteControlService();

    public abstract PresetKitService resolvePresetKitService();

    public abstract TuningService resolveTuningService();

    private static final class CppProxy extends CppBootstrapper
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero would mean there is no native object, so construction fails here rather than at
            // the first native call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet makes the check and the flag update one atomic step, so repeated or
            // concurrent calls, including the finalizer's, release the native object only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Fallback release when the proxy is collected without an explicit destroy;
            // super.finalize follows, so normal finalization still runs.
            _djinni_private_destroy();
            super.finalize();
        }

        public static native CppBootstrapper create(FittingStateClientFactory fittingStateClientFactory, AppLogger appLogger, AnalyticsLogger analyticsLogger, Dispatcher dispatcher, SequentialDispatchQueueHandler sequentialDispatchQueueHandler, DataStore dataStore, TimerFactory timerFactory, InfoAccess infoAccess);

        @Override
        public void bootstrap(boolean emulation)
        {
            native_bootstrap(this.nativeRef, emulation);
        }
        private native void native_bootstrap(long _nativeRef, boolean emulation);

        @Override
        public RemoteControlService resolveRemoteControlService()
        {
            return native_resolveRemoteControlService(this.nativeRef);
        }
        private native RemoteControlService native_resolveRemoteControlService(long _nativeRef);

        @Override
        public PresetKitService resolvePresetKitService()
        {
            return native_resolvePresetKitService(this.nativeRef);
        }
        private native PresetKitService native_resolvePresetKitService(long _nativeRef);

        @Override
        public TuningService resolveTuningService()
        {
            return native_resolveTuningService(this.nativeRef);
        }
        private native TuningService native_resolveTuningService(long _nativeRef);
    }
}
