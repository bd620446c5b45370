@file:JvmName("ActivityValueKt")

package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt8

/**
 * The following method creates an [ActivityValue] array from an [SInt8] array
 * @return [ActivityValue] array
 */
internal fun Array<SInt8>.toActivityValueArray(): Array<ActivityValue> =
    map { ActivityValue(it) }.toTypedArray()
