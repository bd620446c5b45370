/*
 * Marker subtype of Preset with no members of its own.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit

interface FactoryPreset : Preset
