package com.galvemex.mobileapps.application;

/**
 * Wearing time query result.
 */
public final class OtcWearingTimeResult {
    /** Wearing time error reason. */
    final OtcWearingTimeError error;
    /** Wearing time of worn instrument. <br/>Only valid when error is OtcWearingTimeError.NONE. */
    final Double wearingTime;

    /**
     * wearingTime is boxed and may be null when error is not NONE.
     */
    public OtcWearingTimeResult(
        OtcWearingTimeError error,
        Double wearingTime)
    {
        this.error = error;
        this.wearingTime = wearingTime;
    }

    @Override
    public String toString() {
        return "OtcWearingTimeResult{" +
                "error=" + error +
                ",wearingTime=" + wearingTime +
                '}';
    }

    public OtcWearingTimeError getError() {
        return error;
    }

    /**
     * Only meaningful when getError() is NONE; callers must handle null.
     */
    public Double getWearingTime() {
        return wearingTime;
    }
}
