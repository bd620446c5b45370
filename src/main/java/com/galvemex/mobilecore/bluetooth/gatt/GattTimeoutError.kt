/*
 * Timeout failure for GATT work, usable both as a GattError and a TimeoutError.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import com.galvemex.mobilecore.utils.TimeoutError

class GattTimeoutError(reason: String) : GattError(reason), TimeoutError
