/*
 * Maps a serial number, side and phone-ear flag to a device-variant id, and lists, counts or
 * deletes these variants.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.DeviceVariationEntity
import com.galvemex.health.model.Side

@Dao
internal abstract class DeviceVariationDao : BaseDao<DeviceVariationEntity> {

    /**
     * Runs the same lookup as getDeviceId below, in suspend form, and returns null when no variant
     * matches all three values.
     */
    @Query("SELECT id FROM device_variant WHERE serialNumber = :serialNumber AND side = :side AND isPhoneEar = :isPhoneEar")
    abstract suspend fun getDeviceVariantIdSuspend(serialNumber: String, side: Side, isPhoneEar: Boolean): Long?

    @Query("SELECT id FROM device_variant WHERE serialNumber = :serialNumber AND side = :side AND isPhoneEar = :isPhoneEar")
    abstract fun getDeviceId(serialNumber: String, side: Side, isPhoneEar: Boolean): Long?

    @Query("SELECT * FROM device_variant")
    abstract fun getAllRecords(): List<DeviceVariationEntity>

    /**
     * Returns only the variants flagged as phone ear, which are stored as 1.
     */
    @Query("SELECT * FROM device_variant WHERE device_variant.isPhoneEar = 1")
    abstract suspend fun getPhoneEarDevices(): List<DeviceVariationEntity>

    @Query("SELECT count(*) FROM device_variant")
    abstract suspend fun getCount(): Int

    /**
     * Filters on serial number alone, so when one serial has several variants, the first row read
     * decides the result.
     */
    @Query("SELECT isPhoneEar FROM device_variant WHERE serialNumber = :serialNumber")
    abstract suspend fun getPhoneEarState(serialNumber: String): Boolean

    /**
     * Removes only the variant that matches all three values.
     */
    @Query("DELETE FROM device_variant WHERE serialNumber = :serialNumber AND side = :side AND isPhoneEar = :isPhoneEar")
    abstract fun deleteBy(serialNumber: String, side: Side, isPhoneEar: Boolean)
}
