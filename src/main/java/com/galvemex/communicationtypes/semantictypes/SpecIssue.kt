package com.galvemex.communicationtypes.semantictypes

/**
 * Notes where a type or member departs from the device specification, or where the specification
 * itself is incomplete.
 * @param version the version of the specification the issue was found in
 * @param text what is wrong or missing
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class SpecIssue(val version: String, val text: String)
