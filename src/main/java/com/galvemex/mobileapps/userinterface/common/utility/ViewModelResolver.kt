/*
 * Global access point that builds view models from their class plus per-call arguments, using a
 * ContainerResolver set once through initialize. It also hands out the analytics logger from the
 * same container. Each access first checks that initialize ran and throws if it did not. A failed
 * resolution prints the stack trace and is rethrown as a RuntimeException that carries only the
 * class name.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.ditutility.ResolveFailedException
import com.galvemex.mobileapps.userinterface.common.framework.ViewModel

object ViewModelResolver {
    private lateinit var containerResolver: ContainerResolver

    @JvmStatic
    fun <TViewModel : ViewModel> resolve(viewModelClass: Class<out TViewModel>, vararg localArguments: Any): TViewModel {
        ensureContainerResolverIsInitialized()

        return try {
            // The unchecked cast relies on the container returning an instance of the requested
            // class; the varargs are passed on as a list.
            containerResolver.resolve(viewModelClass, localArguments.toList()) as TViewModel
        } catch (e: ResolveFailedException) {
            findRootCause(e).printStackTrace()
            throw RuntimeException("Unable to resolve ${viewModelClass.name}")
        }
    }

    /**
     * Walks the cause chain to its last link, and also stops when an exception is its own cause,
     * so the loop cannot spin forever.
     */
    private fun findRootCause(exception: Throwable): Throwable {
        var root = exception
        while (true) {
            val cause = root.cause
            if (root == cause || cause == null) {
                return root
            } else {
                root = cause
            }
        }
    }

    @JvmStatic
    val analyticsLogger: AnalyticsLogger
        get() {
            ensureContainerResolverIsInitialized()

            return try {
                containerResolver.resolve(AnalyticsLogger::class.java)!!
            } catch (e: ResolveFailedException) {
                e.printStackTrace()
                throw RuntimeException("Unable to resolve ${AnalyticsLogger::class.java.name}")
            }
        }

    fun ensureContainerResolverIsInitialized() {
        if (!::containerResolver.isInitialized) {
            throw RuntimeException("ViewModelResolver was not initialized before use.")
        }
    }

    fun initialize(containerResolver: ContainerResolver) {
        this.containerResolver = containerResolver
    }
}
