/*
 * Immutable pair of a conditioning state and an error reason, built once through the constructor
 * and read back through two getters; no field is validated or derived.
 */
package com.galvemex.monitoring;

/**
 * Status of implant conditioning.
 */
public final class MOImplantConditioningResults
{
    // Status flag for implant operation.
    final MOImplantMeasurementState implantMeasurementState;

    // Reason in the event of implant operation failure.
    final MOImplantMeasurementError implantMeasurementError;

    /**
     * Stores both enums as given; either may be null, and a null prints as null in toString.
     */
    public MOImplantConditioningResults(MOImplantMeasurementState implantMeasurementState, MOImplantMeasurementError implantMeasurementError)
    {
        this.implantMeasurementState = implantMeasurementState;
        this.implantMeasurementError = implantMeasurementError;
    }

    @Override
    public String toString()
    {
        return "MOImplantConditioningResults{implantMeasurementState=" + this.implantMeasurementState + ",implantMeasurementError=" + this.implantMeasurementError + "}";
    }

    public MOImplantMeasurementError getImplantMeasurementError()
    {
        return this.implantMeasurementError;
    }

    public MOImplantMeasurementState getImplantMeasurementState()
    {
        return this.implantMeasurementState;
    }
}
