package com.galvemex.mobileapps.application;

/** BluetoothAdapterState
- UNKNOWN:
  The device does not know the current BluetoothAdapterState yet
- NOT_PRESENT:
  It is not possible to access the adapter
- AIRPLANE_MODE:
  The BT adapter cannot be turned on, airplane mode is activated
- ENABLED / DISABLED:
  Adapter is enabled / disabled, start / stop operations can be performed
 */
public enum BluetoothAdapterState {
    /**
     * Order of constants fixes their ordinal values; keep it in step with native code.
     */
    UNKNOWN,
    NOT_PRESENT,
    AIRPLANE_MODE,
    ENABLED,
    DISABLED;
}
