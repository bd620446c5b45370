/*
 * Exercises Container's registration kinds and how it resolves them. The kinds are: an interface
 * mapped to a singleton implementation, a singleton instance, a type built anew on each resolve,
 * and a named instance. The tests cover resolving through the largest constructor, filling
 * supplied parameters by position, the content of ResolveFailedException messages, and the order
 * in which configurators run. The small top-level types give the container constructors to choose
 * between.
 */
package com.galvemex.mobileapps.ditutility

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.lang.reflect.Proxy

interface Engine
class Motor : Engine
class Horn(val sound: String)

/**
 * Car has two constructors. Because the container uses the two-parameter one, the registered
 * Horn("honk") is used and not the secondary constructor's Horn("beep").
 */
class Car(val engine: Engine, val horn: Horn) {
    constructor(engine: Engine) : this(engine, Horn("beep"))
}

/**
 * Resolving Garage needs a Car, so the container resolves Car in turn.
 */
class Garage(val car: Car)

class ContainerTest {

    @Test
    fun resolvesThroughTheConstructorWithMostParametersFromSingletonsTypesAndNamedRegistrations() {
        val container = Container()
        // Engine is mapped to Motor as a singleton, so every unnamed resolve of Engine yields the
        // same Motor.
        container.registerSingleton<Engine, Motor>()
        container.registerSingletonInstance(instance = Horn("honk"), classType = Horn::class.java)
        container.registerType<Car>()
        container.registerSingleton<Garage>()
        val spare = Motor()
        // The named instance is registered under both Motor and Engine. Unnamed resolves of Engine
        // still yield the singleton, not this one.
        container.registerSingletonInstance("spare", spare, Motor::class.java, Engine::class.java)

        val car = container.resolve(Car::class.java)
        assertEquals("honk", car.horn.sound)
        assertSame(container.resolve(Engine::class.java), car.engine)
        assertNotSame(spare, car.engine)
        // registerType builds a new Car on every resolve.
        assertNotSame(car, container.resolve(Car::class.java))
        assertSame(container.resolve(Garage::class.java), container.resolve(Garage::class.java))
        assertSame(spare, container.resolve(Engine::class.java, "spare"))
        // resolveAll lists only the named instance, not the unnamed Engine singleton.
        assertEquals(listOf(spare), container.resolveAll(Engine::class.java).toList())
    }

    @Test
    fun passesSuppliedParametersInTheirPlaceInTheConstructor() {
        val container = Container()
        container.registerSingletonInstance(instance = Horn("honk"), classType = Horn::class.java)
        container.registerType<Car>()
        val engine = Motor()

        // the supplied engine is Car's first parameter, before the horn the container resolves
        val car = container.resolve(Car::class.java, listOf<Any>(engine))
        assertSame(engine, car.engine)
        assertEquals("honk", car.horn.sound)
    }

    @Test
    fun failsWithResolveFailedExceptionForAMissingRegistration() {
        val container = Container()
        try {
            container.resolve(Engine::class.java)
            fail("an unregistered type resolved")
        } catch (e: ResolveFailedException) {
            // The message names the missing type by its canonical name.
            assertTrue(e.message!!.contains(Engine::class.java.canonicalName!!))
        }

        // A registered type whose constructor needs an unregistered one fails the same way.
        container.registerType<Car>()
        try {
            container.resolve(Car::class.java)
            fail("a type with an unresolvable parameter resolved")
        } catch (e: ResolveFailedException) {
            // For Car, the message names Engine, the constructor parameter that could not be
            // resolved.
            assertTrue(e.message!!.contains(Engine::class.java.canonicalName!!))
        }
    }

    @Test
    fun everyConfigureRunsBeforeAnyPostConfigure() {
        val container = Container()
        val steps = mutableListOf<String>()
        var dispatcher: AnalyticsDispatcher? = null
        // A dynamic proxy whose handler returns null for every call. The logger has no
        // implementation of its own and is only registered.
        val logger = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AnalyticsLogger::class.java)
        ) { _, _, _ -> null } as AnalyticsLogger
        // Its postConfigure resolves what the configurator after it registered in configure.
        val first = object : AbstractContainerConfigurator() {
            override fun configure(registrar: ContainerRegistrar) {
                steps += "configure first"
            }

            override fun postConfigure(resolver: ContainerResolver, registrar: ContainerRegistrar) {
                steps += "postConfigure first"
                dispatcher = resolver.resolve(AnalyticsDispatcher::class.java)
            }
        }
        val loggerConfigurator = object : AbstractContainerConfigurator() {
            override fun configure(registrar: ContainerRegistrar) {
                steps += "configure logger"
                registrar.registerSingletonInstance(instance = logger, classType = AnalyticsLogger::class.java)
            }
        }
        // Order matters here. If postConfigure ran right after each configure, first would resolve
        // AnalyticsDispatcher before the configurators after it had registered anything.
        val configurators: List<ContainerConfigurator> = listOf(
            first,
            com.galvemex.mobileapps.analytics.optima.ProjectConfigurator(),
            loggerConfigurator
        )

        // Two passes over the same list: every configure runs before any postConfigure. The
        // container serves as both registrar and resolver.
        configurators.forEach { it.configure(container) }
        configurators.forEach { it.postConfigure(container, container) }

        // ProjectConfigurator records no steps, and loggerConfigurator keeps the default
        // postConfigure, so exactly three steps appear.
        assertEquals(listOf("configure first", "configure logger", "postConfigure first"), steps)
        assertTrue(dispatcher is com.galvemex.mobileapps.analytics.optima.impl.AnalyticsDispatcher)
        // The dispatcher resolved during postConfigure is the same one a later resolve returns.
        assertSame(dispatcher, container.resolve(AnalyticsDispatcher::class.java))
    }
}
