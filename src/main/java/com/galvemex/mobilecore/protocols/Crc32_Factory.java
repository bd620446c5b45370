/*
 * Builds Crc32 objects with no caching: get and the static newInstance each construct a new Crc32
 * for the given scope.
 */
package com.galvemex.mobilecore.protocols;

import kotlinx.coroutines.CoroutineScope;

public final class Crc32_Factory {
  public Crc32_Factory() {
  }

  public Crc32 get(CoroutineScope scope) {
    return newInstance(scope);
  }

  public static Crc32_Factory create() {
    return new Crc32_Factory();
  }

  public static Crc32 newInstance(CoroutineScope scope) {
    return new Crc32(scope);
  }
}
