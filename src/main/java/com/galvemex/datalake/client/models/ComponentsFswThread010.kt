/*
 * Holds one thread's state and maps the PascalCase JSON keys onto Kotlin properties through
 * kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswThread010(
    @SerialName("ManagedThreadId")
    @Contextual
    val managedThreadId: BigDecimal,
    @SerialName("OSThreadId")
    @Contextual
    val osThreadId: BigDecimal,
    @SerialName("StackTrace")
    val stackTrace: String,
    @SerialName("IsBackground")
    val isBackground: Boolean,
    @SerialName("IsAborted")
    val isAborted: Boolean,
    @SerialName("IsAlive")
    val isAlive: Boolean,
    @SerialName("IsAbortRequested")
    val isAbortRequested: Boolean,
    @SerialName("IsMTA")
    val isMTA: Boolean,
    @SerialName("IsSTA")
    val isSTA: Boolean,
    @SerialName("CurrentExceptionType")
    val currentExceptionType: String? = null,
)
