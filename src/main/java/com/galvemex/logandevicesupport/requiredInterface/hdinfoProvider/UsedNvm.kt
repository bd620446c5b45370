package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

/**
 * Memory
 */
enum class UsedNvm {
    /**
     * partition is part of Corti address space
     */
    Corti,
    /**
     * partition is part of Shannon address space
     */
    Shannon,
    /**
     * part of partition is on CortiMain
     */
    CortiMain,
    /**
     * part of partition is on CortiExt
     */
    CortiExt,
    /**
     * part of partition is on CortiSpi
     */
    CortiSpi,
    /**
     * part of partition is on CortiI2c
     */
    CortiI2c
}
