/*
 * Maps each HP command to its one-byte wire id. `from` returns the entry with a matching id, or a
 * failure that carries HpCommandTypeUnknownError with that byte.
 */
package com.galvemex.mobilecore.protocols.hp.command

import com.galvemex.mobilecore.protocols.errors.HpCommandTypeUnknownError

enum class HpCommandType(val id: UByte) {

    GET_IDENTIFICATION(0x00u),
    HI_REBOOT(0x02u),
    READ_MEM(0x04u),
    WRITE_MEM(0x06u),
    READ_NVM(0x0Au),
    WRITE_NVM_CACHED(0x18u),
    FLUSH_NVM_CACHE(0x1Au),
    VERIFY_NVM(0x26u),
    SET_BLE_CONNECTION_REPLACEMENT_POLICY(0x4Cu),
    WRITE_OBJECTS(0x4Eu),
    SET_BLE_PAIRING_STORAGE_CATEGORY(0x50u),
    SUGGEST_BLE_CONNECTION_PARAMETER_UPDATE(0x52u),
    GET_BOOT_INFO(0x56u),
    READ_OBJECTS(0x58u),
    WRITE_ARRAY_OBJECTS_ELEMENTS(0x60u),
    READ_ARRAY_OBJECTS_ELEMENTS(0x62u),
    SET_BOOT_SELECTION(0xBCu),
    SET_IDENTIFICATION(0xBEu);

    companion object {
        fun from(id: UByte): Result<HpCommandType> {
            // The ids in the table are unique, so at most one entry matches. For example, 0x4E
            // yields WRITE_OBJECTS, while 0x01 yields a failure.
            return entries.firstOrNull { it.id == id }?.let(Result.Companion::success)
                ?: Result.failure(HpCommandTypeUnknownError(id))
        }
    }
}
