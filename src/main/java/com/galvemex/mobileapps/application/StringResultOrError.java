/*
 * Immutable pair of a result string and an error string. Nothing here enforces that only one of
 * them is set, so callers must check both.
 */
package com.galvemex.mobileapps.application;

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
        StringBuilder sb = new StringBuilder();
        sb.append("StringResultOrError");
        sb.append("{");
        sb.append("result");
        sb.append("=");
        // A null string prints as null, which looks the same as the literal text null.
        sb.append(this.result);
        sb.append(",");
        sb.append("error");
        sb.append("=");
        sb.append(this.error);
        sb.append("}");
        return sb.toString();
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
