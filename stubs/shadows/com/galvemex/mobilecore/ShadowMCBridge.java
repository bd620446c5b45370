/*
 * Stand-in for the native library MobileCoreJni (the C++ mobile core behind the Djinni class
 * MCBridge; not in the tree and not rebuilt): a Robolectric shadow of the static natives
 * MCBridge.create and MCBridge.calculateChecksum. create returns InMemoryBridge, a plain Java
 * MCBridge that reports the simulated hearing devices (SimulatedHearingDevice; by default a
 * binaural pair) to discovery, pairs and connects them through the callbacks the project hands
 * in (MCCallback, MCConnectionObserver, ...), and keeps in memory the device objects, files and
 * memory written to them, which later reads return. Device answers run on a queue made by the
 * project's SequentialDispatchQueueFactory; MCCallback events go through its runOnMcThread, as
 * the native core does. Listed in src/test/resources/robolectric.properties.
 */
package com.galvemex.mobilecore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(MCBridge.class)
public class ShadowMCBridge {
    private static SimulatedHearingDevice[] nextDevices;
    private static InMemoryBridge current;

    /** The devices the next created bridge reports (only that one; otherwise a binaural pair). */
    public static void simulate(SimulatedHearingDevice... devices) {
        nextDevices = devices;
    }

    /** The bridge made by the last create, or null. */
    public static InMemoryBridge current() {
        return current;
    }

    @Resetter
    public static void reset() {
        nextDevices = null;
        current = null;
    }

    @Implementation
    protected static MCBridge create(LogService logService, AnalyticsLogger analyticsLogger, BluetoothStackAdapter bluetoothStackAdapter, BleDeviceFactory bleDeviceFactory, DeviceIdentitySerializer deviceIdentitySerializer, Executor executor, SequentialDispatchQueueFactory sequentialDispatchQueueFactory, InfoAccessPoint infoAccessPoint, boolean supportAuthentication, boolean isMockingEnabled, MCCallback mcCallback) {
        SimulatedHearingDevice[] devices = nextDevices != null ? nextDevices : SimulatedHearingDevice.binauralPair();
        nextDevices = null;
        current = new InMemoryBridge(logService, sequentialDispatchQueueFactory.create("SimulatedMobileCore"), mcCallback, devices);
        return current;
    }

    /** CRC-32 of the data, as the int the bridge hands back. */
    @Implementation
    protected static int calculateChecksum(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return (int) crc.getValue();
    }

    /** The in-memory mobile core: simulated devices, their pairings, links and stored content. */
    public static final class InMemoryBridge extends MCBridge {
        private static final String TAG = "SimulatedMobileCore";
        private final LogService log;
        private final SequentialDispatchQueue queue;
        private final MCCallback callback;
        final List<SimulatedHearingDevice> devices;
        /** Paired device id (handle) -> device. */
        final Map<String, SimulatedHearingDevice> paired = new HashMap<>();
        final Map<String, MCConnectionObserver> links = new HashMap<>();
        final Map<String, List<Object[]>> notifications = new HashMap<>();
        private ArrayList<String> whitelist = new ArrayList<>();
        private boolean discovering;
        private int requestCounter;

        InMemoryBridge(LogService log, SequentialDispatchQueue queue, MCCallback callback, SimulatedHearingDevice[] devices) {
            this.log = log;
            this.queue = queue;
            this.callback = callback;
            this.devices = Arrays.asList(devices);
        }

        /** The simulated devices this core reports (a run may set them up otherwise before pairing). */
        public List<SimulatedHearingDevice> devices() {
            return devices;
        }

        /** The simulated devices paired so far. */
        public List<SimulatedHearingDevice> pairedDevices() {
            return new ArrayList<>(paired.values());
        }

        private void onDevice(java.lang.Runnable work) {
            queue.enqueue(work::run);
        }

        private void onMcThread(java.lang.Runnable work) {
            onDevice(() -> callback.runOnMcThread(work::run));
        }

        private synchronized String requestId() {
            return "request-" + (++requestCounter);
        }

        private SimulatedHearingDevice linked(String deviceId) {
            return links.containsKey(deviceId) ? paired.get(deviceId) : null;
        }

        @Override public boolean waitDevicesAreDestroyed() { return true; }

        @Override public void terminate() {
            links.clear();
            queue.shutdown();
        }

        @Override public void setDiscoveryBluetoothNameWhitelist(ArrayList<String> list) {
            whitelist = new ArrayList<>(list);
        }

        @Override public void startDiscovery() {
            discovering = true;
            for (SimulatedHearingDevice device : devices) {
                if (device.advertising && (whitelist.isEmpty() || whitelist.contains(device.bluetoothName))) {
                    onMcThread(() -> { if (discovering) callback.onDeviceDiscovered(device); });
                }
            }
        }

        @Override public void stopDiscovery() { discovering = false; }

        @Override public void pair(MCDiscoveredDevice device) {
            SimulatedHearingDevice hd = (SimulatedHearingDevice) device;
            if (hd.pairingRefusal != null) {
                onMcThread(() -> callback.onPairingFailed(hd, hd.pairingRefusal));
                return;
            }
            String deviceId = "hd-" + hd.serialNumber;
            paired.put(deviceId, hd);
            onMcThread(() -> callback.onPairingCompleted(hd, deviceId));
        }

        @Override public void abortPairing() { onMcThread(callback::onPairingAborted); }

        @Override public void connectDevice(String deviceId, String bluetoothName, String serialNumber, byte fittingSide, MCOpenOptions openOptions, MCConnectionObserver connectionObserver) {
            log.info(TAG, "connectDevice " + openOptions);
            onDevice(() -> {
                connectionObserver.onConnecting(deviceId);
                SimulatedHearingDevice hd = paired.get(deviceId);
                if (hd == null) {
                    connectionObserver.onConnectFailed(deviceId, MCConnectionFailedReason.PAIRING_LOST);
                    return;
                }
                if (!hd.advertising) { // switched off or out of reach
                    connectionObserver.onConnectFailed(deviceId, MCConnectionFailedReason.FAILED);
                    return;
                }
                links.put(deviceId, connectionObserver);
                connectionObserver.onConnectSuccess(deviceId, hd, new MCTransactionalityBugInfo(0L, (short) 1, false));
            });
        }

        @Override public void disconnectDevice(String deviceId, byte packetHistoryByteCount, boolean isConnectionVolatile) {
            MCConnectionObserver observer = links.remove(deviceId);
            notifications.remove(deviceId);
            if (observer != null) {
                onDevice(() -> observer.onDisconnected(deviceId, MCDisconnectReason.LOCAL_TERMINATED));
            }
        }

        /** The device drops the link, as when it is switched off. */
        public void dropLink(String deviceId) {
            MCConnectionObserver observer = links.remove(deviceId);
            if (observer != null) {
                onDevice(() -> observer.onDisconnected(deviceId, MCDisconnectReason.REMOTE_TERMINATED));
            }
        }

        /**
         * The device changed these objects of its own (its battery drained, say; see
         * SimulatedHearingDevice.charged): while linked, it tells those registered for them.
         */
        public void changedByDevice(SimulatedHearingDevice device, int... objectIds) {
            onDevice(() -> {
                for (Map.Entry<String, SimulatedHearingDevice> e : paired.entrySet()) {
                    if (e.getValue() != device || linked(e.getKey()) == null) continue;
                    ArrayList<MCObjectNotification> changed = new ArrayList<>();
                    for (int id : objectIds) changed.add(new MCObjectNotification((short) id, null, device.objectContent(id)));
                    notifyChanged(e.getKey(), changed);
                }
            });
        }

        @Override public void changeConnectionMode(String deviceId, MCConnectionMode mode) {
            log.info(TAG, "changeConnectionMode " + mode);
        }

        @Override public void readFile(String deviceId, String scopeId, MCReadFileCallback cb) {
            String id = requestId();
            onDevice(() -> {
                SimulatedHearingDevice hd = linked(deviceId);
                if (hd == null) { cb.onFileRead(id, scopeId, new byte[0], MCCommunicationFailure.NOT_CONNECTED); return; }
                byte[] content = hd.files.get(scopeId);
                cb.onFileRead(id, scopeId, content == null ? new byte[0] : content.clone(), content == null ? MCCommunicationFailure.OPERATION_FAILED : null);
            });
        }

        @Override public void readPartialFile(String deviceId, String scopeId, int offset, int length, MCReadPartialFileCallback cb) {
            String id = requestId();
            onDevice(() -> {
                SimulatedHearingDevice hd = linked(deviceId);
                if (hd == null) { cb.onFilePartialRead(id, scopeId, offset, length, new byte[0], MCCommunicationFailure.NOT_CONNECTED); return; }
                byte[] content = hd.files.get(scopeId);
                if (content == null || offset > content.length) {
                    cb.onFilePartialRead(id, scopeId, offset, length, new byte[0], MCCommunicationFailure.OPERATION_FAILED);
                    return;
                }
                cb.onFilePartialRead(id, scopeId, offset, length, Arrays.copyOfRange(content, offset, Math.min(content.length, offset + length)), null);
            });
        }

        @Override public void writeFile(String deviceId, String scopeId, byte[] data, MCWriteFileCallback cb) {
            String id = requestId();
            byte[] copy = data.clone();
            onDevice(() -> {
                SimulatedHearingDevice hd = linked(deviceId);
                if (hd != null) hd.files.put(scopeId, copy);
                cb.onFileWrite(id, scopeId, hd == null ? MCCommunicationFailure.NOT_CONNECTED : null);
            });
        }

        @Override public void writePartialFile(String deviceId, String scopeId, byte[] data, int offset, int length, MCWriteFileCallback cb) {
            String id = requestId();
            byte[] copy = data.clone();
            onDevice(() -> {
                SimulatedHearingDevice hd = linked(deviceId);
                if (hd != null) {
                    byte[] old = hd.files.getOrDefault(scopeId, new byte[0]);
                    byte[] content = Arrays.copyOf(old, Math.max(old.length, offset + copy.length));
                    System.arraycopy(copy, 0, content, offset, copy.length);
                    hd.files.put(scopeId, content);
                }
                cb.onFileWrite(id, scopeId, hd == null ? MCCommunicationFailure.NOT_CONNECTED : null);
            });
        }

        @Override public void sendPacket(String deviceId, byte[] packet) {
            log.info(TAG, "sendPacket " + packet.length);
        }

        @Override public void sendHpPacket(String deviceId, byte type, byte[] payload) {
            log.info(TAG, "sendHpPacket " + type);
        }

        @Override public void reboot(String deviceId) { dropLink(deviceId); }

        @Override public void readRssi(String deviceId, MCReadRssiCallback cb) {
            String id = requestId();
            onDevice(() -> cb.onRssiRead(id, -60, linked(deviceId) == null ? MCCommunicationFailure.NOT_CONNECTED : null));
        }

        @Override public void readObjects(String deviceId, ArrayList<MCObjectRequest> requests, MCPriority priority, MCReadObjectCallback cb) {
            String id = requestId();
            onDevice(() -> {
                SimulatedHearingDevice hd = linked(deviceId);
                ArrayList<MCObjectResponse> responses = new ArrayList<>();
                if (hd == null) { cb.onObjectRead(id, responses, MCCommunicationFailure.NOT_CONNECTED); return; }
                for (MCObjectRequest request : requests) {
                    byte[] content = hd.objectContent(request.objectId);
                    responses.add(new MCObjectResponse(request.objectId, request.arrayContext, content == null ? new byte[0] : content));
                }
                cb.onObjectRead(id, responses, null);
            });
        }

        @Override public void writeObjects(String deviceId, ArrayList<MCObjectMessage> messages, MCPriority priority, MCWriteObjectCallback cb) {
            String id = requestId();
            onDevice(() -> {
                SimulatedHearingDevice hd = linked(deviceId);
                if (hd == null) { cb.onObjectWrite(id, MCCommunicationFailure.NOT_CONNECTED); return; }
                ArrayList<MCObjectNotification> changed = new ArrayList<>();
                for (MCObjectMessage message : messages) {
                    hd.objects.put(message.objectId, message.content.clone());
                    changed.add(new MCObjectNotification(message.objectId, message.arrayContext, message.content.clone()));
                }
                cb.onObjectWrite(id, null);
                notifyChanged(deviceId, changed);
            });
        }

        @SuppressWarnings("unchecked")
        private void notifyChanged(String deviceId, ArrayList<MCObjectNotification> changed) {
            for (Object[] registration : notifications.getOrDefault(deviceId, new ArrayList<>())) {
                HashSet<Short> ids = (HashSet<Short>) registration[0];
                ArrayList<MCObjectNotification> observed = new ArrayList<>();
                for (MCObjectNotification n : changed) {
                    if (ids.contains(n.objectId)) observed.add(n);
                }
                if (!observed.isEmpty()) ((MCObjectNotifierObserver) registration[1]).onObjectChanged(deviceId, observed);
            }
        }

        @Override public void applyTransactionalityFix(String deviceId, MCApplyTransactionalityFixCallback cb) {
            onDevice(() -> cb.onFixApplied("transactionality", linked(deviceId) == null ? MCCommunicationFailure.NOT_CONNECTED : null));
        }

        @Override public void registerNotifications(String deviceId, HashSet<Short> objectIds, MCObjectNotifierObserver cb) {
            notifications.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(new Object[] {new HashSet<>(objectIds), cb});
            onDevice(() -> cb.onNotificationTableChanged(deviceId, new HashSet<>(objectIds)));
        }

        @Override public void unregisterNotifications(String deviceId, MCObjectNotifierObserver cb) {
            List<Object[]> registrations = notifications.get(deviceId);
            if (registrations != null) registrations.removeIf(r -> r[1] == cb);
        }

        @Override public void disableNotifications(String deviceId) { notifications.remove(deviceId); }

        @Override public void sendHpRequests(String deviceId, ArrayList<MCHpRequest> requests, MCHpRequestCallback cb) {
            String id = requestId();
            onDevice(() -> {
                ArrayList<MCHpResponse> responses = new ArrayList<>();
                if (linked(deviceId) == null) { cb.onRequestDone(id, responses, MCCommunicationFailure.NOT_CONNECTED); return; }
                for (MCHpRequest request : requests) {
                    // acknowledged, with as many zero bytes as the request expects
                    responses.add(new MCHpResponse(request.hpCommandId, (byte) 0, new byte[request.responseSize]));
                }
                cb.onRequestDone(id, responses, null);
            });
        }

        @Override public void memReadMemory(String deviceId, MCMemoryType memoryType, ArrayList<MCMemoryReadRequest> requests, MCMemReadMemoryCallback cb) {
            String id = requestId();
            onDevice(() -> {
                SimulatedHearingDevice hd = linked(deviceId);
                ArrayList<MCMemoryBlock> blocks = new ArrayList<>();
                if (hd == null) { cb.onReadDone(id, blocks, MCCommunicationFailure.NOT_CONNECTED); return; }
                TreeMap<Integer, Byte> cells = hd.memory.get(memoryType);
                for (MCMemoryReadRequest request : requests) {
                    byte[] data = new byte[request.length];
                    for (int i = 0; i < request.length; i++) {
                        data[i] = cells.getOrDefault(request.address + i, (byte) 0xFF); // erased cells read 0xFF
                    }
                    blocks.add(new MCMemoryBlock(request.address, data));
                }
                cb.onReadDone(id, blocks, null);
            });
        }

        @Override public void memWriteMemory(String deviceId, MCMemoryType memoryType, ArrayList<MCMemoryBlock> memoryBlocks, MCMemWriteMemoryCallback cb) {
            String id = requestId();
            onDevice(() -> {
                SimulatedHearingDevice hd = linked(deviceId);
                if (hd == null) { cb.onWriteDone(id, MCCommunicationFailure.NOT_CONNECTED); return; }
                TreeMap<Integer, Byte> cells = hd.memory.get(memoryType);
                for (MCMemoryBlock block : memoryBlocks) {
                    for (int i = 0; i < block.data.length; i++) {
                        cells.put(block.address + i, block.data[i]);
                    }
                }
                cb.onWriteDone(id, null);
            });
        }
    }
}
