/*
 * Adapts the shared advanced-settings preview view model for the advanced controls sheet. The base
 * class receives the device-status, equalizer and sound-feature collaborators, while this class
 * supplies the dialog sheet, title, analytics name and save behavior. initializeViews must run
 * before the sheet or title is read, because it captures both the currently selected program and
 * the dialog. Reading the lateinit sheet before that call throws. The title follows the program
 * captured at that moment, so a later program change shows only after initializeViews is called
 * again.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol

import android.content.Context

import androidx.fragment.app.DialogFragment

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.ClarityService
import com.galvemex.mobileapps.application.ComfortService
import com.galvemex.mobileapps.application.DirectionalityService
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.EqualizerViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AdvancedSettingsViewModel(private val programProviderViewModel: ProgramProviderViewModel,
                                private val programNameTranslationManager: ProgramNameTranslationManager,
                                private val context: Context,
                                hearingDeviceStatusViewModel: HearingDeviceStatusViewModel,
                                equalizerViewModel: EqualizerViewModel,
                                equalizerService: XDomainEqualizerService,
                                directionalityService: DirectionalityService,
                                clarityService: ClarityService,
                                comfortService: ComfortService,
                                analyticsLogger: AnalyticsLogger,
                                logHelper: RemoteControlValueUpdateLogHelper): AdvancedSettingsOAPPreviewViewModel(
    hearingDeviceStatusViewModel,
    equalizerViewModel,
    equalizerService,
    directionalityService,
    clarityService,
    comfortService,
    analyticsLogger,
    logHelper
){

    override lateinit var previewDialogFragmentSheet: DialogFragment

    override var isVolatile = false

    override var hostAnalyticsString: String = "advanced_controls"

    /**
     * Stays null until initializeViews runs, and also when no program is selected at that moment.
     */
    private var programLegacy: ProgramLegacy? = null

    /**
     * Snapshots the selected program rather than reading it on each access, which keeps the title
     * tied to the program active when the sheet was set up.
     */
    fun initializeViews(dialogFragment: DialogFragment) {
        programLegacy = programProviderViewModel.selectedProgram
        previewDialogFragmentSheet = dialogFragment
    }

    /**
     * With a captured program, its name including the instance number is formatted into the
     * advancedcontrol_title string; without one the title is an empty string.
     */
    override val previewTitleText: String
        get() = programLegacy?.let { programLegacy ->
            context.resources.getString(R.string.advancedcontrol_title,
                programLegacy.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager))
        } ?: ""

    /**
     * Returns at once and persists in a coroutine bound to viewModelScope, so the save is
     * cancelled if the view model is cleared before it finishes.
     */
    override fun onSaveButtonClicked() {
        viewModelScope.launch {
            persistChanges()
        }
    }
}
