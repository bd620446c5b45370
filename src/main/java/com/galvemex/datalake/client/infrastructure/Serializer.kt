/*
 * Holds the single Json configuration for data lake payloads and the module of contextual adapters
 * it uses. Models get non-native types such as UUID and BigDecimal converted only through this
 * module.
 */
package com.galvemex.datalake.client.infrastructure

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * The Json every data lake payload is written and read with. Fields marked @Contextual in the
 * models (UUID, OffsetDateTime, BigDecimal, the atomics) find their adapters in this module.
 */
object Serializer {
    @JvmStatic
    val kotlinxSerializationAdapters: SerializersModule = SerializersModule {
        contextual(BigDecimal::class, BigDecimalAdapter)
        contextual(OffsetDateTime::class, OffsetDateTimeAdapter)
        contextual(UUID::class, UUIDAdapter)
        contextual(AtomicInteger::class, AtomicIntegerAdapter)
        contextual(AtomicLong::class, AtomicLongAdapter)
        contextual(AtomicBoolean::class, AtomicBooleanAdapter)
    }

    /**
     * Unknown keys in an answer are skipped; optional fields left at their default (null) are
     * not written.
     */
    @JvmStatic
    val kotlinxSerializationJson: Json by lazy {
        // Built on first access and then shared by every caller, so all payloads use one
        // configuration.
        Json {
            serializersModule = kotlinxSerializationAdapters
            ignoreUnknownKeys = true
            // Also accepts input that strict JSON rejects, such as unquoted string values.
            isLenient = true
        }
    }
}
