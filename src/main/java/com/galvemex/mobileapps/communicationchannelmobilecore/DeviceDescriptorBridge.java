package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.ArrayList;

/**
 * Describes a hearing device.
 */
public abstract class DeviceDescriptorBridge {
  /**
   * Gets the product id of the device.
   */
  public abstract String getProductId();

  /**
   * Gets the solution brand.
   */
  public abstract DeviceBrandBridge getBrand();

  /**
   * Gets the product type.
   */
  public abstract String getProductType();

  /**
   * Gets the Bluetooth device name.
   */
  public abstract String getBluetoothDeviceName();

  /**
   * Gets the serial number of the device side.
   */
  public abstract String getSerialNumber();

  /**
   * Gets the serial number of the other contra device side.
   */
  public abstract String getContraSerialNumber();

  /**
   * Gets the fitting side.
   */
  public abstract DeviceFittingSideBridge getFittingSide();

  /**
   * Gets the base product id of the device.
   */
  public abstract String getBaseProductId();

  /**
   * The last permanent product id of the device (this remains the same if the
   * device was unpaired, the device was reset to factory settings by biotester
   * etc.).
   */
  public abstract String getLastPermanentProductId();

  /**
   * Gets the major version of the structural accessor map of the device.
   */
  public abstract byte getSamMajorVersion();

  /**
   * Gets the minor version of the structural accessor map of the device.
   */
  public abstract byte getSamMinorVersion();

  /**
   * Gets the product version.
   */
  public abstract String getProductVersion();

  /**
   * Gets the major version of the schema of the device.
   */
  public abstract byte getSchemaMajor();

  /**
   * Gets the minor version of the schema of the device.
   */
  public abstract byte getSchemaMinor();

  /**
   * Indicates which version of transactionality concept the device implements.
   */
  public abstract DeviceTransactionalityVersionBridge getTransactionalityVersion();

  /**
   * Gets the Device receiver.
   */
  public abstract DeviceReceiverBridge getReceiver();

  /**
   * Gets the shell type.
   */
  public abstract DeviceShellTypeBridge getShellType();

  /**
   * Gets the test state.
   */
  public abstract DeviceTestStateBridge getTestState();

  /**
   * Gets the fitting type.
   */
  public abstract DeviceFittingTypeBridge getFittingType();

  /**
   * Gets the Device Flex Mode.
   */
  public abstract DeviceFlexModeBridge getFlexMode();

  /**
   * Gets the Device Private Label.
   */
  public abstract DevicePrivateLabelBridge getPrivateLabel();

  /**
   * Gets the Device Update State.
   */
  public abstract DeviceUpdateStateBridge getUpdateState();

  /**
   * Get the available options. Details see {@link DeviceOptionsBridge}.
   */
  public abstract ArrayList<DeviceOptionsBridge> getOptions();

  /**
   * Gets the binaural group id of the device.
   */
  public abstract Integer getBinauralGroupId();

  /**
   * Logger used when reading descriptor values.
   */
  public abstract BridgeLogger getLogger();
}
