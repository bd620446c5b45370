/*
 * Picks the newest product version for a device: versions fetched from InfoAccess by the
 * descriptor's device type are sorted segment by segment as numbers, and the last one is returned.
 */
package com.galvemex.firmwareupdate.firmwareproviders.helper

import com.galvemex.firmwareupdate.InfoAccess
import com.galvemex.firmwareupdate.errors.ConversionError
import com.galvemex.firmwareupdate.firmwaredevice.Descriptor

class ProductVersionMapper(
    private val infoAccess: InfoAccess
) {
    companion object {
        const val SEPARATOR = "."
        const val PADDING_LENGTH = 10
    }

    fun getLatestTargetVersionForDevice(descriptor: Descriptor): String {
        try {
            return sortByVersionNumber(infoAccess.getProductVersions("InfoType=HiProductMobile | HiType=${descriptor.deviceType}"))
                .last()
        } catch (exception: Throwable) {
            // Any failure, including last() on an empty version list, is rethrown as
            // ConversionError.InvalidVersion with the cause kept.
            throw ConversionError.InvalidVersion(
                "Could not convert version",
                exception
            )
        }
    }

    // Zero-pads each version segment so that plain string comparison orders versions numerically
    private fun sortByVersionNumber(list: List<String>): List<String> = list.sortedBy {
        // Example: "1.10" becomes 0000000001.0000000010 and "1.9" becomes 0000000001.0000000009,
        // so 1.10 sorts after 1.9.
        it.split(SEPARATOR).joinToString(SEPARATOR) { characters ->
            characters.padStart(PADDING_LENGTH, '0')
        }
    }
}
