/*
 * Keeps the db_health file in the SQLCipher-encrypted or plain form requested. getDatabaseState
 * classifies the file by opening it with the key from DBKeyProvider, then without one. The
 * conversions export the whole database into a temp file with sqlcipher_export, copy the schema
 * version across, and swap the temp file in through a backup name.
 * ensureDatabaseHasProperEncryptionState drives this, and resolveOpenHelperFactory picks Room's
 * open helper from the same probe.
 */
package com.galvemex.health.db

import android.annotation.SuppressLint
import android.content.Context
import com.galvemex.health.logger.logD
import com.galvemex.health.logger.logE
import java.io.File
import net.zetetic.database.sqlcipher.SQLiteDatabase
import androidx.room.RoomDatabase
import com.galvemex.health.crypto.DBKeyProvider
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

internal object DBUtils {
    const val DB_NAME_TEMP = "db_health_temp"
    const val DB_NAME_BACKUP = "db_health_backup"

    /**
     * Converts based on the state read before conversion: encryption runs only from
     * OK_NOT_ENCRYPTED and decryption only from OK_ENCRYPTED. Any failure, including a rename
     * error from handleDatabaseFiles, is logged and swallowed.
     */
    fun ensureDatabaseHasProperEncryptionState(context: Context, useEncryption: Boolean) {
        val initialDBState = getDatabaseState(context)

        try {
            if (useEncryption) {
                ensureDatabaseEncrypted(initialDBState, context)
            } else {
                ensureDatabaseDecrypted(initialDBState, context)
            }
        } catch (e: Exception) {
            logE(TAG, "An error occurred during database encryption/decryption: ${useEncryption.describe()}")
        }

        // A file that exists but opens neither with nor without the key is deleted; an absent or
        // readable file is left alone.
        if (getDatabaseState(context) == DBState.UNKNOWN) {
            deleteDatabase(context)
        }
    }

    private fun ensureDatabaseEncrypted(initialDBState: DBState, context: Context) {
        if (initialDBState == DBState.OK_NOT_ENCRYPTED) {
            logD(TAG, "Start database encryption")
            encryptDatabase(context, context.getDbPassword())
            logD(TAG, "Finish database encryption")
        } else {
            logD(TAG, "Skipping database encryption, as it's already encrypted or doesn't exist yet")
        }
    }

    private fun ensureDatabaseDecrypted(initialDBState: DBState, context: Context) {
        if (initialDBState == DBState.OK_ENCRYPTED) {
            logD(TAG, "Start database decryption")
            decryptDatabase(context, context.getDbPassword())
            logD(TAG, "Finish database decryption")
        } else {
            logD(TAG, "Skipping database decryption, as it's already decrypted or doesn't exist yet")
        }
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    fun getDatabaseState(context: Context): DBState {
        System.loadLibrary("sqlcipher")

        val databaseFile = context.getDatabasePath("db_health")
        if (!databaseFile.exists()) return DBState.NOT_EXISTS

        return when {
            tryAccess { databaseFile.openDatabaseReadOnly(context.getDbPassword()) } -> DBState.OK_ENCRYPTED
            tryAccess { databaseFile.openDatabaseReadOnly() } -> DBState.OK_NOT_ENCRYPTED
            else -> DBState.UNKNOWN
        }
    }

    /**
     * The file counts as readable only if opening it and reading its version both succeed; use
     * closes the handle.
     */
    private fun tryAccess(openDatabase: () -> SQLiteDatabase): Boolean {
        return runCatching { openDatabase.invoke().use { it.version } }
            .isSuccess
    }

    fun deleteDatabase(context: Context) {
        context.getDatabasePath("db_health").delete()
    }

    @Suppress("SpreadOperator")
    fun encryptDatabase(context: Context, password: String) {
        System.loadLibrary("sqlcipher")

        val existingDB = context.getDatabasePath("db_health")
        val databaseVersion = existingDB.openDatabaseReadWrite().use {
            it.version
        }

        val encryptedDB = context.getDatabasePath(DB_NAME_TEMP)

        encryptedDB.delete()

        val database = encryptedDB.openOrCreateDatabase(password)

        val attach = database.compileStatement("ATTACH DATABASE ? AS plaintext KEY ''")
        attach.bindString(1, existingDB.absolutePath)
        attach.execute()
        database.rawExecSQL("SELECT sqlcipher_export('main', 'plaintext')")
        database.rawExecSQL("DETACH DATABASE plaintext")
        database.version = databaseVersion
        attach.close()
        database.close()

        handleDatabaseFiles(context, existingDB, encryptedDB)
    }

    @Suppress("SpreadOperator")
    fun decryptDatabase(context: Context, password: String) {
        System.loadLibrary("sqlcipher")

        val encryptedDB = context.getDatabasePath("db_health")
        val database = encryptedDB.openDatabaseReadWrite(password)
        val databaseVersion = database.version

        val decryptedDB = context.getDatabasePath(DB_NAME_TEMP)
        decryptedDB.delete()

        val databaseDecrypted = decryptedDB.openOrCreateDatabase()

        val attach = database.compileStatement("ATTACH DATABASE ? AS plaintext KEY ''")
        attach.bindString(1, decryptedDB.absolutePath)
        attach.execute()
        database.rawExecSQL("SELECT sqlcipher_export('plaintext')")
        database.rawExecSQL("DETACH DATABASE plaintext")
        attach.close()
        database.close()

        databaseDecrypted.version = databaseVersion
        databaseDecrypted.close()

        handleDatabaseFiles(context, encryptedDB, decryptedDB)
    }

    /**
     * Renames inputDb to the backup, renames tempDb to inputDb's name, then deletes the backup. If
     * the first rename fails, the temp file is dropped and the input is untouched. If the second
     * fails, the temp file is dropped and the backup is renamed back. Either failure throws
     * IllegalStateException.
     */
    private fun handleDatabaseFiles(context: Context, inputDb: File, tempDb: File) {
        val backupDb = context.getDatabasePath(DB_NAME_BACKUP)

        backupDb.delete() // Delete in case the backup db wasn't deleted in a previous process.

        if (!inputDb.renameTo(backupDb)) {
            tempDb.delete()
            error("Could not rename $inputDb to $backupDb")
        }

        if (!tempDb.renameTo(inputDb)) {
            tempDb.delete()
            backupDb.renameTo(inputDb)
            error("Could not rename $tempDb to $inputDb")
        }

        backupDb.delete()
    }

    fun File.openDatabaseReadOnly(password: String? = null): SQLiteDatabase {
        return SQLiteDatabase.openDatabase(absolutePath, password?.toByteArray(), null, SQLiteDatabase.OPEN_READONLY, null)
    }

    private fun File.openDatabaseReadWrite(password: String? = null): SQLiteDatabase {
        return SQLiteDatabase.openDatabase(absolutePath, password?.toByteArray(), null, SQLiteDatabase.OPEN_READWRITE, null)
    }

    private fun File.openOrCreateDatabase(password: String? = null): SQLiteDatabase {
        return SQLiteDatabase.openOrCreateDatabase(absolutePath, password?.toByteArray(), null, null)
    }

    private fun Boolean.describe() = if (this) "encryption" else "decryption"

}

internal const val TAG = "DBUtils"

internal fun Context.getDbPassword(): String {
    return DBKeyProvider.getInstance(this).provideKey()
}

/**
 * Sets the SQLCipher open helper factory when encryption is requested and the existing
 * health database is not an unencrypted one.
 */
internal fun <T : RoomDatabase> RoomDatabase.Builder<T>.resolveOpenHelperFactory(context: Context, useEncryption: Boolean): RoomDatabase.Builder<T> {
    // For example, encryption requested with no file yet gives NOT_EXISTS, so the factory is set,
    // while a plain file keeps the default helper even when encryption is requested.
    if (DBUtils.getDatabaseState(context) != DBState.OK_NOT_ENCRYPTED && useEncryption) {
        openHelperFactory(SupportOpenHelperFactory(context.getDbPassword().toByteArray()))
    }
    return this
}
