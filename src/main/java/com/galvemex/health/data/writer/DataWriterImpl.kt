package com.galvemex.health.data.writer

/**
 * Log tag for messages written from this file.
 */
private const val TAG = "DataWriterImpl"
