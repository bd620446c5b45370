/*
 * Numeric codes for local firmware errors; the underscores are only digit separators, so the
 * values run from 10 to 16.
 */
package com.galvemex.firmwareupdate.firmwareproviders.local

enum class LocalFirmwareErrorCode(val code: Int) {
    NO_FIRMWARE_FOUND(1_0),
    INFO_FILE_MISSING(1_1),
    INFO_FILE_CORRUPT(1_2),
    IMAGE_FILE_MISSING(1_3),
    IMAGE_FILE_CORRUPT(1_4),
    PRODUCT_NOT_FOUND(1_5),
    VERSION_NOT_FOUND(1_6)
}
