/*
 * Stand-in for the native library OptimaCommonPackage: its wearing time service. A side's wearing
 * time is what its connected device logs in the DATA_LOGGING_USER device object (the time of the
 * last logging reset and the seconds of operation since), read through the project's
 * MobileCoreBridge: the hours of operation since that reset averaged over the whole days since it
 * (at least one). A connected device that lacks the object reports none available; a side without
 * a connected device (or an emulated one in demo mode) reports nothing. Observers get (left,
 * right), as the app's observer reads them, on registration and when connections or the devices
 * change. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.communicationtypes.controller.ByteOrder;
import com.galvemex.communicationtypes.generated.DataLoggingUser;
import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobileapps.application.WearingTime;
import com.galvemex.mobileapps.application.WearingTimeServiceObserver;
import com.galvemex.mobileapps.audiologicalcore.Side;

import java.util.Date;

final class InMemoryWearingTimeService extends com.galvemex.mobileapps.application.WearingTimeService {
    private static final int DATA_LOGGING_USER = DeviceObjectId.DATA_LOGGING_USER.getValue();
    /** A device's time stamps count seconds from 2000-01-01 UTC. */
    static final long DEVICE_EPOCH_SECONDS = 946684800L;
    private static final long DAY_SECONDS = 24 * 3600;
    private final StandInCore core;

    InMemoryWearingTimeService(StandInCore core) {
        this.core = core;
        Runnable changed = new Runnable() {
            @Override
            public void run() {
                notifyObservers();
            }
        };
        core.onConnectionsChanged(changed);
        core.onDevicesChanged(changed);
    }

    @Override
    public void registerObserverAsync(WearingTimeServiceObserver observer) {
        core.register(this, "", observer);
        notify(observer);
    }

    @Override
    public void unregisterObserverAsync(WearingTimeServiceObserver observer) {
        core.unregister(this, "", observer);
    }

    private void notifyObservers() {
        for (WearingTimeServiceObserver observer : core.<WearingTimeServiceObserver>observers(this, "")) notify(observer);
    }

    private void notify(final WearingTimeServiceObserver observer) {
        core.post(new Runnable() {
            @Override
            public void run() {
                observer.onStateChanged(wearingTime(Side.LEFT), wearingTime(Side.RIGHT));
            }
        });
    }

    /** The wearing time the connected device of this side logs, or null when none is connected. */
    private WearingTime wearingTime(Side side) {
        if (!core.isConnected(side) || core.emulation() != null) return null;
        byte[] content = core.devices.read(side, DATA_LOGGING_USER);
        if (content == null) return null;
        if (content.length < DataLoggingUser.SERIALIZED_BYTE_COUNT) return new WearingTime(false, null, null);
        Byte[] bytes = new Byte[content.length];
        for (int i = 0; i < content.length; i++) bytes[i] = content[i];
        DataLoggingUser logging = DataLoggingUser.Companion.deserializeFrom(bytes, ByteOrder.LITTLE_ENDIAN);
        long reset = DEVICE_EPOCH_SECONDS + logging.getLastLoggingResetTime().getSeconds();
        long days = Math.max(1, (System.currentTimeMillis() / 1000L - reset) / DAY_SECONDS);
        double hours = logging.getSecondsOfOperationSinceLastLoggingReset() / 3600.0;
        return new WearingTime(true, new Date(reset * 1000L), hours / days);
    }
}
