package com.galvemex.health.component.migration

import com.galvemex.health.component.exception.HealthMigrationException
import com.galvemex.health.storage.reader.DataStorage

/**
 * A helper class for defining certain updates into data storage.
 *
 * @param startVersion The version of data storage to start the [migrate] operation.
 * @param endVersion The version of data storage which will be considered as final.
 */
internal abstract class HealthMigration(
    public val startVersion: Int,
    public val endVersion: Int,
) {

    /**
     * Executes a set of reads and writes which are required to migrate data storage
     * from [startVersion] to [endVersion] state. Wraps the call of [migrate]
     * into the exception handler.
     *
     * @param dataStorage The data storage which is to be migrated.
     */
    @Throws(HealthMigrationException::class)
    public suspend fun execute(dataStorage: DataStorage) {
        // Any Exception from migrate, including one already of this type, is rethrown wrapped with
        // both versions, so callers see a single exception type.
        try {
            migrate(dataStorage)
        } catch (error: Exception) {
            throw HealthMigrationException(startVersion, endVersion, error)
        }
    }

    /**
     * Implementations hold the actual reads and writes; they are meant to be run through execute
     * rather than called directly, so failures carry the version pair.
     */
    public abstract suspend fun migrate(dataStorage: DataStorage)

}
