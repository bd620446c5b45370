/*
 * Stand-in for the native library OptimaCommonPackage: its FittingIdentifierHashService. The
 * fitting identifier is what the paired devices that answer carry: for each side, its serial
 * number and its FittingId device object (the fitting's time stamp GUID, written by the fitting
 * software), read through the MobileCoreBridge the project hands in; the hash is the project's
 * HashFactory's hash256 of it, "" while no connected device carries a fitting. An observer gets the
 * hash when it registers and again when it changes as devices connect or disconnect (the core's
 * ConnectionService); it is read on the core's own thread and handed on on the project's
 * Dispatcher. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.ConnectionState;
import com.galvemex.mobileapps.application.FittingIdentifierHashService;
import com.galvemex.mobileapps.application.FittingIdentifierHashServiceObserver;
import com.galvemex.mobileapps.application.HiConnectionObserver;
import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectReaderBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectRequest;
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectResponse;
import com.galvemex.mobileapps.communicationchannelmobilecore.PairedDeviceHandleBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ReadResultBridge;
import com.galvemex.mobileapps.platformabstraction.HashFactory;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class InMemoryFittingIdentifierHashService extends FittingIdentifierHashService {
    /** The device object FittingId (DeviceObjectId.FITTING_ID). */
    private static final int FITTING_ID_OBJECT = 100;

    private final StandInCore core;
    private final ConnectionService connectionService;
    /** The core's own thread (one at a time, ended when idle) for reading the devices. */
    private final Executor work = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
        Thread thread = new Thread(runnable, "StandInCore-FittingIdentifier");
        thread.setDaemon(true);
        return thread;
    });
    private HashFactory hashFactory;
    private HiConnectionObserver connectionObserver;
    private String lastHash;

    InMemoryFittingIdentifierHashService(StandInCore core, ConnectionService connectionService) {
        this.core = core;
        this.connectionService = connectionService;
    }

    @Override
    public void registerObserverAsync(final FittingIdentifierHashServiceObserver observer) {
        core.register(this, "ObserverAsync", observer);
        final HashFactory hashes = hashFactory();
        final MobileCoreBridge bridge = core.devices.bridge();
        final KeyValueStore settings = core.settings();
        work.execute(() -> {
            final String hash = hash(hashes, bridge, settings);
            changed(hash);
            core.post(() -> observer.onStateChanged(hash));
        });
        followConnections(hashes, bridge, settings);
    }

    @Override
    public void unregisterObserverAsync(final FittingIdentifierHashServiceObserver observer) {
        core.unregister(this, "ObserverAsync", observer);
    }

    /** Taken once on the caller's thread, as a native core keeps it: the container is not made for many threads. */
    private synchronized HashFactory hashFactory() {
        if (hashFactory == null) hashFactory = core.nativeTypeProvider.getHashFactory();
        return hashFactory;
    }

    /** From the first observer on, a connection change that changes the hash is handed to every observer. */
    private synchronized void followConnections(final HashFactory hashes, final MobileCoreBridge bridge, final KeyValueStore settings) {
        if (connectionObserver != null) return;
        connectionObserver = new HiConnectionObserver() {
            @Override
            public void onConnectionStateChanged(ConnectionState previousState, ConnectionState currentState, boolean forwardedByDomain) {
                work.execute(() -> {
                    final String hash = hash(hashes, bridge, settings);
                    if (!changed(hash)) return;
                    for (final FittingIdentifierHashServiceObserver observer : core.<FittingIdentifierHashServiceObserver>observers(InMemoryFittingIdentifierHashService.this, "ObserverAsync")) {
                        core.post(() -> observer.onStateChanged(hash));
                    }
                });
            }
        };
        connectionService.registerHiConnectionObserverAsync(connectionObserver);
    }

    /** Keeps the hash last handed out; true if it differs from the one before. */
    private synchronized boolean changed(String hash) {
        boolean changed = !hash.equals(lastHash);
        lastHash = hash;
        return changed;
    }

    private String hash(HashFactory hashes, MobileCoreBridge bridge, KeyValueStore settings) {
        String identifier = fittingIdentifier(bridge, settings);
        return identifier.isEmpty() ? "" : hashes.hash256(identifier.getBytes(StandardCharsets.UTF_8));
    }

    /** "LEFT:<serial>:<fitting id as hex>;RIGHT:..." of the paired devices that answer with a fitting. */
    private static String fittingIdentifier(MobileCoreBridge bridge, KeyValueStore settings) {
        StringBuilder identifier = new StringBuilder();
        if (bridge == null || settings == null) return "";
        for (Side side : new Side[] {Side.LEFT, Side.RIGHT}) {
            String handle = settings.retrieveString(StandInDevices.HANDLE_KEY_PREFIX + side.name(), "");
            if (handle.isEmpty()) continue;
            PairedDeviceHandleBridge device = new PairedDeviceHandleBridge(Base64.getDecoder().decode(handle));
            DeviceObjectReaderBridge reader = bridge.getDeviceObjectReaderRepositoryBridge().getReader(device);
            ConnectionBridge connection = bridge.getConnectionRepositoryBridge().getConnection(device);
            if (reader == null || connection == null) continue;
            ArrayList<ObjectRequest> requests = new ArrayList<>();
            requests.add(new ObjectRequest(FITTING_ID_OBJECT, null));
            ReadResultBridge result = reader.read(requests);
            if (result == null || result.getError() != null) continue;
            for (ObjectResponse response : result.getResponses()) {
                byte[] fittingId = response.getContent().getContent();
                if (response.getObjectId() != FITTING_ID_OBJECT || fittingId.length == 0) continue;
                if (identifier.length() > 0) identifier.append(';');
                identifier.append(side.name()).append(':').append(connection.getDeviceDescriptor().getSerialNumber())
                        .append(':').append(hex(fittingId));
            }
        }
        return identifier.toString();
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b & 0xFF));
        return hex.toString();
    }
}
