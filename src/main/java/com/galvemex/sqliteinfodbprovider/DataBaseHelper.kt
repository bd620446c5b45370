package com.galvemex.sqliteinfodbprovider

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.galvemex.sonovamobilesdk_library.R
import java.io.File
import java.io.FileOutputStream

/**
 * SQLiteOpenHelper version is derived from the resource string, so changing mobileinfodata_version
 * triggers onUpgrade or onDowngrade, which only record the old version for
 * copyDatabaseIfNotUpToDate.
 */
class DataBaseHelper(
    private val context: Context,
    private val dbName: String
) : SQLiteOpenHelper(
    context,
    dbName,
    null,
    convertSemVerToInt(readDbVersionFromResources(context))
) {

    private var db: SQLiteDatabase? = null
    // Store the MobileInfoData database old version here.
    // It is used in copyDatabaseIfNotUpToDate to perform potential upgrade operations.
    private var oldVersion: Int? = null

    /**
     * Closes the cached handle before the helper so no open database remains.
     */
    @Synchronized
    override fun close() {
        closeDataBase()
        super.close()
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Nothing to do here since we take the provided database and only restore it here if it
        // does not have the correct version.
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        this.oldVersion = oldVersion
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        this.oldVersion = oldVersion
    }

    /**
     * Retrieves the byte array representing the blob data associated to the InfoItem identified by the [productKey],
     * the [productVersion] and the [itemKey].
     * @return null if the database does not send a hit or the InfoItemData in the database is null or if
     * the productkey is not found.
     */
    fun getInfoItemDataBlob(productKey: String, productVersion: String, itemKey: String): ByteArray? {
        // Shares the instance lock with close, so open, query and close are not interleaved across
        // threads.
        synchronized(this) {
            val query = composeItemQueryString(productVersion)
            // The argument count must match the placeholders composeItemQueryString emits: two
            // without a version, three with one.
            val args = if (productVersion.isEmpty()) arrayOf(productKey, itemKey)
                else arrayOf(productKey, productVersion, itemKey)

            openDataBase()
            return db?.rawQuery(query, args)?.use { cursor ->
                if (cursor.moveToFirst() && cursor.count > 0) {
                    cursor.getBlob(0)
                } else {
                    // return null if no rows are returned from the database i.e. if the
                    // productkey is not found.
                    null
                }
            }.also { closeDataBase() }
        }
    }

    /**
     * Retrieves a list of versions associated to the ProductInfo table entry identified by the [productKey].
     */
    fun getProductVersions(productKey: String): ArrayList<String> {
        synchronized(this) {
            val query = " SELECT Version FROM Product WHERE Product.KeyAsString=? "
            val versions = ArrayList<String>()

            openDataBase()
            db?.rawQuery(query, arrayOf(productKey))?.use { cursor ->
                while (cursor.moveToNext()) {
                    val version = cursor.getString(0)
                    versions.add(version)
                }
            }
            closeDataBase()

            return versions
        }
    }

    private fun openDataBase() {
        if (db == null) {
            db = this.readableDatabase
        }
    }

    private fun closeDataBase() {
        db?.close()
        db = null
    }

    /**
     * Checks if the standard path of the database exists.
     * Does not verify if the database is a valid one (i.e. version).
     */
    private fun dbExists(): Boolean {
        val dbFile = File(this.dbPath())
        return dbFile.exists()
    }

    private fun dbPath(): String {
        return context.getDatabasePath(dbName).absolutePath
    }

    /**
     * This class expects the MobileInfoData database as an asset.
     * To allow version checks, the database has to be copied to the standard database path.
     */
    internal fun copyDatabaseIfNotUpToDate() {
        val doesDatabaseExist = dbExists()
        // Opening the database runs onUpgrade or onDowngrade when versions differ, which sets
        // oldVersion; it must happen before the check below.
        val readableDb = readableDatabase
        val currentVersion = readableDb.version
        readableDb.close()

        // oldVersion stays null when no version change happened, so an existing file is kept.
        if (doesDatabaseExist && (oldVersion == null || oldVersion == currentVersion)) {
            // Database exists and a current version. Nothing more to do.
            return
        }

        // Either the database file does not exist or it was upgraded/downgraded.
        // Copying a downgraded version is fine because this is only a read access.
        copyDataBase()
    }

    private fun copyDataBase() {
        // The existing file is removed before the asset is copied over it.
        if (dbExists()) {
            // Delete the existing database file.
            File(dbPath()).delete()
        }

        // First, create the file.
        FileOutputStream(dbPath()).use { outputStream ->
            context.assets.open(dbName).use { inputStream ->
                // Then, copy from input to output stream.
                inputStream.copyTo(outputStream)
            }
        }
    }

    companion object {
        /**
         * Converts a semantic version string to an integer representation.
         *
         * @param semVer The semantic version string in the format "major.minor.patch",
         *               e.g. "2.0.1". All components must be integers.
         * @return The integer representation of version number.
         * @throws NumberFormatException if the input string does not match the required format.
         *
         * syntax is "a.b.c" where a, b, and c are integers representing the major, minor, and patch versions.
         * max value of a is 2147 and b and c are 999,
         * e.g. 2.1.3 -> 2,001,003.
         */
        @Throws(NumberFormatException::class)
        private fun convertSemVerToInt(semVer: String): Int {
            try {
                // Any non-integer part throws here and is rewrapped below with the format message.
                val version = semVer.split(".").map { it.toInt() }
                if (version.size != 3) {
                    throw NumberFormatException("Invalid semantic version format. Expected a.b.c.")
                }

                // The limits keep the result within Int: 2147.999.999 gives 2,147,999,999, below
                // Int.MAX_VALUE 2,147,483,647 only up to 2147.483.647, so larger minor values
                // still overflow.
                if (version[0] > 2147 || version[1] > 999 || version[2] > 999) {
                    throw NumberFormatException(
                        "Semantic version exceeds the max supported version. " +
                                "Max supported version number 2147.999.999."
                    )
                }

                // Convert the version to an integer.
                // 3 digits are used for each part of the version.
                val major = version[0] * 1000 * 1000
                val minor = version[1] * 1000
                val patch = version[2]
                // Example: 2.1.3 gives 2,000,000 + 1,000 + 3 = 2,001,003.
                return major + minor + patch
            } catch (e: Exception) {
                throw NumberFormatException(
                    "The MobileInfoData version must be in format x.y.z (int.int.int). " +
                            "Versions such as 1.0.0-alpha.3 are not allowed. " +
                            "Details: ${e.message}"
                )
            }
        }

        // Product key, optional product version and item key are passed as bound arguments.
        private fun composeItemQueryString(productVersion: String) : String {
            return " SELECT InfoItem.Data AS ItemData FROM\n" +
                    "                (SELECT XrefProductInfoItem.FkInfoItemId AS FkInfoItemId FROM XrefProductInfoItem\n" +
                    "                    INNER JOIN Product ON Product.Id=XrefProductInfoItem.FkProductId\n" +
                    "                        WHERE Product.KeyAsString=?" +
                    (if (productVersion.isEmpty()) "" else " AND Product.Version=? ") +
                    ") AS infoItemIds\n" +
                    "                INNER JOIN InfoItem ON InfoItem.Id=infoItemIds.FkInfoItemId WHERE InfoItem.KeyAsString=?" +
                    " "
        }

        /**
         * Get the database version of the required MobileInfoData.
         */
        private fun readDbVersionFromResources(context: Context): String {
            return try {
                // If the generated R class is unavailable, the resource is looked up by name in
                // the application package instead.
                context.getString(R.string.mobileinfodata_version)
            } catch (e: NoClassDefFoundError) {
                // Fall back to looking up the resource by its name.
                val identifier = context.resources.getIdentifier(
                    "mobileinfodata_version",
                    "string",
                    context.applicationInfo.packageName
                )
                context.getString(identifier)
            }
        }
    }
}
