/*
 * Sealed root of the pairing failures; each subtype passes an optional cause to Exception.
 */
package com.galvemex.mobilecore.bluetooth.pairing

internal sealed class PairingError(throwable: Throwable? = null) : Exception(throwable)
