/*
 * Ties the synchronize button to whether the active program can currently be synced. While
 * started, a ProgramService observer updates a flag from can-execute changes. A click always
 * dismisses the dialog but asks for the asynchronous sync only when the flag is set. The observer
 * is registered in start and removed in stop.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.activeprogram

import android.view.View
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.serviceobservers.ProgramServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase

class HDAlignmentActiveProgramDialogViewModel(
    private val programService: ProgramService
) : HDAlignmentSynchronizableDialogViewModelBase() {

    /**
     * Starts false, so a click before any can-execute report only dismisses the dialog.
     */
    private var canExecuteSyncProgram = false

    private val programServiceObserver = ProgramServiceObserver(
        onSyncActiveProgramCanExecuteChanged = {
            handleOnSyncActiveProgramCanExecuteChanged(it)
        })

    override fun start() {
        super.start()
        // Registering after super.start() means the initialization check throws before any
        // observer is added.
        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    override fun onSynchronizeButtonClicked(view: View) {
        dialogFragment.dismiss()
        if (canExecuteSyncProgram) {
            programService.syncActiveProgramAsync()
        }
    }

    private fun registerObservers() {
        programService.registerObserverAsync(programServiceObserver)
    }

    private fun unregisterObservers() {
        programService.unregisterObserverAsync(programServiceObserver)
    }

    private fun handleOnSyncActiveProgramCanExecuteChanged(syncActiveProgramCanExecute: CanExecuteState?) {
        // A null state leaves the flag unchanged rather than clearing it.
        syncActiveProgramCanExecute?.let {
            canExecuteSyncProgram = it.isSupportedAndAvailable()
        }
    }

    override fun getAlignmentDescriptionTextResId(): Int {
        return R.string.hdalignment_activeprogram_description
    }
}
