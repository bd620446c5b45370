/*
 * Callback contract receiving the active program in legacy and current form, the optional
 * programs, and whether changing is possible.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

public abstract class OptionalAppProgramServiceObserver {
    public abstract void onStateChanged(ProgramLegacy activeProgramLegacy,
                                        Program activeProgram,
                                        ArrayList<OptionalAppProgram> optionalPrograms,
                                        CanExecuteState canChange);
}
