/*
 * Three fixed environment kinds, with ordinals in declaration order: TEST, DEVELOPMENT,
 * PRODUCTION.
 */
package com.galvemex.mobileapps.application;

public enum EnvironmentType {
    TEST,
    DEVELOPMENT,
    PRODUCTION
}
