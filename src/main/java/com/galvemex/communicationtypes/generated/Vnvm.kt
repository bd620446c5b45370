/*
 * Maps the wire codes 0 through 7 to enum constants; kotlinx.serialization uses the digit strings
 * as names, and the companion turns raw Short codes back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Vnvm(public val `value`: Short) {
    @SerialName("0")
    RATIO3_FULLCLK_BYPASSDISABLED(0),
    @SerialName("1")
    RATIO3_FULLCLK_BYPASSENABLED(1),
    @SerialName("2")
    RATIO3_CLKDIV4_BYPASSDISABLED(2),
    @SerialName("3")
    RATIO3_CLKDIV4_BYPASSENABLED(3),
    @SerialName("4")
    RATIO2_FULLCLK_BYPASSDISABLED(4),
    @SerialName("5")
    RATIO2_FULLCLK_BYPASSENABLED(5),
    @SerialName("6")
    RATIO2_CLKDIV4_BYPASSDISABLED(6),
    @SerialName("7")
    RATIO2_CLKDIV4_BYPASSENABLED(7),
    ;

    public companion object {
        /**
         * Linear search: 5 yields RATIO2_FULLCLK_BYPASSENABLED, while a code outside 0..7 makes
         * first throw NoSuchElementException.
         */
        public fun createFromValue(`value`: Short): Vnvm = values().first {
                    enumConstant -> enumConstant.`value` == `value` }

        /**
         * One unmatched code aborts the whole conversion.
         */
        public fun createFromValues(`values`: Array<Short>): Array<Vnvm> =
            values.map(::createFromValue).toTypedArray()
    }
}
