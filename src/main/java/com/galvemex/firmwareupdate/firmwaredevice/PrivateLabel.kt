package com.galvemex.firmwareupdate.firmwaredevice

/**
 * Private label of a device, exposed by Descriptor; only its name is defined here.
 */
public interface PrivateLabel {
    /**
     * The name of the private label.
     */
    public val name: String
}
