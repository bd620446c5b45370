/*
 * Caches the latest program lists and the selected program reported by the program service and the
 * optional app program service, and pushes them to the UI observers registered here. The start and
 * stop calls are reference-counted, so the service observers are attached on the first start and
 * detached only on the matching last stop. Each program update replaces the available and
 * supported lists, takes the optional app programs from the category, notifies the list observers,
 * and then selects the active program. setActiveProgram sends the request to the service and
 * updates the local selection at once, without waiting for the service's reply.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.ProgramCategory
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.ProgramServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers.OptionalAppProgramServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getProgramNameWithInstanceNumber

/**
 * ViewModel responsible for providing information about the available programs and manages the observing process
 */
class ProgramProviderViewModel(
    private val programService: ProgramService,
    private val optionalAppProgramService: OptionalAppProgramService,
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val platformLogger: PlatformLogger
) : ViewModelBase() {

    /**
     * Written only by the service's can-execute callback; a null state leaves the previous value
     * in place.
     */
    var canExecuteSetActiveProgram: Boolean = false
        private set
    var availablePrograms: List<ProgramLegacy> = listOf()
        private set
    var supportedPrograms: List<ProgramLegacy> = listOf()
        private set
    var optionalAppPrograms: List<OptionalAppProgram> = listOf()
        private set
    var selectedProgram: ProgramLegacy? = null
        private set
    /**
     * Number of start calls not yet matched by a stop; the service observers stay attached while
     * this is above zero, for example start, start, stop leaves 1.
     */
    private var observersCount = 0

    private val programsChangedObservers: MutableList<ProgramsChangedObserver> = arrayListOf()
    private val selectedProgramChangedObservers: MutableList<SelectedProgramChangedObserver> = arrayListOf()

    interface ProgramsChangedObserver {
        fun onProgramsChanged(
            availablePrograms: List<ProgramLegacy>,
            supportedPrograms: List<ProgramLegacy>,
            optionalAppPrograms: List<OptionalAppProgram>?
        )
    }

    interface SelectedProgramChangedObserver {
        fun onSelectedProgramChanged(selectedProgram: ProgramLegacy)
    }

    override fun start() {
        super.start()
        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    /**
     * A duplicate registration is not added again, but the observer is still called at once with
     * the cached lists, so it gets the current state before the next service update, which may be
     * empty lists if none has arrived.
     */
    fun registerProgramsChangedObserver(observer: ProgramsChangedObserver) = programsChangedObservers.run {
        if (!contains(observer)) add(observer)
        observer.onProgramsChanged(availablePrograms, supportedPrograms, optionalAppPrograms)
    }

    fun unregisterProgramsChangedObserver(observer: ProgramsChangedObserver) = programsChangedObservers.run {
        if (contains(observer)) remove(observer)
    }

    /**
     * Unlike the programs observers, this gives no immediate callback, so a new observer must read
     * selectedProgram for the current value.
     */
    fun registerSelectedProgramChangedObserver(observer: SelectedProgramChangedObserver) = selectedProgramChangedObservers.run {
        if (!contains(observer)) add(observer)
    }

    fun unregisterSelectedProgramChangedObserver(observer: SelectedProgramChangedObserver) = selectedProgramChangedObservers.run {
        if (contains(observer)) remove(observer)
    }

    /**
     * Selection and notification happen right away, not after the asynchronous request completes;
     * a later program update that reports a different active program overwrites this selection.
     */
    fun setActiveProgram(program: ProgramLegacy) {
        programService.setActiveProgramLegacyAsync(program)
        selectedProgram = program
        notifySelectedProgramChangedObservers(program)
    }

    private fun registerObservers() {
        // Only the first start attaches the service observers, so nested starts do not register
        // them twice.
        if (observersCount == 0) {
            // ProgramService observer
            programService.registerObserverAsync(programServiceObserver)
            // OptionalAppProgramService observer
            optionalAppProgramService.registerObserverAsync(optionalAppProgramServiceObserver)
        }
        observersCount++
    }

    private fun unregisterObservers() {
        // Only the stop that balances the first start detaches the service observers.
        if (observersCount == 1) {
            // ProgramService observer
            programService.unregisterObserverAsync(programServiceObserver)
            // OptionalAppProgramService observer
            optionalAppProgramService.unregisterObserverAsync(optionalAppProgramServiceObserver)
        }
        // Keeps the counter from going negative when stop is called more often than start.
        if (observersCount > 0) {
            observersCount--
        } else {
            observersCount = 0
        }
    }

    // -------------------- Program Observer     -------------------

    /** Observer for the Program Service which gets notified about program changes and the canExecute state of setting the active program  */
    private val programServiceObserver = ProgramServiceObserver(
        onProgramsChanged = ::updatePrograms,
        onSetActiveProgramCanExecuteChanged = ::updateSetActiveProgramCanExecute
    )

    /** Observer for the Optional App Program Service which gets notified about changes of the available optional app programs  */
    private val optionalAppProgramServiceObserver = OptionalAppProgramServiceObserver(
        onOptionalProgramsChanged = { optionalAppPrograms -> handleOptionalAppProgramsUpdated(optionalAppPrograms) }
    )


    private fun updateSetActiveProgramCanExecute(canExecuteState: CanExecuteState?) {
        platformLogger.log(LogLevel.DEBUGGING, "ProgramProvider: received onStateChanged - " +
                "ProgramService - updateSetActiveProgramCanExecute")
        // isSupportedAndAvailable collapses the state into the single flag the UI reads.
        canExecuteState?.let { canExecuteSetActiveProgram = it.isSupportedAndAvailable }
    }

    private fun handleOptionalAppProgramsUpdated(optionalPrograms: List<OptionalAppProgram>?) {
        // A null update is ignored and keeps the previous optional programs; a valid one is sent
        // together with the currently cached program lists.
        if(optionalPrograms == null) return
        optionalAppPrograms = optionalPrograms
        notifyProgramsChangedObservers(availablePrograms, supportedPrograms, optionalPrograms)
    }

    private fun updatePrograms(programs: ArrayList<ProgramLegacy>?, supportedPrograms: ArrayList<ProgramLegacy>?, programCag: ProgramCategory?) {
        platformLogger.log(LogLevel.DEBUGGING, "ProgramProvider: received onStateChanged - " +
                "ProgramService - updatePrograms")
        // If either list is null, the whole update is dropped, including the category and the
        // active-program selection.
        if (programs == null || supportedPrograms == null) return
        logPrograms(programs)
        availablePrograms = programs
        this.supportedPrograms = supportedPrograms

        // A missing category clears the optional programs to an empty list, so whichever of this
        // callback and the optional app service callback arrives last decides the cached optional
        // programs.
        programCag?.let { optionalAppPrograms = it.optionalAppPrograms } ?: run { optionalAppPrograms = listOf() }

        notifyProgramsChangedObservers(availablePrograms, supportedPrograms, optionalAppPrograms)

        // The first program flagged active becomes the selection; if none is active,
        // selectedProgram keeps its previous value and no selection notification is sent.
        val activeProgram = availablePrograms.find { it.isActive }
        activeProgram?.let { program ->
            selectedProgram = program
            notifySelectedProgramChangedObservers(program)
        }
    }

    private fun logPrograms(programs: List<ProgramLegacy>) {
        val logString = java.lang.StringBuilder("ProgramProviderViewModel:  Received new programs:")
        programs.forEach { program ->
            logString.append(program.getProgramNameWithInstanceNumber(programNameTranslationManager))
            logString.append(if (program.isActive) " (Active), " else ", ")
        }
        // Drops the separator after the last program, for example "A (Active), B, " ends as "A
        // (Active), B".
        platformLogger.log(LogLevel.VERBOSE, logString.substring(0, logString.length - 2))
    }

    // -------------------- Observer notifications -------------------

    private fun notifyProgramsChangedObservers(availablePrograms: List<ProgramLegacy>, supportedPrograms: List<ProgramLegacy>, optionalAppPrograms: List<OptionalAppProgram>?) {
        // Observers are called in the order they were registered.
        for (observer in programsChangedObservers) {
            observer.onProgramsChanged(availablePrograms, supportedPrograms, optionalAppPrograms)
        }
    }

    private fun notifySelectedProgramChangedObservers(selectedProgram: ProgramLegacy) {
        for (observer in selectedProgramChangedObservers) {
            observer.onSelectedProgramChanged(selectedProgram)
        }
    }
}
