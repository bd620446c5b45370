/*
 * Opens an encrypted preferences file whose keys use AES256_SIV and values AES256_GCM, under a
 * master key built for a fixed alias. The first open turns any exception into null. On that null
 * the file is deleted and opening is retried once, and this time failures reach the caller.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/*
 * This file contains the necessary methods to create/get the EncryptedSharedPreferences from the
 * EncryptedSharedPreferences library.
*/

private const val appMasterKeyAlias = "Un1tr0nMkEy"

/**
 * Every caller gets the same file name, so all callers read and write one shared store.
 */
fun createEncryptedSharedPreferences(context: Context) =
    getEncryptedSharedPreferences(context = context, filename = "secret_shared_prefs")

private fun getMasterKey(context: Context): MasterKey {
    return MasterKey.Builder(context, appMasterKeyAlias)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
}

private fun getEncryptedSharedPreferences(
    context: Context, filename: String
): EncryptedSharedPreferences {
    val masterKey: MasterKey = getMasterKey(context)
    val firstTryResult: EncryptedSharedPreferences? =
        getEncryptedSharedPreferencesOrNull(context, filename, masterKey)
    // Deleting the file drops every stored value, so a file that cannot be opened comes back
    // empty.
    if (firstTryResult == null) {
        context.deleteSharedPreferences(filename)
        return getEncryptedSharedPreferencesOrThrow(context, filename, masterKey)
    } else return firstTryResult
}

private fun getEncryptedSharedPreferencesOrNull(
    context: Context,
    filename: String,
    masterKey: MasterKey
): EncryptedSharedPreferences? {
    // Any Exception, not just decryption errors, becomes null here and so leads to deletion.
    return (try { getEncryptedSharedPreferencesOrThrow(context, filename, masterKey) } catch (_: Exception) { null })
}

private fun getEncryptedSharedPreferencesOrThrow(
    context: Context,
    filename: String,
    masterKey: MasterKey
): EncryptedSharedPreferences {
    return(EncryptedSharedPreferences.create(
        context,
        filename,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )) as EncryptedSharedPreferences // create() is declared to return SharedPreferences
}
