/*
 * Builds Hp objects directly from the caller's parent scope and debugId; with nothing injected,
 * get and newInstance give the same result, and create just returns a new factory.
 */
package com.galvemex.mobilecore.protocols.hp;

import kotlinx.coroutines.CoroutineScope;

public final class Hp_Factory {
  public Hp_Factory() {
  }

  public Hp get(CoroutineScope parentContext, int debugId) {
    return newInstance(parentContext, debugId);
  }

  public static Hp_Factory create() {
    return new Hp_Factory();
  }

  public static Hp newInstance(CoroutineScope parentContext, int debugId) {
    return new Hp(parentContext, debugId);
  }
}
