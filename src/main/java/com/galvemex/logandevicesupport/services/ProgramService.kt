package com.galvemex.logandevicesupport.services

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.interfaces.programFeatures.A2DPFeature
import com.galvemex.logandevicesupport.features.interfaces.programFeatures.DynamicProgramFeature
import com.galvemex.logandevicesupport.features.interfaces.programFeatures.OptionalAppProgramFeature
import com.galvemex.logandevicesupport.features.interfaces.programFeatures.ProgramSequenceFeature
import com.galvemex.logandevicesupport.features.model.programService.OptionalAppProgram
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.features.model.programService.ProgramCategory
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Service for operating and manipulating hearing aid programs.
 * Programs are groups of hearing-aid settings that are suitable for specific listening situations.
 */
interface ProgramService : LDSService {


    /**
     * Returns the current active program of the hearing aid.
     */
    fun getActiveProgram(): Observable<Program?>


    /**
     * Changes the default program name.
     * @param program Program for which the new name will be applied.
     * @param customName The Custom name of program.
     * @param completion  Completion callback with [LDSResult] when the change is completed or the error thrown.
     */
    fun setProgramName(program: Program, customName: String, completion: (LDSResult<Unit>) -> Unit)


    /**
     * Resets the program name to its default value.
     * @param program Program for which the new name will be applied.
     * @param completion Completion callback with [LDSResult] when the change is completed or the error thrown.
     */
    fun resetProgramName(program: Program, completion: (LDSResult<Unit>) -> Unit)


    /**
     * Triggers the service to actively read the currently used program from the hearing aid.
     * Once completed the device will update the active program observable [getActiveProgram].
     * @param completion Completion callback with [LDSResult] when the change is completed or the error thrown.
     */
    fun syncActiveProgram(completion: (LDSResult<Unit>) -> Unit)


    /**
     * Changes the current program of the hearing aid. The hearing aid needs to support the provided program for this operation to succeed.
     * Program change takes some time to complete.
     * @param program The expected to be active program.
     * @param completion Completion callback with [LDSResult] when the change is completed or the error thrown.
     */
    fun setActiveProgram(program: Program, completion: (LDSResult<Unit>) -> Unit)


    /**
     * The program categories that are shown to the user. Multiple hearing-aid programs may be grouped
     * into one category.
     * Changes on this value will also trigger notifications on changes of available hearing aid
     * programs [getAvailablePrograms].
     */
    fun getProgramCategory(): Observable<ProgramCategory?>


    /**
     * The current list of hearing aid programs available in that category.
     */
    fun getAvailablePrograms(): Observable<List<Program>>


    /**
     * The current list of all hearing aid programs that are supported by the hearing aid.
     */
    fun getSupportedPrograms(): Observable<List<Program>>


    /**
     * Changes the media sense program to speech only if smart speech mode is detected.
     * returns errors for smart speech not being active or hearing aid not supporting media sense
     * @param completion Completion callback with [LDSResult] when the change is completed or the error thrown.
     */
    fun setMediaSenseAutomatWorkingPointToSpeechOnly(completion: (LDSResult<Unit>) -> Unit)


    /**
     * Feature that allows the usage of an additional program.
     */
    fun getOptionalAppProgramFeature(): OptionalAppProgramFeature


    /**
     * Feature that allows the usage and configuration of bluetooth forwarding for ALA,
     * with the additional possibility to automatically switch the bluetooth forwarding program.
     */
    fun getA2DPFeature(): A2DPFeature

    /**
     * Feature that allows to retrieve information about the programs current support level and allows
     * to change configuration of a specific program.
     */
    fun getDynamicProgramFeature():  DynamicProgramFeature

    /**
     * Feature that allows checking the support status of multiple programs by a given program instance key.
     */
    fun getProgramSequenceFeature():  ProgramSequenceFeature


    /**
     * Observable list of optional-app programs, the same type that addOptionalAppProgram and
     * removeOptionalAppProgram below take as input. Unlike the other program lists here, it is a
     * property, not a getter function. Observers get a List value, so an empty list stands for no
     * optional-app programs, not for an unknown state.
     */
    val optionalAppPrograms: Observable<List<OptionalAppProgram>>

    /**
     * Removes a provided optional-app program from services permanently or
     * triggers a Dialog of the respective installed app.
     * @param optionalAppProgram instance to remove permanently
     * @param completion handler
     */
    fun removeOptionalAppProgram(optionalAppProgram: OptionalAppProgram, completion: (LDSResult<Unit>) -> Unit)


    /**
     * Add a provided optional app program if available
     * @param optionalAppProgram instance to add permanently
     * @param completion handler
     */
    fun addOptionalAppProgram(optionalAppProgram: OptionalAppProgram, completion: (LDSResult<Unit>) -> Unit)
}
