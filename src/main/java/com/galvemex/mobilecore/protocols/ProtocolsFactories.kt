/*
 * Bundles the five protocol factories into one value that the javax.inject constructor fills, so a
 * consumer can take a single dependency and reach the HP, notification, CRC32, fragmentation and
 * FroG factories.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.protocols.fragmentation.FragmentationFactory
import com.galvemex.mobilecore.protocols.frog.FrogFactory
import com.galvemex.mobilecore.protocols.hp.HpFactory
import com.galvemex.mobilecore.protocols.notification.NotificationFactory
import javax.inject.Inject

data class ProtocolsFactories @Inject constructor(
    val hp: HpFactory,
    val notification: NotificationFactory,
    val crc32: Crc32Factory,
    val fragmentation: FragmentationFactory,
    val frog: FrogFactory
)
