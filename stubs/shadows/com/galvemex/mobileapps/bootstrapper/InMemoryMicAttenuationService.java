/*
 * Stand-in for the native library OptimaCommonPackage: its microphone attenuation (mute) service.
 * A side offers it when its connected device holds the MIC_ATTENUATION device object, whose byte
 * is the side's mute state; setting it writes that object to the devices through the project's
 * MobileCoreBridge, so the state is the devices' own. Observers get (left, right, both: muted or
 * null where not offered; what can be set per side; whether the sides can be synchronised), on
 * registration, when connections change, and when the app sets it unless they asked for others'
 * changes only (NotificationType.THEIRS). Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection;
import com.galvemex.mobileapps.application.CanExecuteState;
import com.galvemex.mobileapps.application.MicAttenuationServiceObserver;
import com.galvemex.mobileapps.application.NotificationType;
import com.galvemex.mobileapps.audiologicalcore.ActionSide;
import com.galvemex.mobileapps.audiologicalcore.Side;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class InMemoryMicAttenuationService extends com.galvemex.mobileapps.application.MicAttenuationService {
    private static final int MIC_ATTENUATION = DeviceObjectId.MIC_ATTENUATION.getValue();
    private final StandInCore core;
    private final Map<MicAttenuationServiceObserver, NotificationType> notificationTypes = new ConcurrentHashMap<>();

    InMemoryMicAttenuationService(StandInCore core) {
        this.core = core;
        core.onConnectionsChanged(new Runnable() {
            @Override
            public void run() {
                notifyObservers(false);
            }
        });
    }

    static Side[] sidesOf(ActionSide actionSide) {
        if (actionSide == ActionSide.LEFT) return new Side[] {Side.LEFT};
        if (actionSide == ActionSide.RIGHT) return new Side[] {Side.RIGHT};
        return Side.values();
    }

    @Override
    public void setEnabledAsync(ActionSide actionSide, boolean enableMicAttenuation) {
        for (Side side : sidesOf(actionSide)) {
            if (core.devices.flag(side, MIC_ATTENUATION) != null) {
                core.devices.write(side, MIC_ATTENUATION, new byte[] {(byte) (enableMicAttenuation ? 1 : 0)});
            }
        }
        notifyObservers(true);
    }

    /** Mutes every side that offers it when one of them is muted. */
    @Override
    public void syncToEnabledAsync() {
        boolean anyMuted = false;
        for (Side side : Side.values()) anyMuted |= Boolean.TRUE.equals(core.devices.flag(side, MIC_ATTENUATION));
        if (anyMuted) {
            setEnabledAsync(ActionSide.BOTH, true);
        } else {
            notifyObservers(true);
        }
    }

    @Override
    public void registerObserverAsync(MicAttenuationServiceObserver observer, NotificationType notificationType) {
        core.register(this, "", observer);
        notificationTypes.put(observer, notificationType == null ? NotificationType.ALL : notificationType);
        notify(observer, new State());
    }

    @Override
    public void unregisterObserverAsync(MicAttenuationServiceObserver observer) {
        core.unregister(this, "", observer);
        notificationTypes.remove(observer);
    }

    private void notifyObservers(boolean changedByApp) {
        State state = new State();
        for (MicAttenuationServiceObserver observer : core.<MicAttenuationServiceObserver>observers(this, "")) {
            if (changedByApp && notificationTypes.get(observer) == NotificationType.THEIRS) continue;
            notify(observer, state);
        }
    }

    /** The sides' mute states as their devices hold them now. */
    private final class State {
        final Boolean left = core.devices.flag(Side.LEFT, MIC_ATTENUATION);
        final Boolean right = core.devices.flag(Side.RIGHT, MIC_ATTENUATION);

        Boolean both() {
            if (left == null && right == null) return null;
            return Boolean.TRUE.equals(left) || Boolean.TRUE.equals(right);
        }

        CanExecuteState canSet(Boolean value) {
            return new CanExecuteState(value != null, value != null);
        }
    }

    private void notify(final MicAttenuationServiceObserver observer, final State state) {
        final CanExecuteState both = new CanExecuteState(state.both() != null, state.both() != null);
        final CanExecuteActionSideCollection canSet = new CanExecuteActionSideCollection(state.canSet(state.left), state.canSet(state.right), both);
        final boolean canSync = state.left != null && state.right != null;
        core.post(new Runnable() {
            @Override
            public void run() {
                observer.onStateChanged(state.left, state.right, state.both(), canSet, new CanExecuteState(canSync, canSync));
            }
        });
    }
}
