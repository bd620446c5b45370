/*
 * Wraps one characteristic of a service on a BLE peripheral and turns the peripheral's
 * exception-throwing calls into calls that report failure through a BluetoothStackAdapterError
 * out-parameter. Each operation passes the stored service and characteristic UUIDs to the shared
 * BlePeripheral, usually with a fixed timeout. It then maps each caught exception type to one
 * error type and a message that carries the exception text. No Exception reaches the caller:
 * readValue returns an empty array on failure, and the other operations return after setting the
 * error.
 */
package com.galvemex.mobilecore;

import com.galvemex.mobilecore.exception.DisableNotificationException;
import com.galvemex.mobilecore.exception.DisconnectedException;
import com.galvemex.mobilecore.exception.EnableNotificationException;
import com.galvemex.mobilecore.exception.InsufficientAuthenticationException;
import com.galvemex.mobilecore.exception.OperationTimeoutException;
import com.galvemex.mobilecore.exception.ReadValueException;
import com.galvemex.mobilecore.exception.WriteValueException;

/**
 * Implementation of GattCharacteristic.
 */
class GattCharacteristicImpl
        implements GattCharacteristic
{
    /**
     * Shared peripheral that performs the GATT operations; this object only adds its own service
     * and characteristic UUIDs to each call.
     */
    private final BlePeripheral blePeripheral_;

    private final GattServiceUuid serviceUuid_;

    private final GattCharacteristicUuid uuid_;

    /**
     * Set once in the constructor and true only when the characteristic UUID string exactly equals
     * one hard-coded value; readValue uses it to choose a longer timeout.
     */
    private final Boolean isEncryptedCharacteristic_;



    GattCharacteristicImpl(final BlePeripheral blePeripheral,
                           final GattServiceUuid serviceUuid,
                           final GattCharacteristicUuid uuid)
    {
        blePeripheral_ = blePeripheral;
        serviceUuid_ = serviceUuid;
        uuid_ = uuid;
        // String.equals is case-sensitive, so an upper-case form of the same UUID leaves the flag
        // false. A null uuid or a null value throws NullPointerException here.
        isEncryptedCharacteristic_ = uuid_.getValue().
                equals("48facb60-c0d9-11e5-b34c-0002a5d5c51b");
    }



    // -----------------------------------------------------------------------------------------
    //   enableNotification
    // -----------------------------------------------------------------------------------------
    @Override
    public void enableNotification(final GattCharacteristicCallback gattCharacteristicCallback,
                                   final ConnectCancelCallback connectCancelCallback,
                                   boolean clearQueue,
                                   final BluetoothStackAdapterError error)
    {
        // Timeout passed to the peripheral in milliseconds; unlike in readValue, it never depends
        // on the characteristic.
        long timeoutMillis = 5000L;

        try
        {
            // The callbacks and clearQueue are passed through unchanged. On success error is not
            // touched, so it holds only what the caller put in it.
            blePeripheral_.
                    enableNotification(serviceUuid_, uuid_, gattCharacteristicCallback,
                            connectCancelCallback, clearQueue, timeoutMillis);
        }
        catch (OperationTimeoutException e)
        {
            error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "enableNotification TIMED OUT. Reason: {" + e.getMessage() + "}");
        }
        catch (EnableNotificationException e)
        {
            error.set(BluetoothStackAdapterErrorType.ENABLE_NOTIFICATION_FAILED,
                    "enableNotification FAILED. Reason: {" + e.getMessage() + "}");
        }
        catch (DisconnectedException e)
        {
            error.set(BluetoothStackAdapterErrorType.DISCONNECTED,
                    "enableNotification remote disconnected. Reason: {" + e.getMessage() + "}");
        }
        catch (Exception e)
        {
            // Any other Exception, including runtime exceptions from the peripheral, ends here as
            // PROGRAMMATIC_ERROR. Because this catch comes last, the specific types above are
            // matched first.
            error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "enableNotification ERROR. Reason: {" + e.getMessage() + "}");
        }
    }



    // -----------------------------------------------------------------------------------------
    //   disableNotification
    // -----------------------------------------------------------------------------------------
    @Override
    public void disableNotification(final BluetoothStackAdapterError error)
    {
        try
        {
            // Takes no timeout, unlike the other peripheral calls in this class.
            blePeripheral_.disableNotification(serviceUuid_, uuid_);
        }
        catch (DisableNotificationException e)
        {
            error.set(BluetoothStackAdapterErrorType.ENABLE_NOTIFICATION_FAILED,
                    "disableNotification FAILED. Reason: {" + e.getMessage() + "}");
        }
        catch (DisconnectedException e)
        {
            error.set(BluetoothStackAdapterErrorType.DISCONNECTED,
                    "disableNotification remote disconnected. Reason: {" + e.getMessage() + "}");
        }
        catch (Exception e)
        {
            error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "disableNotification ERROR. Reason: {" + e.getMessage() + "}");
        }
    }



    // -----------------------------------------------------------------------------------------
    //   writeValue
    // -----------------------------------------------------------------------------------------
    @Override
    public void writeValue(final byte[] writeData, final BluetoothStackAdapterError error)
    {
        long timeoutMillis = 5000L;

        try
        {
            // writeData is passed on as given, and its length or null-ness is not checked in this
            // method.
            blePeripheral_.writeValue(serviceUuid_, uuid_, writeData, timeoutMillis);
        }
        catch (OperationTimeoutException e)
        {
            error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "writeValue TIMED OUT. Reason: {" + e.getMessage() + "}");
        }
        catch (WriteValueException e)
        {
            error.set(BluetoothStackAdapterErrorType.WRITE_VALUE_FAILED,
                    "writeValue FAILED. Reason: {" + e.getMessage() + "}");
        }
        catch (DisconnectedException e)
        {
            error.set(BluetoothStackAdapterErrorType.DISCONNECTED,
                    "writeValue remote disconnected. Reason: {" + e.getMessage() + "}");
        }
        catch (Exception e)
        {
            error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "writeValue ERROR. Reason: {" + e.getMessage() + "}");
        }
    }



    // -----------------------------------------------------------------------------------------
    //   readValue
    // -----------------------------------------------------------------------------------------
    @Override
    public byte[] readValue(final BluetoothStackAdapterError error)
    {
        // Example: a characteristic whose flag is false waits 5000 ms, while the flagged one waits
        // 15000 ms, three times as long.
        long timeoutMillis = 5000L;
        if (isEncryptedCharacteristic_) {
            timeoutMillis = 15000L; // longer timeout for the encrypted characteristic
        }

        try
        {
            // On success the peripheral's bytes are returned directly and error is left as it was.
            return blePeripheral_.readValue(serviceUuid_, uuid_, timeoutMillis);
        }
        catch (OperationTimeoutException e)
        {
            // Each failure branch sets error and returns a new zero-length array, so a caught
            // failure never yields null. Callers must check error to tell a failure from a
            // successful result.
            error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "readValue TIMED OUT. Reason: {" + e.getMessage() + "}");
            return new byte[0];
        }
        catch (InsufficientAuthenticationException e)
        {
            // Authentication failure gets its own error type, separate from READ_VALUE_FAILED.
            error.set(BluetoothStackAdapterErrorType.INSUFFICIENT_AUTHENTICATION,
                    "readValue insufficient authentication. Reason: {" + e.getMessage() + "}");
            return new byte[0];
        }
        catch (ReadValueException e)
        {
            error.set(BluetoothStackAdapterErrorType.READ_VALUE_FAILED,
                    "readValue FAILED. Reason: {" + e.getMessage() + "}");
            return new byte[0];
        }
        catch (DisconnectedException e)
        {
            error.set(BluetoothStackAdapterErrorType.DISCONNECTED,
                    "readValue remote disconnected. Reason: {" + e.getMessage() + "}");
            return new byte[0];
        }
        catch (Exception e)
        {
            error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "readValue ERROR. Reason: {" + e.getMessage() + "}");
            return new byte[0];
        }
    }



    // -----------------------------------------------------------------------------------------
    //   getUuid
    // -----------------------------------------------------------------------------------------
    @Override
    public GattCharacteristicUuid getUuid()
    {
        // Returns the same instance that was passed to the constructor.
        return uuid_;
    }
}
