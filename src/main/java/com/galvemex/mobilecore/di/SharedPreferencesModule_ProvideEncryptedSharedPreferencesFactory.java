/*
 * Builds the encrypted SharedPreferences from a Context and a MasterKey, both pulled from
 * providers, through SharedPreferencesModule.provideEncryptedSharedPreferences. Because get()
 * calls masterKeyProvider on every request, creating the preferences always triggers a key lookup
 * as well.
 */
package com.galvemex.mobilecore.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.MasterKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MasterKey> masterKeyProvider;

  public SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider,
      Provider<MasterKey> masterKeyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.masterKeyProvider = masterKeyProvider;
  }

  @Override
  public SharedPreferences get() {
    // Arguments are evaluated left to right, so the Context is fetched before the MasterKey; an
    // exception from either provider stops the call before the module runs.
    return provideEncryptedSharedPreferences(module, contextProvider.get(), masterKeyProvider.get());
  }

  public static SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider,
      Provider<MasterKey> masterKeyProvider) {
    return new SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory(module, contextProvider, masterKeyProvider);
  }

  public static SharedPreferences provideEncryptedSharedPreferences(SharedPreferencesModule instance,
      Context context, MasterKey masterKey) {
    // A null preferences object from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedSharedPreferences(context, masterKey));
  }
}
