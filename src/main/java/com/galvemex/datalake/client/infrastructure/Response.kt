package com.galvemex.datalake.client.infrastructure

/**
 * Marker for an answer of the data lake service; ApiResponse is its one implementation here.
 */
interface Response
