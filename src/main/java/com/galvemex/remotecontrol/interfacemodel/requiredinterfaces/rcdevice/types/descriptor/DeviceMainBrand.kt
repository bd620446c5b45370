/*
 * Brand values that a DeviceDescriptor carries in its mainBrand field for the connected device.
 */
package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor

// HearingAids mainBrand enum.
enum class DeviceMainBrand {

    UNDEFINED,

    PHONAK,

    UNITRON,

    ADVANCED_BIONICS,

    HANSATON,

    VISTA,

    SENNHEISER,

    UNKNOWN
}
