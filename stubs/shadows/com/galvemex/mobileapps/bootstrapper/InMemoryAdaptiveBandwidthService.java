/*
 * Stand-in for the native library OptimaCommonPackage: the adaptive bandwidth (wide band speech
 * over the phone's Bluetooth link). A side offers it when its connected device holds the
 * HFP_SUPPORT_WIDE_BAND_SPEECH device object, whose byte says whether it is on; setting it writes
 * that object to the devices that offer it through the project's MobileCoreBridge. Observers get
 * (on, or null when no side offers it; whether it can be set; whether the sides can be
 * synchronised) on registration, when connections change and when it is set. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobileapps.application.AdaptiveBandwidthServiceObserver;
import com.galvemex.mobileapps.application.CanExecuteState;
import com.galvemex.mobileapps.audiologicalcore.Side;

final class InMemoryAdaptiveBandwidthService extends com.galvemex.mobileapps.application.AdaptiveBandwidthService {
    private static final int WIDE_BAND_SPEECH = DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH.getValue();
    private final StandInCore core;

    InMemoryAdaptiveBandwidthService(StandInCore core) {
        this.core = core;
        core.onConnectionsChanged(new Runnable() {
            @Override
            public void run() {
                notifyObservers();
            }
        });
    }

    @Override
    public void setAdaptiveBandwidthAsync(boolean isEnabled) {
        for (Side side : Side.values()) {
            if (core.devices.flag(side, WIDE_BAND_SPEECH) != null) {
                core.devices.write(side, WIDE_BAND_SPEECH, new byte[] {(byte) (isEnabled ? 1 : 0)});
            }
        }
        notifyObservers();
    }

    @Override
    public void registerObserverAsync(AdaptiveBandwidthServiceObserver observer) {
        core.register(this, "", observer);
        notify(observer);
    }

    @Override
    public void unregisterObserverAsync(AdaptiveBandwidthServiceObserver observer) {
        core.unregister(this, "", observer);
    }

    private void notifyObservers() {
        for (AdaptiveBandwidthServiceObserver observer : core.<AdaptiveBandwidthServiceObserver>observers(this, "")) notify(observer);
    }

    private void notify(final AdaptiveBandwidthServiceObserver observer) {
        Boolean left = core.devices.flag(Side.LEFT, WIDE_BAND_SPEECH);
        Boolean right = core.devices.flag(Side.RIGHT, WIDE_BAND_SPEECH);
        final Boolean enabled = left == null && right == null ? null : !Boolean.FALSE.equals(left) && !Boolean.FALSE.equals(right);
        final CanExecuteState canSet = new CanExecuteState(enabled != null, enabled != null);
        final boolean both = left != null && right != null;
        core.post(new Runnable() {
            @Override
            public void run() {
                observer.onStateChanged(enabled, canSet, new CanExecuteState(both, both));
            }
        });
    }
}
