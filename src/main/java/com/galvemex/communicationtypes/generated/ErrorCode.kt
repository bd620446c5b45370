/*
 * Maps numeric error codes, carried as Short values, to named constants for both kotlinx
 * serialization and direct lookup. Each constant stores its code in value. Its @SerialName is that
 * same code written as a decimal string, so the serialized form is the number rather than the
 * constant name. Codes 0 to 11 form one contiguous block, codes from 129 upward form a second
 * block with gaps, and 255 is UNKNOWN. The companion turns raw codes back into constants by
 * scanning every constant for an equal value.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ErrorCode(public val value: Short) {
    /**
     * Each literal is written as unsigned hex and converted with toShort(). Every code here is at
     * most 0xFF, so the Short keeps the same positive number; for example, 0x0A becomes 10,
     * matching SerialName "10".
     */
    @SerialName("0")
    NONE(0x0000u.toShort()),

    @SerialName("1")
    QUEUE(0x0001u.toShort()),

    @SerialName("2")
    MEMORY(0x0002u.toShort()),

    @SerialName("3")
    TIMEOUT(0x0003u.toShort()),

    @SerialName("4")
    SEQUENCE(0x0004u.toShort()),

    @SerialName("5")
    CRC(0x0005u.toShort()),

    @SerialName("6")
    ID(0x0006u.toShort()),

    @SerialName("7")
    RX_IF(0x0007u.toShort()),

    @SerialName("8")
    VERSION(0x0008u.toShort()),

    @SerialName("9")
    LENGTH(0x0009u.toShort()),

    @SerialName("10")
    DESTINATION(0x000Au.toShort()),

    @SerialName("11")
    UNKNOWN_ID(0x000Bu.toShort()),

    /**
     * The second block starts at 0x81 = 128 + 1 = 129, which is still positive as a Short. Lookups
     * must therefore pass 129, not -127, the signed-byte reading of the same bits.
     */
    @SerialName("129")
    EXCEPTION_T_NO_MEMORY(0x81u.toShort()),

    @SerialName("130")
    EXCEPTION_T_INVALID_DATA_ACCESS(0x82u.toShort()),

    @SerialName("131")
    EXCEPTION_T_UNEXPECTED_HW_STATE(0x83u.toShort()),

    @SerialName("132")
    EXCEPTION_T_ILLEGAL_CONFIGURATION(0x84u.toShort()),

    @SerialName("133")
    EXCEPTION_T_MPO_PROTECTION(0x85u.toShort()),

    @SerialName("134")
    EXCEPTION_T_SW_TIMER_RELEASE_ERROR(0x86u.toShort()),

    @SerialName("135")
    EXCEPTION_T_WD_RELOAD_ERROR(0x87u.toShort()),

    @SerialName("136")
    EXCEPTION_T_DSP_ERROR(0x88u.toShort()),

    @SerialName("137")
    EXCEPTION_T_IRQ_WITHOUT_HANDLER(0x89u.toShort()),

    @SerialName("138")
    EXCEPTION_T_CHAINED_ALLOC_ERROR(0x8Au.toShort()),

    @SerialName("139")
    EXCEPTION_T_DAC_INITIALIZATION_ERROR(0x8Bu.toShort()),

    @SerialName("140")
    EXCEPTION_T_REGPROT_ERROR(0x8Cu.toShort()),

    @SerialName("141")
    EXCEPTION_T_MUTUALLY_EXCLUSIVE_HIBAN_UC(0x8Du.toShort()),

    @SerialName("142")
    EXCEPTION_T_WATCHDOG_CALLBACK(0x8Eu.toShort()),

    @SerialName("143")
    EXCEPTION_T_DLL_SMI_ERROR(0x8Fu.toShort()),

    @SerialName("144")
    EXCEPTION_T_FILE_OPENCLOSE_ERROR(0x90u.toShort()),

    @SerialName("145")
    EXCEPTION_T_FILE_ACCESS_ERROR(0x91u.toShort()),

    @SerialName("146")
    EXCEPTION_T_INSTANCE_NOT_INITIALIZED(0x92u.toShort()),

    @SerialName("147")
    EXCEPTION_T_CP_ERROR(0x93u.toShort()),

    @SerialName("148")
    EXCEPTION_T_ILLEGAL_RAM_WRITE_DETECTED(0x94u.toShort()),

    @SerialName("149")
    EXCEPTION_T_SUPERVISED_TIMEOUT(0x95u.toShort()),

    @SerialName("150")
    EXCEPTION_T_TIMER_START_ERROR(0x96u.toShort()),

    @SerialName("151")
    EXCEPTION_T_GMR_UNKNOWN_POWER_PIN(0x97u.toShort()),

    @SerialName("152")
    EXCEPTION_T_SYSTICK_IMPOSSIBLE_RELOAD(0x98u.toShort()),

    @SerialName("153")
    EXCEPTION_T_MAIN_WAIT_ON_RESET(0x99u.toShort()),

    @SerialName("154")
    EXCEPTION_T_ASSERT_HALT(0x9Au.toShort()),

    @SerialName("155")
    EXCEPTION_T_CADC_BUSY(0x9Bu.toShort()),

    @SerialName("156")
    EXCEPTION_T_SHUTDOWN(0x9Cu.toShort()),

    @SerialName("157")
    EXCEPTION_T_POWER_CYCLE(0x9Du.toShort()),

    @SerialName("158")
    EXCEPTION_T_INVALID_TUNING(0x9Eu.toShort()),

    @SerialName("159")
    EXCEPTION_T_HIBAN_COMMON_Q_FULL(0x9Fu.toShort()),

    @SerialName("160")
    EXCEPTION_T_MARCONI_POWER_FAIL(0xA0u.toShort()),

    @SerialName("161")
    EXCEPTION_T_MARCONI_OTHER_FAILS(0xA1u.toShort()),

    @SerialName("162")
    EXCEPTION_T_HI_CTRL_Q_FULL(0xA2u.toShort()),

    /**
     * Codes 163 and 164 have no constant, so createFromValue throws for them.
     */
    @SerialName("165")
    EXCEPTION_T_DSP_ACCESS_WHILE_MUTE(0xA5u.toShort()),

    @SerialName("166")
    EXCEPTION_T_BWNC_TIMER_START_ERROR(0xA6u.toShort()),

    @SerialName("167")
    EXCEPTION_T_AZC_TIMER_START_ERROR(0xA7u.toShort()),

    @SerialName("168")
    EXCEPTION_T_HARD_FAULT(0xA8u.toShort()),

    @SerialName("169")
    EXCEPTION_T_AUDIO_PATH(0xA9u.toShort()),

    @SerialName("170")
    EXCEPTION_T_MARCONI_SMI_RESET_ERROR(0xAAu.toShort()),

    @SerialName("171")
    EXCEPTION_T_MARCONI_HOST_ASSERT(0xABu.toShort()),

    @SerialName("172")
    EXCEPTION_T_DSP_PARAM_UPDATE_TIMEOUT(0xACu.toShort()),

    @SerialName("173")
    EXCEPTION_T_OS_ERR_STACK(0xADu.toShort()),

    @SerialName("174")
    EXCEPTION_T_OS_ERR_OTHER(0xAEu.toShort()),

    /**
     * Code 175 is also absent, between EXCEPTION_T_OS_ERR_OTHER (174) and this entry (176).
     */
    @SerialName("176")
    EXCEPTION_T_ACCEL_INITIALIZATION_ERROR(0xB0u.toShort()),

    @SerialName("177")
    EXCEPTION_T_ACCEL_TIMEOUT(0xB1u.toShort()),

    @SerialName("178")
    EXCEPTION_T_DSPMBOX(0xB2u.toShort()),

    @SerialName("179")
    EXCEPTION_T_DSP_RAMP_TIMEOUT(0xB3u.toShort()),

    @SerialName("180")
    EXCEPTION_T_VNVM_NOT_OK(0xB4u.toShort()),

    @SerialName("181")
    EXCEPTION_T_NMI(0xB5u.toShort()),

    @SerialName("182")
    EXCEPTION_T_SHANNON_NOT_STARTED(0xB6u.toShort()),

    @SerialName("183")
    EXCEPTION_T_SHANNON_HOST_ASSERT(0xB7u.toShort()),

    @SerialName("184")
    EXCEPTION_T_OVERVOLTAGE(0xB8u.toShort()),

    @SerialName("185")
    EXCEPTION_T_BLUETOOTH(0xB9u.toShort()),

    @SerialName("186")
    EXCEPTION_T_TRANSACTIONALITY_ERROR(0xBAu.toShort()),

    @SerialName("187")
    EXCEPTION_T_ACCESS_CONTROL_ERROR(0xBBu.toShort()),

    @SerialName("188")
    EXCEPTION_T_GHZ24_GENERAL_ERROR(0xBCu.toShort()),

    @SerialName("189")
    EXCEPTION_T_GHZ24_COMMUNICATION_ERROR(0xBDu.toShort()),

    @SerialName("190")
    EXCEPTION_T_SHANNON_UNEXPECTED_RESET(0xBEu.toShort()),

    @SerialName("191")
    EXCEPTION_T_ERR_HEAP(0xBFu.toShort()),

    @SerialName("192")
    EXCEPTION_T_DEBUG_EXCEPTION(0xC0u.toShort()),

    @SerialName("193")
    EXCEPTION_T_NVM_ERROR_BATTERY_TOO_LOW(0xC1u.toShort()),

    @SerialName("194")
    EXCEPTION_T_FILE_CRC_ERROR(0xC2u.toShort()),

    @SerialName("195")
    EXCEPTION_T_TIMEOUT(0xC3u.toShort()),

    @SerialName("196")
    EXCEPTION_T_SPD(0xC4u.toShort()),

    @SerialName("197")
    EXCEPTION_T_BOOT_TIMEOUT(0xC5u.toShort()),

    @SerialName("198")
    EXCEPTION_T_WATCHDOG_RESET(0xC6u.toShort()),

    @SerialName("199")
    EXCEPTION_T_PERIPHERAL(0xC7u.toShort()),

    @SerialName("200")
    EXCEPTION_T_MINSKY_RESET_LOOP(0xC8u.toShort()),

    @SerialName("201")
    EXCEPTION_T_MINSKY_NOT_STARTED(0xC9u.toShort()),

    @SerialName("202")
    EXCEPTION_T_FILE_AUTHENTICITY_CHECK_ERROR(0xCAu.toShort()),

    @SerialName("203")
    EXCEPTION_T_MINSKY_NVM_POWER_UP_FAILURE(0xCBu.toShort()),

    /**
     * Only an exact 255 resolves to UNKNOWN. Codes 204 to 254 and any other unlisted number have
     * no constant and are not redirected here.
     */
    @SerialName("255")
    UNKNOWN(0xFFu.toShort());

    public companion object {
        /**
         * Scans a fresh values() array linearly and returns the first constant whose value equals
         * the argument; first throws NoSuchElementException when nothing matches. For example,
         * createFromValue(5) returns CRC, while createFromValue(163) throws.
         */
        public fun createFromValue(value: Short): ErrorCode = values().first { it.value == value	}

        /**
         * Converts each element in order, so duplicates are kept and an empty input gives an empty
         * array. One unmatched value makes the whole call throw instead of returning a partial
         * array.
         */
        public fun createFromValues(values: Array<Short>): Array<ErrorCode> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
