/*
 * Adapts the mobile core hearing-device library to the app's connection, pairing, scan and
 * monitoring manager interfaces. Nearly every public operation and every library callback is
 * posted to one handler thread created in the constructor, so the lookup tables and paired-device
 * fields are changed one task at a time there. Scanning fills a table of discovered devices keyed
 * by serial number, pair() looks up an entry there, and a successful pairing stores the device as
 * the left or right paired device, persists both sides and reads a rendezvous ID before reporting.
 * connect() finds a paired device by its serialized handle and records the caller's integer handle
 * against it. Connection callbacks from the library are translated back to that integer handle
 * through the serial number. A per-handle watchdog is started on each send and stopped on each
 * received packet; if it elapses, the device is rebooted and its connection released.
 */
package com.galvemex.remotesupport.manager.mobilecore;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.galvemex.mobilecore.ConnectionFailureReason;
import com.galvemex.mobilecore.Device;
import com.galvemex.mobilecore.DeviceDiscoveryService;
import com.galvemex.mobilecore.DevicePrivateLabel;
import com.galvemex.mobilecore.DeviceSerializer;
import com.galvemex.mobilecore.DisconnectReason;
import com.galvemex.mobilecore.DiscoveredDevice;
import com.galvemex.mobilecore.FittingChannel;
import com.galvemex.mobilecore.HDSide;
import com.galvemex.mobilecore.MobileCoreController;
import com.galvemex.mobilecore.OpenOptions;
import com.galvemex.mobilecore.PairingService;
import com.galvemex.remotesupport.common.dto.ConnectionStatus;
import com.galvemex.remotesupport.common.dto.DeviceFittingSide;
import com.galvemex.remotesupport.common.dto.Distributor;
import com.galvemex.remotesupport.common.dto.FittingType;
import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.dto.HearingSystemType;
import com.galvemex.remotesupport.common.dto.PairedDevice;
import com.galvemex.remotesupport.common.dto.Position;
import com.galvemex.remotesupport.common.dto.RendezvousIdRead;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.preferences.PairedDevicesPreferences;
import com.galvemex.remotesupport.common.utils.Manager;
import com.galvemex.remotesupport.manager.connection.ConnectionManager;
import com.galvemex.remotesupport.manager.connection.ConnectionManagerListener;
import com.galvemex.remotesupport.manager.mobilecore.infodata.InfoDbGlue;
import com.galvemex.remotesupport.manager.monitoring.MonitoringListener;
import com.galvemex.remotesupport.manager.monitoring.MonitoringManager;
import com.galvemex.remotesupport.manager.pairing.PairingManager;
import com.galvemex.remotesupport.manager.pairing.PairingManagerListener;
import com.galvemex.remotesupport.manager.scan.ScanManager;
import com.galvemex.remotesupport.manager.scan.ScanManagerListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class MobileCoreManager implements ConnectionManager, PairingManager, ScanManager, MonitoringManager {
    private static final String TAG = MobileCoreManager.class.getSimpleName();

    /**
     * Runs on the looper of the dedicated HandlerThread; it is also given to
     * MobileCoreController.configure and to MonitoringHelper, and every posted lambda below runs
     * on it in posting order.
     */
    private final Handler handler;
    private final MobileCoreController mobileCore;
    private final DeviceSerializer deviceSerializer;
    private final DeviceDiscoveryService deviceDiscoveryService;
    private final PairingService pairingService;
    private final ManagerDiscoveredDeviceListener managerDiscoveredDeviceListener;
    private final ManagerPairingListener managerPairingListener;
    private final ManagerConnectionObserver managerConnectionObserver;
    private final ManagerPacketReceivedObserver managerPacketReceivedObserver;
    /**
     * Keyed by the caller's integer device handle; an entry is created in connect() and removed
     * only in onConnectionFailed().
     */
    private final Hashtable<Integer, Watchdog> watchdogs;
    /**
     * Caller's integer handle to library Device, filled by connect() and read by send(),
     * rebootHd() and disconnect(); entries are dropped only when a connection fails.
     */
    private final Hashtable<Integer, Device> devicesByHandle;
    /**
     * Reverse lookup from serial number to the caller's handle, needed because library callbacks
     * report a Device rather than the handle the caller used.
     */
    private final Hashtable<String, Integer> deviceHandleBySerialNumber;
    /**
     * Serial number to the Integer returned by requestConnection(); that value is what
     * releaseConnection() needs, and the entry is removed after each release so it is not released
     * twice.
     */
    private final Hashtable<String, Integer> clientHandle;
    private final MonitoringHelper monitoringHelper;

    private final Context context;
    /**
     * At most one paired device per fitting side; loaded from preferences in the constructor,
     * replaced on pairing success and persisted after every change.
     */
    private Device pairedLeft;
    private Device pairedRight;
    private ScanManagerListener scanListener;
    /**
     * Replaced by an empty table on every startScan(), so results from an earlier scan are
     * dropped; it stays null until the first scan starts.
     */
    private Hashtable<String, DiscoveredDevice> discoveryResults;
    private ConnectionManagerListener connectionManagerListener;
    private PairingManagerListener pairingManagerListener;

    /**
     * Step order matters: configure() runs before getSharedInstance(), and monitoringHelper is
     * built before loadPairingSettings(), which passes the loaded devices to it.
     */
    public MobileCoreManager(final Context context, final MobileCoreAnalyticsLoggerListener mobileCoreAnalyticsLoggerListener) {
        // The thread is started before getLooper() is called, so the Handler gets a live looper.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper());
        this.context = context;

        watchdogs = new Hashtable<>();

        InfoDbGlue infoDbGlue = new InfoDbGlue(this.context);
        MobileCoreController.configure(this.context, handler, infoDbGlue);
        mobileCore = MobileCoreController.getSharedInstance();

        deviceSerializer = mobileCore.getDeviceSerializer();
        deviceDiscoveryService = mobileCore.getDeviceDiscoveryService();
        pairingService = mobileCore.getPairingService();
        managerDiscoveredDeviceListener = new ManagerDiscoveredDeviceListener();
        managerPairingListener = new ManagerPairingListener();
        managerConnectionObserver = new ManagerConnectionObserver();
        managerPacketReceivedObserver = new ManagerPacketReceivedObserver();
        devicesByHandle = new Hashtable<>();
        deviceHandleBySerialNumber = new Hashtable<>();
        clientHandle = new Hashtable<>();
        monitoringHelper = new MonitoringHelper(handler, infoDbGlue);

        loadPairingSettings();
        // Forwards every analytics event from the library to the supplied listener through a
        // method reference.
        mobileCore.getAnalyticsLoggerService().registerObserver(mobileCoreAnalyticsLoggerListener::onAnalyticsLogger);
    }

    @Override
    public void addListener(final ConnectionManagerListener connectionManagerListener) {
        // Holds a single listener, so a later call replaces the earlier one; it is called without
        // a null check and must be set before connect().
        this.connectionManagerListener = connectionManagerListener;
    }

    public MobileCoreController getMobileCore() {
        return mobileCore;
    }

    @Override
    public void setPairingListener(final PairingManagerListener listener) {
        pairingManagerListener = listener;
    }

    @Override
    public void setScanListener(final ScanManagerListener listener) {
        scanListener = listener;
    }

    @Override
    public void connect(final int deviceHandle, final String serializedPairedDeviceHandle) {
        // Example: connect(3, "abc") when pairedRight's serialized handle is "abc" maps 3 to
        // pairedRight and pairedRight's serial to 3, then reports CONNECTING for 3.
        handler.post(() -> {
            Device deviceToConnect = getDeviceToConnect(serializedPairedDeviceHandle);
            if (deviceToConnect != null) {
                final String serialNumber = deviceToConnect.getDescriptor().getSerialNumber();
                Manager.Log.i(TAG, "connect() deviceHandle=" + deviceHandle + " SerialNumber " + serialNumber +
                        " serializedPairedDeviceHandle=" + serializedPairedDeviceHandle);
                devicesByHandle.put(deviceHandle, deviceToConnect);
                deviceHandleBySerialNumber.put(serialNumber, deviceHandle);

                MyWatchdogListener listener = new MyWatchdogListener(deviceHandle);
                // The watchdog is created idle here and first started by send(); its listener
                // reboots this handle when it elapses.
                Watchdog watchdog = new Watchdog(listener, 16000L);
                watchdogs.put(deviceHandle, watchdog);

                // CONNECTING is reported before the request, so the listener hears it even before
                // the library's own onConnecting callback.
                connectionManagerListener.didChangeConnectionStatus(new ConnectionStatus(deviceHandle, ConnectionStatus.State.CONNECTING, null));
                OpenOptions.ConnectionObject connectionObject = new OpenOptions.ConnectionObject(
                        0,
                        (short) 10,
                        (short) 10,
                        OpenOptions.ConfidentialityLevel.HealthData,
                        OpenOptions.IntegrityLevel.PersistentDenialOfService
                );
                // The returned client handle is stored per serial number; disconnect(), rebootHd()
                // and the failure callbacks pass it back to releaseConnection().
                Integer requestedClientHandle = deviceToConnect.requestConnection(new OpenOptions(
                        OpenOptions.ConnectionMode.HighThroughput,
                        20,
                        11,
                        false,
                        connectionObject,
                        false,
                        true,
                        false
                ), managerConnectionObserver);
                clientHandle.put(serialNumber, requestedClientHandle);
            } else {
                // An unmatched handle only logs; the listener gets no status change.
                Manager.Log.i(TAG, "serializedPairedDeviceHandle doesn't match any of the paired devices.");
            }
        });
    }

    @Override
    public void send(final int deviceHandle, final byte[] packet) {
        // The watchdog is started before the packet goes out, and the next received packet for
        // this handle stops it; an unknown handle logs and drops the packet.
        handler.post(() -> {
            Device device = devicesByHandle.get(deviceHandle);
            if (device != null) {
                Manager.Log.d(TAG, "send() deviceHandle: " + deviceHandle + ", serialNumber: " + device.getDescriptor().getSerialNumber() + ", length: " + packet.length);
                Watchdog watchdog = watchdogs.get(deviceHandle);
                if (watchdog != null) {
                    watchdog.start();
                } else {
                    Manager.Log.w(TAG, "send() watchdog=null " + "deviceHandle=" + deviceHandle + " SerialNumber=" + device.getDescriptor().getSerialNumber());
                }
                device.sendPacket(packet);
            } else {
                Manager.Log.w(TAG, "deviceChannels already removed for deviceHandle=" + deviceHandle);
            }
        });
    }

    @Override
    public void rebootHd(final int deviceHandle) {
        // Called directly and by the watchdog. It reboots first, then releases the stored client
        // handle with the argument 2000 and forgets it; the device stays in devicesByHandle.
        handler.post(() -> {
            Manager.Log.i(TAG, "rebootHd() deviceHandle=" + deviceHandle);
            Device device = devicesByHandle.get(deviceHandle);
            if (device != null) {
                device.reboot();
                String serialNumber = device.getDescriptor().getSerialNumber();
                Integer h = clientHandle.get(serialNumber);
                if (h != null) {
                    device.releaseConnection(h, 2000);
                    clientHandle.remove(serialNumber);
                }
            } else {
                Manager.Log.w(TAG, "deviceChannels already removed for deviceHandle=" + deviceHandle);
            }
        });
    }

    @Override
    public void disconnect(final int deviceHandle) {
        // Releases the stored client handle and forgets it; the DISCONNECTED status reaches the
        // listener only through the library's onDisconnected callback.
        handler.post(() -> {
            Manager.Log.i(TAG, "disconnect() deviceHandle=" + deviceHandle);
            Device device = devicesByHandle.get(deviceHandle);
            if (device != null) {
                String serialNumber = device.getDescriptor().getSerialNumber();
                Integer h = clientHandle.get(serialNumber);
                if (h != null) {
                    device.releaseConnection(h, 0);
                    clientHandle.remove(serialNumber);
                }
            } else {
                Manager.Log.w(TAG, "deviceChannels already removed for deviceHandle=" + deviceHandle);
            }
        });
    }

    @Override
    public void pair(final String serialNumber) {
        // Needs startScan() to have run and the serial to have been discovered since; an unknown
        // serial logs an error and the pairing listener is not called.
        handler.post(() -> {
            DiscoveredDevice discoveryResult = discoveryResults.get(serialNumber);
            if (discoveryResult != null) {
                Manager.Log.i(TAG, "pair() serialNumber=" + serialNumber);
                pairingService.startPairing(discoveryResult, managerPairingListener);
            } else {
                Manager.Log.e(TAG, "pair(): discoveryResult=null serialNumber=" + serialNumber);
            }
        });
    }

    @Override
    public List<PairedDevice> getPairedDevices() {
        // Returns zero, one or two entries, left before right, built from the current fields on
        // the calling thread.
        List<PairedDevice> pairedDevices = new ArrayList<>();
        if (pairedLeft != null) {
            pairedDevices.add(getPairedDeviceFromDevice(pairedLeft));
        }
        if (pairedRight != null) {
            pairedDevices.add(getPairedDeviceFromDevice(pairedRight));
        }
        return pairedDevices;
    }

    @Override
    public void remove(final String serialNumber) {
        handler.post(() -> {
            // The serial is checked against both sides, so a device stored on both sides would
            // clear both; preferences are rewritten even when nothing matched, and library
            // pairings are not touched.
            if (pairedLeft != null && pairedLeft.getDescriptor().getSerialNumber().equals(serialNumber)) {
                pairedLeft = null;
            }
            if (pairedRight != null && pairedRight.getDescriptor().getSerialNumber().equals(serialNumber)) {
                pairedRight = null;
            }
            storePairingSettings();
        });
    }

    @Override
    public void removeAllPairedDevices() {
        // Unlike remove(), this also clears pairings inside the library before clearing both sides
        // and persisting the empty state.
        handler.post(() -> {
            Manager.Log.d(TAG, "removeAllPairedDevices");
            pairingService.removeAllPairings();
            pairedLeft = null;
            pairedRight = null;
            storePairingSettings();
        });
    }

    @Override
    public void stopPair() {
        handler.post(() -> {
            Manager.Log.i(TAG, "stopPair()");
            // Abort is requested only while pairing runs; its outcome is only logged and the
            // pairing listener is not notified.
            if (pairingService.isPairingInProcess()) {
                pairingService.abortPairing(new PairingService.PairingAbortListener() {
                    @Override
                    public void onPairingAborted() {
                        Manager.Log.i(TAG, "Pairing aborted.");
                    }

                    @Override
                    public void onPairingAbortFailed(PairingService.PairingAbortFailedReason pairingAbortFailedReason) {
                        Manager.Log.i(TAG, "Pairing abort failed. With reason: " + pairingAbortFailedReason);
                    }
                });
            }
        });
    }

    @Override
    public void startScan(final Map<String, Object> params) {
        handler.post(() -> {
            Manager.Log.i(TAG, "startScan()");
            // STARTING and STARTED bracket the start call, and the results table is reset before
            // discovery begins so callbacks from this scan fill a fresh table.
            scanListener.didChangeState(GeneralStatus.GeneralState.STARTING, null);
            discoveryResults = new Hashtable<>();

            deviceDiscoveryService.start(managerDiscoveredDeviceListener);
            scanListener.didChangeState(GeneralStatus.GeneralState.STARTED, null);
        });
    }

    @Override
    public void stopScan() {
        handler.post(() -> {
            Manager.Log.i(TAG, "stopScan()");
            // Results are kept after stopping, so pair() can still use devices found in the last
            // scan.
            scanListener.didChangeState(GeneralStatus.GeneralState.STOPPING, null);
            deviceDiscoveryService.stop();
            scanListener.didChangeState(GeneralStatus.GeneralState.STOPPED, null);
        });
    }

    @Override
    public void addListener(final MonitoringListener monitoringListener) {
        handler.post(() -> {
            monitoringHelper.addListener(monitoringListener);
        });
    }

    @Override
    public void readRendezvousId() {
        // Uses a method reference so the read runs on the handler thread like the other
        // operations.
        handler.post(monitoringHelper::readRendezvousId);
    }

    /**
     * Left is checked before right, and equals() is called on the argument, so the serialized
     * handle must not be null.
     */
    private Device getDeviceToConnect(final String serializedPairedDeviceHandle) {
        if (pairedLeft != null && serializedPairedDeviceHandle.equals(pairedLeft.getPairedDeviceHandle())) {
            return pairedLeft;
        } else if (pairedRight != null && serializedPairedDeviceHandle.equals(pairedRight.getPairedDeviceHandle())) {
            return pairedRight;
        } else {
            return null;
        }
    }

    private void storePairingSettings() {
        Manager.Log.w(TAG, "storePairingSettings left:" + pairedLeft + " right:" + pairedRight);

        // Each side is stored as serialized bytes, or null when empty, and the helper is then
        // given the same pair so monitoring follows the current pairings.
        PairedDevicesPreferences.set(context,
                pairedLeft != null ? deviceSerializer.serialize(pairedLeft).getData() : null,
                pairedRight != null ? deviceSerializer.serialize(pairedRight).getData() : null);
        monitoringHelper.storeDevicesForMonitoring(pairedLeft, pairedRight);
    }

    private void loadPairingSettings() {
        try {
            // Any exception while deserializing clears both sides, even if one side had already
            // loaded.
            if (PairedDevicesPreferences.getLeftDevice(context) != null) {
                pairedLeft = deviceSerializer.deserialize(new DeviceSerializer.SerializedDevice(PairedDevicesPreferences.getLeftDevice(context)));
            }

            if (PairedDevicesPreferences.getRightDevice(context) != null) {
                pairedRight = deviceSerializer.deserialize(new DeviceSerializer.SerializedDevice(PairedDevicesPreferences.getRightDevice(context)));
            }
        } catch (Exception e) {
            Manager.Log.w(TAG, "loadPairingSettings failed:" + e.getMessage());
            pairedLeft = null;
            pairedRight = null;
        }

        // Runs even after a failed load, so monitoring is reset to match the cleared sides.
        monitoringHelper.storeDevicesForMonitoring(pairedLeft, pairedRight);
    }

    private PairedDevice getPairedDeviceFromDevice(final Device device) {
        // A missing binaural group id becomes 0, and any fitting side other than Left is reported
        // as RIGHT.
        final Integer binauralGroupId = device.getDescriptor().getBinauralGroupId();
        return new PairedDevice(device.getDescriptor().getSerialNumber(),
                binauralGroupId != null ? binauralGroupId : 0,
                device.getBluetoothName(),
                device.getDescriptor().getProductId(),
                device.getPairedDeviceHandle(),
                device.getDescriptor().getFittingSide() == HDSide.Left ? DeviceFittingSide.LEFT : DeviceFittingSide.RIGHT,
                device.getDescriptor().getPrivateLabel().getValue());
    }

    /**
     * Only Right maps to RIGHT; Left and every other side fall back to LEFT.
     */
    private Position getPositionFromFittingSide(final DiscoveredDevice device) {
        Position position = Position.LEFT;
        switch (device.getDescriptor().getFittingSide()) {
            case Right:
                position = Position.RIGHT;
                break;
            case Left:
            default:
                break;
        }
        return position;
    }

    /**
     * Each library distributor maps to the DTO constant of the same name; any value not listed
     * gives NONE.
     */
    private Distributor getDistributorFromDiscoveredDevice(final DiscoveredDevice device) {
        Distributor distributor = Distributor.NONE;
        switch (device.getDescriptor().getDistributor()) {
            case Phonak:
                distributor = Distributor.PHONAK;
                break;
            case Unitron:
                distributor = Distributor.UNITRON;
                break;
            case Kind:
                distributor = Distributor.KIND;
                break;
            case Lapperre:
                distributor = Distributor.LAPPERRE;
                break;
            case NHS:
                distributor = Distributor.NHS;
                break;
            case Quebec:
                distributor = Distributor.QUEBEC;
                break;
            case SpecSaver:
                distributor = Distributor.SPECSAVER;
                break;
            case Via:
                distributor = Distributor.VIA;
                break;
            case LapperreBrand:
                distributor = Distributor.LAPPERREBRAND;
                break;
            case UnitronGenericPL:
                distributor = Distributor.UNITRONGENERICPL;
                break;
            case Costco:
                distributor = Distributor.COSTCO;
                break;
            case ArgosyBrand:
                distributor = Distributor.ARGOSYBRAND;
                break;
            case Istok:
                distributor = Distributor.ISTOK;
                break;
            case Balance:
                distributor = Distributor.BALANCE;
                break;
            case VA:
                distributor = Distributor.VA;
                break;
            case AudioNova:
                distributor = Distributor.AUDIONOVA;
                break;
            case AdvancedBionics:
                distributor = Distributor.ADVANCEDBIONICS;
                break;
            case Amplifon:
                distributor = Distributor.AMPLIFON;
                break;
            default:
                break;
        }
        return distributor;
    }

    /**
     * Only CiBimodalHi is recognised, as BIMODAL; every other value gives UNKNOWN.
     */
    private HearingSystemType getHearingSystemType(final DiscoveredDevice device) {
        HearingSystemType hearingSystemType = HearingSystemType.UNKNOWN;
        switch (device.getDescriptor().getHearingSystemType()) {
            case CiBimodalHi:
                hearingSystemType = HearingSystemType.BIMODAL;
                break;
            default:
                break;
        }
        return hearingSystemType;
    }

    /**
     * Values not matched by a case fall out of the switch to the UNKNOWN return at the end.
     */
    private FittingType getDeviceFittingType(final DiscoveredDevice device) {
        switch (device.getDescriptor().getFittingType()) {
            case Unknown:
                return FittingType.UNKNOWN;
            case Default:
                return FittingType.DEFAULT;
            case Customer:
                return FittingType.CUSTOMER;
            case Locked:
                return FittingType.LOCKED;
        }
        return FittingType.UNKNOWN;
    }

    /**
     * Binds a watchdog to one caller handle; didElapse() goes through rebootHd(), which posts, so
     * the reboot runs on the handler thread whatever thread the watchdog fires on.
     */
    private class MyWatchdogListener implements Watchdog.Listener {
        private final int deviceHandle;

        MyWatchdogListener(final int deviceHandle) {
            this.deviceHandle = deviceHandle;
        }

        @Override
        public void didElapse() {
            Manager.Log.w(TAG, "Watchdog elapsed, deviceHandle=" + deviceHandle);
            rebootHd(deviceHandle);
        }
    }

    private class ManagerDiscoveredDeviceListener implements DeviceDiscoveryService.DiscoveredDeviceListener {
        @Override
        public void onDeviceDiscovered(final DiscoveredDevice discoveredDevice) {
            // Each callback is posted so it reads and writes the discovery table on the handler
            // thread.
            handler.post(() -> {
                String serialNumber = discoveredDevice.getDescriptor().getSerialNumber();
                Manager.Log.i(TAG, "deviceDiscovered() serialNumber=" + serialNumber);
                Position position = getPositionFromFittingSide(discoveredDevice);
                Distributor distributor = getDistributorFromDiscoveredDevice(discoveredDevice);
                HearingSystemType hearingSystemType = getHearingSystemType(discoveredDevice);

                // A serial seen again overwrites its earlier entry, so pair() uses the newest
                // discovery.
                discoveryResults.put(serialNumber, discoveredDevice);

                // The limit -1 keeps trailing empty parts: "Alpha;HW1" gives name "Alpha" and
                // hardware identity "HW1", and "Alpha;" gives "Alpha" and "".
                String[] d = discoveredDevice.getDescriptor().getProductId().split(";", -1);
                String name = d[0];
                String hardwareIdentity = d[1];
                Integer binauralGroupId = discoveredDevice.getDescriptor().getBinauralGroupId();

                FittingType fittingType = getDeviceFittingType(discoveredDevice);
                int brand = discoveredDevice.getDescriptor().getMainBrand().getValue();
                DevicePrivateLabel devicePrivateLabel = discoveredDevice.getDescriptor().getPrivateLabel();

                // A missing binaural group id is reported as 0, as in getPairedDeviceFromDevice().
                scanListener.didAddDevice(serialNumber, binauralGroupId != null ? binauralGroupId : 0, discoveredDevice.getBluetoothName(), name, hardwareIdentity, position, fittingType, brand, devicePrivateLabel.getValue(), distributor, hearingSystemType);
            });
        }

        @Override
        public void onDeviceButtonPressed(final DiscoveredDevice discoveredDevice) {
            // Forwards only the serial number of the device whose button was pressed.
            handler.post(() -> {
                scanListener.didPressButton(discoveredDevice.getDescriptor().getSerialNumber());
            });
        }

        @Override
        public void onDeviceDisappeared(final DiscoveredDevice discoveredDevice) {
            // The listener is told, but the entry stays in the discovery table, so pair() can
            // still find it.
            handler.post(() -> {
                scanListener.didRemoveDevice(discoveredDevice.getDescriptor().getSerialNumber());
            });
        }
    }

    private class ManagerPairingListener implements PairingService.PairingListener {
        @Override
        public void onPairingSuccess(final Device device) {
            handler.post(() -> {
                Manager.Log.i(TAG, "Pairing success: " + device.getPairedDeviceHandle());
                // A device whose side is neither Left nor Right is not stored, yet settings are
                // still persisted and the pairing is still reported.
                if (device.getDescriptor().getFittingSide() == HDSide.Left) {
                    pairedLeft = device;
                } else if (device.getDescriptor().getFittingSide() == HDSide.Right) {
                    pairedRight = device;
                }
                storePairingSettings();

                // Read rendezvous ID
                monitoringHelper.readRendezvousId(device, (finalDevice, rendezvousIdsBySerialNumber) -> handler.post(() -> {
                    RendezvousIdRead rendezvousIdRead = rendezvousIdsBySerialNumber.get(finalDevice.getDescriptor().getSerialNumber());
                    String rendezvousId = null;
                    if (rendezvousIdRead != null && !rendezvousIdRead.hasError()) {
                        rendezvousId = rendezvousIdRead.rendezvousId();
                    }
                    pairingManagerListener.didFinishPairing(finalDevice.getDescriptor().getSerialNumber(), finalDevice.getPairedDeviceHandle(), rendezvousId, null);
                }));
            });
        }

        @Override
        public void onPairingFailed(final String serialNumber, final PairingService.PairingFailedReason pairingFailedReason) {
            // The error message is built from the enum name, and no paired handle or rendezvous ID
            // is passed.
            handler.post(() -> {
                Manager.Log.e(TAG, "Pairing failed: " + pairingFailedReason.name());
                pairingManagerListener.didFinishPairing(serialNumber, null, null, new RemoteSupportError("Pairing failed: " + pairingFailedReason.name()));
            });
        }
    }

    /**
     * Each callback maps the Device back to the caller's handle by serial number; serials without
     * a handle, such as after a failed connection cleared its entries, are logged and ignored.
     */
    private class ManagerConnectionObserver implements com.galvemex.mobilecore.ConnectionManager.ConnectionObserver {
        public void onConnected(final Device device) {
            handler.post(() -> {
                String serialNumber = device.getDescriptor().getSerialNumber();

                Integer deviceHandle = deviceHandleBySerialNumber.get(serialNumber);
                if (deviceHandle != null) {
                    // The packet observer is registered only once connected, and unregistered
                    // again in onDisconnected().
                    device.registerObserver(managerPacketReceivedObserver);
                    Manager.Log.i(TAG, "onConnected() deviceHandle=" + deviceHandle + " SerialNumber " + serialNumber);
                    connectionManagerListener.didChangeConnectionStatus(new ConnectionStatus(deviceHandle, ConnectionStatus.State.CONNECTED, null));
                } else {
                    Manager.Log.w(TAG, "onConnected() deviceHandle=null SerialNumber=" + serialNumber);
                }
            });
        }

        public void onDisconnected(final Device device, final DisconnectReason disconnectReason) {
            handler.post(() -> {
                String serialNumber = device.getDescriptor().getSerialNumber();
                Integer deviceHandle = deviceHandleBySerialNumber.get(serialNumber);
                if (deviceHandle != null) {
                    Manager.Log.i(TAG, "onDisconnected() deviceHandle=" + deviceHandle + " SerialNumber " + serialNumber + " disconnectReason " + disconnectReason);
                    // A locally terminated link skips the release here; otherwise a stored client
                    // handle is released and cleared, as disconnect() and rebootHd() do for their
                    // own paths.
                    if (disconnectReason != DisconnectReason.LocalTerminated && clientHandle.get(serialNumber) != null) {
                        Integer h = clientHandle.get(serialNumber);
                        if (h != null) {
                            device.releaseConnection(h, 0);
                        } else {
                            Manager.Log.w(TAG, "onDisconnected() h=null SerialNumber=" + serialNumber);
                        }
                        clientHandle.remove(serialNumber);
                    }

                    connectionManagerListener.didChangeConnectionStatus(new ConnectionStatus(deviceHandle, ConnectionStatus.State.DISCONNECTED, null));

                    // The watchdog is cancelled but kept, and the handle and device entries stay,
                    // so a later connect() with the same handle replaces them.
                    Watchdog watchdog = watchdogs.get(deviceHandle);
                    if (watchdog != null) {
                        watchdog.cancel();
                    } else {
                        Manager.Log.w(TAG, "onDisconnected() watchdog=null " + "deviceHandle=" + deviceHandle + " SerialNumber=" + serialNumber);
                    }
                    device.unregisterObserver(managerPacketReceivedObserver);
                } else {
                    Manager.Log.w(TAG, "onDisconnected() deviceHandle=null SerialNumber=" + serialNumber);
                }
            });
        }

        public void onConnecting(final Device device) {
            handler.post(() -> {
                String serialNumber = device.getDescriptor().getSerialNumber();
                Integer deviceHandle = deviceHandleBySerialNumber.get(serialNumber);
                if (deviceHandle != null) {
                    Manager.Log.i(TAG, "onConnecting(): " + deviceHandle + " SerialNumber " + serialNumber);
                    connectionManagerListener.didChangeConnectionStatus(new ConnectionStatus(deviceHandle, ConnectionStatus.State.CONNECTING, null));
                } else {
                    Manager.Log.w(TAG, "onConnecting() deviceHandle=null serialNumber=" + serialNumber);
                }
            });
        }

        public void onDisconnecting(final Device device) {
            handler.post(() -> {
                String serialNumber = device.getDescriptor().getSerialNumber();
                Integer deviceHandle = deviceHandleBySerialNumber.get(serialNumber);
                if (deviceHandle != null) {
                    Manager.Log.d(TAG, "onDisconnecting(): " + deviceHandle + " SerialNumber " + serialNumber);
                    connectionManagerListener.didChangeConnectionStatus(new ConnectionStatus(deviceHandle, ConnectionStatus.State.DISCONNECTING, null));
                } else {
                    Manager.Log.w(TAG, "onDisconnecting() deviceHandle=null serialNumber=" + serialNumber);
                }
            });
        }

        public void onConnectionFailed(final Device device, final ConnectionFailureReason connectionFailureReason) {
            handler.post(() -> {
                String serialNumber = device.getDescriptor().getSerialNumber();
                Integer deviceHandle = deviceHandleBySerialNumber.get(serialNumber);
                Manager.Log.e(TAG, "onConnectionFailed() deviceHandle=" + deviceHandle + " SerialNumber " + serialNumber + " connectionFailureReason " + connectionFailureReason);
                if (deviceHandle != null) {
                    // Releases the client handle first, then reports DISCONNECTED with a reason
                    // and removes every table entry for this handle, so later send() calls on it
                    // are logged and dropped.
                    Integer h = clientHandle.get(serialNumber);
                    if (h != null) {
                        device.releaseConnection(h, 0);
                        clientHandle.remove(serialNumber);
                    } else {
                        Manager.Log.w(TAG, "onConnectionFailed() h=null " + "deviceHandle=" + deviceHandle + " SerialNumber=" + serialNumber);
                    }

                    connectionManagerListener.didChangeConnectionStatus(new ConnectionStatus(deviceHandle, ConnectionStatus.State.DISCONNECTED, "Connection failed"));
                    devicesByHandle.remove(deviceHandle);
                    deviceHandleBySerialNumber.remove(serialNumber);
                    Watchdog watchdog = watchdogs.get(deviceHandle);
                    if (watchdog != null) {
                        watchdog.cancel();
                    } else {
                        Manager.Log.w(TAG, "onConnectionFailed() watchdog=null " + "deviceHandle=" + deviceHandle + " SerialNumber=" + serialNumber);
                    }
                    watchdogs.remove(deviceHandle);
                } else {
                    Manager.Log.w(TAG, "onConnectionFailed() deviceHandle=null serialNumber=" + serialNumber);
                }
            });
        }

        public void onOpenOptionsChanged(final Device device, final OpenOptions openOptions) {
            // Ignore
        }
    }

    private class ManagerPacketReceivedObserver implements FittingChannel.PacketReceivedObserver {
        @Override
        public void onPacketReceived(final Device device, final byte[] packet) {
            // Any received packet stops this handle's watchdog before the data is forwarded to the
            // connection listener.
            handler.post(() -> {
                Integer deviceHandle = deviceHandleBySerialNumber.get(device.getDescriptor().getSerialNumber());
                if (deviceHandle != null) {
                    Manager.Log.d(TAG, "packetReceived() deviceHandle: " + deviceHandle + ", serialNumber: " + device.getDescriptor().getSerialNumber() + ", length: " + packet.length);
                    Watchdog watchdog = watchdogs.get(deviceHandle);
                    if (watchdog != null) {
                        watchdog.stop();
                    } else {
                        Manager.Log.w(TAG, "packetReceived() watchdog=null " + "deviceHandle=" + deviceHandle + " SerialNumber=" + device.getDescriptor().getSerialNumber());
                    }
                    connectionManagerListener.didReceiveConnectionData(deviceHandle, packet);
                } else {
                    Manager.Log.w(TAG, "packetReceived() deviceHandle=null SerialNumber=" + device.getDescriptor().getSerialNumber());
                }
            });
        }
    }
}
