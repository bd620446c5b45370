/*
 * Stand-in for the native library OptimaCommonPackage: whether each side offers the advanced
 * controls (the program's comfort, clarity and directionality controls). A side offers them when
 * its connected device holds one of those control device objects (an emulated device holds none).
 * Observers get (left, right) on registration and when connections change. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobileapps.application.AdvancedControlAvailabilityServiceObserver;
import com.galvemex.mobileapps.audiologicalcore.Side;

final class InMemoryAdvancedControlAvailabilityService extends com.galvemex.mobileapps.application.AdvancedControlAvailabilityService {
    private static final DeviceObjectId[] CONTROLS = {
            DeviceObjectId.COMFORT_CONTROL, DeviceObjectId.CLARITY_CONTROL, DeviceObjectId.DIRECTIONALITY_CONTROL};
    private final StandInCore core;

    InMemoryAdvancedControlAvailabilityService(StandInCore core) {
        this.core = core;
        core.onConnectionsChanged(new Runnable() {
            @Override
            public void run() {
                notifyObservers();
            }
        });
    }

    boolean isAvailable(Side side) {
        for (DeviceObjectId control : CONTROLS) {
            if (core.devices.holds(side, control.getValue())) return true;
        }
        return false;
    }

    @Override
    public void registerObserverAsync(AdvancedControlAvailabilityServiceObserver observer) {
        core.register(this, "", observer);
        notify(observer);
    }

    @Override
    public void unregisterObserverAsync(AdvancedControlAvailabilityServiceObserver observer) {
        core.unregister(this, "", observer);
    }

    private void notifyObservers() {
        for (AdvancedControlAvailabilityServiceObserver observer : core.<AdvancedControlAvailabilityServiceObserver>observers(this, "")) notify(observer);
    }

    private void notify(final AdvancedControlAvailabilityServiceObserver observer) {
        final boolean left = isAvailable(Side.LEFT);
        final boolean right = isAvailable(Side.RIGHT);
        core.post(new Runnable() {
            @Override
            public void run() {
                observer.onStateChanged(left, right);
            }
        });
    }
}
