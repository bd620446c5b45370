/*
 * Declares queries and updates for the last connected device of each Side and communication
 * channel type, plus observer registration. A private CppProxy subclass implements every abstract
 * method by calling a private native method. It passes its stored native reference as the first
 * argument of each of those calls. It releases that reference at most once, through
 * _djinni_private_destroy, which finalize also calls. No state is kept in Java beyond the
 * reference and a destroyed flag, so every result comes from the native call.
 */
package com.galvemex.mobileapps.applicationstaterepository;

import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.communicationchanneldispatcher.CommunicationChannelType;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A selection of methods provided for convenient querying of the Last connected device
 */
public abstract class ConnectedDeviceInfo {
    /**
     * Takes only a channel type and no Side, unlike the getters and setters below.
     */
    public abstract void clearLastConnectedDevices(CommunicationChannelType communicationChannelType);

    public abstract String getLastConnectedDeviceHandle(Side side, CommunicationChannelType communicationChannelType);

    public abstract void setLastConnectedDeviceHandle(String deviceHandle, Side side, CommunicationChannelType communicationChannelType);

    public abstract void updateLastConnectedDeviceHandle(String deviceHandle, Side side, CommunicationChannelType communicationChannelType);

    public abstract DeviceDescriptor getDeviceDescriptor(Side side, CommunicationChannelType communicationChannelType);

    public abstract void setDeviceDescriptor(DeviceDescriptor deviceDescriptor, Side side, CommunicationChannelType communicationChannelType);

    public abstract void registerObserver(ConnectedDeviceInfoObserver observer);

    public abstract void unregisterObserver(ConnectedDeviceInfoObserver observer);

    /**
     * Each override passes nativeRef and its arguments unchanged to a native method named with a
     * native_ prefix, and returns that method's result as is.
     */
    private static final class CppProxy extends ConnectedDeviceInfo
    {
        /**
         * Passed to every native call and to nativeDestroy. It is fixed for the proxy's lifetime
         * and is never zero, because the constructor rejects zero.
         */
        private final long nativeRef;
        /**
         * Becomes true on the first destroy, so nativeDestroy runs at most once even when destroy
         * is called explicitly, repeatedly, from several threads, or again by finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused before anything is stored, because every native call and
            // nativeDestroy would otherwise receive it. The RuntimeException stops construction,
            // so a proxy never exists with a zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet reads the old value and sets true in one atomic step, so only the first caller
         * sees false and releases the native reference. Every later call does nothing.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Covers the case where no one destroyed the proxy explicitly before the garbage collector
         * finalizes it. If destroy already ran, the flag makes this call a no-op.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void clearLastConnectedDevices(CommunicationChannelType communicationChannelType)
        {
            native_clearLastConnectedDevices(this.nativeRef, communicationChannelType);
        }
        private native void native_clearLastConnectedDevices(long _nativeRef, CommunicationChannelType communicationChannelType);

        @Override
        public String getLastConnectedDeviceHandle(Side side, CommunicationChannelType communicationChannelType)
        {
            return native_getLastConnectedDeviceHandle(this.nativeRef, side, communicationChannelType);
        }
        private native String native_getLastConnectedDeviceHandle(long _nativeRef, Side side, CommunicationChannelType communicationChannelType);

        @Override
        public void setLastConnectedDeviceHandle(String deviceHandle, Side side, CommunicationChannelType communicationChannelType)
        {
            native_setLastConnectedDeviceHandle(this.nativeRef, deviceHandle, side, communicationChannelType);
        }
        private native void native_setLastConnectedDeviceHandle(long _nativeRef, String deviceHandle, Side side, CommunicationChannelType communicationChannelType);

        @Override
        public void updateLastConnectedDeviceHandle(String deviceHandle, Side side, CommunicationChannelType communicationChannelType)
        {
            native_updateLastConnectedDeviceHandle(this.nativeRef, deviceHandle, side, communicationChannelType);
        }
        private native void native_updateLastConnectedDeviceHandle(long _nativeRef, String deviceHandle, Side side, CommunicationChannelType communicationChannelType);

        @Override
        public DeviceDescriptor getDeviceDescriptor(Side side, CommunicationChannelType communicationChannelType)
        {
            return native_getDeviceDescriptor(this.nativeRef, side, communicationChannelType);
        }
        private native DeviceDescriptor native_getDeviceDescriptor(long _nativeRef, Side side, CommunicationChannelType communicationChannelType);

        @Override
        public void setDeviceDescriptor(DeviceDescriptor deviceDescriptor, Side side, CommunicationChannelType communicationChannelType)
        {
            native_setDeviceDescriptor(this.nativeRef, deviceDescriptor, side, communicationChannelType);
        }
        private native void native_setDeviceDescriptor(long _nativeRef, DeviceDescriptor deviceDescriptor, Side side, CommunicationChannelType communicationChannelType);

        /**
         * No observer list is kept in Java. Registering and unregistering are each handled
         * entirely by the native call, so how duplicates or unknown observers are treated depends
         * on the native side.
         */
        @Override
        public void registerObserver(ConnectedDeviceInfoObserver observer)
        {
            native_registerObserver(this.nativeRef, observer);
        }
        private native void native_registerObserver(long _nativeRef, ConnectedDeviceInfoObserver observer);

        @Override
        public void unregisterObserver(ConnectedDeviceInfoObserver observer)
        {
            native_unregisterObserver(this.nativeRef, observer);
        }
        private native void native_unregisterObserver(long _nativeRef, ConnectedDeviceInfoObserver observer);
    }
}
