/*
 * Exposes a nullable name, the kind of key getDemoModeInfo looks up.
 */
package com.galvemex.mobileapps.application.demo

interface DemoModeNameProvider {
    val demoModeName: String?
}
