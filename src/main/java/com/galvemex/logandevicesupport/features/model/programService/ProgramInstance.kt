/*
 * Models one program slot on a device: its type, identifier, instance number and name, plus
 * optional context such as environments, situation and scenario keys, a DM device and a streaming
 * type. Equality is narrowed to four fields, so lists and sets of these values, including those
 * inside ProgramInstanceSet, match slots regardless of name or optional context.
 */
package com.galvemex.logandevicesupport.features.model.programService

import com.galvemex.communicationtypes.generated.DmDeviceDescriptor
import com.galvemex.communicationtypes.generated.StreamingType
import com.galvemex.communicationtypes.semantictypes.ForeignKey

data class ProgramInstance(
    val programType: ProgramType,
    val identifier: ForeignKey,
    val instance: Short,
    val isManualProgram: Boolean,
    val keyName: String,
    val mediaSenseOsType: MediaSenseOsType? = null,
    val rogerType: RogerType? = null,
    val environments: List<ProgramInstance>? = null,
    val situationKeys: List<ForeignKey>? = null,
    val scenarioContextKeys: List<ForeignKey>? = null,
    val scenarioKey: ForeignKey? = null,
    val dmDevice: DmDeviceDescriptor? = null,
    val streamingType: StreamingType? = null

) {
    /**
     * Copy constructor that passes eleven properties; dmDevice and streamingType are not passed,
     * so the copy holds null for both.
     */
    constructor(programInstance: ProgramInstance) : this(
        programInstance.programType,
        programInstance.identifier,
        programInstance.instance,
        programInstance.isManualProgram,
        programInstance.keyName,
        programInstance.mediaSenseOsType,
        programInstance.rogerType,
        programInstance.environments,
        programInstance.situationKeys,
        programInstance.scenarioContextKeys,
        programInstance.scenarioKey,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramInstance) return false
        // Only instance, programType, mediaSenseOsType and identifier decide equality; keyName,
        // isManualProgram, rogerType and the key lists are ignored.
        if (instance != other.instance) return false
        if (programType != other.programType) return false
        if (mediaSenseOsType != other.mediaSenseOsType) return false
        if (identifier != other.identifier) return false
        return true
    }

    override fun hashCode(): Int {
        // Instance is not hashed, which still agrees with equals because equal objects share every
        // hashed field; a null mediaSenseOsType adds 0.
        var result = identifier.hashCode()
        result += 31 * programType.hashCode()
        result += 31 * (mediaSenseOsType?.hashCode() ?: 0)
        return result
    }
}
