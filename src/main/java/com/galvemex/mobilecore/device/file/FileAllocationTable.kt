package com.galvemex.mobilecore.device.file

import com.galvemex.mobilecore.device.memory.MemoryAccess
import com.galvemex.mobilecore.device.memory.MemoryBlock
import com.galvemex.mobilecore.device.memory.MemoryReadRequest
import com.galvemex.mobilecore.device.memory.MemoryType
import com.galvemex.mobilecore.utils.crc8
import com.galvemex.mobilecore.utils.toLittleEndianByteArray
import com.galvemex.mobilecore.utils.toLittleEndianUInt
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow

/**
 *  Implements access to the file allocation table in the DSP.
 *  @param partitionInformation Partition of the device
 *  @param memoryAccess  memory access for read and write operations
 */
class FileAllocationTable @AssistedInject constructor(
    @Assisted private val partitionInformation: StateFlow<Map<String, PartitionInformation>>,
    @Assisted private val memoryAccess: MemoryAccess
) {
    /**
     * Each FAT entry is 8 bytes: a 4-byte little-endian address, a 3-byte little-endian length and
     * a trailing CRC8 over the first 7 bytes.
     */
    private companion object {
        const val CORTI_FAT_PARTITION_NAME = "CortiFat"
        const val FAT_ENTRY_SIZE = 8
        /// invalid value used for FAT entries
        const val INVALID_FAT_ENTRY_ADDRESS: Int = -1
    }

    // local cache
    private val fatEntries = mutableMapOf<UInt, FatEntry>()

    /**
     * Read on every access so a changed partition map is picked up; a missing "CortiFat" partition
     * fails every FAT operation.
     */
    private val cortiFatPartitionInformationResult
        get() = partitionInformation.value[CORTI_FAT_PARTITION_NAME]?.let { Result.success(it) }
            ?: Result.failure(FileAccessInfoDataError())

    /**
     *  clear local cache (leading to fresh FAT entry data)
     */
    fun clearCache() {
        // Entries are cached per file ID, including non-existent ones, so without clearing,
        // changes made on the device by other means stay invisible.
        fatEntries.clear()
    }
    /**
     * check whether a given memory window overlaps with a partition boundary
     * @param address start address
     * @param length length
     * @return Result with information about potential partition overlap
     */
    fun checkPartitionOverlap(address: UInt, length: UInt): Result<Unit> {
        // Only windows that start inside a partition and run past its end count; a window starting
        // before a partition and reaching into it is not reported.
        val found = partitionInformation.value.values.firstOrNull { partition ->
            val partitionEnd = partition.absoluteAddress + partition.partitionSize
            (address >= partition.absoluteAddress && address < partitionEnd) &&
                    (address + length > partitionEnd)
        }
        return if (found != null) Result.failure(FileAccessPartitionOverlapError()) else Result.success(Unit)
    }

    /**
     *  Read the FAT entry for a given file ID from the device.
     *  The read FAT entry is cached.
     *
     *  @param fileId fileId of the file
     *  @return Result with information for the FAT entry
     */
    @Suppress("DuplicatedCode")
    suspend fun getFatEntry(fileId: UInt): Result<FatEntry> {
        val info = cortiFatPartitionInformationResult.getOrElse { return Result.failure(it) }
        // The partition holds partitionSize / 8 entries, e.g. a 64-byte partition allows file IDs
        // 0 to 7.
        if (fileId >= (info.partitionSize / FAT_ENTRY_SIZE.toUInt())) {
            return Result.failure(FileAccessFileIdOutOfRangeError())
        }

        // A cached invalid entry answers "does not exist" without touching the device again.
        fatEntries[fileId]?.let {
            return if (it.address == INVALID_FAT_ENTRY_ADDRESS.toUInt()) {
                Result.failure(FileAccessFileDoesNotExistError(fileId))
            } else {
                Result.success(it)
            }
        }

        // Example: partition at 0x1000, fileId 3 gives entry address 0x1000 + 24 = 0x1018.
        val absoluteFileAccessFatEntryAddress = info.absoluteAddress + fileId * FAT_ENTRY_SIZE.toUInt()

        val readRequest = MemoryReadRequest(absoluteFileAccessFatEntryAddress, FAT_ENTRY_SIZE.toUInt())
        val readResponse = memoryAccess.read(MemoryType.NVM, readRequest)
            .getOrElse { return Result.failure(FileAccessFatReadError(it)) }


        val data = readResponse.data
        val crc = data[FAT_ENTRY_SIZE - 1]
        // The CRC covers bytes 0 to 6; a mismatch rejects the entry before anything is cached.
        val calculatedCrc = data.slice(0..<7).toUByteArray().crc8()
        if (calculatedCrc != crc) {
            return Result.failure(FileAccessFatCrc8Error())
        }

        val address: UInt = data.slice(0..<4).toUByteArray().toLittleEndianUInt()!!
        // The 3 length bytes are padded with a zero high byte to form a 4-byte UInt, so lengths
        // stay below 2^24.
        val length: UInt = (data.slice(4..<7).toUByteArray() + 0.toUByte()).toLittleEndianUInt() ?: 0u

        // Invalid entries are cached too, so later lookups fail from the cache.
        val fatEntry = FatEntry(address, length)

        // cache
        fatEntries[fileId] = fatEntry

        // An all-ones address (-1 as UInt) marks an unused slot.
        return if (address == INVALID_FAT_ENTRY_ADDRESS.toUInt()) {
            Result.failure(FileAccessFileDoesNotExistError(fileId))
        } else {
            Result.success(fatEntry)
        }
    }

    /**
     *  Write a new entry to the FAT on device
     *  @param fileId fileId of file
     *  @param length length of file
     *  @return Result with success of FAT writing
     */
    suspend fun updateFatEntry(fileId: UInt, length: UInt): Result<Unit> {
        val info = cortiFatPartitionInformationResult.getOrElse { return Result.failure(it) }
        // Only existing files can be resized; a missing entry or read failure is wrapped as a
        // write error.
        val existingFatEntry = getFatEntry(fileId).getOrElse { return Result.failure(FileAccessFatWriteError(it)) }

        // early out if unnecessary
        if (existingFatEntry.length == length) {
            return Result.success(Unit)
        }

        // The address is kept and only the low 3 length bytes are written, so length bits above 24
        // are dropped.
        var newFatEntry = existingFatEntry.address.toLittleEndianByteArray() + length.toLittleEndianByteArray().take(3)
        newFatEntry += newFatEntry.crc8()

        // The cache is updated before the write; a failed write drops the cached entry so the
        // next lookup reads it from the device again.
        fatEntries[fileId] = FatEntry(existingFatEntry.address, length)

        val absoluteAddress = info.absoluteAddress + fileId * FAT_ENTRY_SIZE.toUInt()

        return memoryAccess.write(MemoryType.NVM, listOf(MemoryBlock(absoluteAddress, newFatEntry)))
            .exceptionOrNull()
            ?.let {
                fatEntries.remove(fileId)
                Result.failure(FileAccessFatWriteError(it))
            }
            ?: Result.success(Unit)
    }
}
