/*
 * Builds a fresh BleDeviceImpl on each call, from either an address or an identity, and gives each
 * one the same wrapped log service and Context. Both methods accept only the concrete Impl classes
 * and throw IllegalArgumentException for anything else.
 */
package com.galvemex.mobilecore;

import android.content.Context;

public final class BleDeviceFactoryImpl implements BleDeviceFactory {
    private final LogService logService;
    private final Context context;
    
    public BleDeviceFactoryImpl(
            LogService logService,
            Context context
    ) {
        // The given LogService is wrapped once in LogServiceExImpl here, and every device built by
        // this factory shares that wrapper.
        this.logService = new LogServiceExImpl(logService);
        this.context = context;
    }

    @Override
    public BleDevice createFromDeviceAddress(DeviceAddress address) {
        // BleDeviceImpl needs the concrete DeviceAddressImpl, so other DeviceAddress
        // implementations are rejected, with their class name in the message.
        if(!(address instanceof DeviceAddressImpl)) {
            throw new IllegalArgumentException("Expected an instance of type 'DeviceAddressImpl'. " +
                    "Found '" + address.getClass().getSimpleName() + "'");
        }

        return new BleDeviceImpl(
                logService,
        context,
        (DeviceAddressImpl) address
        );
    }

    @Override
    public BleDevice createFromDeviceIdentity(DeviceIdentity deviceIdentity) {
        if(!(deviceIdentity instanceof DeviceIdentityImpl)) {
            throw new IllegalArgumentException("Expected an instance of type 'DeviceIdentityImpl'. " +
                    "Found '" + deviceIdentity.getClass().getSimpleName() + "'");
        }

        return new BleDeviceImpl(logService, context, (DeviceIdentityImpl) deviceIdentity);
    }
}
