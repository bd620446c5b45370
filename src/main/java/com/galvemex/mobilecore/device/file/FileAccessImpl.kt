/*
 * Reads and writes device files kept in non-volatile memory, finding each file's address and
 * length through a file allocation table and protecting whole-file contents with a CRC32 trailer.
 * Every public operation runs the connection sanity check first, then logs, then resolves the file
 * id through the table, and only then reads or writes NVM. Stored files are laid out as data, zero
 * padding up to a multiple of four bytes, and a four-byte little-endian CRC32. Full reads verify
 * that trailer, while partial reads return raw bytes unchecked. All failures come back as Result
 * values wrapping read, write or bad-request errors.
 */
package com.galvemex.mobilecore.device.file

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.device.memory.MemoryAccess
import com.galvemex.mobilecore.device.memory.MemoryBlock
import com.galvemex.mobilecore.device.memory.MemoryReadRequest
import com.galvemex.mobilecore.device.memory.MemoryType
import com.galvemex.mobilecore.utils.crc32
import com.galvemex.mobilecore.utils.roundUpNextDivisibleByFour
import com.galvemex.mobilecore.utils.toLittleEndianByteArray
import com.galvemex.mobilecore.utils.toLittleEndianUInt

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.StateFlow

/**
 * Constructed by assisted injection: the device address, memory access, state flows and connection
 * come from the caller, and the table and logger factories come from the injector.
 */
class FileAccessImpl
    @AssistedInject
    constructor(
        @Assisted private val deviceAddress: String,
        @Assisted private val memoryAccess: MemoryAccess,
        @Assisted private val initialFileSystemInfo: StateFlow<Map<String, FileInformation>>,
        @Assisted private val initialPartitionInformation: StateFlow<Map<String, PartitionInformation>>,
        @Assisted private val connection: Connection,
        fileAllocationTableFactory: FileAllocationTableFactory,
        fileLoggerFactory: FileLoggerFactory,
    ) : FileAccess {
        // Separate loggers tagged "Read" and "Write" for this device address, so read and write
        // traffic are logged apart.
        private val readLogger: FileLogger = fileLoggerFactory.create(deviceAddress, "Read")
        private val writeLogger: FileLogger = fileLoggerFactory.create(deviceAddress, "Write")
        // The setter is internal, so only code in the same module can swap the exposed flow.
        override var fileSystemInformation = initialFileSystemInfo
            internal set

        private var partitionInformation = initialPartitionInformation

        // Built once from the initial partition flow, sharing the same memoryAccess as the file
        // reads and writes.
        private val fileAllocationTable: FileAllocationTable =
            fileAllocationTableFactory.create(
                partitionInformation = initialPartitionInformation,
                memoryAccess = memoryAccess,
            )

        // Example: a 10-byte entry rounds up to 12 and adds 4 CRC bytes, so 16 bytes are read, and
        // only the first 10 are returned if the trailer check passes.
        override suspend fun read(fileId: FileId): Result<UByteArray> {
            // A failed sanity check returns before any logging or memory access.
            connection.sanityCheck().onFailure { return Result.failure(ReadFileAccessError(it)) }

            readLogger.logReadFile(fileId)
            // Table lookup failures go through mapFileAllocationReadErrors; on success the entry
            // supplies address and length.
            fileAllocationTable.getFatEntry(fileId).getOrElse { return mapFileAllocationReadErrors(it) }.let {
                readLogger.logFileInfo(it.address, it.length)

                // File data is padded to a multiple of four bytes and followed by its CRC32
                val readLength = it.length.roundUpNextDivisibleByFour() + CRC32_LENGTH.toUInt()

                return memoryAccess
                    .read(
                        type = MemoryType.NVM,
                        request = MemoryReadRequest(it.address, readLength),
                    ).fold(
                        onSuccess = { memoryBlock: MemoryBlock ->
                            if (memoryBlock.data.isValidCrc32()) {
                                // take drops the padding and CRC bytes, leaving exactly the stored
                                // length.
                                Result.success(memoryBlock.data.take(it.length.toInt()).toUByteArray())
                            } else {
                                Result.failure(ReadFileAccessError(FileAccessDataCrcError()))
                            }
                        },
                        onFailure = {
                            Result.failure(ReadFileAccessError(FileAccessDataReadError(it)))
                        },
                    )
            }
        }

        // Reads a byte range without verifying the CRC. The range must end within the stored
        // length: for a 10-byte file, start 6 with length 4 passes, but start 6 with length 5
        // gives 11 and is rejected.
        override suspend fun readPartial(
            fileId: FileId,
            start: UInt,
            length: UInt,
        ): Result<UByteArray> {
            connection.sanityCheck().onFailure { return Result.failure(ReadFileAccessError(it)) }

            readLogger.logReadPartialFile(fileId, start, length)
            fileAllocationTable.getFatEntry(fileId).getOrElse { return mapFileAllocationReadErrors(it) }.let {
                readLogger.logFileInfo(it.address, it.length)

                if (start + length > it.length) {
                    return Result.failure(
                        BadRequestFileAccessError(
                            FileAccessOutOfRangeError(it.length),
                        ),
                    )
                }

                // Reads exactly length bytes starting at the entry address plus start, and returns
                // them as read.
                return memoryAccess
                    .read(
                        type = MemoryType.NVM,
                        request = MemoryReadRequest(it.address + start, length),
                    ).fold(
                        onSuccess = {
                            Result.success(it.data)
                        },
                        onFailure = {
                            Result.failure(ReadFileAccessError(FileAccessDataReadError(it)))
                        },
                    )
            }
        }

        // File ids out of range and missing files count as bad requests; info-data and any other
        // table errors become read errors.
        private fun <T> mapFileAllocationReadErrors(error: Throwable): Result<T> {
            when (error) {
                is FileAccessFileIdOutOfRangeError -> return Result.failure(BadRequestFileAccessError(error))
                is FileAccessFileDoesNotExistError -> return Result.failure(BadRequestFileAccessError(error))
                is FileAccessInfoDataError -> return Result.failure(ReadFileAccessError(error))
                else -> return Result.failure(ReadFileAccessError(error))
            }
        }

        // Reads the last four bytes as a little-endian stored checksum and compares it with a
        // CRC32 over every byte before them, using the shared seed and final-xor setting.
        private fun UByteArray.isValidCrc32(): Boolean {
            val crc32Value = takeLast(CRC32_LENGTH).toUByteArray().toLittleEndianUInt()

            return dropLast(
                CRC32_LENGTH,
            ).toUByteArray().crc32(seed = CRC32_SEED, isFinalXor = CRC32_FINAL_XOR) == crc32Value
        }

        // Steps run in order: partition overlap check, table entry update with the new size, then
        // one NVM write. A failure at any step returns before the later steps run.
        override suspend fun write(
            fileId: FileId,
            data: UByteArray,
        ): Result<Unit> {
            connection.sanityCheck().onFailure { return Result.failure(WriteFileAccessError(it)) }

            writeLogger.logWriteFile(fileId)
            fileAllocationTable.getFatEntry(fileId).getOrElse { return mapFileAllocationWriteErrors(it) }.let {
                // Logs the size of the new data, not the length currently held in the table.
                writeLogger.logFileInfo(it.address, data.size.toUInt())

                // Check if write operation will overlap into another partition
                fileAllocationTable.checkPartitionOverlap(it.address, data.size.toUInt()).onFailure {
                    return Result.failure(WriteFileAccessError(it))
                }

                // Update FAT entry
                fileAllocationTable.updateFatEntry(fileId, data.size.toUInt()).onFailure {
                    return Result.failure(WriteFileAccessError(it))
                }

                // Calculate CRC32 for entire data
                val crc32 = data.crc32(CRC32_SEED, CRC32_FINAL_XOR)

                // Write data to file and store CRC32 at the end
                val paddingLength = data.size.toUInt().roundUpNextDivisibleByFour() - data.size.toUInt()
                (data + UByteArray(paddingLength.toInt()) { 0u } + crc32.toLittleEndianByteArray()).let { fileData ->
                    memoryAccess
                        .write(
                            type = MemoryType.NVM,
                            blocks =
                                listOf(
                                    MemoryBlock(
                                        address = it.address,
                                        data = fileData,
                                    ),
                                ),
                        ).onFailure {
                            // Example: 10 bytes get 2 zero padding bytes, so a 16-byte block is
                            // written at the entry address.
                            return Result.failure(WriteFileAccessError(FileAccessDataWriteError(it)))
                        }
                    return Result.success(Unit)
                }
            }
        }

        // data must hold the whole file's new contents at its stored length. Only the slice from
        // start to start plus length is written, along with a recomputed CRC over all of data.
        // Example: size 10, start 2, length 3 writes bytes 2 to 4 at address plus 2 and the CRC at
        // address plus 12.
        override suspend fun writePartial(
            fileId: FileId,
            data: UByteArray,
            start: UInt,
            length: UInt,
        ): Result<Unit> {
            connection.sanityCheck().onFailure { return Result.failure(WriteFileAccessError(it)) }

            writeLogger.logWritePartialFile(fileId, start, length)
            // The range is checked against data before the table lookup, so a bad range fails
            // without touching the table.
            if (start + length > data.size.toUInt()) {
                return Result.failure(BadRequestFileAccessError(FileAccessRangeMismatchError()))
            }

            fileAllocationTable.getFatEntry(fileId).getOrElse { return mapFileAllocationWriteErrors(it) }.let {
                writeLogger.logFileInfo(it.address, data.size.toUInt())

                // A size change is rejected here, so the CRC address computed below matches the
                // stored layout.
                if (data.size.toUInt() != it.length) {
                    return Result.failure(
                        WriteFileAccessError(
                            FileAccessDataLengthMismatchError(),
                        ),
                    )
                }

                val crc32 =
                    data.crc32(
                        seed = CRC32_SEED,
                        isFinalXor = CRC32_FINAL_XOR,
                    )

                // Update the data as well as the data's CRC32
                val paddingLength = data.size.toUInt().roundUpNextDivisibleByFour() - data.size.toUInt()
                // Two separate blocks are written, leaving the bytes between the slice and the
                // trailer unchanged in memory.
                val memoryBlocks: List<MemoryBlock> =
                    listOf(
                        MemoryBlock(
                            address = it.address + start,
                            data = data.sliceArray(start.toInt() until (start + length).toInt()),
                        ),
                        MemoryBlock(
                            address = (it.address + data.size.toUInt() + paddingLength),
                            data = crc32.toLittleEndianByteArray(),
                        ),
                    )

                memoryAccess
                    .write(
                        type = MemoryType.NVM,
                        blocks = memoryBlocks,
                    ).onFailure {
                        return Result.failure(WriteFileAccessError(FileAccessDataWriteError(it)))
                    }
                return Result.success(Unit)
            }
        }

        // Same mapping as the read variant, but non-request failures are wrapped as write errors.
        private fun <T> mapFileAllocationWriteErrors(error: Throwable): Result<T> {
            when (error) {
                is FileAccessFileIdOutOfRangeError -> return Result.failure(BadRequestFileAccessError(error))
                is FileAccessFileDoesNotExistError -> return Result.failure(BadRequestFileAccessError(error))
                is FileAccessInfoDataError -> return Result.failure(WriteFileAccessError(error))
                else -> return Result.failure(WriteFileAccessError(error))
            }
        }

        // Shared by read and write, so both sides compute the CRC with the same parameters and
        // trailer size.
        private companion object {
            /**
             * The seed for the initialization of the CRC32 checksum, which is calculated
             * across all file contents.
             */
            const val CRC32_SEED: UInt = 0U

            /**
             * Whether the final xor step of the CRC32 checksum, which is added to the data blocks, exists.
             */
            const val CRC32_FINAL_XOR = false

            /**
             * Length of 4 bytes (32 bit) for the used CRC type
             */
            const val CRC32_LENGTH: Int = 4
        }
    }
