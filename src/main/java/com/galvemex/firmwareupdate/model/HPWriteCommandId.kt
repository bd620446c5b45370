/*
 * Unsigned command-id bytes for the two write commands.
 */
package com.galvemex.firmwareupdate.model

enum class HPWriteCommandId(val value: UByte) {
    IDENTIFICATION(0xBEu),
    BOOT_SELECTION(0xBCu)
}
