/*
 * Reports one side's outcome through PairingServiceObserver.onPairDeviceResult, pairing a
 * PairingStatus with a PairingErrorCode. Only the constructor sets the three final fields, and it
 * does no null check; equals, hashCode and toString treat a null field as an ordinary value.
 */
package com.galvemex.mobileapps.hdpairingservices;

import com.galvemex.mobileapps.audiologicalcore.Side;

/**
 * Pairing result of one hearing device.
 */
public final class PairingResult {

    /*package*/ final Side side;

    /*package*/ final PairingStatus status;

    /*package*/ final PairingErrorCode errorCode;

    public PairingResult(
            Side side,
            PairingStatus status,
            PairingErrorCode errorCode) {
        this.side = side;
        this.status = status;
        this.errorCode = errorCode;
    }

    public Side getSide() {
        return side;
    }

    public PairingStatus getStatus() {
        return status;
    }

    public PairingErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PairingResult)) {
            return false;
        }
        PairingResult other = (PairingResult) obj;
        return java.util.Objects.equals(this.side, other.side)
                && java.util.Objects.equals(this.status, other.status)
                && java.util.Objects.equals(this.errorCode, other.errorCode);
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        _hash = 31 * _hash + (side == null ? 0 : side.hashCode());
        // An enum's hashCode is Object's identity hash, so status and errorCode, and with them the
        // whole result, can hash differently from one run to the next. Compare with equals and
        // never store the hash.
        _hash = 31 * _hash + (status == null ? 0 : status.hashCode());
        _hash = 31 * _hash + (errorCode == null ? 0 : errorCode.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        return "PairingResult{" +
                "side=" + side +
                ",status=" + status +
                ",errorCode=" + errorCode +
                "}";
    }
}
