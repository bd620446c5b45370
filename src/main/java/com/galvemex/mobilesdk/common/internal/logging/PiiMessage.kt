/*
 * Wraps personal text; level 2 makes toString print "****".
 */
package com.galvemex.mobilesdk.common.internal.logging

class PiiMessage(message: String) : LogMessage(message, LogMessagePrivacy.PII)
