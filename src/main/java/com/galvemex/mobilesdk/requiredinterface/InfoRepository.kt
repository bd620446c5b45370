package com.galvemex.mobilesdk.requiredinterface

/**
 * Both methods are declared to throw Throwable, so Java callers must handle checked exceptions.
 */
interface InfoRepository {

    /**
     * Returns information item specified by key from info file that matches Product key and it version.
     *
     * @param productKey product key to get info from
     * @param productVersion productVersion
     * @param itemKey item from info file
     *
     * @return the stored information
     */
    @Throws(Throwable::class)
    fun getInfoItem(productKey: String, productVersion: String, itemKey: String) : String

    /**
     * Returns all product versions available that matches product key.
     *
     * @param productKey product key to find all versions
     * @return product versions
     */
    @Throws(Throwable::class)
    fun getProductVersions(productKey: String) : ArrayList<String>
}
