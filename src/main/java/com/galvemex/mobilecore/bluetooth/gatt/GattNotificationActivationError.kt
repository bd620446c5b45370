/*
 * Sealed group of failures to turn on notifications; it passes no reason, so subclasses override
 * message.
 */
package com.galvemex.mobilecore.bluetooth.gatt

sealed class GattNotificationActivationError : GattError()
