/*
 * Wraps text at level 1, which toString prints unmasked.
 */
package com.galvemex.mobilesdk.common.internal.logging

class ProductionMessage(message: String) : LogMessage(message, LogMessagePrivacy.PRODUCTION)
