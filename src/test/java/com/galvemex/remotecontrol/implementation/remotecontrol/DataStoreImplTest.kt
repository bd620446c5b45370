/*
 * Tests a persistent key-value store built on Robolectric's application context and configured for
 * a pair of device serials. Values written under one pair are read back by a store made for the
 * same two serials in swapped order, and a store for another pair sees none of them. Sub-stores
 * asked for by name are cached and keep their own keys apart from the root's. A clearAll on the
 * root empties the sub-stores as well.
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.StorageKeyPair
import com.galvemex.remotecontrol.StorageType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataStoreImplTest {

    /**
     * Each call builds a new store and configures it for the two serials. So when a value written
     * through one store is read through another, it was kept outside either instance.
     */
    private fun store(left: String?, right: String?) =
        DataStoreImpl(RuntimeEnvironment.getApplication()).apply { configureFor(BinauralOptionalDeviceSerial(left, right)) }

    @Test
    fun valuesAreScopedToThePairOfSerialsWhateverTheirSides() {
        store("A1", "B2").apply {
            setInt("volume", 3)
            setLargeBinary("blob", byteArrayOf(1, 2, 3))
        }
        // The same two devices, sides swapped: the same store.
        val swapped = store("B2", "A1")
        assertEquals(3, swapped.getInt("volume", 0))
        assertArrayEquals(byteArrayOf(1, 2, 3), swapped.getLargeBinary("blob", ByteArray(0)))
        // Another pair sees none of it.
        val other = store("A1", "C3")
        // A third serial makes a different pair, so the key is absent and getInt falls back to the
        // given default of 7.
        assertFalse(other.hasValueFor(StorageKeyPair("volume", StorageType.INT)))
        assertEquals(7, other.getInt("volume", 7))
    }

    @Test
    fun subStoresKeepTheirOwnKeysAndClearAllEmptiesTheTree() {
        val root = store("S1", null)
        val sub = root.getSubStore("DomainRepository")
        root.setString("name", "root")
        sub.setString("name", "sub")
        assertTrue(sub === root.getSubStore("DomainRepository"))
        assertEquals("root", root.getString("name", ""))
        assertEquals("sub", sub.getString("name", ""))

        sub.clearKey(StorageKeyPair("name", StorageType.STRING))
        assertEquals("root", root.getString("name", ""))
        assertFalse(sub.hasValueFor(StorageKeyPair("name", StorageType.STRING)))

        sub.setBoolean("flag", true)
        root.clearAll()
        assertFalse(root.hasValueFor(StorageKeyPair("name", StorageType.STRING)))
        assertFalse(sub.getBoolean("flag", false))
    }
}
