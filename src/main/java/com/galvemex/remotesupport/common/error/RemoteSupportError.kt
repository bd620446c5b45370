/*
 * Wraps an error message with an optional cause. log() writes the message at error level and
 * returns the same instance, so calls can be chained.
 */
package com.galvemex.remotesupport.common.error

import android.util.Log

class RemoteSupportError @JvmOverloads constructor(val errorMsg: String, val throwable: Throwable? = null) {
  constructor(throwable: Throwable?) : this(throwable?.message ?: "", throwable)

  fun log(tag: String): RemoteSupportError = apply { Log.e(tag, this.toString()) }
  override fun toString(): String = errorMsg

}
