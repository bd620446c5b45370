/*
 * Groups one discovered fitting: a handle id, the sides fitted, its DeviceInfo entries and any
 * DiscoveryError reasons. It reaches the app through DiscoveryObserver and is listed in
 * PairingHistory. The constructor stores the given lists and the getters return those same lists,
 * so a later change to one also changes what equals, hashCode and toString see.
 */
package com.galvemex.mobileapps.hdpairingservices;

import com.galvemex.mobileapps.audiologicalcore.Sides;
import java.util.ArrayList;

/**
 * The hearing devices of one discovered fitting.
 */
public final class FittingDevicesInfo {

    /*package*/ final int handleId;

    /*package*/ final Sides fittingSides;

    /*package*/ final ArrayList<DeviceInfo> deviceInfos;

    /*package*/ final ArrayList<DiscoveryError> discoveryErrors;

    public FittingDevicesInfo(
            int handleId,
            Sides fittingSides,
            ArrayList<DeviceInfo> deviceInfos,
            ArrayList<DiscoveryError> discoveryErrors) {
        this.handleId = handleId;
        this.fittingSides = fittingSides;
        this.deviceInfos = deviceInfos;
        this.discoveryErrors = discoveryErrors;
    }

    public int getHandleId() {
        return handleId;
    }

    public Sides getFittingSides() {
        return fittingSides;
    }

    public ArrayList<DeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }

    public ArrayList<DiscoveryError> getDiscoveryErrors() {
        return discoveryErrors;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FittingDevicesInfo)) {
            return false;
        }
        FittingDevicesInfo other = (FittingDevicesInfo) obj;
        // The lists compare through ArrayList.equals, element by element in order, so the same
        // devices in another order make the objects unequal; a null list equals only null.
        return this.handleId == other.handleId
                && java.util.Objects.equals(this.fittingSides, other.fittingSides)
                && java.util.Objects.equals(this.deviceInfos, other.deviceInfos)
                && java.util.Objects.equals(this.discoveryErrors, other.discoveryErrors);
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // Example: handleId 2 with all three references null gives 31*17+2 = 529, then 16399,
        // 508369 and 15759439.
        _hash = 31 * _hash + handleId;
        _hash = 31 * _hash + (fittingSides == null ? 0 : fittingSides.hashCode());
        _hash = 31 * _hash + (deviceInfos == null ? 0 : deviceInfos.hashCode());
        _hash = 31 * _hash + (discoveryErrors == null ? 0 : discoveryErrors.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        return "FittingDevicesInfo{" +
                "handleId=" + handleId +
                ",fittingSides=" + fittingSides +
                ",deviceInfos=" + deviceInfos +
                ",discoveryErrors=" + discoveryErrors +
                "}";
    }
}
