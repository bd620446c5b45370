package com.galvemex.sqliteinfodbprovider

import android.content.Context

/**
 * Provides access to MobileInfoData by reading blob data from a sqlite database.
 * The database value is a compressed UTF-8 encoded string which is decompressed
 * into a String.
 */
@Suppress("unused")
class SqLiteInfoDbProvider(
    private val context: Context,
    private val dbName: String = "MobileInfoData.sqlite3",
) {

    /**
     * Creating the helper also copies the asset database when needed, so the first access does
     * file I/O; synchronized lazy runs this once.
     */
    private val dbHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DataBaseHelper(context, dbName).also {
            it.copyDatabaseIfNotUpToDate()
        }
    }

    /**
     * @param productKey on the form 'InfoType=HiProductMobile; HiType=[hiType]'. For example: InfoType=HiProductMobile; HiType=SE261
     * @param productVersion On the form [major].[minor].[patch], e.g. "2.0.0".
     * When empty, the database lookup is not restricted to a version.
     * @param itemKey item key on the form, e.g. VisualProportionsXml
     */
    @Throws(Error::class)
    fun getInfoItemString(productKey: String, productVersion: String, itemKey: String): String {
        // Get the file names. If the desired item is not available as xml file in the asset files,
        // getFileNameIfExists will return null.
        val folderName = buildFolderName(productKey, productVersion)
        // Asset xml files take precedence over the database when the folder and a matching file
        // exist.
        if (folderName != null) {
            getFileNameIfExists(itemKey, context, folderName)?.let { filename ->
                return readXmlFileFromAssets(filename, context, folderName)
            }
        }

        // No matching file name available in the asset folder -> read from the database

        // Compare the desired product with the list of available products.
        // Note that the xml files read from the assets would still be available for
        // not supported products.
        if (productVersion.isNotEmpty() && !getProductVersions(productKey).contains(productVersion)) {
            throw Error("Product not supported " + productKey + ";" + productVersion)
        }

        // The version is matched here only when non-empty; otherwise any product version's item
        // may be returned.
        val byteArrayWithHeaderAndGZip = dbHelper.getInfoItemDataBlob(productKey, productVersion, itemKey)

        // A missing row or null blob yields an empty string rather than an error.
        return byteArrayWithHeaderAndGZip?.decompressUtf8Text() ?: ""
    }

    /**
     * Get a list of available versions for the desired product key.
     * The product versions can be provided by the local database or xml files in the asset folder.
     */
    fun getProductVersions(productKey: String) : ArrayList<String> {
        val versionsDb = dbHelper.getProductVersions(productKey)
        val versionsAssets = getVersionsForHiType(productKey, context)
        // Versions from the database come first; duplicates between database and assets are kept.
        versionsDb.addAll(versionsAssets)
        return versionsDb
    }
}
