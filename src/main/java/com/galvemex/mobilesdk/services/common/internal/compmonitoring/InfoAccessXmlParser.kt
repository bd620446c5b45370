/*
 * Collects the attributes of every start tag with a given name from an XML string. The constructor
 * encodes the string as UTF-8 bytes and hands it to a pull parser once, so each instance reads one
 * document. getAttributesOfTags then scans that parser on the supplied dispatcher and returns the
 * outcome as a Result.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import java.io.ByteArrayInputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

internal class InfoAccessXmlParser(
    private val dispatcher: CoroutineDispatcher,
    xml: String,
    charset: String = Charsets.UTF_8.name()
) {
    private val parser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()

    init {
        parser.setInput(
            ByteArrayInputStream(xml.toByteArray(charset = Charsets.UTF_8)),
            /* inputEncoding = */ charset
        )
    }

    /**
     * Returns one attribute map per matching start tag, in document order. For example, with tag
     * "item", <a><item x="1"/><item/></a> gives [{x=1}, {}]. The scan advances the shared parser,
     * so a later call starts from where the previous one stopped.
     */
    suspend fun getAttributesOfTags(
        tag: String
    ): Result<List<Map<String, String>>> = withContext(dispatcher) {
        val attributesOfTags = mutableListOf<Map<String, String>>()
        try {
            // The loop ends when the parser throws, e.g. on reaching the end of the document.
            while (true) {
                parser.nextTag()
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == tag) {
                    attributesOfTags.add(
                        (0 until parser.attributeCount).associate { attributeIndex ->
                            parser.getAttributeName(attributeIndex) to parser.getAttributeValue(attributeIndex)
                        }
                    )
                }
            }
        } catch (exception: XmlPullParserException) {
            // nextTag throws once the end of the document is reached, which is the normal way out.
            // Any other throw is returned as a failure, for example text that is not whitespace
            // between tags.
            if (parser.eventType == XmlPullParser.END_DOCUMENT) {
                return@withContext Result.success(attributesOfTags)
            } else {
                return@withContext Result.failure(exception)
            }
        }
        // Not reached: the loop above ends only by the parser throwing.
        Result.success(attributesOfTags)
    }
}
