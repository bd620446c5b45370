/*
 * Turns the attribute maps of all FileInfo tags into a FileSystemInfoExtract, with each map
 * standing for one file entry. Single ids are found by file name, and the SAM fitting ids are
 * gathered by constraint. A missing required id throws MissingAttribute, and a non-numeric id
 * throws InvalidFormat. Both errors carry deviceIdentifier.
 */
package com.galvemex.firmwareupdate.preparation.parser

import com.galvemex.firmwareupdate.errors.ConversionError
import com.galvemex.firmwareupdate.preparation.model.FileSystemInfoExtract

class FileSystemInfoConverter(private val deviceIdentifier: String = "") :
    XmlAttributeConverter<FileSystemInfoExtract> {

    override val relevantTag = FILE_INFO

    private companion object {
        const val FILE_INFO = "FileInfo"
        const val FILE_NAME_KEY = "FileName"
        const val FITTING_CONSTRAINT_KEY = "FileConstraints"
        const val SAM_FITTING_CONSTRAINT = "SamFitting"
        const val FITTING_BLOB_FILE_NAME = "FittingBlob"
        const val FILE_ID_KEY = "FileId"
        const val FITTING_DESCRIPTION_FILE_NAME = "FittingDescription.bin"
        const val SHARED_CLIENT_FILE_NAME = "SharedClientData.bin"
        const val USER_ADJUSTMENT_BLOB_FILE_NAME = "UserAdjustmentBlob.bin"

        val NON_SAM_FITTING_FILES = listOf(
            FITTING_BLOB_FILE_NAME,
            FITTING_DESCRIPTION_FILE_NAME,
            SHARED_CLIENT_FILE_NAME,
            USER_ADJUSTMENT_BLOB_FILE_NAME,
        )
    }


    override fun convert(attributes: List<Map<String, String>>): FileSystemInfoExtract {
        // This is null, and so throws, both when no entry has this name and when the entry has no
        // FileId.
        val fittingBlobId = attributes.getFileIdForFileName(FITTING_BLOB_FILE_NAME)
            ?: throw ConversionError.MissingAttribute(
                "FittingBlob Id is missing",
                deviceIdentifier
            )

        val fittingDescriptionId = attributes.getFileIdForFileName(FITTING_DESCRIPTION_FILE_NAME)
            ?: throw ConversionError.MissingAttribute(
                "FittingDescription Id is missing",
                deviceIdentifier
            )

        // Optional, so an absent entry just yields null, but a non-numeric FileId still throws.
        val userAdjustmentBlobId = attributes.getFileIdForFileName(USER_ADJUSTMENT_BLOB_FILE_NAME)

        val sharedClientDataId = attributes.getFileIdForFileName(SHARED_CLIENT_FILE_NAME)

        // Files other than the SAM fitting files can carry the "SamFitting" constraint as well,
        // therefore the files listed in NON_SAM_FITTING_FILES are excluded.
        val samFittingIds = attributes.filter {
            it[FITTING_CONSTRAINT_KEY] == SAM_FITTING_CONSTRAINT
        }.filterNot {
            NON_SAM_FITTING_FILES.contains(it[FILE_NAME_KEY])
        }.mapNotNull {
            // Entries without a FileId are skipped silently. The error message for a bad id names
            // the constraint, because no file name is at hand.
            it[FILE_ID_KEY]?.toIntOrThrow(SAM_FITTING_CONSTRAINT)
        }

        return FileSystemInfoExtract(
            fittingDescriptionId = fittingDescriptionId,
            fittingBlobId = fittingBlobId,
            samFittingIds = samFittingIds,
            sharedClientDataId = sharedClientDataId,
            userAdjustmentBlobId = userAdjustmentBlobId,
        )
    }

    /**
     * For example, "12" gives 12, while "0x0C" or "" throws.
     */
    private fun String.toIntOrThrow(fileName: String) = toIntOrNull()
        ?: throw ConversionError.InvalidFormat(
            "Failed invalid $fileName: $this",
            deviceIdentifier
        )

    /**
     * find keeps only the first entry with the given name, so later duplicates are ignored.
     */
    private fun List<Map<String, String>>.getFileIdForFileName(fileName: String): Int? =
        this.find { it[FILE_NAME_KEY] == fileName }
            ?.get(FILE_ID_KEY)
            ?.toIntOrThrow(fileName)
}
