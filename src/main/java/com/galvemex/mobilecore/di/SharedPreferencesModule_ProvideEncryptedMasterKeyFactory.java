/*
 * Produces a MasterKey by passing a Context from its provider to
 * SharedPreferencesModule.provideEncryptedMasterKey. The encrypted preferences factory takes a
 * MasterKey through its own provider, so that key must be obtainable before those preferences can
 * be built.
 */
package com.galvemex.mobilecore.di;

import android.content.Context;

import androidx.security.crypto.MasterKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideEncryptedMasterKeyFactory implements Factory<MasterKey> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideEncryptedMasterKeyFactory(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MasterKey get() {
    return provideEncryptedMasterKey(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideEncryptedMasterKeyFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideEncryptedMasterKeyFactory(module, contextProvider);
  }

  public static MasterKey provideEncryptedMasterKey(SharedPreferencesModule instance,
      Context context) {
    // Nothing is cached here; each call asks the module again, and a null key fails the non-null
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedMasterKey(context));
  }
}
