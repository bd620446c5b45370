/*
 * Checks that the monitoring XML reader returns the attributes of every element with a given tag,
 * as one map per element in document order.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The supported objects and files the monitoring reads from a product's info items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoAccessXmlParserTest {

    @Test
    fun everyElementInsideTheRootIsRead() = runBlocking {
        val xml = """<HiSupportedObjectsMobile><SupportedObject Name="IntervalLogging"></SupportedObject>""" +
            """<SupportedObject Name="PhoneEarSide" Notifiable="true"></SupportedObject></HiSupportedObjectsMobile>"""

        // Dispatchers.Unconfined runs the parse on the calling thread inside runBlocking. The
        // result is a Result, so getOrThrow rethrows any parse failure and does not hide it.
        val attributes = InfoAccessXmlParser(Dispatchers.Unconfined, xml).getAttributesOfTags("SupportedObject")

        // Attribute order inside an element does not matter here because the maps are compared by
        // content.
        assertEquals(
            listOf(mapOf("Name" to "IntervalLogging"), mapOf("Name" to "PhoneEarSide", "Notifiable" to "true")),
            attributes.getOrThrow()
        )
    }
}
