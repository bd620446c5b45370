/*
 * Adapts Notification_Factory to the NotificationFactory interface, so each create call forwards
 * its coroutine scope to the delegate, which builds a Notification.
 */
package com.galvemex.mobilecore.protocols.notification;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationFactory_Impl implements NotificationFactory {
  private final Notification_Factory delegateFactory;

  NotificationFactory_Impl(Notification_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public Notification create(CoroutineScope coroutineScope) {
    return delegateFactory.get(coroutineScope);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory, so the returned provider
   * yields that same adapter on every get; only their return types differ.
   */
  public static Provider<NotificationFactory> create(Notification_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NotificationFactory> createFactoryProvider(
      Notification_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationFactory_Impl(delegateFactory));
  }
}
