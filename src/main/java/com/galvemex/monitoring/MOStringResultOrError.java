package com.galvemex.monitoring;

/**
 * The result of an operation. Either "result" or "error" is filled out, the other is null.
 */
public final class MOStringResultOrError
{
    // Result of operation.
    final String result;

    // Error of operation.
    final String error;

    /**
     * Initialization for MOStringResultOrError.
     *
     * @param result - Result of operation.
     * @param error - Error of operation.
     */
    public MOStringResultOrError(String result, String error)
    {
        // No check enforces the rule that exactly one of these is non-null, so callers must test
        // both.
        this.result = result;
        this.error = error;
    }

    /**
     * toString for MOStringResultOrError.
     */
    @Override
    public String toString()
    {
        return "MOStringResultOrError{result=" + this.result + ",error=" + this.error + "}";
    }

    /**
     * Returns the current value of error.
     *
     * @return Error of operation.
     */
    public String getError()
    {
        return this.error;
    }

    /**
     * Returns the current value of result.
     *
     * @return Result of operation.
     */
    public String getResult()
    {
        return this.result;
    }
}
