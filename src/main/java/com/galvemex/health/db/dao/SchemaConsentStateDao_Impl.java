/*
 * Stores and reads per-device, per-schema consent rows in the schema_consent_state table through
 * Room. The constructor builds five statement adapters that share one column order and one binding
 * scheme. Every write method, blocking or suspending, wraps a single adapter call in its own
 * transaction, so a failure anywhere in a batch rolls the whole batch back. Blocking writes run on
 * the caller's thread, while the suspending ones hand the same work to CoroutinesRoom. The two
 * queries bind their arguments up front, run through CoroutinesRoom with a cancellation signal,
 * and map cursor columns back into SchemaConsentState objects.
 */
package com.galvemex.health.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.galvemex.health.db.converters.Converters;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.entity.SchemaConsentState;
import com.galvemex.health.profile.Gender;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the `schema_consent_state` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SchemaConsentStateDao_Impl implements SchemaConsentStateDao {
  // Database that every adapter and query below runs against; the write methods begin and end
  // transactions on it directly.
  private final RoomDatabase db;

  // Plain insert: a row that breaks a table constraint makes the statement throw, and the callers
  // then roll back their transaction.
  private final EntityInsertionAdapter<SchemaConsentState> insertAdapter;

  // Insert that skips a conflicting row instead of failing; for a skipped row the returned id is
  // -1.
  private final EntityInsertionAdapter<SchemaConsentState> insertIgnoreAdapter;

  // Insert that removes any row it clashes with and then writes the new one; it backs both
  // insertOrReplace and insertOrUpdateSuspend.
  private final EntityInsertionAdapter<SchemaConsentState> insertReplaceAdapter;

  // Deletes by id alone, so the other fields of the passed entity have no say in which row goes.
  private final EntityDeletionOrUpdateAdapter<SchemaConsentState> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<SchemaConsentState> updateAdapter;

  private final Converters __converters = new Converters();

  public SchemaConsentStateDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<SchemaConsentState>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity built with id 0 is written
        // without a chosen key and the database supplies one, which insertAndReturnId returns. Any
        // non-zero id is written as given.
        return "INSERT OR ABORT INTO `schema_consent_state` (`id`,`device_serial_number`,`schema_id`,`sequence_number`,`is_consented`,`should_bump_sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SchemaConsentState entity) {
        // Positions 1 to 6 must follow the column list in createQuery. The two string columns get
        // NULL when their getter returns null, and the booleans are stored as 1 or 0; for example,
        // a consented row stores is_consented = 1.
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceSerialNumber() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getDeviceSerialNumber()); }
        if (entity.getSchemaId() == null) { statement.bindNull(3); } else { statement.bindString(3, entity.getSchemaId()); }
        statement.bindLong(4, entity.getSequenceNumber());
        statement.bindLong(5, entity.isConsented() ? 1 : 0);
        statement.bindLong(6, entity.getShouldBumpSequenceNumber() ? 1 : 0);
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<SchemaConsentState>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE drops a row that would break a constraint without raising an error, so the
        // other rows of a list insert still go in.
        return "INSERT OR IGNORE INTO `schema_consent_state` (`id`,`device_serial_number`,`schema_id`,`sequence_number`,`is_consented`,`should_bump_sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SchemaConsentState entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceSerialNumber() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getDeviceSerialNumber()); }
        if (entity.getSchemaId() == null) { statement.bindNull(3); } else { statement.bindString(3, entity.getSchemaId()); }
        statement.bindLong(4, entity.getSequenceNumber());
        statement.bindLong(5, entity.isConsented() ? 1 : 0);
        statement.bindLong(6, entity.getShouldBumpSequenceNumber() ? 1 : 0);
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<SchemaConsentState>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes whichever existing rows clash with the new one, by id or by any
        // unique column, before inserting it. The returned id is the id of the newly written row.
        return "INSERT OR REPLACE INTO `schema_consent_state` (`id`,`device_serial_number`,`schema_id`,`sequence_number`,`is_consented`,`should_bump_sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SchemaConsentState entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceSerialNumber() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getDeviceSerialNumber()); }
        if (entity.getSchemaId() == null) { statement.bindNull(3); } else { statement.bindString(3, entity.getSchemaId()); }
        statement.bindLong(4, entity.getSequenceNumber());
        statement.bindLong(5, entity.isConsented() ? 1 : 0);
        statement.bindLong(6, entity.getShouldBumpSequenceNumber() ? 1 : 0);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SchemaConsentState>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `schema_consent_state` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SchemaConsentState entity) {
        // Only the id is bound; an entity whose id has no row deletes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SchemaConsentState>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears twice: position 1 writes it and position 7 selects the row. Both get the
        // same value, so this statement never changes a row's key.
        return "UPDATE OR ABORT `schema_consent_state` SET `id` = ?,`device_serial_number` = ?,`schema_id` = ?,`sequence_number` = ?,`is_consented` = ?,`should_bump_sequence_number` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SchemaConsentState entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceSerialNumber() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getDeviceSerialNumber()); }
        if (entity.getSchemaId() == null) { statement.bindNull(3); } else { statement.bindString(3, entity.getSchemaId()); }
        statement.bindLong(4, entity.getSequenceNumber());
        statement.bindLong(5, entity.isConsented() ? 1 : 0);
        statement.bindLong(6, entity.getShouldBumpSequenceNumber() ? 1 : 0);
        // This is the same id as position 1. An entity whose id matches no row changes nothing and
        // adds 0 to the count.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public Object insertSuspend(@NonNull final List<? extends SchemaConsentState> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    // The true flag tells CoroutinesRoom the work is transactional. The callable still opens its
    // own transaction, so the list is written all or nothing.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Ids come back in list order. If any row throws, setTransactionSuccessful is skipped
          // and endTransaction rolls back the rows already written.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(@NonNull final SchemaConsentState obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = insertAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(@NonNull final SchemaConsentState obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // On a conflict this returns -1 rather than throwing, so a skipped row can be told apart
          // from an inserted one by the sign.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends SchemaConsentState> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs INSERT OR REPLACE, so a clashing row is deleted and the entity is written as a new row
  // rather than updated in place.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final SchemaConsentState obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = insertReplaceAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(final SchemaConsentState obj) {
    // Blocking entry point: Room throws here when the call comes from inside an open suspending
    // transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only when the insert returns. An exception leaves the
      // transaction unmarked, and endTransaction in finally rolls it back.
      final long _result = insertAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends SchemaConsentState> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An empty list writes nothing and returns an empty id list.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final SchemaConsentState obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns -1 when the row was skipped because of a conflict.
      final long _result = insertIgnoreAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends SchemaConsentState> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final SchemaConsentState obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the id of the newly written row, whether or not an old row was removed to make
      // room for it.
      final long _result = insertReplaceAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends SchemaConsentState> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SchemaConsentState> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All deletes run in one transaction; if one throws, none of the earlier deletes in the list
      // are kept.
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final SchemaConsentState obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the number of rows changed: 1 when the id exists, 0 otherwise.
      final int _result = updateAdapter.handle(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final SchemaConsentState... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Sums the per-entity counts. For example, three entities of which one has no matching row
      // give 2, and an empty array gives 0.
      final int _result = updateAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(@NonNull final SchemaConsentState obj, @NonNull final Continuation<? super Integer> $completion) {
    // Suspending form of the single update; it returns the same changed-row count.
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Integer _result = updateAdapter.handle(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllForDevice(final String device, final Continuation<? super List<SchemaConsentState>> $completion) {
    // A null device binds NULL, and device_serial_number = NULL is never true in SQL. A null
    // argument therefore returns an empty list, not the rows with a null serial.
    final String _sql = "SELECT * FROM schema_consent_state WHERE device_serial_number = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (device == null) { _statement.bindNull(1); } else { _statement.bindString(1, device); }
    // Lets cancelling the coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read does not need a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SchemaConsentState>>() {
      @Override
      public List<SchemaConsentState> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Sized to the row count; when nothing matches, the result is an empty list, never null.
          final List<SchemaConsentState> _result = new ArrayList<SchemaConsentState>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column positions are looked up by name on each row, so the SELECT * column order
            // need not match the constructor order. A missing column throws.
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_serial_number");
            final String _item_v2 = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "schema_id");
            final String _item_v3 = _cursor.isNull(_item_i3) ? null : _cursor.getString(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_number");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_consented");
            // Any non-zero stored value reads as true, which matches the 1 or 0 the adapters
            // write.
            final boolean _item_v5 = _cursor.getInt(_item_i5) != 0;
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "should_bump_sequence_number");
            final boolean _item_v6 = _cursor.getInt(_item_i6) != 0;
            // Arguments go in the same order the adapters bind: id, serial, schema id, sequence
            // number, then the two flags.
            final SchemaConsentState _item = new SchemaConsentState(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and the pooled statement are released on every path, including when
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSequenceNumber(final String device, final String schemaId, final Continuation<? super Integer> $completion) {
    // The query has no ORDER BY or LIMIT. When several rows share the device and schema, only the
    // first row the cursor yields is used, and the query does not fix which row that is.
    final String _sql = "SELECT sequence_number FROM schema_consent_state WHERE device_serial_number = ? AND schema_id = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (device == null) { _statement.bindNull(1); } else { _statement.bindString(1, device); }
    if (schemaId == null) { _statement.bindNull(2); } else { _statement.bindString(2, schemaId); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // No matching row gives null, and so does a row whose sequence_number is NULL, so the
          // result alone does not separate these two cases.
          if (_cursor.moveToFirst()) {
            // Column 0 is the only column selected.
            final Integer _v = _cursor.isNull(0) ? null : _cursor.getInt(0);
            _result = _v;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports that this DAO needs no type converters from Room by returning an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
