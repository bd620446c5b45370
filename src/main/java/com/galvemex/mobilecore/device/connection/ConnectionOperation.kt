package com.galvemex.mobilecore.device.connection

/**
 * Represents an operation that can be executed on the device.
 */
public sealed class ConnectionOperation
