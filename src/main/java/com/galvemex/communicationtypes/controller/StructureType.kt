package com.galvemex.communicationtypes.controller

/**
 * A convenience interface indicating that the class is indeed a ControlPoint structure and not just some other bag class with Byte Serialization
 */
interface StructureType : ByteSerializable
