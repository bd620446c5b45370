/*
 * Declares the generic Room insert, update and delete operations that every DAO here inherits for
 * its entity type T. Each operation has a blocking form, and most also have a suspend form.
 */
package com.galvemex.health.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

internal interface BaseDao<T : Any> {

    /**
     * The default conflict strategy aborts, so a duplicate key throws instead of returning a row
     * ID.
     */
    @Insert
    @Deprecated("Method is deprecated, use suspend one")
    fun insert(obj: T): Long

    @Insert
    @Deprecated("Method is deprecated, use suspend one")
    fun insert(objects: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Deprecated("Method is deprecated, use suspend one")
    fun insertOrReplace(obj: T): Long

    /**
     * IGNORE skips a conflicting row, and Room then reports -1 as its row ID.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Deprecated("Method is deprecated, use suspend one")
    fun insertOrIgnore(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Deprecated("Method is deprecated, use suspend one")
    fun insertOrReplace(objects: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Deprecated("Method is deprecated, use suspend one")
    fun insertOrIgnore(objects: List<T>): List<Long>

    /**
     * REPLACE deletes the conflicting row and then inserts obj, rather than updating the old row
     * in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSuspend(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnoreSuspend(obj: T): Long

    @Insert
    suspend fun insertSuspend(objects: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnoreSuspend(objects: List<T>): List<Long>

    @Insert
    suspend fun insertSuspend(obj: T): Long

    /**
     * Delete and update match rows by primary key, and update returns how many rows changed.
     */
    @Delete
    fun delete(objects: List<T>)

    @Update
    fun update(vararg obj: T): Int

    @Update
    fun update(obj: T): Int

    @Update
    suspend fun updateSuspend(obj: T): Int
}
