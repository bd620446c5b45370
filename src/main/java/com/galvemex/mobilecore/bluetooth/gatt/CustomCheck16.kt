package com.galvemex.mobilecore.bluetooth.gatt

// Accepts every value when no check is given.
class CustomCheck16(val customCheck: ((Any?) -> Boolean)?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(p1: Any?): Boolean {
        // A null check means every value, including null, passes; otherwise its result decides.
        return customCheck == null || customCheck.invoke(p1)
    }
}
