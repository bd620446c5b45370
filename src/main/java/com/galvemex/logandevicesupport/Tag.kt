package com.galvemex.logandevicesupport

/** The log tag of [source]: its class's simple name. */
fun getTAG(source: Any): String = source::class.java.simpleName

/** The log tag of the receiver: its class's simple name. */
@JvmName("getTAGOf")
fun Any.getTAG(): String = getTAG(this)
