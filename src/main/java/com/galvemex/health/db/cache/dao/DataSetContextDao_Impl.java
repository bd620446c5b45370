/*
 * Maps DataSetContextEntity objects to rows of the cache_data_set_contexts table and back, using
 * Room's adapters and queries. Each write method picks one of three insert adapters (conflict mode
 * ABORT, IGNORE or REPLACE), the delete adapter or the update adapter, and runs it inside a
 * transaction it opens and closes itself. The suspending variants hand the same work to
 * CoroutinesRoom.execute. Reads bind their arguments to a pooled RoomSQLiteQuery, walk the cursor
 * and rebuild entities through the shared Converters instance and the two enum helpers at the end
 * of the class. The column order in every bind and read must match the nine columns named in the
 * SQL.
 */
package com.galvemex.health.db.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.DataSetContextEntity;
import com.galvemex.health.db.converters.Converters;
import com.galvemex.health.model.cache.DataSetContext;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataSetContextDao_Impl extends DataSetContextDao {
  // Database that every adapter and query runs against; each transaction below is begun and ended
  // on it.
  private final RoomDatabase __db;

  // Plain insert adapter: a conflict such as a duplicate key aborts the statement and surfaces as
  // an exception to the caller.
  private final EntityInsertionAdapter<DataSetContextEntity> __insertionAdapterOfDataSetContextEntity;

  // Insert-or-ignore adapter: a conflicting row is skipped, and Room reports its id as -1 instead
  // of throwing.
  private final EntityInsertionAdapter<DataSetContextEntity> __insertionAdapterOfDataSetContextEntity_1;

  // Insert-or-replace adapter: a conflicting row is deleted and the new one written in its place,
  // so calls through it act as an upsert.
  private final EntityInsertionAdapter<DataSetContextEntity> __insertionAdapterOfDataSetContextEntity_2;

  // Deletes by primary key only; no other field of the passed entity is read.
  private final EntityDeletionOrUpdateAdapter<DataSetContextEntity> __deletionAdapterOfDataSetContextEntity;

  // Rewrites every column of the row whose key matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<DataSetContextEntity> __updateAdapterOfDataSetContextEntity;

  // Used by every bind and every read to turn Instant fields into stored strings and back, so
  // writes and reads share one converter.
  private final Converters __converters = new Converters();

  public DataSetContextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataSetContextEntity = new EntityInsertionAdapter<DataSetContextEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a key from the
        // table instead of storing 0, while an id of 7 is inserted as 7. Parameters 1 to 9 follow
        // the column list in order.
        return "INSERT OR ABORT INTO `cache_data_set_contexts` (`cache_data_set_context_id`,`device_serial_number`,`fitting_date`,`read_at`,`charging_seq_no`,`usage_seq_no`,`interval_seq_no`,`heart_rate_seq_no`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataSetContextEntity value) {
        // Index 1 is the value fed to nullif, so 0 here means the table picks the key.
        stmt.bindLong(1, value.getId());
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceSerialNumber());
        }
        // Dates pass through Converters first; a null result binds SQL NULL rather than calling
        // bindString with null.
        final String _tmp = __converters.instantToString(value.getFittingDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.instantToString(value.getReadAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getLastChargingSeqNo());
        stmt.bindLong(6, value.getLastUsageSeqNo());
        stmt.bindLong(7, value.getLastIntervalSeqNo());
        stmt.bindLong(8, value.getLastHeartRateSeqNo());
        // Type is stored as enum-name text. A null type makes the switch in __typeToString throw
        // NullPointerException, so every entity written needs a type.
        stmt.bindString(9, __typeToString(value.getType()));
      }
    };
    this.__insertionAdapterOfDataSetContextEntity_1 = new EntityInsertionAdapter<DataSetContextEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and nullif rule as the ABORT query; only the conflict clause differs, so
        // the three insert statements must change together when columns change.
        return "INSERT OR IGNORE INTO `cache_data_set_contexts` (`cache_data_set_context_id`,`device_serial_number`,`fitting_date`,`read_at`,`charging_seq_no`,`usage_seq_no`,`interval_seq_no`,`heart_rate_seq_no`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataSetContextEntity value) {
        // Binding is identical to the ABORT adapter, and positions must stay aligned with the
        // column list above.
        stmt.bindLong(1, value.getId());
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceSerialNumber());
        }
        final String _tmp = __converters.instantToString(value.getFittingDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.instantToString(value.getReadAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getLastChargingSeqNo());
        stmt.bindLong(6, value.getLastUsageSeqNo());
        stmt.bindLong(7, value.getLastIntervalSeqNo());
        stmt.bindLong(8, value.getLastHeartRateSeqNo());
        stmt.bindString(9, __typeToString(value.getType()));
      }
    };
    this.__insertionAdapterOfDataSetContextEntity_2 = new EntityInsertionAdapter<DataSetContextEntity>(__db) {
      @Override
      protected String createQuery() {
        // With REPLACE, a row that clashes on the key or on another unique constraint is removed
        // first. An entity whose id already exists therefore overwrites that row.
        return "INSERT OR REPLACE INTO `cache_data_set_contexts` (`cache_data_set_context_id`,`device_serial_number`,`fitting_date`,`read_at`,`charging_seq_no`,`usage_seq_no`,`interval_seq_no`,`heart_rate_seq_no`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataSetContextEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceSerialNumber());
        }
        final String _tmp = __converters.instantToString(value.getFittingDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.instantToString(value.getReadAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getLastChargingSeqNo());
        stmt.bindLong(6, value.getLastUsageSeqNo());
        stmt.bindLong(7, value.getLastIntervalSeqNo());
        stmt.bindLong(8, value.getLastHeartRateSeqNo());
        stmt.bindString(9, __typeToString(value.getType()));
      }
    };
    this.__deletionAdapterOfDataSetContextEntity = new EntityDeletionOrUpdateAdapter<DataSetContextEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches on the key alone; an entity with an unknown id deletes nothing.
        return "DELETE FROM `cache_data_set_contexts` WHERE `cache_data_set_context_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataSetContextEntity value) {
        // Only the key is bound. An entity with id 0 that was never stored matches no row and is
        // skipped without error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDataSetContextEntity = new EntityDeletionOrUpdateAdapter<DataSetContextEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is both set by parameter 1 and matched by parameter 10, so the key itself never
        // changes while the other columns take the entity's values. OR ABORT makes a constraint
        // conflict throw.
        return "UPDATE OR ABORT `cache_data_set_contexts` SET `cache_data_set_context_id` = ?,`device_serial_number` = ?,`fitting_date` = ?,`read_at` = ?,`charging_seq_no` = ?,`usage_seq_no` = ?,`interval_seq_no` = ?,`heart_rate_seq_no` = ?,`type` = ? WHERE `cache_data_set_context_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataSetContextEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceSerialNumber());
        }
        final String _tmp = __converters.instantToString(value.getFittingDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.instantToString(value.getReadAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getLastChargingSeqNo());
        stmt.bindLong(6, value.getLastUsageSeqNo());
        stmt.bindLong(7, value.getLastIntervalSeqNo());
        stmt.bindLong(8, value.getLastHeartRateSeqNo());
        stmt.bindString(9, __typeToString(value.getType()));
        // Parameter 10 feeds the WHERE clause; when no stored row has this id the update touches
        // zero rows.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public Object insertSuspend(final List<? extends DataSetContextEntity> objects,
      Continuation<? super List<Long>> $completion) {
    // true runs the callable on Room's transaction executor. If any row aborts,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted:
    // a clash on the third of five entities leaves none of them stored.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returned ids follow the input order, one per entity.
          List<Long> _result = __insertionAdapterOfDataSetContextEntity.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final DataSetContextEntity obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id, or throws when the insert aborts on a conflict.
          Long _result = __insertionAdapterOfDataSetContextEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final DataSetContextEntity obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields -1 when the row was ignored because of a conflict, so callers must check before
          // using it as a key.
          Long _result = __insertionAdapterOfDataSetContextEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final List<? extends DataSetContextEntity> objects,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ignored rows show up as -1 in the list, so [12, -1, 13] means the second entity
          // clashed with a stored row and was not written.
          List<Long> _result = __insertionAdapterOfDataSetContextEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSuspend(final DataSetContextEntity obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Replace semantics: an existing row with this key is overwritten instead of raising a
          // conflict.
          Long _result = __insertionAdapterOfDataSetContextEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(final DataSetContextEntity obj) {
    // Throws if called from inside a suspending Room transaction; code in that context must use
    // the suspend variants.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ABORT conflict propagates as an exception, and the finally block then ends the
      // transaction without marking it successful.
      long _result = __insertionAdapterOfDataSetContextEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends DataSetContextEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so the batch is stored completely or not at all.
      List<Long> _result = __insertionAdapterOfDataSetContextEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final DataSetContextEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 when the row was ignored because of a conflict.
      long _result = __insertionAdapterOfDataSetContextEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends DataSetContextEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDataSetContextEntity_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final DataSetContextEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the id of the row written, whether it was new or replaced an existing one.
      long _result = __insertionAdapterOfDataSetContextEntity_2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends DataSetContextEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When two entities in the list carry the same key, the later one replaces the row written
      // by the earlier one, so the last occurrence wins.
      List<Long> _result = __insertionAdapterOfDataSetContextEntity_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DataSetContextEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each entity in turn inside the one transaction; if a statement
      // throws, none of the deletions is kept.
      __deletionAdapterOfDataSetContextEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DataSetContextEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rows changed: 1 when a row with this id exists, 0 otherwise.
      int _total = __updateAdapterOfDataSetContextEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DataSetContextEntity... objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The total is summed across all entities, so passing three where one id is missing yields
      // 2, and the same entity passed twice counts twice.
      int _total = __updateAdapterOfDataSetContextEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final DataSetContextEntity obj, Continuation<? super Integer> $completion) {
    // Same update as the blocking version, run on the transaction executor; the count is boxed
    // into the Integer result.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfDataSetContextEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final DataSetContextEntity entity, final Continuation<? super Unit> $completion) {
    // The parent class's insertOrUpdate runs inside withTransaction, so every statement it issues
    // joins one transaction and commits or rolls back together. The continuation is passed through
    // so the parent body can suspend.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertOrUpdate(entity, __cont), $completion);
  }

  @Override
  public Object getDataSetContext(final String serialNumber, final DataSetContext.Type type,
      Continuation<? super DataSetContextEntity> $completion) {
    // LIMIT 1 keeps one row when several share serial and type; which one is left to SQLite, as
    // there is no ORDER BY.
    final String _sql = "\n"
        + "            SELECT  *\n"
        + "            FROM    cache_data_set_contexts\n"
        + "            WHERE   device_serial_number = ?\n"
        + "            AND     type = ?\n"
        + "            LIMIT   1\n"
        + "        ";
    // Acquired from Room's shared pool with two argument slots; it must be released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null serial binds NULL, and device_serial_number = NULL is never true in SQL, so the
    // lookup returns null even when rows with a NULL serial exist.
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    _argIndex = 2;
    // Type must be non-null; it is matched against the same enum-name text the adapters write.
    _statement.bindString(_argIndex, __typeToString(type));
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single read needs no transaction, so no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DataSetContextEntity>() {
      @Override
      public DataSetContextEntity call() throws Exception {
        // The statement was bound before the callable ran and is only read here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * must yield all nine columns; a missing one throws here before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_data_set_context_id");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_serial_number");
          final int _cursorIndexOfFittingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fitting_date");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfLastChargingSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_seq_no");
          final int _cursorIndexOfLastUsageSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_seq_no");
          final int _cursorIndexOfLastIntervalSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_seq_no");
          final int _cursorIndexOfLastHeartRateSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate_seq_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final DataSetContextEntity _result;
          // Only the first row is used, and an empty result yields null, which callers must
          // handle.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDeviceSerialNumber;
            if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
              _tmpDeviceSerialNumber = null;
            } else {
              _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFittingDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFittingDate);
            }
            final Instant _tmpFittingDate;
            // A NULL column reaches stringToInstant as a null string; what it returns for null is
            // decided in Converters.
            _tmpFittingDate = __converters.stringToInstant(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReadAt);
            }
            final Instant _tmpReadAt;
            _tmpReadAt = __converters.stringToInstant(_tmp_1);
            final int _tmpLastChargingSeqNo;
            // The sequence-number columns are read as int, matching the int values the constructor
            // takes.
            _tmpLastChargingSeqNo = _cursor.getInt(_cursorIndexOfLastChargingSeqNo);
            final int _tmpLastUsageSeqNo;
            _tmpLastUsageSeqNo = _cursor.getInt(_cursorIndexOfLastUsageSeqNo);
            final int _tmpLastIntervalSeqNo;
            _tmpLastIntervalSeqNo = _cursor.getInt(_cursorIndexOfLastIntervalSeqNo);
            final int _tmpLastHeartRateSeqNo;
            _tmpLastHeartRateSeqNo = _cursor.getInt(_cursorIndexOfLastHeartRateSeqNo);
            final DataSetContext.Type _tmpType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            // An unknown stored type text throws IllegalArgumentException and fails the whole
            // read; a NULL type column reaches the switch as null and throws NullPointerException.
            _tmpType = __stringToType(_tmp_2);
            _result = new DataSetContextEntity(_tmpId,_tmpDeviceSerialNumber,_tmpFittingDate,_tmpReadAt,_tmpLastChargingSeqNo,_tmpLastUsageSeqNo,_tmpLastIntervalSeqNo,_tmpLastHeartRateSeqNo,_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement run on every path, exceptions included,
          // so the pooled query is returned for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDeviceDataSetContext(final String serialNumber,
      Continuation<? super List<DataSetContextEntity>> $completion) {
    final String _sql = "\n"
        + "            SELECT  *\n"
        + "            FROM    cache_data_set_contexts\n"
        + "            WHERE   device_serial_number = ?\n"
        + "        ";
    // One argument slot for the serial number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serial binds NULL, which matches no row, so the result is an empty list.
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataSetContextEntity>>() {
      @Override
      public List<DataSetContextEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_data_set_context_id");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_serial_number");
          final int _cursorIndexOfFittingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fitting_date");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfLastChargingSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_seq_no");
          final int _cursorIndexOfLastUsageSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_seq_no");
          final int _cursorIndexOfLastIntervalSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_seq_no");
          final int _cursorIndexOfLastHeartRateSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate_seq_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // getCount sizes the list up front; the list is empty, not null, when no row matches.
          final List<DataSetContextEntity> _result = new ArrayList<DataSetContextEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first.
          while (_cursor.moveToNext()) {
            final DataSetContextEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDeviceSerialNumber;
            if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
              _tmpDeviceSerialNumber = null;
            } else {
              _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFittingDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFittingDate);
            }
            final Instant _tmpFittingDate;
            _tmpFittingDate = __converters.stringToInstant(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReadAt);
            }
            final Instant _tmpReadAt;
            _tmpReadAt = __converters.stringToInstant(_tmp_1);
            final int _tmpLastChargingSeqNo;
            _tmpLastChargingSeqNo = _cursor.getInt(_cursorIndexOfLastChargingSeqNo);
            final int _tmpLastUsageSeqNo;
            _tmpLastUsageSeqNo = _cursor.getInt(_cursorIndexOfLastUsageSeqNo);
            final int _tmpLastIntervalSeqNo;
            _tmpLastIntervalSeqNo = _cursor.getInt(_cursorIndexOfLastIntervalSeqNo);
            final int _tmpLastHeartRateSeqNo;
            _tmpLastHeartRateSeqNo = _cursor.getInt(_cursorIndexOfLastHeartRateSeqNo);
            final DataSetContext.Type _tmpType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            // Type decoding follows the same rules as the single-row query, so one bad row fails
            // the whole list.
            _tmpType = __stringToType(_tmp_2);
            _item = new DataSetContextEntity(_tmpId,_tmpDeviceSerialNumber,_tmpFittingDate,_tmpReadAt,_tmpLastChargingSeqNo,_tmpLastUsageSeqNo,_tmpLastIntervalSeqNo,_tmpLastHeartRateSeqNo,_tmpType);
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
  public Object getAllDeviceDataSetContext(final Continuation<? super List<DataSetContextEntity>> $completion) {
    final String _sql = "\n"
        + "            SELECT  *\n"
        + "            FROM    cache_data_set_contexts\n"
        + "        ";
    // No arguments: the query reads the whole table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataSetContextEntity>>() {
      @Override
      public List<DataSetContextEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_data_set_context_id");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_serial_number");
          final int _cursorIndexOfFittingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fitting_date");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfLastChargingSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_seq_no");
          final int _cursorIndexOfLastUsageSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_seq_no");
          final int _cursorIndexOfLastIntervalSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_seq_no");
          final int _cursorIndexOfLastHeartRateSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate_seq_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Every row is loaded into memory at once, so the list grows with the table.
          final List<DataSetContextEntity> _result = new ArrayList<DataSetContextEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DataSetContextEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDeviceSerialNumber;
            if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
              _tmpDeviceSerialNumber = null;
            } else {
              _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFittingDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFittingDate);
            }
            final Instant _tmpFittingDate;
            _tmpFittingDate = __converters.stringToInstant(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReadAt);
            }
            final Instant _tmpReadAt;
            _tmpReadAt = __converters.stringToInstant(_tmp_1);
            final int _tmpLastChargingSeqNo;
            _tmpLastChargingSeqNo = _cursor.getInt(_cursorIndexOfLastChargingSeqNo);
            final int _tmpLastUsageSeqNo;
            _tmpLastUsageSeqNo = _cursor.getInt(_cursorIndexOfLastUsageSeqNo);
            final int _tmpLastIntervalSeqNo;
            _tmpLastIntervalSeqNo = _cursor.getInt(_cursorIndexOfLastIntervalSeqNo);
            final int _tmpLastHeartRateSeqNo;
            _tmpLastHeartRateSeqNo = _cursor.getInt(_cursorIndexOfLastHeartRateSeqNo);
            final DataSetContext.Type _tmpType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __stringToType(_tmp_2);
            _item = new DataSetContextEntity(_tmpId,_tmpDeviceSerialNumber,_tmpFittingDate,_tmpReadAt,_tmpLastChargingSeqNo,_tmpLastUsageSeqNo,_tmpLastIntervalSeqNo,_tmpLastHeartRateSeqNo,_tmpType);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because this class builds its own Converters instance in a field
    // initializer instead of asking the database for one.
    return Collections.emptyList();
  }

  // Writes the enum constant's name for each of the three known values. A constant added to
  // DataSetContext.Type but not here reaches default and throws, which fails the write.
  private String __typeToString(@NonNull final DataSetContext.Type _value) {
    switch (_value) {
      case SYNC:
        return "SYNC";
      case LOG:
        return "LOG";
      case READ:
        return "READ";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of __typeToString. Matching is exact and case-sensitive, so stored text such as
  // lowercase sync throws instead of mapping to SYNC.
  private DataSetContext.Type __stringToType(@NonNull final String _value) {
    switch (_value) {
      case "SYNC":
        return DataSetContext.Type.SYNC;
      case "LOG":
        return DataSetContext.Type.LOG;
      case "READ":
        return DataSetContext.Type.READ;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
