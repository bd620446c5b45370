/*
 * Constants shared by cache entities: a default id and the data-set column name.
 */
package com.galvemex.health.db.cache

internal object EntityConstants {
    const val DEFAULT_ID = 0L

    const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
}
