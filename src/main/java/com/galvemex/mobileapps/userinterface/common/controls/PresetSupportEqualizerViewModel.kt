package com.galvemex.mobileapps.userinterface.common.controls

import androidx.annotation.MainThread
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.Preset
import com.galvemex.mobileapps.application.PresetCategory
import com.galvemex.mobileapps.application.PresetType
import com.galvemex.mobileapps.application.ProgramPresets
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.application.XDomainEqualizerServiceObserver
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.toActionSide
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.EqualizerServiceObserver

/**
 * View Model class for Equalizers with Preset support.
 */
abstract class PresetSupportEqualizerViewModel(
    private val equalizerService: XDomainEqualizerService,
    private val analyticsLogger: AnalyticsLogger,
    private val equalizerViewModel: EqualizerViewModel
) : ViewModelBase() {

    /**
     * Stays NOT_SET until the service reports available sides, and while it does activePreset does
     * nothing.
     */
    private var equalizerAvailableSides = Sides.NOT_SET
    private val equalizerServiceObserver =
        EqualizerServiceObserver(
            onAvailableSidesChanged = { availableSides -> updateAvailableSides(availableSides) },
            onAvailablePresetsChanged = { _, _, availableProgramPresets ->
                handleNewPresetsAvailable(
                    availableProgramPresets
                )
            }
        )


    /**
     * Provides the currently available Presets
     */
    protected var availablePresets: List<Preset> = emptyList()
        private set


    /**
     * Provides the category of the currently available Presets
     */
    protected var presetsCategory: PresetCategory = PresetCategory.UNDEFINED
        private set

    /**
     * Indicates that **new** Presets has been received from the domain services.
     */
    protected open fun onNewPresetsAvailable() {
        // Can be overridden for extra logic handling
    }

    /**
     * Start the ViewModel. Registers all the respective Observers
     */
    override fun start() {
        // Observers are registered after the base start, so service callbacks arrive only once the
        // base is running.
        super.start()
        registerObservers()
    }

    /**
     * Stop the ViewModel. Un-registers all the respective Observers
     */
    override fun stop() {
        // The base is stopped first, then the observers are removed.
        super.stop()
        unregisterObservers()
    }

    /**
     * Changes the active preset and updates the UI, then sends the new values to domain.
     *
     * @param preset Preset to apply.
     */
    @MainThread
    protected fun activePreset(preset: Preset) {
        // Without known sides there is no target for the bands, so the UI, the domain and
        // analytics are all left untouched.
        if (equalizerAvailableSides == Sides.NOT_SET) {
            return
        }

        val bandsValueList = preset.values
        // The UI gets integer band values, while the domain receives the original preset values
        // unchanged.
        equalizerViewModel.updateEqualizerBands(bandsValueList.map { it.toInt() } as ArrayList<Int>)
        // The bands are sent to every side the service last reported as available, not to a side
        // chosen by the caller.
        equalizerService.setBandsStepsAsync(
            equalizerAvailableSides.toActionSide(), bandsValueList
        )

        // One event per applied preset type; the when covers every PresetType, so a new type will
        // not compile until it is mapped here.
        analyticsLogger.logEvent(toAnalyticsEvent(preset.type), null)
    }

    @MainThread
    protected open fun registerObservers() {
        // Subclasses that override this should call super, or the sides and presets are never
        // received.
        equalizerService.registerObserverAsync(equalizerServiceObserver as XDomainEqualizerServiceObserver)
    }

    @MainThread
    protected open fun unregisterObservers() {
        equalizerService.unregisterObserverAsync(equalizerServiceObserver as XDomainEqualizerServiceObserver)
    }

    /**
     * Handles the available presets update reception
     *
     * @param programPresets the updated program presets
     */
    private fun handleNewPresetsAvailable(programPresets: ProgramPresets) {
        // Presets and category are replaced together before the hook runs, so an override sees a
        // consistent pair.
        availablePresets = programPresets.presets
        presetsCategory = programPresets.category
        onNewPresetsAvailable()
    }

    /**
     * Store available sides value
     *
     * @param availableSides the updated available sides value
     */
    private fun updateAvailableSides(availableSides: Sides) {
        equalizerAvailableSides = availableSides
    }

    private fun toAnalyticsEvent(presetType: PresetType): Event {
        return when (presetType) {
            PresetType.COMFORT -> Event.eqPresetComfort
            PresetType.COUNTRY -> Event.eqPresetCountry
            PresetType.CLARITY -> Event.eqPresetClarity
            PresetType.CLASSICAL -> Event.eqPresetClassical
            PresetType.FLAT -> Event.eqPresetFlat
            PresetType.FOLK -> Event.eqPresetFolk
            PresetType.JAZZ_BLUE -> Event.eqPresetJazzBlue
            PresetType.ROCK_POP -> Event.eqPresetRockPop
        }
    }
}
