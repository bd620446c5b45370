/*
 * Unsigned command-id bytes for the two read commands.
 */
package com.galvemex.firmwareupdate.model

enum class HPReadCommandId(val value: UByte) {
    IDENTIFICATION(0x00u),
    BOOTINFO(0x56u),
}
