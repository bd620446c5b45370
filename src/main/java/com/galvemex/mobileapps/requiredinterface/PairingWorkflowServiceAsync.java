/*
 * Asynchronous pairing operations and queries over a native implementation. Every method returns
 * void. Each query takes a one-off receiver or observer, which is the only path for its answer.
 * pairAsync takes no callback, so anything it reports can reach only PairingServiceObservers
 * registered through registerObserverAsync. CppProxy forwards each call, with its native handle
 * first, to a matching native method.
 */
package com.galvemex.mobileapps.requiredinterface;

import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo;
import com.galvemex.mobileapps.hdpairingservices.PairingServiceGetPairingHistoryObserver;
import com.galvemex.mobileapps.hdpairingservices.PairingServiceObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PairingWorkflowServiceAsync {
    public abstract void pairAsync(FittingDevicesInfo fittingDevicesInfo);

    public abstract void getPairingHistoryAsync(PairingServiceGetPairingHistoryObserver getPairingHistoryObserverject);

    /**
     * Takes a RemovePreviousPairingsReceiver whose boolean receive is the only way the outcome
     * comes back.
     */
    public abstract void removePreviousPairingsAsync(RemovePreviousPairingsReceiver removePreviousPairingReceiver);

    /**
     * The boolean answer comes back through the receiver, not as a return value.
     */
    public abstract void hasBinauralPairedDevicesAsync(HasBinauralPairedDevicesReceiver hasBinauralPairedDevicesReceiver);

    public abstract void hasPairedDevicesAsync(HasPairedDevicesReceiver hasPairedDevicesReceiver);

    public abstract void registerObserverAsync(PairingServiceObserver pairingServiceObserver);

    public abstract void unregisterObserverAsync(PairingServiceObserver pairingServiceObserver);

    /**
     * Same handle-wrapping proxy as the other services in this package: a final nativeRef plus a
     * destroy flag that allows only one release.
     */
    private static final class CppProxy extends PairingWorkflowServiceAsync {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Throwing on zero keeps every native call below from receiving an empty handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet returns the old flag, so only the call that changes false to true reaches
            // nativeDestroy.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            // Releases the native object if the proxy is collected without an explicit destroy;
            // the flag makes an earlier destroy harmless.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void pairAsync(FittingDevicesInfo fittingDevicesInfo) {
            // FittingDevicesInfo is passed to native code unchanged; no callback is attached, so
            // results reach only registered observers.
            native_pairAsync(this.nativeRef, fittingDevicesInfo);
        }
        private native void native_pairAsync(long _nativeRef, FittingDevicesInfo fittingDevicesInfo);

        @Override
        public void getPairingHistoryAsync(PairingServiceGetPairingHistoryObserver getPairingHistoryObserverject) {
            native_getPairingHistoryAsync(this.nativeRef, getPairingHistoryObserverject);
        }
        private native void native_getPairingHistoryAsync(long _nativeRef, PairingServiceGetPairingHistoryObserver getPairingHistoryObserverject);

        @Override
        public void removePreviousPairingsAsync(RemovePreviousPairingsReceiver removePreviousPairingReceiver) {
            native_removePreviousPairingsAsync(this.nativeRef, removePreviousPairingReceiver);
        }
        private native void native_removePreviousPairingsAsync(long _nativeRef, RemovePreviousPairingsReceiver removePreviousPairingReceiver);

        @Override
        public void hasBinauralPairedDevicesAsync(HasBinauralPairedDevicesReceiver hasBinauralPairedDevicesReceiver) {
            native_hasBinauralPairedDevicesAsync(this.nativeRef, hasBinauralPairedDevicesReceiver);
        }
        private native void native_hasBinauralPairedDevicesAsync(long _nativeRef, HasBinauralPairedDevicesReceiver hasBinauralPairedDevicesReceiver);

        @Override
        public void hasPairedDevicesAsync(HasPairedDevicesReceiver hasPairedDevicesReceiver) {
            native_hasPairedDevicesAsync(this.nativeRef, hasPairedDevicesReceiver);
        }
        private native void native_hasPairedDevicesAsync(long _nativeRef, HasPairedDevicesReceiver hasPairedDevicesReceiver);

        @Override
        public void registerObserverAsync(PairingServiceObserver pairingServiceObserver) {
            // Registration is passed straight through; this proxy stores no observer list, so
            // observer state lives only behind nativeRef.
            native_registerObserverAsync(this.nativeRef, pairingServiceObserver);
        }
        private native void native_registerObserverAsync(long _nativeRef, PairingServiceObserver pairingServiceObserver);

        @Override
        public void unregisterObserverAsync(PairingServiceObserver pairingServiceObserver) {
            native_unregisterObserverAsync(this.nativeRef, pairingServiceObserver);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, PairingServiceObserver pairingServiceObserver);

        private native void nativeDestroy(long nativeRef);
    }

}
