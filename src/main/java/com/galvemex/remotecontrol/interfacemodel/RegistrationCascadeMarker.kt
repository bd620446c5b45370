package com.galvemex.remotecontrol.interfacemodel

import kotlin.annotation.AnnotationTarget

/**
 * Used for restricting the scope of [BaseCascade]. For more information see Kotlin docs.
 */
@DslMarker
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class RegistrationCascadeMarker
