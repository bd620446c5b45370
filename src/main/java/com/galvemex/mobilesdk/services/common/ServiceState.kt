/*
 * Lifecycle phases of a Service, with two transitional states between stopped and running.
 */
package com.galvemex.mobilesdk.services.common

enum class ServiceState {
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING
}
