package com.galvemex.remotecontrol.implementation.migration

import android.util.Log
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.StorageKeyPair
import com.galvemex.remotecontrol.StorageType
import com.galvemex.remotecontrol.implementation.common.appendIfNonBlank
import java.io.File

/**
 * Encapsulates DataStorage migrations.
 * [fromKey] is the key used for the value to migrate.
 * [fromType] is the type of the value to migrate.
 * [toKey] is the new key used to store this value.
 * [toType] is the new type used to store this value.
 * [fromToMapper] is a lambda allowing the conversion operation of raw data.
 *
 * While [migrate] reads a value provided by [fromKey] under the provided [fromType] & prefix from the given [DataStore.from],
 * applies the provided [fromToMapper] mapping the value.
 * Afterwards it storing the mapped value under the provided [toKey]'s key and [toPrefix]'s prefix using the [toType].
 * As soon as the storing is successful the value is removed from the org DataStore under [fromKey]'s key scoped by [fromPrefix]'s prefix.
 */
class DataMigration<ST, STNew> private constructor(
    private val fromKey: String,
    private val fromType: StorageType,
    private val fromPrefix: String?,
    private val toKey: String,
    private val toType: StorageType,
    private val toPrefix: String?,
    private val fromToMapper: (ST) -> STNew,
) {

    companion object {

        /**
         * Builder stage holding the source side; T is the Kotlin type that fromType reads as, and
         * each to* method fixes the target type and mapper.
         */
        class DataMigrationStep<T>(private val key: String, private val prefix: String?, private val type: StorageType) {

            /**
             * newKey and newPrefix default to the source ones, so omitting both rewrites the value
             * in place with a new type.
             */
            fun toBoolean(newKey: String = key, newPrefix: String? = prefix, mapper: (T) -> Boolean) =
                DataMigration(key, type, prefix, newKey, StorageType.BOOLEAN, newPrefix, mapper)

            fun toInt(newKey: String = key, newPrefix: String? = prefix, mapper: (T) -> Int) =
                DataMigration(key, type, prefix, newKey, StorageType.INT, newPrefix, mapper)

            fun toString(newKey: String = key, newPrefix: String? = prefix, mapper: (T) -> String) =
                DataMigration(key, type, prefix, newKey, StorageType.STRING, newPrefix, mapper)

            fun toBinary(newKey: String = key, newPrefix: String? = prefix, mapper: (T) -> ByteArray) =
                DataMigration(key, type, prefix, newKey, StorageType.BINARY, newPrefix, mapper)

            fun toLargeBinary(newKey: String = key, newPrefix: String? = prefix, mapper: (T) -> ByteArray) =
                DataMigration(key, type, prefix, newKey, StorageType.LARGE_BINARY, newPrefix, mapper)

            /**
             * Identity mapper, so the value is written unchanged under the same storage type, only
             * the key or prefix may differ.
             */
            fun toSameType(newKey: String = key, destSubPrefix: String? = prefix) =
                DataMigration<T, T>(key, type, prefix, newKey, type, destSubPrefix, { it })
        }

        fun decode(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)

        fun fromBoolean(key: String, prefix: String? = null) = DataMigrationStep<Boolean>(key, prefix, StorageType.BOOLEAN)

        fun fromInt(key: String, prefix: String? = null) = DataMigrationStep<Int>(key, prefix, StorageType.INT)

        fun fromString(key: String, prefix: String? = null) = DataMigrationStep<String>(key, prefix, StorageType.STRING)

        fun fromBinary(key: String, prefix: String? = null) = DataMigrationStep<ByteArray>(key, prefix, StorageType.BINARY)

        fun fromLargeBinary(key: String, subPrefix: String? = null) = DataMigrationStep<ByteArray>(key, subPrefix, StorageType.LARGE_BINARY)
    }

    /**
     * A null prefix uses the given store itself; a non-null prefix, even an empty one, goes
     * through getSubStore.
     */
    private val DataStore.from: DataStore get() = if (fromPrefix != null) getSubStore(fromPrefix) else this
    private val DataStore.to: DataStore get() = if (toPrefix != null) getSubStore(toPrefix) else this

    private val StorageType.mappedToString
        get() = when (this) {
            StorageType.BOOLEAN -> "boolean preference"
            StorageType.INT -> "int preference"
            StorageType.STRING -> "string preference"
            StorageType.BINARY -> "binary preference"
            StorageType.LARGE_BINARY -> "file"
        }

    /**
     * to defaults to from, so a single store migrates within itself.
     */
    fun migrate(from: DataStore, to: DataStore = from) {
        val prefixedFrom = from.from
        val prefixedTo = to.to
        if (fromKey.isBlank()) {
            Log.i("Comp.RC|Migrations", "Key was blank")
            return
        }

        if (hasFromValue(prefixedFrom)) {
            Log.i("Comp.RC|Migrations", this@DataMigration.toString(prefixedFrom, prefixedTo))
            // The old value is cleared only after storeValueTo returns, so an exception thrown by
            // the mapper, by a cast or by a setter leaves the source key in place.
            readValueFrom(prefixedFrom).also { storeValueTo(it, prefixedTo) }.also {
                // Clearing is skipped when the target is the very same entry, as that would erase the value just written.
                if (!(from === to && fromPrefix == toPrefix && fromKey == toKey && fromType == toType)) removeOld(prefixedFrom)
            }
        } else {
            Log.i("CompRC.Migration", "${fromType.mappedToString} key [${fromKey}] not found in (${prefixedFrom.toString().appendIfNonBlank(File.separator)})")
        }
    }

    fun hasFromValue(dataStore: DataStore): Boolean = dataStore.hasValueFor(StorageKeyPair(fromKey, fromType))

    fun readValueFrom(dataStore: DataStore): ST {
        // Reading continues even when the key is missing, so the type's default is returned:
        // false, "", 0 or an empty array.
        if (!dataStore.hasValueFor(StorageKeyPair(fromKey, fromType))) {
            Log.i("CompRC.Migration", "Key [${fromKey}] not found")
        }
        // The cast is unchecked because ST is erased; a fromType that does not match ST fails with
        // ClassCastException only where the value is first used as ST, such as in the mapper.
        @Suppress("UNCHECKED_CAST")
        return when (fromType) {
            StorageType.BOOLEAN -> dataStore.getBoolean(fromKey, false)
            StorageType.STRING -> dataStore.getString(fromKey, "")
            StorageType.INT -> dataStore.getInt(fromKey, 0)
            StorageType.BINARY -> dataStore.getBinary(fromKey, ByteArray(0))
            StorageType.LARGE_BINARY -> dataStore.getLargeBinary(fromKey, ByteArray(0))
        } as ST
    }

    fun storeValueTo(value: ST, dataStore: DataStore) {
        // The store passed in is used as the target as is; migrate passes a store already
        // resolved against toPrefix.
        val target = dataStore
        when (toType) {
            // Each cast must match toType; the typed DataStep builders tie the mapper's result
            // type to toType, so these casts hold for instances built through the companion.
            StorageType.BOOLEAN -> target.setBoolean(toKey, fromToMapper(value) as Boolean)
            StorageType.STRING -> target.setString(toKey, fromToMapper(value) as String)
            StorageType.INT -> target.setInt(toKey, fromToMapper(value) as Int)
            StorageType.BINARY -> target.setBinary(toKey, fromToMapper(value) as ByteArray)
            StorageType.LARGE_BINARY -> target.setLargeBinary(toKey, fromToMapper(value) as ByteArray)
        }
    }

    private fun removeOld(from: DataStore) {
        from.clearKey(StorageKeyPair(fromKey, fromType))
    }

    override fun toString() = toString(null, null)

    /**
     * A null or blank store string adds no separator, giving only the key.
     */
    fun toString(from: DataStore?, to: DataStore?): String {
        return "Moves storage from ${fromType.mappedToString} using (${from?.toString().appendIfNonBlank(File.separator)}${fromKey}) to ${toType.mappedToString} using (${to?.toString().appendIfNonBlank(File.separator)}${toKey})"
    }
}
