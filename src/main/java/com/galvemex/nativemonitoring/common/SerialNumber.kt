/*
 * Serial numbers are plain strings; the alias adds no checking.
 */
package com.galvemex.nativemonitoring.common

typealias SerialNumber = String
