/*
 * Dagger assisted factory creating a Notification bound to the caller's CoroutineScope.
 */
package com.galvemex.mobilecore.protocols.notification

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface NotificationFactory {
  fun create(scope: CoroutineScope): Notification
}
