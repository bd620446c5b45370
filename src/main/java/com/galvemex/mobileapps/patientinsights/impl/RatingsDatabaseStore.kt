/*
 * Persists patient ratings, sessions, applied and read fitting session IDs and web service
 * configuration values in SQLite tables, and keeps the rendezvous ID in the injected key-value
 * store instead. Every database method takes a connection from the lazily created helper, runs one
 * insert, delete or query, turns any RuntimeException into false or null, and closes the
 * connection in its finally block. Configuration values live as key/value rows that are replaced
 * by deleting the old row before inserting the new one. Each successful change to the ratings
 * table makes the store re-read that table and push the new row count to registered observers.
 */
package com.galvemex.mobileapps.patientinsights.impl

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.patientinsights.FittingSessionId
import com.galvemex.mobileapps.patientinsights.PendingPatientRatingCountObserver
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.patientinsights.SerializedPatientRating
import com.galvemex.mobileapps.patientinsights.SerializedSession
import com.galvemex.mobileapps.platformabstraction.storage.impl.EncryptedKeyValueStore

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implementation of [RatingsStore].
 * Ratings are stored in an SQLite database.
 */
class RatingsDatabaseStore(context: Context, private val encryptedKeyValueStore: EncryptedKeyValueStore) : RatingsStore() {
    /**
     * Gets the database helper instance lazily, on first use.
     */
    val patientInsightsDatabaseHelper: PatientInsightsDatabaseHelper by lazy { PatientInsightsDatabaseHelper(context) }

    /**
     * Registered observers in registration order; registering does not check for duplicates, so
     * the same observer can appear more than once and is then notified once per entry.
     */
    private var pendingPatientRatingCountObservers = ArrayList<PendingPatientRatingCountObserver>()

    /**
     * Inserts the rating, replacing any existing row with the same id, stamps it with the current
     * time, and on success re-counts the pending ratings and notifies observers.
     */
    override fun storeRating(rating: SerializedPatientRating): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            // The connection is assigned inside the try so the finally block closes whatever was
            // opened; if obtaining it throws, db stays null and nothing is closed.
            db = patientInsightsDatabaseHelper.writableDatabase
            val values = ContentValues().apply {
                put(PatientRatingEntry.PRIMARY_KEY_COLUMN_NAME, rating.id)
                put(PatientRatingEntry.RATING_COLUMN_NAME, rating.saveRequest)
                // The collection time is formatted with a 24-hour clock and seconds in the root
                // locale, so it does not depend on the device language; the time zone is the
                // formatter's default.
                put(
                    PatientRatingEntry.COLLECTION_TIME_COLUMN_NAME,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date())
                )
            }
            (db.insertWithOnConflict(PatientRatingEntry.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE) != 0L
                    ).also { result -> if (result) notifyPendingRatingsObservers() }
        } catch (exception: RuntimeException) {
            // Any RuntimeException, which includes SQLite exceptions, becomes false, and observers
            // are not notified.
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Same insert-or-replace flow as storeRating but for the session table; session changes never
     * notify the rating observers.
     */
    override fun storeSession(session: SerializedSession): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            val values = ContentValues().apply {
                put(SessionEntry.PRIMARY_KEY_COLUMN_NAME, session.id)
                put(SessionEntry.SESSION_COLUMN_NAME, session.createSessionRequest)
                put(
                    SessionEntry.COLLECTION_TIME_COLUMN_NAME,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date())
                )
            }
            (db.insertWithOnConflict(SessionEntry.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE) != 0L)
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Deletes the rating row whose primary key matches the rating's id; the result is true only
     * when at least one row was removed, and only then are observers notified.
     */
    override fun removePendingRating(rating: SerializedPatientRating): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            val selection = "${PatientRatingEntry.PRIMARY_KEY_COLUMN_NAME} = ? "
            // Selection arguments are strings, so the integer id is bound as its decimal text, for
            // example id 7 binds as "7".
            val selectionArgs = arrayOf(rating.id.toString())
            (db.delete(PatientRatingEntry.TABLE_NAME, selection, selectionArgs) != 0).also { result ->
                if (result) notifyPendingRatingsObservers()
            }
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * A where clause of "1" matches every row. delete returns a row count, so the comparison holds
     * whenever delete returns at all; clearing an already empty table therefore still returns true
     * and observers receive a count of 0.
     */
    override fun clearPendingRatings(): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            (db.delete(
                PatientRatingEntry.TABLE_NAME,
                "1",
                null
            ) >= -1).also { result -> if (result) notifyPendingRatingsObservers() }
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Removes every pending session row; as with clearPendingRatings, the result is true unless an
     * exception is thrown.
     */
    override fun clearPendingSessions(): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            (db.delete(SessionEntry.TABLE_NAME, "1", null) >= -1)
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Deletes the session row whose primary key equals the session's id; returns false both when
     * no row matched and when the delete throws.
     */
    override fun removePendingSession(session: SerializedSession): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            val selection = "${SessionEntry.PRIMARY_KEY_COLUMN_NAME} = ? "
            val selectionArgs = arrayOf(session.id.toString())
            (db.delete(SessionEntry.TABLE_NAME, selection, selectionArgs) != 0)
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Reads all rating rows with no ordering clause, so the list order is whatever SQLite returns;
     * an empty table gives an empty list, while any failure gives null, letting callers tell the
     * two apart.
     */
    override fun retrievePendingRatings(): ArrayList<SerializedPatientRating>? {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null

        return try {
            db = patientInsightsDatabaseHelper.readableDatabase
            cursor = db.query(
                PatientRatingEntry.TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                null
            )
            // getColumnIndexOrThrow throws IllegalArgumentException, a RuntimeException, when a
            // column is absent; the catch then discards the partly built list and returns null.
            arrayListOf<SerializedPatientRating>().apply {
                while (cursor.moveToNext()) {
                    add(
                        SerializedPatientRating(
                            cursor.getInt(cursor.getColumnIndexOrThrow(PatientRatingEntry.PRIMARY_KEY_COLUMN_NAME)),
                            cursor.getString(cursor.getColumnIndexOrThrow(PatientRatingEntry.RATING_COLUMN_NAME)),
                        )
                    )
                }
            }
        } catch (exception: RuntimeException) {
            null
        } finally {
            // The finally block runs after the list is built, so both the connection and the
            // cursor are closed before the caller sees the result.
            db?.close()
            cursor?.close()
        }
    }

    /**
     * Same read flow as retrievePendingRatings, mapping the id and session columns of the session
     * table.
     */
    override fun retrievePendingSessions(): ArrayList<SerializedSession>? {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null

        return try {
            db = patientInsightsDatabaseHelper.readableDatabase
            cursor = db.query(
                SessionEntry.TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                null
            )
            arrayListOf<SerializedSession>().apply {
                while (cursor.moveToNext()) {
                    add(
                        SerializedSession(
                            cursor.getInt(cursor.getColumnIndexOrThrow(SessionEntry.PRIMARY_KEY_COLUMN_NAME)), cursor.getString(
                                cursor.getColumnIndexOrThrow(SessionEntry.SESSION_COLUMN_NAME)
                            )
                        )
                    )
                }
            }
        } catch (exception: RuntimeException) {
            null
        } finally {
            db?.close()
            cursor?.close()
        }
    }

    /**
     * Deletes any stored value first, because insertDataInWebServiceConfiguration uses a plain
     * insert with no conflict policy; the delete's result is ignored since it is false when
     * nothing was stored yet.
     */
    override fun storeEndUserId(endUserId: String): Boolean {
        removeEndUserId()
        return insertDataInWebServiceConfiguration(
            WebServiceConfigurationKey.END_USER_ID,
            endUserId
        )
    }

    /**
     * Same delete-then-insert sequence as storeEndUserId, under the client secret key.
     */
    override fun storeClientSecret(clientSecret: String): Boolean {
        removeClientSecret()
        return insertDataInWebServiceConfiguration(
            WebServiceConfigurationKey.CLIENT_SECRET,
            clientSecret
        )
    }

    /**
     * The suppression is needed because RENDEZVOUS_ID_KEY is marked deprecated; this value goes to
     * the key-value store, not the database, and its result is whatever that store reports.
     */
    @Suppress("DEPRECATION")
    override fun storeRendezvousId(rid: String): Boolean {
        return encryptedKeyValueStore.storeString(RENDEZVOUS_ID_KEY, rid)
    }

    /**
     * Stored as the text "1" or "0"; retrieveActivationStatus reads it back by comparing with "1".
     */
    override fun storeActivationStatus(isActivated: Boolean): Boolean {
        removeActivationStatus()
        return insertDataInWebServiceConfiguration(
            WebServiceConfigurationKey.ACTIVATION_STATUES,
            if (isActivated) "1" else "0"
        )
    }

    /**
     * A null date returns false without touching any stored value; otherwise the old value for
     * that side is deleted and the new one is stored in the same text format used for collection
     * times.
     */
    override fun storeModificationDate(side: Side, modificationDate: Date?): Boolean {
        if (modificationDate == null)
            return false

        removeModificationDate(side)
        val key = getModificationDateWebConfigurationKey(side)
        val date = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.ROOT
        ).format(modificationDate)
        return insertDataInWebServiceConfiguration(key = key, value = date)
    }

    /**
     * Only a "1" is ever written for this key, so once stored, retrieveIsPrivacyPolicyShown
     * reports true until the row is removed.
     */
    override fun storePrivacyPolicyIsShown(): Boolean {
        deleteDataFromWebServiceConfiguration(WebServiceConfigurationKey.IS_PRIVACY_POLICY_SHOWN)
        return insertDataInWebServiceConfiguration(
            WebServiceConfigurationKey.IS_PRIVACY_POLICY_SHOWN,
            "1"
        )
    }

    /**
     * Returns true only when a row was actually deleted; false covers both "nothing stored" and a
     * failed delete.
     */
    override fun removeEndUserId() =
        deleteDataFromWebServiceConfiguration(key = WebServiceConfigurationKey.END_USER_ID)

    override fun removeClientSecret() =
        deleteDataFromWebServiceConfiguration(key = WebServiceConfigurationKey.CLIENT_SECRET)

    @Suppress("DEPRECATION")
    override fun removeRendezvousId() = true.also {
        encryptedKeyValueStore.removeKey(RENDEZVOUS_ID_KEY)
    }

    /**
     * Internal rather than an override; storeActivationStatus uses it to clear the old value
     * before inserting a new one.
     */
    internal fun removeActivationStatus() =
        deleteDataFromWebServiceConfiguration(key = WebServiceConfigurationKey.ACTIVATION_STATUES)

    override fun removeModificationDate(side: Side) =
        deleteDataFromWebServiceConfiguration(key = getModificationDateWebConfigurationKey(side))

    /**
     * Returns null both when no end user ID row exists and when the query fails.
     */
    override fun retrieveEndUserId() =
        getDataFromWebServiceConfiguration(key = WebServiceConfigurationKey.END_USER_ID)

    /**
     * Returns null both when no client secret row exists and when the query fails.
     */
    override fun retrieveClientSecret() =
        getDataFromWebServiceConfiguration(key = WebServiceConfigurationKey.CLIENT_SECRET)

    @Suppress("DEPRECATION")
    override fun retrieveRendezvousId(): String? {
        return encryptedKeyValueStore.retrieveString(
            key = RENDEZVOUS_ID_KEY,
            defaultValue = ""
        ).takeIf { it.isNotEmpty() }
    }

    /**
     * Maps "1" to true, any other stored text to false, and no row or a failed query to null.
     */
    override fun retrieveActivationStatus(): Boolean? =
        getDataFromWebServiceConfiguration(key = WebServiceConfigurationKey.ACTIVATION_STATUES)
            ?.let { it == "1" }

    /**
     * Parses with the same pattern, locale and default time zone used by storeModificationDate, so
     * a stored value reads back as the same instant. A ParseException is not a RuntimeException
     * and is not caught here, so malformed text reaches the caller.
     */
    override fun retrieveModificationDate(side: Side): Date? {
        val dateTime = getDataFromWebServiceConfiguration(
            key = getModificationDateWebConfigurationKey(side)
        ) ?: return null

        return SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.ROOT
        ).parse(dateTime)
    }

    /**
     * Null means the flag row is absent or could not be read; otherwise the result is true only
     * for the text "1".
     */
    override fun retrieveIsPrivacyPolicyShown() =
        getDataFromWebServiceConfiguration(key = WebServiceConfigurationKey.IS_PRIVACY_POLICY_SHOWN)
            ?.let { it == "1" }

    /**
     * Observers are only notified by rating inserts, single removals and clears, never at
     * registration time.
     */
    override fun registerPatientRatingsObserver(observer: PendingPatientRatingCountObserver) {
        pendingPatientRatingCountObservers.add(observer)
    }

    override fun unregisterPatientRatingsObserver(observer: PendingPatientRatingCountObserver) {
        // Removes only the first matching entry, so an observer registered twice still receives
        // counts once afterwards.
        pendingPatientRatingCountObservers.takeIf { observer in it }?.remove(observer)
    }

    /**
     * Inserts or replaces the applied fitting row keyed by id, storing the session ID text; unlike
     * ratings and sessions, no collection time is written.
     */
    override fun storeAppliedSession(session: FittingSessionId): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            val values = ContentValues().apply {
                put(AppliedFittingEntry.PRIMARY_KEY_COLUMN_NAME, session.id)
                put(AppliedFittingEntry.SESSION_COLUMN_NAME, session.sessionId)
            }
            (db.insertWithOnConflict(AppliedFittingEntry.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE) != 0L)
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Same insert-or-replace flow as storeAppliedSession, writing into the read fitting table.
     */
    override fun storeReadSession(session: FittingSessionId): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            val values = ContentValues().apply {
                put(ReadFittingEntry.PRIMARY_KEY_COLUMN_NAME, session.id)
                put(ReadFittingEntry.SESSION_COLUMN_NAME, session.sessionId)
            }
            (db.insertWithOnConflict(ReadFittingEntry.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE) != 0L)
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Returns every applied fitting row as FittingSessionId values, an empty list for an empty
     * table, or null if the query or column lookup fails.
     */
    override fun retrievePendingAppliedSessions(): ArrayList<FittingSessionId>? {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        return try {
            db = patientInsightsDatabaseHelper.readableDatabase
            cursor = db.query(
                AppliedFittingEntry.TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                null
            )
            arrayListOf<FittingSessionId>().apply {
                while (cursor.moveToNext()) {
                    add(
                        FittingSessionId(
                            cursor.getInt(cursor.getColumnIndexOrThrow(AppliedFittingEntry.PRIMARY_KEY_COLUMN_NAME)),
                            cursor.getString(cursor.getColumnIndexOrThrow(AppliedFittingEntry.SESSION_COLUMN_NAME))
                        )
                    )
                }
            }
        } catch (exception: RuntimeException) {
            null
        } finally {
            db?.close()
            cursor?.close()
        }
    }

    /**
     * Same read flow as retrievePendingAppliedSessions but over the read fitting table.
     */
    override fun retrievePendingReadSessions(): ArrayList<FittingSessionId>? {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        return try {
            db = patientInsightsDatabaseHelper.readableDatabase
            cursor = db.query(
                ReadFittingEntry.TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                null
            )
            arrayListOf<FittingSessionId>().apply {
                while (cursor.moveToNext()) {
                    add(
                        FittingSessionId(
                            cursor.getInt(cursor.getColumnIndexOrThrow(ReadFittingEntry.PRIMARY_KEY_COLUMN_NAME)),
                            cursor.getString(cursor.getColumnIndexOrThrow(ReadFittingEntry.SESSION_COLUMN_NAME))
                        )
                    )
                }
            }
        } catch (exception: RuntimeException) {
            null
        } finally {
            db?.close()
            cursor?.close()
        }
    }

    /**
     * Deletes the applied fitting row matching the id; true only if a row was removed.
     */
    override fun removePendingAppliedSession(session: FittingSessionId): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            val selection = "${AppliedFittingEntry.PRIMARY_KEY_COLUMN_NAME} = ? "
            val selectionArgs = arrayOf(session.id.toString())
            (db.delete(AppliedFittingEntry.TABLE_NAME, selection, selectionArgs) != 0)
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Deletes the read fitting row matching the id; true only if a row was removed.
     */
    override fun removePendingReadSession(session: FittingSessionId): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            val selection = "${ReadFittingEntry.PRIMARY_KEY_COLUMN_NAME} = ? "
            val selectionArgs = arrayOf(session.id.toString())
            (db.delete(ReadFittingEntry.TABLE_NAME, selection, selectionArgs) != 0)
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Removes every applied fitting row; true unless an exception is thrown.
     */
    override fun clearPendingAppliedSessions(): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            (db.delete(AppliedFittingEntry.TABLE_NAME, "1", null) >= -1)
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Removes every read fitting row; true unless an exception is thrown.
     */
    override fun clearPendingReadSessions(): Boolean {
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            (db.delete(ReadFittingEntry.TABLE_NAME, "1", null) >= -1)
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Persist details in the web service configuration table of the database.
     *
     * @param key is the key used for storing the data.
     * @param value is the data to store.
     * @return true if the data is stored, false otherwise.
     */
    private fun insertDataInWebServiceConfiguration(key: String, value: String): Boolean {
        // SQLiteDatabase.insert reports errors by returning -1 rather than throwing, so both that
        // value and a thrown RuntimeException map to false.
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            val values = ContentValues().apply {
                put(WebServiceConfigurationEntry.KEY_COLUMN_NAME, key)
                put(WebServiceConfigurationEntry.VALUE_COLUMN_NAME, value)
            }
            (db.insert(WebServiceConfigurationEntry.TABLE_NAME, null, values) != -1L)
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Remove details from database of the web service configuration table.
     *
     * @param key is the key used for removing the data.
     * @return true if the data is removed, false otherwise.
     */
    private fun deleteDataFromWebServiceConfiguration(key: String): Boolean {
        // Deletes every row with the given key, so any duplicate rows for that key are removed
        // together; true when at least one row went.
        var db: SQLiteDatabase? = null
        return try {
            db = patientInsightsDatabaseHelper.writableDatabase
            val selection = "${WebServiceConfigurationEntry.KEY_COLUMN_NAME} = ? "
            val selectionArgs = arrayOf(key)
            (db.delete(
                WebServiceConfigurationEntry.TABLE_NAME,
                selection,
                selectionArgs
            ) > 0)
        } catch (exception: RuntimeException) {
            false
        } finally {
            db?.close()
        }
    }

    /**
     * Query the database to retrieve a row corresponding to key.
     *
     * @param key used to select the desired row from the database.
     * @return the relating value from the web service configuration table of the database.
     */
    private fun getDataFromWebServiceConfiguration(key: String): String? {
        // When several rows share the key, only the first row the cursor returns is used.
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        return try {
            db = patientInsightsDatabaseHelper.readableDatabase
            val selection = "${WebServiceConfigurationEntry.KEY_COLUMN_NAME} = ?"
            val selectionArgs = arrayOf(key)
            cursor = db.query(
                WebServiceConfigurationEntry.TABLE_NAME,
                null,
                selection,
                selectionArgs,
                null,
                null,
                null
            )
            // The value is read before the finally block closes the cursor and connection, so the
            // returned string stays usable; moveToFirst fails on an empty result, giving null.
            return if (cursor != null && cursor.moveToFirst())
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        WebServiceConfigurationEntry.VALUE_COLUMN_NAME
                    )
                )
            else null
        } catch (exception: RuntimeException) {
            null
        } finally {
            db?.close()
            cursor?.close()
        }
    }

    /**
     * Recounts by reading the whole ratings table on a new connection after the caller's change;
     * if that read fails, observers are skipped rather than given a stale count. Observers run on
     * the calling thread, before the caller's own connection is closed.
     */
    private fun notifyPendingRatingsObservers() {
        val pendingPatientRatings = retrievePendingRatings() ?: return
        val pendingRatingsCount = pendingPatientRatings.size
        pendingPatientRatingCountObservers.forEach { it.receive(pendingRatingsCount) }
    }

    /**
     * Any side other than LEFT uses the right-hand key.
     */
    private fun getModificationDateWebConfigurationKey(side: Side): String = when (side) {
        Side.LEFT -> WebServiceConfigurationKey.LEFT_MODIFICATION_DATE
        else -> WebServiceConfigurationKey.RIGHT_MODIFICATION_DATE
    }

    /**
     * Holds the key under which the rendezvous ID is kept in the key-value store; the deprecation
     * warning is why each use carries the suppression annotation.
     */
    private companion object {
        @Deprecated(
            message = "This was only used during interim storage of the rendezvous ID.",
            level = DeprecationLevel.WARNING
        )
        const val RENDEZVOUS_ID_KEY = "rendezvousId"
    }
}
