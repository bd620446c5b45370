package com.galvemex.mobilecore

/**
 * The array context to be used with all asynchronous array requests.
 */
data class ArrayContext(

    /**
     * The offset in the context of an asynchronous array read/write operation.
     */
    val offset: Int,

    /**
     * The number of items in the context of an asynchronous array read/write operation.
     */
    val count: Int
)
