/*
 * Stand-in for the native library OptimaCommonPackage: what its comfort, clarity and
 * directionality services share. A side offers the control when its connected device holds the
 * control's device object (a Q0.7 strength: the slider's 0..1 is its byte over 127); setting a
 * value writes that object to the devices through the project's MobileCoreBridge, a preview is
 * kept until a value is set. Observers get (sides that offer it, left, right and both values as
 * ranges 0..1, what can be set per side) on registration, when connections change and on each
 * change. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.application.CanExecuteActionSideCollection;
import com.galvemex.mobileapps.application.CanExecuteState;
import com.galvemex.mobileapps.application.ContinuousRange;
import com.galvemex.mobileapps.audiologicalcore.ActionSide;
import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.audiologicalcore.Sides;

import java.util.EnumMap;

final class StandInSoundControl<OBSERVER> {
    /** Calls one observer with a state, in the form of its service's observer. */
    interface Report<OBSERVER> {
        void report(OBSERVER observer, Sides sides, ContinuousRange left, ContinuousRange right, ContinuousRange both, CanExecuteActionSideCollection canSet);
    }

    private final StandInCore core;
    private final Object service;
    private final int objectId;
    private final Report<OBSERVER> report;
    private final EnumMap<Side, Double> previews = new EnumMap<>(Side.class);

    StandInSoundControl(StandInCore core, Object service, int objectId, Report<OBSERVER> report) {
        this.core = core;
        this.service = service;
        this.objectId = objectId;
        this.report = report;
        core.onConnectionsChanged(new Runnable() {
            @Override
            public void run() {
                notifyObservers();
            }
        });
    }

    /** The side's value: its preview, else what its device holds; null when it does not offer the control. */
    private Double value(Side side) {
        if (!core.isConnected(side) || core.emulation() != null) return null;
        byte[] content = core.devices.read(side, objectId);
        if (content == null || content.length == 0) return null;
        synchronized (this) {
            Double preview = previews.get(side);
            if (preview != null) return preview;
        }
        return Math.max(0, Math.min(127, content[0])) / 127.0;
    }

    void set(ActionSide actionSide, double value, boolean preview) {
        double clamped = Math.max(0.0, Math.min(1.0, value));
        for (Side side : InMemoryMicAttenuationService.sidesOf(actionSide)) {
            if (value(side) == null) continue;
            if (preview) {
                synchronized (this) {
                    previews.put(side, clamped);
                }
            } else {
                synchronized (this) {
                    previews.remove(side);
                }
                core.devices.write(side, objectId, new byte[] {(byte) Math.round(clamped * 127)});
            }
        }
        notifyObservers();
    }

    void register(OBSERVER observer) {
        core.register(service, "", observer);
        notify(observer);
    }

    void unregister(OBSERVER observer) {
        core.unregister(service, "", observer);
    }

    private void notifyObservers() {
        for (OBSERVER observer : core.<OBSERVER>observers(service, "")) notify(observer);
    }

    private static ContinuousRange range(Double value) {
        return value == null ? null : new ContinuousRange(value, 0.0, 1.0);
    }

    private static CanExecuteState can(boolean offered) {
        return new CanExecuteState(offered, offered);
    }

    private void notify(final OBSERVER observer) {
        final Double left = value(Side.LEFT);
        final Double right = value(Side.RIGHT);
        final Double both = left != null && right != null && left.equals(right) ? left : null;
        final Sides sides = InMemoryServices.sidesOf(left != null, right != null);
        final CanExecuteActionSideCollection canSet = new CanExecuteActionSideCollection(
                can(left != null), can(right != null), can(left != null || right != null));
        core.post(new Runnable() {
            @Override
            public void run() {
                report.report(observer, sides, range(left), range(right), range(both), canSet);
            }
        });
    }
}
