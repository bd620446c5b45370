/*
 * Answers product-version and info-item lookups from a local SQLite file through
 * SqLiteInfoDbProvider. A null key never reaches the provider: version lookups return an empty
 * list, and item lookups return an error result.
 */
package com.galvemex.mobileapps.application.impl

import android.content.Context
import com.galvemex.mobileapps.application.InfoAccessPoint
import com.galvemex.mobileapps.application.StringResultOrError
import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider

class DefaultInfoAccessPoint(context: Context) : InfoAccessPoint() {
    private val filename = "MobileInfoData"
    private val fileExtension = "sqlite3"
    /**
     * The provider is built once, when the object is constructed, for the file
     * MobileInfoData.sqlite3.
     */
    private val infoDbProvider =
        SqLiteInfoDbProvider(
            context,
            "$filename.$fileExtension"
        )

    /**
     * A null product key gives a new empty list instead of an error.
     */
    override fun getProductVersions(optionalProductKey: String?): ArrayList<String> =
        if (optionalProductKey == null) arrayListOf() else infoDbProvider.getProductVersions(optionalProductKey)

    override fun getInfoItemString(
        optionalProductKey: String?,
        optionalProductVersion: String?,
        optionalItemKey: String?
    ): StringResultOrError {
        // Any exception, from the null checks or from the provider, becomes a result with a null
        // value and the exception message.
        return try {
            // The first null found sets the message. For example, if both the product key and the
            // item key are null, the result is "product key is null".
            if (optionalProductKey == null) throw NullPointerException("product key is null")
            if (optionalProductVersion == null) throw NullPointerException("product version is null")
            if (optionalItemKey == null) throw NullPointerException("itemKey is null")
            StringResultOrError(infoDbProvider.getInfoItemString(optionalProductKey, optionalProductVersion, optionalItemKey), null)
        } catch (e: Exception) {
            StringResultOrError(null, e.message)
        }
    }
}
