/*
 * Checks that OpenOptions.includes holds only when one set of options demands at least what the
 * other demands. Checks that union keeps the stronger mode and flags. Also checks how
 * TransactionalityBugService decides, per device, whether the fix is still needed.
 */
package com.galvemex.mobilecore

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rules the connection and the object writes rest on: merging open options, the transactionality fix. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenOptionsAndTransactionalityRulesTest {

    @Test
    fun openOptionsIncludeOnlyWhatTheyDemandAndMergeToTheStronger() {
        val plain = OpenOptions(connectionObject = null, exclusiveConnection = false)
        val encrypted = OpenOptions(connectionObject = null, forceEncryption = true, exclusiveConnection = false)
        // Forcing encryption is the only difference, so the encrypted options include the plain
        // ones but not the other way round.
        assertTrue(encrypted.includes(plain))
        assertFalse(plain.includes(encrypted))

        val fast = OpenOptions(OpenOptions.ConnectionMode.HighThroughput, totalTimeout = 20, perConnectTimeout = 15, connectionObject = null)
        val merged = fast.union(encrypted)
        assertEquals(OpenOptions.ConnectionMode.HighThroughput, merged.connectionMode)
        assertEquals(28, merged.totalTimeout)
        assertEquals(15, merged.perConnectTimeout)
        // encrypted sets exclusiveConnection false, so the merged true can only come from fast's
        // default.
        assertTrue(merged.forceEncryption && merged.exclusiveConnection)
    }

    @Test
    fun theFixIsNeededUntilTheDeviceIsKnownUnaffectedOrFixed() {
        val service = TransactionalityBugService(RuntimeEnvironment.getApplication())
        // A device with no report yet needs the fix.
        assertTrue(service.getIsFixNeeded("A"))
        service.updateIsAffected("A", TransactionalityBugService.FittingId(5L, 1), false)
        assertFalse(service.getIsFixNeeded("A"))
        // the same fitting reported again changes nothing
        service.updateIsAffected("A", TransactionalityBugService.FittingId(5L, 1), true)
        // The fitting 5/1 was first reported unaffected, and that first report stands.
        assertFalse(service.getIsFixNeeded("A"))
        service.updateIsAffected("B", TransactionalityBugService.FittingId(6L, 2), true)
        assertTrue(service.getIsFixNeeded("B"))
        // Once the fix is applied, a device reported as affected no longer needs it.
        service.setFixIsApplied("B")
        assertFalse(service.getIsFixNeeded("B"))
    }
}
