/*
 * Connects a three-band equalizer view to the equalizer service and keeps the two in step.
 * initializeViews must hand over the view before start, which registers a service observer and a
 * view listener; stop removes both. The service reports the available sides, per-side step states
 * and band ranges. From these the view model decides whether editing is allowed and redraws the
 * bands. User drags become byte steps that are sent either as a preview or as a persisted setting,
 * depending on the volatile flag, and the end of each touch logs an analytics event.
 */
package com.galvemex.mobileapps.userinterface.common.controls

import android.content.Context

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.isNotSet
import com.galvemex.mobileapps.audiologicalcore.or
import com.galvemex.mobileapps.audiologicalcore.toActionSide
import com.galvemex.mobileapps.audiologicalcore.toSides
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.equalizer.EqualizerView
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.EqualizerServiceObserver
import com.galvemex.mobileapps.userinterface.databinding.AllEqualizerControlBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common.VolatileSupport
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

class EqualizerViewModel(
    private val context: Context,
    private val equalizerService: XDomainEqualizerService,
    private val analyticsLogger: AnalyticsLogger,
    private val programProviderViewModel: ProgramProviderViewModel,
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val platformLogger: PlatformLogger
) : ViewModelBase(), VolatileSupport<ArrayList<Byte>> {

    /**
     * Fallback band range for when the service supplies no usable range: current and nominal level
     * 0 within the span -1 to 1.
     */
    private object Constants {
        private const val DEFAULT_CURRENT = 0
        private const val DEFAULT_NOMINAL = 0
        private const val DEFAULT_RANGE_MIN = -1
        private const val DEFAULT_RANGE_MAX = 1

        val defaultDiscreteRange = DiscreteRange(
            DEFAULT_CURRENT,
            DEFAULT_NOMINAL,
            DEFAULT_RANGE_MIN,
            DEFAULT_RANGE_MAX
        )
    }

    /**
     * Set only by initializeViews; start throws while it is still false.
     */
    private var areViewsInitialized = false
    private val TAG = EqualizerViewModel::class.java.simpleName

    private lateinit var equalizerView: EqualizerView
    /**
     * Sent as the analytics value parameter; it keeps this default until initializeViews replaces
     * it.
     */
    private var hostAnalyticsString = "not_hosted"

    /**
     * Decides in setEqualizer between a preview call and a persisted write.
     */
    private var isVolatile: Boolean = false

    /**
     * Last sides reported by the service; while NOT_SET, setEqualizer and persistVolatileChanges
     * send nothing.
     */
    private var equalizerAvailableSides: Sides = Sides.NOT_SET

    /**
     * One entry per band, indexed bass, middle and treble as labelled in initEqualizerView;
     * updateRange replaces the whole list and updateBandRanges rewrites single entries.
     */
    private var equalizerBandRanges: ArrayList<DiscreteRange> = ArrayList()

    private val canExecuteEqualizerObservers: ArrayList<CanExecuteEqualizerListener> = ArrayList()

    interface CanExecuteEqualizerListener {
        fun onCanExecuteEqualizerChanged(canExecute: Boolean)
    }

    @Bindable
    var isEqualizerSupported: ObservableBoolean = ObservableBoolean(false)

    @get:Bindable
    var isWaitingForEqualizerData: Boolean = false
        /**
         * Private setter so that data binding is notified of every change to the waiting
         * indicator.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.waitingForEqualizerData)
        }

    @get:Bindable
    var canExecuteEqualizer: Boolean = false
        /**
         * Every assignment, even one that repeats the same value, notifies binding and all
         * registered listeners and redraws the view, so the view must be initialized before step
         * states arrive.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.canExecuteEqualizer)
            notifyCanExecuteChangedObservers(value)
            equalizerView.draw()
        }

    private val equalizerListener = object : EqualizerView.EventListener {
        // bandId is not used; all three levels are processed on each change.
        override fun onBandLevelChanged(bandId: Int, levels: List<Int>, fromUser: Boolean) {
            handleBandLevelChanged(levels, fromUser)
        }

        // Analytics are logged once per gesture, when the touch ends, not on every level change.
        override fun onTouchEventEnd() {
            logEqualizerChangedAnalytics()
        }
    }

    private val equalizerServiceObserver = EqualizerServiceObserver(
        availableSidesUpdated = { sides ->
            updateAvailableSides(availableSides = sides)
        },
        equalizerRangeUpdated = { leftRange, rightRange, _ ->
            updateRange(leftRange, rightRange)
        },
        canExecuteNegotiatedStepUpdated = { leftStepState, rightStepState ->
            updateStepCanExecute(leftStepState, rightStepState)
        }
    )

    /**
     * Must run before start; stores the view, host description and volatile flag, then labels and
     * draws the bands.
     */
    fun initializeViews(
        binding: AllEqualizerControlBinding,
        hostAnalyticsDescription: String,
        isVolatile: Boolean = false
    ) {
        equalizerView = binding.equalizerView
        this.hostAnalyticsString = hostAnalyticsDescription
        this.isVolatile = isVolatile
        initEqualizerView()
        areViewsInitialized = true
    }

    fun registerCanExecuteEqualizerListener(observer: CanExecuteEqualizerListener) {
        // Duplicates are ignored, so a listener registered twice is still called once per change.
        if (canExecuteEqualizerObservers.contains(observer)) {
            return
        }
        canExecuteEqualizerObservers.add(observer)
        // A new listener is told the current state at once instead of waiting for the next change.
        notifyCanExecuteChangedObserver(observer, canExecuteEqualizer)
    }

    fun unregisterCanExecuteEqualizerListener(observer: CanExecuteEqualizerListener) {
        if (canExecuteEqualizerObservers.contains(observer)) {
            canExecuteEqualizerObservers.remove(observer)
        }
    }

    // region VolatileSupport
    override fun onVolatileUpdateServiceStepValue(actionSide: ActionSide, newValue: ArrayList<Byte>) {
        equalizerService.previewBandsStepsAsync(actionSide, newValue)
    }

    override fun onPersistentUpdateServiceStepValue(actionSide: ActionSide, newValue: ArrayList<Byte>) {
        equalizerService.setBandsStepsAsync(actionSide, newValue)
    }

    /**
     * Writes the levels held in equalizerBandRanges, so after volatile previews this commits the
     * last dragged values through the persistent path.
     */
    override fun persistVolatileChanges() {
        if (equalizerAvailableSides == Sides.NOT_SET) {
            return
        }

        val actionSide = equalizerAvailableSides.toActionSide()
        val persistentValues = equalizerBandRanges.map { it.current.toByte() }

        onPersistentUpdateServiceStepValue(actionSide, ArrayList(persistentValues))
    }
    // endregion

    // Region lifecycle methods
    override fun start() {
        super.start()

        // Data counts as pending until updateRange delivers ranges and clears this flag.
        isWaitingForEqualizerData = true
        registerObservers()

        ensureViewsAreInitialized()
    }

    override fun stop() {
        super.stop()

        // Resetting the flag here makes the next start show the waiting state again.
        isWaitingForEqualizerData = true
        unregisterObservers()
    }
    // endregion

    // Region Private methods
    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        equalizerService.registerObserverAsync(equalizerServiceObserver)
        equalizerView.setListener(equalizerListener)
    }

    private fun unregisterObservers() {
        equalizerService.unregisterObserverAsync(equalizerServiceObserver)
        equalizerView.clearListener()
    }

    private fun initEqualizerView() {
        // The label order fixes band indices 0, 1 and 2, which are used throughout the class.
        val labels = ArrayList<String>().let {
            it.add(context.getString(R.string.advancedcontrol_equalizer_bass))
            it.add(context.getString(R.string.advancedcontrol_equalizer_middle))
            it.add(context.getString(R.string.advancedcontrol_equalizer_treble))
            it
        }
        equalizerView.setBands(labels)
        equalizerView.draw()
    }

    private fun handleBandLevelChanged(bandLevels: List<Int>, fromUser: Boolean) {
        // Only changes made by the user are forwarded to the service; all others are ignored.
        if (fromUser) {
            // Reads indices 0 to 2, so at least three levels are needed. toByte keeps values in
            // -128..127 unchanged.
            ArrayList<Byte>().let { bandLevelBytes ->
                (0..2).forEach { id ->
                    bandLevelBytes.add(bandLevels[id].toByte())

                    // Keeps the stored current level matched to the view so that
                    // persistVolatileChanges writes what the user sees.
                    updateBandRanges(id, bandLevels)
                }
                setEqualizer(bandLevelBytes)
            }
        }
    }

    /**
     * Does nothing while editing is not allowed; otherwise it stores the three levels and shows
     * them.
     */
    fun updateEqualizerBands(bandLevels: ArrayList<Int>) {
        if (!canExecuteEqualizer) return

        (0..2).forEach { id ->
            updateBandRanges(id, bandLevels)
            equalizerView.setBandLevel(id, bandLevels[id], canExecuteEqualizer)
        }
    }

    private fun setEqualizer(bandLevels: ArrayList<Byte>) {
        if (equalizerAvailableSides == Sides.NOT_SET) {
            return
        }

        platformLogger.log(LogLevel.VERBOSE, "$TAG: setEqualizer($bandLevels)")

        // For example, with isVolatile true a drag only previews the steps, and nothing is stored
        // until persistVolatileChanges runs.
        if (isVolatile) {
            onVolatileUpdateServiceStepValue(equalizerAvailableSides.toActionSide(), bandLevels)
        } else if (!isVolatile) {
            onPersistentUpdateServiceStepValue(equalizerAvailableSides.toActionSide(), bandLevels)
        }
    }

    private fun updateAvailableSides(availableSides: Sides) {
        equalizerAvailableSides = availableSides
    }

    /**
     * Starts from three default ranges so that the view always has three bands to show.
     */
    private fun updateRange(leftRange: ArrayList<DiscreteRange>?, rightRange: ArrayList<DiscreteRange>?) {
        equalizerBandRanges = arrayListOf(
            Constants.defaultDiscreteRange,
            Constants.defaultDiscreteRange,
            Constants.defaultDiscreteRange
        )

        // The left range is used whenever it is non-null, even if it is empty, in which case the
        // defaults remain; the right range is used only when the left one is null.
        val range = leftRange ?: rightRange

        // Example: while canExecuteEqualizer is false, every band shows level 0 on the -1 to 1
        // span, whatever the service sends.
        if (canExecuteEqualizer &&
            range != null &&
            range.isNotEmpty()
        ) {
            equalizerBandRanges = range
        }

        // The view gets one span, taken from the first band with the maximum passed first. The
        // loop below reads indices 0 to 2, so a service range needs three entries.
        equalizerView.setRange(equalizerBandRanges.first().maximum, equalizerBandRanges.first().minimum)

        (0..2).forEach { id ->
            equalizerView.setBandLevel(id, equalizerBandRanges[id].current, canExecuteEqualizer)
        }

        isWaitingForEqualizerData = false
    }

    private fun updateStepCanExecute(leftCanExecuteState: CanExecuteState?, rightCanExecuteState: CanExecuteState?) {
        // Collects the sides whose state reports isSupported as true; a null state counts as
        // unsupported.
        var sides = Sides.NOT_SET

        val canExecuteSides = (leftCanExecuteState?.isSupported ?: false)
                || (rightCanExecuteState?.isSupported ?: false)

        mapOf(
            Side.LEFT to leftCanExecuteState?.isSupported,
            Side.RIGHT to rightCanExecuteState?.isSupported
        ).let { availableSides ->
            availableSides
                .filter { entry -> entry.value ?: false }
                .let { supportedSides ->
                    supportedSides.forEach { entry ->
                        sides = sides.or(entry.key.toSides())
                    }
                }
        }

        // Editing is allowed only when the available sides are set and equal the supported sides.
        // For example, if only the left state is supported, sides becomes Side.LEFT.toSides() and
        // must match equalizerAvailableSides exactly.
        canExecuteEqualizer = !equalizerAvailableSides.isNotSet() &&
                equalizerAvailableSides == sides

        // Support needs only one supported side, which is a looser test than canExecuteEqualizer.
        isEqualizerSupported.set(canExecuteSides)
    }

    private fun updateBandRanges(band: Int, bandLevels: List<Int>) {
        // Missing band indices are skipped. Nominal, minimum and maximum are kept, and only the
        // current level is replaced.
        equalizerBandRanges.getOrNull(band)?.let { equalizerBand ->
            equalizerBandRanges[band] = DiscreteRange(
                bandLevels[band],
                equalizerBand.nominal,
                equalizerBand.minimum,
                equalizerBand.maximum
            )
        }
    }

    private fun logEqualizerChangedAnalytics() {
        // The program parameter falls back to no_active_program when no program is selected or it
        // yields no name.
        analyticsLogger.makeEventBuilder().let { eventBuilder ->
            eventBuilder.withString(Parameter.value, hostAnalyticsString)
            programProviderViewModel.selectedProgram
                ?.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)
                ?.let { selectedProgram ->
                    eventBuilder.withString(Parameter.program, selectedProgram)
                } ?: eventBuilder.withString(Parameter.program, "no_active_program")
            analyticsLogger.logEvent(Event.equalizerAdjusted, eventBuilder)
        }
    }

    private fun notifyCanExecuteChangedObservers(canExecute: Boolean) {
        canExecuteEqualizerObservers.forEach { observer ->
            observer.onCanExecuteEqualizerChanged(canExecute)
        }
    }

    private fun notifyCanExecuteChangedObserver(observer: CanExecuteEqualizerListener, canExecute: Boolean) {
        observer.onCanExecuteEqualizerChanged(canExecute)
    }

    // endregion
}
