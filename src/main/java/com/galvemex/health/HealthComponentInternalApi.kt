/*
 * Declares a marker annotation kept in compiled classes but not visible through runtime
 * reflection.
 */
package com.galvemex.health

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
annotation class HealthComponentInternalApi
