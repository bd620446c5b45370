/*
 * Represents a program that may be tied to a media source type, a Roger type or a streaming
 * source, together with whether it is available. Its equals and hashCode are written by hand over
 * the same eight fields, replacing the data-class versions. As a result, values that differ only
 * in availability or streaming source details compare and hash alike and collapse to one set or
 * map entry.
 */
package com.galvemex.logandevicesupport.features.model.programService

import com.galvemex.communicationtypes.semantictypes.ForeignKey

data class DynamicProgram(override val isActive: Boolean,
                          override val programType: ProgramType, override val instanceNumber: Short,
                          override val customName: String?,
                          override val identifier: ForeignKey,
                          internal override val scenarioKey: ForeignKey?,
                          val mediaSenseOsType: MediaSenseOsType?,
                          val rogerType: RogerType?,
                          val isAvailable: Boolean,
                          val dmDeviceType: StreamingSourceType?,
                          val streamingSourceInstanceNumber: Int?) : Program(isActive, programType, instanceNumber, customName, identifier, scenarioKey){
    /**
     * Leaves out scenarioKey, dmDeviceType and streamingSourceInstanceNumber, so two unequal
     * programs can print the same string.
     */
    override fun toString(): String {
        return "DynamicProgram{" +
                "isActive=" + isActive +
                ",programType=" + programType +
                ",instanceNumber=" + instanceNumber +
                ",customName=" + customName +
                ",identifier=" + identifier +
                ",mediaSenseOsType=" + mediaSenseOsType +
                ",rogerType=" + rogerType +
                ",isAvailable=" + isAvailable +
                "}"
    }

    // Availability and streaming source details are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Data classes are final, so only DynamicProgram instances pass; an AutomaticProgram with
        // equal base fields is never equal to one.
        if (other !is DynamicProgram) return false
        // scenarioKey takes part here even though toString does not show it.
        return isActive == other.isActive &&
                programType == other.programType &&
                instanceNumber == other.instanceNumber &&
                customName == other.customName &&
                identifier == other.identifier &&
                scenarioKey == other.scenarioKey &&
                mediaSenseOsType == other.mediaSenseOsType &&
                rogerType == other.rogerType
    }

    /**
     * The hash covers exactly the fields that equals compares.
     */
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field in equals order; nullable fields add
        // 0 when null.
        var result = isActive.hashCode()
        result = 31 * result + programType.hashCode()
        result = 31 * result + instanceNumber.hashCode()
        result = 31 * result + (customName?.hashCode() ?: 0)
        result = 31 * result + identifier.hashCode()
        result = 31 * result + (scenarioKey?.hashCode() ?: 0)
        result = 31 * result + (mediaSenseOsType?.hashCode() ?: 0)
        result = 31 * result + (rogerType?.hashCode() ?: 0)
        return result
    }
}
