package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.simplesam.SamNotifiable

/**
 * Conform to [NotifiableFeature] to listen for feature updates.
 *
 * Additionally to [Feature], conformers must also conform to [SamNotifiable].
 */
interface NotifiableFeature<T, E> : Feature<T>, SamNotifiable<E>
