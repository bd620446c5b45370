/*
 * Lists the notification command types by their wire id, with a lookup that returns a failure for
 * an unknown id instead of throwing.
 */
package com.galvemex.mobilecore.protocols.notification

import com.galvemex.mobilecore.protocols.errors.NotificationCommandTypeUnknownError

enum class NotificationCommandType (val id: UByte) {
  SINGLE(1u);

  companion object {
    fun from(id: UByte): Result<NotificationCommandType> =
      entries.firstOrNull { it.id == id }
        .let { notificationCommandType ->
          if(notificationCommandType == null) {
            Result.failure(NotificationCommandTypeUnknownError(id))
          }
          else {
            Result.success(notificationCommandType)
          }
        }
  }
}
