/*
 * Constructs Fragmentation objects from a coroutine scope and a mutable shared flow of
 * Result-wrapped UByteArray messages, with no caching or injected state.
 */
package com.galvemex.mobilecore.protocols.fragmentation;

import kotlin.Result;
import kotlin.UByteArray;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class Fragmentation_Factory {
  public Fragmentation_Factory() {
  }

  public Fragmentation get(CoroutineScope scope,
      MutableSharedFlow<Result<UByteArray>> descrambledMessages) {
    return newInstance(scope, descrambledMessages);
  }

  public static Fragmentation_Factory create() {
    return new Fragmentation_Factory();
  }

  public static Fragmentation newInstance(CoroutineScope scope,
      MutableSharedFlow<Result<UByteArray>> descrambledMessages) {
    // get delegates here, so both paths produce an equivalent new instance bound to the caller's
    // flow.
    return new Fragmentation(scope, descrambledMessages);
  }
}
