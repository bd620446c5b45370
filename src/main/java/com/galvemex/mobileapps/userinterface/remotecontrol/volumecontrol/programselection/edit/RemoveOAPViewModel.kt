/*
 * Confirms and carries out the removal of one optional app program chosen in a carousel, then
 * closes the edit dialogs. initializeViews must run first, since it sets the selected item that
 * onConfirmClicked matches by keyName against programProviderViewModel's list. On a match, the
 * code logs an analytics event, starts the async removal, switches to the AUTO program if the
 * removed one was active, raises removedProgram for the UI, and dismisses both dialogs on the main
 * thread after a delay. start and stop forward the lifecycle to programProviderViewModel.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit

import android.os.Handler
import android.os.Looper

import androidx.fragment.app.DialogFragment

import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class RemoveOAPViewModel(
    private val optionalAppProgramService: OptionalAppProgramService,
    private val programProviderViewModel: ProgramProviderViewModel,
    private val customizationManager: CustomizationManager,
    activityManager: ActivityManager,
    connectionService: ConnectionService
) : SharedSettingsViewModel(activityManager, connectionService) {

    /**
     * Set only by initializeViews, so calling onConfirmClicked before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedProgram: CarouselItem

    /**
     * Starts false and becomes true only after a matching program is removed; nothing here sets it
     * back to false.
     */
    private val _removedProgram = MutableStateFlow(false)
    val removedProgram: StateFlow<Boolean> = _removedProgram

    override fun start() {
        super.start()
        programProviderViewModel.start()
    }

    override fun stop() {
        super.stop()
        programProviderViewModel.stop()
    }

    /**
     * Stores the program to remove and registers the delete dialog
     */
    fun initializeViews(dialogFragment: DialogFragment, toCustomiseProgram: CarouselItem) {
        selectedProgram = toCustomiseProgram
        customizationManager.setDeleteOAPDialog(dialogFragment)
    }

    /**
     * Matches the carousel item to an optional program by keyName and takes the first hit. With no
     * match, null is passed on, so nothing is removed and the dialogs stay open.
     */
    fun onConfirmClicked() {
        onRemoveProfileClicked(
            programProviderViewModel.optionalAppPrograms.firstOrNull {
                it.programLegacy.keyName == selectedProgram.keyName
            })
    }

    fun onCancelClicked() {
        customizationManager.deleteOAPDialogFragment.dismiss()
    }

    /**
     * The null check is the only guard, and every step below runs only for a found program.
     */
    private fun onRemoveProfileClicked(optionalProgram: OptionalAppProgram?) {
        if (optionalProgram != null) {
            logAnalytics(Event.oapRemove, optionalProgram)
            // Only starts the removal; the next steps do not wait for it to finish.
            optionalAppProgramService.removeOptionalProgramAsync(optionalProgram)
            // Reads isActive from the object passed in, not from a refreshed copy after removal.
            revertToAutomaticIfRemovingActive(optionalProgram)
            _removedProgram.value = true

            // Closes both dialogs after 2000 ms, leaving time to show the removed state. The
            // callback posts the dismissal from the Timer thread to the main thread.
            val timer = Timer()
            val timerTask = object : TimerTask() {
                override fun run() {
                    Handler(Looper.getMainLooper()).post {
                        customizationManager.customizationDialogFragment.dismissAllowingStateLoss()
                        customizationManager.deleteOAPDialogFragment.dismissAllowingStateLoss()
                    }
                }
            }
            // The TimerTask runs once on the Timer's own background thread.
            timer.schedule(timerTask, 2000)
        }
    }

    /**
     * Sends the program type's enum name under Parameter.program, for example a type AUTO is sent
     * as "AUTO".
     */
    private fun logAnalytics(eventToLog: Event, optionalProgram: OptionalAppProgram) {
        val parameters = ViewModelResolver.analyticsLogger.makeEventBuilder()
        parameters.withString(Parameter.program, optionalProgram.program.programType.name)

        ViewModelResolver.analyticsLogger.logEvent(eventToLog, parameters)
    }

    /**
     * If the deleted profile was active we need to revert to automatic profile
     */
    private fun revertToAutomaticIfRemovingActive(removedOAP: OptionalAppProgram) {
        // Inactive programs leave the active selection unchanged.
        if (removedOAP.program.isActive) {
            val autoProgram =
                programProviderViewModel.availablePrograms.firstOrNull {
                    it.programInstanceKey.programType == ProgramType.AUTO
                }

            // If availablePrograms holds no AUTO entry, the active program is not changed.
            if (autoProgram != null) {
                programProviderViewModel.setActiveProgram(autoProgram)
            }
        }
    }
}
