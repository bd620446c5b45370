package com.galvemex.firmwareupdate.preparation.parser

/**
 * Utility interface which should be used to convert InfoItems from any InfoType to local model objects
 */
interface XmlAttributeConverter<T> {
    /**
     * Tag whose elements' attributes are passed to convert.
     */
    val relevantTag: String

    /**
     * Each map holds one element's attributes.
     */
    fun convert(attributes: List<Map<String, String>>): T
}
