/*
 * Fetches hardware description texts for a device's product from an InfoAccessPoint, parses them
 * with XmlParser into an HdInfo, and answers whether device objects are supported or notifiable
 * and how long their arrays are. The object queries go through getHdInfo, which returns an HdInfo
 * from an in-memory map or builds a new one with createProductInfo. When useFallbackVersion is
 * set, each lookup first replaces an unlisted product version with the highest listed one.
 * compareVersionString supplies the ordering for that choice.
 */
package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

import com.galvemex.communicationtypes.generated.arrayItemCountReference
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.ProductId
import com.galvemex.logandevicesupport.features.model.programService.EqualizerPresets
import com.galvemex.logandevicesupport.getTAG
import com.galvemex.logandevicesupport.requiredInterface.InfoAccessPoint
import com.galvemex.logandevicesupport.requiredInterface.Logger
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.infoParser.XmlParser

class HdInfoProvider(
    private val infoAccessPoint: InfoAccessPoint,
    private val logger: Logger,
    private val useFallbackVersion: Boolean = false,
) {

    /**
     * Keyed by the device's own productId string, not the fallback one. Only successfully built
     * HdInfo values are stored, so a failed build is retried on every later call.
     */
    private val hdInfos = mutableMapOf<String, HdInfo>()

    /**
     * True when any supported-object entry has this id; false when no HdInfo can be built.
     */
    fun isDeviceObjectSupported(device: LDSDevice, objectID: DeviceObjectId): Boolean {
        return (getHdInfo(device)
            ?.supportedObjects
            ?.supportedObjects
            ?.firstOrNull { it.objectId == objectID.value }
                ) != null
    }

    /**
     * Unlike isDeviceObjectSupported, this also needs the matching entry's notifiable flag; an
     * unknown object or a missing HdInfo gives false.
     */
    fun isDeviceObjectSupportedAndNotifiable(device: LDSDevice, objectID: DeviceObjectId): Boolean {
        return (getHdInfo(device)
            ?.supportedObjects
            ?.supportedObjects
            ?.firstOrNull { it.objectId == objectID.value }
            ?.notifiable) ?: false
    }

    /**
     * Bypasses the cache and asks only for the supported-objects item. A blank text counts as
     * unsupported even without an error, whereas createProductInfo accepts a blank text.
     */
    fun isProductSupported(device: LDSDevice): Boolean {
        val fallbackVersion = getFallbackVersion(device.productId)
        val hiSupportedObjects = infoAccessPoint.getInfoItemString(
            "InfoType=HiProductMobile | HiType=${fallbackVersion.id}",
            fallbackVersion.version,
            "InfoType=HiSupportedObjectsMobile",
            device.baseProductId?.version
        )
        return !(hiSupportedObjects.error != null || hiSupportedObjects.result.isNullOrBlank())
    }

    fun getDeviceObjectLength(device: LDSDevice, objectID: DeviceObjectId): Int? {
        // Looks up dimensionsLength by the text after the first '#' of the array count reference,
        // e.g. "Dim#Count" looks up "Count". With no '#' the whole reference is used.
        return getHdInfo(device)?.dimensionsLength?.get(objectID.arrayItemCountReference?.substringAfter('#'))
    }

    /**
     * When the exact version is not listed, the highest listed version for the same product id is
     * used instead. When no versions are listed at all, the device's own product id is kept.
     */
    private fun getFallbackVersion(productId: ProductId): ProductId {
        // With the flag off, no versions are fetched and the id is returned unchanged.
        if(!useFallbackVersion) return productId

        val versions = infoAccessPoint.getProductVersions("InfoType=HiProductMobile | HiType=${productId.id}")
        if (!versions.contains(productId.version)) {
            // Sorts the returned list in place, so the access point must hand back a mutable list.
            // After the ascending sort the last entry is the highest version.
            versions.sortWith { lhs, rhs ->
                compareVersionString(lhs, rhs)
            }
            val fallbackVersion = versions.lastOrNull() ?: return productId
            // Rebuilds the id from its "id;version" text form using the chosen version.
            return ProductId.fromString("${productId.id};$fallbackVersion")
        } else {
            return productId
        }
    }

    fun getHdInfo(device: LDSDevice): HdInfo? {
        hdInfos[device.productId.toString()]?.let {
            return it
        }
        val hdInfo = createProductInfo(device)
        if (hdInfo != null) {
            hdInfos.put(device.productId.toString(), hdInfo)
        }
        return hdInfo
    }

    private fun getAndValidateInfoItemString(
        productKey: String,
        productVersion: String,
        itemKey: String,
        baseProductVersion: String?,
        errorString: String
    ):String?{
        // Shared guard for each info query: an error or a null result is logged with errorString
        // as prefix and turned into null, so callers can stop with ?: return null. A blank text is
        // passed through unchanged.
        val stringResult = infoAccessPoint.getInfoItemString(productKey,productVersion,itemKey,baseProductVersion)
        if(stringResult.error != null){
            logger.error(getTAG(this),"$errorString ${stringResult.error}")
            return null
        }
        if(stringResult.result == null){
            logger.error(getTAG(this),"$errorString result is null")
            return null
        }
        return stringResult.result
    }

    /**
     * If any of the five required items is missing, the whole result is null and nothing gets
     * cached. Equalizer presets and ambient balance are optional and only become null on their
     * own.
     */
    private fun createProductInfo(device: LDSDevice): HdInfo? {
        val fallbackVersion = getFallbackVersion(device.productId)
        val productKey = "InfoType=HiProductMobile | HiType=${fallbackVersion.id}"
        val productVersion = fallbackVersion.version
        val baseProductVersion = device.baseProductId?.version

        val infoItemString = getAndValidateInfoItemString(productKey,
            productVersion,
            "InfoType=HiSupportedObjectsMobile",
            baseProductVersion,
            "HiSupportedObjectsMobile error for HiType = $fallbackVersion error:"
        ) ?: return null

        val xmlParser = XmlParser(logger)
        val supportedObjects = xmlParser.parseSupportedObjects(infoItemString)

        val infoItemString2 = getAndValidateInfoItemString(productKey,
            productVersion,
            "InfoType=FileSystemInfoMobile",
            baseProductVersion,
            "FileSystemInfoMobile error for HiType = $fallbackVersion error:"
        ) ?: return null

        val infoItemLogicalPartitioningString = getAndValidateInfoItemString(productKey,
            productVersion,
            "InfoType=LogicalPartitioningInfoMobile",
            baseProductVersion,
            "LogicalPartitioningInfoMobile error for HiType = $fallbackVersion error:"
        ) ?: return null

        val fileSystemInfo = xmlParser.parseFileSystemInfo(infoItemString2,
            infoItemLogicalPartitioningString)

        val infoItemDimensionsString = getAndValidateInfoItemString(productKey,
            productVersion,
            "InfoType=DimensionsDefinitionMobile",
            baseProductVersion,
            "DimensionsDefinitionMobile error for HiType = $fallbackVersion error:"
        ) ?: return null
        val dimensionsDefinition = xmlParser.parseDimensionDefinition(infoItemDimensionsString)

        // Fetched under FittingMobile with an empty version and no base version, keyed only by the
        // product id, so every version of a product shares it.
        val infoItemHearingInstrumentString = getAndValidateInfoItemString(
            "InfoType=FittingMobile", "",
            "InfoType=HiDefinitionInfoMobile | HiType=${fallbackVersion.id}",null,
            "HiDefinitionInfoMobile error for HiType = $fallbackVersion error:"
        ) ?: return null

        val equalizerPresetsLink =
            xmlParser.getLinkTo(infoItemHearingInstrumentString, "EqualizerPresetsMobileLink")
        val equalizerPresets: EqualizerPresets? = equalizerPresetsLink?.let {
            // The link is read as "InfoType.Name", e.g. "A.B" queries "InfoType=A | Name=B". Parts
            // after the second are ignored. A link without a dot gives null presets without
            // failing the build.
            val parts = equalizerPresetsLink.split(".")
            if (parts.size > 1) {
                val infoType = parts[0]
                val name = parts[1]
                getAndValidateInfoItemString("InfoType=FittingMobile", "",
                    "InfoType=$infoType | Name=$name",null,"No equalizerPresets for: InfoType= $infoType | Name = $name error:"
                )?.let { xmlParser.parseEqualizerPresets(it) }
            } else {
                null
            }
        }

        val ambientBalanceInfoLink =
            xmlParser.getLinkTo(infoItemHearingInstrumentString, "AmbientBalanceInfoMobileLink")
        val ambientBalanceInfo: Int? = ambientBalanceInfoLink?.let {
            // Uses the same link scheme as the equalizer presets; a missing or undotted link
            // leaves ambientBalanceInfo null.
            val parts = ambientBalanceInfoLink.split(".")
            if (parts.size > 1) {
                val infoType = parts[0]
                val name = parts[1]
                getAndValidateInfoItemString("InfoType=FittingMobile", "",
                    "InfoType=$infoType | Name=$name",null,"AmbientBalanceInfoMobile not found for InfoType $infoType | Name=$name error:"
                )?.let { xmlParser.parseAmbientBalanceInfo(it) }
            } else {
                null
            }
        }


        return HdInfo(
            supportedObjects,
            dimensionsDefinition,
            fileSystemInfo,
            equalizerPresets,
            ambientBalanceInfo
        )
    }
}

/**
 * Compares the numeric dot-separated fields at positions 1 to 4 in turn and returns the difference
 * of the first pair that differs, or 0 when all match. For example, "1.2.3.4.5" against
 * "1.2.3.6.0" stops at position 3 and returns 4 - 6 = -2, so the left one sorts first. The field
 * at position 0 is not compared.
 */
internal fun compareVersionString(lhs: String, rhs: String): Int {
    val lhsParts = lhs.split(".")
    val rhsParts = rhs.split(".")
    for(i in 1 until 5){
        val lhsPart = lhsParts[i].toInt()
        val rhsPart = rhsParts[i].toInt()
        if(lhsPart != rhsPart){
            return lhsPart - rhsPart
        }
    }
    return 0
}
