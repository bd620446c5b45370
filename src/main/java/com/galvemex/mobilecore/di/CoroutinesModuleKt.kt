@file:JvmName("CoroutinesModuleKt")

package com.galvemex.mobilecore.di

/**
 * Qualifier names must match exactly at provider and injection sites; a change here applies to
 * both.
 */
const val IO_DISPATCHER_NAME = "IoDispatcher"
const val DEFAULT_DISPATCHER_NAME = "DefaultDispatcher"
