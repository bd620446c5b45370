/*
 * Holds the outcome of an impedance measurement: a state, an error reason, an electrode count and
 * a nested list of readings, all fixed at construction and exposed by getters.
 */
package com.galvemex.monitoring;

import java.util.ArrayList;

/**
 * Status of impedance measurement.
 */
public final class MOImplantImpedancesMeasurementResults
{
    // Status flag for implant impedance operation.
    final MOImplantMeasurementState implantMeasurementState;

    // Reason in the event of implant operation failure.
    final MOImplantMeasurementError implantMeasurementError;

    // Number of valid electrodes.
    final short numElectrodes;

    // Impedance measurements.
    final ArrayList<ArrayList<Integer>> impedances;

    /**
     * Keeps the impedances list by reference, with no copy and no check that numElectrodes matches
     * its size; a caller that later mutates its list changes what getImpedances returns.
     */
    public MOImplantImpedancesMeasurementResults(MOImplantMeasurementState implantMeasurementState, MOImplantMeasurementError implantMeasurementError, short numElectrodes, ArrayList<ArrayList<Integer>> impedances)
    {
        this.implantMeasurementState = implantMeasurementState;
        this.implantMeasurementError = implantMeasurementError;
        this.numElectrodes = numElectrodes;
        this.impedances = impedances;
    }

    @Override
    public String toString()
    {
        return "MOImplantImpedancesMeasurementResults{implantMeasurementState=" + this.implantMeasurementState + ",implantMeasurementError=" + this.implantMeasurementError + ",numElectrodes=" + this.numElectrodes + ",impedances=" + this.impedances + "}";
    }

    /**
     * Returns the stored outer list itself, and the inner lists are shared too, so edits made
     * through it reach this object even though the field is final.
     */
    public ArrayList<ArrayList<Integer>> getImpedances()
    {
        return this.impedances;
    }

    public MOImplantMeasurementError getImplantMeasurementError()
    {
        return this.implantMeasurementError;
    }

    public MOImplantMeasurementState getImplantMeasurementState()
    {
        return this.implantMeasurementState;
    }

    public short getNumElectrodes()
    {
        return this.numElectrodes;
    }
}
