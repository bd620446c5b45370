/*
 * Builds SecureStorage objects for Dagger injection. get() takes a coroutine scope and a logger
 * from their providers right away. It wraps the shared-preferences provider in DoubleCheck.lazy,
 * so the preferences are not requested until SecureStorage first calls get() on the Lazy. create()
 * only stores the three providers, and newInstance() is the one constructor call that get() and
 * direct callers share.
 */
package com.galvemex.mobilecore.bluetooth.pairing.repository;

import android.content.SharedPreferences;

import com.galvemex.mobilecore.bluetooth.pairing.PairingLogger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SecureStorage_Factory implements Factory<SecureStorage> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<SharedPreferences> encryptedSharedPreferencesLazyProvider;

  private final Provider<PairingLogger> pairingLoggerProvider;

  public SecureStorage_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesLazyProvider,
      Provider<PairingLogger> pairingLoggerProvider) {
    this.scopeProvider = scopeProvider;
    this.encryptedSharedPreferencesLazyProvider = encryptedSharedPreferencesLazyProvider;
    this.pairingLoggerProvider = pairingLoggerProvider;
  }

  @Override
  public SecureStorage get() {
    // A new Lazy wrapper is made on each get(), so each SecureStorage caches the first preferences
    // value it obtains through its own wrapper, while the scope and logger are fetched eagerly
    // here.
    return newInstance(scopeProvider.get(), DoubleCheck.lazy(encryptedSharedPreferencesLazyProvider), pairingLoggerProvider.get());
  }

  public static SecureStorage_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesLazyProvider,
      Provider<PairingLogger> pairingLoggerProvider) {
    return new SecureStorage_Factory(scopeProvider, encryptedSharedPreferencesLazyProvider, pairingLoggerProvider);
  }

  public static SecureStorage newInstance(CoroutineScope scope,
      Lazy<SharedPreferences> encryptedSharedPreferencesLazy, PairingLogger pairingLogger) {
    return new SecureStorage(scope, encryptedSharedPreferencesLazy, pairingLogger);
  }
}
