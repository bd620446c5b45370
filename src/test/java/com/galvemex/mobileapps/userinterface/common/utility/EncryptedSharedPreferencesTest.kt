/*
 * Checks the app's encrypted preferences with AndroidKeyStoreStandIn installed before each test. A
 * string written through one instance must read back through a fresh one. The raw preferences file
 * underneath must hold neither the key nor the value in plain form.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.keystore.AndroidKeyStoreStandIn

/**
 * The encrypted preferences that the app's container registers at start (postConfigure): values
 * written are read back, and the file on disk holds no plain value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EncryptedSharedPreferencesTest {

    /**
     * Runs before every test, so the keystore exists before createEncryptedSharedPreferences is
     * first called.
     */
    @Before
    fun installTheKeyStore() = AndroidKeyStoreStandIn.install()

    @Test
    fun aValueWrittenIsReadBackAndStoredEncrypted() {
        val context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the value is stored before the second instance and the
        // raw read below look for it.
        createEncryptedSharedPreferences(context).edit().putString("token", "secret-value").commit()

        assertEquals("secret-value", createEncryptedSharedPreferences(context).getString("token", null))
        // Reads the same file through plain SharedPreferences, where 0 is MODE_PRIVATE, so the
        // entries are seen as they are stored.
        val raw = context.getSharedPreferences("secret_shared_prefs", 0).all
        assertFalse(raw.keys.contains("token"))
        assertFalse(raw.values.any { it.toString().contains("secret-value") })
    }
}
