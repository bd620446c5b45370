/*
 * Abstract base for the RemoteControl factories: constructing any subclass loads the
 * RemoteControlJni native library before create can be called on it.
 */
package com.galvemex.remotecontrol

import android.content.Context

import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AnalyticsLoggerAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AppLoggerAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.HandlerProvider
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.InfoDbAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.WebApiClientConfigProvider

abstract class RemoteControlFactory {
    init {
        // Runs in the base-class initializer, so the library is loaded ahead of the subclass
        // constructor and every create call; a missing library makes construction throw
        // UnsatisfiedLinkError.
        System.loadLibrary("RemoteControlJni")
    }

    abstract fun create(
        appLoggerAccess: AppLoggerAccess,
        analyticsLoggerAccess: AnalyticsLoggerAccess,
        infoDbAccess: InfoDbAccess,
        webApiClientConfigProvider: WebApiClientConfigProvider,
        handlerProvider: HandlerProvider,
        context: Context
    ): RemoteControl
}
