package com.galvemex.communicationtypes.generated

/**
 * Marks a type whose fields use the UInt16 wire type in a form that is still experimental.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ExperimentalUInt16
