/*
 * Answers InfoDbAccess lookups by forwarding them to a SQLite-backed provider built once from the
 * application context. The base product key and version are accepted but never passed on.
 */
package com.galvemex.remotecontrol.emulation.implementation.mobilecore

import android.content.Context
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.InfoDbAccess
import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider

class InfoAccessPointImpl(applicationContext: Context) : InfoDbAccess {
    private val infoDbProvider = SqLiteInfoDbProvider(applicationContext)

    override fun getInfoItemXml(
        productKey: String,
        productVersion: String,
        baseProductKey: String,
        baseProductVersion: String,
        itemKey: String
    ) = infoDbProvider.getInfoItemString(productKey, productVersion, itemKey)

}
