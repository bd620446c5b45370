/*
 * Creates and maintains the local SQLite store of five tables: patient ratings, session requests,
 * web service configuration key-value pairs, and applied and read fitting session ids. Each
 * table's SQL is built from the column-name constants of its entry object. Tables are created on
 * first open and checked again on every open through IF NOT EXISTS. On a version bump all five are
 * dropped and recreated, which discards their stored rows.
 */
package com.galvemex.mobileapps.patientinsights.impl

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class PatientInsightsDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

  companion object {
    private const val DATABASE_VERSION = 1
    private const val DATABASE_NAME = "PatientInsights"

    private val createPatientRatingTable = "CREATE TABLE IF NOT EXISTS " + PatientRatingEntry.TABLE_NAME + " (" +
        PatientRatingEntry.PRIMARY_KEY_COLUMN_NAME + " INTEGER PRIMARY KEY, " +
        PatientRatingEntry.RATING_COLUMN_NAME + " TEXT, " +
        PatientRatingEntry.COLLECTION_TIME_COLUMN_NAME + " TEXT);"

    private val dropPatientRatingTable = "DROP TABLE IF EXISTS " + PatientRatingEntry.TABLE_NAME + ";"

    private val createSessionTable = "CREATE TABLE IF NOT EXISTS " + SessionEntry.TABLE_NAME + " (" +
        SessionEntry.PRIMARY_KEY_COLUMN_NAME + " INTEGER PRIMARY KEY, " +
        SessionEntry.SESSION_COLUMN_NAME + " TEXT, " +
        SessionEntry.COLLECTION_TIME_COLUMN_NAME + " TEXT);"

    private val dropSessionTable = "DROP TABLE IF EXISTS " + SessionEntry.TABLE_NAME + ";"

    /**
     * Configuration keys are UNIQUE, so inserting a key that already exists fails unless the
     * caller uses a replace or update conflict strategy.
     */
    private val createWebServiceConfigurationTable = "CREATE TABLE IF NOT EXISTS " + WebServiceConfigurationEntry.TABLE_NAME + " (" +
        WebServiceConfigurationEntry.KEY_COLUMN_NAME + " TEXT UNIQUE, " +
        WebServiceConfigurationEntry.VALUE_COLUMN_NAME + " TEXT);"

    private val dropWebServiceConfigurationTable = "DROP TABLE IF EXISTS " + WebServiceConfigurationEntry.TABLE_NAME + ";"

    private val createAppliedSessionTable = "CREATE TABLE IF NOT EXISTS " + AppliedFittingEntry.TABLE_NAME + " (" +
        AppliedFittingEntry.PRIMARY_KEY_COLUMN_NAME + " INTEGER PRIMARY KEY, " +
        AppliedFittingEntry.SESSION_COLUMN_NAME + " TEXT);"

    private val dropAppliedSessionTable = "DROP TABLE IF EXISTS " + AppliedFittingEntry.TABLE_NAME + ";"

    private val createReadSessionTable = "CREATE TABLE IF NOT EXISTS " + ReadFittingEntry.TABLE_NAME + " (" +
        ReadFittingEntry.PRIMARY_KEY_COLUMN_NAME + " INTEGER PRIMARY KEY, " +
        ReadFittingEntry.SESSION_COLUMN_NAME + " TEXT);"

    private val dropReadSessionTable = "DROP TABLE IF EXISTS " + ReadFittingEntry.TABLE_NAME + ";"
  }

  override fun onCreate(db: SQLiteDatabase) {
    createTables(db)
  }

  /**
   * Any version change discards all stored data. With DATABASE_VERSION at 1, this path runs only
   * after that constant is raised.
   */
  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    dropTables(db)
    onCreate(db)
  }

  /**
   * Running the IF NOT EXISTS statements on every open recreates any table that is missing,
   * without touching rows in tables that already exist.
   */
  override fun onOpen(db: SQLiteDatabase) {
    createTables(db)
  }

  /**
   * Any returned cursor gives true, including an empty table whose count is 0. An unknown table
   * name makes rawQuery throw SQLiteException.
   */
  fun doesTableExist(tableName: String): Boolean {
    readableDatabase.rawQuery("SELECT * FROM $tableName", null)?.let { cursor ->
      val result = cursor.count
      cursor.close()
      return result >= 0
    }
    return false
  }

  private fun dropTables(db: SQLiteDatabase) {
    db.execSQL(dropPatientRatingTable)
    db.execSQL(dropSessionTable)
    db.execSQL(dropWebServiceConfigurationTable)
    db.execSQL(dropAppliedSessionTable)
    db.execSQL(dropReadSessionTable)
  }

  private fun createTables(db: SQLiteDatabase) {
    db.execSQL(createPatientRatingTable)
    db.execSQL(createSessionTable)
    db.execSQL(createWebServiceConfigurationTable)
    db.execSQL(createAppliedSessionTable)
    db.execSQL(createReadSessionTable)
  }

}
