/*
 * Stand-in for the native library OptimaCommonPackage: its battery state service. Each connected
 * side reports the battery state and the state of charge that its device holds (the BATTERY_STATE
 * and BATTERY_STATE_OF_CHARGE device objects, read through the project's MobileCoreBridge); a side
 * that is not connected, or whose device lacks the object, reports none (null). Observers get them
 * on registration, when connections change, and when a connected device notifies a change of
 * those objects (the core registers for them with each connected device's object notifier).
 * Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobileapps.application.BatteryState;
import com.galvemex.mobileapps.application.BatteryStateOfCharge;
import com.galvemex.mobileapps.application.BatteryStateServiceObserver;
import com.galvemex.mobileapps.application.Percent;
import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectNotifierBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectObserverBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectResponse;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

final class InMemoryBatteryStateService extends com.galvemex.mobileapps.application.BatteryStateService {
    private static final int BATTERY_STATE = DeviceObjectId.BATTERY_STATE.getValue();
    private static final int BATTERY_STATE_OF_CHARGE = DeviceObjectId.BATTERY_STATE_OF_CHARGE.getValue();
    private final StandInCore core;
    private final Map<Side, DeviceObjectNotifierBridge> notifiers = new EnumMap<>(Side.class);
    private final DeviceObjectObserverBridge changes = new DeviceObjectObserverBridge() {
        @Override
        public void onDeviceObjectChanged(ArrayList<Integer> networkPorts, ArrayList<ObjectResponse> objects) {
            // told on the mobile core's thread, which the reads need: they are made on the dispatcher
            core.post(new Runnable() {
                @Override
                public void run() {
                    notifyObservers();
                }
            });
        }
    };

    InMemoryBatteryStateService(StandInCore core) {
        this.core = core;
        core.onConnectionsChanged(new Runnable() {
            @Override
            public void run() {
                observeDevices();
                notifyObservers();
            }
        });
    }

    @Override
    public void registerObserverAsync(BatteryStateServiceObserver observer) {
        core.register(this, "", observer);
        notify(observer, new State());
    }

    @Override
    public void unregisterObserverAsync(BatteryStateServiceObserver observer) {
        core.unregister(this, "", observer);
    }

    /** Registers for the battery objects of each connected side's device, anew for each connection. */
    private synchronized void observeDevices() {
        for (Side side : Side.values()) {
            DeviceObjectNotifierBridge notifier = notifiers.remove(side);
            if (notifier != null) notifier.unregisterObserver(changes);
            if (!core.isConnected(side) || core.emulation() != null) continue;
            notifier = core.devices.observe(side, changes, BATTERY_STATE, BATTERY_STATE_OF_CHARGE);
            if (notifier != null) notifiers.put(side, notifier);
        }
    }

    private void notifyObservers() {
        State state = new State();
        for (BatteryStateServiceObserver observer : core.<BatteryStateServiceObserver>observers(this, "")) notify(observer, state);
    }

    /** The sides' battery as their connected devices hold it now. */
    private final class State {
        final BatteryState leftState = state(Side.LEFT);
        final BatteryState rightState = state(Side.RIGHT);
        final BatteryStateOfCharge leftCharge = charge(Side.LEFT);
        final BatteryStateOfCharge rightCharge = charge(Side.RIGHT);

        private BatteryState state(Side side) {
            byte[] content = held(side, BATTERY_STATE);
            return content == null ? null : BatteryState.valueOf(
                    com.galvemex.communicationtypes.generated.BatteryState.Companion.createFromValue((short) (content[0] & 0xFF)).name());
        }

        private BatteryStateOfCharge charge(Side side) {
            byte[] content = held(side, BATTERY_STATE_OF_CHARGE);
            return content == null ? null : new BatteryStateOfCharge(new Percent(content[0]));
        }

        /** The object's content on the connected device of this side, or null (an emulated one holds none). */
        private byte[] held(Side side, int objectId) {
            if (!core.isConnected(side) || core.emulation() != null) return null;
            byte[] content = core.devices.read(side, objectId);
            return content == null || content.length == 0 ? null : content;
        }
    }

    private void notify(final BatteryStateServiceObserver observer, final State state) {
        core.post(new Runnable() {
            @Override
            public void run() {
                observer.onStateChanged(state.leftState, state.rightState, state.leftCharge, state.rightCharge);
            }
        });
    }
}
