package com.galvemex.remotecontrol.interfacemodel.common

/**
 * Triggers the enum event.
 *
 * Helps Remote Control clients to trigger events for all values of an enum.
 *
 * @param EnumType The type of the enum.
 */
inline fun <reified EnumType : Enum<EnumType>> Event<EnumType>.notifyForAllEnumValues() {
    // Notifies once with every constant of the enum, e.g. a three-value enum gives a three-element
    // set.
    notify(enumValues<EnumType>().toSet())
}
