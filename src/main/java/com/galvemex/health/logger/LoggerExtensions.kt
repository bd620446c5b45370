/*
 * The four helpers differ only in the MessageSeverity they pass, from DEBUG to ERROR. Tag and text
 * go on unchanged, and each helper returns whatever Logger.logMessage returns.
 */
package com.galvemex.health.logger

/** Shorthands that forward to the Logger object with the matching severity. */
fun logD(tag: String, text: String) = Logger.logMessage(MessageSeverity.DEBUG, tag, text)

fun logI(tag: String, text: String) = Logger.logMessage(MessageSeverity.INFO, tag, text)

fun logW(tag: String, text: String) = Logger.logMessage(MessageSeverity.WARNING, tag, text)

fun logE(tag: String, text: String) = Logger.logMessage(MessageSeverity.ERROR, tag, text)
