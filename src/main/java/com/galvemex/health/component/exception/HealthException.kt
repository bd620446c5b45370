package com.galvemex.health.component.exception

/**
 * Error type which defines library specific errors. Potential exception list may be excessive,
 * but allows user to understand error causes and how to overcome them.
 */
@Suppress("unused")
public open class HealthException : Exception {

    /**
     * Mirrors the four standard Exception constructors so subclasses can pass a message, a cause,
     * both or neither.
     */
    public constructor() : super()
    public constructor(message: String) : super(message)
    public constructor(message: String, cause: Throwable) : super(message, cause)
    public constructor(cause: Throwable) : super(cause)

}
