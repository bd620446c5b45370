/*
 * Stores and queries rows of the health_log_cache_state table, each recording a time span from
 * start to end for one metric type, one source and one device id. Writes go through five statement
 * adapters built once in the constructor: three inserts that differ only in their conflict clause,
 * plus a delete by id and an update by id. Every write runs inside its own transaction. Suspend
 * variants pass the same work to CoroutinesRoom.execute, and blocking variants first assert that
 * no suspending transaction is active. On both the write and read paths, Instants travel as text
 * through a shared Converters instance, and enums travel as their constant names through private
 * switch helpers.
 */
package com.galvemex.health.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.MetricType;
import com.galvemex.health.db.converters.Converters;
import com.galvemex.health.db.entity.HealthLogCacheStateEntity;
import com.galvemex.health.model.Source;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HealthLogCacheStateDao_Impl extends HealthLogCacheStateDao {
  /**
   * Database that every adapter and query compiles against; its beginTransaction/endTransaction
   * pair wraps every write.
   */
  private final RoomDatabase db;

  /**
   * Plain insert: a constraint conflict aborts the statement and throws, so
   * setTransactionSuccessful is never reached and the whole transaction rolls back, including
   * earlier items of a list insert.
   */
  private final EntityInsertionAdapter<HealthLogCacheStateEntity> insertAdapter;

  /**
   * Insert that skips conflicting rows instead of throwing; for a skipped row SQLite reports no
   * new rowid, which surfaces as -1.
   */
  private final EntityInsertionAdapter<HealthLogCacheStateEntity> insertIgnoreAdapter;

  /**
   * Insert that, on conflict, removes the existing row and writes the new one in its place.
   */
  private final EntityInsertionAdapter<HealthLogCacheStateEntity> insertReplaceAdapter;

  /**
   * Deletes by id alone; the entity's other fields play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<HealthLogCacheStateEntity> deleteAdapter;

  /**
   * Update matched by id; binds all six columns and then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<HealthLogCacheStateEntity> updateAdapter;

  /**
   * Shared, reusable statement that empties the table; callers acquire it before use and must
   * release it afterwards.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Single Converters instance used by every bind and every read, turning Instant into stored text
   * and back.
   */
  private final Converters converters = new Converters();

  /**
   * Only builds the adapters and the shared statement; nothing here touches table rows.
   */
  public HealthLogCacheStateDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<HealthLogCacheStateEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HealthLogCacheStateEntity entity) {
        // Bind slots must follow the column order in createQuery (id, start, end, metric_type,
        // source, device_id); reordering either side silently writes values into the wrong
        // columns.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // A null Instant, or any null that the converter returns, is stored as SQL NULL rather
        // than as text.
        final String _tmp = converters.instantToString(entity.getStart());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = converters.instantToString(entity.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // Metric type and source have no null branch: the helper switches on the enum, so a null
        // value throws NullPointerException before any SQL runs.
        statement.bindString(4, __MetricType_enumToString(entity.getMetricType()));
        statement.bindString(5, __Source_enumToString(entity.getSource()));
        // The entity's device serial is written into the device_id column.
        if (entity.getDeviceSerial() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDeviceSerial());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `health_log_cache_state` (`id`,`start`,`end`,`metric_type`,`source`,`device_id`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Binds exactly like insertAdapter, and only the conflict clause in the query differs, so a
    // column change must be applied to all three insert adapters alike.
    this.insertIgnoreAdapter = new EntityInsertionAdapter<HealthLogCacheStateEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HealthLogCacheStateEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final String _tmp = converters.instantToString(entity.getStart());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = converters.instantToString(entity.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        statement.bindString(4, __MetricType_enumToString(entity.getMetricType()));
        statement.bindString(5, __Source_enumToString(entity.getSource()));
        if (entity.getDeviceSerial() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDeviceSerial());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // IGNORE turns a constraint violation into a no-op for that row instead of an exception.
        return "INSERT OR IGNORE INTO `health_log_cache_state` (`id`,`start`,`end`,`metric_type`,`source`,`device_id`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Same bindings again; used by insertOrReplace and insertOrUpdateSuspend.
    this.insertReplaceAdapter = new EntityInsertionAdapter<HealthLogCacheStateEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HealthLogCacheStateEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final String _tmp = converters.instantToString(entity.getStart());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = converters.instantToString(entity.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        statement.bindString(4, __MetricType_enumToString(entity.getMetricType()));
        statement.bindString(5, __Source_enumToString(entity.getSource()));
        if (entity.getDeviceSerial() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDeviceSerial());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE deletes the row that holds the conflicting key before inserting, so the stored
        // row is fully overwritten by the new entity.
        return "INSERT OR REPLACE INTO `health_log_cache_state` (`id`,`start`,`end`,`metric_type`,`source`,`device_id`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HealthLogCacheStateEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HealthLogCacheStateEntity entity) {
        // A null id binds NULL, and since NULL never equals anything in SQL, that delete removes
        // no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `health_log_cache_state` WHERE `id` = ?";
      }
    };
    // Slots 1–6 carry the new column values and slot 7 carries the id the WHERE clause looks up.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HealthLogCacheStateEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HealthLogCacheStateEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final String _tmp = converters.instantToString(entity.getStart());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = converters.instantToString(entity.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        statement.bindString(4, __MetricType_enumToString(entity.getMetricType()));
        statement.bindString(5, __Source_enumToString(entity.getSource()));
        if (entity.getDeviceSerial() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDeviceSerial());
        }
        // The same id fills both SET and WHERE, so an update through this adapter can never change
        // a row's id.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // ABORT means a constraint conflict caused by the new values throws and rolls back the
        // surrounding transaction.
        return "UPDATE OR ABORT `health_log_cache_state` SET `id` = ?,`start` = ?,`end` = ?,`metric_type` = ?,`source` = ?,`device_id` = ? WHERE `id` = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM health_log_cache_state";
        return _query;
      }
    };
  }

  /**
   * Runs on Room's transaction path (second argument true) and returns one rowid per entity, in
   * list order.
   */
  @Override
  public Object insertSuspend(
      final List<? extends HealthLogCacheStateEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The transaction makes the list all-or-nothing: if any insert throws, none of the rows
        // stay.
        db.beginTransaction();
        try {
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(objects);
          // Marking success before returning is what lets endTransaction commit; on an exception
          // endTransaction runs unmarked and rolls back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Single-entity form of the plain insert, returning the new rowid.
   */
  @Override
  public Object insertSuspend(final HealthLogCacheStateEntity obj,
      final Continuation<? super Long> $completion) {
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

  /**
   * Returns -1 when the row was skipped because of a conflict.
   */
  @Override
  public Object insertOrIgnoreSuspend(final HealthLogCacheStateEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * List form of insert-or-ignore, returning one id per entity in which skipped entries show as
   * -1.
   */
  @Override
  public Object insertOrIgnoreSuspend(final List<? extends HealthLogCacheStateEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(objects);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Despite the name, this uses the REPLACE adapter, so an "update" is a delete of the conflicting
   * row followed by a fresh insert.
   */
  @Override
  public Object insertOrUpdateSuspend(final HealthLogCacheStateEntity obj,
      final Continuation<? super Long> $completion) {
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

  /**
   * Blocking form: the assert throws when called inside a transaction begun from the coroutine
   * path, and otherwise the insert runs on the calling thread.
   */
  @Override
  public long insert(final HealthLogCacheStateEntity obj) {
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

  /**
   * Blocking list insert; one conflict aborts and rolls back the whole list.
   */
  @Override
  public List<Long> insert(final List<? extends HealthLogCacheStateEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(objects);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Blocking insert-or-ignore, returning -1 for a skipped row.
   */
  @Override
  public long insertOrIgnore(final HealthLogCacheStateEntity obj) {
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
  public List<Long> insertOrIgnore(final List<? extends HealthLogCacheStateEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(objects);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Blocking replace, returning the rowid of the row written.
   */
  @Override
  public long insertOrReplace(final HealthLogCacheStateEntity obj) {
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
  public List<Long> insertOrReplace(final List<? extends HealthLogCacheStateEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(objects);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Each entity is deleted by its id in one transaction; entities whose id matches no row are
   * passed over without error.
   */
  @Override
  public void delete(final List<? extends HealthLogCacheStateEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed: 1 when the id exists, 0 when it does not.
   */
  @Override
  public int update(final HealthLogCacheStateEntity obj) {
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

  /**
   * Sums the per-entity change counts; for example, three entities of which two exist give 2, and
   * an empty array gives 0.
   */
  @Override
  public int update(final HealthLogCacheStateEntity... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int _total = updateAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Suspend form of the single update, returning the changed-row count.
   */
  @Override
  public Object updateSuspend(final HealthLogCacheStateEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final int _total = updateAdapter.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties the table through the shared statement, inside a transaction on Room's transaction
   * path.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction, and the outer finally releases it
        // even when execution throws, so the shared statement always goes back for reuse.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Finds rows for one device, metric and source whose stored span overlaps the requested one,
   * ends included. Example: a stored span of 10:00–12:00 against a request of 11:00–13:00 matches,
   * because 10:00 ≤ 13:00 and 12:00 ≥ 11:00. A stored span ending exactly at 11:00 also matches.
   * SQLite compares these columns as the text that Converters produces.
   */
  @Override
  public Object findLogCacheStates(final String deviceSerial, final MetricType metric,
      final Source source, final Instant start, final Instant end,
      final Continuation<? super List<HealthLogCacheStateEntity>> $completion) {
    final String _sql = "\n"
            + "            SELECT  *\n"
            + "            FROM    health_log_cache_state\n"
            + "            WHERE   device_id == ?\n"
            + "            AND     metric_type == ?\n"
            + "            AND     source == ?\n"
            + "            AND     start <= ?\n"
            + "            AND     `end` >= ?\n"
            + "        ";
    // Pooled query with five slots; it is released in the finally block of the callable once the
    // cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null serial binds NULL, and since device_id == NULL is never true in SQL, a null serial
    // returns no rows.
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    _argIndex = 2;
    // A null metric or source throws here, before the query is scheduled.
    _statement.bindString(_argIndex, __MetricType_enumToString(metric));
    _argIndex = 3;
    _statement.bindString(_argIndex, __Source_enumToString(source));
    // Overlap check: stored start is compared with the requested end and vice versa
    _argIndex = 4;
    final String _tmp = converters.instantToString(end);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 5;
    final String _tmp_1 = converters.instantToString(start);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // The signal lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the read runs outside a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HealthLogCacheStateEntity>>() {
      @Override
      @NonNull
      public List<HealthLogCacheStateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query, and a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfMetricType = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_type");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          // Sizes the list to the row count so that adding rows never reallocates it.
          final List<HealthLogCacheStateEntity> _result = new ArrayList<HealthLogCacheStateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HealthLogCacheStateEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Instant _tmpStart;
            final String _tmp_2;
            // A NULL start column reaches the converter as null rather than as text.
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStart);
            }
            _tmpStart = converters.stringToInstant(_tmp_2);
            final Instant _tmpEnd;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEnd);
            }
            _tmpEnd = converters.stringToInstant(_tmp_3);
            final MetricType _tmpMetricType;
            // Metric and source are read without a null check; stored text that matches no enum
            // constant throws IllegalArgumentException and fails the whole query.
            _tmpMetricType = __MetricType_stringToEnum(_cursor.getString(_cursorIndexOfMetricType));
            final Source _tmpSource;
            _tmpSource = __Source_stringToEnum(_cursor.getString(_cursorIndexOfSource));
            final String _tmpDeviceSerial;
            if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
              _tmpDeviceSerial = null;
            } else {
              _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
            }
            // Constructor arguments follow the entity's field order: id, start, end, metric type,
            // source, device serial.
            _item = new HealthLogCacheStateEntity(_tmpId,_tmpStart,_tmpEnd,_tmpMetricType,_tmpSource,_tmpDeviceSerial);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement happen here even if mapping a
          // row throws or the query is cancelled.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same overlap rule as the overload above, but it ignores device and source, so rows from every
   * device and source are returned.
   */
  @Override
  public Object findLogCacheStates(final MetricType metric, final Instant start,
      final Instant end, final Continuation<? super List<HealthLogCacheStateEntity>> $completion) {
    final String _sql = "\n"
            + "            SELECT  *\n"
            + "            FROM    health_log_cache_state\n"
            + "            WHERE   metric_type == ?\n"
            + "            AND     start <= ?\n"
            + "            AND     `end` >= ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The metric is the first slot here, so the span bounds move to slots 2 and 3.
    _statement.bindString(_argIndex, __MetricType_enumToString(metric));
    // Overlap check: stored start is compared with the requested end and vice versa
    _argIndex = 2;
    final String _tmp = converters.instantToString(end);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1 = converters.instantToString(start);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HealthLogCacheStateEntity>>() {
      @Override
      @NonNull
      public List<HealthLogCacheStateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfMetricType = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_type");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final List<HealthLogCacheStateEntity> _result = new ArrayList<HealthLogCacheStateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HealthLogCacheStateEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Instant _tmpStart;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStart);
            }
            _tmpStart = converters.stringToInstant(_tmp_2);
            final Instant _tmpEnd;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEnd);
            }
            _tmpEnd = converters.stringToInstant(_tmp_3);
            final MetricType _tmpMetricType;
            // An unknown stored metric or source name throws, just as in the overload above.
            _tmpMetricType = __MetricType_stringToEnum(_cursor.getString(_cursorIndexOfMetricType));
            final Source _tmpSource;
            _tmpSource = __Source_stringToEnum(_cursor.getString(_cursorIndexOfSource));
            final String _tmpDeviceSerial;
            if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
              _tmpDeviceSerial = null;
            } else {
              _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
            }
            _item = new HealthLogCacheStateEntity(_tmpId,_tmpStart,_tmpEnd,_tmpMetricType,_tmpSource,_tmpDeviceSerial);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled statement whatever happened while reading.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the total row count as an Integer; the result is null only when the cursor has no
   * first row or the value is NULL.
   */
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "            SELECT  COUNT(*) \n"
            + "            FROM    health_log_cache_state\n"
            + "        ";
    // Zero bind slots, since the count takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  /**
   * Deletes every row whose id is in the list, inside a transaction on Room's transaction path.
   */
  @Override
  public Object deleteHealthLogCacheStateEntityByIds(final List<String> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders must equal the list
        // size; for example, three ids give "IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            DELETE ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            FROM    health_log_cache_state");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE   id IN (");
        // The size is read once, so the list must not change between building the placeholders and
        // binding them.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call rather than shared, because the SQL text changes with the
        // list size.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          // A null id binds NULL, which matches no row under IN.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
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

  /**
   * Returns an empty list: this class creates its own Converters instance, so no converter
   * instance has to be supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each metric to the exact name stored in metric_type. A constant added to MetricType
   * without a case here throws IllegalArgumentException on write, and __MetricType_stringToEnum
   * needs the matching case.
   */
  private String __MetricType_enumToString(@NonNull final MetricType _value) {
    switch (_value) {
      case USAGE_TIME: return "USAGE_TIME";
      case STEP_COUNT: return "STEP_COUNT";
      case DISTANCE: return "DISTANCE";
      case STREAMING_TIME: return "STREAMING_TIME";
      case ACTIVITY_LEVEL_TIME: return "ACTIVITY_LEVEL_TIME";
      case HEART_RATE: return "HEART_RATE";
      case HEART_RATE_STAT: return "HEART_RATE_STAT";
      case ENERGY: return "ENERGY";
      case AMBIENT_TIME: return "AMBIENT_TIME";
      case AMBIENT_TIME_STATISTICS: return "AMBIENT_TIME_STATISTICS";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Maps each source to the name stored in the source column; this must stay in step with
   * __Source_stringToEnum.
   */
  private String __Source_enumToString(@NonNull final Source _value) {
    switch (_value) {
      case DEVICE: return "DEVICE";
      case EXTERNAL: return "EXTERNAL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverses the metric mapping by exact, case-sensitive match; any other stored text throws.
   */
  @NonNull
  private MetricType __MetricType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "USAGE_TIME": return MetricType.USAGE_TIME;
      case "STEP_COUNT": return MetricType.STEP_COUNT;
      case "DISTANCE": return MetricType.DISTANCE;
      case "STREAMING_TIME": return MetricType.STREAMING_TIME;
      case "ACTIVITY_LEVEL_TIME": return MetricType.ACTIVITY_LEVEL_TIME;
      case "HEART_RATE": return MetricType.HEART_RATE;
      case "HEART_RATE_STAT": return MetricType.HEART_RATE_STAT;
      case "ENERGY": return MetricType.ENERGY;
      case "AMBIENT_TIME": return MetricType.AMBIENT_TIME;
      case "AMBIENT_TIME_STATISTICS": return MetricType.AMBIENT_TIME_STATISTICS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Reverses the source mapping; only the two names written by __Source_enumToString are accepted.
   */
  @NonNull
  private Source __Source_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "DEVICE": return Source.DEVICE;
      case "EXTERNAL": return Source.EXTERNAL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
