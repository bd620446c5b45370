@file:JvmName("DBUtilsKt")

package com.galvemex.health.db

import android.content.Context
import androidx.room.RoomDatabase
import com.galvemex.health.crypto.DBKeyProvider
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

internal const val TAG = "DBUtils"

/**
 * The key comes from DBKeyProvider, so encryption and decryption both use the same value.
 */
internal fun Context.getDbPassword(): String {
    return DBKeyProvider.getInstance(this).provideKey()
}

/**
 * Sets the SQLCipher open helper factory when encryption is requested and the existing
 * health database is not an unencrypted one.
 */
internal fun <T : RoomDatabase> RoomDatabase.Builder<T>.resolveOpenHelperFactory(context: Context, useEncryption: Boolean): RoomDatabase.Builder<T> {
    // A database already in plain form stays without the factory, so Room does not try to open it
    // with a key.
    if (DBUtils.getDatabaseState(context) != DBState.OK_NOT_ENCRYPTED && useEncryption) {
        openHelperFactory(SupportOpenHelperFactory(context.getDbPassword().toByteArray()))
    }
    return this
}
