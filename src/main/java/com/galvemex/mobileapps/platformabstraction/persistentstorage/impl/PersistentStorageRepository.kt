/*
 * Builds a new PersistentStorage for the given type and topic with the repository's Context on
 * each call; a null argument throws IllegalArgumentException.
 */
package com.galvemex.mobileapps.platformabstraction.persistentstorage.impl

import android.content.Context

import com.galvemex.mobileapps.platformabstraction.PersistentStorageType

class PersistentStorageRepository(val context: Context) : com.galvemex.mobileapps.platformabstraction.PersistentStorageRepository() {
    override fun getStorage(type: PersistentStorageType?, topic: String?): com.galvemex.mobileapps.platformabstraction.PersistentStorage {
        require(type != null)
        require(topic != null)

        return PersistentStorage(type, topic, context)
    }
}
