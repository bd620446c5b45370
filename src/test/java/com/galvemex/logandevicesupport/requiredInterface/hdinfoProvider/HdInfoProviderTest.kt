/*
 * Tests HdInfoProvider with fallback versions enabled over a fake info access point. The fake
 * lists a fixed set of versions and answers the supported-objects item only for one of them. It
 * records every version asked for, so a test can check which versions were tried.
 */
package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

import com.galvemex.logandevicesupport.TestLogger
import com.galvemex.logandevicesupport.device.ProductId
import com.galvemex.logandevicesupport.requiredInterface.InfoAccessPoint
import com.galvemex.logandevicesupport.requiredInterface.StringResultOrError
import com.galvemex.logandevicesupport.testDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The product info lookup with fallback versions switched on. */
class HdInfoProviderTest {
    /** Lists [versions] for every product and answers the supported objects only for [known]. */
    private class Versions(private val versions: List<String>, private val known: String?) : InfoAccessPoint {
        /**
         * Versions in the order getInfoItemString was asked for them.
         */
        val askedVersions = mutableListOf<String>()

        /**
         * Returns a new ArrayList copy, so callers never share the fake's list.
         */
        override fun getProductVersions(productKey: String) = ArrayList(versions)

        override fun getInfoItemString(productKey: String, productVersion: String, itemKey: String, baseProductVersion: String?): StringResultOrError {
            askedVersions += productVersion
            // A fixed supported-objects element for the known version; any other version gets an
            // error text and no value.
            return if (productVersion == known) StringResultOrError("<HiSupportedObjectsMobile/>", null)
            else StringResultOrError(null, "no version $productVersion")
        }
    }

    @Test
    fun theDevicesOwnListedVersionIsUsed() {
        val device = testDevice().copy(productId = ProductId("067-0001", "0.1.0.0.0"))
        val infoAccessPoint = Versions(listOf("0.1.0.0.0", "0.2.0.0.0"), "0.1.0.0.0")
        assertTrue(HdInfoProvider(infoAccessPoint, TestLogger(), useFallbackVersion = true).isProductSupported(device))
        // Only the device's own version was asked, so no fallback was tried once it answered.
        assertEquals(listOf("0.1.0.0.0"), infoAccessPoint.askedVersions)
    }

    @Test
    fun aProductWithNoListedVersionsIsNotSupported() {
        // With no versions listed and none known, even the fallback finds nothing, so the product
        // is not supported.
        assertFalse(HdInfoProvider(Versions(emptyList(), null), TestLogger(), useFallbackVersion = true).isProductSupported(testDevice()))
    }
}
