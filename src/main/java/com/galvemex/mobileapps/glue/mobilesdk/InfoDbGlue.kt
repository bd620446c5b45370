/*
 * Implements InfoAccessPoint over a SQLite database file named MobileInfoData.sqlite3, opened
 * through the given Context. Product-version lookups go straight to the provider. Item lookups
 * turn thrown failures into a StringResultOrError whose error holds the message, which
 * InfoRepositoryGlue then checks.
 */
package com.galvemex.mobileapps.glue.mobilesdk

import android.content.Context
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.StringResultOrError
import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider

data class InfoDbGlue(val context: Context, val platformLogger: PlatformLogger) : InfoAccessPoint {

    private val filename = "MobileInfoData"

    private val fileExtension = "sqlite3"

    /**
     * Built when the glue is constructed, so one provider lives as long as this instance.
     */
    private val infoDbProvider =
        SqLiteInfoDbProvider(context, "$filename.$fileExtension")

    override fun getProductVersions(optionalProductKey: String?): ArrayList<String> {
        // A null key returns a new empty list without touching the database.
        return if (optionalProductKey == null) {
            ArrayList()
        } else {
            infoDbProvider.getProductVersions(optionalProductKey)
        }
    }

    override fun getInfoItemString(
        productKey: String,
        productVersion: String,
        baseProductKey: String?,
        baseProductVersion: String?,
        itemKey: String
    ): StringResultOrError {
        // Error subclasses are logged at ERROR before being wrapped, while ordinary Exceptions are
        // wrapped without logging. In both cases result is null and error carries the message.
        return try {
            val itemContent = infoDbProvider.getInfoItemString(productKey, productVersion, itemKey)
            StringResultOrError(itemContent, null)
        } catch (e: Error) {
            platformLogger.log(LogLevel.ERROR, e.message)
            StringResultOrError(null, e.message)
        } catch (e: Exception) {
            StringResultOrError(null, e.message)
        }
    }
}
