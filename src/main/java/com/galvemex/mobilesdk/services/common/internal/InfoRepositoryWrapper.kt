/*
 * Adapts the forward-compatibility info repository to InfoAccessPoint and turns thrown errors into
 * values: item lookups carry either the result or the exception message, and version lookups fall
 * back to an empty list.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.StringResultOrError
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator

import java.util.ArrayList

internal class InfoRepositoryWrapper(
    private val infoRepository: InfoRepositoryForwardCompatibilityDecorator
) : InfoAccessPoint {

    override fun getInfoItemString(
        productKey: String,
        productVersion: String,
        baseProductKey: String?,
        baseProductVersion: String?,
        itemKey: String
    ): StringResultOrError = try {
        StringResultOrError(
            infoRepository.getInfoItem(productKey, productVersion, itemKey, baseProductVersion),
            null
        )
    } catch (e: Throwable) {
        StringResultOrError(
            null,
            e.message
        )
    }

    override fun getProductVersions(productKey: String?): ArrayList<String> = try {
        // A null productKey throws at the non-null assertion and is caught, giving an empty list
        // like any other failure.
        infoRepository.getProductVersions(productKey!!)
    } catch (e: Throwable) {
        arrayListOf()
    }

}
