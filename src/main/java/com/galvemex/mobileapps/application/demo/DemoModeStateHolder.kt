package com.galvemex.mobileapps.application.demo

/**
 * Generic holding, creating and memoizing state of demo mode-aware services. The state is built
 * lazily from the current [DemoModeInfo] and discarded whenever the demo mode name changes after
 * a device connection.
 *
 * To be used like: `private val demoStateHolder = stateFactory.build(MyModuleStateFactory::build)`.
 *
 * Access to [T] is `suspend` to be able to fetch demo information only when needed.
 *
 * Check [DemoModeStateHolderFactoryImpl] for the implementation.
 */
interface DemoModeStateHolder<out T : Any?> {
    /**
     * Returns the memoized state, building it from the current demo mode info on first access
     * after a reset.
     */
    suspend fun getCurrentState(): T

    interface Factory {
        /**
         * Each call returns a new holder with its own memoized state and its own connection
         * observer.
         */
        fun <T> build(createState: (DemoModeInfo) -> T): DemoModeStateHolder<T>
    }
}
