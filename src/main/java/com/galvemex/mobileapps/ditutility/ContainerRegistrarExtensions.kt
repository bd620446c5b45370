/*
 * These forward to ContainerRegistrar, taking the Class objects from the reified type arguments at
 * each call site.
 */
package com.galvemex.mobileapps.ditutility

/**
 * Kotlin forms of the [ContainerRegistrar] registrations: the classes are taken from the type
 * arguments, and the instance registration takes named parameters.
 */

/**
 * Registers [TTo] as the singleton resolved for [TFrom].
 */
@JvmName("registerSingletonFromTo")
inline fun <reified TFrom, reified TTo : TFrom> ContainerRegistrar.registerSingleton() {
    // Passes the implementation class before the type it is resolved as. Without the JvmName
    // above, this function and the one-type-argument registerSingleton would erase to the same JVM
    // signature and clash.
    registerSingleton(TTo::class.java, TFrom::class.java)
}

/**
 * Registers [T] as the singleton resolved for itself.
 */
inline fun <reified T> ContainerRegistrar.registerSingleton() {
    registerSingleton(T::class.java)
}

/**
 * Registers [T] for itself; each resolve constructs a new instance.
 */
inline fun <reified T> ContainerRegistrar.registerType() {
    registerType(T::class.java)
}

/**
 * Registers [instance] as the singleton resolved for [classType].
 */
fun <T> ContainerRegistrar.registerSingletonInstance(instance: T, classType: Class<T>) {
    registerSingletonInstance(instance, classType, classType)
}
