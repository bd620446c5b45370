/*
 * Tracks the overall state of a remote support session from connection and fitting callbacks, and
 * tells registered observers when that state changes. Every callback except initializeFittingState
 * posts its work to the main looper, so the device records and both state fields are changed there
 * in arrival order. Callbacks adjust mediatorGeneralState and the per-device records. Then update
 * derives the published generalState and notifies observers only when it differs.
 */
package com.galvemex.remotesupport.model.session;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.model.fitting.Fitting;
import com.galvemex.remotesupport.model.fitting.FittingMediator;
import com.galvemex.remotesupport.model.fitting.FittingObserver;

import java.util.ArrayList;
import java.util.List;

public class Session implements FittingMediator.Session, FittingObserver {

    private static final String TAG = Session.class.getSimpleName();

    private final Handler handler;
    private final List<SessionObserver> observers;
    private final SessionDevices devices;

    /**
     * State last published to observers. update compares against it to decide whether to notify.
     */
    private GeneralState generalState;
    /**
     * State driven by the mediator and fitting callbacks. update maps it onto generalState, and
     * STOPPING is held until every recorded device has rebooted.
     */
    private GeneralState mediatorGeneralState;

    /**
     * Both states start as STOPPED, so observers that register before any callback are initialized
     * with STOPPED.
     */
    public Session(final FittingMediator fittingMediator, final Fitting fitting) {
        fittingMediator.setSession(this);
        fitting.registerObserver(this);

        handler = new Handler(Looper.getMainLooper());
        observers = new ArrayList<>();
        devices = new SessionDevices();

        generalState = GeneralState.STOPPED;
        mediatorGeneralState = GeneralState.STOPPED;
    }

    /**
     * An observer that is already present returns true without being initialized again. A new one
     * is given the current published state and is added only if initializeSession returns true;
     * otherwise the result is false.
     */
    public boolean register(final SessionObserver observer) {
        if (observers.contains(observer)) {
            Model.Log.w(TAG, "register() contains: " + true + ", observer: " + observer);
            return true;
        } else {
            Model.Log.i(TAG, "register() observer: " + observer);
            if (observer.initializeSession(generalState)) {
                observers.add(observer);
                return true;
            }
        }
        return false;
    }

    public boolean unregister(final SessionObserver observer) {
        if (!observers.contains(observer)) {
            Model.Log.w(TAG, "unregister() contains: " + false + ", observer: " + observer);
        } else {
            Model.Log.i(TAG, "unregister() observer=" + observer);
            observers.remove(observer);
        }
        return false;
    }

    @Override
    public void didStartConnect() {
        handler.post(() -> {
            Model.Log.i(TAG, "didStartConnect()");
            // Clearing the device records means the stop check in update only counts devices seen
            // on this connection.
            devices.reset();
            mediatorGeneralState = GeneralState.STARTING;
            update(null);
        });
    }

    @Override
    public void didStopConnect() {
        handler.post(() -> {
            Model.Log.i(TAG, "didStopConnect()");
            devices.reset();
            update(null);
        });
    }

    @Override
    public void didSend(final String serialNumber, final int sendBytes) {
        // The first send after a connect moves STARTING to STARTED.
        handler.post(() -> {
            devices.didSend(serialNumber, sendBytes);
            if (mediatorGeneralState == GeneralState.STARTING) {
                mediatorGeneralState = GeneralState.STARTED;
            }
            update(null);
        });
    }

    @Override
    public void didReceive(final String serialNumber, final int receiveBytes) {
        handler.post(() -> {
            devices.didReceive(serialNumber, receiveBytes);
            update(null);
        });
    }

    @Override
    public void didReboot(final String serialNumber) {
        handler.post(() -> {
            Model.Log.i(TAG, "didReboot() serialNumber: " + serialNumber);
            // Two updates run here. The first publishes STOPPING while this device is not yet
            // marked, unless no device is recorded: allReboot on an empty map is true, which gives
            // STOPPED. The second runs after marking and gives STOPPED once every recorded device
            // has rebooted. For example, with devices A and B, rebooting A leaves STOPPING, and
            // rebooting B then yields STOPPED.
            mediatorGeneralState = GeneralState.STOPPING;

            update(null);
            devices.didReboot(serialNumber);
            update(null);
        });
    }

    @Override
    public void didDisconnectDevice(final String serialNumber) {
        handler.post(() -> {
            Model.Log.i(TAG, "didDisconnectDevice() serialNumber: " + serialNumber);
            // Observers hear of a dropped device only while the published state is STARTED.
            if (generalState == GeneralState.STARTED) {
                for (SessionObserver observer : observers) {
                    observer.didDisconnectDevice();
                }
            }
        });
    }

    @Override
    public boolean initializeFittingState(final GeneralState generalState) {
        Model.Log.i(TAG, "initializeFittingState() generalState: " + generalState);

        // Runs on the caller's thread rather than through the handler. It sets the mediator state
        // to STOPPED whatever state is passed in, and it does not call update.
        mediatorGeneralState = GeneralState.STOPPED;

        return true;
    }

    @Override
    public void didChangeFittingState(final GeneralState generalState, final RemoteSupportError error) {
        handler.post(() -> {
            Model.Log.i(TAG, "didChangeFittingState() generalState: " + generalState + " error: " + error);

            // Any fitting state other than STARTED forces the mediator state to STOPPED. STARTED
            // leaves the mediator state as it is, so the session keeps following the connection
            // callbacks.
            if (generalState != GeneralState.STARTED) {
                mediatorGeneralState = GeneralState.STOPPED;
            }
            update(error);
        });
    }

    private void update(final RemoteSupportError error) {
        final GeneralState generalStateOld = generalState;

        // STOPPED, STARTING and STARTED pass straight through. STOPPING becomes STOPPED only once
        // allReboot holds.
        switch (mediatorGeneralState) {
            case STOPPED:
            case STARTING:
            case STARTED:
                generalState = mediatorGeneralState;
                break;
            case STOPPING:
                generalState = devices.allReboot() ? GeneralState.STOPPED : mediatorGeneralState;
                break;
        }

        // Observers are told only on an actual change, and the serial number they receive is null.
        if (generalState != generalStateOld) {
            for (SessionObserver observer : observers) {
                observer.didChangeSession(generalState, null);
            }
        }
    }
}
