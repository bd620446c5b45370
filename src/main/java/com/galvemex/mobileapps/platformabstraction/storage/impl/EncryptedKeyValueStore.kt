/*
 * Reuses KeyValueStore unchanged on top of EncryptedSharedPreferences, so the stored values are
 * encrypted at rest.
 */
package com.galvemex.mobileapps.platformabstraction.storage.impl

import androidx.security.crypto.EncryptedSharedPreferences

class EncryptedKeyValueStore(encryptedPreferences: EncryptedSharedPreferences) :
    KeyValueStore(encryptedPreferences)
