/*
 * Holds the state and actions of the rename dialog. The fragment calls initializeViews first,
 * which stores the fragment and the carousel item. start and stop drive the program provider and
 * add or remove an observer on the program service, and that observer's can-execute callback turns
 * the confirm button on or off. Typed text collects in newProgramName. Confirm looks up the
 * matching program, sends a rename only when the text is non-empty and differs from the program's
 * shown name, then clears the text and closes both dialogs.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit

import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.ProgramServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ChangeProgramNameViewModel(
    private val programService: ProgramService,
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val programProviderViewModel: ProgramProviderViewModel,
    private val customizationManager: CustomizationManager,
    activityManager: ActivityManager,
    connectionService: ConnectionService
) : SharedSettingsViewModel(activityManager, connectionService) {

    /**
     * Set only in getCurrentProgram, which onConfirmClicked calls before reading it.
     */
    private lateinit var currentProgram: ProgramLegacy
    private lateinit var currentCarouselItem: CarouselItem
    /**
     * Filled from the item's customName in initializeViews; the fragment reads it while composing,
     * so initializeViews must run first.
     */
    lateinit var currentProgramName: String
    /**
     * Stays false until the program service reports a non-null can-execute state.
     */
    private val _confirmButtonEnabled = MutableStateFlow(false)
    val confirmButtonEnabled: StateFlow<Boolean> = _confirmButtonEnabled
    private val _newProgramName = MutableStateFlow("")
    val newProgramName: StateFlow<String> = _newProgramName

    fun initializeViews(dialogFragment: DialogFragment, toCustomiseProgram: CarouselItem) {
        customizationManager.setChangeNameDialog(dialogFragment)
        currentCarouselItem = toCustomiseProgram
        currentProgramName = toCustomiseProgram.customName
    }

    override fun start() {
        super.start()
        programProviderViewModel.start()
        registerObserver()
    }

    // Falls back to the first available program when no key name matches.
    private fun getCurrentProgram() {
        // If availablePrograms is empty, first() throws NoSuchElementException.
        currentProgram =
             programProviderViewModel.availablePrograms.find {
                it.keyName == currentCarouselItem.keyName
            } ?: programProviderViewModel.availablePrograms.first()
    }

    override fun stop() {
        super.stop()
        programProviderViewModel.stop()
        unregisterObserver()
    }

    fun registerObserver() = programService.registerObserverAsync(editProgramObserver)

    fun unregisterObserver() = programService.unregisterObserverAsync(editProgramObserver)

    /**
     * Initialised when the object is built, so it already exists when start registers it. Only the
     * set-program-name can-execute callback is wired.
     */
    private val editProgramObserver =
        ProgramServiceObserver(
            onSetProgramNameCanExecuteChanged = ::handleOnSetProgramNameCanExecuteChanged
        )

    fun onConfirmClicked() {
        getCurrentProgram()
        // The check compares against the translated name with its instance number, not customName.
        // Example: if that name is "Music 2" and the user typed "Music 2", nothing is sent. Empty
        // text is never sent.
        if (newProgramName.value != "" && newProgramName.value != getCustomProgramName(currentProgram)) {
            programService.setProgramNameLegacyAsync(
                currentProgram,
                newProgramName.value
            )
        }
        _newProgramName.value = ""
        // Needs setCustomizationDialog to have been called earlier, or reading the lateinit field
        // throws.
        customizationManager.customizationDialogFragment.dismiss()
        customizationManager.changeNameDialogFragment.dismiss()
    }

    fun onCancelClicked() {
        // Only the rename dialog closes; the customization dialog behind it stays open.
        customizationManager.changeNameDialogFragment.dismiss()
        _newProgramName.value = ""
    }

    fun setNewProgramName(programName: String) {
        _newProgramName.value = programName
    }

    private fun handleOnSetProgramNameCanExecuteChanged(setProgramNameCanExecute: CanExecuteState?) {
        // A null state is ignored and the button keeps its last value.
        if (setProgramNameCanExecute != null) {
            _confirmButtonEnabled.value = setProgramNameCanExecute.isSupportedAndAvailable
        }
    }

    private fun getCustomProgramName(program: ProgramLegacy): String = program.getProgramNameWithInstanceNumber(programNameTranslationManager)
}
