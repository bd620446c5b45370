package com.galvemex.mobilecore.utils

/**
 * A common timeout error.
 */
public interface TimeoutError
