/*
 * Wraps one XML string in a pull parser and answers suspend queries that scan it forward on the
 * injected default dispatcher, returning a Result. The parser's position is state shared by both
 * queries: each call consumes events from where the previous one stopped, so a second query on the
 * same instance sees only the rest of the document. Only XmlPullParserException becomes a failure;
 * other exceptions from the parser escape the call.
 */
package com.galvemex.mobilecore.device.infodb

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

internal class InfoAccessXmlParser @AssistedInject constructor(
    @Assisted("xml") xml: String,
    @Assisted("charset") charset: String = Charsets.UTF_8.name(),
    @Named("DefaultDispatcher") private val defaultDispatcher: CoroutineDispatcher
) {

    private val parser = XmlPullParserFactory.newInstance().newPullParser()

    init {
        // The input is bound once here, so every query reads the same stream and none can rewind
        // it.
        parser.setInput(xml.byteInputStream(), charset)
    }

    suspend fun getAttributesOfTags(tag: String) = withContext(
        context = defaultDispatcher
    ) {
        try {
            val tags = mutableListOf<Map<String, String>>()
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Every matching start tag is collected, nested ones included; a document without
                // the tag yields an empty list, not a failure.
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == tag) {
                    val attributes = mutableMapOf<String, String>()
                    attributes.addAllAttributesFromCurrentTag(parser)
                    tags.add(attributes)
                }
            }
            Result.success(tags)
        } catch (e: XmlPullParserException) {
            Result.failure(e)
        }
    }

    suspend fun getValueOfTag(tag: String) = withContext(
        context = defaultDispatcher
    ) {
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == tag) {
                    // nextText reads the element's text and fails with XmlPullParserException,
                    // caught below, if the element has child tags.
                    val value = parser.nextText()
                    return@withContext Result.success(value)
                }
            }
            // Null means the tag was never found, which callers can tell apart from a parse
            // failure.
            Result.success(null)
        } catch (e: XmlPullParserException) {
            Result.failure(e)
        }
    }
}

/**
 * Puts every attribute of the tag the parser stands on into this map, name to value.
 */
private fun MutableMap<String, String>.addAllAttributesFromCurrentTag(parser: XmlPullParser) {
    for (index in 0 until parser.attributeCount) {
        put(parser.getAttributeName(index), parser.getAttributeValue(index))
    }
}
