/*
 * Keeps a local, observable copy of the preset kit held by PresetKitService and passes preset
 * requests on to that service. Construction registers an inner observer and starts asynchronous
 * fetches. The service answers through the observer's callbacks, and each callback posts its state
 * update onto the given Handler. The update methods match incoming presets to existing PresetImpl
 * objects by id. The private setters raise propertyChanged only when a value differs. PresetBus
 * carries side and adjustment changes to every preset built here, and tearDown clears the state
 * and unregisters the observer.
 */
package com.galvemex.remotecontrol.implementation.features.remotecontrol

import android.os.Handler

import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.MessageSeverity
import com.galvemex.remotecontrol.PresetKitObserver
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.glue.remotecontrol.callbacks.AddPredefinedPresetsCallbackGlue
import com.galvemex.remotecontrol.glue.remotecontrol.callbacks.CallCompletedCallbackGlue
import com.galvemex.remotecontrol.glue.remotecontrol.callbacks.toDjinniPredefinedPresetRequest
import com.galvemex.remotecontrol.implementation.common.doOnNotEqual
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetBus
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetFactory
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetImpl
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FactoryPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FittedPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeatureTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.AddPredefinedPresetsCallback
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.CallCompletedCallback
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.types.PredefinedPresetRequest

internal class PresetKitFeatureImpl(
    private val appLogger: AppLogger,
    private val presetKitService: PresetKitService,
    private val presetFactory: PresetFactory,
    enablePresetAdjustment: Boolean,
    var handler: Handler,
    applicableSides: Set<Side>
) : PresetKitFeature {

    ///region Observe on bus
    internal val presetBus = PresetBus()

    ///endregion

    ///region Properties
    var applicableSides: Set<Side> by doOnNotEqual(applicableSides) {
        // The callback given to doOnNotEqual forwards it.second to the presets listening on
        // presetBus; tearDown also goes through this delegate.
        presetBus.notifyApplicableSidesChanged(it.second)
    }

    /**
     * The constructor value also seeds presets created later in updatePresets, so a change here
     * reaches existing presets only through the bus.
     */
    var enablePresetAdjustment: Boolean by doOnNotEqual(enablePresetAdjustment) {
        presetBus.notifyEnableAdjustmentChanged(it.second)
    }

    /**
     * Always replaced with a new list and never changed in place; setPresets relies on that
     * because it compares by reference.
     */
    private var _presets = listOf<PresetImpl>()

    //endregion

    ///region Observing
    private val presetKitObserver = PresetKitObserverInt()
    override var propertyChanged: RecurringEvent<PresetKitFeatureTrackableProperty> = RecurringEvent()

    /**
     * At most one preset carries isActive = true, and setActive keeps that flag in step with this
     * field.
     */
    private var _active: PresetImpl? = null
    private var _customPresetInToggle: CustomPreset? = null

    /**
     * These three lists stay empty until the service first answers through the observer callbacks.
     */
    private var _toggleSequenceOrdering: List<Int> = listOf()
    private var _deletablePresetsOnExceedingBaseProgramLimit: List<Int> = listOf()
    private var _deletablePresetsOnExceedingCustomPresetLimit: List<Int> = listOf()

    /**
     * The observer is registered before the fetches are requested, so that the fetches' answers
     * have a receiver.
     */
    init {
        registerObservers()
        refreshProperties()
    }

    ///endregion

    //region Value change-management

    private fun setPresets(value: List<PresetImpl>) {
        // This is a reference check, so a new list with equal contents still notifies;
        // updatePresets always builds a new list, so each list update fires Presets.
        if (_presets !== value) {
            _presets = value
            propertyChanged.notify(PresetKitFeatureTrackableProperty.Presets)
        }
    }

    private fun setActive(active: PresetImpl?) {
        // require throws IllegalArgumentException for a preset that cannot be activated;
        // updateActive filters with takeIf, so it never reaches this with such a preset.
        if (_active != active) {
            if (active != null) {
                require(active.canActivate)
            }
            // The old flag is cleared before the new one is set, so a single preset stays flagged.
            _active?.isActive = false
            active?.isActive = true

            _active = active
            propertyChanged.notify(PresetKitFeatureTrackableProperty.Active)
        }
    }

    private fun setCustomPresetInToggle(customPresetInToggle: CustomPreset?) {
        if (_customPresetInToggle != customPresetInToggle) {
            _customPresetInToggle = customPresetInToggle
            propertyChanged.notify(PresetKitFeatureTrackableProperty.CustomPresetInToggle)
        }
    }

    private fun setToggleSequenceOrdering(toggleSequenceOrdering: List<Int>) {
        // Lists compare by content here, unlike setPresets, so a reordered list counts as a change
        // and [1,2] replacing [1,2] does not.
        if (_toggleSequenceOrdering != toggleSequenceOrdering) {
            _toggleSequenceOrdering = toggleSequenceOrdering
            propertyChanged.notify(PresetKitFeatureTrackableProperty.ToggleSequenceOrdering)
        }
    }

    private fun setDeletablePresetsOnExceedingBaseProgramLimit(deletablePresetsOnExceedingBaseProgramLimit: List<Int>) {
        if (_deletablePresetsOnExceedingBaseProgramLimit != deletablePresetsOnExceedingBaseProgramLimit) {
            _deletablePresetsOnExceedingBaseProgramLimit = deletablePresetsOnExceedingBaseProgramLimit
            propertyChanged.notify(PresetKitFeatureTrackableProperty.DeletablePresetsOnExceedingBaseProgramLimit)
        }
    }

    private fun setDeletablePresetsOnExceedingCustomPresetLimit(deletablePresetsOnExceedingCustomPresetLimit: List<Int>) {
        if (_deletablePresetsOnExceedingCustomPresetLimit != deletablePresetsOnExceedingCustomPresetLimit) {
            _deletablePresetsOnExceedingCustomPresetLimit = deletablePresetsOnExceedingCustomPresetLimit
            propertyChanged.notify(PresetKitFeatureTrackableProperty.DeletablePresetsOnExceedingCustomPresetLimit)
        }
    }

    //endregion

    ///region Provide properties to outside
    override val fittedPresets: List<FittedPreset>
        get() = presets.filterIsInstance<FittedPreset>()

    override val factoryPresets: List<FactoryPreset>
        get() = presets.filterIsInstance<FactoryPreset>()

    override val customPresets: List<CustomPreset>
        get() = presets.filterIsInstance<CustomPreset>()

    override val active: PresetImpl?
        get() = _active

    override val customPresetInToggle: CustomPreset?
        get() = _customPresetInToggle

    override val deletablePresetsOnExceedingBaseProgramLimit: List<Int>
        get() = _deletablePresetsOnExceedingBaseProgramLimit

    override val deletablePresetsOnExceedingCustomPresetLimit: List<Int>
        get() = _deletablePresetsOnExceedingCustomPresetLimit

    override val presets: List<PresetImpl>
        get() = _presets

    override val toggleSequenceOrdering: List<Int>
        get() = _toggleSequenceOrdering

    ///endregion

    ///region Members
    override fun processMultipleCustomPresetsAsync(customPresetsToDelete: ArrayList<Int>, customPresetsToAdd: ArrayList<String>, nameOfNewCustomPresetToActivate: String?, onCallCompleted: CallCompletedCallback?) {
        // The callback is wrapped only when one is given; otherwise null is passed straight to the
        // service.
        val onCallCompletedGlue = if (onCallCompleted != null) CallCompletedCallbackGlue(onCallCompleted) else null
        presetKitService.processMultipleCustomPresetsAsync(customPresetsToDelete, customPresetsToAdd, nameOfNewCustomPresetToActivate, onCallCompletedGlue)
    }

    /**
     * A null from the service is returned unchanged.
     */
    override fun didEverAddPredefinedPresets(): Boolean? {
        return presetKitService.didEverAddPredefinedPresets()
    }

    override fun addPredefinedPresetsAsync(requestData: List<PredefinedPresetRequest>, onCallCompleted: AddPredefinedPresetsCallback) {
        val onCallCompletedGlue = AddPredefinedPresetsCallbackGlue(onCallCompleted);

        // Converts every request into the service's own PredefinedPresetRequest type, keeping
        // their order, in the ArrayList the service call takes.
        val androidRequestData =
            requestData.mapTo(ArrayList<com.galvemex.remotecontrol.PredefinedPresetRequest>()) {
                it.toDjinniPredefinedPresetRequest()
            }

        presetKitService.addPredefinedPresetsAsync(androidRequestData, onCallCompletedGlue)
    }

    ///endregion

    private fun refreshProperties() {
        // Results are not returned here; they arrive later through PresetKitObserverInt. The
        // active preset, the toggle preset and the ordering are only requested while
        // applicableSides is not empty.
        presetKitService.getPresetListAsync()
        if (this.applicableSides.isNotEmpty()) {
            presetKitService.getActivePresetAsync()
            presetKitService.getCustomPresetInToggleAsync()
            presetKitService.getToggleSequenceOrderingAsync()
        }
    }

    private fun registerObservers() {
        // Both registration calls are asynchronous; unregistering passes null as its completion
        // argument.
        presetKitService.registerObserverAsync(presetKitObserver)
    }

    private fun unregisterObservers() {
        presetKitService.unregisterObserverAsync(presetKitObserver, null)
    }

    ///endregion

    ///region Update properties
    private fun updatePresets(djinniPresets: List<com.galvemex.remotecontrol.Preset>, userActivatablePresetIds: List<Int>) {

        // Worked example: existing ids [1,2] and incoming [2,3] give preset 2 updated in place, 3
        // built by presetFactory and 1 unregistered from the bus; the result is [2,3] in incoming
        // order.
        val newPresetsImpl = djinniPresets.map { presetFromApi ->
            // existing presets are updated, unknown ones are created
            val presetInt = presets.firstOrNull { presetInt ->
                presetInt.id == presetFromApi.id
            }?.also {
                it.update(presetFromApi)
                // Each reused preset triggers a broadcast to the whole bus, so n reused presets
                // cause n broadcasts of the same set.
                presetBus.notifyApplicableSidesChanged(applicableSides)
            } ?: presetFactory.create(presetFromApi, applicableSides, enablePresetAdjustment, presetBus, handler, appLogger)

            // For example, with activatable ids [2] and sides {LEFT}, preset 3 gets false; when
            // applicableSides is empty, every preset is activatable.
            presetInt.canActivate = userActivatablePresetIds.contains(presetFromApi.id) || applicableSides.isEmpty()
            presetInt
        }

        // This must run before setPresets, because presets still returns the old list here.
        this.presets.filter { presetInt ->
            newPresetsImpl.all { newPreset -> newPreset.id != presetInt.id }
        }.forEach { it.unregisterFromPresetBus() }

        setPresets(newPresetsImpl)
    }

    private fun updatePreset(preset: com.galvemex.remotecontrol.Preset?) {
        // Throws IllegalArgumentException on null.
        require(preset != null)
        val presetInt = presets.firstOrNull { presetInt2 ->
            presetInt2.id == preset.id
        }

        // An id that is not in presets is only logged as a warning; no preset is created here and
        // no property notification is raised.
        if (presetInt != null) {
            presetInt.update(preset)
        } else {
            appLogger.logMessage(
                MessageSeverity.WARNING,
                "RemoteControl",
                "updatePreset: Cannot update the preset because the presetKit list is empty"
            )
        }
    }

    private fun updateActive(presetId: Int) {
        // Returns without change if the id is unknown or the preset cannot be activated; for
        // example, -1 leaves the current active preset in place.
        val newActive = presets.firstOrNull { presetInt ->
            presetInt.id == presetId
        }?.takeIf { it.canActivate } ?: return

        // Compares ids rather than objects. The bus hears about the change only when the active
        // preset actually changes.
        if (active == null || newActive.id != active!!.id) {
            setActive(newActive)
            presetBus.notifyActivePresetChanged()
        }
    }

    private fun updateCustomPresetInToggle(presetId: Int) {
        val newCustomPresetIntToggle = presets.firstOrNull { presetInt ->
            presetInt.id == presetId
        }

        // as? turns an unknown id, or a preset that is not a CustomPreset, into null, which clears
        // the toggle preset.
        setCustomPresetInToggle(newCustomPresetIntToggle as? CustomPreset)
    }

    private fun updateToggleSequenceOrdering(newToggleSequenceOrdering: ArrayList<Int>) {
        // Structural list equality; the setter then checks the same condition again before
        // notifying.
        if (newToggleSequenceOrdering != toggleSequenceOrdering) {
            setToggleSequenceOrdering(newToggleSequenceOrdering)
        }
    }

    private fun updateDeletablePresetsOnExceedingBaseProgramLimit(newDeletablePresetsOnExceedingBaseProgramLimit: ArrayList<Int>) {
        // Same pattern as the toggle ordering: only a list with different contents or order
        // replaces the stored one.
        if (newDeletablePresetsOnExceedingBaseProgramLimit != deletablePresetsOnExceedingBaseProgramLimit) {
            setDeletablePresetsOnExceedingBaseProgramLimit(newDeletablePresetsOnExceedingBaseProgramLimit)
        }
    }

    private fun updateDeletablePresetsOnExceedingCustomPresetLimit(newDeletablePresetsOnExceedingCustomPresetLimit: ArrayList<Int>) {
        if (newDeletablePresetsOnExceedingCustomPresetLimit != deletablePresetsOnExceedingCustomPresetLimit) {
            setDeletablePresetsOnExceedingCustomPresetLimit(newDeletablePresetsOnExceedingCustomPresetLimit)
        }
    }

    ///endregion

    ///region Observers
    fun tearDown() {
        // A started adjustment is stopped before active is cleared below, while the preset can
        // still be reached through active.
        if (active?.adjustmentState?.isStarted == true) {
            active?.stopAdjustment()
        }
        // Clears the old preset's isActive flag and fires Active if one was set.
        setActive(null)
        // A new empty list always differs by reference, so Presets fires.
        setPresets(ArrayList())
        // These two assignments run through the delegates, which may broadcast the reset values on
        // presetBus.
        applicableSides = setOf<Side>()
        enablePresetAdjustment = false
        unregisterObservers()
    }

    /**
     * State changes are posted to handler, so they run on that handler's thread; the
     * deletable-list fetches are issued directly on the callback's thread.
     */
    internal inner class PresetKitObserverInt : PresetKitObserver {
        override fun presetListChanged(djinniPresets: ArrayList<com.galvemex.remotecontrol.Preset>, userActivatablePresetIds: ArrayList<Int>) {
            handler.post {
                // toList copies the presets before the posted block runs; the id list is passed on
                // as it is.
                updatePresets(djinniPresets.toList(), userActivatablePresetIds)
            }

            // A change to the list or the active preset can change which presets are deletable, so
            // both lists are requested again; their answers come back through the Available
            // callbacks below.
            presetKitService.getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync()
            presetKitService.getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync()
        }

        override fun activePresetChanged(djinniActivePreset: com.galvemex.remotecontrol.Preset?) {
            handler.post {
                // A null preset becomes -1, which updateActive cannot match, so a null from the
                // service does not clear the active preset.
                updateActive(djinniActivePreset?.id ?: -1)
            }

            presetKitService.getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync()
            presetKitService.getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync()
        }

        override fun customPresetInToggleChanged(djinniCustomPresetInToggle: com.galvemex.remotecontrol.Preset?) {
            handler.post {
                // Here -1 does clear the toggle preset, because updateCustomPresetInToggle stores
                // null for an id it cannot match.
                updateCustomPresetInToggle(djinniCustomPresetInToggle?.id ?: -1)
            }
        }

        override fun toggleSequenceOrderingChanged(newToggleSequenceOrdering: ArrayList<Int>) {
            handler.post {
                updateToggleSequenceOrdering(newToggleSequenceOrdering)
            }
        }

        override fun presetContentChanged(djinniPreset: com.galvemex.remotecontrol.Preset) {
            handler.post {
                // Updates the matching preset object in place; propertyChanged is not raised for
                // Presets.
                updatePreset(djinniPreset)
            }
        }

        override fun listOfDeletablePresetsOnExceedingBaseProgramLimitAvailable(newDeletablePresetsOnExceedingBaseProgramLimit: ArrayList<Int>) {
            handler.post {
                // This callback and the next one store the lists that the fetches in
                // presetListChanged and activePresetChanged requested.
                updateDeletablePresetsOnExceedingBaseProgramLimit(newDeletablePresetsOnExceedingBaseProgramLimit)
            }
        }

        override fun listOfDeletablePresetsOnExceedingCustomPresetLimitAvailable(newDeletablePresetsOnExceedingCustomPresetLimit: ArrayList<Int>) {
            handler.post {
                updateDeletablePresetsOnExceedingCustomPresetLimit(newDeletablePresetsOnExceedingCustomPresetLimit)
            }
        }
    }
}
