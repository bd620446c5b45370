/*
 * Reads the web environment prefix from a bundled XML asset and falls back to "dev" when the
 * file's first event is not a start tag or when any exception occurs. Each outcome is logged at a
 * matching level.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.content.Context
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class WebConfigurator {
    companion object {
        fun getEnvironmentPrefix(context: Context, platformLogger: PlatformLogger): String {
            // Get the correct environment prefix from the xml file
            val env: String
            // This default survives when the asset cannot be read or has no start tag.
            var envPrefix = "dev"
            try {
                platformLogger.log(
                    LogLevel.VERBOSE,
                    "WebConfigurator: Reading environment prefix from WebConfigurator.xml"
                )
                val stream = context.assets.open("EmbeddedResources/Configurator/WebConfigurator.xml")
                val parser = XmlPullParserFactory.newInstance()
                parser.isNamespaceAware = true
                val xmlParser = parser.newPullParser()
                xmlParser.setInput(stream, "UTF-8")
                // Only the first event returned by next() is checked, so urlPrefix is read from
                // the root element's attributes.
                xmlParser.next()
                env = if (xmlParser.eventType == XmlPullParser.START_TAG) {
                    xmlParser.getAttributeValue(null, "urlPrefix")
                } else {
                    platformLogger.log(
                        LogLevel.WARNING,
                        "WebConfigurator: Start tag in xml file not found, returning test environment"
                    )
                    // Returning here skips the success log; the default prefix is returned
                    // unchanged.
                    return envPrefix
                }
                envPrefix = env
                platformLogger.log(
                    LogLevel.VERBOSE,
                    "WebConfigurator: Success reading environment prefix from WebConfigurator.xml: $env"
                )
            } catch (e: Exception) {
                // Covers a missing asset and malformed XML alike, so callers always get a prefix
                // rather than an exception.
                platformLogger.log(
                    LogLevel.ERROR,
                    "WebConfigurator: Failed reading environment prefix, returning test environment. Error: ${e.message}"
                )
            }
            return envPrefix
        }
    }
}
