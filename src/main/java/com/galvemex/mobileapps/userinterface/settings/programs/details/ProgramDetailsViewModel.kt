package com.galvemex.mobileapps.userinterface.settings.programs.details

import android.view.View

import androidx.databinding.Bindable

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers.ProgramsChangedObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramActivity

/**
 * View model holding state for a [ProgramDetailsFragment].
 */
class ProgramDetailsViewModel(
    private val activityManager: ActivityManager,
    private val programProviderViewModel: ProgramProviderViewModel,
    private val programNameTranslationManager: ProgramNameTranslationManager,
    connectionService: ConnectionService) :

    SharedSettingsViewModel(activityManager, connectionService, R.id.programdetails_noconnection) {

    /** Empty string used as initial value of the program names. **/
    private val emptyString = ""

    /** [ProgramLegacy] state. **/
    private lateinit var program: ProgramLegacy

    /** Program type state. **/
    private lateinit var programType: ProgramType

    /** Program identifier state. **/
    private var programIdentifier: Short = -1

    /** State indicating if the view model is initialized. */
    private var areViewsInitialized = false

    /**
     * Observer for program data changes.
     */
    private val programsChangedObserver = ProgramsChangedObserver { _, _, _ ->
        refreshUI()
    }

    /**
     * The getter recomputes the name from the current program on every read, so the stored value
     * is only the initial placeholder.
     */
    var customProgramName: String = emptyString
        @Bindable
        get() = if (::program.isInitialized) updateCustomProgramName() else emptyString
        /**
         * Reading this before initializeViews has found a program returns the empty placeholder,
         * because the program property is still uninitialized.
         */
        private set

    /**
     * The getter recomputes the name on each read in the same way as customProgramName, and it
     * equally returns the empty placeholder before a program is set.
     */
    var originalProgramName: String = emptyString
        @Bindable
        get() = if (::program.isInitialized) updateOriginalProgramName() else emptyString
        private set


    /**
     * Initiate the viewModel and its depending fields.
     *
     * @param programType the type of the program to get the details of.
     * @param identifier the identifier of the program to get the details of.
     */
    fun initializeViews(programType: ProgramType, identifier: Short) {
        this.programType = programType
        this.programIdentifier = identifier
        // If no matching program is found, the program property stays unset, yet the views are
        // still marked as initialized.
        updateProgram(this.programType, this.programIdentifier)
        // This flag is set last, so a failure during the lookup leaves the view model unstartable.
        areViewsInitialized = true
    }

    override fun start() {
        super.start()
        // The check runs after the base start, which may already have registered observers that
        // call refreshUI.
        ensureViewsAreInitialized()
    }

    override fun registerObservers() {
        programProviderViewModel.start()
        // The provider is started before the observer is registered; unregistering reverses these
        // same two calls.
        programProviderViewModel.registerProgramsChangedObserver(programsChangedObserver)
    }

    override fun unregisterObservers() {
        programProviderViewModel.stop()
        programProviderViewModel.unregisterProgramsChangedObserver(programsChangedObserver)
    }

    /**
     * Ensure that the views are initialized before the viewModel is started.
     *
     * @throws [RuntimeException] if not initialized.
     */
    private fun ensureViewsAreInitialized() {
        // This guards refreshUI and the name getters, which depend on the type and identifier
        // stored by initializeViews.
        if (!areViewsInitialized) throw RuntimeException("initializeViews must be called before the viewModel is started")
    }

    /**
     * Check icon in menu bar tapped.
     */
    fun onCheckActionClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The check action only closes the current screen; nothing is saved here.
        activityManager.currentActivity.finish()
    }

    /**
     * Close icon in menu bar tapped.
     */
    fun onCloseActionClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        activityManager.startActivity(NavigationActivity::class.java)
    }

    /**
     * Refresh program data to populate accessors
     */
    private fun refreshUI() {
        // Change notifications reuse the type and identifier stored at initialization, so the
        // screen keeps following the same program.
        updateProgram(this.programType, this.programIdentifier)
    }

    /**
     * Looks up the program with the given type and identifier and ensures updated values for the program
     * names.
     * If the program is not found, nothing is changed.
     *
     * @param programType the type of the program to get the details of
     * @param identifier the identifier of the program to get the details of
     */
    private fun updateProgram(programType: ProgramType, identifier: Short) {
        // Supported programs are searched first and optional app programs only on a miss; both the
        // identifier and the type must match, and the function returns early when neither list has
        // it.
        program = (programProviderViewModel.supportedPrograms.find { it.identifier == identifier && it.programInstanceKey.programType == programType }
                ?: programProviderViewModel.optionalAppPrograms.find { it.programLegacy.identifier == identifier && it.programLegacy.programInstanceKey.programType == programType }?.programLegacy) ?: return

        customProgramName = updateCustomProgramName()
        originalProgramName = updateOriginalProgramName()
        // This raises a change for every bindable, so both name getters are evaluated again.
        notifyChange()  // update the UI
    }

    /**
     * Action for edit image button.
     * @param view view for the button.
     */
    fun onEditImageButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // This uses the loaded program's own key rather than the stored arguments, so it throws if
        // no program was ever found.
        activityManager.startActivity(
                EditProgramActivity.getIntent(
                        activityManager.currentActivity.applicationContext,
                        program.programInstanceKey.programType,
                        program.identifier))
    }

    /**
     * Updates the programs custom name
     */
    private fun updateCustomProgramName(): String {
        return programNameTranslationManager.getProgramNameWithInstanceNumber(program)
    }

    /**
     * Updates the programs original name if available
     */
    private fun updateOriginalProgramName(): String {
        return programNameTranslationManager.getOriginalProgramNameWithInstanceNumber(program)
    }
}
