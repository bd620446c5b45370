/*
 * Adapts the application-layer program observer to optional UI callbacks and forwards only the
 * legacy program model. That covers the active legacy program, the available and supported legacy
 * lists with the program category, and separate can-execute states for the set-active,
 * sync-active, set-name and reset-name commands. The callbacks run in a fixed order inside a block
 * passed to ThreadHelper.postOnMainThread, and any callback left null is skipped.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramCategory
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class ProgramServiceObserver(
    private val onActiveProgramChanged: ((ProgramLegacy?) -> Unit)? = null,
    private val onProgramsChanged: ((ArrayList<ProgramLegacy>?, ArrayList<ProgramLegacy>?, ProgramCategory?) -> Unit)? = null,
    private val onSetActiveProgramCanExecuteChanged: ((CanExecuteState?) -> Unit)? = null,
    private val onSyncActiveProgramCanExecuteChanged: ((CanExecuteState?) -> Unit)? = null,
    private val onSetProgramNameCanExecuteChanged: ((CanExecuteState?) -> Unit)? = null,
    private val onResetProgramNameCanExecuteChanged: ((CanExecuteState?) -> Unit)? = null
) : com.galvemex.mobileapps.application.ProgramServiceObserver() {

    /**
     * activeProgram, availablePrograms, supportedPrograms and optionalAppPrograms are received but
     * not forwarded, so the non-legacy Program model never reaches these callbacks.
     */
    override fun onStateChanged(
        activeProgramLegacy: ProgramLegacy?,
        availableProgramsLegacy: ArrayList<ProgramLegacy>?,
        supportedProgramsLegacy: ArrayList<ProgramLegacy>?,
        activeProgram: Program?,
        availablePrograms: ArrayList<Program>?,
        supportedPrograms: ArrayList<Program>?,
        optionalAppPrograms: ArrayList<OptionalAppProgram>?,
        programCategory: ProgramCategory?,
        setActiveProgramCanExecute: CanExecuteState?,
        syncActiveProgramCanExecute: CanExecuteState?,
        setProgramNameCanExecute: CanExecuteState?,
        resetProgramNameCanExecute: CanExecuteState?
    ) {
        ThreadHelper.postOnMainThread {
            onActiveProgramChanged?.invoke(activeProgramLegacy)
            // The available and supported lists go out together with programCategory in one call,
            // so the receiver gets all three from the same snapshot.
            onProgramsChanged?.invoke(
                availableProgramsLegacy,
                supportedProgramsLegacy,
                programCategory
            )
            onSetActiveProgramCanExecuteChanged?.invoke(setActiveProgramCanExecute)
            onSyncActiveProgramCanExecuteChanged?.invoke(syncActiveProgramCanExecute)
            onSetProgramNameCanExecuteChanged?.invoke(setProgramNameCanExecute)
            onResetProgramNameCanExecuteChanged?.invoke(resetProgramNameCanExecute)
        }
    }
}
