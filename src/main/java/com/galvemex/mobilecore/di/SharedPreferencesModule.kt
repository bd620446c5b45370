/*
 * Provides one encrypted SharedPreferences per component, protected by a MasterKey built from the
 * application context.
 */
package com.galvemex.mobilecore.di

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * File name of the store; changing it makes the app open a different, empty file.
 */
private const val SECRET_SHARED_PREFS = "MOBILE_CORE_SECRET_SHARED_PREFS"

@Module
class SharedPreferencesModule {

    /**
     * Singleton, so all consumers share one instance; key names are encrypted deterministically
     * with AES256-SIV so that lookups still work, and values are encrypted with AES256-GCM.
     */
    @Provides
    @Singleton
    fun provideEncryptedSharedPreferences(
        context: Context,
        masterKey: MasterKey
    ): SharedPreferences = EncryptedSharedPreferences.create(
        context,
        SECRET_SHARED_PREFS,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    @Provides
    fun provideEncryptedMasterKey(
        context: Context
    ): MasterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
}
