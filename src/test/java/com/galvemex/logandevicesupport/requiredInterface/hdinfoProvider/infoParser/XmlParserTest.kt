/*
 * Checks that XmlParser takes the Nominal offset from an ambient balance document even when a
 * Range element comes before it.
 */
package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.infoParser

import com.galvemex.logandevicesupport.TestLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The parser of the product info documents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XmlParserTest {
    @Test
    fun theAmbientBalanceNominalIsReadAfterOtherElements() {
        // Only the Nominal offset, 4, is expected back, not either range bound.
        val xml = "<AmbientBalanceInfoMobile><Range min=\"-8\" max=\"8\"/><Nominal offset=\"4\"/></AmbientBalanceInfoMobile>"
        assertEquals(4, XmlParser(TestLogger()).parseAmbientBalanceInfo(xml))
    }
}
