package com.galvemex.monitoring;

/**
 * DoubleTap control of a device.
 * <p>
 */
public final class MODeviceDoubleTapControl {

    /**
     * Both fields are final. The nested control value has its own hasError flag, and this wrapper
     * does not add one.
     */
    final String serialNumber;
    final MODoubleTapControl doubleTapControl;

    /**
     * Create a MODeviceDoubleTapControl.
     *
     * @param serialNumber serial number of the corresponding device.
     * @param doubleTapControl doubleTap control.
     */
    public MODeviceDoubleTapControl(String serialNumber, MODoubleTapControl doubleTapControl) {
        this.serialNumber = serialNumber;
        this.doubleTapControl = doubleTapControl;
    }

    @Override
    public String toString() {
        // The nested control prints through its own toString.
        return "MODeviceDoubleTapControl{" +
                "serialNumber=" + serialNumber + "," +
                "doubleTapControl=" + doubleTapControl +
                "}";
    }

    /**
     * Requested double tap control.
     */
    public MODoubleTapControl getDoubleTapControl() {
        return doubleTapControl;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}
