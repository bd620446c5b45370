/*
 * Asynchronous queries and commands for the Bluetooth adapter. Each returns void and takes an
 * observer, so any answer can arrive only through that observer. CppProxy implements every method
 * by forwarding its native handle and the argument to a matching native method, and it ties its
 * lifetime to the native object through a destroy that runs once.
 */
package com.galvemex.mobileapps.requiredinterface;

import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterEnableAdapterObserver;
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterIsEnabledObserver;
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterIsStateChangePossibleObserver;
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BluetoothAdapterWorkflowServiceAsync {
    public abstract void isEnabledAsync(BluetoothAdapterIsEnabledObserver isEnabledObserver);

    public abstract void isStateChangePossibleAsync(BluetoothAdapterIsStateChangePossibleObserver isStateChangePossibleObserver);

    public abstract void enableAdapterAsync(BluetoothAdapterEnableAdapterObserver enableAdapterObserver);

    public abstract void registerObserverAsync(BluetoothAdapterObserver observer);

    public abstract void unregisterObserverAsync(BluetoothAdapterObserver observer);

    /**
     * Java face of a native implementation addressed by nativeRef; every method passes that handle
     * first so the native side can find its object.
     */
    private static final class CppProxy extends BluetoothAdapterWorkflowServiceAsync {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle before any native call could use it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // Only the first caller to flip destroyed releases the native object; later calls,
            // including the one from finalize, do nothing.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            // Runs when the proxy is garbage collected, so the native object is released even if
            // nobody destroyed it explicitly.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void isEnabledAsync(BluetoothAdapterIsEnabledObserver isEnabledObserver) {
            // Returns at once; the observer is the only channel for the answer.
            native_isEnabledAsync(this.nativeRef, isEnabledObserver);
        }
        private native void native_isEnabledAsync(long _nativeRef, BluetoothAdapterIsEnabledObserver isEnabledObserver);

        @Override
        public void isStateChangePossibleAsync(BluetoothAdapterIsStateChangePossibleObserver isStateChangePossibleObserver) {
            native_isStateChangePossibleAsync(this.nativeRef, isStateChangePossibleObserver);
        }
        private native void native_isStateChangePossibleAsync(long _nativeRef, BluetoothAdapterIsStateChangePossibleObserver isStateChangePossibleObserver);

        @Override
        public void enableAdapterAsync(BluetoothAdapterEnableAdapterObserver enableAdapterObserver) {
            native_enableAdapterAsync(this.nativeRef, enableAdapterObserver);
        }
        private native void native_enableAdapterAsync(long _nativeRef, BluetoothAdapterEnableAdapterObserver enableAdapterObserver);

        @Override
        public void registerObserverAsync(BluetoothAdapterObserver observer) {
            // This proxy keeps no observer list of its own, so registration state exists only
            // behind nativeRef.
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, BluetoothAdapterObserver observer);

        @Override
        public void unregisterObserverAsync(BluetoothAdapterObserver observer) {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, BluetoothAdapterObserver observer);

        private native void nativeDestroy(long nativeRef);
    }

}
