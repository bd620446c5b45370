package com.galvemex.health.component.exception

/**
 * Reported when something went wrong during migration between data storage versions.
 *
 * @param startVersion The version of data storage which requires migration.
 * @param endVersion The target version.
 * @param cause Error cause.
 */
public class HealthMigrationException(
    startVersion: Int,
    endVersion: Int,
    cause: Throwable
) : HealthException("An error occurred while executing migration v.$startVersion -> v.$endVersion", cause)
