package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.Service

/**
 * Entry point for the custom-program (CSE) workflow on top of the basic remote control service.
 * The modifiers adjust the current custom program, and saveAsNewCustomProgram,
 * updateActiveCustomProgram, replace and resetActiveCustomProgram persist or discard those
 * adjustments. canSave, canUpdate and canReset re-emit whenever a modifier value, a save or
 * update, or the active program changes, so UI state should be bound to them rather than computed
 * once. Being Disposable, an instance holds resources until dispose is called, so callers
 * obtaining it from BasicRemoteControlService.advancedRemoteControlService own that call.
 * softLoudNoise, speechFocus and noiseReduction depend on baseProgramType, so check that
 * observable before using them.
 */
interface AdvancedRemoteControlService : Service, Disposable {

    // Volume

    /**
     * Volume modifier
     */
    val volume: VolumeModifier

    // Middle

    /**
     * Middle modifier
     */
    val middle: MiddleModifier

    // Treble

    /**
     * Treble modifier
     */
    val treble: TrebleModifier

    // Bass

    /**
     * Bass modifier
     */
    val bass: BassModifier

    // Soft/Loud noise

    /**
     * Single-sided modifier for attenuating or amplifying soft and loud sounds.
     * Is only available if base program type is SoftLoudNoise.
     */
    val softLoudNoise: SoftLoudNoiseModifier

    // Speech focus

    /**
     * Single-sided modifier for Speech Focus fine tuning.
     * Is only available if base program type is SpeechFocus.
     */
    val speechFocus: SpeechFocusModifier

    // Noise reduction

    /**
     * Single-sided modifier for Noise Reduction.
     * Is only available if base program type is SpeechFocus or NoiseReduction.
     */
    val noiseReduction: NoiseReductionModifier

    /**
     * Gets a program type that indicates the fitted program type that the current custom program is based on.
     * In case of the CSE scenario the current custom program is stored on the hearing device. If a CSE
     * program is fetched from the hearing device then this property contains the program type that the
     * program is based on. If no CSE scenario is configured or the base program cannot be detected then
     * [FittedProgramType.CUSTOM] is returned.
     */
    val baseProgramType: Observable<FittedProgramType?>

    // Save, update and reset commands for supporting CSE scenario

    /**
     * Saves the current custom program as new program with the given name. If the name is already in use then an
     * AlreadyExists error is returned. The new program is available in the [BasicRemoteControlService.programs] list
     * afterwards.
     * NOTE: This is only a technical setting. The adjustment has already been set by setVolume, setMiddle, and so on.
     * Returns NotSupported error in case of the the mPower scenario.
     * Returns an error if there are already too many programs stored on the hearing device.
     */
    @Throws(SMException::class)
    fun saveAsNewCustomProgram(name: String, result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * In case of the CSE scenario the current custom program is stored on the hearing device. This method overwrites
     * the current custom program with the given name.
     * The new program is available in the [BasicRemoteControlService.programs] list afterwards.
     * NOTE: This is only a technical setting. The adjustment has already been set by setVolume, setMiddle, and so on.
     * Returns an error in case of the mPower scenario.
     * Returns an error if there are already too many programs stored on the hearing devices.
     */
    @Throws(SMException::class)
    fun updateActiveCustomProgram(name: String, result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Resets the current adjustment values to the values stored in the active custom program.
     * Returns an error in case of the mPower scenario.
     */
    @Throws(SMException::class)
    fun resetActiveCustomProgram(result: (AsyncResult<Unit, SMError>) -> Unit)

    // Delete and replace

    /**
     * Gets the programs that might be deletable depending on the result of [canSave] or [canUpdate] if the custom
     * programs limit on the hearing devices is exceeded. In this case this property is used when showing the
     * program selection UI. The custom program limit depends on the number of custom programs per base type and
     * overall number of persistable programs of the chosen hearing devices. Returns an empty list if no program
     * was marked as deletable by the hearing device.
     */
    @get:Throws(SMException::class)
    val deletableProgramsOnExceedingCustomProgramLimit: List<Program>

    /**
     * If the programs limit is not exceeded then the modifiers aren't connected to persistable programs and
     * [BasicRemoteControlService.delete] has to be used for deleting a CSE program. Simply persist the current
     * adjustments e.g. with [updateActiveCustomProgram], [replace], [saveAsNewCustomProgram] when the user didn't do
     * any adjustment and selects a program with [BasicRemoteControlService.setActiveProgram] afterwards. If the
     * programs limit is exceeded, then the modifiers are connected to persistable programs and can be used for
     * deleting a program. In this case persisting the current adjustments with [updateActiveCustomProgram], [replace],
     * [saveAsNewCustomProgram] after [BasicRemoteControlService.setActiveProgram] switched to another program, will
     * take the adjustments that the user did before selecting this program and persist them to the selected program again.
     */
    fun replace(programToDelete: Program, name: String, result: (AsyncResult<Unit, SMError>) -> Unit)

    // Mark what can be done with the current program

    /**
     * Gets if the current custom program can be saved as a new custom program. This property is based on the
     * currently active program and the CSE setting, the available custom program slot of the hearing devices,
     * and the adjustments values in the modifiers. The property emits a new value also on changes in the
     * adjustment values of the modifiers. All properties depend on actions on the advanced remote control service i.e.
     * setting modifier values, saving or updating the current program and the currently active program.
     * Returns true if CSE scenario is configured and the currently active program is a custom program,
     * the custom program counters of the hearing devices are not exceeded after saving and the adjustment
     * values are not equal to the default values.
     * Returns false in case of the mPower scenario. Returns false if the custom program counters of the
     * hearing devices are exceeded after saving. Returns false if the adjustment values are equal to the
     * default values. In other cases true is returned.
     */
    val canSave: Observable<Boolean>

    /**
     * Gets if the current custom program can be stored on the hearing device. This property is based on the
     * currently active program and the CSE setting, the programs limit of the hearing devices, and the
     * adjustments values in the modifiers. The property emits a new value also on changes in the
     * adjustment values of the modifiers. All properties depend on actions on the advanced remote control
     * service i.e. setting modifier values, saving or updating the current program and the currently active program.
     * Returns true if CSE scenario is configured and the currently active program is a custom program,
     * the custom program counters of the hearing devices are not exceeded if the custom program is not updated,
     * and the adjustment values are not equal to the default values. Returns false in case of mPower scenario.
     * Returns false if the custom program counters of the hearing devices are exceeded if the custom program
     * is not updated. Returns false if the adjustment values are equal to the default values. In other cases true is returned.
     */
    val canUpdate: Observable<Boolean>

    /**
     * Gets if resetting the advanced values of the currently active program is possible. This returns true if the active program
     * is a fitted program, a custom scenario is configured or the currently active custom program differs
     * from the basis fitted program. In case of a fitted program the default values of all modifiers
     * correspond to the fitted values. In case of a CSE scenario the default values of all modifiers correspond
     * to the default values of the custom program. Changes in the modifiers are only previewed, so the default
     * values are the same here. But the values are only applied if [resetActiveCustomProgram] or
     * [BasicRemoteControlService.setActiveProgram] is called.
     * The property emits a new value also on changes in the adjustment values of the modifiers. All properties depend
     * on actions on the advanced remote control service i.e. setting modifier values, saving or updating the
     * current program and the currently active program.
     */
    val canReset: Observable<Boolean>

}
