/*
 * Parses an info item XML string and collects the Name attribute of each SupportedObject start
 * tag, in document order. It runs a namespace-aware pull parser over the string until the end of
 * the document.
 */
package com.galvemex.health.features

import com.galvemex.health.logger.logD
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

private const val TAG = "InfoDataXmlParser"

object InfoDataXmlParser {

    private const val SUPPORTED_OBJECT_TAG_NAME = "SupportedObject"
    private const val SUPPORTED_OBJECT_ATTRIBUTE_NAME_KEY = "Name"

    fun extractHiSupportedObjectsList(xml: String): List<String> {
        logD(TAG, "extractHiSupportedObjectsList:")
        val result: MutableList<String> = mutableListOf()

        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true
        val xpp = factory.newPullParser()

        xpp.setInput(StringReader(xml))

        while (xpp.eventType != XmlPullParser.END_DOCUMENT) {
            if (xpp.eventType == XmlPullParser.START_TAG) {
                when (xpp.name) {
                    SUPPORTED_OBJECT_TAG_NAME -> {
                        // If a SupportedObject tag has no Name attribute, the !! throws and the
                        // whole parse fails. Duplicate names are kept as they appear.
                        xpp.getAttributeValue(
                            /*namespace =*/ null,
                            /*name = */ SUPPORTED_OBJECT_ATTRIBUTE_NAME_KEY
                        )!!.let {
                            result.add(it)
                            logD(TAG, it)
                        }
                    }
                }
            }
            // The loop advances after every event, not just matching ones. With no matching tag
            // the result is an empty list.
            xpp.next()
        }

        return result
    }
}
