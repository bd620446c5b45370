package com.galvemex.mobilecore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/** C++ bridge to MobileCore */
abstract class MCBridge {

    /**
     * The returned object is a CppProxy wrapping a native handle; the Java object only forwards
     * calls, so every flag and collaborator passed here is handed to native code once and cannot
     * be changed later without creating a new bridge.
     */
    static public MCBridge create(LogService logService, AnalyticsLogger analyticsLogger, BluetoothStackAdapter bluetoothStackAdapter, BleDeviceFactory bleDeviceFactory, DeviceIdentitySerializer deviceIdentitySerializer, Executor executor, SequentialDispatchQueueFactory sequentialDispatchQueueFactory, InfoAccessPoint infoAccessPoint, boolean supportAuthentication, boolean isMockingEnabled, MCCallback mcCallback) {
        // Creation happens entirely in native code, which must hand back a CppProxy built with a
        // non-zero handle, or the constructor below throws.
        return CppProxy.create(logService, analyticsLogger, bluetoothStackAdapter, bleDeviceFactory, deviceIdentitySerializer, executor, sequentialDispatchQueueFactory, infoAccessPoint, supportAuthentication, isMockingEnabled, mcCallback);
    }

    /**
     * Waits synchronously until all discovered devices are destroyed. This is useful after calling stopDiscovery() really all devices are
     * guaranteed to be destroyed. As this is a synchronous call it is blocking! This call doesn't influence the discovery state of the
     * adapter. E.g. if peripheral discovery is enabled - it's still enabled.
     * 
     * @return Returns true if all devices are destroyed in time - otherwise it returns false
     */
    public abstract boolean waitDevicesAreDestroyed();

    /** terminates the library. It closes all connection and stops device discovery. */
    public abstract void terminate();

    /**
     * Set a whitelist defining which devices can be detected. This whitelist is applied from now on. Any previous whitelist setting is
     * replaced. If not set, any device can be discovered.
     * 
     * @param list List of bluetooth device names that can be discovered.
     */
    public abstract void setDiscoveryBluetoothNameWhitelist(ArrayList<String> list);

    /** starts device discovery. Discovered devices will be reported via the 'onDeviceDiscovered' callback. */
    public abstract void startDiscovery();

    /** Stops device discovery */
    public abstract void stopDiscovery();

    /**
     * Initiates or continues pairing process with selected device. Pairing process may be cancelled via the 'abortPairing' method.
     * 
     * @param device which the user wants to pair with.
     */
    public abstract void pair(MCDiscoveredDevice device);

    /** Aborts active pairing process. */
    public abstract void abortPairing();

    /**
     * Connects to the device identified by deviceId or bluetoothName.
     * 
     * @param deviceId name of the device to be connected to.
     * @param bluetoothName bluetooth name.
     * @param serialNumber serial number of device.
     * @param fittingSide side of the device to be connected.
     * @param openOptions options to control the connection behavior
     * @param connectionObserver callback to observe the connection
     */
    public abstract void connectDevice(String deviceId, String bluetoothName, String serialNumber, byte fittingSide, MCOpenOptions openOptions, MCConnectionObserver connectionObserver);

    /**
     * Disconnects from the connected device.
     * 
     * @param deviceId Name of the device to be disconnected from
     * @param packetHistoryByteCount Specifies how many of the currently kept packet-history entries should be notified to MobileCore
     * @param isConnectionVolatile Specifies whether or not the current connection to the device may be maintained
     */
    public abstract void disconnectDevice(String deviceId, byte packetHistoryByteCount, boolean isConnectionVolatile);

    /** changes the connection mode for the respective device */
    public abstract void changeConnectionMode(String deviceId, MCConnectionMode mode);

    /**
     * Reads an entire HearingProfile (CF) from the device.
     * 
     * @param deviceId name of the device.
     * @param scopeId GUID of the HearingProfile (CF) to read.
     * @param callback will be invoked when the entire HearingProfile (CF) has been read.
     */
    public abstract void readFile(String deviceId, String scopeId, MCReadFileCallback callback);

    /**
     * Reads parts of an entire HearingProfile (CF) from the device.
     * 
     * @param deviceId name of the device.
     * @param scopeId GUID of the HearingProfile (CF) to read.
     * @param offset where in the HearingProfile (CF) to begin reading.
     * @param length how many bytes of the HearingProfile (CF) to read.
     * @param callback will be invoked when the partial HearingProfile (CF) has been read.
     */
    public abstract void readPartialFile(String deviceId, String scopeId, int offset, int length, MCReadPartialFileCallback callback);

    /**
     * Writes an entire HearingProfile (CF) to the device.
     * 
     * @param deviceId name of the device.
     * @param scopeId GUID of the HearingProfile (CF) to write.
     * @param data the HearingProfile (CF) bytes to write.
     * @param callback will be invoked when the entire HearingProfile (CF) has been written.
     */
    public abstract void writeFile(String deviceId, String scopeId, byte[] data, MCWriteFileCallback callback);

    /**
     * Writes parts of an entire HearingProfile (CF) to the device.
     * 
     * @param deviceId name of the device.
     * @param scopeId GUID of the HearingProfile (CF) to write.
     * @param data partial HearingProfile (CF) bytes to write.
     * @param offset where in the HearingProfile (CF) to begin writing.
     * @param length how many bytes of the HearingProfile (CF) to write.
     * @param callback will be invoked when the partial HearingProfile (CF) has been written.
     */
    public abstract void writePartialFile(String deviceId, String scopeId, byte[] data, int offset, int length, MCWriteFileCallback callback);

    /**
     * Sends a packet to the device.
     * 
     * @param deviceId Name of the device.
     * @param packet Packet to be sent to the hearing device.
     */
    public abstract void sendPacket(String deviceId, byte[] packet);

    /**
     * Send the hearing device a packet
     * 
     * @param deviceId Name of the device.
     * @param type Type of the packet.
     * @param payload Payload of the packet.
     */
    public abstract void sendHpPacket(String deviceId, byte type, byte[] payload);

    /** If possible send the device a reboot message */
    public abstract void reboot(String deviceId);

    /** Requests the latest RSSI from the device and responds in the received callback. */
    public abstract void readRssi(String deviceId, MCReadRssiCallback callback);

    /**
     * Reads objects from the device at the given priority; the result arrives through the
     * callback, not as a return value.
     */
    public abstract void readObjects(String deviceId, ArrayList<MCObjectRequest> requests, MCPriority priority, MCReadObjectCallback callback);

    /**
     * Writes objects.
     * 
     * @param deviceId Name of the device.
     * @param messages List of MCObjectMessage to be written.
     * @param priority Priority of this write process.
     * @param callback Will be invoked when the objects have been written.
     */
    public abstract void writeObjects(String deviceId, ArrayList<MCObjectMessage> messages, MCPriority priority, MCWriteObjectCallback callback);

    /**
     * Forwards the request to native code for this device; completion is reported only through the
     * callback.
     */
    public abstract void applyTransactionalityFix(String deviceId, MCApplyTransactionalityFixCallback callback);

    /**
     * Registers for a notification of an objectId
     * 
     * @param deviceId Name of the device.
     * @param objectIds Identifiers of objects.
     * @param callback Will be invoked when an object is modified.
     */
    public abstract void registerNotifications(String deviceId, HashSet<Short> objectIds, MCObjectNotifierObserver callback);

    /**
     * Removes the given observer for this device; the object identifiers are not passed, so the
     * observer is dropped as a whole.
     */
    public abstract void unregisterNotifications(String deviceId, MCObjectNotifierObserver callback);

    /**
     * Takes only the device identifier, so it applies to every notification registration on that
     * device rather than to one observer.
     */
    public abstract void disableNotifications(String deviceId);

    /**
     * Sends a batch of requests to the device; the outcome is reported through the single callback
     * for the whole list.
     */
    public abstract void sendHpRequests(String deviceId, ArrayList<MCHpRequest> requests, MCHpRequestCallback callback);

    /**
     * Reads from the given memory type using the listed requests; results are delivered through
     * the callback.
     */
    public abstract void memReadMemory(String deviceId, MCMemoryType memoryType, ArrayList<MCMemoryReadRequest> requests, MCMemReadMemoryCallback callback);

    /**
     * Writes blocks directly to device memory
     *
     * @param deviceId Name of the device.
     * @param memoryType Type of the memory to write to.
     * @param memoryBlocks Memory blocks to be written.
     * @param callback Will be invoked when the blocks have been written
     */
    public abstract void memWriteMemory(String deviceId, MCMemoryType memoryType, ArrayList<MCMemoryBlock> memoryBlocks, MCMemWriteMemoryCallback callback);

    /**
     * Computes a checksum over an input array of bytes
     *
     * @param data The data over which the checksum is calculated
     *
     * @return The checksum
     */
    static public int calculateChecksum(byte[] data) {
        // Static and stateless on the Java side: it needs no bridge instance and no native handle,
        // so it may be called before create.
        return CppProxy.calculateChecksum(data);
    }

    /**
     * Java face of a native object. Each public method forwards to a private native method,
     * passing the stored handle first so native code can find its own instance.
     */
    private static final class CppProxy extends MCBridge
    {
        /**
         * Opaque address of the native object; it is never changed after construction and must not
         * be used once destroyed is set.
         */
        private final long nativeRef;
        /**
         * Guards against releasing the native object twice when explicit destroy and finalization
         * both run.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Only native code constructs this proxy, handing in the handle of an already created
         * native object.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle would make every later native call act on no object, so construction
            // fails at once instead.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        /**
         * Releases the native object behind the handle; it must run at most once per handle.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Explicit release of the native object. getAndSet makes the check and the flag change one
         * atomic step, so when two threads race only the first one calls nativeDestroy.
         */
        public void _djinni_private_destroy()
        {
            // The first call sees false and destroys; every later call sees true and does nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release for when the owner never called _djinni_private_destroy; the destroyed
         * flag keeps it from freeing the object a second time.
         */
        protected void finalize() throws Throwable
        {
            // Release the native side before the superclass finalizer runs, while this object's
            // fields are still in use.
            _djinni_private_destroy();
            super.finalize();
        }
        /**
         * Implemented in native code; it builds the native bridge and wraps it in a CppProxy.
         */
        public static native MCBridge create(LogService logService, AnalyticsLogger analyticsLogger, BluetoothStackAdapter bluetoothStackAdapter, BleDeviceFactory bleDeviceFactory, DeviceIdentitySerializer deviceIdentitySerializer, Executor executor, SequentialDispatchQueueFactory sequentialDispatchQueueFactory, InfoAccessPoint infoAccessPoint, boolean supportAuthentication, boolean isMockingEnabled, MCCallback mcCallback)
        ;
        /**
         * Implemented in native code with no instance handle, which is why the static
         * calculateChecksum can delegate here directly.
         */
        public static native int calculateChecksum(byte[] data)
        ;
        /**
         * After destroy the handle is still passed along; nothing on the Java side stops a call on
         * a released object, so callers must stop using the proxy once it is destroyed.
         */
        @Override
        public boolean waitDevicesAreDestroyed()
        {
            return native_waitDevicesAreDestroyed(this.nativeRef);
        }
        private native boolean native_waitDevicesAreDestroyed(long _nativeRef);

        @Override
        public void terminate()
        {
            native_terminate(this.nativeRef);
        }
        private native void native_terminate(long _nativeRef);

        @Override
        public void setDiscoveryBluetoothNameWhitelist(ArrayList<String> list)
        {
            native_setDiscoveryBluetoothNameWhitelist(this.nativeRef, list);
        }
        private native void native_setDiscoveryBluetoothNameWhitelist(long _nativeRef, ArrayList<String> list);

        @Override
        public void startDiscovery()
        {
            native_startDiscovery(this.nativeRef);
        }
        private native void native_startDiscovery(long _nativeRef);

        @Override
        public void stopDiscovery()
        {
            native_stopDiscovery(this.nativeRef);
        }
        private native void native_stopDiscovery(long _nativeRef);

        @Override
        public void pair(MCDiscoveredDevice device)
        {
            native_pair(this.nativeRef, device);
        }
        private native void native_pair(long _nativeRef, MCDiscoveredDevice device);

        @Override
        public void abortPairing()
        {
            native_abortPairing(this.nativeRef);
        }
        private native void native_abortPairing(long _nativeRef);

        @Override
        public void connectDevice(String deviceId, String bluetoothName, String serialNumber, byte fittingSide, MCOpenOptions openOptions, MCConnectionObserver connectionObserver)
        {
            native_connectDevice(this.nativeRef, deviceId, bluetoothName, serialNumber, fittingSide, openOptions, connectionObserver);
        }
        private native void native_connectDevice(long _nativeRef, String deviceId, String bluetoothName, String serialNumber, byte fittingSide, MCOpenOptions openOptions, MCConnectionObserver connectionObserver);

        @Override
        public void disconnectDevice(String deviceId, byte packetHistoryByteCount, boolean isConnectionVolatile)
        {
            native_disconnectDevice(this.nativeRef, deviceId, packetHistoryByteCount, isConnectionVolatile);
        }
        private native void native_disconnectDevice(long _nativeRef, String deviceId, byte packetHistoryByteCount, boolean isConnectionVolatile);

        @Override
        public void changeConnectionMode(String deviceId, MCConnectionMode mode)
        {
            native_changeConnectionMode(this.nativeRef, deviceId, mode);
        }
        private native void native_changeConnectionMode(long _nativeRef, String deviceId, MCConnectionMode mode);

        @Override
        public void readFile(String deviceId, String scopeId, MCReadFileCallback callback)
        {
            native_readFile(this.nativeRef, deviceId, scopeId, callback);
        }
        private native void native_readFile(long _nativeRef, String deviceId, String scopeId, MCReadFileCallback callback);

        @Override
        public void readPartialFile(String deviceId, String scopeId, int offset, int length, MCReadPartialFileCallback callback)
        {
            native_readPartialFile(this.nativeRef, deviceId, scopeId, offset, length, callback);
        }
        private native void native_readPartialFile(long _nativeRef, String deviceId, String scopeId, int offset, int length, MCReadPartialFileCallback callback);

        @Override
        public void writeFile(String deviceId, String scopeId, byte[] data, MCWriteFileCallback callback)
        {
            native_writeFile(this.nativeRef, deviceId, scopeId, data, callback);
        }
        private native void native_writeFile(long _nativeRef, String deviceId, String scopeId, byte[] data, MCWriteFileCallback callback);

        @Override
        public void writePartialFile(String deviceId, String scopeId, byte[] data, int offset, int length, MCWriteFileCallback callback)
        {
            native_writePartialFile(this.nativeRef, deviceId, scopeId, data, offset, length, callback);
        }
        private native void native_writePartialFile(long _nativeRef, String deviceId, String scopeId, byte[] data, int offset, int length, MCWriteFileCallback callback);

        @Override
        public void sendPacket(String deviceId, byte[] packet)
        {
            native_sendPacket(this.nativeRef, deviceId, packet);
        }
        private native void native_sendPacket(long _nativeRef, String deviceId, byte[] packet);

        @Override
        public void sendHpPacket(String deviceId, byte type, byte[] payload)
        {
            native_sendHpPacket(this.nativeRef, deviceId, type, payload);
        }
        private native void native_sendHpPacket(long _nativeRef, String deviceId, byte type, byte[] payload);

        @Override
        public void reboot(String deviceId)
        {
            native_reboot(this.nativeRef, deviceId);
        }
        private native void native_reboot(long _nativeRef, String deviceId);

        @Override
        public void readRssi(String deviceId, MCReadRssiCallback callback)
        {
            native_readRssi(this.nativeRef, deviceId, callback);
        }
        private native void native_readRssi(long _nativeRef, String deviceId, MCReadRssiCallback callback);

        @Override
        public void readObjects(String deviceId, ArrayList<MCObjectRequest> requests, MCPriority priority, MCReadObjectCallback callback)
        {
            native_readObjects(this.nativeRef, deviceId, requests, priority, callback);
        }
        private native void native_readObjects(long _nativeRef, String deviceId, ArrayList<MCObjectRequest> requests, MCPriority priority, MCReadObjectCallback callback);

        @Override
        public void writeObjects(String deviceId, ArrayList<MCObjectMessage> messages, MCPriority priority, MCWriteObjectCallback callback)
        {
            native_writeObjects(this.nativeRef, deviceId, messages, priority, callback);
        }
        private native void native_writeObjects(long _nativeRef, String deviceId, ArrayList<MCObjectMessage> messages, MCPriority priority, MCWriteObjectCallback callback);

        @Override
        public void applyTransactionalityFix(String deviceId, MCApplyTransactionalityFixCallback callback)
        {
            native_applyTransactionalityFix(this.nativeRef, deviceId, callback);
        }
        private native void native_applyTransactionalityFix(long _nativeRef, String deviceId, MCApplyTransactionalityFixCallback callback);

        @Override
        public void registerNotifications(String deviceId, HashSet<Short> objectIds, MCObjectNotifierObserver callback)
        {
            native_registerNotifications(this.nativeRef, deviceId, objectIds, callback);
        }
        private native void native_registerNotifications(long _nativeRef, String deviceId, HashSet<Short> objectIds, MCObjectNotifierObserver callback);

        @Override
        public void unregisterNotifications(String deviceId, MCObjectNotifierObserver callback)
        {
            native_unregisterNotifications(this.nativeRef, deviceId, callback);
        }
        private native void native_unregisterNotifications(long _nativeRef, String deviceId, MCObjectNotifierObserver callback);

        @Override
        public void disableNotifications(String deviceId)
        {
            native_disableNotifications(this.nativeRef, deviceId);
        }
        private native void native_disableNotifications(long _nativeRef, String deviceId);

        @Override
        public void sendHpRequests(String deviceId, ArrayList<MCHpRequest> requests, MCHpRequestCallback callback)
        {
            native_sendHpRequests(this.nativeRef, deviceId, requests, callback);
        }
        private native void native_sendHpRequests(long _nativeRef, String deviceId, ArrayList<MCHpRequest> requests, MCHpRequestCallback callback);

        @Override
        public void memReadMemory(String deviceId, MCMemoryType memoryType, ArrayList<MCMemoryReadRequest> requests, MCMemReadMemoryCallback callback)
        {
            native_memReadMemory(this.nativeRef, deviceId, memoryType, requests, callback);
        }
        private native void native_memReadMemory(long _nativeRef, String deviceId, MCMemoryType memoryType, ArrayList<MCMemoryReadRequest> requests, MCMemReadMemoryCallback callback);

        @Override
        public void memWriteMemory(String deviceId, MCMemoryType memoryType, ArrayList<MCMemoryBlock> memoryBlocks, MCMemWriteMemoryCallback callback)
        {
            native_memWriteMemory(this.nativeRef, deviceId, memoryType, memoryBlocks, callback);
        }
        private native void native_memWriteMemory(long _nativeRef, String deviceId, MCMemoryType memoryType, ArrayList<MCMemoryBlock> memoryBlocks, MCMemWriteMemoryCallback callback);
    }
}
