/*
 * Turns a scan manager's callbacks into a table of scanned devices and into notifications for
 * bound ScanObserver instances. Every manager callback is re-posted to a main-looper Handler, so
 * changes to managerState, the start and stop flags and the device table are applied there in
 * arrival order. RSActivePassiveObserverModel calls back through the Delegate methods to start and
 * stop the manager, to read the started or stopped condition, and to send each observer its
 * initial and changed state. Stopping removes every stored device and tells the observers, one
 * device at a time.
 */
package com.galvemex.remotesupport.model.scan;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.remotesupport.common.dto.Distributor;
import com.galvemex.remotesupport.common.dto.FittingType;
import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.dto.HearingSystemType;
import com.galvemex.remotesupport.common.dto.Position;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.manager.scan.ScanManager;
import com.galvemex.remotesupport.manager.scan.ScanManagerListener;
import com.galvemex.remotesupport.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.remotesupport.model.configuration.RSConfiguration;
import com.galvemex.remotesupport.model.device.Device;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class Scan implements ScanManagerListener, RSActivePassiveObserverModel.Delegate<ScanObserver> {
    // ===== Constants
    private static final String TAG = Scan.class.getSimpleName();

    // ===== Properties
    private final Handler handler;

    /**
     * Set up in the constructor to report its state and device events back to this instance.
     */
    private final ScanManager manager;
    private final RSConfiguration configuration;
    private final RSActivePassiveObserverModel<ScanObserver> model;
    /**
     * Last manager state stored by didChangeState, limited to STOPPED, STARTED, STARTING or
     * STOPPING; null until the first report, so allStarted and allStopped both return false before
     * then.
     */
    private GeneralStatus.GeneralState managerState;
    /**
     * Guards that let startScan and stopScan each run at most once per cycle; both are cleared
     * only when the manager reports STOPPED.
     */
    private boolean didStartManager, didStopManager;

    /**
     * Keyed by serial number, so a second add with the same serial replaces the earlier entry
     * without any remove notification.
     */
    private final Hashtable<String, ScannedDevice> scannedDevices;

    // ===== Setup
    public Scan(ScanManager manager, RSConfiguration configuration) {
        this.manager = manager;
        this.configuration = configuration;
        this.manager.setScanListener(this);
        // All manager callbacks are posted through this main-looper handler, so the shared fields
        // are changed on that thread, in the order they were posted.
        handler = new Handler(Looper.getMainLooper());
        // The model gets the same handler as the one used for the manager callbacks.
        model = new RSActivePassiveObserverModel<>(TAG, handler);
        model.setDelegate(this);
        scannedDevices = new Hashtable<>();
    }

    // ===== Update Model
    public boolean bindObserver(ScanObserver observer) {
        return model.bind(observer);
    }

    public boolean unbindObserver(ScanObserver observer) {
        return model.unbind(observer);
    }

    // ===== Observation
    @Override
    public void didChangeState(GeneralStatus.GeneralState state, RemoteSupportError error) {
        // The state is applied later on the handler thread, not on the thread that reported it.
        handler.post(() -> {
            RemoteSupportError theError = error;
            Model.Log.i(TAG, "didChangeState() state: " + state + ", error: '" + theError + "'");

            // Known states are stored; any other state leaves managerState as it was and is
            // reported as an error instead.
            switch (state) {
                // STOPPED resets the start/stop flags and falls through to store the state.
                case STOPPED:
                    // Clearing both flags lets the next starting() call startScan again.
                    didStartManager = didStopManager = false;
                case STARTED:
                case STARTING:
                case STOPPING:
                    managerState = state;
                    break;
                default:
                    // Example: an unexpected state with no error becomes an error whose message is
                    // "state: <state>, error: 'null'".
                    theError = new RemoteSupportError("state: " + state + ", error: '" + theError + "'");
                    break;
            }

            // Every report reaches the model, whether or not the state was stored; theError is
            // null only for a known state reported without an error.
            model.update(theError, false);
        });
    }

    @Override
    public void didAddDevice(String deviceSerialNumber, long binauralGroupId, String bluetoothDeviceName, String deviceType, String deviceVersion,
                             Position devicePosition,
                             FittingType deviceFittingType,
                             int mainBrand, int privateLabel, Distributor distributor, HearingSystemType hearingSystemType) {
        handler.post(() -> {
            Model.Log.i(TAG, "didAddDevice() serialNumber: " + deviceSerialNumber);

            // This and the next three switches map the callback's enums to Device enums; any value
            // without a case logs an error and drops the device, so nothing is stored and no
            // observer is told.
            final Device.Position position;
            switch (devicePosition) {
                case LEFT:
                    position = Device.Position.LEFT;
                    break;
                case RIGHT:
                    position = Device.Position.RIGHT;
                    break;
                default:
                    Model.Log.e(TAG, "position: " + devicePosition);
                    return;
            }

            final Device.FittingType fittingType;
            switch (deviceFittingType) {
                case DEFAULT:
                    fittingType = Device.FittingType.DEFAULT;
                    break;
                case UNKNOWN:
                    fittingType = Device.FittingType.UNKNOWN;
                    break;
                case CUSTOMER:
                    fittingType = Device.FittingType.CUSTOMER;
                    break;
                case LOCKED:
                    fittingType = Device.FittingType.LOCKED;
                    break;
                default:
                    Model.Log.e(TAG, "fittingType: " + deviceFittingType);
                    return;
            }

            final Device.Distributor theDistributor;
            switch (distributor) {
                case NONE:
                    theDistributor = Device.Distributor.NONE;
                    break;
                case PHONAK:
                    theDistributor = Device.Distributor.PHONAK;
                    break;
                case UNITRON:
                    theDistributor = Device.Distributor.UNITRON;
                    break;
                case KIND:
                    theDistributor = Device.Distributor.KIND;
                    break;
                case LAPPERRE:
                    theDistributor = Device.Distributor.LAPPERRE;
                    break;
                case NHS:
                    theDistributor = Device.Distributor.NHS;
                    break;
                case QUEBEC:
                    theDistributor = Device.Distributor.QUEBEC;
                    break;
                case SPECSAVER:
                    theDistributor = Device.Distributor.SPECSAVER;
                    break;
                case VIA:
                    theDistributor = Device.Distributor.VIA;
                    break;
                case LAPPERREBRAND:
                    theDistributor = Device.Distributor.LAPPERREBRAND;
                    break;
                case UNITRONGENERICPL:
                    theDistributor = Device.Distributor.UNITRONGENERICPL;
                    break;
                case COSTCO:
                    theDistributor = Device.Distributor.COSTCO;
                    break;
                case ARGOSYBRAND:
                    theDistributor = Device.Distributor.ARGOSYBRAND;
                    break;
                case ISTOK:
                    theDistributor = Device.Distributor.ISTOK;
                    break;
                case BALANCE:
                    theDistributor = Device.Distributor.BALANCE;
                    break;
                case VA:
                    theDistributor = Device.Distributor.VA;
                    break;
                case AUDIONOVA:
                    theDistributor = Device.Distributor.AUDIONOVA;
                    break;
                case ADVANCEDBIONICS:
                    theDistributor = Device.Distributor.ADVANCEDBIONICS;
                    break;
                case AMPLIFON:
                    theDistributor = Device.Distributor.AMPLIFON;
                    break;
                default:
                    Model.Log.e(TAG, "distributor: " + distributor);
                    return;
            }

            //Retrieve the specific hearing system type
            final Device.HearingSystemType theHearingSystemType;
            // Only BIMODAL and UNKNOWN are accepted; any other hearing system type drops the
            // device.
            switch (hearingSystemType) {
                case BIMODAL:
                    theHearingSystemType = Device.HearingSystemType.BIMODAL;
                    break;
                case UNKNOWN:
                    theHearingSystemType = Device.HearingSystemType.UNKNOWN;
                    break;
                default:
                    Model.Log.e(TAG, "HearingSystemType: " + hearingSystemType);
                    return;
            }

            final ScannedDevice scannedDevice = new ScannedDevice(deviceSerialNumber, binauralGroupId, bluetoothDeviceName, deviceType, deviceVersion, position, fittingType, mainBrand, privateLabel, theDistributor, theHearingSystemType);
            // The device is stored before observers are told, so it can already be looked up while
            // onDidAdd runs.
            scannedDevices.put(deviceSerialNumber, scannedDevice);
            for (final ScanObserver observer : model.getObservers())
                observer.onDidAdd(scannedDevice);
        });
    }

    @Override
    public void didRemoveDevice(String deviceSerialNumber) {
        handler.post(() -> {
            Model.Log.i(TAG, "didRemoveDevice() serialNumber: " + deviceSerialNumber);

            // A serial number that is not in the table only logs a warning, with no observer call.
            final ScannedDevice scannedDevice = scannedDevices.get(deviceSerialNumber);
            if (scannedDevice != null) {
                // The entry is removed before the observers are notified, so a lookup during
                // onDidRemove no longer finds it.
                scannedDevices.remove(deviceSerialNumber);
                for (final ScanObserver observer : model.getObservers())
                    observer.onDidRemove(scannedDevice);
            } else {
                Model.Log.w(TAG, "didRemoveDevice() scannedDevice: " + null + ", serialNumber: " + deviceSerialNumber);
            }
        });
    }

    @Override
    public void didPressButton(String deviceSerialNumber) {
        handler.post(() -> {
            Model.Log.i(TAG, "didPressButton() serialNumber: " + deviceSerialNumber);

            // The press is passed on only for a device in the table; the device stays stored.
            final ScannedDevice scannedDevice = scannedDevices.get(deviceSerialNumber);
            if (scannedDevice != null) {
                for (final ScanObserver observer : model.getObservers())
                    observer.onDidPressButton(scannedDevice);
            } else {
                Model.Log.w(TAG, "didPressButton() scannedDevice: " + null + ", serialNumber: " + deviceSerialNumber);
            }
        });
    }

    // ===== ActivePassiveObserverModel.Delegate
    @Override
    public boolean allStarted() {
        return managerState == GeneralStatus.GeneralState.STARTED;
    }

    @Override
    public boolean allStopped() {
        return managerState == GeneralStatus.GeneralState.STOPPED;
    }

    @Override
    public RemoteSupportError starting() {
        // Start the manager only once
        if (!didStartManager && !didStopManager) {
            // The configuration parameters are read again each time a scan starts.
            manager.startScan(configuration.getParameters());
            didStartManager = true;
        }
        // Starting never reports an error
        return null;
    }

    @Override
    public int getStoppingDelayMs() {
        // Stop the manager only once
        if (managerState != GeneralStatus.GeneralState.STOPPED && didStartManager && !didStopManager) {
            manager.stopScan();
            didStopManager = true;
        }

        return -1;
    }

    @Override
    public void stopping() {
        // Clear data
        final ArrayList<ScannedDevice> scannedDevices = new ArrayList<>(this.scannedDevices.values());
        for (final ScannedDevice scannedDevice : scannedDevices) {
            this.scannedDevices.remove(scannedDevice.getSerialNumber());
            for (final ScanObserver observer : model.getObservers())
                observer.onDidRemove(scannedDevice);
        }
    }

    /**
     * Gives a newly bound observer the model's current state; the device list is a snapshot in
     * STARTED and null in the other three states, and any other state returns false without
     * calling the observer.
     */
    @Override
    public boolean initialize(ScanObserver scanObserver, GeneralStatus.GeneralState modelGeneralState) {
        // Notify initial state
        final GeneralStatus.GeneralState generalState;
        final List<ScannedDevice> devices;
        switch (modelGeneralState) {
            case STARTED:
                generalState = GeneralStatus.GeneralState.STARTED;
                // Copied so that later changes to the table do not show up in the list the
                // observer was given.
                devices = new ArrayList<>(scannedDevices.values());
                break;
            case STOPPED:
                generalState = GeneralStatus.GeneralState.STOPPED;
                devices = null;
                break;
            case STARTING:
                generalState = GeneralStatus.GeneralState.STARTING;
                devices = null;
                break;
            case STOPPING:
                generalState = GeneralStatus.GeneralState.STOPPING;
                devices = null;
                break;
            default:
                Model.Log.e(TAG, "initialize() modelGeneralGeneralState: " + modelGeneralState);
                return false;
        }
        return scanObserver.initializeScan(generalState, devices);
    }

    /**
     * Sends one observer a state change; an unmapped state is logged and that observer is not
     * told.
     */
    @Override
    public void notify(ScanObserver scanObserver, GeneralStatus.GeneralState modelGeneralState, RemoteSupportError error) {
        final GeneralStatus.GeneralState generalState;
        switch (modelGeneralState) {
            case STARTED:
                generalState = GeneralStatus.GeneralState.STARTED;
                break;
            case STOPPED:
                generalState = GeneralStatus.GeneralState.STOPPED;
                break;
            case STARTING:
                generalState = GeneralStatus.GeneralState.STARTING;
                break;
            case STOPPING:
                generalState = GeneralStatus.GeneralState.STOPPING;
                break;
            default:
                Model.Log.e(TAG, "notify() modelGeneralGeneralState: " + modelGeneralState);
                return;
        }
        // Each observer gets a new RemoteSupportError built from the original error's throwable,
        // or null when there was no error.
        scanObserver.onDidChangeScan(generalState, error == null ? null : new RemoteSupportError(error.getThrowable()));
    }

    @Override
    public void didChange(GeneralStatus.GeneralState state) {
        // No-op
    }
}
