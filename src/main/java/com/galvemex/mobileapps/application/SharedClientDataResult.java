/*
 * Immutable pairing of an error code with a SharedClientData payload, as passed to
 * SharedClientDataServiceObserver.onStateChanged. The constructor accepts any combination,
 * including null data, and with no equals defined comparison is by identity.
 */
package com.galvemex.mobileapps.application;

public final class SharedClientDataResult {
    
    final SharedClientDataErrorCode errorCode;

    final SharedClientData data;

    public SharedClientDataResult(
            SharedClientDataErrorCode errorCode,
            SharedClientData data) {
        this.errorCode = errorCode;
        this.data = data;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SharedClientDataResult");
        sb.append("{");
        sb.append("errorCode");
        sb.append("=");
        sb.append(this.errorCode);
        sb.append(",");
        sb.append("data");
        sb.append("=");
        // A null payload prints as null; otherwise SharedClientData's own toString is nested
        // inside these braces.
        sb.append(this.data);
        sb.append("}");
        return sb.toString();
    }

    public SharedClientData getData() {
        return data;
    }

    public SharedClientDataErrorCode getErrorCode() {
        return errorCode;
    }
}
