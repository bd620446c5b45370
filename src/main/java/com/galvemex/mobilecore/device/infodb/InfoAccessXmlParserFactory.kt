/*
 * Dagger implements this to build InfoAccessXmlParser from XML and charset, injecting the
 * dispatcher itself.
 */
package com.galvemex.mobilecore.device.infodb

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface InfoAccessXmlParserFactory {
    fun create(@Assisted("xml") xml: String,
               @Assisted("charset") charset: String = Charsets.UTF_8.name())
    : InfoAccessXmlParser
}
