/*
 * Loads one program by type and identifier, looking in the supported programs first and then in
 * the optional app programs. It exposes the program's custom and original names for data binding.
 * initializeViews must be called before start, which otherwise throws. A program-change observer
 * repeats the lookup with the stored arguments, and a service observer tracks whether setting or
 * resetting a name is currently allowed. Saving chooses reset or set from whether the edited name
 * is empty, then finishes the current activity.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.edit

import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.ProgramServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.EditProgramFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers.ProgramsChangedObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel

class EditProgramViewModel(private val programService: ProgramService, private val programProviderViewModel: ProgramProviderViewModel, private val programNameTranslationManager: ProgramNameTranslationManager, private val activityManager: ActivityManager, connectionService: ConnectionService)
: SharedSettingsViewModel(activityManager, connectionService, R.id.editprogram_noconnection) {

    private val emptyString = ""

    private var rightButton: ImageView? = null

    /**
     * Guards start; set only at the end of initializeViews.
     */
    private var areViewsInitialized = false

    /**
     * Assigned only when a lookup finds a match, so later reads need at least one successful
     * lookup.
     */
    private lateinit var program: ProgramLegacy
    private lateinit var programType: ProgramType
    private var programIdentifier: Short = -1

    /**
     * Both start false, so saving sends nothing to the service until the observer reports a
     * non-null state.
     */
    private var canExecuteSetProgramName = false
    private var canExecuteResetProgramName = false

    var programNameChangeListener: ProgramNameChangeListener? = null

    /**
     * Any program change reloads using the stored type and identifier.
     */
    private val programsChangedObserver = ProgramsChangedObserver(
            onProgramsChanged = { _, _, _ -> refreshUI() })

    private val editProgramObserver = ProgramServiceObserver(
            onSetProgramNameCanExecuteChanged = {
                handleOnSetProgramNameCanExecuteChanged(it)
            },
            onResetProgramNameCanExecuteChanged =
            {
                handleOnResetProgramNameCanExecuteChanged(it)
            }
    )

    /**
     * Read by the binding, emptied by the clear button and overwritten on every reload, so unsaved
     * edits are replaced when programs change.
     */
    var programCustomName: String = emptyString
        @Bindable get() = field

    var programOriginalName: String = emptyString
        /**
         * The getter ignores the stored value and asks the translation manager on every read.
         */
        @Bindable get() = getOriginalProgramName()
        private set

    override fun start()
    {
        super.start()

        ensureViewsAreInitialized()
    }

    override fun registerObservers() {
        // The provider is started before the programs-changed observer is attached;
        // unregisterObservers undoes the same three steps.
        programProviderViewModel.start()

        programService.registerObserverAsync(editProgramObserver)

        programProviderViewModel.registerProgramsChangedObserver(programsChangedObserver)
    }

    override fun unregisterObservers() {
        programProviderViewModel.stop()

        programService.unregisterObserverAsync(editProgramObserver)

        programProviderViewModel.unregisterProgramsChangedObserver(programsChangedObserver)
    }

    /**
     * Stores the arguments so refreshUI can repeat the lookup, and loads the program immediately.
     */
    fun initializeViews(binding: EditProgramFragmentBinding, programType : ProgramType, identifier : Short) {

        rightButton = binding.editprogramClearTextButton

        this.programType = programType
        programIdentifier = identifier

        updateProgram(programType, identifier)

        areViewsInitialized = true
    }

    fun onClearTextButtonClicked(view: View) {
        programCustomName = emptyString
        // Tell the binding that the custom name changed
        notifyPropertyChanged(114)
    }

    /**
     * Finishes the activity right after handing the request to the service, without waiting for a
     * result.
     */
    fun saveCustomProgramName() {
        setCustomProgramName()

        finishCurrentActivity()
    }

    private fun ensureViewsAreInitialized()
    {
        if(!areViewsInitialized)
        {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun setCustomProgramName() {
        // Example: an empty field resets the name if reset is allowed, while "Kitchen" sets it if
        // set is allowed; otherwise nothing is sent and the activity still closes.
        if (programCustomName.isEmpty()) {
            if(canExecuteResetProgramName) {
                programService.resetProgramNameLegacyAsync(program)
            }
        } else {
            if(canExecuteSetProgramName) {
                programService.setProgramNameLegacyAsync(program, programCustomName)
            }
        }
    }

    private fun refreshUI() {
        updateProgram(programType, programIdentifier)
    }

    /**
     * Supported programs take precedence: if both lists match identifier 3 of the same type, the
     * supported one is used. With no match it returns early, leaving the previous program and
     * names untouched and raising no change notification.
     */
    private fun updateProgram(type : ProgramType, identifier: Short) {
        // First check if the program is a supported program
        val supportedProgram = programProviderViewModel.supportedPrograms.find { it.identifier == identifier && it.programInstanceKey.programType == type }
        if (supportedProgram != null) {
            program = supportedProgram
        } else {
            // We have no supported program. Trying to find app program instead.
            val appProgram = programProviderViewModel.optionalAppPrograms.find { it.program.identifier == identifier && it.program.programType == type }
            if (appProgram == null) {
                return
            } else {
                program = appProgram.programLegacy
            }
        }

        programCustomName = getCustomProgramName()
        programOriginalName = getOriginalProgramName()
        // Refreshes every bindable property at once, including the original name computed in its
        // getter.
        notifyChange()

        // The fragment's listener selects this text unless it is empty.
        programNameChangeListener?.onProgramNameChange(programCustomName)
    }

    private fun handleOnSetProgramNameCanExecuteChanged(setProgramNameCanExecute: CanExecuteState?) {
        // A null state leaves the previous flag unchanged.
        if(setProgramNameCanExecute!=null) {
            canExecuteSetProgramName = setProgramNameCanExecute.isSupportedAndAvailable()
        }
    }

    private fun handleOnResetProgramNameCanExecuteChanged(resetProgramNameCanExecute: CanExecuteState?) {
        if(resetProgramNameCanExecute!=null) {
            canExecuteResetProgramName = resetProgramNameCanExecute.isSupportedAndAvailable()
        }
    }

    private fun getCustomProgramName(): String {
        // A null custom name becomes empty, which makes a later save request a reset.
        return program.customName ?: emptyString
    }

    private fun getOriginalProgramName(): String {
        return programNameTranslationManager.getOriginalProgramNameWithInstanceNumber(program)
    }

    private fun finishCurrentActivity() {
        // Finishes whichever activity the activity manager reports as current.
        activityManager.getCurrentActivity().finish()
    }
}
