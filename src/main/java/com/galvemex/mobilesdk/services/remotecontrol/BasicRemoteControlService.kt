package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService

/**
 * Top-level remote control for the connected hearing devices. The program lists are observables
 * and can change while connected, so hold on to the observable rather than a single snapshot.
 * Features and modifiers documented as paired-only are meaningful only while devices are paired.
 * advancedRemoteControlService is a throwing getter, so read advancedRemoteControlServiceAvailable
 * first and expect SMException when it is false. The add and remove optional app program calls
 * change only the logical list, not the device, while setActiveProgram, rename and delete report
 * their outcome through the result callback.
 */
interface BasicRemoteControlService : DeviceService {

    /**
     * Gets the list of programs, which can be activated by the user on the given hearing device.
     */
    val activatablePrograms: Observable<List<Program>>

    /**
     * Gets the programs, which can be turned on-and-off via toggle. Quite often it's one (or none)
     * but also two or three are possible. E.g., it could be PhoneTCoil, and SchoolFmMic and both can
     * be active all the time (unless the hearing aid decides to switch them off according to the
     * acoustic environment).
     */
    val programsOnToggle: Observable<List<Program>>

    /**
     * Gets the programs, which are known by a given hearing device. This list can contain programs,
     * which are not activatable by the user. E.g., a silent program (AutoStereoZoom) to which the
     * hearing devices switch automatically.
     */
    val programs: Observable<List<Program>>

    /**
     * Adds a program that comes with the app. This is a logical operation without
     * communication to the hearing device.
     * @param program The app program, which must already be part of the list of programs of the connected hearing device.
     */
    fun addOptionalAppProgram(
        program: Program,
        result: (AsyncResult<Unit, SMError>) -> Unit
    )

    /**
     * Removes an optional built-in program. This is a logical operation without communication to the hearing device.
     * This operation allows to remove such program temporarily and add it back (e.g. after a change in the program settings).
     */
    fun removeOptionalAppProgram(program: Program, result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Gets the program that the hearing devices are currently operating in.
     */
    val activeProgram: Observable<Program?>

    /**
     * Sets the active program for all paired hearing devices
     */
    fun setActiveProgram(program: Program, result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Feature for toggling mute on the one or both hearing devices
     */
    val mute: MuteFeature

    /**
     * Feature for controlling microphone direction
     */
    val directionalityControlFeature: DirectionalityControlFeature

    /**
     * Feature to rename a current program.
     * @param program The program, which name will be changed. It must be user-modifiable (otherwise nothing will happen).
     * @param name The new name
     */
    fun rename(program: Program, name: String, result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Feature for controlling noise suppression on the one or both paired hearing devices.
     */
    val noiseReductionFeature: NoiseReductionFeature

    /**
     * Feature for enabling and disabling speech enhancement on the one or both hearing devices.
     */
    val speechEnhancementFeature: SpeechEnhancementFeature

    /**
     * Feature for controlling the override modes of the steering of the hearing devices
     */
    val steeringOverride: SteeringOverrideFeature

    /**
     * Feature providing the limits for persisting custom programs in the selected hearing devices.
     */
    val persistency: PersistencyFeature

    /**
     * Feature for reading the fitting ID from the selected hearing device.
     */
    val fittingIdFeature: FittingIdFeature

    /**
     * Delete a curated program. This deletes a customized program on the Client or a
     * remotely configured program.
     * @param program The program, which must be part of the list of programs of a connected hearing device. Otherwise nothing will happen.
     */
    fun delete(program: Program, result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Modifier for adjusting binaural noise reduction strength for the "Comfort in noise" program. Is only available in paired state.
     */
    val noiseReductionModifier: NoiseReductionModifier

    /**
     * Modifier for adjusting the translation of lateralization (ILD/ITD) of the incoming audio stream.
     * Applies only to the assigned program, i.e.,
     * - ConvInSmallGroup,
     * - ConvInLargeGroup,
     * - for Lumity CSE: PhoneTCoilMic, PublicBuildingsTCoilMic, ReverberantSpeech, SpeechInNoise, SpeechInQuiet
     * (for Lumity CSE, Phone and AirStream have no lateralization feature).
     * Available only in paired state.
     */
    val crosBalance: CrosBalanceModifier

    /**
     * Independent modifier for adjusting the voice communication stream
     * (applies to all programs).
     * Available only in paired state.
     */
    val vcVolume: VcVolumeModifier

    /**
     * Operations for [AdvancedRemoteControlService]
     */
    @get:Throws(SMException::class)
    val advancedRemoteControlService: AdvancedRemoteControlService

    /**
     * Emits whether providing Advanced RemoteControl is possible.
     */
    val advancedRemoteControlServiceAvailable: Observable<Boolean>

    /**
     * Modifier for adjusting volume of the tinnitus treatment signal. Available only in paired state.
     */
    val tinnitusNoiser: TinnitusNoiserModifier

    /**
     * Modifier for adjusting volume of the ambient sound of the "Phone T-coil mic ambient balance" program. Available only in the paired state.
     */
    val ambientBalance: AmbientBalanceModifier
}
