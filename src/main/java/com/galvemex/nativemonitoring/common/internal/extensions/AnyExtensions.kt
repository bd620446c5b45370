package com.galvemex.nativemonitoring.common.internal.extensions

/**
 * Uses the runtime class name, so subclasses get their own tag; names longer than 23 characters
 * keep only the first 23.
 */
internal val Any.TAG: String
  get() {
    val simpleName = this::class.java.simpleName

    // The tag is cut to at most 23 characters.
    val TobeCutLength = 23
    return if ( simpleName.length > TobeCutLength ) {
      simpleName.substring( 0, TobeCutLength )
    } else {
      simpleName
    }
  }
