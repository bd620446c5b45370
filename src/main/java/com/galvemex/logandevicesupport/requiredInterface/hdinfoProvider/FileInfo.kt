/*
 * Pairs a file's name and id with the constraints that apply to it.
 */
package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

data class FileInfo(
    val name: String,
    val id: Int,
    val fileConstraint: List<FileConstraint>
)
