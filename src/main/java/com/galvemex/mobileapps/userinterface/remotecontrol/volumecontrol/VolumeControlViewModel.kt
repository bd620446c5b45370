/*
 * Builds the program carousel for the volume control screen from the programs that a
 * ProgramProviderViewModel supplies, tracks the selected program, passes carousel selections back
 * to the provider, and exposes the boost configuration flows. Program data reaches this class in
 * two ways: resume pulls it through initializeProgramDescriptors, and the registered observers
 * push it on each change. Both paths pass through updateProgramDescriptors, which fills two
 * parallel StateFlows, one of CarouselItems and one of ProgramLegacy entries. Patient rating
 * activation arrives through an observer that turns on Firebase messaging and calls a permission
 * callback, so initViews must run before that activation arrives.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.messaging.FirebaseMessaging
import com.galvemex.mobileapps.application.MediaSenseOsType
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationNotificationRegisterer
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager.SafetyPopUpDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isDynamicStreamingProgram
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawableImage
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toFontSize
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.boost.BoostConfigurationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Subclasses can extend the start and stop hooks, the mapping from ProgramLegacy to CarouselItem,
 * and the handling of selection updates.
 */
internal abstract class VolumeControlViewModel constructor(
    private val programProviderViewModel: ProgramProviderViewModel,
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val platformLogger: PlatformLogger,
    private val context: Context,
    private val boostConfigurationManager: BoostConfigurationManager,
    private val safetyPopUpDialogManager: SafetyPopUpDialogManager,
    private val patientRatingService: PatientRatingService,
    private val touchSoundsDialogManager: TouchSoundsDialogManager,
    private val insightsActivationNotificationRegisterer: InsightsActivationNotificationRegisterer,
    private val appRatingManager: AppRatingManager,
    private val activityManager: ActivityManager
) : NavigationViewModelBase() {

    companion object {
        var TAG = this::class.java.simpleName
    }

    /**
     * Written only by handleOnActivatedChanged. Its value decides whether enableFirebaseMessaging
     * does anything.
     */
    private var isRatingsActivated = false
    /**
     * Set to true on every selection update, and nothing in this class resets it.
     */
    var isTinnitusVisible = false
    /**
     * Assigned by initViews. If the rating observer reports activation before that, reading this
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var requestPermissionCallback: (() -> Unit)

    /**
     * Index for index, these items match _programLegacyList, except for an optional Manage
     * Programs item at the end that has no ProgramLegacy counterpart.
     */
    private val _programList: MutableStateFlow<List<CarouselItem>> =
        MutableStateFlow(emptyList())
    val programList = _programList as StateFlow<List<CarouselItem>>

    private val _programLegacyList: MutableStateFlow<List<ProgramLegacy>> =
        MutableStateFlow(emptyList())
    val programLegacyList = _programLegacyList as StateFlow<List<ProgramLegacy>>

    /**
     * Seeded from the provider when the object is built. resume and the selection observer refresh
     * it afterwards.
     */
    private val _selectedProgram: MutableStateFlow<ProgramLegacy?> =
        MutableStateFlow(programProviderViewModel.selectedProgram)
    val selectedProgram = _selectedProgram as StateFlow<ProgramLegacy?>

    /**
     * Mirrors whether the rating service currently allows a rating to be submitted.
     */
    private val _isPatientRatingsAvailable = MutableStateFlow(false)
    val isPatientRatingsAvailable = _isPatientRatingsAvailable as StateFlow<Boolean>

    /**
     * The boost manager is initialised before the provider view model starts, and stop shuts it
     * down before stopping the provider.
     */
    override fun start() {
        super.start()
        boostConfigurationManager.init()
        startViewModels()
    }

    override fun stop() {
        super.stop()
        boostConfigurationManager.shutdown()
        stopViewModels()
    }

    /**
     * The selection is re-read before the lists are rebuilt, so both reflect the provider's
     * current state. The dialog managers and the rating prompt are invoked on every resume. The
     * current activity must be an AppCompatActivity, or the cast throws.
     */
    override fun resume() {
        _selectedProgram.value = programProviderViewModel.selectedProgram
        initializeProgramDescriptors()
        safetyPopUpDialogManager.showSafetyInfoDialog()
        touchSoundsDialogManager.showTouchSoundsEnabledDialog()
        appRatingManager.launchPlayStoreRatingIfConditionsAreMet(activityManager.currentActivity as AppCompatActivity)
    }

    fun onClickBoostConfigurationTab(index: Int) {
        boostConfigurationManager.onProgramOptionClicked(index)
    }

    fun selectProgram(keyName: String) {

        // first throws when no entry has this key. The exception is caught so that an unknown key,
        // or a call made before any list is built, returns without doing anything.
        val programLegacy = try {
            programLegacyList.value.first { p -> p.keyName == keyName }
        } catch (e: NoSuchElementException) {
            return
        }

        // Reselecting the active program is a no-op, so it sends nothing to the provider.
        if (_selectedProgram.value?.keyName == keyName) return

        // When the provider reports that it cannot set a program, the request is dropped without
        // logging. For example, a key "P2" with P1 active leads to setActiveProgram(P2) only while
        // canExecuteSetActiveProgram is true.
        if (programProviderViewModel.canExecuteSetActiveProgram) {
            platformLogger.log(
                LogLevel.VERBOSE,
                "ProgramSelectionViewModel:  SettingActiveProgram: " + getProgramName(programLegacy)
            )
            programProviderViewModel.setActiveProgram(programLegacy)
        }
    }

    fun onRatingsClicked() {
        emitEvent(
            NavigationEvent.Navigate(
                R.id.navigation_rating_selection
            )
        )
    }

    /**
     * Created as a field so that registration and unregistration pass the same instance. Each
     * callback only forwards its value to a private handler.
     */
    private val patientRatingServiceObserver =
        PatientRatingServiceObserver(onIsActivatedChanged = { isActivated ->
            handleOnActivatedChanged(isActivated)
        },
            onSubmitPatientRatingCanExecuteChanged = { canStartRating ->
                handleOnSubmitPatientRatingCanExecuteChanged(canStartRating)
            })

    private fun handleOnSubmitPatientRatingCanExecuteChanged(canStartRating: Boolean) {
        _isPatientRatingsAvailable.value = canStartRating
    }

    /**
     * Registers the two provider observers and the rating observer. The rating service's register
     * and unregister calls are the async variants.
     */
    override fun registerObservers() {
        programProviderViewModel.registerProgramsChangedObserver(programsChangedObserver)
        programProviderViewModel.registerSelectedProgramChangedObserver(
            selectedProgramChangedObserver
        )

        patientRatingService.registerObserverAsync(patientRatingServiceObserver)
    }

    override fun unregisterObservers() {
        programProviderViewModel.unregisterProgramsChangedObserver(programsChangedObserver)
        programProviderViewModel.unregisterSelectedProgramChangedObserver(
            selectedProgramChangedObserver
        )

        patientRatingService.unregisterObserverAsync(patientRatingServiceObserver)
    }

    /**
     * Open hooks that start and stop the provider view model. Overrides can manage further view
     * models.
     */
    open fun startViewModels() {
        programProviderViewModel.start()
    }

    open fun stopViewModels() {
        programProviderViewModel.stop()
    }

    /**
     * Reads the provider's current lists synchronously, the same data that the programs-changed
     * observer delivers by push.
     */
    fun initializeProgramDescriptors() {
        updateProgramDescriptors(
            programProviderViewModel.availablePrograms,
            programProviderViewModel.optionalAppPrograms
        )
    }

    /**
     * Returns the untranslated-original name with its instance number, which is used only in log
     * text. It yields null for a null program.
     */
    private fun getProgramName(programLegacy: ProgramLegacy?): String? {
        return programLegacy?.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)
    }

    // this is the function used to get program name of a program
    fun getCustomProgramName(programLegacy: ProgramLegacy): String {
        return programLegacy.getProgramNameWithInstanceNumber(programNameTranslationManager)
    }

    /**
     * A null program maps to a default CarouselItem. keyName is force-unwrapped, so a program
     * whose keyName is null throws NullPointerException. Only AUTO programs pass true for
     * isAutomaticProgram.
     */
    open fun getFromProgramLegacy(
        programLegacy: ProgramLegacy?,
        isAutomaticProgram: Boolean = false
    ): CarouselItem {
        return if (programLegacy != null) {
            CarouselItem(
                keyName = programLegacy.keyName!!,
                customName = getCustomProgramName(programLegacy),
                isManagePrograms = false,
                isAutomaticProgram = isAutomaticProgram,

                imageRes = programLegacy.toDrawableImage(),
                iconRes = programLegacy.toDrawable(),
                fontSize = programLegacy.toFontSize()
            )
        } else {
            CarouselItem()
        }
    }

    private fun updateProgramDescriptors(
        availablePrograms: List<ProgramLegacy>?,
        optionalAppPrograms: List<OptionalAppProgram>?
    ) {
        // A null list of available programs leaves both published lists as they were.
        availablePrograms ?: return

        val processedPrograms: MutableList<ProgramLegacy> = mutableListOf()
        val carouselItems: MutableList<CarouselItem> = mutableListOf()

        // Carousel order:
        // 1 AUTO programs
        // 2 Manual programs
        // 3 Dynamic streaming programs
        // 4 Manage Programs
        val dynamicStreamingPrograms: MutableList<ProgramLegacy> = mutableListOf()
        val manualPrograms: MutableList<ProgramLegacy> = mutableListOf()

        // The dynamic streaming check runs first, so a dynamic streaming program of AUTO type goes
        // to the streaming group and not to the front.
        availablePrograms.forEach { programLegacy ->
            if (programLegacy.isDynamicStreamingProgram())
                dynamicStreamingPrograms.add(programLegacy)
            else if (programLegacy.programInstanceKey.programType == ProgramType.AUTO) {
                processedPrograms.add(programLegacy)
                carouselItems.add(getFromProgramLegacy(programLegacy, true))
            } else {
                manualPrograms.add(programLegacy)
            }
        }

        // An optional program is appended only if it is marked added and its key is not already
        // among the manual programs. The list grows as the loop runs, so a duplicate key within
        // the optional list is also skipped. For example, with manual keys [M1] and optional
        // entries M1 (added) and O1 (added), only O1 is appended.
        optionalAppPrograms?.forEach { program ->
            if (program.isAdded && manualPrograms.map { x -> x.keyName }
                    .contains(program.programLegacy.keyName).not()) {
                manualPrograms.add(program.programLegacy)
            }
        }
        // Programs are added to processedPrograms in the same order as carouselItems, which keeps
        // the two lists index-aligned.
        processedPrograms.addAll(manualPrograms)

        carouselItems.addAll(manualPrograms.map {
            getFromProgramLegacy(it)
        })

        val rearrangedDynamicStreamingPrograms =
            dynamicStreamingPrograms.toDisplayDynamicStreamingPrograms()
        processedPrograms.addAll(rearrangedDynamicStreamingPrograms)
        carouselItems.addAll(rearrangedDynamicStreamingPrograms.map {
            getFromProgramLegacy(
                it
            )
        })

        // Manage Programs is shown only when there are optional app programs
        if (optionalAppPrograms != null && optionalAppPrograms.isNotEmpty()) {
            val manageProgramCarouselItem = CarouselItem(
                keyName = context.getString(R.string.programdetails_manage_programs_title),
                customName = context.getString(R.string.programdetails_manage_programs_title),
                isManagePrograms = true,
                imageRes = R.drawable.manage_programs_card,
                iconRes = R.drawable.manage_programs
            )
            carouselItems.add(manageProgramCarouselItem)
        }

        // The carousel flow is updated before the legacy flow, so a collector can briefly see the
        // new carousel alongside the old legacy list.
        _programList.value = carouselItems
        _programLegacyList.value = processedPrograms
    }

    /**
     * Orders streaming programs by category: DM30, then A2DP, then Roger, then air stream mic.
     * Each filter runs independently, so a program that matches two categories appears twice and
     * one that matches none is dropped. For example, [A2DP x, DM30 y] becomes [y, x].
     */
    private fun List<ProgramLegacy>.toDisplayDynamicStreamingPrograms(): List<ProgramLegacy> {
        val dm30Programs = this.filter {
            it.programInstanceKey.mediaSenseOsType == MediaSenseOsType.DM30
        }
        val a2dpPrograms =
            this.filter { it.programInstanceKey.mediaSenseOsType == MediaSenseOsType.A2DP }
        val rogerPrograms = this.filter {
            it.programInstanceKey.rogerType != null
        }
        val airStreamMicPrograms = this.filter {
            it.programInstanceKey.programType == ProgramType.AIR_STREAM_MIC
        }
        val list = listOf(dm30Programs, a2dpPrograms, rogerPrograms, airStreamMicPrograms)
        return list.flatten()
    }

    /**
     * Open so that subclasses can add behaviour. Every call marks tinnitus as visible.
     */
    open fun updateSelectedProgram(selectedProgram: ProgramLegacy) {
        _selectedProgram.value = selectedProgram
        isTinnitusVisible = true
    }

    /**
     * The flag is stored before enableFirebaseMessaging reads it. The permission callback runs
     * only on activation, which requires initViews to have run already.
     */
    private fun handleOnActivatedChanged(isActivated: Boolean) {
        isRatingsActivated = isActivated
        enableFirebaseMessaging()
        if (isActivated) {
            requestPermissionCallback()
        }
    }

    /**
     * Auto-init is switched on only if it is off. The token is registered again on each
     * activation.
     */
    private fun enableFirebaseMessaging() {
        if (isRatingsActivated) {
            if (FirebaseMessaging.getInstance().isAutoInitEnabled.not())
                FirebaseMessaging.getInstance().isAutoInitEnabled = true
            insightsActivationNotificationRegisterer.registerFirebaseToken()
        }
    }

    /**
     * Stores the callback that handleOnActivatedChanged invokes when ratings become active.
     */
    fun initViews(requestPermissionCallback: () -> Unit) {
        this.requestPermissionCallback = requestPermissionCallback
    }

    /**
     * Held as a field so that unregisterObservers removes the same instance that registerObservers
     * added.
     */
    private val programsChangedObserver = ProgramsChangedObserver()

    inner class ProgramsChangedObserver : ProgramProviderViewModel.ProgramsChangedObserver {
        override fun onProgramsChanged(
            availablePrograms: List<ProgramLegacy>,
            supportedPrograms: List<ProgramLegacy>,
            optionalAppPrograms: List<OptionalAppProgram>?
        ) {
            // supportedPrograms is not used. Only the available and optional lists feed the
            // rebuild.
            updateProgramDescriptors(availablePrograms, optionalAppPrograms)
        }
    }

    private val selectedProgramChangedObserver = SelectedProgramChangedObserver()

    inner class SelectedProgramChangedObserver :
        ProgramProviderViewModel.SelectedProgramChangedObserver {
        override fun onSelectedProgramChanged(selectedProgram: ProgramLegacy) {
            // Goes through the open updateSelectedProgram, so any subclass override also runs for
            // pushed changes.
            updateSelectedProgram(selectedProgram)
        }
    }

    /**
     * These boost properties return the manager's own flows, which are read once when this object
     * is built.
     */
    val boostTabIndex: StateFlow<Int> = boostConfigurationManager.tabIndex

    val isAutomaticProgramOptionAvailable: StateFlow<Boolean> =
        boostConfigurationManager.isAutomaticProgramOptionAvailable

    val isAutomaticProgramOptionSupported: StateFlow<Boolean> =
        boostConfigurationManager.isAutomaticProgramOptionSupported

}
