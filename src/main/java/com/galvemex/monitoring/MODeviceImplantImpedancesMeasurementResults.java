package com.galvemex.monitoring;

/**
 * CI-related results of a cochlear implant impedances measurement operation.
 * <p>
 */
public final class MODeviceImplantImpedancesMeasurementResults {

    /**
     * When wasCanceled is true, the measurement results should not be relied on. Nothing in this
     * class enforces that.
     */
    final String serialNumber;
    final boolean wasCanceled;
    /**
     * Stored as given whatever the value of wasCanceled, so a caller must check wasCanceled first.
     */
    final MOImplantImpedancesMeasurementResults implantImpedancesMeasurementResults;

    /**
     * Create a MODeviceImplantImpedancesMeasurementResults.
     *
     * @param serialNumber Serial number of the device.
     * @param wasCanceled The Boolean value indicating whether the operation
    is completed, or cancelled by the application
     * @param implantImpedancesMeasurementResults the version of CI-related implant impedances measurement results.
     */
    public MODeviceImplantImpedancesMeasurementResults(String serialNumber, boolean wasCanceled, MOImplantImpedancesMeasurementResults implantImpedancesMeasurementResults) {
        this.serialNumber = serialNumber;
        this.wasCanceled = wasCanceled;
        this.implantImpedancesMeasurementResults = implantImpedancesMeasurementResults;
    }

    @Override
    public String toString() {
        // The results are printed even when the operation was canceled.
        return "MODeviceImplantImpedancesMeasurementResults{" +
                "serialNumber=" + serialNumber + "," +
                "wasCanceled=" + wasCanceled + "," +
                "implantImpedancesMeasurementResults=" + implantImpedancesMeasurementResults +
                "}";
    }

    /**
     * Version of CI-related implant impedances measurement results.
     */
    public MOImplantImpedancesMeasurementResults getImplantImpedancesMeasurementResults() {
        // Check getWasCanceled before using this value.
        return implantImpedancesMeasurementResults;
    }

    /**
     * Serial number of the device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * The Boolean value indicating whether the operation
     * is completed, or cancelled by the application
     */
    public boolean getWasCanceled() {
        // True means the application canceled the measurement before it completed.
        return wasCanceled;
    }
}
