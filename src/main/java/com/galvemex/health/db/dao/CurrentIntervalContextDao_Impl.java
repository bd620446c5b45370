/*
 * Maps CurrentIntervalContextEntity rows to and from the current_interval_contexts table through
 * SQLite statements on one RoomDatabase. The constructor builds five statement adapters, one for
 * each kind of write. Every insert, update and delete method wraps its adapter call in a
 * transaction that commits only if the call returns without throwing. Blocking methods run on the
 * caller's thread after a guard against suspending transactions. The suspend variants hand the
 * same work to CoroutinesRoom.execute. Reads bind a device id or a boot cycle id, walk a cursor
 * and rebuild each entity, turning the stored text back into a LoggingType constant.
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
import com.galvemex.health.db.entity.CurrentIntervalContextEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.model.CurrentIntervalContext;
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
 * Room DAO implementation for the `current_interval_contexts` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentIntervalContextDao_Impl extends CurrentIntervalContextDao {
  // The database every adapter below is created against. Each method begins, marks and ends its
  // transaction on this same object, so adapter writes join the surrounding transaction.
  private final RoomDatabase db;

  // Plain insert: a key or constraint conflict aborts the statement and throws, so the caller's
  // transaction rolls back.
  private final EntityInsertionAdapter<CurrentIntervalContextEntity> insertAdapter;

  // Insert that skips conflicting rows instead of failing; Android reports -1 as the id for a row
  // that was not inserted.
  private final EntityInsertionAdapter<CurrentIntervalContextEntity> insertIgnoreAdapter;

  // Insert that, on conflict, removes the existing row and writes the new one in its place;
  // insertOrReplace and insertOrUpdateSuspend both use it.
  private final EntityInsertionAdapter<CurrentIntervalContextEntity> insertReplaceAdapter;

  private final EntityDeletionOrUpdateAdapter<CurrentIntervalContextEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<CurrentIntervalContextEntity> updateAdapter;

  private final Converters __converters = new Converters();

  public CurrentIntervalContextDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    // All three insert adapters share the same column list and bind order, so a change to the
    // table's columns must be made in all three queries and bind methods alike.
    this.insertAdapter = new EntityInsertionAdapter<CurrentIntervalContextEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `current_interval_contexts` (`id`,`device_id`,`interval_id`,`logging_type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CurrentIntervalContextEntity entity) {
        // The id is bound into nullif(?, 0), so an id of 0 becomes NULL and the database assigns
        // one. For example, an entity with id 0 gets a fresh id and that id is returned, while an
        // entity with id 42 is stored as 42.
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceId() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getDeviceId()); }
        statement.bindLong(3, entity.getIntervalId());
        // LoggingType is stored as its enum constant name, and a null type stays SQL NULL. The
        // read methods turn the text back with valueOf, so a renamed constant no longer matches
        // rows already written.
        final String _s4 = (entity.getLoggingType() == null ? null : entity.getLoggingType().name());
        if (_s4 == null) { statement.bindNull(4); } else { statement.bindString(4, _s4); }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<CurrentIntervalContextEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `current_interval_contexts` (`id`,`device_id`,`interval_id`,`logging_type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CurrentIntervalContextEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceId() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getDeviceId()); }
        statement.bindLong(3, entity.getIntervalId());
        final String _s4 = (entity.getLoggingType() == null ? null : entity.getLoggingType().name());
        if (_s4 == null) { statement.bindNull(4); } else { statement.bindString(4, _s4); }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<CurrentIntervalContextEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `current_interval_contexts` (`id`,`device_id`,`interval_id`,`logging_type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CurrentIntervalContextEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceId() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getDeviceId()); }
        statement.bindLong(3, entity.getIntervalId());
        final String _s4 = (entity.getLoggingType() == null ? null : entity.getLoggingType().name());
        if (_s4 == null) { statement.bindNull(4); } else { statement.bindString(4, _s4); }
      }
    };
    // Deletes match on id alone; the other fields of the entity are not consulted.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CurrentIntervalContextEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `current_interval_contexts` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CurrentIntervalContextEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The entity's id is bound twice, as the new value at position 1 and in the WHERE clause at
    // position 5. As a result the SET of id leaves it unchanged, and only the row with that id is
    // touched.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CurrentIntervalContextEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `current_interval_contexts` SET `id` = ?,`device_id` = ?,`interval_id` = ?,`logging_type` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CurrentIntervalContextEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceId() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getDeviceId()); }
        statement.bindLong(3, entity.getIntervalId());
        final String _s4 = (entity.getLoggingType() == null ? null : entity.getLoggingType().name());
        if (_s4 == null) { statement.bindNull(4); } else { statement.bindString(4, _s4); }
        statement.bindLong(5, entity.getId());
      }
    };
  }

  // Runs on Room's transaction executor, which the true flag selects, and inserts the whole list
  // in one transaction. If any row throws, setTransactionSuccessful is never reached,
  // endTransaction rolls back every row, and the exception reaches the caller. Ids come back in
  // list order.
  @Override
  public Object insertSuspend(@NonNull final List<? extends CurrentIntervalContextEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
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
  public Object insertSuspend(@NonNull final CurrentIntervalContextEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // A conflicting row is skipped rather than failing the call, and its returned id is -1.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final CurrentIntervalContextEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  @Override
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends CurrentIntervalContextEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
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

  // Despite the name, this uses the REPLACE adapter: a row that conflicts is deleted and the
  // entity is inserted fresh, so the result is the id of the new row.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final CurrentIntervalContextEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // The guard rejects a blocking call made while a suspending transaction is active, before the
  // transaction begins. The sequence begin, adapter call, mark successful, end in finally is the
  // same in every blocking writer below.
  @Override
  public long insert(final CurrentIntervalContextEntity obj) {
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

  @Override
  public List<Long> insert(final List<? extends CurrentIntervalContextEntity> obj) {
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

  @Override
  public long insertOrIgnore(final CurrentIntervalContextEntity obj) {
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
  public List<Long> insertOrIgnore(final List<? extends CurrentIntervalContextEntity> obj) {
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
  public long insertOrReplace(final CurrentIntervalContextEntity obj) {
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
  public List<Long> insertOrReplace(final List<? extends CurrentIntervalContextEntity> obj) {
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

  // The count of deleted rows that handleMultiple computes is dropped; all entities are removed in
  // one transaction.
  @Override
  public void delete(final List<? extends CurrentIntervalContextEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows changed, which is 0 when no row has the entity's id.
  @Override
  public int update(final CurrentIntervalContextEntity obj) {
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

  // The varargs form returns the total of rows changed across all given entities.
  @Override
  public int update(final CurrentIntervalContextEntity... obj) {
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

  @Override
  public Object updateSuspend(@NonNull final CurrentIntervalContextEntity obj, @NonNull final Continuation<? super Integer> $completion) {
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

  // The statement is compiled and bound before the transaction starts. A null deviceId binds NULL,
  // and since `device_id = NULL` is never true in SQL, that call deletes nothing.
  @Override
  public Object delete(final String deviceId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM current_interval_contexts WHERE device_id = ?";
        final int _argCount = 1;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        if (deviceId == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, deviceId); }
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

  // Runs with the false flag, so it goes to the query executor rather than the transaction
  // executor. The cancellation signal lets a cancelled coroutine abort the query. The pooled
  // statement is acquired here and released in the finally block only after the cursor closes.
  // Rows come highest id first.
  @Override
  public Object getIntervalContexts(final String deviceId, final Continuation<? super List<CurrentIntervalContextEntity>> $completion) {
    final String _sql = "SELECT * FROM current_interval_contexts WHERE device_id = ? ORDER BY id DESC";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (deviceId == null) { _statement.bindNull(1); } else { _statement.bindString(1, deviceId); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CurrentIntervalContextEntity>>() {
      @Override
      public List<CurrentIntervalContextEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Presizing with getCount reads the full result up front; an empty result gives an empty
          // list, not null.
          final List<CurrentIntervalContextEntity> _result = new ArrayList<CurrentIntervalContextEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are found by name on every row, so column order in the SELECT does not
            // matter. A missing column throws IllegalArgumentException and the finally block still
            // closes the cursor.
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final String _item_v2 = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_id");
            final long _item_v3 = _cursor.getLong(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "logging_type");
            final String _item_v4_raw = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
            // valueOf throws IllegalArgumentException for stored text that names no LoggingType
            // constant, which fails the whole read.
            final CurrentIntervalContext.LoggingType _item_v4 = _item_v4_raw == null ? null : CurrentIntervalContext.LoggingType.valueOf(_item_v4_raw);
            final CurrentIntervalContextEntity _item = new CurrentIntervalContextEntity(_item_v1, _item_v2, _item_v3, _item_v4);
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

  // Keeps only contexts whose interval_id matches a log_interval row with the given boot_cycle_id.
  // The arguments are bound in SQL order, deviceId first and bootCycleId second, even though the
  // method takes bootCycleId first.
  @Override
  public Object getIntervalContextsByBootCycleId(final long bootCycleId, final String deviceId, final Continuation<? super List<CurrentIntervalContextEntity>> $completion) {
    final String _sql = "SELECT current_interval_contexts.* FROM current_interval_contexts INNER JOIN log_interval ON log_interval.id = current_interval_contexts.interval_id WHERE current_interval_contexts.device_id = ? AND log_interval.boot_cycle_id = ? ORDER BY current_interval_contexts.id DESC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (deviceId == null) { _statement.bindNull(1); } else { _statement.bindString(1, deviceId); }
    _statement.bindLong(2, bootCycleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CurrentIntervalContextEntity>>() {
      @Override
      public List<CurrentIntervalContextEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CurrentIntervalContextEntity> _result = new ArrayList<CurrentIntervalContextEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final String _item_v2 = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_id");
            final long _item_v3 = _cursor.getLong(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "logging_type");
            final String _item_v4_raw = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
            final CurrentIntervalContext.LoggingType _item_v4 = _item_v4_raw == null ? null : CurrentIntervalContext.LoggingType.valueOf(_item_v4_raw);
            final CurrentIntervalContextEntity _item = new CurrentIntervalContextEntity(_item_v1, _item_v2, _item_v3, _item_v4);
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

  @Override
  public Object getAllIntervalContexts(final Continuation<? super List<CurrentIntervalContextEntity>> $completion) {
    // With no WHERE or ORDER BY, this returns every device's rows in whatever order SQLite yields
    // them.
    final String _sql = "SELECT * FROM current_interval_contexts";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CurrentIntervalContextEntity>>() {
      @Override
      public List<CurrentIntervalContextEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CurrentIntervalContextEntity> _result = new ArrayList<CurrentIntervalContextEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final String _item_v2 = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_id");
            final long _item_v3 = _cursor.getLong(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "logging_type");
            final String _item_v4_raw = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
            final CurrentIntervalContext.LoggingType _item_v4 = _item_v4_raw == null ? null : CurrentIntervalContext.LoggingType.valueOf(_item_v4_raw);
            final CurrentIntervalContextEntity _item = new CurrentIntervalContextEntity(_item_v1, _item_v2, _item_v3, _item_v4);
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

  // Returns an empty list, so Room supplies no converter instances to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
