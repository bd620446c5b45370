/*
 * Stores byte arrays by string key under the app's internal files directory, grouped in a folder
 * named by topic. The two storage types handled use different layouts. APP_DATA_NO_BACKUP keeps
 * each key as a file at filesDir/topic/key. CACHE_DATA_NO_BACKUP makes filesDir/topic/key a
 * directory holding one temp file with the bytes. Any other type does nothing: hasElement returns
 * false, reads return an empty array, and writes and deletes do nothing. Most failures are not
 * thrown but reported through the optional error object, so a caller must check it after each
 * call.
 */
package com.galvemex.mobileapps.platformabstraction.persistentstorage.impl

import android.content.Context

import com.galvemex.mobileapps.platformabstraction.PersistentStorageError
import com.galvemex.mobileapps.platformabstraction.PersistentStorageErrorType
import com.galvemex.mobileapps.platformabstraction.PersistentStorageType

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * The topic is a single directory name under filesDir, shared by every key of this instance.
 */
class PersistentStorage(val storageType: PersistentStorageType, val topic: String, val context: Context) : com.galvemex.mobileapps.platformabstraction.PersistentStorage() {

    override fun hasElement(key: String?, error: PersistentStorageError?): Boolean {
        // A null key fails fast with IllegalArgumentException instead of going into the error
        // object.
        require(key != null)
        when (storageType) {
            PersistentStorageType.APP_DATA_NO_BACKUP -> {
                val file = File(context.filesDir, topic)
                val keyFile = File(file, key)
                // Both the topic folder and the key must exist; exists() is also true for a
                // directory, so a key written in the CACHE layout counts here too.
                return file.exists() && keyFile.exists()
            }
            PersistentStorageType.CACHE_DATA_NO_BACKUP -> {
                val fileDir = getFileDirectory(key)
                // A key directory that is left empty, for example after a failed write, counts as
                // absent.
                return fileDir.exists() && fileDir.listFiles().isNotEmpty()
            }
            else -> return false
        }
    }

    override fun deleteElement(key: String?, error: PersistentStorageError?) {
        require(key != null)
        when (storageType) {
            PersistentStorageType.APP_DATA_NO_BACKUP -> {
                val file = File(context.filesDir, topic)
                val keyFile = File(file, key)
                // deleteRecursively removes the file, or a whole directory if one sits at this
                // path.
                val success = keyFile.deleteRecursively()

                if (!success) {
                    // A failed delete is reported as KEY_NOT_FOUND, the same type a failed read
                    // uses.
                    error?.setError(PersistentStorageErrorType.KEY_NOT_FOUND, "File was not deleted properly.")
                }
            }

            PersistentStorageType.CACHE_DATA_NO_BACKUP -> {
                val fileDir = getFileDirectory(key)
                val success = fileDir.deleteRecursively()

                if (!success) {
                    error?.setError(PersistentStorageErrorType.KEY_NOT_FOUND, "File was not deleted properly.")
                }
            }
            else -> {
            }
        }
    }

    override fun readElement(key: String?, error: PersistentStorageError?): ByteArray {
        require(key != null)
        // Stays empty when reading fails or the type is not handled, so an empty result alone
        // can't tell a missing key from stored empty data; check the error.
        var data = byteArrayOf()

        when (storageType) {
            PersistentStorageType.APP_DATA_NO_BACKUP -> {
                try {
                    val file = File(context.filesDir, topic)
                    val keyFile = File(file, key)
                    data = keyFile.readBytes()
                } catch (exc: Exception) {
                    error?.setError(PersistentStorageErrorType.KEY_NOT_FOUND, exc.message)
                }
            }
            PersistentStorageType.CACHE_DATA_NO_BACKUP -> {
                try {
                    val fileDir = File(context.filesDir, topic)

                    if (!fileDir.exists()) {
                        throw FileNotFoundException("File not found.")
                    }

                    // Finds the key by name among the topic's entries, then reads the first file
                    // inside it; a write leaves just one file there.
                    val dirFirst = fileDir.listFiles().firstOrNull { it.name == key }

                    if (dirFirst == null || dirFirst.listFiles().isEmpty()) {
                        throw FileNotFoundException("File not found.")
                    }

                    data = dirFirst.listFiles().first().readBytes()
                } catch (exc: Exception) {
                    error?.setError(PersistentStorageErrorType.KEY_NOT_FOUND, exc.message)
                }
            }
            else -> {
            }
        }
        return data
    }

    override fun writeElement(key: String?, data: ByteArray?, error: PersistentStorageError?) {
        when (storageType) {
            PersistentStorageType.APP_DATA_NO_BACKUP -> {
                try {
                    val file = File(context.filesDir, topic)
                    // The result of mkdir is ignored because it returns false when the folder
                    // already exists, which is the normal case after the first write.
                    file.mkdir()
                    val keyFile = File(file, key)
                    keyFile.createNewFile()
                    // append=false truncates, so writing an existing key replaces its old bytes.
                    FileOutputStream(keyFile, false).use { stream ->
                        stream.write(data)
                        stream.flush()
                    }
                } catch (exc: Exception) {
                    error?.setError(PersistentStorageErrorType.DEVICE_ACCESS_FAILED, exc.message)
                }
            }
            PersistentStorageType.CACHE_DATA_NO_BACKUP -> {
                try {
                    val file = File(context.filesDir, topic)
                    file.mkdir()

                    // Each key is a directory holding a single temp file with the data
                    val keyFile = File(file, key)

                    // mkdir succeeds only for a new directory; if it fails and the directory
                    // already holds a file, the key is taken. For example, a second write of key
                    // "abc" without deleteElement throws here and is reported as
                    // DEVICE_ACCESS_FAILED.
                    if (!keyFile.mkdir() && keyFile.listFiles().isNotEmpty()) {
                        throw Exception("Directory/File already exists. Delete it first.")
                    }

                    // createTempFile adds a random part and the ".tmp" suffix to the name, and
                    // throws IllegalArgumentException for keys shorter than three characters,
                    // which ends up as DEVICE_ACCESS_FAILED.
                    val tempFile = File.createTempFile(key, null, keyFile)

                    if (tempFile == null) {
                        throw Exception("File not created.")
                    }

                    FileOutputStream(tempFile, false).use { stream ->
                        stream.write(data)
                        stream.flush()
                    }
                } catch (exc: Exception) {
                    error?.setError(PersistentStorageErrorType.DEVICE_ACCESS_FAILED, exc.message)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Gives the same path the CACHE layout reads and writes: filesDir/topic/key.
     */
    private fun getFileDirectory(key: String?): File {
        val rootFile = File(context.filesDir, topic)
        return File(rootFile, key)
    }
}
