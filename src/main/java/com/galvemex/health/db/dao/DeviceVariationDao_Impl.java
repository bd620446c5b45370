/*
 * Maps device_variation rows, each a serial number, a Side and a phone-ear flag keyed by a numeric
 * id, to and from DeviceVariationEntity objects. The constructor builds five statement adapters
 * once, holding the insert (abort, ignore, replace), delete and update SQL. Every write method
 * wraps a single adapter call in a transaction that commits only if the call returns normally.
 * Suspend variants run the same work through CoroutinesRoom.execute, and blocking variants first
 * refuse to run inside a suspending transaction. Queries take a pooled RoomSQLiteQuery, bind Side
 * through the shared Converters instance, read the cursor, and close the cursor and release the
 * statement in a finally block.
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
import com.galvemex.health.db.entity.DeviceVariationEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.model.Side;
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
 * Room DAO implementation for the `device_variation` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceVariationDao_Impl extends DeviceVariationDao {
  // Shared by every adapter, query and transaction in this class; each write begins and ends its
  // transaction on this instance, so the begin, commit and end calls must stay paired on it.
  private final RoomDatabase db;

  // INSERT OR ABORT: a constraint conflict throws, and the surrounding transaction then ends
  // without being marked successful, so nothing from that call is kept.
  private final EntityInsertionAdapter<DeviceVariationEntity> insertAdapter;

  // Same columns and bindings as insertAdapter, but SQLite skips a row that would break a
  // constraint instead of throwing.
  private final EntityInsertionAdapter<DeviceVariationEntity> insertIgnoreAdapter;

  // Same columns and bindings as insertAdapter, but an existing row that conflicts is removed
  // before the new one is written.
  private final EntityInsertionAdapter<DeviceVariationEntity> insertReplaceAdapter;

  // Deletes match on id alone, so only the entity's id has to be right; its other fields are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<DeviceVariationEntity> deleteAdapter;

  // Writes every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<DeviceVariationEntity> updateAdapter;

  // Turns Side into the text stored in the side column and back; one instance serves all bindings
  // and reads, so written and queried values use the same form.
  private final Converters __converters = new Converters();

  public DeviceVariationDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<DeviceVariationEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, so an entity
        // built with id 0 gets whatever key the table assigns for a NULL id, while an id of 7 is
        // stored as 7.
        return "INSERT OR ABORT INTO `device_variation` (`id`,`serial_number`,`side`,`is_phone_ear`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceVariationEntity entity) {
        // Bind indexes 1 to 4 follow the column order in the SQL above; if one is reordered the
        // other must change with it.
        statement.bindLong(1, entity.getId());
        if (entity.getSerialNumber() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getSerialNumber()); }
        final String _s3 = __converters.deviceSideToString(entity.getSide());
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
        // The boolean is stored as 1 or 0; the readers below treat any non-zero value as true.
        statement.bindLong(4, entity.isPhoneEar() ? 1 : 0);
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<DeviceVariationEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE a conflicting row is not inserted, and Room reports -1 as that entity's
        // row id instead of throwing.
        return "INSERT OR IGNORE INTO `device_variation` (`id`,`serial_number`,`side`,`is_phone_ear`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceVariationEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSerialNumber() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getSerialNumber()); }
        final String _s3 = __converters.deviceSideToString(entity.getSide());
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
        statement.bindLong(4, entity.isPhoneEar() ? 1 : 0);
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<DeviceVariationEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE a row that conflicts, for example one with the same id, is deleted and
        // the new values are inserted, so the result is a fresh row rather than an edit in place.
        return "INSERT OR REPLACE INTO `device_variation` (`id`,`serial_number`,`side`,`is_phone_ear`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceVariationEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSerialNumber() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getSerialNumber()); }
        final String _s3 = __converters.deviceSideToString(entity.getSide());
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
        statement.bindLong(4, entity.isPhoneEar() ? 1 : 0);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DeviceVariationEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `device_variation` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceVariationEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceVariationEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The entity's id is bound both as the new value and as the WHERE key, so this statement
        // never changes a row's id, and an entity whose id matches no row updates nothing.
        return "UPDATE OR ABORT `device_variation` SET `id` = ?,`serial_number` = ?,`side` = ?,`is_phone_ear` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceVariationEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSerialNumber() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getSerialNumber()); }
        final String _s3 = __converters.deviceSideToString(entity.getSide());
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
        statement.bindLong(4, entity.isPhoneEar() ? 1 : 0);
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public Object insertSuspend(@NonNull final List<? extends DeviceVariationEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    // true runs the callable as a write on Room's transaction executor, away from the caller's
    // thread, and resumes $completion with the returned list.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The order is begin, mark successful, end in finally. If any insert in the list throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call, so the list is stored all or nothing.
        db.beginTransaction();
        try {
          // One id per element, in the same order as obj.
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
  public Object insertSuspend(@NonNull final DeviceVariationEntity obj, @NonNull final Continuation<? super Long> $completion) {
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
  public Object insertOrIgnoreSuspend(@NonNull final DeviceVariationEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns -1 when the ignore rule skipped the row, so callers must check for it before
          // using the value as a key.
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
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends DeviceVariationEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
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

  // Runs INSERT OR REPLACE through insertReplaceAdapter: on a conflict the old row is deleted and
  // replaced, and the returned value is the row id of the new row.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final DeviceVariationEntity obj, @NonNull final Continuation<? super Long> $completion) {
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
  public long insert(final DeviceVariationEntity obj) {
    // Room rejects blocking DAO calls made inside a suspending transaction; this check throws
    // before any work starts.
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
  public List<Long> insert(final List<? extends DeviceVariationEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns one id per element in input order, and the whole list shares one transaction.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final DeviceVariationEntity obj) {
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
  public List<Long> insertOrIgnore(final List<? extends DeviceVariationEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A skipped element shows up as -1 at its own position, e.g. [12, -1, 13] when only the
      // second element conflicted.
      final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final DeviceVariationEntity obj) {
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
  public List<Long> insertOrReplace(final List<? extends DeviceVariationEntity> obj) {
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
  public void delete(final List<? extends DeviceVariationEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each entity is deleted by id in turn; the count of removed rows is dropped, so ids with no
      // row pass without notice.
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final DeviceVariationEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the number of rows changed: 1 when a row with the entity's id exists, 0 when none
      // does.
      final int _result = updateAdapter.handle(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final DeviceVariationEntity... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the sum over all entities, so three entities of which one has no matching row
      // yield 2.
      final int _result = updateAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(@NonNull final DeviceVariationEntity obj, @NonNull final Continuation<? super Integer> $completion) {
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
  public Object getDeviceVariantIdSuspend(final String serialNumber, final Side side, final boolean isPhoneEar, final Continuation<? super Long> $completion) {
    // Matches all three fields. Side goes through the same converter used on insert, so the bound
    // text is compared with what was stored.
    final String _sql = "SELECT id FROM device_variation WHERE serial_number = ? AND side = ? AND is_phone_ear = ?";
    final int _argCount = 3;
    // Pooled statement taken from Room. It is handed back by release() in the finally block and
    // must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // A null serial number is bound as NULL, and serial_number = NULL is never true in SQL, so the
    // lookup then yields null.
    if (serialNumber == null) { _statement.bindNull(1); } else { _statement.bindString(1, serialNumber); }
    final String _s2 = __converters.deviceSideToString(side);
    if (_s2 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _s2); }
    _statement.bindLong(3, isPhoneEar ? 1 : 0);
    // Passed to CoroutinesRoom.execute, which cancels it when the calling coroutine is cancelled;
    // false marks the work as a read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Long _result;
          // Only the first row is read. With no match the result is null, and with several matches
          // the row SQLite returns first wins, because the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final Long _v = _cursor.isNull(0) ? null : _cursor.getLong(0);
            _result = _v;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, on every path including
          // exceptions.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Long getDeviceId(final String serialNumber, final Side side, final boolean isPhoneEar) {
    // Blocking twin of getDeviceVariantIdSuspend, with the same SQL and null rules, running on the
    // calling thread.
    final String _sql = "SELECT id FROM device_variation WHERE serial_number = ? AND side = ? AND is_phone_ear = ?";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (serialNumber == null) { _statement.bindNull(1); } else { _statement.bindString(1, serialNumber); }
    final String _s2 = __converters.deviceSideToString(side);
    if (_s2 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _s2); }
    _statement.bindLong(3, isPhoneEar ? 1 : 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _v = _cursor.isNull(0) ? null : _cursor.getLong(0);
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

  @Override
  public List<DeviceVariationEntity> getAllRecords() {
    // Loads the whole table into memory in one pass; an empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM device_variation";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The list is presized to the row count, so it does not regrow while being filled.
      final List<DeviceVariationEntity> _result = new ArrayList<DeviceVariationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are found by name on every row. This keeps working if the table's column order
        // changes but throws if a name is missing.
        final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final long _item_v1 = _cursor.getLong(_item_i1);
        final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
        final String _item_v2 = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
        final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
        final String _item_v3_raw = _cursor.isNull(_item_i3) ? null : _cursor.getString(_item_i3);
        // The stored text goes back through the converter that wrote it, so a NULL side column
        // becomes whatever stringToDeviceSide returns for null.
        final Side _item_v3 = __converters.stringToDeviceSide(_item_v3_raw);
        final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
        final boolean _item_v4 = _cursor.getInt(_item_i4) != 0;
        final DeviceVariationEntity _item = new DeviceVariationEntity(_item_v1, _item_v2, _item_v3, _item_v4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getPhoneEarDevices(final Continuation<? super List<DeviceVariationEntity>> $completion) {
    // Filters in SQL on the stored value 1 and maps rows exactly as getAllRecords does.
    final String _sql = "SELECT * FROM device_variation WHERE device_variation.is_phone_ear = 1";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DeviceVariationEntity>>() {
      @Override
      public List<DeviceVariationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<DeviceVariationEntity> _result = new ArrayList<DeviceVariationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final String _item_v2 = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final String _item_v3_raw = _cursor.isNull(_item_i3) ? null : _cursor.getString(_item_i3);
            final Side _item_v3 = __converters.stringToDeviceSide(_item_v3_raw);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            final boolean _item_v4 = _cursor.getInt(_item_i4) != 0;
            final DeviceVariationEntity _item = new DeviceVariationEntity(_item_v1, _item_v2, _item_v3, _item_v4);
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
  public Object getCount(final Continuation<? super Integer> $completion) {
    // count(*) with no GROUP BY always yields exactly one row.
    final String _sql = "SELECT count(*) FROM device_variation";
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
            // Reached only if the cursor has no row; it keeps the returned Integer non-null.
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

  @Override
  public Object getPhoneEarState(final String serialNumber, final Continuation<? super Boolean> $completion) {
    // Reads only the flag for a serial number and ignores side.
    final String _sql = "SELECT is_phone_ear FROM device_variation WHERE serial_number = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (serialNumber == null) { _statement.bindNull(1); } else { _statement.bindString(1, serialNumber); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          // An unknown serial number gives false, the same as a device stored with the flag off.
          // With rows for both sides, the first row SQLite returns decides.
          if (_cursor.moveToFirst()) {
            final boolean _v = _cursor.getInt(0) != 0;
            _result = _v;
          } else {
            _result = false;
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
  public void deleteBy(final String serialNumber, final Side side, final boolean isPhoneEar) {
    db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM device_variation WHERE serial_number = ? AND side = ? AND is_phone_ear = ?";
    final int _argCount = 3;
    // The statement is compiled and bound before the transaction starts and is executed inside it.
    // The number of deleted rows is not returned, so a call that matches nothing looks the same as
    // one that deletes.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    if (serialNumber == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, serialNumber); }
    final String _s2 = __converters.deviceSideToString(side);
    if (_s2 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _s2); }
    _stmt.bindLong(3, isPhoneEar ? 1 : 0);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Empty because Converters is created directly in this class, so Room has no provided type
  // converter instances to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
