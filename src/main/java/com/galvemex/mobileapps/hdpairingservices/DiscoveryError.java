/*
 * Has a single constant, carried in FittingDevicesInfo's discoveryErrors list.
 */
package com.galvemex.mobileapps.hdpairingservices;

/**
 * Why a discovered device cannot be paired.
 */
public enum DiscoveryError {
    NOT_SUPPORTED_DEVICE,
    ;
}
