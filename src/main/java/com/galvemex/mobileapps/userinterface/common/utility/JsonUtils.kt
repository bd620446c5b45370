/*
 * Wraps Moshi adapter calls as extensions and registers enum adapters that map unrecognised names
 * to null.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Throws NullPointerException on a null receiver or JSON null.
 */
fun <T> String?.parse(adapter: JsonAdapter<T>): T = adapter.fromJson(this!!)!!

inline fun <reified T : Enum<T>> Moshi.Builder.nullForUnknownEnum(): Moshi.Builder =
    this.add(
        T::class.java,
        EnumJsonAdapter.create(T::class.java).withUnknownFallback(null)
    )
fun <T> T.toJson(adapter: JsonAdapter<T>): String = adapter.toJson(this)
