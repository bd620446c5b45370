/*
 * Abstract data-binding view model for a horizontal slider that can act on the left, right or both
 * sides. Subclasses push state in through updateRangeValues, updateAvailableSides and
 * updateCanExecute, which store per-side values and raise change notifications for the bindable
 * getters; the subclass supplies ranges and the fallback defaultRange. Moves of the slider travel
 * from the control's listener to handleNewSliderValue, which logs an analytics event and passes
 * the value to setNewSliderStepValue for the side taken from availableSides. initializeViews must
 * be called, and sliderControl assigned, before start; stop detaches the listener and returns
 * every side to the cannot-execute state.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common

import androidx.databinding.Bindable

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.toActionSide
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.common.observers.SliderObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

abstract class HorizontalSliderViewModelBase<T>(private val platformLogger: PlatformLogger,
                                                private val analyticsLogger: AnalyticsLogger,
                                                private val programProviderViewModel: ProgramProviderViewModel,
                                                private val programNameTranslationManager: ProgramNameTranslationManager): ViewModelBase() {

    companion object {
        var TAG = this::class.java.simpleName
    }

    /**
     * Set only by initializeViews; start checks it and throws if it is still false.
     */
    private var areViewsInitialized = false
    /**
     * This sentinel suppresses analytics in logOnNewSliderValue until initializeViews supplies
     * another description.
     */
    private var hostAnalyticsString = "not_hosted"

    /**
     * Must be assigned before start, because registerObservers reads it and a lateinit property
     * throws if it is read before assignment.
     */
    protected lateinit var sliderControl: HorizontalSliderControl
    /**
     * Stays NOT_SET until updateAvailableSides is called, and slider moves are ignored while it
     * has that value.
     */
    protected var availableSides = Sides.NOT_SET
    protected abstract val ranges: ActionSideCollection<T>

    protected abstract val defaultRange: T

    /**
     * All three sides begin in the shared cannot-execute state, so every supported and available
     * getter returns false until updateCanExecute runs.
     */
    protected val canExecute = ActionSideCollection(
            HorizontalSliderViewModelDefaults.canNotExecuteState,
            HorizontalSliderViewModelDefaults.canNotExecuteState,
            HorizontalSliderViewModelDefaults.canNotExecuteState)

    /**
     * True from construction, after each start and after each stop; only updateRangeValues clears
     * it.
     */
    @get:Bindable
    var waitingForData: Boolean = true
        private set (value) {
            field = value
            notifyPropertyChanged(BR.waitingForData)
        }

    protected abstract val analyticsEvent: Event

    protected object HorizontalSliderViewModelDefaults {
        val canNotExecuteState = CanExecuteState(false, false)
    }

    /**
     * Must run before start, which otherwise throws a RuntimeException.
     */
    protected fun initializeViews(hostAnalyticsDescription: String) {
        hostAnalyticsString = hostAnalyticsDescription
        areViewsInitialized = true
    }

    override fun start(){
        super.start()
        waitingForData = true
        registerObservers()
        ensureViewsAreInitialized()
    }

    override fun stop(){
        super.stop()
        waitingForData = true
        resetCanExecuteState()
        unregisterObservers()
    }

    @Bindable
    fun getLeftIsSupported(): Boolean = canExecute.getSideItem(ActionSide.LEFT).isSupported

    @Bindable
    fun getBothIsSupported(): Boolean= canExecute.getSideItem(ActionSide.BOTH).isSupported

    @Bindable
    fun getRightIsSupported(): Boolean = canExecute.getSideItem(ActionSide.RIGHT).isSupported

    @Bindable
    fun getLeftIsAvailable(): Boolean = canExecute.getSideItem(ActionSide.LEFT).isAvailable

    @Bindable
    fun getRightIsAvailable(): Boolean = canExecute.getSideItem(ActionSide.RIGHT).isAvailable

    @Bindable
    fun getBothIsAvailable(): Boolean = canExecute.getSideItem(ActionSide.BOTH).isAvailable

    @Bindable
    fun getLeftRange(): T = ranges.getSideItem(ActionSide.LEFT)

    @Bindable
    fun getRightRange(): T = ranges.getSideItem(ActionSide.RIGHT)

    @Bindable
    fun getBothRange(): T = ranges.getSideItem(ActionSide.BOTH)


    /**
     * Replaces the range for every side, not only the sides that carry a value, and then clears
     * waitingForData.
     */
    protected fun updateRangeValues(rangeSideCollection: ActionSideCollection<T>) {
        platformLogger.log(LogLevel.VERBOSE, "$TAG: Received new slider values: " +
                "LEFT=${rangeSideCollection.getSideItem(ActionSide.LEFT)} " +
                "RIGHT=${rangeSideCollection.getSideItem(ActionSide.RIGHT)} " +
                "BOTH=${rangeSideCollection.getSideItem(ActionSide.BOTH)}")

        // A side that has no value in the incoming collection falls back to defaultRange. For
        // example, LEFT=a, RIGHT=null, BOTH=b stores a, defaultRange and b.
        ActionSide.values().forEach { side ->
            rangeSideCollection.getSideItem(side)?.let {
                ranges.setSideItem(side, it)
            } ?: run {
                ranges.setSideItem(side, defaultRange)
            }
            // Passes the side together with all three range property ids, so the binding is
            // notified of the range that changed.
            notifyPropertyChanged(side, BR.leftRange, BR.rightRange, BR.bothRange)
        }

        waitingForData = false
    }

    protected fun updateAvailableSides(availableSides: Sides) {
        platformLogger.log(LogLevel.VERBOSE, "$TAG: Received new available sides: $availableSides")
        this.availableSides = availableSides
    }

    /**
     * Copies the three per-side states into canExecute and then notifies all six supported and
     * available properties, so bound views refresh together.
     */
    protected fun updateCanExecute(setStepCanExecute: CanExecuteActionSideCollection) {
        platformLogger.log(LogLevel.VERBOSE, "$TAG: " +
                "Received canExecute.isAvailable: " +
                "LEFT=${setStepCanExecute.left.isAvailable} " +
                "RIGHT=${setStepCanExecute.right.isAvailable} " +
                "BOTH=${setStepCanExecute.both.isAvailable}")

        platformLogger.log(LogLevel.VERBOSE, "$TAG: " +
                "Received canExecute.isSupported: " +
                "LEFT=${setStepCanExecute.left.isSupported} " +
                "RIGHT=${setStepCanExecute.right.isSupported} " +
                "BOTH=${setStepCanExecute.both.isSupported}")
        canExecute.setSideItem(ActionSide.LEFT, setStepCanExecute.left)
        canExecute.setSideItem(ActionSide.RIGHT, setStepCanExecute.right)
        canExecute.setSideItem(ActionSide.BOTH, setStepCanExecute.both)

        notifyPropertyChanged(BR.leftIsSupported)
        notifyPropertyChanged(BR.rightIsSupported)
        notifyPropertyChanged(BR.bothIsSupported)

        notifyPropertyChanged(BR.leftIsAvailable)
        notifyPropertyChanged(BR.rightIsAvailable)
        notifyPropertyChanged(BR.bothIsAvailable)
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        sliderControl.setValueChangedListener(sliderObserver)
    }

    private fun unregisterObservers() {
        sliderControl.setValueChangedListener(null)
    }

    protected abstract fun setNewSliderStepValue(actionSide: ActionSide, newValue: Float)

    /**
     * Each value from the control is converted to Float before it is handled.
     */
    private val sliderObserver = SliderObserver {
        handleNewSliderValue(it.toFloat())
    }

    private fun handleNewSliderValue(newValue: Float) {
        // Ignores slider values that arrive before updateAvailableSides, because there is no side
        // to send them to.
        if(availableSides == Sides.NOT_SET) return // No slider was setup so no correct value
        platformLogger.log(LogLevel.VERBOSE, "$TAG: Setting new slider value: $availableSides:$newValue")
        logOnNewSliderValue()
        // The value goes to the one side that availableSides maps to, not to every side.
        setNewSliderStepValue(availableSides.toActionSide(), newValue)}


    private fun logOnNewSliderValue() {
        // Logs only after initializeViews has set a description other than the default. The
        // program parameter becomes "no_active_program" when no program is selected.
        if(!hostAnalyticsString.equals("not_hosted")) {
            val builder = analyticsLogger.makeEventBuilder()
            builder.withString(Parameter.value, hostAnalyticsString)
            val originalProgramName = programProviderViewModel.selectedProgram?.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager) ?: "no_active_program"
            builder.withString(Parameter.program, originalProgramName)
            analyticsLogger.logEvent(analyticsEvent, builder)
        }
    }

    /**
     * Called from stop so a stopped view model reports no side as supported or available until
     * updateCanExecute runs again.
     */
    private fun resetCanExecuteState() {
        canExecute.setSideItem(ActionSide.LEFT, HorizontalSliderViewModelDefaults.canNotExecuteState)
        canExecute.setSideItem(ActionSide.RIGHT, HorizontalSliderViewModelDefaults.canNotExecuteState)
        canExecute.setSideItem(ActionSide.BOTH, HorizontalSliderViewModelDefaults.canNotExecuteState)

        notifyPropertyChanged(BR.leftIsSupported)
        notifyPropertyChanged(BR.rightIsSupported)
        notifyPropertyChanged(BR.bothIsSupported)

        notifyPropertyChanged(BR.leftIsAvailable)
        notifyPropertyChanged(BR.rightIsAvailable)
        notifyPropertyChanged(BR.bothIsAvailable)
    }

}
