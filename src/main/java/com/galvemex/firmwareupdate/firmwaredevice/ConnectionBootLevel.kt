package com.galvemex.firmwareupdate.firmwaredevice

/**
 * This sealed class defines the levels of completeness of a mobile core battery start sequence.
 */
public sealed class ConnectionBootLevel
