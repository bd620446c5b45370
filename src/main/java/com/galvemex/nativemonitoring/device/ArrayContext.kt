package com.galvemex.nativemonitoring.device

/** Structure for array access: containing offset and count. */
data class ArrayContext(val offset: Int, val count: Int)
