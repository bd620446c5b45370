/*
 * Single shared CRC32 error instance that carries no extra detail.
 */
package com.galvemex.mobilecore.protocols.errors

data object Crc32InvalidError : Crc32Error()
