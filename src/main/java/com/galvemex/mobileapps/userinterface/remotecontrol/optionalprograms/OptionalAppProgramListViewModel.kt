/*
 * Keeps a list of optional app programs for the screen in a state flow. The list is seeded from
 * the program provider on start and replaced whenever either registered observer reports a new
 * one. Clicks either add or remove a program through the service, or activate an added program and
 * navigate back, or show a preview dialog for one not yet added. Each add, remove and preview is
 * logged as an analytics event carrying the program type name.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers.OptionalAppProgramServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers.ProgramsChangedObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class OptionalAppProgramListViewModel(
    private val programProviderViewModel: ProgramProviderViewModel,
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val optionalAppProgramService: OptionalAppProgramService,
    private val activityManager: ActivityManager,
    connectionService: ConnectionService,
    private val appRatingManager: AppRatingManager
) : SharedSettingsViewModel(activityManager, connectionService) {

    /**
     * Both observers feed handleOptionalAppProgramsUpdated, so whichever reports last decides the
     * list; only the third callback argument is used here.
     */
    private val optionalAppProgramsUpdatedObserver =
        ProgramsChangedObserver { _, _, availableBehaviourPrograms ->
            handleOptionalAppProgramsUpdated(availableBehaviourPrograms)
        }

    private val optionalAppProgramServiceObserver =
        OptionalAppProgramServiceObserver(
            onOptionalProgramsChanged = {
                handleOptionalAppProgramsUpdated(it)
            })

    /**
     * Updates always assign a new list rather than mutating the held one, because changing the
     * list in place would not make the StateFlow emit.
     */
    private val _programList = MutableStateFlow(mutableListOf<OptionalAppProgram>())
    val programList: StateFlow<List<OptionalAppProgram>> = _programList

    override fun start() {
        super.start()
        // Seeds the list from the provider's current optional programs, so the screen has content
        // before any observer callback arrives.
        refreshUI()
    }

    override fun registerObservers() {
        programProviderViewModel.run {
            // The provider is started before this subscribes and stopped after it unsubscribes, so
            // its running time matches this view model's registration.
            start()
            registerProgramsChangedObserver(
                optionalAppProgramsUpdatedObserver
            )
        }
        optionalAppProgramService.registerObserverAsync(optionalAppProgramServiceObserver)
    }

    override fun unregisterObservers() {
        // Teardown runs in the reverse order of registerObservers: the service observer goes
        // first, then the provider observer, then the provider stops.
        optionalAppProgramService.unregisterObserverAsync(optionalAppProgramServiceObserver)
        programProviderViewModel.run {
            unregisterProgramsChangedObserver(optionalAppProgramsUpdatedObserver)
            stop()
        }
    }

    private fun handleOptionalAppProgramsUpdated(optionalPrograms: List<OptionalAppProgram>?) {
        // A null list from either observer clears the screen to an empty list rather than keeping
        // the previous one.
        _programList.value = optionalPrograms?.toMutableList() ?: mutableListOf()
    }

    fun onQuickAddRemoveProfileClicked(optionalProgram: OptionalAppProgram) {
        // isAdded chooses the direction. An added program is logged as oapRemove and removed, then
        // the active choice may revert. Otherwise the program is logged as oapAdd and added, and
        // the rating manager records the add.
        if (optionalProgram.isAdded) {
            logAnalytics(Event.oapRemove, optionalProgram)
            optionalAppProgramService.removeOptionalProgramAsync(optionalProgram)
            // Runs right after the asynchronous removal is requested, and reads isActive from the
            // passed object, not from any updated service state.
            revertToAutomaticIfRemovingActive(optionalProgram)
        } else {
            logAnalytics(Event.oapAdd, optionalProgram)
            optionalAppProgramService.addOptionalProgramAsync(optionalProgram)
            appRatingManager.saveOptionalProgramWasJustAdded()
        }
    }

    fun onProfilePreviewClicked(optionalProgram: OptionalAppProgram) {
        if (optionalProgram.isAdded) {
            markAsActiveAndOpenVolumeControl(optionalProgram)
        } else {
            openPreview(optionalProgram)
        }
    }

    private fun markAsActiveAndOpenVolumeControl(optionalProgram: OptionalAppProgram) {
        // Activation is asynchronous; GoBack is emitted without waiting for it to finish.
        optionalAppProgramService.setActiveProgramAsync(optionalProgram.program)
        emitEvent(NavigationEvent.GoBack)
    }

    private fun openPreview(optionalProgram: OptionalAppProgram) {
        (activityManager.currentActivity as FragmentActivity).takeIf { it.isValid() }?.let { activity ->
            optionalProgram.run {
                // If the current activity fails isValid, no fragment is created, nothing is logged
                // and nothing is shown.
                AdvancedSettingsOAPPreviewFragment.getInstance(program.programType, true)
                    .also {
                        logAnalytics(Event.oapPreviewProgram, this)
                        // The preview event is logged before the dialog is shown, and the dialog
                        // is attached under a fixed tag.
                        it.show(activity.supportFragmentManager, "AdvancedSettingsOAPPreviewFragment")
                    }
            }
        }
    }

    private fun logAnalytics(event: Event, optionalProgram: OptionalAppProgram) {
        val params = ViewModelResolver.analyticsLogger.makeEventBuilder()
        // The event carries one parameter, the enum name of the program's type.
        params.withString(Parameter.program, optionalProgram.program.programType.name)
        ViewModelResolver.analyticsLogger.logEvent(event, params)
    }

    private fun refreshUI() {
        _programList.value = programProviderViewModel.optionalAppPrograms.toMutableList()
    }

    fun getOapDisplayName(oap: OptionalAppProgram): String {
        // Uses programLegacy rather than program, so the name comes from the translation manager
        // plus an instance number.
        return oap.programLegacy.getProgramNameWithInstanceNumber(programNameTranslationManager)
    }

    /** When the removed program is the active one, finds the first automatic program in the list and sets it as the active one
     */
    private fun revertToAutomaticIfRemovingActive(removedOAP: OptionalAppProgram) {
        if (removedOAP.program.isActive) {
            programProviderViewModel.availablePrograms
                .firstOrNull { it.programInstanceKey.programType == ProgramType.AUTO }
                ?.let {
                    programProviderViewModel.setActiveProgram(it)
                }
        }
    }
}
