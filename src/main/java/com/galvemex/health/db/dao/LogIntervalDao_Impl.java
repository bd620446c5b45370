/*
 * Stores log intervals in log_interval, each with a boot cycle id, time_since_boot, duration,
 * nullable sequence number, an embedded reconstructed time span (start, end, accuracy) and a
 * device link. Writes go through five adapters built in the constructor and keyed on the integer
 * id column, each wrapped in its own transaction, either blocking on the caller's thread or
 * suspending through CoroutinesRoom. Bulk deletes by condition compile their SQL and run it inside
 * a write transaction. Reads bind arguments first and map each row back into a LogIntervalEntity,
 * rebuilding a ReconstructedTimeEntity from three columns. A shared Converters instance turns the
 * start and end Instants into text and back.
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
import com.galvemex.health.db.entity.LogIntervalEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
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
 * Room DAO implementation for the `log_interval` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogIntervalDao_Impl extends LogIntervalDao {
  // Database that every adapter and query here runs against; each write opens and closes its own
  // transaction on it.
  private final RoomDatabase db;

  // Plain insert adapter; a constraint conflict aborts the statement with an exception.
  private final EntityInsertionAdapter<LogIntervalEntity> insertAdapter;

  // Insert adapter that skips a row conflicting with one already stored.
  private final EntityInsertionAdapter<LogIntervalEntity> insertIgnoreAdapter;

  // Insert adapter that deletes a conflicting row and writes the new one in its place.
  private final EntityInsertionAdapter<LogIntervalEntity> insertReplaceAdapter;

  // Deletes by id only; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<LogIntervalEntity> deleteAdapter;

  // Update adapter that rewrites all columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<LogIntervalEntity> updateAdapter;

  // Shared by every bind and read, so time_start and time_end are written and parsed by the same
  // code.
  private final Converters __converters = new Converters();

  // Builds all five adapters eagerly; each adapter reuses its compiled statement across calls.
  public LogIntervalDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<LogIntervalEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id, which the insert
        // call returns; a non-zero id such as 7 is stored as given and conflicts if a row with id
        // 7 already exists.
        return "INSERT OR ABORT INTO `log_interval` (`id`,`boot_cycle_id`,`time_since_boot`,`duration`,`seq_number`,`time_start`,`time_end`,`time_accuracy`,`device_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LogIntervalEntity entity) {
        // The raw id, including 0, is bound here; the nullif in the SQL decides what is stored.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getTimeSinceBoot());
        statement.bindLong(4, entity.getDuration());
        // seq_number is a nullable Integer: null binds SQL NULL, the state
        // deleteIntervalsWithNullSeqNumber selects on.
        if (entity.getSequenceNumber() == null) { statement.bindNull(5); } else { statement.bindLong(5, entity.getSequenceNumber()); }
        // getReconstructedTime() is dereferenced without a check, so an entity must always carry a
        // ReconstructedTimeEntity, even when its start, end and accuracy are all null.
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        // A null from the converter binds NULL into time_start or time_end; a NULL time_start is
        // what deleteRecordsWithoutStartTime and getNumberOfRecordsWithoutStartTime look for.
        final String _s7 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s7 == null) { statement.bindNull(7); } else { statement.bindString(7, _s7); }
        // Accuracy is already a String and is stored as is, without going through the converter.
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getReconstructedTime().getAccuracy()); }
        statement.bindLong(9, entity.getDeviceVariationId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<LogIntervalEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With nullif, an entity with id 0 never conflicts on id, so OR IGNORE skips it only for a
        // conflict on some other constraint the table may have.
        return "INSERT OR IGNORE INTO `log_interval` (`id`,`boot_cycle_id`,`time_since_boot`,`duration`,`seq_number`,`time_start`,`time_end`,`time_accuracy`,`device_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LogIntervalEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getTimeSinceBoot());
        statement.bindLong(4, entity.getDuration());
        if (entity.getSequenceNumber() == null) { statement.bindNull(5); } else { statement.bindLong(5, entity.getSequenceNumber()); }
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        final String _s7 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s7 == null) { statement.bindNull(7); } else { statement.bindString(7, _s7); }
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getReconstructedTime().getAccuracy()); }
        statement.bindLong(9, entity.getDeviceVariationId());
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<LogIntervalEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With a non-zero id, OR REPLACE removes the row holding that id and inserts the new
        // values; with id 0 it always adds a new row.
        return "INSERT OR REPLACE INTO `log_interval` (`id`,`boot_cycle_id`,`time_since_boot`,`duration`,`seq_number`,`time_start`,`time_end`,`time_accuracy`,`device_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LogIntervalEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getTimeSinceBoot());
        statement.bindLong(4, entity.getDuration());
        if (entity.getSequenceNumber() == null) { statement.bindNull(5); } else { statement.bindLong(5, entity.getSequenceNumber()); }
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        final String _s7 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s7 == null) { statement.bindNull(7); } else { statement.bindString(7, _s7); }
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getReconstructedTime().getAccuracy()); }
        statement.bindLong(9, entity.getDeviceVariationId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LogIntervalEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An entity still holding id 0 matches no row, because the inserts above never store id 0.
        return "DELETE FROM `log_interval` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LogIntervalEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LogIntervalEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Ten placeholders: 1 to 9 carry the new values and 10 picks the row by id.
        return "UPDATE OR ABORT `log_interval` SET `id` = ?,`boot_cycle_id` = ?,`time_since_boot` = ?,`duration` = ?,`seq_number` = ?,`time_start` = ?,`time_end` = ?,`time_accuracy` = ?,`device_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LogIntervalEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getTimeSinceBoot());
        statement.bindLong(4, entity.getDuration());
        if (entity.getSequenceNumber() == null) { statement.bindNull(5); } else { statement.bindLong(5, entity.getSequenceNumber()); }
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        final String _s7 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s7 == null) { statement.bindNull(7); } else { statement.bindString(7, _s7); }
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getReconstructedTime().getAccuracy()); }
        statement.bindLong(9, entity.getDeviceVariationId());
        // The key is the entity's own id, so the id written by SET equals the one matched and the
        // row keeps its id. This SQL has no nullif, so an entity with id 0 updates nothing.
        statement.bindLong(10, entity.getId());
      }
    };
  }

  // Suspending batch insert on Room's transaction executor; the whole list commits or rolls back
  // as one.
  @Override
  public Object insertSuspend(@NonNull final List<? extends LogIntervalEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Returns one id per entity in input order, so entities inserted with id 0 can be
          // matched to the ids SQLite assigned them.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity form of the suspending insert; an abort on conflict surfaces as an exception
  // from the suspend call.
  @Override
  public Object insertSuspend(@NonNull final LogIntervalEntity obj, @NonNull final Continuation<? super Long> $completion) {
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
  public Object insertOrIgnoreSuspend(@NonNull final LogIntervalEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // -1 means the row was skipped as a conflict; any other value is the stored row's id.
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
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends LogIntervalEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Each skipped entry appears as -1 at its position in the returned list.
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the OR REPLACE adapter, so a conflicting row is deleted and re-inserted rather than
  // updated in place.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final LogIntervalEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Blocking insert on the caller's thread inside its own transaction; returns the stored id.
  @Override
  public long insert(final LogIntervalEntity obj) {
    // Throws if called from inside a suspending Room transaction, before this method opens its
    // own.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Blocking batch insert; one failing entity rolls back the whole list.
  @Override
  public List<Long> insert(final List<? extends LogIntervalEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Blocking insert that returns -1 instead of throwing on conflict.
  @Override
  public long insertOrIgnore(final LogIntervalEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertIgnoreAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends LogIntervalEntity> obj) {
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

  // Blocking replace; the returned id is that of the row just written.
  @Override
  public long insertOrReplace(final LogIntervalEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertReplaceAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends LogIntervalEntity> obj) {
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

  // Deletes the listed entities by id in one transaction; the number of removed rows is not
  // returned.
  @Override
  public void delete(final List<? extends LogIntervalEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns 1 when a row with the entity's id exists and 0 otherwise.
  @Override
  public int update(final LogIntervalEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int _result = updateAdapter.handle(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows changed across all entities passed.
  @Override
  public int update(final LogIntervalEntity... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int _result = updateAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Suspending counterpart of update(LogIntervalEntity), run on Room's transaction executor.
  @Override
  public Object updateSuspend(@NonNull final LogIntervalEntity obj, @NonNull final Continuation<? super Integer> $completion) {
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

  // Empties log_interval in one write transaction; an already empty table is not an error.
  @Override
  public Object deleteAllRecords(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM log_interval";
        final int _argCount = 0;
        // Compiled before the transaction opens; the count of deleted rows is not passed on.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every interval whose seq_number was stored as NULL, that is, every entity that had a
  // null sequence number when written.
  @Override
  public Object deleteIntervalsWithNullSeqNumber(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM log_interval WHERE seq_number IS NULL";
        final int _argCount = 0;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up an interval's id by boot cycle, start offset and duration. LIMIT 1 stops at the first
  // match, and with no ORDER BY the id returned when several rows match is not fixed.
  @Override
  public Object getIntervalId(final long bootCycleId, final int startTime, final int duration, final Continuation<? super Long> $completion) {
    final String _sql = "SELECT id FROM log_interval WHERE boot_cycle_id = ? AND time_since_boot = ? AND duration = ? LIMIT 1";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // startTime and duration are ints widened to long for binding; startTime is compared with the
    // time_since_boot column.
    _statement.bindLong(1, bootCycleId);
    _statement.bindLong(2, startTime);
    _statement.bindLong(3, duration);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final long _v = _cursor.getLong(0);
            _result = _v;
          } else {
            // No match gives null rather than 0, so a caller can tell an absent interval from a
            // stored one.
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

  // Returns every interval in whatever order SQLite yields, since the query has no ORDER BY.
  @Override
  public Object getAllRecords(final Continuation<? super List<LogIntervalEntity>> $completion) {
    final String _sql = "SELECT * FROM log_interval";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<LogIntervalEntity>>() {
      @Override
      public List<LogIntervalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<LogIntervalEntity> _result = new ArrayList<LogIntervalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are looked up by name, so the mapping does not depend on the table's column
            // order.
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final long _item_v2 = _cursor.getLong(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            // isNull is checked first because getInt would read a NULL seq_number as 0, which
            // deleteIntervalsWithNullSeqNumber could no longer tell apart.
            final Integer _item_v5 = _cursor.isNull(_item_i5) ? null : _cursor.getInt(_item_i5);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
            final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v7_raw = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final Instant _item_v7 = __converters.stringToInstant(_item_v7_raw);
            final int _item_i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v8 = _cursor.isNull(_item_i8) ? null : _cursor.getString(_item_i8);
            // A ReconstructedTimeEntity is always built, even when all three columns are NULL,
            // which keeps the entity usable by the bind code that dereferences it.
            final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v6, _item_v7, _item_v8);
            final int _item_i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v9 = _cursor.getLong(_item_i9);
            // Constructor arguments follow the entity's field order: id, boot cycle,
            // time_since_boot, duration, seq_number, reconstructed time, device id.
            final LogIntervalEntity _item = new LogIntervalEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_reconstructedTime, _item_v9);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Total number of rows in log_interval; 0 if the cursor comes back empty.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM log_interval";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _v = _cursor.getInt(0);
            _result = _v;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Removes intervals whose time_start is NULL, the rows getNumberOfRecordsWithoutStartTime
  // counts.
  @Override
  public Object deleteRecordsWithoutStartTime(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM log_interval WHERE time_start IS NULL";
        final int _argCount = 0;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the intervals with the given ids. The SQL is built per call because the IN list needs
  // one placeholder per id.
  @Override
  public Object deleteRecords(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        int _argCount = 0;
        _stringBuilder.append("DELETE FROM log_interval WHERE id IN (");
        // For ids [3, 8] this builds 'DELETE FROM log_interval WHERE id IN (?,?)' and binds 3 and
        // 8. An empty list gives 'IN ()', which deletes nothing.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _argCount += ids.size();
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One placeholder per id, so a list longer than SQLite's host-parameter limit makes this
        // compile step fail before any transaction opens.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          // A null entry binds NULL, which equals no id and removes nothing.
          if (_item == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindLong(_argIndex, _item); }
          _argIndex++;
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts the rows with a NULL time_start; right after this count, with no write in between,
  // deleteRecordsWithoutStartTime would remove exactly that many.
  @Override
  public Object getNumberOfRecordsWithoutStartTime(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM log_interval WHERE time_start IS NULL";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _v = _cursor.getInt(0);
            _result = _v;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports that the database builder need supply no type converters for this DAO; the Converters
  // used here is created directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
