package com.galvemex.mobilecore.bluetooth.gatt

/**
 * Accepts every value when no custom check is given, otherwise the check's result.
 */
public suspend fun customCheckFilter18 (customCheck: ((Any?) -> Any?)? , value : Any? ) : Boolean =
    customCheck == null || (customCheck(value)) as Boolean
