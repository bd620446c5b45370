/*
 * Stand-in for the native library OptimaCommonPackage: its discovery, pairing and connection
 * work, done as the native core does it, through the MobileCoreBridge the project hands in
 * with NativeTypeProvider. Paired devices are kept in the project's KeyValueStore. What a
 * connected device offers and holds is read from (and set on) its device objects through the
 * bridge's object readers and writers. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.communicationchannelmobilecore.CancellationTokenBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionModeBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionObjectBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionObserverBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionStateBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceDescriptorBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceFittingSideBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectNotifierBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectObserverBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectMessage;
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectPayload;
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectRequest;
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectResponse;
import com.galvemex.mobileapps.communicationchannelmobilecore.ReadResultBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectReaderBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectWriterBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.OpenOptionsBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.OpenResultBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.PairedDeviceHandleBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.PairingResult;
import com.galvemex.mobileapps.hdpairingservices.DeviceInfo;
import com.galvemex.mobileapps.hdpairingservices.DiscoveryError;
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;

import java.util.ArrayList;
import java.util.Base64;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

final class StandInDevices {
    static final String HANDLE_KEY_PREFIX = "StandIn.Pairing.Handle.";
    /** The undefined entry of a foreign key list (ForeignKey.undefined). */
    static final int NO_KEY = 0xFF;
    /** The length of a scenario context key list. */
    static final int KEY_LIST_LENGTH = com.galvemex.communicationtypes.generated.OptionalScenarioContexts.SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT;
    private final StandInCore core;
    private final Map<Integer, DeviceDescriptorBridge> discovered = new HashMap<>();
    private final Map<String, Integer> handleIds = new HashMap<>();
    /** The connection opened last on each side: when it ends, the connection service hears of it. */
    private final Map<Side, ConnectionBridge> opened = new EnumMap<>(Side.class);

    StandInDevices(StandInCore core) {
        this.core = core;
    }

    MobileCoreBridge bridge() {
        return core.nativeTypeProvider.getCommunicationChannelMobileCoreBridge();
    }

    static Side sideOf(DeviceDescriptorBridge descriptor) {
        return descriptor.getFittingSide() == DeviceFittingSideBridge.RIGHT ? Side.RIGHT : Side.LEFT;
    }

    /** The handle id the app sees for a discovered device: one per serial number, kept for the process. */
    synchronized int remember(DeviceDescriptorBridge descriptor) {
        Integer id = handleIds.get(descriptor.getSerialNumber());
        if (id == null) {
            id = handleIds.size() + 1;
            handleIds.put(descriptor.getSerialNumber(), id);
        }
        discovered.put(id, descriptor);
        return id;
    }

    synchronized DeviceDescriptorBridge discovered(int handleId) {
        return discovered.get(handleId);
    }

    /** The discovered device its descriptor names as contra side of this discovered one, or null. */
    synchronized DeviceDescriptorBridge contraOf(int handleId) {
        DeviceDescriptorBridge descriptor = discovered.get(handleId);
        String contraSerial = descriptor == null ? null : descriptor.getContraSerialNumber();
        if (contraSerial == null) return null;
        for (DeviceDescriptorBridge other : discovered.values()) {
            if (contraSerial.equals(other.getSerialNumber())) return other;
        }
        return null;
    }

    FittingDevicesInfo fittingOf(DeviceDescriptorBridge descriptor) {
        Side side = sideOf(descriptor);
        ArrayList<DeviceInfo> devices = new ArrayList<>();
        devices.add(new DeviceInfo(side, descriptor.getBluetoothDeviceName()));
        return new FittingDevicesInfo(remember(descriptor), side == Side.RIGHT ? Sides.RIGHT : Sides.LEFT,
                devices, new ArrayList<DiscoveryError>());
    }

    /** Pairs the discovered device through the bridge; the handle it gets is kept for connecting. */
    boolean pair(int handleId, Side side) {
        MobileCoreBridge bridge = bridge();
        DeviceDescriptorBridge descriptor = discovered(handleId);
        if (bridge == null || descriptor == null) return false;
        PairingResult result = bridge.getPairingBridge().pair(descriptor);
        if (result == null || result.getError() != null || result.getHandle() == null) return false;
        KeyValueStore store = core.settings();
        if (store != null) {
            store.storeString(HANDLE_KEY_PREFIX + side.name(),
                    Base64.getEncoder().encodeToString(result.getHandle().getSerializedHandle()));
        }
        return true;
    }

    void forget(Side side) {
        KeyValueStore store = core.settings();
        if (store != null) store.removeKey(HANDLE_KEY_PREFIX + side.name());
    }

    /**
     * Opens the connection to the device paired on this side through the bridge. When the bridge
     * reports it closed by the device (it dropped the link), the connection service is told.
     */
    boolean connect(final Side side) {
        MobileCoreBridge bridge = bridge();
        PairedDeviceHandleBridge handle = handle(side);
        if (bridge == null || handle == null) return false;
        final ConnectionBridge connection = bridge.getConnectionRepositoryBridge().getConnection(handle);
        if (connection == null) return false;
        OpenResultBridge result = connection.open(new StandardOpenOptions(), new ArrayList<ObjectRequest>());
        if (result == null || result.getError() != null) return false;
        synchronized (opened) {
            opened.put(side, connection);
        }
        connection.registerObserver(new ConnectionObserverBridge() {
            private boolean closing;

            @Override
            public void onConnectionStateChanged(ConnectionStateBridge state) {
                // A connection closed in order (the app's core closing, as it stops) goes through
                // CLOSING; one the device ended is CLOSED at once.
                closing |= state == ConnectionStateBridge.CLOSING;
                if (state != ConnectionStateBridge.CLOSED || closing) return;
                synchronized (opened) {
                    if (!opened.remove(side, connection)) return;
                }
                core.connections.linkClosed(side);
            }
        });
        return true;
    }

    /**
     * Registers the observer for these device objects of the device paired on this side; returns
     * the notifier to unregister it from, or null.
     */
    DeviceObjectNotifierBridge observe(Side side, DeviceObjectObserverBridge observer, int... objectIds) {
        MobileCoreBridge bridge = bridge();
        PairedDeviceHandleBridge handle = handle(side);
        if (bridge == null || handle == null) return null;
        DeviceObjectNotifierBridge notifier = bridge.getDeviceObjectNotifierRepositoryBridge().getNotifier(handle);
        if (notifier == null) return null;
        ArrayList<Integer> ids = new ArrayList<>();
        for (int id : objectIds) ids.add(id);
        notifier.registerObserver(ids, observer);
        return notifier;
    }

    private PairedDeviceHandleBridge handle(Side side) {
        KeyValueStore store = core.settings();
        String handle = store == null ? "" : store.retrieveString(HANDLE_KEY_PREFIX + side.name(), "");
        return handle.isEmpty() ? null : new PairedDeviceHandleBridge(Base64.getDecoder().decode(handle));
    }

    /** The descriptor of the device paired on this side, as its connection reports it (null when none is paired). */
    DeviceDescriptorBridge descriptor(Side side) {
        MobileCoreBridge bridge = bridge();
        PairedDeviceHandleBridge handle = handle(side);
        if (bridge == null || handle == null) return null;
        ConnectionBridge connection = bridge.getConnectionRepositoryBridge().getConnection(handle);
        return connection == null ? null : connection.getDeviceDescriptor();
    }

    /**
     * Reads a device object of the device paired on this side: its content, empty when the device
     * does not hold the object, null when the device cannot be read (none paired, not connected).
     */
    byte[] read(Side side, int objectId) {
        MobileCoreBridge bridge = bridge();
        PairedDeviceHandleBridge handle = handle(side);
        if (bridge == null || handle == null) return null;
        DeviceObjectReaderBridge reader = bridge.getDeviceObjectReaderRepositoryBridge().getReader(handle);
        if (reader == null) return null;
        ArrayList<ObjectRequest> requests = new ArrayList<>();
        requests.add(new ObjectRequest(objectId, null));
        ReadResultBridge result = reader.read(requests);
        if (result == null || result.getError() != null || result.getResponses() == null) return null;
        for (ObjectResponse response : result.getResponses()) {
            if (response.getObjectId() == objectId) {
                return response.getContent() == null || response.getContent().getContent() == null
                        ? new byte[0] : response.getContent().getContent();
            }
        }
        return new byte[0];
    }

    /**
     * What the connected device of this side holds in a one-byte device object: null when the side
     * is not connected or its device lacks the object, else whether its byte is set.
     */
    Boolean flag(Side side, int objectId) {
        if (!core.isConnected(side) || core.emulation() != null) return null;
        byte[] content = read(side, objectId);
        return content == null || content.length == 0 ? null : content[0] != 0;
    }

    /** True when the connected device of this side holds the device object (an emulated one holds none). */
    boolean holds(Side side, int objectId) {
        if (!core.isConnected(side) || core.emulation() != null) return false;
        byte[] content = read(side, objectId);
        return content != null && content.length > 0;
    }

    /** Writes a device object to the device paired on this side; true when the device took it. */
    boolean write(Side side, int objectId, byte[] content) {
        MobileCoreBridge bridge = bridge();
        PairedDeviceHandleBridge handle = handle(side);
        if (bridge == null || handle == null) return false;
        DeviceObjectWriterBridge writer = bridge.getDeviceObjectWriterRepositoryBridge().getWriter(handle);
        if (writer == null) return false;
        ArrayList<ObjectMessage> messages = new ArrayList<>();
        messages.add(new ObjectMessage(objectId, null, new ObjectPayload(content)));
        return writer.write(messages) == null;
    }

    /** The options the app's core opens a connection with: standard mode, reconnecting, no exclusivity. */
    static final class StandardOpenOptions extends OpenOptionsBridge {
        @Override
        public ConnectionModeBridge connectionMode() {
            return ConnectionModeBridge.STANDARD;
        }

        @Override
        public int totalTimeout() {
            return 30000;
        }

        @Override
        public int perConnectTimeout() {
            return 10000;
        }

        @Override
        public boolean forceEncryption() {
            return false;
        }

        @Override
        public ConnectionObjectBridge connectionObject() {
            return null;
        }

        @Override
        public boolean exclusiveConnection() {
            return false;
        }

        @Override
        public boolean exclusiveClient() {
            return false;
        }

        @Override
        public boolean autoReconnect() {
            return true;
        }

        @Override
        public CancellationTokenBridge cancellationToken() {
            return token;
        }

        /** Nothing cancels the stand-in's opens but the token itself. */
        private final CancellationTokenBridge token = new CancellationTokenBridge() {
            private volatile boolean cancelled;

            @Override
            public boolean isCancellationRequested() {
                return cancelled;
            }

            @Override
            public void cancel() {
                cancelled = true;
            }
        };
    }
}
