/*
 * Stand-in for the native library OptimaCommonPackage: its discovery, pairing and connection
 * work, done as the native core does it, through the MobileCoreBridge the project hands in
 * with NativeTypeProvider. Paired devices are kept in the project's KeyValueStore.
 * Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.communicationchannelmobilecore.CancellationTokenBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionModeBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionObjectBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceDescriptorBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceFittingSideBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectRequest;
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
import java.util.HashMap;
import java.util.Map;

final class StandInDevices {
    static final String HANDLE_KEY_PREFIX = "StandIn.Pairing.Handle.";
    private final StandInCore core;
    private final Map<Integer, DeviceDescriptorBridge> discovered = new HashMap<>();
    private final Map<String, Integer> handleIds = new HashMap<>();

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

    /** Opens the connection to the device paired on this side through the bridge. */
    boolean connect(Side side) {
        MobileCoreBridge bridge = bridge();
        KeyValueStore store = core.settings();
        String handle = store == null ? "" : store.retrieveString(HANDLE_KEY_PREFIX + side.name(), "");
        if (bridge == null || handle.isEmpty()) return false;
        ConnectionBridge connection = bridge.getConnectionRepositoryBridge()
                .getConnection(new PairedDeviceHandleBridge(Base64.getDecoder().decode(handle)));
        if (connection == null) return false;
        OpenResultBridge result = connection.open(new StandardOpenOptions(), new ArrayList<ObjectRequest>());
        return result != null && result.getError() == null;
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
