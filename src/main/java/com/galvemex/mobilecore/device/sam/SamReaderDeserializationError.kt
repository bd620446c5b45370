/*
 * Reader error that wraps a deserialization failure as its cause.
 */
package com.galvemex.mobilecore.device.sam

internal class SamReaderDeserializationError(throwable: Throwable) : SamReaderError(throwable)
