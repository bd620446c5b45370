package com.galvemex.firmwareupdate.preparation.parser

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.rawName

/**
 * Converter for info items with info type [InfoDbParser.InfoType.HI_SUPPORTED_OBJECTS_MOBILE]
 */
object SupportedObjectsMobileConverter : XmlAttributeConverter<Boolean> {
    private const val SUPPORTED_OBJECT: String = "SupportedObject"
    private const val TYPE_KEY: String = "Type"
    private const val NAME_KEY: String = "Name"
    override val relevantTag: String = SUPPORTED_OBJECT

    /**
     * List of relevant attributes must contain "SupportedObject" elements for
     * [DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION] and [DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2].
     * [attributes] list of attributes which should represent the "SupportedObject" elements.
     * @return `true` if the attributes contain the required elements to set usage logging log/state
     */
    override fun convert(attributes: List<Map<String, String>>): Boolean {
        // Both objects must be listed; either one alone is not enough to return true.
        val hasAction = attributes.containsDeviceObjectId(DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION)
        val hasProperty = attributes.containsDeviceObjectId(DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2)
        return hasAction && hasProperty
    }

    /**
     * An entry matches only when its Type is "SupportedObject" and its Name equals the raw name of
     * the id; entries lacking either key never match.
     */
    private fun List<Map<String, String>>.containsDeviceObjectId(id: DeviceObjectId): Boolean =
        any { it[TYPE_KEY] == SUPPORTED_OBJECT && it[NAME_KEY] == id.rawName }

}
