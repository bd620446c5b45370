/*
 * Splits the application layer's single state callback into three optional UI callbacks and
 * delivers them on the main thread. Each state change is posted as one task. That task reports the
 * can-execute state first, then the active legacy program, then the optional program list. It
 * skips any callback that was left null.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class OptionalAppProgramServiceObserver(
    private val onActiveProgramChanged: ((ProgramLegacy) -> Unit)? = null,
    private val onOptionalProgramsChanged: ((ArrayList<OptionalAppProgram>) -> Unit)? = null,
    private val onOptionalProgramCanExecuteChanged: ((CanExecuteState) -> Unit)? = null,
) : com.galvemex.mobileapps.application.OptionalAppProgramServiceObserver() {

    override fun onStateChanged(
        activeProgramLegacy: ProgramLegacy,
        activeProgram: Program?,
        optionalPrograms: ArrayList<OptionalAppProgram>,
        setOptionalProgramCanExecute: CanExecuteState
    ) {
        // The callbacks run later on the main thread, not on the thread that reported the change,
        // so callers must not expect them to have run when onStateChanged returns.
        ThreadHelper.postOnMainThread {
            onOptionalProgramCanExecuteChanged?.let { canExecuteChangedCallback ->
                canExecuteChangedCallback(setOptionalProgramCanExecute)
            }
            onActiveProgramChanged?.let { programChangedCallback ->
                programChangedCallback(activeProgramLegacy)
            }

            onOptionalProgramsChanged?.let { programsChangedCallback ->
                programsChangedCallback(optionalPrograms)
            }
        }
    }
}
