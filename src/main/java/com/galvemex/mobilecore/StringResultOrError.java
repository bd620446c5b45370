/*
 * Pairs a result string with an error string, with no rule in the code that only one of them may
 * be non-null.
 */
package com.galvemex.mobilecore;

public final class StringResultOrError {
    final String result;
    final String error;

    public StringResultOrError(
            String result,
            String error) {
        this.result = result;
        this.error = error;
    }

    @Override
    public String toString() {
        // Null fields print as null.
        return "StringResultOrError{" +
                "result=" + result +
                "," + "error=" + error +
                "}";
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

}
