/*
 * Reasons a request is refused; only one, an operation already running.
 */
package com.galvemex.nativemonitoring.common

sealed class InvalidRequestReason(val message: String = "Invalid request reason") {

    object OperationInProgress : InvalidRequestReason("Operation is already in progress")

}
