/*
 * Gathers the attributes of every element with a given tag name from an XML string. It runs a pull
 * parser on a dispatcher that defaults to Dispatchers.Default, and returns an
 * XmlPullParserException as a failed Result instead of throwing it.
 */
package com.galvemex.firmwareupdate.helpers

import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import kotlin.text.Charsets

class InfoAccessXmlParser(
    private val charset: Charset = Charsets.UTF_8,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    suspend fun getAttributesOfTag(xml: String, tag: String): Result<List<Map<String, String>>> =
        withContext(dispatcher) {
            try {
                val parser = XmlPullParserFactory.newInstance().newPullParser()
                parser.setInput(xml.byteInputStream(Charsets.UTF_8), charset.name())

                val resultList = mutableListOf<Map<String, String>>()

                // next() advances before eventType is read, so the loop starts at the first event
                // after the document start. Nested or repeated matching elements each add one map,
                // in document order.
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    when (parser.eventType) {
                        XmlPullParser.START_TAG -> {
                            if (parser.name == tag) {
                                resultList.add(parser.getAttributes())
                            }
                        }
                    }
                }
                Result.success(resultList.toList())
            } catch (e: XmlPullParserException) {
                Result.failure(e)
            }
        }

    private fun XmlPullParser.getAttributes(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // An element with no attributes gives an empty map, and that empty map is still added to
        // the result list.
        for (i in 0 until this.attributeCount) {
            result[this.getAttributeName(i)] = this.getAttributeValue(i)
        }

        return result
    }
}


