package com.galvemex.monitoring;

/**
 * CI-related results of a cochlear implant conditioning session.
 * <p>
 */
public final class MODeviceImplantConditioningResults {

    /**
     * When wasCanceled is true, the results field is not valid even if it is non-null. Nothing in
     * this class enforces that.
     */
    final String serialNumber;
    final boolean wasCanceled;
    /**
     * Only valid when wasCanceled is false.
     */
    final MOImplantConditioningResults implantConditioningResults;

    /**
     * Create a MODeviceImplantConditioningResults.
     *
     * @param serialNumber Serial number of the device.
     * @param wasCanceled The Boolean value indicating whether the operation
    is completed, or cancelled by the application.
     * @param implantConditioningResults the version of CI-related
    conditioning results (only valid if wasCanceled is false).
     */
    public MODeviceImplantConditioningResults(String serialNumber, boolean wasCanceled, MOImplantConditioningResults implantConditioningResults) {
        this.serialNumber = serialNumber;
        this.wasCanceled = wasCanceled;
        this.implantConditioningResults = implantConditioningResults;
    }

    @Override
    public String toString() {
        // The results are printed even for a canceled operation, so the log may show values that
        // are not valid.
        return "MODeviceImplantConditioningResults{" +
                "serialNumber=" + serialNumber + "," +
                "wasCanceled=" + wasCanceled + "," +
                "implantConditioningResults=" + implantConditioningResults +
                "}";
    }

    /**
     * Version of CI-related conditioning results (only valid if wasCanceled is false).
     */
    public MOImplantConditioningResults getImplantConditioningResults() {
        // Check getWasCanceled first, because these results are only valid when the operation
        // completed.
        return implantConditioningResults;
    }

    /**
     * Serial number of the device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * The Boolean value indicating whether the operation
     * is completed, or cancelled by the application.
     */
    public boolean getWasCanceled() {
        // True means the application canceled the operation before it finished, so the results
        // must not be used.
        return wasCanceled;
    }
}
