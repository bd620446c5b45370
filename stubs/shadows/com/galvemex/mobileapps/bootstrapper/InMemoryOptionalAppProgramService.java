/*
 * Stand-in for the native library OptimaCommonPackage: the optional app programs. They are the
 * programs that the connected device's available optional scenario contexts name (keys into its
 * program table, see ProgramService); adding or removing one writes the device's added optional
 * scenario contexts on every connected side through the project's MobileCoreBridge, and making
 * one active (to try it before adding it) sets the active program. Observers get (active program
 * in both forms, the optional programs, whether they can be changed) on registration and after
 * each change; the program service's observers hear of it too. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobileapps.application.CanExecuteState;
import com.galvemex.mobileapps.application.OptionalAppProgram;
import com.galvemex.mobileapps.application.OptionalAppProgramServiceObserver;
import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.application.ProgramLegacy;
import com.galvemex.mobileapps.audiologicalcore.Side;

import java.util.Set;

final class InMemoryOptionalAppProgramService extends com.galvemex.mobileapps.application.OptionalAppProgramService {
    private static final int ADDED = DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS.getValue();
    private final StandInCore core;
    private final InMemoryServices.ProgramService programs;

    InMemoryOptionalAppProgramService(StandInCore core, InMemoryServices.ProgramService programs) {
        this.core = core;
        this.programs = programs;
        core.onConnectionsChanged(new Runnable() {
            @Override
            public void run() {
                notifyObservers();
            }
        });
    }

    @Override
    public void setActiveProgramLegacyAsync(ProgramLegacy programLegacy) {
        programs.activate(programLegacy.getIdentifier());
        notifyObservers();
    }

    @Override
    public void setActiveProgramAsync(Program program) {
        programs.activate(program.getIdentifier());
        notifyObservers();
    }

    @Override
    public void addOptionalProgramAsync(OptionalAppProgram program) {
        change(program, true);
    }

    @Override
    public void removeOptionalProgramAsync(OptionalAppProgram program) {
        change(program, false);
    }

    /** Adds the program's key to (or removes it from) the added optional scenario contexts of each connected device. */
    private void change(OptionalAppProgram program, boolean add) {
        int key = program.getProgram().getIdentifier();
        for (Side side : programs.connectedSides()) {
            byte[] added = core.devices.read(side, ADDED);
            if (added == null || added.length == 0) continue;
            Set<Integer> keys = InMemoryServices.ProgramService.keys(added);
            if (add) {
                keys.add(key);
            } else {
                keys.remove(key);
            }
            core.devices.write(side, ADDED, InMemoryServices.ProgramService.keyList(keys));
        }
        programs.notifyAllObservers();
        notifyObservers();
    }

    @Override
    public void registerObserverAsync(OptionalAppProgramServiceObserver observer) {
        core.register(this, "", observer);
        notify(observer, programs.state());
    }

    @Override
    public void unregisterObserverAsync(OptionalAppProgramServiceObserver observer) {
        core.unregister(this, "", observer);
    }

    private void notifyObservers() {
        InMemoryServices.ProgramService.State state = programs.state();
        for (OptionalAppProgramServiceObserver observer : core.<OptionalAppProgramServiceObserver>observers(this, "")) notify(observer, state);
    }

    private void notify(final OptionalAppProgramServiceObserver observer, final InMemoryServices.ProgramService.State state) {
        if (state.activeLegacy == null) return;
        final boolean any = !state.optional.isEmpty();
        core.post(new Runnable() {
            @Override
            public void run() {
                observer.onStateChanged(state.activeLegacy, state.activeProgram, state.optional, new CanExecuteState(any, any));
            }
        });
    }
}
