package com.galvemex.firmwareupdate.datalogging

import com.galvemex.datalake.client.infrastructure.Serializer
import kotlinx.serialization.encodeToString

/**
 * Here is a common extension that is used to convert a datastructure to a dataLake json.
 */
inline fun <reified T> T.encodeToStringBySchemaId(schemaId: String): String {
    // Example: schema "s" and value v encode as {"s":[v]}. reified T lets the serializer be
    // resolved for the actual type.
    return Serializer.kotlinxSerializationJson.encodeToString(this.transformToWriteFormat(schemaId))
}

/**
 * This function is used to wrap a data structure into the Data Lake's write format.
 * Required to satisfy the Data Lake's requirement of a dictionary having a `String` as key
 * and a list of data structures as value.
 * @param [schemaId] is already a partner name has added. E.g, `com.galvemex.{partnerName}.fwupdate.error.report`
 */
fun <T> T.transformToWriteFormat(schemaId: String) = mutableMapOf(schemaId to listOf(this))
