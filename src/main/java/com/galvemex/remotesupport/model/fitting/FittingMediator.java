/*
 * Mediates between a fitting client and a device connection. It relays byte data in both
 * directions, keyed by device handle, and reports each relay, reboot and disconnect to a Session.
 * Device and state callbacks from either side are posted to the main-thread handler, and they are
 * ignored with a warning until the matching side is bound. As delegate of an
 * RSActivePassiveObserverModel it starts up in order: bind the client, wait until the client
 * reports STARTED, then bind the connection. Stopping stops the device table and unbinds both
 * sides, and observers bound here get the fitting state mapped through initialize and notify.
 */
package com.galvemex.remotesupport.model.fitting;

import static com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STARTED;
import static com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STARTING;
import static com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STOPPED;
import static com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STOPPING;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.remotesupport.model.connection.Connection;
import com.galvemex.remotesupport.model.connection.ConnectionObserver;
import com.galvemex.remotesupport.model.device.Device;

import java.util.List;

public class FittingMediator implements FittingObserver, ConnectionObserver, RSActivePassiveObserverModel.Delegate<FittingObserver> {

    private static final String TAG = FittingMediator.class.getSimpleName();
    /**
     * Stopping delay in milliseconds, handed out through getStoppingDelayMs.
     */
    private static final int DELAY = 200;

    private final FittingDevices devices;
    private final RSActivePassiveObserverModel<FittingObserver> model;
    private final Connection connection;
    private final FittingClient client;
    /**
     * Handler on the main looper; every posted device and state callback runs on the main thread.
     */
    private final Handler handler;
    /**
     * Must be set through setSession before any handle lookup, device change or data relay,
     * because those calls use it without a null check.
     */
    private Session session;

    /**
     * Set from the bind results in starting(); these flags gate every posted callback.
     */
    private boolean didBindFittingClient;
    private boolean didBindConnection;
    /**
     * Last state the client reported; it starts as STOPPED, and the connection is bound only once
     * this is STARTED.
     */
    private GeneralStatus.GeneralState fittingClientState;

    public FittingMediator(final Connection connection,
                           FittingClient client) {
        devices = new FittingDevices(connection);
        this.connection = connection;
        // Registers this mediator with the connection; the device table above is built on the same
        // connection.
        connection.setMediator(this);
        this.client = client;
        handler = new Handler(Looper.getMainLooper());
        // The model is given the same main-thread handler used for the posted callbacks here.
        model = new RSActivePassiveObserverModel<>(TAG, handler);
        model.setDelegate(this);
        fittingClientState = STOPPED;
    }

    public boolean bindObserver(FittingObserver observer) {
        return model.bind(observer);
    }

    public boolean unbindObserver(FittingObserver observer) {
        return model.unbind(observer);
    }

    /**
     * Brackets the handle lookup with session start and stop connect calls, so the session is told
     * before and after each lookup.
     */
    public List<Integer> deviceHandles() {
        session.didStartConnect();
        List<Integer> handles = devices.deviceHandles();
        session.didStopConnect();
        return handles;
    }
    
    @Override
    public boolean initializeDevices(List<Device> devices) {
        Model.Log.i(TAG, "initializeDevices() count: " + devices.size());
        return this.devices.initializeDevices(devices);
    }

    @Override
    public void didAddDevice(final Device device) {
        // Posted to the main thread; a device reported before the connection is bound is logged
        // and dropped.
        handler.post(() -> {
            if (didBindConnection) {
                Model.Log.i(TAG, "didAddDevice() device: " + device);
                devices.didAddDevice(device);
            } else {
                Model.Log.w(TAG, "didAddDevice() didBindConnection: "
                        + didBindConnection + ", device: " + device);
            }
        });
    }

    @Override
    public void didChangeDevice(final Device device, final String error) {
        handler.post(() -> {
            if (didBindConnection) {
                Model.Log.i(TAG, "didChangeDevice() device: " + device + ", error: " + error);
                // When the table returns a handle, the client is told that handle disconnected and
                // the session records the device's serial number; null means there is nothing to
                // report.
                Integer handle = devices.didChangeDevice(device, error);
                if (handle != null) {
                    client.didDisconnectDeviceHandle(handle);
                    session.didDisconnectDevice(device.getSerialNumber());
                }
            } else {
                Model.Log.w(TAG, "didChangeDevice() didBindConnection: "
                        + didBindConnection
                        + ", device: " + device
                        + ", error: " + error);
            }
        });
    }

    @Override
    public void didRemoveDevice(final Device device) {
        handler.post(() -> {
            if (didBindConnection) {
                Model.Log.i(TAG, "didRemoveDevice() device: " + device);
                // Same handle rule as didChangeDevice, but a removal makes no session record.
                Integer handle = devices.didRemoveDevice(device);
                if (handle != null) {
                    client.didDisconnectDeviceHandle(handle);
                }
            } else {
                Model.Log.w(TAG, "didRemoveDevice() didBindConnection: " + didBindConnection + ", device: " + device);
            }
        });
    }


    /**
     * Client-to-device direction: a handle the table resolves to a serial number is forwarded and
     * counted, and an unknown handle is only logged. For example, 64 bytes for handle 3 give
     * connection.sendData(3, data) and then session.didSend(serial, 64).
     */
    public void didReceiveFittingData(final int deviceHandle, byte[] data) {
        String serialNumber = devices.getSerialNumber(deviceHandle);
        if (serialNumber != null) {
            connection.sendData(deviceHandle, data);
            session.didSend(serialNumber, data.length);
        } else {
            Model.Log.w(TAG, "didReceiveFittingData() deviceHandle: " + deviceHandle +
                    " length: " + data.length);
        }
    }

    /**
     * Reboots only handles the device table knows, then records the reboot by serial number.
     */
    public void rebootHd(final int deviceHandle) {
        String serialNumber = devices.getSerialNumber(deviceHandle);
        if (serialNumber != null) {
            Model.Log.i(TAG, "rebootHd() deviceHandle: " + deviceHandle);
            connection.rebootHd(deviceHandle);
            session.didReboot(serialNumber);
        } else {
            Model.Log.w(TAG, "rebootHd() deviceHandle: " + deviceHandle);
        }
    }

    /**
     * Device-to-client direction, mirroring didReceiveFittingData: known handles go to
     * client.sendData and to session.didReceive with the byte count, and unknown ones are logged
     * and dropped.
     */
    public void didReceiveConnectionData(final int deviceHandle, byte[] data) {
        String serialNumber = devices.getSerialNumber(deviceHandle);
        if (serialNumber != null) {
            client.sendData(deviceHandle, data);
            session.didReceive(serialNumber, data.length);
        } else {
            Model.Log.w(TAG, "didReceiveConnectionData() deviceHandle: " + deviceHandle +
                    ", length: " + data.length);
        }
    }

    @Override
    public boolean initializeFittingState(GeneralStatus.GeneralState state) {
        switch (state) {
            case STOPPED:
            case STARTING:
            case STOPPING:
            case STARTED:
                Model.Log.i(TAG, "initializeFittingState() generalState: " + state);
                this.fittingClientState = state;
                return true;
            default:
                Model.Log.e(TAG, "initializeFittingState() generalState: " + state);
                return false;
        }
    }

    @Override
    public void didChangeFittingState(final GeneralStatus.GeneralState state, final RemoteSupportError error) {
        // Ignored with a warning unless the client is bound.
        handler.post(() -> {
            if (didBindFittingClient) {
                Model.Log.i(TAG, "didChangeFittingState() generalState: " + state + ", error: " + error);
                RemoteSupportError e;
                // Known states are stored and their error passed on unchanged. Any other state is
                // not stored; it becomes a new error carrying the state and the original error,
                // and that new error is what the model receives.
                switch (state) {
                    case STOPPED:
                    case STARTING:
                    case STOPPING:
                    case STARTED:
                        e = error;
                        fittingClientState = state;
                        break;
                    default:
                        e = new RemoteSupportError("generalState: " +  state + ", error: " +error);
                        break;
                }
                model.update(e, false);
            } else {
                Model.Log.w(TAG, "didChangeFittingState() didBindFittingClient: " +
                        didBindFittingClient + ", generalState: " + state + ", error: " +
                        error);
            }
        });
    }

    @Override
    public boolean allStarted() {
        return didBindFittingClient && fittingClientState == STARTED && didBindConnection;
    }

    /**
     * Binds one side per call and recurses after each successful bind. From nothing bound it binds
     * the client, then binds the connection if the client already reports STARTED, and then
     * returns null. If the client is not yet STARTED, it returns null with only the client bound,
     * so the connection waits for a later call. A failed bind returns an error naming that side.
     */
    @Override
    public RemoteSupportError starting() {
        if (didBindFittingClient && fittingClientState == STARTED && !didBindConnection) { // Connection
            didBindConnection = connection.bindObserver(this);
            return didBindConnection ? starting() : new RemoteSupportError("Connection not bound");
        } else if (!didBindFittingClient) { // FittingClient
            didBindFittingClient = client.bindObserver(this);
            return didBindFittingClient? starting() : new RemoteSupportError("FittingClient not bound");
        } else {
            return null;
        }
    }

    @Override
    public void stopping() {
        // The device table is stopped first, whichever sides are bound.
        devices.stop();
        if (didBindConnection) {
            didBindConnection = connection.unbindObserver(this);
        }
        if (didBindFittingClient) {
            didBindFittingClient = client.unbindObserver(this);
        }
    }

    @Override
    public boolean initialize(FittingObserver observer, GeneralStatus.GeneralState modelGeneralState) {
        GeneralStatus.GeneralState generalState;
        // Maps the model's state onto the same state for the observer. A state outside the four
        // known ones makes initialize return false without calling the observer.
        switch (modelGeneralState) {
            case STOPPED:
                generalState = STOPPED;
                break;
            case STARTING:
                generalState = STARTING;
                break;
            case STOPPING:
                generalState = STOPPING;
                break;
            case STARTED:
                generalState = STARTED;
                break;
            default:
                Model.Log.e(TAG, "initialize() modelGeneralState=" + modelGeneralState);
                return false;
        }
        return observer.initializeFittingState(generalState);
    }

    @Override
    public void notify(FittingObserver observer, GeneralStatus.GeneralState state, RemoteSupportError error) {
        GeneralStatus.GeneralState generalState;
        // Same mapping as initialize; an unknown state is logged and the observer is not notified.
        switch (state) {
            case STOPPED:
                generalState = STOPPED;
                break;
            case STARTING:
                generalState = STARTING;
                break;
            case STOPPING:
                generalState = STOPPING;
                break;
            case STARTED:
                generalState = STARTED;
                break;
            default:
                Model.Log.e(TAG, "notify() modelGeneralState=" + state);
                return;
        }
        observer.didChangeFittingState(generalState, error);
    }

    @Override
    public boolean allStopped() {
        // True only when neither the client nor the connection is marked bound.
        return !(didBindFittingClient || didBindConnection);
    }

    @Override
    public void didChange(GeneralStatus.GeneralState generalState) {}

    @Override
    public int getStoppingDelayMs() {
        return DELAY;
    }

    /**
     * Receives connect, traffic, reboot and disconnect events per device serial number; byte
     * counts are the lengths of the relayed arrays.
     */
    public interface Session {

        void didStartConnect();

        void didStopConnect();

        void didDisconnectDevice(String serialNumber);

        void didSend(String serialNumber, int length);

        void didReceive(String serialNumber, int length);

        void didReboot(String serialNumber);
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
