package com.galvemex.health.data.reader

/**
 * Log tag for messages written from this file.
 */
private const val TAG = "DataReaderImpl"
