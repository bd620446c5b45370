/*
 * Drives a vertical volume control with left, right and joint sliders, per-side mic attenuation
 * and a split/join toggle, and exposes all of it as bindable properties. The slider views come
 * from initializeViews, which must run before start. start resets every per-side state to defaults
 * and registers the slider listeners, the service observers and a layout listener; stop detaches
 * the listeners and observers again. Slider moves become volume step commands. Service callbacks
 * write into the ActionSideCollection fields, which the bindable getters read, and
 * notifyPropertyChanged then tells the binding to refresh. The split state comes back from the
 * side selection service and drives the slider animation utility.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol

import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.Bindable
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.MicAttenuationService
import com.galvemex.mobileapps.application.NotificationType
import com.galvemex.mobileapps.application.VolumeService
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.contains
import com.galvemex.mobileapps.audiologicalcore.isBoth
import com.galvemex.mobileapps.audiologicalcore.isSingleSide
import com.galvemex.mobileapps.audiologicalcore.toActionSide
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.SideSelectionService
import com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolVerticalSliderControlBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.common.observers.SideBasedDiscreteRangeChangedObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.common.observers.SideBasedSliderValueObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.common.observers.SideBasedUserActionObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.MicAttenuationServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.SideSelectionServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.VolumeServiceObserver
import kotlin.math.roundToInt

/**
 * State is keyed by ActionSide (LEFT, RIGHT, BOTH) in parallel ActionSideCollection fields. The
 * bindable getters read these collections on every call, so each write must be followed by the
 * matching notifyPropertyChanged, or the UI keeps showing the old value.
 */
class VolumeControlVerticalSliderViewModel constructor(
    private val platformLogger: PlatformLogger,
    private val volumeService: VolumeService,
    private val connectionService: ConnectionService,
    private val micAttenuationService: MicAttenuationService,
    private val sideSelectionService: SideSelectionService,
    private val volumeControlSliderAnimationUtility: VolumeControlSliderAnimationUtility
) : ViewModelBase() {

    /**
     * Service Observers.
     */
    private val volumeServiceObserver: VolumeServiceObserver
    /**
     * Like the volume observer above, this is built once in init from method references. The same
     * instances can then be registered in start and unregistered in stop.
     */
    private val micAttenuationServiceObserver: MicAttenuationServiceObserver
    private val sideSelectionServiceObserver: SideSelectionServiceObserver
    /**
     * Forwards side changes from the connection service to updateAvailableSides.
     */
    private val availableSidesObserver: AvailableSidesObserver

    /**
     * Set only by initializeViews. start checks areViewsInitialized before registerObservers reads
     * this field.
     */
    private lateinit var rootView: View

    /**
     * Holds, per side, whether volume can be changed. start resets all three sides to
     * canNotExecute, and setMicAttenuation overrides the entry for sides whose mic attenuation it
     * changes.
     */
    private val volumeCanExecuteActionSideCollection = ActionSideCollection<CanExecuteState>()
    /**
     * Filled only by initializeViews. The volume, indicator position and pressed getters all read
     * from it, as do the register and unregister loops.
     */
    private val volumeSliderActionSideCollection = ActionSideCollection<VolumeSliderControl>()
    private val micAttenuationCanExecuteActionSideCollection =
        ActionSideCollection<CanExecuteState>()
    /**
     * Holds the last known attenuation per side. Everywhere it is checked, a null item counts as
     * not attenuated.
     */
    private val micAttenuationActionSideCollection = ActionSideCollection<Boolean>()
    /**
     * Stays empty until start fills every side with defaultDiscreteRange. After that, volume
     * service updates replace individual sides.
     */
    private val discreteRangeActionSideCollection = ActionSideCollection<DiscreteRange>()

    /**
     * One listener object per side, created once in init. registerObservers attaches them to the
     * sliders and unregisterObservers clears them.
     */
    private val volumeChangedSliderObserverActionSideCollectionValue =
        ActionSideCollection<SideBasedSliderValueObserver>()
    private val volumeRangeChangedObserverActionSideCollection =
        ActionSideCollection<SideBasedDiscreteRangeChangedObserver>()
    private val volumeUserActionObserverActionSideCollection =
        ActionSideCollection<SideBasedUserActionObserver>()

    /**
     * Sides on which volume can be attenuated, as reported by the volume service. NOT_SET makes
     * split/join clicks do nothing, a single side redirects joint-slider commands to that side,
     * and only BOTH lets the split/join button be enabled.
     */
    private var attenuatingVolumeAvailableSides = Sides.NOT_SET
    /**
     * Checked by ensureViewsAreInitialized and set only at the end of initializeViews.
     */
    private var areViewsInitialized = false

    /**
     * Changed only by updateVolumeSliderSplit, that is, when the side selection service reports
     * the new state. onSplitJoinClicked never changes it directly.
     */
    @get:Bindable
    var isVolumeSliderSplit = false
        private set

    /**
     * True only when the side selection service reports both enabled and can execute.
     */
    @get:Bindable
    var showSplitJoin = false
        private set

    /**
     * Sides reported by the connection service. Each change is also passed to the animation
     * utility, as is the current value on layout passes during the initial update.
     */
    @get:Bindable
    var availableSides = Sides.NOT_SET
        private set

    /**
     * Current volume levels.
     */
    @get:Bindable
    val bothCurrentVolume
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).currentValue

    @get:Bindable
    val leftCurrentVolume
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.LEFT).currentValue

    @get:Bindable
    val rightCurrentVolume
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.RIGHT).currentValue

    /**
     * Volume indicator position.
     */
    @get:Bindable
    val bothVolumeIndicatorPositionY
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).thumbStartPosition

    /**
     * Thumb start positions of the sliders. They are refreshed on range changes and on user action
     * code 2.
     */
    @get:Bindable
    val leftVolumeIndicatorPositionY
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.LEFT).thumbStartPosition

    @get:Bindable
    val rightVolumeIndicatorPositionY
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.RIGHT).thumbStartPosition

    /**
     * Volume pressed.
     */
    @get:Bindable
    val isBothVolumePressed
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).isThumbPressed

    @get:Bindable
    val isLeftVolumePressed
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.LEFT).isThumbPressed

    @get:Bindable
    val isRightVolumePressed
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.RIGHT).isThumbPressed

    /**
     * Discrete range.
     */
    @get:Bindable
    val bothVolumeDiscreteRange: DiscreteRange
        get() = discreteRangeActionSideCollection.getSideItem(ActionSide.BOTH)

    @get:Bindable
    val leftVolumeDiscreteRange: DiscreteRange
        get() = discreteRangeActionSideCollection.getSideItem(ActionSide.LEFT)

    @get:Bindable
    val rightVolumeDiscreteRange: DiscreteRange
        get() = discreteRangeActionSideCollection.getSideItem(ActionSide.RIGHT)

    /**
     * Can execute volume states.
     */
    @get:Bindable
    val leftVolumeCanExecute
        get() = volumeCanExecuteActionSideCollection.getSideItem(ActionSide.LEFT).isSupportedAndAvailable

    @get:Bindable
    val rightVolumeCanExecute
        get() = volumeCanExecuteActionSideCollection.getSideItem(ActionSide.RIGHT).isSupportedAndAvailable

    @get:Bindable
    val bothVolumeCanExecute
        get() = volumeCanExecuteActionSideCollection.getSideItem(ActionSide.BOTH).isSupportedAndAvailable

    /**
     * Mic attenuation states
     */
    @get:Bindable
    val leftMicNotAttenuated
        get() = micAttenuationActionSideCollection.getSideItem(ActionSide.LEFT) == null || !micAttenuationActionSideCollection.getSideItem(
            ActionSide.LEFT
        )

    /**
     * As on the left side, both null and false count as not attenuated. The getter is therefore
     * true until attenuation is reported as true.
     */
    @get:Bindable
    val rightMicNotAttenuated
        get() = micAttenuationActionSideCollection.getSideItem(ActionSide.RIGHT) == null || !micAttenuationActionSideCollection.getSideItem(
            ActionSide.RIGHT
        )

    @get:Bindable
    val bothMicNotAttenuated
        get() = micAttenuationActionSideCollection.getSideItem(ActionSide.BOTH) == null || !micAttenuationActionSideCollection.getSideItem(
            ActionSide.BOTH
        )

    /**
     * Mic attenuation can execute states
     */
    @get:Bindable
    val leftMicAttenuationCanExecute
        get() = micAttenuationCanExecuteActionSideCollection.getSideItem(ActionSide.LEFT).isSupportedAndAvailable

    @get:Bindable
    val rightMicAttenuationCanExecute
        get() = micAttenuationCanExecuteActionSideCollection.getSideItem(ActionSide.RIGHT).isSupportedAndAvailable

    @get:Bindable
    val bothMicAttenuationCanExecute
        get() = micAttenuationCanExecuteActionSideCollection.getSideItem(ActionSide.BOTH).isSupportedAndAvailable

    /**
     * True only when the attenuating sides are BOTH and at least one of these holds: split/join is
     * shown, any side's mic attenuation is executable, or any side's volume is executable. For
     * example, attenuating sides LEFT gives false whatever the rest says.
     */
    @get:Bindable
    val isSplitJoinEnabled
        get() = isSplitJoinAvailable() && attenuatingVolumeAvailableSides == Sides.BOTH

    /**
     * Runs once per instance. It wires the service observers to the private update methods and
     * creates one listener per ActionSide; each listener carries its side, so the shared handlers
     * know which slider fired. Can-execute states start as canNotExecute and attenuation as false,
     * while the discrete ranges stay empty until start.
     */
    init {
        // Initialize observers
        volumeServiceObserver = VolumeServiceObserver(
            ::updateAttenuatingVolumeAvailableSides,
            ::updateVolumeDiscreteRangeValues,
            ::updateVolumeCanExecute
        )
        micAttenuationServiceObserver = MicAttenuationServiceObserver(
            ::updateMicAttenuation,
            ::updateMicCanExecute
        )
        sideSelectionServiceObserver = SideSelectionServiceObserver(
            ::updateSplitJoinAvailability,
            ::updateVolumeSliderSplit
        )
        availableSidesObserver = AvailableSidesObserver(::updateAvailableSides)
        // Initialize observer action side collection
        for (side in ActionSide.values()) {
            volumeChangedSliderObserverActionSideCollectionValue.setSideItem(
                side,
                SideBasedSliderValueObserver(side, ::handleNewSliderValueForSide)
            )
            volumeRangeChangedObserverActionSideCollection.setSideItem(
                side,
                SideBasedDiscreteRangeChangedObserver(side, ::handleNewSliderRangeForSide)
            )
            volumeUserActionObserverActionSideCollection.setSideItem(
                side,
                SideBasedUserActionObserver(side, ::handleNewUserActionForSide)
            )
            volumeCanExecuteActionSideCollection.setSideItem(
                side,
                canNotExecute
            )
            micAttenuationCanExecuteActionSideCollection.setSideItem(
                side,
                canNotExecute
            )
            micAttenuationActionSideCollection.setSideItem(
                side,
                false
            )
        }
    }

    /**
     * Order matters here. The views are checked first because the later steps use the sliders and
     * rootView. Defaults are applied before registering, so that service updates arriving after
     * registration are not overwritten by the reset.
     */
    override fun start() {
        super.start()
        ensureViewsAreInitialized()
        initializeControlStates()
        registerObservers()
    }

    /**
     * Detaches the slider listeners and service observers. The stored state is left as it is and
     * is reset on the next start.
     */
    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    /**
     * Binds the slider views of the given layout. Must be called before the ViewModel is started.
     */
    fun initializeViews(binding: VolumecontrolVerticalSliderControlBinding) {
        // Each slider is stored under its side, so the per-side loops and getters can find it by
        // ActionSide.
        volumeSliderActionSideCollection.setSideItem(
            ActionSide.LEFT,
            binding.vcLeftSlider
        )
        volumeSliderActionSideCollection.setSideItem(
            ActionSide.RIGHT,
            binding.vcRightSlider
        )
        volumeSliderActionSideCollection.setSideItem(
            ActionSide.BOTH,
            binding.vcJointSlider
        )
        // The root view is kept to attach the global layout listener
        rootView = binding.root
        volumeControlSliderAnimationUtility.initializeViews(binding)
        areViewsInitialized = true
    }

    /**
     * Called from every start, so the listeners and observers are attached again after each stop.
     */
    private fun registerObservers() {
        for (side in ActionSide.values()) {
            val sliderView = volumeSliderActionSideCollection.getSideItem(side)
            sliderView.setValueChangedListener(
                volumeChangedSliderObserverActionSideCollectionValue.getSideItem(
                    side
                )
            )
            sliderView.setDiscreteRangeChangedListener(
                volumeRangeChangedObserverActionSideCollection.getSideItem(
                    side
                )
            )
            sliderView.setUserActionListener(
                volumeUserActionObserverActionSideCollection.getSideItem(
                    side
                )
            )
        }
        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        // The volume and mic observers are registered with NotificationType.THEIRS. The connection
        // and side selection registrations take no notification type.
        volumeService.registerObserverAsync(volumeServiceObserver, NotificationType.THEIRS)
        micAttenuationService.registerObserverAsync(
            micAttenuationServiceObserver,
            NotificationType.THEIRS
        )
        sideSelectionService.registerObserverAsync(sideSelectionServiceObserver)
        // A new global layout listener is added on each start. While the utility reports an
        // initial update, it calls updateSliders with the current sides and split flag on every
        // layout pass; on the first pass after that, it removes itself.
        rootView.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Update the sliders on layout until the initial update is done
                if (volumeControlSliderAnimationUtility.isInitialUpdate) {
                    volumeControlSliderAnimationUtility.updateSliders(
                        availableSides,
                        isVolumeSliderSplit
                    )
                } else {
                    // Afterwards the listener is no longer needed
                    val viewTreeObserver = rootView.viewTreeObserver
                    // ViewTreeObserver throws IllegalStateException when used after it is no
                    // longer alive, hence the isAlive check.
                    if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        })
    }

    /**
     * Clears all three slider listeners on every side, then unregisters the four service observers
     * that registerObservers added.
     */
    private fun unregisterObservers() {
        for (side in ActionSide.values()) {
            val sliderView = volumeSliderActionSideCollection.getSideItem(side)
            sliderView.setValueChangedListener(null)
            sliderView.setDiscreteRangeChangedListener(null)
            sliderView.setUserActionListener(null)
        }
        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        volumeService.unregisterObserverAsync(volumeServiceObserver)
        micAttenuationService.unregisterObserverAsync(micAttenuationServiceObserver)
        sideSelectionService.unregisterObserverAsync(sideSelectionServiceObserver)
    }

    /**
     * Fails start with a RuntimeException when initializeViews has not run, before any slider or
     * rootView access.
     */
    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * Runs on each start and resets every side to defaults, notifying each bound property. The
     * range becomes current 0, nominal 0, minimum -1, maximum 1; volume and mic can-execute become
     * canNotExecute; mic attenuation becomes false; attenuating sides become NOT_SET. The split
     * flag and availableSides keep their values.
     */
    private fun initializeControlStates() {
        for (side in ActionSide.values()) {
            discreteRangeActionSideCollection.setSideItem(
                side,
                defaultDiscreteRange
            )
            notifyPropertyChanged(side, BR.leftVolumeDiscreteRange, BR.rightVolumeDiscreteRange, BR.bothVolumeDiscreteRange)
            volumeCanExecuteActionSideCollection.setSideItem(
                side,
                canNotExecute
            )
            notifyPropertyChanged(side, BR.leftVolumeCanExecute, BR.rightVolumeCanExecute, BR.bothVolumeCanExecute)
            notifyPropertyChanged(BR.splitJoinEnabled)
            micAttenuationActionSideCollection.setSideItem(
                side,
                false
            )
            notifyPropertyChanged(side, BR.leftMicNotAttenuated, BR.rightMicNotAttenuated, BR.bothMicNotAttenuated)
            micAttenuationCanExecuteActionSideCollection.setSideItem(
                side,
                canNotExecute
            )
            notifyPropertyChanged(side, BR.leftMicAttenuationCanExecute, BR.rightMicAttenuationCanExecute, BR.bothMicAttenuationCanExecute)
        }
        attenuatingVolumeAvailableSides = Sides.NOT_SET
        notifyPropertyChanged(BR.availableSides)
        notifyPropertyChanged(BR.splitJoinEnabled)
    }

    /**
     * Ignored while a split/join animation runs, or before the volume service has reported
     * attenuating sides. It only asks the service to toggle; isVolumeSliderSplit flips later, when
     * the service calls back into updateVolumeSliderSplit.
     */
    fun onSplitJoinClicked(view: View) {
        if (volumeControlSliderAnimationUtility.areAnimationsRunning()) {
            return
        }
        if (attenuatingVolumeAvailableSides != Sides.NOT_SET) {
            val enable = !isVolumeSliderSplit
            sideSelectionService.enableSliderSplitAsync(enable)
            // In case the volume is not split we need to execute the setVolume with the merged Value (lowest of left and right)
            if (!enable) {
                // See syncToLowestVolumeLevel for how the lower value and the target side are
                // chosen.
                syncToLowestVolumeLevel()
            } else {
                // Set tracked value and notify binding
                for (side in Side.values()) {
                    // Splitting: left and right each start from the joint slider's value. For
                    // example, a joint value of 6.0 puts both side sliders at 6.0. No volume
                    // command is sent here.
                    val bothSliderView = volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH)
                    val currentValue = bothSliderView.currentValue
                    val sliderView = volumeSliderActionSideCollection.getSideItem(side.toActionSide())
                    sliderView.currentValue = currentValue
                    notifyPropertyChanged(side, BR.leftCurrentVolume, BR.rightCurrentVolume)
                }
            }
        }
    }

    fun onAttenuateButtonClicked(view: View, actionSide: ActionSide) {
        // Toggles the stored attenuation for actionSide, so false becomes true. setMicAttenuation
        // sends the request and updates the dependent states.
        setMicAttenuation(actionSide, !micAttenuationActionSideCollection.getSideItem(actionSide))
    }

    /**
     * Only stores the sides. They are read later by split/join clicks, joint-slider commands and
     * isSplitJoinEnabled.
     */
    private fun updateAttenuatingVolumeAvailableSides(sides: Sides) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "${TAG}: Received new attenuating available sides (Volume): + $sides"
        )
        attenuatingVolumeAvailableSides = sides
    }

    /**
     * A null collection is ignored and nothing is notified. Otherwise all three sides are
     * replaced, and the volume can-execute and split/join bindings are refreshed.
     */
    private fun updateVolumeCanExecute(canExecuteActionSideCollection: CanExecuteActionSideCollection?) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "${TAG}: Received new canExecuteActionSideCollection: $canExecuteActionSideCollection"
        )
        canExecuteActionSideCollection?.run {
            volumeCanExecuteActionSideCollection.apply {
                setSideItem(ActionSide.LEFT, left)
                setSideItem(ActionSide.RIGHT, right)
                setSideItem(ActionSide.BOTH, both)
            }
            notifyPropertyChanged(BR.leftVolumeCanExecute)
            notifyPropertyChanged(BR.rightVolumeCanExecute)
            notifyPropertyChanged(BR.bothVolumeCanExecute)
            notifyPropertyChanged(BR.splitJoinEnabled)
        }
    }

    /**
     * A side whose incoming range is null keeps its previous range. Every other side gets a fresh
     * DiscreteRange built from the incoming fields, then its range binding and the split/join
     * state are notified.
     */
    private fun updateVolumeDiscreteRangeValues(discreteRanges: ActionSideCollection<DiscreteRange>) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "${TAG}: Received new VolumeDiscreteRange: LEFT=${discreteRanges.getSideItem(
                ActionSide.LEFT
            )} RIGHT=${discreteRanges.getSideItem(ActionSide.RIGHT)}"
        )
        for (side in ActionSide.values()) {
            val discreteRange = discreteRanges.getSideItem(side)
            discreteRange?.run {
                discreteRangeActionSideCollection.setSideItem(
                    side, DiscreteRange
                        (
                        current = discreteRange.current,
                        nominal = discreteRange.nominal,
                        minimum = discreteRange.minimum,
                        maximum = discreteRange.maximum
                    )
                )
                notifyPropertyChanged(
                    side,
                    BR.leftVolumeDiscreteRange,
                    BR.rightVolumeDiscreteRange,
                    BR.bothVolumeDiscreteRange
                )
                notifyPropertyChanged(BR.splitJoinEnabled)
            }
        }
    }

    /**
     * A missing result is stored as false, so a side with no report reads as not attenuated.
     */
    private fun updateMicAttenuation(results: ActionSideCollection<Boolean>) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "${TAG}: Received: updateMicAttenuation - LEFT: ${results.getSideItem(ActionSide.LEFT)}, RIGHT=${results.getSideItem(
                ActionSide.RIGHT
            )}, BOTH=${results.getSideItem(ActionSide.BOTH)}"
        )
        for (side in ActionSide.values()) {
            micAttenuationActionSideCollection.setSideItem(side, results.getSideItem(side) ?: false)
            notifyPropertyChanged(side, BR.leftMicNotAttenuated, BR.rightMicNotAttenuated, BR.bothMicNotAttenuated)
        }
    }

    /**
     * Unlike updateVolumeCanExecute, a null collection here leaves the stored states untouched but
     * still triggers all four notifications.
     */
    private fun updateMicCanExecute(canExecuteActionSideCollection: CanExecuteActionSideCollection?) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "${TAG}: Received: updateMicCanExecute - LEFT=${canExecuteActionSideCollection?.left}, RIGHT=${canExecuteActionSideCollection?.right}, BOTH=${canExecuteActionSideCollection?.both}"
        )
        canExecuteActionSideCollection?.run {
            micAttenuationCanExecuteActionSideCollection.apply {
                setSideItem(ActionSide.LEFT, left)
                setSideItem(ActionSide.RIGHT, right)
                setSideItem(ActionSide.BOTH, both)
            }
        }
        notifyPropertyChanged(BR.leftMicAttenuationCanExecute)
        notifyPropertyChanged(BR.rightMicAttenuationCanExecute)
        notifyPropertyChanged(BR.bothMicAttenuationCanExecute)
        notifyPropertyChanged(BR.splitJoinEnabled)
    }

    /**
     * The enabled and canExecute flags collapse into showSplitJoin, which also feeds
     * isSplitJoinEnabled.
     */
    private fun updateSplitJoinAvailability(enabled: Boolean, canExecute: Boolean) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "${TAG}: SideSelectionServiceObserver - updateSplitJoinAvailability: Enabled=$enabled, CanExecute=$canExecute"
        )
        showSplitJoin = enabled && canExecute
        notifyPropertyChanged(BR.showSplitJoin)
        notifyPropertyChanged(BR.splitJoinEnabled)
    }

    /**
     * This is the only writer of isVolumeSliderSplit. The animation starts before the binding is
     * notified, and canExecute is only logged.
     */
    private fun updateVolumeSliderSplit(isSliderSplit: Boolean, canExecute: Boolean) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "${TAG}: SideSelectionServiceObserver - updateVolumeSliderSplit: IsSliderSplit=$isSliderSplit, CanExecute=$canExecute"
        )
        isVolumeSliderSplit = isSliderSplit
        volumeControlSliderAnimationUtility.splitOrJoinSlidersAnimated(isSliderSplit)
        notifyPropertyChanged(BR.volumeSliderSplit)
    }

    /**
     * Passes the new sides to the animation utility at once, in addition to the layout listener's
     * updates during the initial update.
     */
    private fun updateAvailableSides(availableSides: Sides) {
        this.availableSides = availableSides
        notifyPropertyChanged(BR.availableSides)
        notifyPropertyChanged(BR.splitJoinEnabled)
        volumeControlSliderAnimationUtility.updateSliders(availableSides, isVolumeSliderSplit)
    }

    /**
     * Worked example: the left slider is at 5.7 and the right at 3.2. toInt truncates them to 5
     * and 3, and the minimum, starting from Byte.MAX_VALUE, becomes 3. Step 3 is sent, the joint
     * range's current value and the joint slider are set to 3, and mic attenuation for BOTH is set
     * to true if either side is attenuated.
     */
    private fun syncToLowestVolumeLevel() {
        // Find the lowest
        var volume: Byte = Byte.MAX_VALUE
        Side.values().forEach {
            val sideVolume = volumeSliderActionSideCollection.getSideItem(it.toActionSide()).currentValue.toInt().toByte()
            if (sideVolume < volume) {
                volume = sideVolume
            }
        }
        platformLogger.log(
            LogLevel.VERBOSE,
            "$TAG: Executing syncToLowestVolumeLevel, volume=$volume"
        )
        // Set Volume
        // In case only one side is attenuating, perform the setVolume on this side
        val volumeSide = if (attenuatingVolumeAvailableSides.isSingleSide()) {
            attenuatingVolumeAvailableSides.toActionSide() ?: ActionSide.BOTH
        } else {
            ActionSide.BOTH
        }
        volumeService.setStepAsync(volumeSide, volume)
        // Set tracked value and notify binding
        val discreteRange = discreteRangeActionSideCollection.getSideItem(ActionSide.BOTH)
        discreteRangeActionSideCollection.setSideItem(
            ActionSide.BOTH, DiscreteRange(
                volume.toInt(),
                discreteRange.nominal,
                discreteRange.minimum,
                discreteRange.maximum
            )
        )
        val sliderValueBoth = volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH)
        sliderValueBoth.currentValue = volume.toFloat()
        notifyPropertyChanged(BR.bothVolumeDiscreteRange)
        notifyPropertyChanged(BR.bothCurrentVolume)
        // Called last. It also rewrites the volume can-execute and attenuation state for the sides
        // covered by BOTH.
        setMicAttenuation(ActionSide.BOTH, isOneSideAttenuated())
    }

    /**
     * Sends the request, then updates local state without waiting for the service. For every side
     * that actionSide contains, volume can-execute becomes (!enable, !enable), so attenuating a
     * side disables its volume control, and that side's attenuation flag becomes enable.
     */
    private fun setMicAttenuation(actionSide: ActionSide, enable: Boolean) {
        micAttenuationService.setEnabledAsync(actionSide, enable)
        for (side in ActionSide.values()) {
            if (actionSide.contains(side)) {
                volumeCanExecuteActionSideCollection.setSideItem(
                    side,
                    CanExecuteState(!enable, !enable)
                )
                micAttenuationActionSideCollection.setSideItem(side, enable)
                notifyPropertyChanged(side, BR.leftVolumeCanExecute, BR.rightVolumeCanExecute, BR.bothVolumeCanExecute)
                notifyPropertyChanged(
                    side,
                    BR.leftMicNotAttenuated,
                    BR.rightMicNotAttenuated,
                    BR.bothMicNotAttenuated
                )
                notifyPropertyChanged(BR.splitJoinEnabled)
            }
        }
    }

    /**
     * True if left or right is attenuated; the BOTH entry is not consulted.
     */
    private fun isOneSideAttenuated(): Boolean {
        return isLeftSideAttenuated() || isRightSideAttenuated()
    }

    private fun isLeftSideAttenuated(): Boolean {
        return if (micAttenuationActionSideCollection.getSideItem(ActionSide.LEFT) != null) {
            micAttenuationActionSideCollection.getSideItem(ActionSide.LEFT)
        } else false
    }

    private fun isRightSideAttenuated(): Boolean {
        return if (micAttenuationActionSideCollection.getSideItem(ActionSide.RIGHT) != null) {
            micAttenuationActionSideCollection.getSideItem(ActionSide.RIGHT)
        } else false
    }

    /**
     * Any one of the three conditions is enough to return true.
     */
    private fun isSplitJoinAvailable(): Boolean {
        return showSplitJoin || isMicAttenuationSupportedAndAvailableOnAllSides() || isVolumeSupportedAndAvailableOnAllSides()
    }

    /**
     * True when at least one of BOTH, LEFT or RIGHT reports mic attenuation as supported and
     * available.
     */
    private fun isMicAttenuationSupportedAndAvailableOnAllSides(): Boolean {
        return bothMicAttenuationCanExecute || leftMicAttenuationCanExecute || rightMicAttenuationCanExecute
    }

    /**
     * Same rule as for mic attenuation, applied to the volume can-execute states.
     */
    private fun isVolumeSupportedAndAvailableOnAllSides(): Boolean {
        return bothVolumeCanExecute || leftVolumeCanExecute || rightVolumeCanExecute
    }

    /**
     * Example: the joint slider reports 7.6 while only RIGHT is attenuating. The value rounds to 8
     * and is sent as step 8 to RIGHT, and the joint slider's current-volume binding is notified. A
     * left or right slider always sends to its own side.
     */
    private fun handleNewSliderValueForSide(actionSide: ActionSide, newValue: Float) {
        // Save byte value to execute volumeService command
        val volumeByteValue = newValue.roundToInt().toByte()
        // When the joint slider moves but only one side is attenuating, the volume is set on that side
        val volumeSide = if (actionSide.isBoth && attenuatingVolumeAvailableSides.isSingleSide()) {
            attenuatingVolumeAvailableSides.toActionSide()
        } else {
            actionSide
        }

        platformLogger.log(
            LogLevel.VERBOSE,
            "${TAG}: Setting volume: $volumeSide = $volumeByteValue"
        )
        volumeService.setStepAsync(volumeSide, volumeByteValue)
        notifyPropertyChanged(actionSide, BR.leftCurrentVolume, BR.rightCurrentVolume, BR.bothCurrentVolume)
    }
    /**
     * A range change can move both the value and the thumb, so both bindings for that side are
     * refreshed.
     */
    private fun handleNewSliderRangeForSide(actionSide: ActionSide, newValue: DiscreteRange?) {
        notifyPropertyChanged(actionSide, BR.leftCurrentVolume, BR.rightCurrentVolume, BR.bothCurrentVolume)
        notifyPropertyChanged(actionSide, BR.leftVolumeIndicatorPositionY, BR.rightVolumeIndicatorPositionY, BR.bothVolumeIndicatorPositionY)
    }
    /**
     * User action code 2 refreshes the thumb position binding for the side, and any other code
     * refreshes its pressed binding. Always returns true.
     */
    private fun handleNewUserActionForSide(
        actionSide: ActionSide,
        userActionEvent: Int
    ): Boolean {
        if (userActionEvent == 2) {
            notifyPropertyChanged(actionSide, BR.leftVolumeIndicatorPositionY, BR.rightVolumeIndicatorPositionY, BR.bothVolumeIndicatorPositionY)
        } else {
            notifyPropertyChanged(actionSide, BR.leftVolumePressed, BR.rightVolumePressed, BR.bothVolumePressed)
        }
        return true
    }

    /**
     * defaultDiscreteRange and canNotExecute are the shared defaults used by init and start.
     */
    companion object {
        private const val MIN = -1
        private const val CURRENT = 0
        private const val NOMINAL = 0
        private const val MAX = 1
        private val TAG = this::class.java.simpleName
        /**
         * The positional order is current, nominal, minimum, maximum, matching the named arguments
         * in updateVolumeDiscreteRangeValues.
         */
        private val defaultDiscreteRange = DiscreteRange(0, 0, -1, 1)
        private val canNotExecute = CanExecuteState(canExecute = false, isAvailable = false)
    }
}
