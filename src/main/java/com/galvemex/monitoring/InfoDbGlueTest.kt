/*
 * Answers info-item lookups from a local SQLite database named by INFO_DB_NAME. Any exception from
 * the lookup becomes an error result carrying its message instead of propagating.
 */
package com.galvemex.monitoring

import android.content.Context

import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider

class InfoDbGlueTest(applicationContext: Context) : MOInfoAccessPoint() {
    private val infoDbProvider: SqLiteInfoDbProvider = SqLiteInfoDbProvider(applicationContext, INFO_DB_NAME)

    override fun getInfoItemString(
        productKey: String,
        productVersion: String,
        baseProductVersion: String,
        itemKey: String
    ): MOStringResultOrError {
        return try {
            // baseProductVersion is not passed here. Only productKey, productVersion and itemKey
            // select the item.
            val infoItemString = infoDbProvider.getInfoItemString(productKey, productVersion, itemKey)
            MOStringResultOrError(infoItemString, null)
        } catch (e: Exception) {
            MOStringResultOrError(null, e.message)
        }
    }

    companion object {
        private const val INFO_DB_NAME = "MobileInfoData.sqlite3"
    }
}
