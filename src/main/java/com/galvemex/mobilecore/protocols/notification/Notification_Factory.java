/*
 * Builds a Notification from the caller's coroutine scope alone; no dependencies are injected, so
 * get simply delegates to newInstance, and create returns a fresh factory.
 */
package com.galvemex.mobilecore.protocols.notification;

import kotlinx.coroutines.CoroutineScope;

public final class Notification_Factory {
  public Notification_Factory() {
  }

  public Notification get(CoroutineScope coroutineScope) {
    return newInstance(coroutineScope);
  }

  public static Notification_Factory create() {
    return new Notification_Factory();
  }

  public static Notification newInstance(CoroutineScope coroutineScope) {
    return new Notification(coroutineScope);
  }
}
