/*
 * Runs a preview of an optional app program. initializeViews finds the program by type, records
 * the program selected before the preview and makes the preview active. Save adds the program,
 * persists the changes, closes the preview and clears the record. Cancel goes back to the recorded
 * program, or to the automatic program if the recorded one is no longer available. The record is
 * stored in the companion object, so it outlives any single view model instance.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview

import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.ClarityService
import com.galvemex.mobileapps.application.ComfortService
import com.galvemex.mobileapps.application.DirectionalityService
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.EqualizerViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isAutomaticProgram
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

import kotlinx.coroutines.launch

class OptionalAppProgramPreviewViewModel(
    private val optionalAppProgramService: OptionalAppProgramService,
    private val programProviderViewModel: ProgramProviderViewModel,
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val context: Context,
    private val analyticsLogger: AnalyticsLogger,
    hearingDeviceStatusViewModel: HearingDeviceStatusViewModel,
    equalizerViewModel: EqualizerViewModel,
    equalizerService: XDomainEqualizerService,
    directionalityService: DirectionalityService,
    clarityService: ClarityService,
    comfortService: ComfortService,
    logHelper: RemoteControlValueUpdateLogHelper,
    private val appRatingManager: AppRatingManager
) : AdvancedSettingsOAPPreviewViewModel(
    hearingDeviceStatusViewModel, equalizerViewModel, equalizerService,
    directionalityService, clarityService, comfortService, analyticsLogger, logHelper
) {
    override var isVolatile: Boolean = true

    override var hostAnalyticsString: String = "oap_preview"

    override val previewTitleText: String
        get() {
            // Yields an empty title when no program is being previewed, for example before
            // initializeViews or when no optional program matched the requested type.
            return optionalAppProgramToPreview?.let {
                val strName = it.programLegacy.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)
                context.resources.getString(R.string.optional_app_program_preview_title, strName)
            } ?: ""
        }

    private var optionalAppProgramToPreview: OptionalAppProgram? = null
    override lateinit var previewDialogFragmentSheet: DialogFragment

    fun initializeViews(dialogFragment: DialogFragment, oapPreviewProgramType: ProgramType) {
        // Stays null when no optional program has the given type; setPreviewOapAsActive then
        // changes nothing, and save and analytics do nothing.
        optionalAppProgramToPreview = programProviderViewModel.optionalAppPrograms.firstOrNull {
            it.program.programType == oapPreviewProgramType
        }
        // Capture the current selection before activating the preview, because afterwards the
        // selected program is the preview itself.
        // When the view is recreated, the preview is already selected; keep the earlier capture.
        val currentProgram = programProviderViewModel.selectedProgram
        // Example: on first open with program A selected, A is recorded. On recreation the preview
        // type is already selected and a record exists, so A is kept. A new record is taken
        // whenever the current selection is not the preview type.
        if (previouslyActiveProgram == null ||
            currentProgram?.programInstanceKey?.programType != oapPreviewProgramType
        ) {
            previouslyActiveProgram = currentProgram
        }

        // Must run after the capture above, because this call changes the selected program.
        setPreviewOapAsActive()
        // Until this call the lateinit property is unset, and reading it throws
        // UninitializedPropertyAccessException.
        previewDialogFragmentSheet = dialogFragment
    }

    override fun onSaveButtonClicked() {
        optionalAppProgramToPreview?.let {
            // Saving a program that is already added does nothing: nothing is persisted, nothing
            // is logged, and the dialog is not closed.
            if (!it.isAdded) {
                // Inside the coroutine the steps run in order: add, persist, close, base cancel,
                // clear, log, then rating flag.
                viewModelScope.launch {
                    optionalAppProgramService.addOptionalProgramAsync(it)
                    persistChanges()
                    onBackButtonClicked()

                    // Base cancel logic only, without reverting to the previously active program
                    super.onCancelButtonClicked()
                    // Clearing the record means the next preview takes a fresh capture instead of
                    // reusing this one.
                    previouslyActiveProgram = null

                    logAnalytics(Event.oapSave)

                    appRatingManager.saveOptionalProgramWasJustAdded()
                }
            }
        }
    }

    private fun setPreviewOapAsActive() {
        optionalAppProgramToPreview?.let {
            // Updates both the service and the program provider, so both point at the previewed
            // program.
            optionalAppProgramService.setActiveProgramAsync(it.program)
            programProviderViewModel.setActiveProgram(it.programLegacy)
        }
    }

    override fun onCancelButtonClicked() {
        // Must run before the record is cleared, because the revert reads it.
        revertToPreviouslyActiveProgram()
        previouslyActiveProgram = null
        super.onCancelButtonClicked()
    }

    private fun revertToPreviouslyActiveProgram() {
        // With no record, this block is skipped and only the automatic-program fallback below
        // applies.
        previouslyActiveProgram?.let { previousProgram ->
            val availablePrograms = programProviderViewModel.availablePrograms
            val availableProgramTypes = availablePrograms.map { it.programInstanceKey.programType }
            // Matches by program type only, so any available program with the same type counts as
            // the previous program still being present.
            if (availableProgramTypes.contains(previousProgram.programInstanceKey.programType)) {
                programProviderViewModel.setActiveProgram(previousProgram)
                return
            } else {
                // If the previous type is gone and no automatic program exists, the fallback below
                // also finds none, and the selection is left unchanged.
                availablePrograms.firstOrNull { it.isAutomaticProgram() }?.let {
                    programProviderViewModel.setActiveProgram(it)
                    return
                }
            }
        }

        // Fall back to the automatic program
        programProviderViewModel.availablePrograms.firstOrNull { it.isAutomaticProgram() }?.let {
            programProviderViewModel.setActiveProgram(it)
        }
    }

    private fun logAnalytics(eventToLog: Event) {
        // Logs nothing when no program is being previewed; otherwise the event carries the
        // program's name with its instance number.
        optionalAppProgramToPreview?.let {
            val logEventBuilder = analyticsLogger.makeEventBuilder()
            logEventBuilder.withString(
                Parameter.program,
                it.programLegacy.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)
            )
            analyticsLogger.logEvent(eventToLog, logEventBuilder)
        }
    }

    /**
     * The stored value is one for the whole process, shared by every instance of this view model.
     */
    private companion object {
        /**
         * Kept beyond one instance, because a recreated preview view resolves a new view model
         * while the preview is already active.
         */
        var previouslyActiveProgram: ProgramLegacy? = null
    }
}
