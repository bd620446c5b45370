/*
 * Dispatcher kinds that DispatcherProviderFactory can resolve; only IO exists.
 */
package com.galvemex.mobileapps.application.dispatcher

enum class DispatcherType {
    IO
}
