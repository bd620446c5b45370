/*
 * Collects a device's data before a firmware update into one DeviceData value. read is the entry
 * point: it asks the info database whether usage logging is supported, then reads the
 * identification, fitting blob, listed files, tuning memory, the optional user adjustment blob
 * and, when supported, the usage logging object, in that order. Tuning memory at address 0 is
 * either a production parameter table, walked entry by entry and recursively through nested
 * tables, or a fixed-size block. Any failed step throws, and read returns that as a failed Result.
 */
package com.galvemex.firmwareupdate.preparation

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.SetUsageLoggingStateActionDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingState
import com.galvemex.communicationtypes.generated.UsageLoggingStateBox
import com.galvemex.communicationtypes.generated.rawName
import com.galvemex.firmwareupdate.errors.DeviceDateReaderError
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.devicememory.ReadMemoryRequest
import com.galvemex.firmwareupdate.preparation.model.DeviceData
import com.galvemex.firmwareupdate.preparation.model.FileSystemInfoExtract
import com.galvemex.firmwareupdate.preparation.parser.InfoDbParser
import com.galvemex.firmwareupdate.preparation.parser.SupportedObjectsMobileConverter
import kotlin.UByte
import kotlin.UByteArray
import kotlin.UInt
import kotlin.UShort

class DeviceDataReader {

    /**
     * runCatching turns every thrown exception into a failed Result, including those rethrown by
     * each getOrThrow; nothing is retried.
     */
    suspend fun read(
        device: FirmwareUpdateDevice,
        extract: FileSystemInfoExtract,
        infoDbParser: InfoDbParser
    ): Result<DeviceData> = runCatching {
        val isLoggingSupported = infoDbParser.parse(
            descriptor = device.descriptor,
            infoType = InfoDbParser.InfoType.HI_SUPPORTED_OBJECTS_MOBILE,
            converter = SupportedObjectsMobileConverter
        ).getOrThrow()

        // Arguments are evaluated top to bottom, so usage logging is suspended only after all
        // other reads have succeeded. asByteArray views the UByteArray storage, and copyOf gives
        // DeviceData its own arrays.
        DeviceData(
            identification = device.readHp(HPReadCommandId.IDENTIFICATION).getOrThrow().asByteArray().copyOf(),
            fittingBlob = device.readFile(extract.fittingBlobId).getOrThrow().asByteArray().copyOf(),
            files = readExtractFiles(device, extract),
            tuningPartitions = readTuning(device),
            userAdjustmentBlob = extract.userAdjustmentBlobId?.let { blobId ->
                device.readFile(blobId).getOrThrow().asByteArray().copyOf()
            },
            usageLogging = readUsageLogging(device, isLoggingSupported),
        ).also {
            // Runs only when every read succeeded; a failed readSam is handled inside
            // readUsageLogging instead.
            writeUsageLoggingAction(device, isLoggingSupported)
        }
    }

    /**
     * Files are read one after another in fileIds order; a repeated id is read again and its map
     * entry keeps the last result.
     */
    private suspend fun readExtractFiles(
        device: FirmwareUpdateDevice, extract: FileSystemInfoExtract
    ): Map<Int, ByteArray> =
        extract.fileIds.associateWith { device.readFile(it).getOrThrow().asByteArray().copyOf() }

    private suspend fun writeUsageLoggingAction(
        device: FirmwareUpdateDevice,
        isLoggingSupported: Boolean
    ) {
        // Matches readUsageLogging, which never suspends logging when it is unsupported.
        if (!isLoggingSupported) {
            return
        }
        device.writeSam(
            listOf(
                SetUsageLoggingStateActionDeviceObject(
                    UsageLoggingStateBox(
                        UsageLoggingState.RUNNING
                    )
                )
            )
        )
    }

    /**
     * Keys are the memory addresses of the copied tables; in the fallback layout the only key is
     * 0.
     */
    private suspend fun readTuning(device: FirmwareUpdateDevice): Map<UInt, UByteArray> {
        val tuningData = mutableMapOf<UInt, UByteArray>()

        val responseBytes = readMemory(device, TUNING_HEADER_START_ADDR.toUInt(), TUNING_HEADER_LENGTH)
        // Example: header bytes 06 06 01 00 give byte0 = 6 (at least 4), category 0x06 and
        // little-endian id 0x0001, so a table is assumed.
        if (ProductionParameterTable.isProductionParameterTableHeader(responseBytes)) {
            // For byte0 = 6 this is 4 + 6 * 4 = 28 bytes.
            val productionParameterTableSize = responseBytes.calculateSize()
            readProductionParameterTable(
                device = device,
                address = 0u,
                readLength = productionParameterTableSize,
                tuningData = tuningData
            )
        } else {
            // Any header that fails the test is treated as a plain block of
            // CORTI_ONE_TUNING_LENGTH bytes.
            val responseTuningData = readMemory(device, 0u, CORTI_ONE_TUNING_LENGTH)
            tuningData[0u] = responseTuningData.table
        }

        return tuningData
    }

    // Reads a table and its entries; nested production parameter tables are followed recursively.
    private suspend fun readProductionParameterTable(
        device: FirmwareUpdateDevice,
        address: UInt,
        readLength: Int,
        tuningData: MutableMap<UInt, UByteArray>
    ) {
        // The table read here is only walked; it is never stored in tuningData itself.
        val productionParameterInfoWithEntries = readMemory(device, address, readLength)

        val numberOfEntryPairs = productionParameterInfoWithEntries.entriesCount

        // For a 28-byte table the count field must be (28 - 4 - 4 - 4) / 8 = 2; integer division
        // drops a partial trailing entry.
        if (numberOfEntryPairs != expectedEntryCount(readLength).toLong()) {
            throw DeviceDateReaderError.NumberOfEntriesDoesNotMatch(
                "The number of production parameter entries ($numberOfEntryPairs) is inconsistent. Corrupted data."
            )
        }

        // Entries start at byte 8, after the 4-byte header and the 4-byte count.
        var entryPairStartIndex = HEADER_LENGTH + ENTRY_COUNT_FIELD_SIZE

        repeat(numberOfEntryPairs.toInt()) {
            // Example entry 0C 00 xx xx 00 02 00 00 gives id 0x000C (DEVICE_IDENTIFICATION) and
            // address 0x200; bytes 2 and 3 are not read.
            val tupleId =
                productionParameterInfoWithEntries.getEntryId(entryPairStartIndex)
            val tupleAddress =
                productionParameterInfoWithEntries.getEntryAddress(entryPairStartIndex)

            when {
                tupleId == ProductionParameterTable.PRODUCTION_PARAMETER_ID_PRODUCTION_PARAMETER_TABLE ->
                    readProductionParameterTable(
                        device,
                        tupleAddress,
                        calculateTableSizeForAddress(device, tupleAddress),
                        tuningData
                    )

                // Ids that are not listed are skipped. A repeated address overwrites the earlier
                // table in the map.
                ProductionParameterId.entries.any { it.value == tupleId } -> {
                    // The size comes from the 4-byte header at the target address, not from the
                    // entry.
                    val tableSize = calculateTableSizeForAddress(device, tupleAddress)
                    val productionParameterInformation = readMemory(device, tupleAddress, tableSize)
                    tuningData[tupleAddress] = productionParameterInformation.table

                }
            }

            entryPairStartIndex += ENTRY_SIZE
        }
    }

    private fun expectedEntryCount(tableSize: Int) =
        (tableSize - HEADER_LENGTH - ENTRY_COUNT_FIELD_SIZE - CRC32_SIZE) / ENTRY_SIZE

    private suspend fun calculateTableSizeForAddress(
        device: FirmwareUpdateDevice,
        entryAddress: UInt,
    ): Int {
        // Only the 4-byte header is fetched, which costs one extra read per table.
        val responseActual = readMemory(device, entryAddress, HEADER_LENGTH)

        return responseActual.calculateSize()
    }

    // Reads a single memory block and wraps it as a production parameter table.
    private suspend fun readMemory(
        device: FirmwareUpdateDevice,
        entryAddress: UInt,
        length: Int
    ): ProductionParameterTable {
        val memoryRead = device.readMemory(
            listOf(
                ReadMemoryRequest(
                    address = entryAddress,
                    length = length.toUInt(),
                    category = null
                )
            )
        ).getOrThrow()

        // Only one request is sent, so only the first response is used.
        val responseActual = memoryRead.firstOrNull()
            ?: throw DeviceDateReaderError.MemoryDeviceDateReader("Could not extract a response for memory read.")

        val data = responseActual.data
        // This guards index 0, which calculateSize reads unchecked; the entry accessors check
        // their own indices with checkBounds.
        if (data.isEmpty()) {
            throw DeviceDateReaderError.TableInvalid("Index 0 out of bounds for length: ${data.size}")
        }

        return ProductionParameterTable(data)
    }

    private suspend fun readUsageLogging(
        device: FirmwareUpdateDevice,
        isUsageLoggingSupported: Boolean,
    ): Map<String, ByteArray> {
        if (!isUsageLoggingSupported) {
            return emptyMap()
        }

        // Logging is suspended before the object is read; it is set back to RUNNING after
        // DeviceData has been built, or at once if reading the object fails.
        device.writeSam(
            listOf(
                SetUsageLoggingStateActionDeviceObject(
                    UsageLoggingStateBox(
                        UsageLoggingState.SUSPENDED
                    )
                )
            )
        )

        // onFailure sets logging back to RUNNING before getOrThrow rethrows, so a failed read does
        // not leave it suspended.
        val usageLoggingData = device.readSam(
            DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2
        ).onFailure { writeUsageLoggingAction(device, isUsageLoggingSupported) }
            .getOrThrow().serialize().toByteArray()

        // Returns a single entry keyed by the object's rawName.
        return mapOf(
            DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2
                .rawName to usageLoggingData
        )
    }

    /**
     * Wraps one raw memory block; all multi-byte fields are little-endian. Inside this class,
     * HEADER_LENGTH refers to its own companion constant.
     */
    private data class ProductionParameterTable(val table: UByteArray) {

        fun getEntryId(entryStartIndex: Int): UShort {
            // Both bytes of the id are checked before either is read.
            checkBounds(entryStartIndex.inc())
            val id = (table[entryStartIndex].toInt()
                    or (table[entryStartIndex.inc()].toInt() shl Byte.SIZE_BITS))
                .toUShort()
            return id
        }

        fun getEntryAddress(entryStartIndex: Int): UInt {
            // The address field is the second group of 4 bytes in the 8-byte entry.
            val range = indicesRequiredForUInt(entryStartIndex + BYTE_BLOCKS_IN_INT)
            checkBounds(range.last)
            return table.slice(range).toLittleEndianLong().toUInt()
        }

        /**
         * Reads bytes 4 to 7. A Long holds 0 to 4294967295 without a sign problem.
         */
        val entriesCount
            get(): Long {
                val range = indicesRequiredForUInt(HEADER_LENGTH)
                checkBounds(range.last)
                return table.slice(range).toLittleEndianLong()
            }

        private fun indicesRequiredForUInt(from: Int) = from until from + BYTE_BLOCKS_IN_INT

        private fun checkBounds(highestIndex: Int) {
            // This turns a short or malformed block into a TableInvalid error rather than an index
            // exception.
            if (highestIndex !in table.indices) {
                throw DeviceDateReaderError.TableInvalid(
                    "Index out of bounds. Requires table size > $highestIndex but is ${table.size}"
                )
            }
        }

        /**
         * Example: 00 02 00 00 gives 0x200. It needs at least four elements; callers check the
         * bounds first.
         */
        private fun List<UByte>.toLittleEndianLong() =
            this[3].toLong().and(0xFFL).shl(Byte.SIZE_BITS * 3) or
                    this[2].toLong().and(0xFFL).shl(Byte.SIZE_BITS * 2) or
                    this[1].toLong().and(0xFFL).shl(Byte.SIZE_BITS) or
                    this[0].toLong().and(0xFFL)

        companion object {

            const val PRODUCTION_PARAMETER_ID_PRODUCTION_PARAMETER_TABLE: UShort = 0x01u

            // The value expected in byte 1 of a table header.
            const val PRODUCTION_PARAMETER_INFRASTRUCTURE_CATEGORY: UByte = 0x06u

            private const val HEADER_LENGTH = 4

            private const val BYTE_BLOCKS_IN_INT = 4

            fun isProductionParameterTableHeader(header: ProductionParameterTable): Boolean {
                // With the minimum byte0 of 4, the size is 20 bytes, which leaves room for (20 -
                // 12) / 8 = 1 entry.
                return header.table[0].toUInt() >= 4u &&
                        header.table[1] == PRODUCTION_PARAMETER_INFRASTRUCTURE_CATEGORY &&
                        (header.table[2].toInt() or (header.table[3]
                            .toInt() shl 8)).toUShort() == PRODUCTION_PARAMETER_ID_PRODUCTION_PARAMETER_TABLE
            }
        }

        fun calculateSize(): Int {
            // byte0 counts 4-byte words after the header, so sizes range from 4 to 4 + 255 * 4 =
            // 1024 bytes.
            return HEADER_LENGTH + (table[0].toInt()) * 4
        }
    }

    /**
     * Only tables whose entry id matches one of these values are copied into tuningData.
     */
    enum class ProductionParameterId(val value: UShort) {
        HYBRID_IDENTIFICATION(0x03u),
        DEVICE_IDENTIFICATION(0x0Cu),
        PRODUCT_OPTIONS(0x0Fu),
        DEVICE_IDENTIFICATION_EXTENSION(0x10u),
        ACOUSTIC_CALIBRATION(0x15u),
        ITE_CHARACTERISTICS(0x18u),
        CASABLANCA_CHARACTERISTICS(0x1Cu),
        CASABLANCA_IDENTIFICATION(0x1Du),
    }

    companion object {
        private const val TUNING_HEADER_LENGTH = 4
        private const val TUNING_HEADER_START_ADDR = 0
        private const val ENTRY_COUNT_FIELD_SIZE = 4
        /**
         * The trailing checksum bytes are excluded when the entry count is derived; they are not
         * verified here.
         */
        private const val CRC32_SIZE = 4
        /**
         * 2 bytes of id, 2 unread bytes, and 4 bytes of address.
         */
        private const val ENTRY_SIZE = 8
        private const val HEADER_LENGTH = 4

        /**
         * The length read from address 0 when no table header is found.
         */
        private const val CORTI_ONE_TUNING_LENGTH = 1024
    }
}
