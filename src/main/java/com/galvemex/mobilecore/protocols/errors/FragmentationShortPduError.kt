/*
 * Reports a fragmentation PDU whose length falls below the expected 2.
 */
package com.galvemex.mobilecore.protocols.errors

internal class FragmentationShortPduError(actual: Int) : FragmentationError() {
    override val message =
        "FRAGMENTATION PDU too short. ($actual instead of 2)"
}
