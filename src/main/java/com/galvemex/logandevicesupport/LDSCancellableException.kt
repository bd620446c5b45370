/*
 * Lets an LDSError act as a cancellation, with the error's string form as the message.
 */
package com.galvemex.logandevicesupport

import java.util.concurrent.CancellationException

class LDSCancellableException internal constructor(reason: LDSError): CancellationException(reason.toString())
