/*
 * Stores, updates, deletes and reads charging-period rows in the `cache_charging_periods` table
 * through Room, against one `RoomDatabase` given to the constructor. Three insert adapters share
 * one column binding but differ in conflict policy: abort, ignore or replace. Each write method,
 * blocking or suspending, wraps its adapter call in a transaction that commits only if the call
 * returns. A single read query joins the data-set and device-description tables to find the lowest
 * and highest sequence numbers for a device and fitting date.
 */
package com.galvemex.health.db.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity;
import com.galvemex.health.db.cache.select.SeqNumbersRangeSelect;
import com.galvemex.health.db.converters.Converters;
import com.galvemex.health.model.device.HCChargingPeriod;

import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheChargingPeriodDao_Impl extends CacheChargingPeriodDao {
  // The database that every adapter and query in this DAO runs against, and whose transactions
  // wrap each write.
  private final RoomDatabase __db;

  // Plain insert with OR ABORT: a constraint conflict makes the statement fail and the exception
  // leaves the enclosing transaction uncommitted.
  private final EntityInsertionAdapter<CacheChargingPeriodEntity> __insertionAdapterOfCacheChargingPeriodEntity;

  // OR IGNORE variant: a conflicting row is skipped, and Room then reports -1 as its row id.
  private final EntityInsertionAdapter<CacheChargingPeriodEntity> __insertionAdapterOfCacheChargingPeriodEntity_1;

  // OR REPLACE variant: SQLite deletes any row that conflicts on a unique key, then inserts the
  // new one.
  private final EntityInsertionAdapter<CacheChargingPeriodEntity> __insertionAdapterOfCacheChargingPeriodEntity_2;

  // Deletes by primary key only; no other field of the entity is bound.
  private final EntityDeletionOrUpdateAdapter<CacheChargingPeriodEntity> __deletionAdapterOfCacheChargingPeriodEntity;

  // Rewrites every column of the row whose key matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<CacheChargingPeriodEntity> __updateAdapterOfCacheChargingPeriodEntity;

  // Used only to turn the `Instant` fitting date into the text that the query compares.
  private final Converters __converters = new Converters();

  // All five adapters are built once here and reused for each call, so each keeps one prepared SQL
  // text.
  public CacheChargingPeriodDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheChargingPeriodEntity = new EntityInsertionAdapter<CacheChargingPeriodEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheChargingPeriodEntity value) {
        // Parameter order must match the column list in `createQuery` exactly: id, data set, boot
        // cycle, start, duration, state, sequence number.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getDeviceDataSetId());
        statement.bindLong(3, value.getBootCycleId());
        statement.bindLong(4, value.getStartTime());
        statement.bindLong(5, value.getDuration());
        // The state is stored as its constant name, so renaming an enum constant changes what is
        // written and breaks equality with older rows.
        final String _tmp = __State_enumToString(value.getState());
        statement.bindString(6, _tmp);
        statement.bindLong(7, value.getSeqNumber());
      }

      @Override
      protected String createQuery() {
        // `nullif(?, 0)` writes NULL instead of an id of 0, so in SQLite an entity with id 0 gets
        // a key chosen by the database when that column is the row id, while a nonzero id is
        // stored as given.
        return "INSERT OR ABORT INTO `cache_charging_periods` (`cache_charging_period_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`state`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCacheChargingPeriodEntity_1 = new EntityInsertionAdapter<CacheChargingPeriodEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheChargingPeriodEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getDeviceDataSetId());
        statement.bindLong(3, value.getBootCycleId());
        statement.bindLong(4, value.getStartTime());
        statement.bindLong(5, value.getDuration());
        final String _tmp = __State_enumToString(value.getState());
        statement.bindString(6, _tmp);
        statement.bindLong(7, value.getSeqNumber());
      }

      @Override
      protected String createQuery() {
        // Same columns and binding as the abort adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `cache_charging_periods` (`cache_charging_period_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`state`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCacheChargingPeriodEntity_2 = new EntityInsertionAdapter<CacheChargingPeriodEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheChargingPeriodEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getDeviceDataSetId());
        statement.bindLong(3, value.getBootCycleId());
        statement.bindLong(4, value.getStartTime());
        statement.bindLong(5, value.getDuration());
        final String _tmp = __State_enumToString(value.getState());
        statement.bindString(6, _tmp);
        statement.bindLong(7, value.getSeqNumber());
      }

      @Override
      protected String createQuery() {
        // Same columns and binding again; with replace, an id that already exists replaces the old
        // row rather than failing.
        return "INSERT OR REPLACE INTO `cache_charging_periods` (`cache_charging_period_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`state`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfCacheChargingPeriodEntity = new EntityDeletionOrUpdateAdapter<CacheChargingPeriodEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheChargingPeriodEntity value) {
        // Binds the id to the single placeholder in the WHERE clause.
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `cache_charging_periods` WHERE `cache_charging_period_id` = ?";
      }
    };
    this.__updateAdapterOfCacheChargingPeriodEntity = new EntityDeletionOrUpdateAdapter<CacheChargingPeriodEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheChargingPeriodEntity value) {
        // The id is bound twice: first as the SET value for the key column, then at position 8 for
        // the WHERE match, so the key itself is left unchanged.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getDeviceDataSetId());
        statement.bindLong(3, value.getBootCycleId());
        statement.bindLong(4, value.getStartTime());
        statement.bindLong(5, value.getDuration());
        final String _tmp = __State_enumToString(value.getState());
        statement.bindString(6, _tmp);
        statement.bindLong(7, value.getSeqNumber());
        statement.bindLong(8, value.getId());
      }

      @Override
      protected String createQuery() {
        // A row count of 0 from this statement means no row had the given id; conflicts on other
        // unique columns abort.
        return "UPDATE OR ABORT `cache_charging_periods` SET `cache_charging_period_id` = ?,`device_data_set_id` = ?,`boot_cycle_id` = ?,`start_time` = ?,`duration` = ?,`state` = ?,`sequence_number` = ? WHERE `cache_charging_period_id` = ?";
      }
    };
  }

  // Suspending batch insert; the returned list holds one row id per entity, in the order given.
  @Override
  public Object insertSuspend(final List<? extends CacheChargingPeriodEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    // Passing true runs the callable through Room's transaction path for coroutines rather than on
    // the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Begin, mark successful, end: if the adapter throws, `setTransactionSuccessful` is
        // skipped and `endTransaction` rolls back, so a failing batch stores none of its rows.
        __db.beginTransaction();
        try {
          List<Long> _resultList = __insertionAdapterOfCacheChargingPeriodEntity.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _resultList;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final CacheChargingPeriodEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfCacheChargingPeriodEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending insert that returns -1 instead of failing when the row conflicts.
  @Override
  public Object insertOrIgnoreSuspend(final CacheChargingPeriodEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfCacheChargingPeriodEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Batch form of insert-or-ignore; ignored entities show -1 at their place in the result list,
  // and the others are still stored.
  @Override
  public Object insertOrIgnoreSuspend(final List<? extends CacheChargingPeriodEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _resultList = __insertionAdapterOfCacheChargingPeriodEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _resultList;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Despite the name, this uses the replace adapter, so an existing row is deleted and reinserted
  // rather than updated in place.
  @Override
  public Object insertOrUpdateSuspend(final CacheChargingPeriodEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfCacheChargingPeriodEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking single insert; a conflict throws and nothing is committed.
  @Override
  public long insert(final CacheChargingPeriodEntity obj) {
    // Guards the blocking methods against being called from inside a suspending Room transaction,
    // where they would use the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCacheChargingPeriodEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking batch insert under one transaction; one conflicting entity aborts the whole list.
  @Override
  public List<Long> insert(final List<? extends CacheChargingPeriodEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCacheChargingPeriodEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking insert-or-ignore; returns -1 when the row was skipped.
  @Override
  public long insertOrIgnore(final CacheChargingPeriodEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCacheChargingPeriodEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking batch insert-or-ignore; the result list has the same length as the input.
  @Override
  public List<Long> insertOrIgnore(final List<? extends CacheChargingPeriodEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCacheChargingPeriodEntity_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking insert-or-replace; returns the row id of the newly inserted row.
  @Override
  public long insertOrReplace(final CacheChargingPeriodEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCacheChargingPeriodEntity_2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking batch insert-or-replace inside a single transaction.
  @Override
  public List<Long> insertOrReplace(final List<? extends CacheChargingPeriodEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCacheChargingPeriodEntity_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by id; an id with no row is passed over, and no count is returned.
  @Override
  public void delete(final List<? extends CacheChargingPeriodEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCacheChargingPeriodEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 if the id existed, otherwise 0.
  @Override
  public int update(final CacheChargingPeriodEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfCacheChargingPeriodEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // `handleMultiple` runs the update per entity and sums the counts, so three entities with two
  // existing ids return 2.
  @Override
  public int update(final CacheChargingPeriodEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfCacheChargingPeriodEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single update with the same count semantics as the blocking one.
  @Override
  public Object updateSuspend(final CacheChargingPeriodEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfCacheChargingPeriodEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the lowest and highest sequence numbers stored for one device serial number and
  // fitting date.
  @Override
  public Object getSeqNumbersRange(final String serialNumber, final Instant fittingDate,
      final Continuation<? super SeqNumbersRangeSelect> $completion) {
    // MIN and MAX without GROUP BY always yield exactly one row; with no matching rows both
    // columns are NULL. For stored sequence numbers 5, 7 and 9 the row is (5, 9).
    final String _sql = "\n"
            + "            SELECT      MIN(sequence_number) AS oldest_seq_number, MAX(sequence_number) AS newest_seq_number \n"
            + "            FROM        cache_charging_periods\n"
            + "            INNER JOIN  cache_device_data_sets \n"
            + "            ON          cache_charging_periods.device_data_set_id = cache_device_data_sets.cache_data_set_id\n"
            + "            INNER JOIN  cache_device_descriptions \n"
            + "            ON          cache_charging_periods.device_data_set_id = cache_device_descriptions.device_data_set_id\n"
            + "            WHERE       cache_device_descriptions.serial_number = ?\n"
            + "            AND         cache_device_data_sets.fitting_date = ?\n"
            + "        ";
    // The statement comes from a shared pool sized for two arguments and must be released once,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null serial number binds NULL, and `= NULL` matches no row in SQL, so such a call yields a
    // range with both ends null.
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    _argIndex = 2;
    // The fitting date is compared as the converter's text form, so it matches only rows stored
    // through the same conversion.
    final String _tmp = __converters.instantToString(fittingDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means no transaction; the cancellation signal lets a cancelled coroutine stop
    // the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SeqNumbersRangeSelect>() {
      @Override
      public SeqNumbersRangeSelect call() throws Exception {
        // The false argument leaves the cursor unwrapped, and the null argument means no
        // cancellation signal is passed to the query call itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SeqNumbersRangeSelect _result;
          // Because the aggregate query always returns one row, this branch is the normal path;
          // the null result below covers only an empty cursor.
          if (_cursor.moveToFirst()) {
            final Integer _tmpOldest_seq_number;
            // Each end is read as a nullable `Integer` so an empty match reaches the caller as
            // null rather than 0.
            if (_cursor.isNull(0)) {
              _tmpOldest_seq_number = null;
            } else {
              _tmpOldest_seq_number = _cursor.getInt(0);
            }
            final Integer _tmpNewest_seq_number;
            if (_cursor.isNull(1)) {
              _tmpNewest_seq_number = null;
            } else {
              _tmpNewest_seq_number = _cursor.getInt(1);
            }
            _result = new SeqNumbersRangeSelect(_tmpOldest_seq_number,_tmpNewest_seq_number);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released, on both the normal and
          // the exception path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list even though this DAO holds a `Converters` instance of its own.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each `State` to its constant name for storage; a null state throws `NullPointerException`
  // from the switch before any case runs.
  private String __State_enumToString(final HCChargingPeriod.State _value) {
    switch (_value) {
      case CHARGING: return "CHARGING";
      case DISCHARGING: return "DISCHARGING";
      // Any constant added to `State` without a case here makes every insert or update of such an
      // entity throw.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
