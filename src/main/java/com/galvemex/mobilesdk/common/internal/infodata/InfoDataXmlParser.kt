/*
 * Scans info data XML for CompatibilityDefinition elements and collects two named integer versions
 * from their Name and Value attribute pairs. One pull parser is created once and reused by every
 * call, so calls share its state and should not run concurrently.
 */
package com.galvemex.mobilesdk.common.internal.infodata

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParser.END_DOCUMENT
import org.xmlpull.v1.XmlPullParser.START_TAG
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Object responsible for extracting compatibility definition from info data xml.
 */
internal object InfoDataXmlParser {
    /**
     * Namespace awareness is set on the factory before the parser is created, so that parser is
     * namespace aware.
     */
    private val parser: XmlPullParser = XmlPullParserFactory.newInstance().let { factory ->
        factory.isNamespaceAware = true
        factory.newPullParser()
    }

    private const val COMPAT_DEF_TAG_NAME = "CompatibilityDefinition"

    private const val COMPAT_DEF_ATTRIBUTE_NAME_KEY = "Name"
    private const val COMPAT_DEF_ATTRIBUTE_VALUE_KEY = "Value"

    private const val COMPAT_DEF_ATTRIBUTE_NAME_BINAURAL_HI_COMPATIBILITY =
        "BinauralHiCompatibilityVersion"
    private const val COMPAT_DEF_ATTRIBUTE_NAME_HI_CONFIG_DOWNGRADE_COMPATIBILITY =
        "HiConfigDowngradeCompatibilityVersion"

    /**
     * Extract compatibility definition from info data.
     *
     * @param xml info data in xml format.
     * @return extracted compatibility definition or null if not found.
     */
    fun extractCompatibilityDefinition(xml: String): CompatibilityDefinition? {
        // Points the shared parser at the start of the new document, replacing input from earlier
        // calls.
        parser.setInput(xml.reader())

        var compatibilityDefinition: CompatibilityDefinition? = null
        var binauralHiCompatibilityVersion: Int? = null
        var hiConfigDowngradeCompatibilityVersion: Int? = null

        // Walks every event; elements with other names, or with an unrecognised Name attribute,
        // are skipped.
        while (parser.eventType != END_DOCUMENT) {
            if (parser.eventType == START_TAG && parser.name == COMPAT_DEF_TAG_NAME) {
                when (parser.getAttributeValue(null, COMPAT_DEF_ATTRIBUTE_NAME_KEY)) {
                    COMPAT_DEF_ATTRIBUTE_NAME_BINAURAL_HI_COMPATIBILITY -> {
                        // A missing or non-numeric Value makes this throw and aborts the parse; if
                        // a Name repeats, the later value wins.
                        binauralHiCompatibilityVersion =
                            parser.getAttributeValue(null, COMPAT_DEF_ATTRIBUTE_VALUE_KEY).toInt()
                    }

                    COMPAT_DEF_ATTRIBUTE_NAME_HI_CONFIG_DOWNGRADE_COMPATIBILITY -> {
                        hiConfigDowngradeCompatibilityVersion =
                            parser.getAttributeValue(null, COMPAT_DEF_ATTRIBUTE_VALUE_KEY).toInt()
                    }
                }
            }

            parser.next()
        }

        // Without a binaural version the result is null even if a downgrade version was found; a
        // binaural Value of "3" alone gives (3, null).
        binauralHiCompatibilityVersion?.let { version ->
            compatibilityDefinition = CompatibilityDefinition(
                binauralHiCompatibilityVersion = version,
                hiConfigDowngradeCompatibilityVersion = hiConfigDowngradeCompatibilityVersion,
            )
        }

        return compatibilityDefinition
    }
}
