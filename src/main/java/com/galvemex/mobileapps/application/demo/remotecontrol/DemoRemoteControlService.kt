/*
 * Keeps demo remote-control settings only in memory, with no hearing-aid traffic. State turns demo
 * mode info into per-program maps: defaults for clarity, comfort and directionality, and defaults
 * plus ranges for ambient balance. A callback flow turns program service notifications into a
 * StateFlow of the active legacy program identifier, running in the service's own scope. All four
 * feature objects share that flow and scope, and every value, availability and setter member
 * delegates to one of them. Calling stop cancels the scope, which ends the shared flow and
 * unregisters the observer.
 */
package com.galvemex.mobileapps.application.demo.remotecontrol

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramCategory
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.ProgramServiceObserver
import com.galvemex.mobileapps.application.demo.DemoModeInfo
import com.galvemex.mobileapps.application.demo.DemoModeProgramDefaultValue
import com.galvemex.mobileapps.application.remotecontrol.StartedRemoteControlService
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Demo-mode remote-control service.
 *
 * Owns per-program remote-control adjustments for the four adjustable features (Clarity,
 * Comfort, Ambient Balance range, Directionality) as in-memory state. Values are applied only
 * to the state and are not forwarded to the hearing aids (this is demo mode).
 *
 * The controls are scoped to the active program.
 */
class DemoRemoteControlService(
    private val programService: ProgramService,
    state: State,
) : StartedRemoteControlService {

    /**
     * Each map is keyed by program identifier. A program missing from a feature's list in the demo
     * mode info gets no entry in that feature's state.
     */
    class State(demoModeInfo: DemoModeInfo) {
        /**
         * associate keeps the last entry for a repeated identifier, so entries for program 3 with
         * defaults 0.2 then 0.5 leave 3 mapped to 0.5.
         */
        private fun List<DemoModeProgramDefaultValue>.toMap(): PersistentMap<Short, Double> =
            associate { it.programIdentifier to it.defaultValue }.toPersistentHashMap()

        val clarityState: ProgramSpecificAdjustmentFeature.State =
            ProgramSpecificAdjustmentFeature.State(demoModeInfo.clarityAvailablePrograms.toMap())
        val comfortState: ProgramSpecificAdjustmentFeature.State =
            ProgramSpecificAdjustmentFeature.State(demoModeInfo.comfortAvailablePrograms.toMap())
        val directionalityState: ProgramSpecificAdjustmentFeature.State =
            ProgramSpecificAdjustmentFeature.State(demoModeInfo.directionalityAvailablePrograms.toMap())
        /**
         * Both maps come from the same list with the same keys, so every program given an ambient
         * default also has a range.
         */
        val ambientBalanceState: ProgramSpecificRangeFeature.State =
            demoModeInfo.ambientAvailablePrograms.let { programs ->
                ProgramSpecificRangeFeature.State(
                    programs.associate { it.programIdentifier to it.defaultValue }
                        .toPersistentHashMap(),
                    programs.associate { it.programIdentifier to it.range }
                        .toPersistentHashMap(),
                )
            }
    }

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the others, such as the shared
     * active-program flow.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Identifier of the active legacy program, or null when none is active.
    private val activeProgramIdFlow: StateFlow<Short?> =
        callbackFlow {
            // Only the active legacy program's identifier is forwarded. The other arguments are
            // ignored.
            val observer = object : ProgramServiceObserver() {
                override fun onStateChanged(
                    activeProgramLegacy: ProgramLegacy?,
                    availableProgramsLegacy: ArrayList<ProgramLegacy>,
                    supportedProgramsLegacy: ArrayList<ProgramLegacy>,
                    activeProgram: Program?,
                    availablePrograms: ArrayList<Program>,
                    supportedPrograms: ArrayList<Program>,
                    optionalAppPrograms: ArrayList<OptionalAppProgram>,
                    programCategory: ProgramCategory,
                    setActiveProgramCanExecute: CanExecuteState,
                    syncActiveProgramCanExecute: CanExecuteState,
                    setProgramNameCanExecute: CanExecuteState,
                    resetProgramNameCanExecute: CanExecuteState,
                ) {
                    // Sends null when no legacy program is active. trySendBlocking can block the
                    // notifying thread while the channel buffer is full.
                    trySendBlocking(activeProgramLegacy?.identifier)
                }
            }
            programService.registerObserverAsync(observer)
            // SharingStarted.Eagerly starts collection as soon as the service is built. This
            // cleanup therefore runs only when stop cancels coroutineScope, and the flow reads
            // null until the first callback.
            awaitClose { programService.unregisterObserverAsync(observer) }
        }.stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /**
     * These initializers read coroutineScope and activeProgramIdFlow, so they must stay declared
     * below both.
     */
    private val clarity = ProgramSpecificAdjustmentFeature(state.clarityState, activeProgramIdFlow, coroutineScope)
    private val comfort = ProgramSpecificAdjustmentFeature(state.comfortState, activeProgramIdFlow, coroutineScope)
    /**
     * Ambient balance is the only feature with a range flow, and it has no preview setter.
     */
    private val ambientBalance = ProgramSpecificRangeFeature(state.ambientBalanceState, activeProgramIdFlow, coroutineScope)
    private val directionality = ProgramSpecificAdjustmentFeature(state.directionalityState, activeProgramIdFlow, coroutineScope)

    /**
     * Each getter forwards the feature object's own flow, which is created once at construction.
     */
    override val clarityControlValue: Flow<Double?> get() = clarity.valueFlow

    override val clarityControlAvailable: Flow<Boolean?> get() = clarity.featureAvailableFlow

    override val comfortControlValue: Flow<Double?> get() = comfort.valueFlow

    override val comfortControlAvailable: Flow<Boolean?> get() = comfort.featureAvailableFlow

    override val ambientBalanceValue: Flow<Double?> get() = ambientBalance.valueFlow

    override val ambientBalanceRange: Flow<ClosedFloatingPointRange<Double>?> get() = ambientBalance.rangeFlow

    override val ambientBalanceAvailable: Flow<Boolean?> get() = ambientBalance.featureAvailableFlow

    override val directionalityControlValue: Flow<Double?> get() = directionality.valueFlow

    override val directionalityControlAvailable: Flow<Boolean?> get() = directionality.featureAvailableFlow

    /**
     * Setters suspend and delegate unchanged; the feature objects, which also hold
     * activeProgramIdFlow, decide which program the value applies to.
     */
    override suspend fun setClarityControlValue(value: Double) = clarity.setValue(value)

    override suspend fun setClarityControlPreviewValue(value: Double) = clarity.setPreviewValue(value)

    override suspend fun setComfortControlValue(value: Double) = comfort.setValue(value)

    override suspend fun setComfortControlPreviewValue(value: Double) = comfort.setPreviewValue(value)

    override suspend fun setAmbientBalanceValue(value: Double) = ambientBalance.setValue(value)

    override suspend fun setDirectionalityControlValue(value: Double) = directionality.setValue(value)

    override suspend fun setDirectionalityControlPreviewValue(value: Double) = directionality.setPreviewValue(value)

    /**
     * Cancelling a scope is permanent. This instance cannot be restarted, and the provider builds
     * a new one on every getStartedService call.
     */
    override suspend fun stop() {
        coroutineScope.cancel()
    }
}
