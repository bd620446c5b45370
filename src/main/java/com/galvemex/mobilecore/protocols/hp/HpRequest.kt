package com.galvemex.mobilecore.protocols.hp

import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import com.galvemex.mobilecore.utils.toHexString

/**
 * This class is used to describe a HP request to be sent.
 *
 * @param hpCommandType The type of HP command identified by this Request.
 * @param data The data to be sent, in the form of a byte array.
 * @param expectedResponseContentSize The size of the response content that is expected for this request.
 */
data class HpRequest(val hpCommandType: HpCommandType, val data: UByteArray, val expectedResponseContentSize: Int = 0) {
    /**
     * Overridden because a data class compares arrays by reference; data is compared by content so
     * two requests with equal bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HpRequest

        if (hpCommandType != other.hpCommandType) return false
        if (!data.contentEquals(other.data)) return false
        if (expectedResponseContentSize != other.expectedResponseContentSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hpCommandType.hashCode()
        // Uses the content hash of data so the hash stays consistent with the content-based
        // equals.
        result = 31 * result + data.contentHashCode()
        result = 31 * result + expectedResponseContentSize
        return result
    }

    override fun toString(): String {
        return "HpRequest($hpCommandType, data='${data.toHexString()}', expectedResponseContentSize=$expectedResponseContentSize)"
    }
}
