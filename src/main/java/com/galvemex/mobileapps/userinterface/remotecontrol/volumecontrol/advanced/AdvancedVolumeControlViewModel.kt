/*
 * Drives the advanced volume-control screen on top of the base volume-control view model, adding
 * an ambient balance slider, a tinnitus noiser slider, a media label for the active program and a
 * flag for advanced-control availability. Ambient balance state comes from a callback flow over
 * AmbientBalanceService. That flow is shared as a StateFlow and merged with values the user drags
 * into a SliderFeature, whose setValue writes steps back to the service. Tinnitus, program and
 * availability updates arrive through observers added in registerObservers and removed in
 * unregisterObservers, and each pushes into a private MutableStateFlow exposed read-only. Carousel
 * items are built from ProgramLegacy values using the appearance that collectAppearanceState keeps
 * current.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.galvemex.audiologicalcore.ActionSideCollection
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.AdvancedControlAvailabilityService
import com.galvemex.mobileapps.application.AmbientBalanceService
import com.galvemex.mobileapps.application.AmbientBalanceServiceObserver
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.TinnitusNoiserService
import com.galvemex.mobileapps.application.util.toLibSides
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequiredProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdvancedControlAvailabilityServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.common.serviceobservers.ProgramServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.common.utility.SliderFeature
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationNotificationRegisterer
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager.SafetyPopUpDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.toLoganActionSides
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.TouchSoundsDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawableIcon
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawableImage
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toFontSize
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toMediaStringResourceAbbreviation
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toOriginalName
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.boost.BoostConfigurationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.utils.calculateSliderRange
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.utils.calculateSliderValue
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderProps
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.presentation.VolumeControlSliderViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.Appearance
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Constructor arguments stored as private vals are used by this class; the others are only handed
 * to VolumeControlViewModel. The class also takes on the Bluetooth-connect permission contract.
 */
internal class AdvancedVolumeControlViewModel(
    private val programService: ProgramService,
    private val tinnitusNoiserService: TinnitusNoiserService,
    private val tinnitusNoiserViewModel: TinnitusNoiserViewModel,
    private val logHelper: RemoteControlValueUpdateLogHelper,
    private val appearanceManager: AppearanceManager,
    private val activityManager: ActivityManager,
    private val advancedControlAvailabilityService: AdvancedControlAvailabilityService,
    private val context: Context,
    private val programProviderViewModel: ProgramProviderViewModel,
    private val ambientBalanceService: AmbientBalanceService,
    platformLogger: PlatformLogger,
    boostConfigurationManager: BoostConfigurationManager,
    programNameTranslationManager: ProgramNameTranslationManager,
    safetyPopUpDialogManager: SafetyPopUpDialogManager,
    patientRatingService: PatientRatingService,
    touchSoundsDialogManager: TouchSoundsDialogManager,
    insightsActivationNotificationRegisterer: InsightsActivationNotificationRegisterer,
    private val volumeControlSliderViewModel: VolumeControlSliderViewModel,
    appRatingManager: AppRatingManager,
) : VolumeControlViewModel(
    programProviderViewModel = programProviderViewModel,
    programNameTranslationManager = programNameTranslationManager,
    platformLogger = platformLogger,
    context = context,
    boostConfigurationManager = boostConfigurationManager,
    safetyPopUpDialogManager = safetyPopUpDialogManager,
    patientRatingService = patientRatingService,
    touchSoundsDialogManager = touchSoundsDialogManager,
    insightsActivationNotificationRegisterer = insightsActivationNotificationRegisterer,
    appRatingManager = appRatingManager,
    activityManager = activityManager,
), BluetoothConnectRequiredProvider {

    // The qualified super call returns the list as BluetoothConnectRequiredProvider defines it, so
    // the screen reports that interface's permissions.
    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction>
        get() = super<BluetoothConnectRequiredProvider>.permissionList

    // Stays false until the availability observer reports a side as available.
    private val _isAdvancedControlsAvailable = MutableStateFlow(false)
    val isAdvancedControlsAvailable: StateFlow<Boolean> = _isAdvancedControlsAvailable
    // Left and right flags are packed into a SideCollection so the handler can treat both sides
    // the same way.
    private val advancedControlAvailabilityServiceObserver =
        AdvancedControlAvailabilityServiceObserver { left, right ->
            handleNewAdvancedControlAvailabilityState(SideCollection(left, right))
        }
    // Last result from updateCanExecuteTinnitus; the tinnitus slider is enabled only when this and
    // isTinnitusVisible are both true.
    private var isTinnitusAvailable = false
    // Read once at construction, then replaced on each emission handled in collectAppearanceState.
    private var carouselImageAppearance = appearanceManager.getAppearance()
    // Key of the carousel item most recently reported by carouselScrolled.
    private var activeInCarousel = ""
    // Localized name of the active program, sent with slider analytics; stays empty until the
    // first program update arrives.
    private var activeProgramName = ""
    // Passed as the host argument to every logNewSliderValues call in this class.
    private val hostAnalyticsString = "volume_control"
    // Starting value for both sliders before any service value arrives.
    private val defaultSliderValue = 5f
    // Used whenever the service supplies no range.
    private val defaultSliderRange = -10f..10f

    // Maps the device's discrete minimum and maximum to a float range and logs it. For example, a
    // range from -6 to 6 gives -6f..6f, and null gives -10f..10f.
    private fun calculateSliderRange(range: DiscreteRange?): ClosedFloatingPointRange<Float> {
        val newRange = if (range != null) {
            range.minimum.toFloat()..range.maximum.toFloat()
        } else {
            defaultSliderRange
        }
        logHelper.logSliderRange(newRange.start, newRange.endInclusive, TAG)
        return newRange
    }

    // Prefers the device's current step. Otherwise, for the default -10f..10f range, (10 + -10) /
    // 2 = 0 gives 0f, and for 1f..4f the 2.5 midpoint truncates to 2f.
    private fun calculateSliderValue(
        range: DiscreteRange?,
        defaultRange: ClosedFloatingPointRange<Float>
    ): Float {
        logHelper.logSliderValueReceived(range, TAG)
        // Without a range the slider sits at the truncated midpoint of the default range
        return range?.current?.toFloat() ?: ((defaultRange.endInclusive + defaultRange.start) / 2).toInt().toFloat()
    }

    /* ----------  Ambient Balance ---------- */
    private data class AmbientBalanceState(
        val availableSides: ActionSide?,
        val range: DiscreteRange?,
        val calculatedRange: ClosedFloatingPointRange<Float>,
        val canExecute: CanExecuteState
    )

    // Cold flow: each collector registers its own observer and unregisters it when collection
    // ends. Both stateIn below and ambientBalanceServiceValueFlow collect it, so each holds a
    // separate registration.
    private val ambientBalanceServiceFlow: Flow<AmbientBalanceState?> = callbackFlow {
        val observer = object : AmbientBalanceServiceObserver() {
            override fun onStateChanged(
                availableSides: Sides,
                ambientBalanceDiscreteRange: DiscreteRange?,
                setStepCanExecute: CanExecuteState
            ) {
                // Sides are converted to the library's type only for logging.
                logHelper.logAvailableSides(availableSides.toLibSides(), TAG)
                // Waits for buffer space instead of dropping a state when the collector is slow,
                // so the callback thread may block briefly.
                trySendBlocking(
                    AmbientBalanceState(
                        availableSides = availableSides.toLoganActionSides,
                        range = ambientBalanceDiscreteRange,
                        calculatedRange = calculateSliderRange(ambientBalanceDiscreteRange),
                        canExecute = setStepCanExecute
                    )
                )
            }
        }

        /**
         * awaitClose keeps the producer alive until the collector cancels, then removes the
         * observer.
         */
        ambientBalanceService.registerObserverAsync(observer)
        awaitClose { ambientBalanceService.unregisterObserverAsync(observer) }
    }

    // Hot flow holding the latest value for sharing
    private val ambientBalanceServiceStateFlow: StateFlow<AmbientBalanceState?> = ambientBalanceServiceFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // The one slot of extra buffer lets tryEmit from the UI hand off a drag value without
    // suspending. If that slot is still full, tryEmit returns false and the value is dropped.
    private val ambientBalanceDraggedValueFlow = MutableSharedFlow<Float>(extraBufferCapacity = 1)

    // Turns each service state into a slider position as a Double. A null state falls back to the
    // default range's midpoint, 0.0, and a range whose current step is 3 gives 3.0.
    private val ambientBalanceServiceValueFlow = ambientBalanceServiceFlow.map { state ->
        val range = state?.range
        val calculatedRange = state?.calculatedRange ?: defaultSliderRange
        calculateSliderValue(range, calculatedRange).toDouble()
    }

    // Device values and the user's drag values share one input stream, with defaultSliderValue as
    // the starting value. The mapNotNull only converts to Double, since Float values are never
    // null.
    private val ambientBalanceFeature = SliderFeature(
        viewModelScope,
        merge(
            ambientBalanceServiceValueFlow,
            ambientBalanceDraggedValueFlow.mapNotNull { it.toDouble() }
        ),
        defaultValue = defaultSliderValue.toDouble(),
        setValue = { value, _ ->
            ambientBalanceServiceStateFlow.value?.availableSides?.let {
                // Writes only once the shared state knows which sides are available; before that,
                // setValue does nothing. The conversion truncates toward zero, so 3.7 becomes step
                // 3 and -2.9 becomes -2.
                ambientBalanceService.setStepAsync(it, value.toInt().toByte())
            }
        }
    )

    // Reads the value the slider feature currently shows, not the raw device value.
    val valueBalance: StateFlow<Float>
        get() = ambientBalanceFeature.displayValue
    // Falls back to the default range while there is no service state.
    val balanceRange: StateFlow<ClosedFloatingPointRange<Float>> = ambientBalanceServiceStateFlow.map { state ->
        state?.calculatedRange ?: defaultSliderRange
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), defaultSliderRange)

    // Label shown until the program observer delivers the active program.
    private val _mediaString = MutableStateFlow(R.string.advancedcontrol_tv)
    val mediaString: StateFlow<Int> = _mediaString
    // Each program change reaches updateMediaString, which refreshes both the label and the
    // analytics name.
    private val programServiceObserver = ProgramServiceObserver(::updateMediaString)

    // Starts at the default value and is overwritten by the device value in updateTinnitusValue or
    // by the user in onChangeTinnitusValue.
    private val _valueTinnitus = MutableStateFlow<Float>(defaultSliderValue)
    val valueTinnitus: StateFlow<Float> = _valueTinnitus

    // isTinnitusAvailable is still false at this point, so the initial value is false.
    private val _canExecuteTinnitus = MutableStateFlow(isTinnitusAvailable && isTinnitusVisible)
    val canExecuteTinnitus: StateFlow<Boolean> = _canExecuteTinnitus
    // Replaced in updateTinnitusValue before the tinnitus value is computed.
    private val _tinnitusRange = MutableStateFlow(defaultSliderRange)
    val tinnitusRange: StateFlow<ClosedFloatingPointRange<Float>> = _tinnitusRange

    // Logs each non-null execute state, then reduces it to a Boolean; a null state counts as
    // false.
    private val canExecuteBalanceFlow = ambientBalanceServiceStateFlow.onEach { state ->
        state?.canExecute?.let {
            logHelper.logCanExecute(it, TAG)
        }
    }.map { state -> state?.canExecute?.isSupportedAndAvailable ?: false }

    // Balance is usable only when the device allows the step and the range is not the degenerate
    // 0f..0f. For example, a minimum and maximum of 0 disable the slider even when execution is
    // allowed.
    val canExecuteBalance: StateFlow<Boolean> = combine(
        canExecuteBalanceFlow,
        balanceRange
    ) { canExecuteBalance, balanceRange ->
        canExecuteBalance && balanceRange != (0f..0f)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Range changes go to updateTinnitusValue and execute-state changes go to
    // updateCanExecuteTinnitus.
    private val tinnitusNoiserServiceObserver =
        TinnitusNoiserServiceObserver(
            onSidesDiscreteRangeChanged = ::updateTinnitusValue,
            onSetStepCanExecuteChanged = ::updateCanExecuteTinnitus,
        )

    // Exposes the slider props of the injected slider view model unchanged.
    val sliderPropsFlow: StateFlow<SliderProps> = volumeControlSliderViewModel.sliderPropsFlow

    // Navigates to program customisation with the selected program, converted to a CarouselItem,
    // under the "selectedProgram" key. A null selection yields an empty CarouselItem.
    fun onClickSettings() {
        emitEvent(
            NavigationEvent.NavigateWithBundle(
                R.id.navigation_program_customisation,
                bundleOf(
                    "selectedProgram" to selectedProgram.value.getFromProgramLegacy()
                ),
                true
            )
        )
    }

    // Works only when the current activity passes isValid; otherwise no fragment manager is found
    // and nothing is shown.
    fun onClickFilter() {
        val fragmentManager = (activityManager.currentActivity as FragmentActivity)
            .takeIf { it.isValid() }
            ?.supportFragmentManager

        fragmentManager?.let { manager ->
            // Do not show the preview a second time
            if (manager.findFragmentByTag("AdvancedSettingsOAPPreviewFragment") != null) {
                return
            }

            // The program type comes from the selected program, or NO_PROGRAM when nothing is
            // selected. The tag matches the lookup above, and the duplicate check depends on that
            // match.
            AdvancedSettingsOAPPreviewFragment.getInstance(
                selectedProgram.value?.programInstanceKey?.programType ?: ProgramType.NO_PROGRAM,
                isPreview = false
            ).show(
                manager,
                "AdvancedSettingsOAPPreviewFragment"
            )
        }
    }

    // The tinnitus slider is visible only while the centred carousel item is the selected program.
    // Scrolling from "A" to "B" while "A" is selected disables the slider even when the device
    // supports it.
    fun carouselScrolled(keyName: String, selectedProgramKeyName: String) {
        activeInCarousel = keyName
        isTinnitusVisible = activeInCarousel == selectedProgramKeyName
        _canExecuteTinnitus.value = isTinnitusAvailable && isTinnitusVisible
    }

    fun onClickOfManagePrograms() {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_manage_programs))
    }

    // The dragged value is fed into the merged stream first, then set as the feature's target, and
    // finally logged with the active program name.
    fun onChangeBalanceValue(balanceValue: Float) {
        ambientBalanceDraggedValueFlow.tryEmit(balanceValue)
        ambientBalanceFeature.setTargetValue(balanceValue.toDouble(), true)
        logHelper.logNewSliderValues(
            Event.ambientBalanceSliderAdjusted,
            balanceValue,
            hostAnalyticsString,
            activeProgramName,
            TAG
        )
    }

    // Tells the slider feature whether the user is holding the thumb.
    fun onBalanceSliderPressed(isPressed: Boolean) {
        ambientBalanceFeature.isDragging = isPressed
    }

    // Sends the truncated step to the tinnitus view model and updates the shown value at once,
    // without waiting for the device to echo it. For example, 4.6 is sent as 4 while 4.6 is
    // displayed.
    fun onChangeTinnitusValue(tinnitusValue: Float) {
        tinnitusNoiserViewModel.updateServiceStepValue(tinnitusValue.toInt().toByte())
        _valueTinnitus.value = tinnitusValue
        logHelper.logNewSliderValues(
            Event.tinnitusMaskerSliderAdjusted,
            tinnitusValue,
            hostAnalyticsString,
            activeProgramName,
            TAG
        )
    }

    // Each appearance emission rebuilds the program descriptors so carousel images switch between
    // pictures and icons. Each call launches a new collector in viewModelScope.
    private fun collectAppearanceState() {
        viewModelScope.launch {
            appearanceManager.appearanceStateFlow.collect { appearance ->
                carouselImageAppearance = appearance
                initializeProgramDescriptors() // Update icons
            }
        }
    }

    // The base observers are registered before this screen's program, tinnitus, appearance and
    // availability sources.
    override fun registerObservers() {
        super.registerObservers()
        programService.registerObserverAsync(programServiceObserver)
        tinnitusNoiserService.registerObserverAsync(tinnitusNoiserServiceObserver)
        collectAppearanceState()
        advancedControlAvailabilityService.registerObserverAsync(
            advancedControlAvailabilityServiceObserver
        )
    }

    // Removes the same three service observers that registerObservers added, after the base class
    // removes its own.
    override fun unregisterObservers() {
        super.unregisterObservers()
        programService.unregisterObserverAsync(programServiceObserver)
        tinnitusNoiserService.unregisterObserverAsync(tinnitusNoiserServiceObserver)
        advancedControlAvailabilityService.unregisterObserverAsync(
            advancedControlAvailabilityServiceObserver
        )
    }

    // Starts the base view models, then the program provider, tinnitus and slider view models.
    override fun startViewModels() {
        super.startViewModels()
        programProviderViewModel.start()
        tinnitusNoiserViewModel.start()
        volumeControlSliderViewModel.start()
    }

    // Stops the base view models, then the tinnitus and slider view models.
    override fun stopViewModels() {
        super.stopViewModels()
        tinnitusNoiserViewModel.stop()
        volumeControlSliderViewModel.stop()
    }

    // Picks the range for BOTH, then LEFT, then RIGHT. The range is set before the value because
    // the value falls back to the midpoint of tinnitusRange.
    private fun updateTinnitusValue(discreteActionSideRanges: ActionSideCollection<DiscreteRange>) {
        val discreteRangeItem = discreteActionSideRanges.getSideItem(com.galvemex.audiologicalcore.ActionSide.BOTH)
            ?: discreteActionSideRanges.getSideItem(com.galvemex.audiologicalcore.ActionSide.LEFT)
            ?: discreteActionSideRanges.getSideItem(com.galvemex.audiologicalcore.ActionSide.RIGHT)

        _tinnitusRange.value =
            discreteRangeItem.calculateSliderRange(logHelper, defaultSliderRange)
        _valueTinnitus.value =
            discreteRangeItem.calculateSliderValue(logHelper, tinnitusRange.value)
    }

    // Tinnitus counts as available if any one of both, left or right is supported and available.
    private fun updateCanExecuteTinnitus(canExecuteActionSideCollection: CanExecuteActionSideCollection) {
        val isAvailable = canExecuteActionSideCollection.both.isSupportedAndAvailable
                || canExecuteActionSideCollection.left.isSupportedAndAvailable
                || canExecuteActionSideCollection.right.isSupportedAndAvailable
        isTinnitusAvailable = isAvailable
        _canExecuteTinnitus.value = isAvailable && isTinnitusVisible

        logHelper.logCanExecute(canExecuteActionSideCollection, TAG)
    }

    // With no active program, the analytics name falls back to the automatic-program string.
    private fun updateMediaString(activeProgram: ProgramLegacy?) {
        _mediaString.value = activeProgram.toMediaStringResourceAbbreviation()
        activeProgramName = context.getString(
            activeProgram?.toOriginalName() ?: R.string.enum_programtype_auto
        )
    }

    // Advanced controls count as available if any one side reports true; for example, left false
    // and right true gives true. The flow is written only when the result changes.
    private fun handleNewAdvancedControlAvailabilityState(advancedControlAvailability: SideCollection<Boolean>) {
        val fixedIsAvailable = advancedControlAvailability.any { it }
        if (_isAdvancedControlsAvailable.value != fixedIsAvailable) {
            _isAdvancedControlsAvailable.value = fixedIsAvailable
        }
    }

    // Delegates to the private extension below so that subclass callers and local code build items
    // the same way.
    override fun getFromProgramLegacy(programLegacy: ProgramLegacy?, isAutomaticProgram: Boolean): CarouselItem =
        programLegacy.getFromProgramLegacy(isAutomaticProgram)

    // The member extension would otherwise compile to the same JVM signature as the override
    // above, with the receiver as its first parameter, so it needs its own JVM name.
    @JvmName("toCarouselItem")
    private fun ProgramLegacy?.getFromProgramLegacy(isAutomaticProgram: Boolean = false): CarouselItem {
        return if (this != null) {
            // Builds the item from a non-null program, choosing the picture or icon drawable by
            // the current appearance. isOptionalProgram is true when the program's key matches the
            // key of any optional app program.
            CarouselItem(
                keyName = keyName!!,
                customName = getCustomProgramName(this),
                isManagePrograms = false,
                isAutomaticProgram = isAutomaticProgram,
                imageRes = if (carouselImageAppearance == Appearance.PICTURES) {
                    toDrawableImage()
                } else {
                    toDrawableIcon()
                },
                iconRes = toDrawable(),
                fontSize = toFontSize(),
                isOptionalProgram = programProviderViewModel
                    .optionalAppPrograms
                    .map { it.programLegacy.keyName }
                    .contains(keyName)
            )
        } else {
            // A null program yields a default CarouselItem.
            CarouselItem()
        }
    }
}
