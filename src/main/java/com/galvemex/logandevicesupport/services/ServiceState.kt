package com.galvemex.logandevicesupport.services

/**
 * List of possible states of a service.
 */
enum class ServiceState {

    /**
     * Service is not running.
     */
    STOPPED,

    /**
     * Service is in the process of starting up.
     */
    STARTING,

    /**
     * Service is running.
     */
    RUNNING,

    /**
     * Service is in the process of shutting down.
     */
    STOPPING
}
