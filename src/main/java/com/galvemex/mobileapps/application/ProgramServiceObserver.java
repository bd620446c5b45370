package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Observer of the {@code ProgramService}, notified about changes of the program state.
 */
public abstract class ProgramServiceObserver {
    /** Is called every time the program state changes. */
    public abstract void onStateChanged(ProgramLegacy activeLegacyProgram, ArrayList<ProgramLegacy> legacyPrograms, ArrayList<ProgramLegacy> legacyHomePrograms, Program activeProgram, ArrayList<Program> programs, ArrayList<Program> selectablePrograms, ArrayList<OptionalAppProgram> optionalAppPrograms, ProgramCategory command, CanExecuteState canSetActive, CanExecuteState canSetName, CanExecuteState canReset, CanExecuteState canSync);
}
