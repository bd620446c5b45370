/*
 * Serves product info lookups from a SQLite database named MobileInfoData.sqlite3, opened through
 * SqLiteInfoDbProvider with the application context. Both methods forward their arguments
 * unchanged and return the provider's result.
 */
package com.galvemex.mobilesdk.requiredinterface

import android.content.Context

import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider

class DefaultInfoRepository(applicationContext: Context) : InfoRepository {

    private val infoDbProvider = SqLiteInfoDbProvider(applicationContext, INFO_DB_NAME)

    override fun getInfoItem(productKey: String, productVersion: String, itemKey: String) : String {
        return infoDbProvider.getInfoItemString(productKey, productVersion, itemKey)
    }

    override fun getProductVersions(productKey: String) : ArrayList<String> {
        return infoDbProvider.getProductVersions(productKey)
    }

    companion object {
        private const val INFO_DB_NAME = "MobileInfoData.sqlite3"
    }
}
