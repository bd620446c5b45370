/*
 * Starts the connection to the hearing devices and lets callers subscribe four observer kinds:
 * connection state, available sides, Bluetooth adapter state and communication errors, each with
 * its own register/unregister pair. CppProxy implements every method by passing its native handle
 * and the arguments to a matching JNI native method, and it keeps no observer state in Java. The
 * native object behind the handle is released at most once, by an explicit _djinni_private_destroy
 * or by the finalizer.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Connects to the paired hearing devices and reports connection state, available sides, Bluetooth
 * adapter state and communication errors through observers.
 */
public abstract class ConnectionService {
    /**
     * Returns nothing and declares no exceptions, so within this service the outcome of connecting
     * can only be seen through the registered observers.
     */
    public abstract void connectAsync();

    public abstract void registerHiConnectionObserverAsync(HiConnectionObserver observer);

    public abstract void unregisterHiConnectionObserverAsync(HiConnectionObserver observer);

    public abstract void registerAvailableSidesObserverAsync(AvailableSidesObserver observer);

    public abstract void unregisterAvailableSidesObserverAsync(AvailableSidesObserver observer);

    public abstract void registerBluetoothAdapterStateObserverAsync(BluetoothAdapterStateObserver observer);

    public abstract void unregisterBluetoothAdapterStateObserverAsync(BluetoothAdapterStateObserver observer);

    public abstract void registerCommunicationErrorObserverAsync(CommunicationErrorObserver observer);

    public abstract void unregisterCommunicationErrorObserverAsync(CommunicationErrorObserver observer);

    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends ConnectionService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle up front so that no native method, including nativeDestroy, is
            // ever called with 0.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic getAndSet prevents a double release when an explicit destroy and the
            // finalizer both run, possibly on different threads.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native object for proxies nobody destroyed explicitly; after an
            // explicit destroy this call finds the flag set and does nothing.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void connectAsync()
        {
            // Forwards with the stored handle, and the Java side adds no queuing or threading of
            // its own.
            native_connectAsync(this.nativeRef);
        }
        private native void native_connectAsync(long _nativeRef);

        @Override
        public void registerHiConnectionObserverAsync(HiConnectionObserver observer)
        {
            // The observer object itself is passed to native code; Java makes no copy or wrapper
            // of it.
            native_registerHiConnectionObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerHiConnectionObserverAsync(long _nativeRef, HiConnectionObserver observer);

        @Override
        public void unregisterHiConnectionObserverAsync(HiConnectionObserver observer)
        {
            // Unregistering goes through a separate native method from registering, and each
            // observer kind has its own pair.
            native_unregisterHiConnectionObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterHiConnectionObserverAsync(long _nativeRef, HiConnectionObserver observer);

        @Override
        public void registerAvailableSidesObserverAsync(AvailableSidesObserver observer)
        {
            // Each observer kind is forwarded the same way, with the handle first and the observer
            // second.
            native_registerAvailableSidesObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerAvailableSidesObserverAsync(long _nativeRef, AvailableSidesObserver observer);

        @Override
        public void unregisterAvailableSidesObserverAsync(AvailableSidesObserver observer)
        {
            native_unregisterAvailableSidesObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterAvailableSidesObserverAsync(long _nativeRef, AvailableSidesObserver observer);

        @Override
        public void registerBluetoothAdapterStateObserverAsync(BluetoothAdapterStateObserver observer)
        {
            native_registerBluetoothAdapterStateObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerBluetoothAdapterStateObserverAsync(long _nativeRef, BluetoothAdapterStateObserver observer);

        @Override
        public void unregisterBluetoothAdapterStateObserverAsync(BluetoothAdapterStateObserver observer)
        {
            native_unregisterBluetoothAdapterStateObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterBluetoothAdapterStateObserverAsync(long _nativeRef, BluetoothAdapterStateObserver observer);

        @Override
        public void registerCommunicationErrorObserverAsync(CommunicationErrorObserver observer)
        {
            native_registerCommunicationErrorObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerCommunicationErrorObserverAsync(long _nativeRef, CommunicationErrorObserver observer);

        @Override
        public void unregisterCommunicationErrorObserverAsync(CommunicationErrorObserver observer)
        {
            native_unregisterCommunicationErrorObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterCommunicationErrorObserverAsync(long _nativeRef, CommunicationErrorObserver observer);
    }
}
