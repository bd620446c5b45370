package com.galvemex.health.component.service.live

/**
 * Signals that no phone ear device is available.
 */
internal class NoPhoneEarDeviceException : Exception()
