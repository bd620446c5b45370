/*
 * Holds the state and click handlers for the program customisation dialog. initializeViews must be
 * called first. It registers the dialog with CustomizationManager, which onCloseClicked later uses
 * to dismiss it, and it sets the lateinit selectedProgram that both navigation handlers put in a
 * bundle. Each navigation handler emits a NavigateWithBundle event to its own destination,
 * carrying the program under the key "selectedProgram".
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel

internal class ProgramCustomizationViewModel(
    activityManager: ActivityManager,
    connectionService: ConnectionService,
    private val customizationManager: CustomizationManager
) : SharedSettingsViewModel(activityManager, connectionService) {

    lateinit var selectedProgram: CarouselItem
    /**
     * This is a plain field rather than observable Compose state, so changing it after the content
     * is composed does not by itself trigger a redraw.
     */
    var showRemoveOption: Boolean = false

    fun initializeViews(
        dialogFragment: DialogFragment,
        toCustomiseProgram: CarouselItem
    ) {
        customizationManager.setCustomizationDialog(dialogFragment)
        selectedProgram = toCustomiseProgram
        // Only optional programs get the remove option.
        showRemoveOption = toCustomiseProgram.isOptionalProgram
    }

    fun onChangeProgramNameClicked() {
        // This key must match ProgramCustomizationFragment.selectedProgram and the literal that
        // RemoveOAPFragment reads.
        val bundle = bundleOf("selectedProgram" to selectedProgram)
        emitEvent(
            NavigationEvent.NavigateWithBundle(
                R.id.navigation_program_customisation_name,
                bundle
            )
        )
    }

    /**
     * Navigates to Alert Dialog which confirms the removal from optional profiles
     */
    fun onRemoveFromActiveProfilesClicked() {
        val bundle = bundleOf("selectedProgram" to selectedProgram)
        emitEvent(
            NavigationEvent.NavigateWithBundle(
                R.id.navigation_program_customisation_remove_oap,
                bundle
            )
        )
    }

    fun onCloseClicked() {
        customizationManager.customizationDialogFragment.dismiss()
    }
}
