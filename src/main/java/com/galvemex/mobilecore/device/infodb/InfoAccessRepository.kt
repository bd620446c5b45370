/*
 * Looks up device data in the InfoDB for a DeviceDescriptor and turns the returned XML items into
 * typed maps and settings. Each getter builds two InfoAccessProduct values from the same product
 * type, one with the product's own version and one with its base product version. It then asks
 * infoAccessPoint for one item selected by an InfoType key and passes the XML to a dedicated
 * parser that shares infoAccessXmlParserFactory. Errors travel as Result values rather than
 * exceptions, and getSupportedObjects first loads the dimension definitions that its parser needs.
 */
package com.galvemex.mobilecore.device.infodb

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.device.descriptor.descriptors.ProductType
import com.galvemex.mobilecore.device.file.FileInformation
import com.galvemex.mobilecore.device.file.PartitionInformation
import com.galvemex.mobilecore.device.sam.ObjectInformation
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.w
import javax.inject.Inject

/**
 * Keeps no state of its own between calls, so every getter queries infoAccessPoint again and
 * nothing is cached here.
 */
class InfoAccessRepository
    @Inject
    internal constructor(
        private val infoAccessPoint: InfoAccessPoint,
        private val infoAccessXmlParserFactory: InfoAccessXmlParserFactory,
        private val dimensionRepositoryFactory: DimensionRepositoryFactory,
        private val logger: Logger,
    ) {
        // Holds the results of the five public getters; getInfoCollection builds it only when all
        // five succeed.
        data class InfoCollection(
            val supportedObjects: Map<DeviceObjectId, ObjectInformation>,
            val fileSystemInformation: Map<String, FileInformation>,
            val partitionInformation: Map<String, PartitionInformation>,
            val authorizationLevel: AuthorizationLevel,
            val hpMaxPdus: HpMaxPdus,
        )

        /**
         * A device is supported when the InfoDB lists either its product version or its base product version.
         */
        suspend fun isDeviceSupported(deviceDescriptor: DeviceDescriptor): Boolean {
            /**
             * For a product type whose toString gives X, the key reads "InfoType=HiProductMobile |
             * HiType=X".
             */
            val productKey = productIdType(deviceDescriptor).getProductKey()
            /**
             * A failed version lookup makes the device count as unsupported; the error is dropped,
             * not returned or logged.
             */
            val productVersions = infoAccessPoint.getProductVersions(productKey).getOrElse { return false }
            val strictProductVersion = productIdVersion(deviceDescriptor)
            val baseProductVersion = baseProductIdVersion(deviceDescriptor)
            /**
             * Versions are compared as strings. For example, with product version "2.1" and base
             * version "2.0", a list containing only "2.0" still gives true.
             */
            return productVersions.any { it == strictProductVersion || it == baseProductVersion }
        }

        // The getters run in argument order, and the first failure is returned at once, so later
        // getters are not called. getSupportedObjects also fetches dimension definitions, so a
        // full collection makes six item lookups.
        suspend fun getInfoCollection(deviceDescriptor: DeviceDescriptor): Result<InfoCollection> {
            return Result.success(
                InfoCollection(
                    supportedObjects = getSupportedObjects(deviceDescriptor).getOrElse { return Result.failure(it) },
                    fileSystemInformation = getFileSystemInformation(deviceDescriptor).getOrElse { return Result.failure(it) },
                    partitionInformation = getPartitionInformation(deviceDescriptor).getOrElse { return Result.failure(it) },
                    authorizationLevel = getAuthorizationLevel(deviceDescriptor).getOrElse { return Result.failure(it) },
                    hpMaxPdus = getHpMaxPdus(deviceDescriptor).getOrElse { return Result.failure(it) },
                ),
            )
        }

        /**
         * Reads the supported objects from the InfoDB; an empty or failed result is logged as a warning.
         */
        suspend fun getSupportedObjects(deviceDescriptor: DeviceDescriptor): Result<Map<DeviceObjectId, ObjectInformation>> {
            // Both products use productId's product type; only the version differs, and the base
            // version comes from baseProductId.
            val strictProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.productId.productVersion.toString(),
                )
            val baseProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.baseProductId.productVersion.toString(),
                )

            // A failed lookup is returned unchanged and, unlike a parse failure below, is not
            // logged.
            val infoXml =
                infoAccessPoint.getInfoItemString(
                    product = strictProduct,
                    baseProduct = baseProduct,
                    itemKey = "$INFO_TYPE_KEY=$MOBILE_SUPPORTED_OBJECTS_TYPE_VALUE",
                ).getOrElse { return Result.failure(it) }

            // Dimension definitions must be loaded before parsing because the supported-objects
            // parser resolves through dimensionRepository; if they fail, that failure is returned
            // and nothing is logged.
            val dimensionDefinitions = getDimensionDefinitions(deviceDescriptor).getOrElse { return Result.failure(it) }
            val dimensionRepository = dimensionRepositoryFactory.create(dimensionDefinitions)

            val result =
                SupportedObjectsParser.parseSupportedObjects(infoXml, dimensionRepository, infoAccessXmlParserFactory)

            // An empty map is still returned as a success and only warned about; the comparison
            // with true also skips the failure case, where getOrNull gives null.
            if (result.getOrNull()?.isEmpty() == true) {
                logger.w { "[${deviceDescriptor.productId}]Unexpected empty list of supported objects" }
            }
            // The parse failure is logged with its message and then returned unchanged to the
            // caller.
            result.exceptionOrNull()?.let { e ->
                logger.w { "[${deviceDescriptor.productId}]Error while parsing $MOBILE_SUPPORTED_OBJECTS_TYPE_VALUE: ${e.message}" }
            }

            return result
        }

        // Used only by getSupportedObjects to build the dimension repository; it uses the same
        // strict and base product pair as the public getters.
        private suspend fun getDimensionDefinitions(deviceDescriptor: DeviceDescriptor): Result<Map<String, Int>> {
            val strictProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.productId.productVersion.toString(),
                )
            val baseProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.baseProductId.productVersion.toString(),
                )

            val infoXml =
                infoAccessPoint.getInfoItemString(
                    product = strictProduct,
                    baseProduct = baseProduct,
                    itemKey = "$INFO_TYPE_KEY=$MOBILE_DIMENSIONS_DEFINITION_TYPE_VALUE",
                ).getOrElse { return Result.failure(it) }

            // runCatching with getOrThrow merges a failed Result from the parser and any exception
            // the parser throws into one Result.failure.
            return runCatching {
                DimensionDefinitionsParser.parseDimensionDefinitions(infoXml, infoAccessXmlParserFactory).getOrThrow()
            }
        }

        // Follows the same lookup, then parse pattern, keyed on the file system info item; the map
        // comes straight from FileSystemInfoParser.
        suspend fun getFileSystemInformation(deviceDescriptor: DeviceDescriptor): Result<Map<String, FileInformation>> {
            val strictProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.productId.productVersion.toString(),
                )
            val baseProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.baseProductId.productVersion.toString(),
                )

            val infoXml =
                infoAccessPoint.getInfoItemString(
                    product = strictProduct,
                    baseProduct = baseProduct,
                    itemKey = "$INFO_TYPE_KEY=$MOBILE_FILE_SYSTEM_INFO_TYPE_VALUE",
                )
                    .getOrElse { return Result.failure(it) }

            // Wraps the parser call so that a thrown exception and a returned failure both become
            // Result.failure.
            return runCatching {
                FileSystemInfoParser.parseFileSystemInfo(infoXml, infoAccessXmlParserFactory).getOrThrow()
            }
        }

        // Follows the same pattern for the logical partitioning item, returning the map that
        // PartitionInfoParser produces.
        suspend fun getPartitionInformation(deviceDescriptor: DeviceDescriptor): Result<Map<String, PartitionInformation>> {
            val strictProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.productId.productVersion.toString(),
                )
            val baseProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.baseProductId.productVersion.toString(),
                )

            val infoXml =
                infoAccessPoint.getInfoItemString(
                    product = strictProduct,
                    baseProduct = baseProduct,
                    itemKey = "$INFO_TYPE_KEY=$MOBILE_PARTITION_INFO_TYPE_VALUE",
                )
                    .getOrElse { return Result.failure(it) }

            return runCatching {
                PartitionInfoParser.parsePartitionInfo(infoXml, infoAccessXmlParserFactory).getOrThrow()
            }
        }

        // Reads the security info item and reduces it to a single AuthorizationLevel.
        suspend fun getAuthorizationLevel(deviceDescriptor: DeviceDescriptor): Result<AuthorizationLevel> {
            val strictProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.productId.productVersion.toString(),
                )
            val baseProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.baseProductId.productVersion.toString(),
                )

            val infoXml =
                infoAccessPoint.getInfoItemString(
                    product = strictProduct,
                    baseProduct = baseProduct,
                    itemKey = "$INFO_TYPE_KEY=$MOBILE_SECURITY_INFO_TYPE_VALUE",
                )
                    .getOrElse { return Result.failure(it) }

            return runCatching {
                // A parser success that carries null becomes AuthorizationLevel.UNDEFINED, so a
                // missing level is reported as a success, not a failure.
                SecurityInfoParser.parseSecurityInfo(infoXml, infoAccessXmlParserFactory).getOrThrow() ?: AuthorizationLevel.UNDEFINED
            }
        }

        // Derives HpMaxPdus from the supported HP commands item, using the same strict and base
        // product lookup.
        suspend fun getHpMaxPdus(deviceDescriptor: DeviceDescriptor): Result<HpMaxPdus> {
            val strictProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.productId.productVersion.toString(),
                )
            val baseProduct =
                getInfoAccessProduct(
                    deviceDescriptor.productId.productType,
                    deviceDescriptor.baseProductId.productVersion.toString(),
                )

            val infoXml =
                infoAccessPoint.getInfoItemString(
                    product = strictProduct,
                    baseProduct = baseProduct,
                    itemKey = "$INFO_TYPE_KEY=$MOBILE_SUPPORTED_HP_COMMANDS_TYPE_VALUE",
                ).getOrElse { return Result.failure(it) }

            return runCatching {
                SupportedHpCommandsParser.parseSupportedHpCommands(infoXml, infoAccessXmlParserFactory).getOrThrow()
            }
        }

        // The version is turned into text with toString, and isDeviceSupported compares that text
        // directly with the InfoDB's version strings.
        private fun productIdVersion(deviceDescriptor: DeviceDescriptor) = deviceDescriptor.productId.productVersion.toString()

        private fun productIdType(deviceDescriptor: DeviceDescriptor) = deviceDescriptor.productId.productType

        // Takes the version from baseProductId, while callers still pair it with productId's
        // product type.
        private fun baseProductIdVersion(deviceDescriptor: DeviceDescriptor) = deviceDescriptor.baseProductId.productVersion.toString()

        // Pairs the product key built from the type with a version string to form the
        // InfoAccessProduct passed to infoAccessPoint.
        private fun getInfoAccessProduct(
            productType: ProductType,
            version: String,
        ) = InfoAccessProduct(productType.getProductKey(), version)

        // The HiType value is the ProductType's toString, so changing that output changes every
        // key sent to the InfoDB.
        private fun ProductType.getProductKey() = "$INFO_TYPE_KEY=$MOBILE_PRODUCT_TYPE_VALUE | $HI_TYPE_KEY=$this"

        // Item keys are built as "InfoType=<value>" from these constants, and product keys add " |
        // HiType=<type>".
        private companion object {
            private const val INFO_TYPE_KEY = "InfoType"
            private const val HI_TYPE_KEY = "HiType"
            private const val MOBILE_PRODUCT_TYPE_VALUE = "HiProductMobile"
            private const val MOBILE_SUPPORTED_OBJECTS_TYPE_VALUE = "HiSupportedObjectsMobile"
            private const val MOBILE_DIMENSIONS_DEFINITION_TYPE_VALUE = "DimensionsDefinitionMobile"
            private const val MOBILE_FILE_SYSTEM_INFO_TYPE_VALUE = "FileSystemInfoMobile"
            private const val MOBILE_PARTITION_INFO_TYPE_VALUE = "LogicalPartitioningInfoMobile"
            private const val MOBILE_SECURITY_INFO_TYPE_VALUE = "SecurityInfoMobile"
            private const val MOBILE_SUPPORTED_HP_COMMANDS_TYPE_VALUE = "SupportedHpCommandsMobile"
        }
    }
