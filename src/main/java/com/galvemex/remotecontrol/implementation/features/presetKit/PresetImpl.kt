/*
 * Keeps an app-side view of one preset in step with a remote-control preset record, its tuning
 * session and a shared preset bus. Left and right modifier levels from the record go into
 * rawModifierLevels, which merges them into combined levels; updateModifierFeatures then builds or
 * refreshes one feature object per modifier, held in a persisted map and a volatile map. Each
 * feature reports edits through modifierFeaturePropertyChanged, and onModifierFeatureChanged turns
 * these into hasResettableChanges. Starting and stopping adjustment calls the tuning service,
 * whose observer callbacks are posted to the handler to update state. canStartAdjustment is
 * recomputed whenever one of its input flags changes, and applyChanges sends per-side modifier
 * values back to the tuning service.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import android.os.Handler
import com.galvemex.remotecontrol.AdjustmentStoppedReason
import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.Level
import com.galvemex.remotecontrol.MessageSeverity
import com.galvemex.remotecontrol.ModifierLevels
import com.galvemex.remotecontrol.ModifierValues
import com.galvemex.remotecontrol.Modifiers
import com.galvemex.remotecontrol.PresetDeleteStatus
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.PresetType
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.StreamingSourceInfo
import com.galvemex.remotecontrol.Tristate
import com.galvemex.remotecontrol.TuningObserver
import com.galvemex.remotecontrol.TuningService
import com.galvemex.remotecontrol.Preset as RcPreset
import com.galvemex.remotecontrol.ProgramType as RcProgramType
import com.galvemex.remotecontrol.glue.helper.deglued
import com.galvemex.remotecontrol.glue.helper.glued
import com.galvemex.remotecontrol.implementation.common.ReDelegate
import com.galvemex.remotecontrol.implementation.common.containsAnyOf
import com.galvemex.remotecontrol.implementation.common.doOnNotEqual
import com.galvemex.remotecontrol.implementation.features.preset.CustomPresetCloneableFeatureImpl
import com.galvemex.remotecontrol.implementation.features.preset.LevelImpl
import com.galvemex.remotecontrol.implementation.features.preset.ModifierFeatureImpl
import com.galvemex.remotecontrol.implementation.features.preset.ModifierFeatureImpl.CombinedModifierFeatureImpl
import com.galvemex.remotecontrol.implementation.features.preset.ModifierFeatureImpl.IndividualModifierFeatureImpl
import com.galvemex.remotecontrol.implementation.features.preset.featureTypes.MuteState
import com.galvemex.remotecontrol.implementation.remotecontrol.CallCompletedCallbackImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.PreemptiveCallCompletedCallbackImpl
import com.galvemex.remotecontrol.interfacemodel.BaseCascade
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.doWithoutNotifications
import com.galvemex.remotecontrol.interfacemodel.registrationCascade
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetName
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.ProgramType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.StreamingSourceType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Level as PresetFeatureLevel
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0

/**
 * Concrete subclasses supply the rest of Preset. The applicableSides and adjustmentEnabled
 * arguments only seed the same-named properties below, which callers change later.
 */
internal abstract class PresetImpl(
    rcPreset: RcPreset,
    protected var presetRcPrivateKitService: PresetKitService,
    protected var presetTuningService: TuningService,
    applicableSides: Set<Side>,
    adjustmentEnabled: Boolean,
    private val presetBus: PresetBus,
    private val handler: Handler,
    protected val appLogger: AppLogger,
) : Preset, Updatable<RcPreset>, TuningObserver {

    /**
     * Filled in by registrationCascade in init; unregisterFromPresetBus uses it to drop the
     * preset-bus subscription.
     */
    internal var cascade: BaseCascade<PresetImpl>? = null

    /**
     * Written only by the rawModifierLevels setter: the tuning service's merge when both sides
     * have levels, otherwise whichever side is non-null, or null. The combined features read from
     * it.
     */
    internal var rawCombinedModifierLevels: ModifierLevels? = null

    /**
     * Read once from the constructor record and never refreshed by update(), so it stays fixed for
     * the object's lifetime. It is one of the conditions in updateCanStartAdjustment.
     */
    private val supportsEAdjust = rcPreset.supportsEAdjust

    /**
     * Notifies ID only when the value really changes, so an update() with the same id is silent.
     * The id also feeds hashCode and equals.
     */
    override var id by notifyOnNotEqual(rcPreset.id, PresetTrackableProperty.ID)
    /**
     * This class only reads it, and activate() requires it to be true, so something outside must
     * set it before activation.
     */
    override var canActivate by notifyOnNotEqual(false, PresetTrackableProperty.CAN_ACTIVATE)

    /**
     * Null when the record has no streaming source info. update() does not refresh it.
     */
    override var streamingSourceType: StreamingSourceType? by notifyOnNotEqual(
        rcPreset.streamingSourceInfo?.streamingSourceType?.unboxed?.deglued,
        PresetTrackableProperty.STREAMING_SOURCE_TYPE
    )
    /**
     * These val properties use the notifying delegate, but they can never be reassigned, so their
     * notifications never fire. They keep the values of the constructor record.
     */
    override val baseProgramType by notifyOnNotEqual(
        rcPreset.programInstanceKey.programType.deglued,
        PresetTrackableProperty.BASE_PROGRAM_TYPE
    )
    override val baseProgramId: Int by notifyOnNotEqual(rcPreset.baseProgramId, PresetTrackableProperty.BASE_PROGRAM)
    override val instanceKey: Int by notifyOnNotEqual(
        rcPreset.programInstanceKey.instanceKey.toInt(),
        PresetTrackableProperty.INSTANCE_KEY
    )
    /**
     * Written only by updateCanStartAdjustment and startAdjustment.
     */
    override var canStartAdjustment by notifyOnNotEqual(false, PresetTrackableProperty.CAN_START_ADJUSTMENT)
    /**
     * STARTED while a session runs. Otherwise it holds the deglued stop or failure reason from the
     * observer callbacks, or the undefined value before any session.
     */
    override var adjustmentState by notifyOnNotEqual(AdjustmentState.STOPPED_UNDEFINED, PresetTrackableProperty.ADJUSTMENT_STATE)
    override var deleteStatus by notifyOnNotEqual(PresetDeleteStatus.DELETABLE, PresetTrackableProperty.DELETE_STATUS)
    /**
     * Null outside a session. It is set from the program type reported by the session start and
     * situation-change callbacks and cleared on stop.
     */
    override var adjustmentBaseProgramType by notifyOnNotEqual<ProgramType?>(
        null,
        PresetTrackableProperty.ADJUSTMENT_BASE_PROGRAM_TYPE
    )
    /**
     * Derived in onModifierFeatureChanged from both feature maps. It gates updateReference and
     * resetChangesToReference.
     */
    override var hasResettableChanges by notifyOnNotEqual(false, PresetTrackableProperty.HAS_RESETTABLE_CHANGES)
    /**
     * Must be declared before displayName, because property initializers run in declaration order
     * and displayName's initializer falls back to this value.
     */
    override var originalName: PresetName by notifyOnNotEqual(
        rcPreset.toPresetName(rcPreset.streamingSourceInfo),
        PresetTrackableProperty.ORIGINAL_NAME
    )
    /**
     * A plain observable rather than notifyOnNotEqual, so every assignment, even of the same
     * value, recomputes canStartAdjustment, and no propertyChanged notification is sent for it
     * here.
     */
    override var isActive by Delegates.observable(false) { _, _, _ -> updateCanStartAdjustment() }
    /**
     * A record with a display name gets PresetName.Custom of that name. Without one it takes
     * originalName, so a factory preset with no display name shows its factory name.
     */
    override var displayName: PresetName by notifyOnNotEqual(
        rcPreset.displayName
            ?.let { PresetName.Custom(it) }
            ?: originalName,
        PresetTrackableProperty.DISPLAY_NAME
    )
    /**
     * Set true by startAdjustment and by a stop that reaches the tuning service, and cleared by
     * the stop and start-failed callbacks. While true it blocks canStartAdjustment.
     */
    private var stopAdjustmentExpected by doOnNotEqual(false) { updateCanStartAdjustment() }
    /**
     * Set from outside this class. While true it also blocks canStartAdjustment; only real changes
     * trigger the recompute.
     */
    internal var changePresetExpected by doOnNotEqual(false) { updateCanStartAdjustment() }
    internal var adjustmentEnabled by doOnNotEqual(adjustmentEnabled) { updateCanStartAdjustment() }
    /**
     * Holds the (left, right) pair; it.second is the new pair. Worked through: (L, R) with both
     * non-null gives combineModifierLevels(L, R), (L, null) gives L, and (null, null) gives null.
     * Features are rebuilt only when the result is non-null, which is why update() calls
     * updateModifierFeatures again itself.
     */
    private var rawModifierLevels: Pair<ModifierLevels?, ModifierLevels?> by doOnNotEqual(null to null) {
        val (left, right) = it.second
        rawCombinedModifierLevels = if (left != null && right != null) presetTuningService.combineModifierLevels(left, right) else left ?: right
        rawCombinedModifierLevels?.let { updateModifierFeatures() }
    }
    /**
     * Changing the sides rebuilds features only once combined levels exist. Individual features
     * filter by side, and applyModifierFeaturesChanges sends values only for these sides.
     */
    internal var applicableSides: Set<Side> by doOnNotEqual(applicableSides) {
        rawCombinedModifierLevels?.let { updateModifierFeatures() }
    }
    /**
     * Set from outside; one of the conditions for canStartAdjustment.
     */
    internal var hasModifierFeaturesAvailable by doOnNotEqual(false) { updateCanStartAdjustment() }

    //#region PresetFeatures

    private var persistedModifierFeatures: MutableMap<in String, ModifierFeatureImpl<*, *>?> = mutableMapOf()
    /**
     * Shared by every feature created in updateCombinedFeature and updateIndividualFeature. init
     * subscribes onModifierFeatureChanged to it.
     */
    private val modifierFeaturePropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty> = RecurringEvent()

    /**
     * Notifies HAS_RESETTABLE_CHANGES only when the stored instance is replaced, compared by
     * identity. An in-place update keeps the same instance and sends nothing here.
     */
    private fun <F : ModifierFeatureImpl<*, *>> persistedMFMapRD(): ReDelegate<F?> =
        ReDelegate(null, persistedModifierFeatures) { (previous: F?, current: F?) ->
            if (previous !== current) {
                propertyChanged.notify(PresetTrackableProperty.HAS_RESETTABLE_CHANGES)
            }
        }

    override var volume by persistedMFMapRD<CombinedModifierFeatureImpl<LevelImpl, Level>>()
    override var bass by persistedMFMapRD<CombinedModifierFeatureImpl<LevelImpl, Level>>()
    override var middle by persistedMFMapRD<CombinedModifierFeatureImpl<LevelImpl, Level>>()
    override var treble by persistedMFMapRD<CombinedModifierFeatureImpl<LevelImpl, Level>>()
    override var noiseReduction by persistedMFMapRD<CombinedModifierFeatureImpl<LevelImpl, Level>>()
    override var focus by persistedMFMapRD<CombinedModifierFeatureImpl<LevelImpl, Level>>()
    override var softLoudSounds by persistedMFMapRD<CombinedModifierFeatureImpl<LevelImpl, Level>>()

    /**
     * Backing map for vcVolume, progressiveLevels, mute, ambientBalance, tinnitusNoiser and
     * crosBalance. These count toward hasResettableChanges and are checked in applyChanges, but
     * reference handling skips them.
     */
    private var volatileModifierFeatures: MutableMap<in String, ModifierFeatureImpl<*, *>?> = mutableMapOf()

    /**
     * The optional onSet receives the (previous, current) pair from ReDelegate.
     */
    private fun <F : ModifierFeatureImpl<*, *>> volatileMFMapRD(
        onSet: ((Pair<F?, F?>) -> Unit)? = null
    ): ReDelegate<F?> = ReDelegate(null, volatileModifierFeatures, onSet)

    override var vcVolume by volatileMFMapRD<IndividualModifierFeatureImpl<LevelImpl, Level>>()
    /**
     * Unlike the persisted delegate, this compares with != (equals), and it notifies whether
     * progressive levels can be modified.
     */
    override var progressiveLevels by volatileMFMapRD<IndividualModifierFeatureImpl<LevelImpl, Level>> {
        if (it.first != it.second) propertyChanged.notify(PresetTrackableProperty.CAN_MODIFY_PROGRESSIVE_LEVELS)
    }
    override var mute by volatileMFMapRD<IndividualModifierFeatureImpl<MuteState, Level>>()
    override var ambientBalance by volatileMFMapRD<CombinedModifierFeatureImpl<LevelImpl, Level>> {
        if (it.first != it.second) propertyChanged.notify(PresetTrackableProperty.CAN_MODIFY_AMBIENT_BALANCE)
    }
    override var tinnitusNoiser by volatileMFMapRD<CombinedModifierFeatureImpl<LevelImpl, Level>> {
        if (it.first != it.second) propertyChanged.notify(PresetTrackableProperty.CAN_MODIFY_TINNITUS)
    }
    override var crosBalance by volatileMFMapRD<CombinedModifierFeatureImpl<LevelImpl, Level>> {
        if (it.first != it.second) propertyChanged.notify(PresetTrackableProperty.CAN_MODIFY_CROS_BALANCE)
    }
    /**
     * Created only when the constructor record allows saving. update() never recreates or clears
     * it.
     */
    override var customPresetCloneable: CustomPresetCloneableFeatureImpl? =
        if (rcPreset.canSave) CustomPresetCloneableFeatureImpl(presetRcPrivateKitService, rcPreset.id, handler) else null

    /**
     * Change kinds that features emit on modifierFeaturePropertyChanged. onModifierFeatureChanged
     * currently reacts to all five.
     */
    enum class InternalModifierFeatureTrackableProperty{
        REGISTERED,
        VALUE_CHANGED,
        SUB_VALUE_CHANGED,
        RESET_TO_REFERENCE,
        UPDATED_REFERENCE
    }

    /**
     * Declared before init because the delegates' callbacks, run by the assignment in init, notify
     * through it.
     */
    override var propertyChanged: RecurringEvent<PresetTrackableProperty> = RecurringEvent()

    /**
     * Runs after all delegates exist. The bus subscription recomputes canStartAdjustment on any
     * bus event, then assigning the record's levels builds the initial features, and only after
     * that is onModifierFeatureChanged subscribed.
     */
    init {
        registrationCascade(::cascade) {
            recurringAny(presetBus) { updateCanStartAdjustment() }
        }
        rawModifierLevels = rcPreset.leftModifierLevels to rcPreset.rightModifierLevels
        modifierFeaturePropertyChanged.addRecurringHandler { onModifierFeatureChanged(it) }
    }

    //#endregion PresetFeatures

    override fun rename(newName: String, onCompleted: (() -> Unit)?) {
        // Only asks the service; the local names change when a later update() delivers the renamed
        // record.
        presetRcPrivateKitService.renamePresetAsync(id, newName, CallCompletedCallbackImpl(onCompleted))
    }

    /**
     * require throws IllegalArgumentException when canActivate is false. The bus is told first
     * about the coming switch. A running session is stopped only when this preset is not already
     * the active one, and then activation is requested with a callback that can report preemption.
     */
    override fun activate(silent: Boolean, onCompleted: (() -> Unit)?, onPreemted: (() -> Unit)?) {
        require(canActivate)

        presetBus.notifyPrepareForExpectedPresetSwitch()

        if (!isActive) {
            //only stop adjustment if preset is not the currently active preset
            presetTuningService.stopAdjustmentSessionAsync(
                AdjustmentStoppedReason.ACTIVE_PRESET_CHANGE, CallCompletedCallbackImpl(null)
            )
        }

        presetRcPrivateKitService.activatePresetAsync(id, silent, PreemptiveCallCompletedCallbackImpl(onCompleted, onPreemted))
    }

    /**
     * Observer callbacks are posted to the handler, so state changes run on its thread in arrival
     * order. update comes before updateReference so the reference captures the fresh values.
     */
    override fun adjustmentSessionStarted(activePreset: RcPreset, programTypeOfAdjustedSituation: RcProgramType) {
        handler.post {
            update(activePreset)
            updateReference()
            adjustmentBaseProgramType = programTypeOfAdjustedSituation.deglued
            adjustmentState = AdjustmentState.STARTED
        }
    }

    /**
     * Refreshes values and the adjusted program type but leaves adjustmentState and the reference
     * as they are.
     */
    override fun adjustedSituationChanged(activePreset: RcPreset, programTypeOfAdjustedSituation: RcProgramType) {
        handler.post {
            update(activePreset)
            adjustmentBaseProgramType = programTypeOfAdjustedSituation.deglued
        }
    }

    /**
     * Clearing stopAdjustmentExpected reopens canStartAdjustment. Every reason except a successful
     * user request rolls persisted features back to their reference and re-sends the values.
     */
    override fun adjustmentSessionStopped(reason: AdjustmentStoppedReason) {
        handler.post {
            stopAdjustmentExpected = false
            adjustmentBaseProgramType = null
            adjustmentState = reason.deglued
            if (reason != AdjustmentStoppedReason.USER_REQUEST_SUCCESS) {
                resetChangesToReference()
            }
        }
    }

    /**
     * Records the failure reason and clears the flag so canStartAdjustment can become true again.
     */
    override fun startAdjustmentSessionFailed(reason: AdjustmentStoppedReason) {
        handler.post {
            stopAdjustmentExpected = false
            adjustmentState = reason.deglued
        }
    }

    /**
     * Does nothing unless active. canStartAdjustment is cleared without notifying; setting
     * stopAdjustmentExpected then reruns updateCanStartAdjustment, which computes false again, so
     * no change notification comes from this call. The preset itself is passed as the session
     * observer.
     */
    override fun startAdjustment() {
        if (isActive) {
            doWithoutNotifications {
                canStartAdjustment = false
            }
            stopAdjustmentExpected = true
            presetTuningService.startAdjustmentSessionAsync(this)
        }
    }

    override fun stopAdjustment(reason: AdjustmentState, onCompleted: (() -> Unit)?) {
        // A stop is sent only when this preset is active and a session is started or pending.
        // Otherwise the callback completes at once and the flag is cleared.
        if (isActive && (stopAdjustmentExpected || adjustmentState == AdjustmentState.STARTED)) {
            // stays 'true' until 'adjustmentSessionStopped' resets it
            stopAdjustmentExpected = true
            presetTuningService.stopAdjustmentSessionAsync(
                reason.glued, CallCompletedCallbackImpl(onCompleted)
            )
        } else {
            // no djinni call will follow. Therefore we can 'complete' directly
            onCompleted?.invoke()

            stopAdjustmentExpected = false
        }
    }

    // Recomputes 'canStartAdjustment' from the adjustment related flags and logs the result for the active preset.
    internal fun updateCanStartAdjustment() {
        val old = canStartAdjustment

        // Worked case: an active preset with every true-condition met and changePresetExpected
        // true gives false. Clearing that flag triggers this method again, and the value flips to
        // true.
        canStartAdjustment =
            supportsEAdjust && adjustmentEnabled && isActive && hasModifierFeaturesAvailable && !stopAdjustmentExpected && !changePresetExpected
        if (isActive) {
            appLogger.logMessage(MessageSeverity.DEBUG, "PresetImpl",
                "updateCanStartAdjustment - Preset: $displayName, PresetId: $id" +
                    "\ncanStartAdjustment changed from $old to $canStartAdjustment" +
                    "\nMust all be true: adjustmentEnabled: $adjustmentEnabled; isActive: $isActive; hasModifierFeaturesAvailable: $hasModifierFeaturesAvailable; supportsEAdjust: $supportsEAdjust;" +
                    "\nMust all be false: stopAdjustmentExpected: $stopAdjustmentExpected; changePresetExpected: $changePresetExpected;")
        }
    }

    override fun applyChanges() {
        // Only edits to the six volatile features can stop a started session, with the
        // active-preset-volume reason. Edits to persisted features alone go straight to applying.
        if (vcVolume?.hasResettableChanges == true
            || progressiveLevels?.hasResettableChanges == true
            || tinnitusNoiser?.hasResettableChanges == true
            || mute?.hasResettableChanges == true
            || ambientBalance?.hasResettableChanges == true
            || crosBalance?.hasResettableChanges == true
        ) {
            // Stop a running adjustment session before the new modifier values are applied
            if (adjustmentState == AdjustmentState.STARTED) {
                stopAdjustment(AdjustmentState.STOPPED_ACTIVE_PRESET_VOLUME_CHANGED)
            }
        }
        applyModifierFeaturesChanges()
    }

    private fun applyModifierFeaturesChanges() {
        // Only the sides this preset applies to get values
        val left = if (applicableSides.contains(Side.LEFT)) createModifierValues(this, Side.LEFT) else null
        val right = if (applicableSides.contains(Side.RIGHT)) createModifierValues(this, Side.RIGHT) else null
        // A side outside applicableSides is sent as an empty ModifierValues map, not skipped; with
        // applicableSides = {LEFT}, the right side receives an empty map.
        presetTuningService.setAndActivateModifierValuesAsync(id, left ?: ModifierValues(hashMapOf()), right ?: ModifierValues(hashMapOf()))
    }

    /**
     * Only persisted features take a new reference, and only when some change is pending.
     */
    override fun updateReference() {
        appLogger.logMessage(
            MessageSeverity.DEBUG,
            "PresetImpl",
            "updateReference: PresetId: $id, updateReference() hasResettableChanges:$hasResettableChanges")
        if (hasResettableChanges) {
            for (mf in persistedModifierFeatures.values){
                mf?.updateReference()
            }
        }
    }

    /**
     * After rolling persisted features back, the reverted values are re-sent so the device
     * matches.
     */
    override fun resetChangesToReference() {
        appLogger.logMessage(
            MessageSeverity.DEBUG,
            "PresetImpl",
            "resetChangesToReference: PresetId: $id, resetChangesToReference() hasResettableChanges:$hasResettableChanges"
        )
        if (hasResettableChanges) {
            for (mf in persistedModifierFeatures.values){
                mf?.resetChangesToReference()
            }
            applyModifierFeaturesChanges()
        }
    }

    /**
     * Refreshes id, names and levels from a newer record. Streaming type, program identity,
     * supportsEAdjust and customPresetCloneable keep their constructor values.
     */
    override fun update(from: RcPreset) {
        id = from.id
        originalName = from.toPresetName(from.streamingSourceInfo)
        displayName = from.displayName
            ?.let { PresetName.Custom(it) }
            ?: originalName
        rawModifierLevels = from.leftModifierLevels to from.rightModifierLevels
        // Called even though the assignment above may already have rebuilt features, so an equal
        // level pair still refreshes them; without combined levels the combined features are cleared.
        updateModifierFeatures()
    }

    internal fun updateModifierFeatures() {
        // Left and right feed the individual features; combined feeds the others.
        val left = rawModifierLevels.first
        val right = rawModifierLevels.second
        val combined = rawCombinedModifierLevels
        // When no combined levels are set, combined.levels is null and the combined features are
        // cleared.
        // All thirteen feature updates run with preset notifications delayed, so listeners see one
        // batch instead of a notification per feature.
        doWithPresetNotificationsDelayed {
            updateCombinedFeature(
                ::volume,
                combined.levels,
                Modifiers.VOLUME,
                { LevelImpl(it) })

            updateCombinedFeature(
                ::bass,
                combined.levels,
                Modifiers.BASS,
                { LevelImpl(it) }
            )

            updateCombinedFeature(
                ::middle,
                combined.levels,
                Modifiers.MIDDLE,
                { LevelImpl(it) }
            )

            updateCombinedFeature(
                ::treble,
                combined.levels,
                Modifiers.TREBLE,
                { LevelImpl(it) })

            updateCombinedFeature(
                ::noiseReduction,
                combined.levels,
                Modifiers.NOISE_REDUCTION,
                { LevelImpl(it) }
            )

            updateCombinedFeature(
                ::focus,
                combined.levels,
                Modifiers.FOCUS,
                { LevelImpl(it) })

            updateCombinedFeature(
                ::softLoudSounds,
                combined.levels,
                Modifiers.SOFT_LOUD_SOUNDS,
                { LevelImpl(it) }
            )

            updateIndividualFeature(
                ::vcVolume,
                left?.levels,
                right?.levels,
                Modifiers.VC_VOLUME,
                { LevelImpl(it) })

            updateIndividualFeature(
                ::progressiveLevels,
                left?.levels,
                right?.levels,
                Modifiers.PROGRESSIVE_LEVELS,
                { LevelImpl(it) })

            updateIndividualFeature(
                ::mute,
                left?.levels,
                right?.levels,
                Modifiers.MUTE,
                { MuteState(it) })

            updateCombinedFeature(
                ::tinnitusNoiser,
                combined.levels,
                Modifiers.TINNITUS_NOISER,
                { LevelImpl(it) }
            )

            updateCombinedFeature(
                ::ambientBalance,
                combined.levels,
                Modifiers.AMBIENT_BALANCE,
                { LevelImpl(it) }
            )

            updateCombinedFeature(
                ::crosBalance,
                combined.levels,
                Modifiers.CROS_BALANCE,
                { LevelImpl(it) })
        }
    }

    /**
     * A present key updates the existing feature in place, which keeps its identity, or creates
     * one wired to modifierFeaturePropertyChanged. A null source, a missing key or
     * additionalReasonToBeNull returning true sets null. Example: combined levels without BASS set
     * bass to null, and the persisted delegate notifies HAS_RESETTABLE_CHANGES.
     */
    internal fun <V, U, K> updateCombinedFeature(
        feature: KMutableProperty0<CombinedModifierFeatureImpl<V, U>?>,
        source: HashMap<K, U>?,
        key: K,
        mapper: (U) -> V,
        additionalReasonToBeNull: () -> Boolean = {false},
    ) where V: Cascadeable<Unit, RecurringEvent<Unit>>, V: Copyable<V> {
        if (source != null && source.containsKey(key) && additionalReasonToBeNull() == false) {
            feature.get()?.update(SideRelated.Combined(source[key]!!))
                ?: run{
                    feature.set(
                        CombinedModifierFeatureImpl(
                            SideRelated.Combined(source[key]!!),
                            mapper,
                            modifierFeaturePropertyChanged
                        )
                    )
                }
        } else {
            feature.set(null)
        }
    }

    /**
     * Each side's value is taken only when the side is applicable and its source has the key. The
     * feature is cleared when both are missing. Example: with applicableSides = {RIGHT}, VC_VOLUME
     * present only on the left gives (null, null), so vcVolume becomes null.
     */
    internal fun <V, U, K> updateIndividualFeature(
        feature: KMutableProperty0<IndividualModifierFeatureImpl<V, U>?>,
        leftSource: HashMap<K,U>?,
        rightSource: HashMap<K,U>?,
        key: K,
        mapper: (U) -> V,
        additionalReasonToBeNull: () -> Boolean = {false},
    ) where V: Cascadeable<Unit, RecurringEvent<Unit>>, V: Copyable<V> {
        val valueLeft =
            if (applicableSides.contains(Side.LEFT) && leftSource != null && leftSource.containsKey(key)) leftSource[key] else null
        val valueRight =
            if (applicableSides.contains(Side.RIGHT) && rightSource != null && rightSource.containsKey(key)) rightSource[key] else null
        if (
        // Check if both providers don't give us a value
            (valueLeft == null && valueRight == null) ||
            // And if the additional reason check says we should not continue
                additionalReasonToBeNull() == true) {
            feature.set(null)
        } else {
            feature.get()?.update(
                SideRelated.Individual(
                    valueLeft,
                    valueRight
                )
            ) ?: run {
                feature.set(
                    IndividualModifierFeatureImpl(
                        SideRelated.Individual(
                            valueLeft,
                            valueRight
                        ),
                        mapper,
                        modifierFeaturePropertyChanged
                    )
                )
            }
        }
    }

    /**
     * After this, bus events no longer recompute canStartAdjustment.
     */
    internal fun unregisterFromPresetBus() {
        cascade?.unregister()
    }

    /**
     * On any listed change kind, both maps are scanned for features with pending changes, and
     * hasResettableChanges is true when either scan finds one.
     */
    internal fun onModifierFeatureChanged(properties: Set<InternalModifierFeatureTrackableProperty>){
        if (properties.containsAnyOf(
                InternalModifierFeatureTrackableProperty.REGISTERED,
                InternalModifierFeatureTrackableProperty.SUB_VALUE_CHANGED,
                InternalModifierFeatureTrackableProperty.VALUE_CHANGED,
                InternalModifierFeatureTrackableProperty.RESET_TO_REFERENCE,
                InternalModifierFeatureTrackableProperty.UPDATED_REFERENCE
            )) {
            val persistedModifierFeaturesWithChanges = persistedModifierFeatures.values.filter { mf -> mf?.hasResettableChanges == true }
            val volatileModifierFeaturesWithChanges = volatileModifierFeatures.values.filter { mf -> mf?.hasResettableChanges == true }
            appLogger.logMessage(
                MessageSeverity.VERBOSE, "PresetImpl",
"""onModifierFeatureChanged: PresetId: $id, onModifierFeatureChanged() properties:${properties.map { it.name }}
                    |persistedModifierFeaturesWithChanges:(${persistedModifierFeaturesWithChanges.map { it?.toString() }})
                    |volatileModifierFeaturesWithChanges:${volatileModifierFeaturesWithChanges.map { it?.toString() }}.""".trimMargin())
            hasResettableChanges = persistedModifierFeaturesWithChanges.isNotEmpty() || volatileModifierFeaturesWithChanges.isNotEmpty()
        }
    }

    companion object {
        /**
         * Null-safe access to the level map of possibly absent levels.
         */
        private val ModifierLevels?.levels get() = this?.data

        /**
         * The when over presetType yields the name variant: factory type for factory presets, the
         * display name for custom ones, and program type plus streaming source for fitted ones.
         */
        private fun RcPreset.toPresetName(streamingSourceInfo: StreamingSourceInfo?): PresetName = when(presetType) {
            PresetType.FACTORY_PRESET -> PresetName.Factory(factoryPresetType.unboxed.deglued)
            PresetType.CUSTOM_PRESET -> PresetName.Custom(displayName ?: "")
            PresetType.FITTED_PRESET -> PresetName.Fitted(programInstanceKey.programType.deglued,
                streamingSourceInfo?.streamingSourceType?.unboxed?.deglued,
                streamingSourceInfo?.streamingSourceInstanceNr
            )
        }
        /**
         * Returns the feature's right or left de facto level, or null when the feature or its
         * level is absent.
         */
        private fun <V : Any> createModifierValuesSided(feature: ModifierFeature<out V, *>?, side: Side): V? {
            return when(side) {
                Side.RIGHT -> feature?.level?.defactoRValue
                Side.LEFT -> feature?.level?.defactoLValue
            }
        }

        /**
         * Builds one side's map. Each modifier whose feature yields a value for that side adds one
         * entry, and absent features add none. Levels are sent through value, mute through its own
         * level value.
         */
        private fun createModifierValues(preset: Preset, side: Side) =
            ModifierValues(
                with(preset) {
                    hashMapOf<Modifiers, Double>().apply {
                        createModifierValuesSided(volume, side)?.run{
                            set(Modifiers.VOLUME, (this as PresetFeatureLevel).value)
                        }
                        createModifierValuesSided(bass, side)?.run{
                            set(Modifiers.BASS, (this as PresetFeatureLevel).value)
                        }
                        createModifierValuesSided(middle, side)?.run{
                            set(Modifiers.MIDDLE, (this as PresetFeatureLevel).value)
                        }
                        createModifierValuesSided(treble, side)?.run{
                            set(Modifiers.TREBLE, (this as PresetFeatureLevel).value)
                        }
                        createModifierValuesSided(noiseReduction, side)?.run{
                            set(Modifiers.NOISE_REDUCTION, (this as PresetFeatureLevel).value)
                        }
                        createModifierValuesSided(focus, side)?.run{
                            set(Modifiers.FOCUS, (this as PresetFeatureLevel).value)
                        }
                        createModifierValuesSided(softLoudSounds, side)?.run{
                            set(Modifiers.SOFT_LOUD_SOUNDS, (this as PresetFeatureLevel).value)
                        }
                        createModifierValuesSided(vcVolume, side)?.run{
                            set(Modifiers.VC_VOLUME, (this as PresetFeatureLevel).value)
                        }
                        createModifierValuesSided(progressiveLevels, side)?.run{
                            set(Modifiers.PROGRESSIVE_LEVELS, (this as PresetFeatureLevel).value)
                        }
                        createModifierValuesSided(ambientBalance, side)?.run{
                            set(Modifiers.AMBIENT_BALANCE, (this as PresetFeatureLevel).value)
                        }
                        createModifierValuesSided(tinnitusNoiser, side)?.run{
                            set(Modifiers.TINNITUS_NOISER, (this as PresetFeatureLevel).value)
                        }
                        createModifierValuesSided(mute, side)?.run{
                            set(Modifiers.MUTE, (this as MuteState).djinniLevelValue)
                        }
                        createModifierValuesSided(crosBalance, side)?.run{
                            set(Modifiers.CROS_BALANCE, (this as PresetFeatureLevel).value)
                        }
                    }
                }
            )
    }

    /** Delays property change notifications while [block] runs. */
    private fun doWithPresetNotificationsDelayed(block: PresetImpl.() -> Unit) {
        propertyChanged.delayChangeNotifications = true
        block()
        propertyChanged.delayChangeNotifications = false
    }

    /**
     * Equality goes through hashCode, so two presets with the same id, originalName and
     * displayName compare equal whatever their other state.
     */
    override fun equals(other: Any?): Boolean {
        return other is PresetImpl && hashCode() == other.hashCode()
    }

    /**
     * Combines id and both names with the usual multiply-by-31 scheme.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + originalName.hashCode()
        result = 31 * result + displayName.hashCode()
        return result
    }

    override fun toString() = "PresetId: $id, CanActivate: $canActivate, DisplayName: $displayName, IsActive: $isActive"

    /**
     * Every listed property is notified in one call, and only when the new value differs from the
     * old.
     */
    private fun <T> notifyOnNotEqual(init: T, vararg properties: PresetTrackableProperty): ReadWriteProperty<Any?, T> =
        doOnNotEqual(init) { propertyChanged.notify(*properties) }

    override fun allPersistedModifiersEnabled(areEnabled: Tristate) {
        // Intentionally left empty.
    }
}
