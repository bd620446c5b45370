/*
 * Maps CacheHeartRateEntity rows of the cache_heart_rate table to SQL through the Room persistence
 * library, in blocking and coroutine forms. The constructor builds five statement adapters that
 * share one RoomDatabase: three inserts that differ only in their conflict clause (ABORT, IGNORE,
 * REPLACE), a delete by key, and a full-row update by key. Every write method opens a transaction,
 * runs one adapter, marks success and ends the transaction in a finally block, so a thrown
 * exception rolls the whole call back. The one query, getSeqNumbersRange, joins two device tables
 * to find the smallest and largest sequence numbers for a serial number and fitting date.
 */
package com.galvemex.health.db.cache.dao.intervallogging;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.intervallogging.CacheHeartRateEntity;
import com.galvemex.health.db.cache.select.SeqNumbersRangeSelect;
import com.galvemex.health.db.converters.Converters;
import com.galvemex.health.model.device.HCHeartRate;

import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheHeartRateDao_Impl extends CacheHeartRateDao {
  // Database shared by every adapter and method; all transactions and queries run on it.
  private final RoomDatabase __db;

  // Insert with OR ABORT, used by insert and insertSuspend; a constraint conflict throws.
  private final EntityInsertionAdapter<CacheHeartRateEntity> __insertAdapterOfCacheHeartRateEntity;

  // Insert with OR IGNORE, used by the insertOrIgnore methods; a conflicting row is skipped and no
  // exception is thrown.
  private final EntityInsertionAdapter<CacheHeartRateEntity> __insertionAdapterOfCacheHeartRateEntity;

  // Insert with OR REPLACE, used by insertOrReplace and insertOrUpdateSuspend; a conflicting row
  // is deleted and the new row is inserted in its place.
  private final EntityInsertionAdapter<CacheHeartRateEntity> __insertionAdapterOfCacheHeartRateEntity_1;

  // Deletes by cache_heart_rate_id alone; the entity's other fields are not read.
  private final EntityDeletionOrUpdateAdapter<CacheHeartRateEntity> __deletionAdapterOfCacheHeartRateEntity;

  // Rewrites all eight columns of the row whose key equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<CacheHeartRateEntity> __updateAdapterOfCacheHeartRateEntity;

  // Turns the fittingDate Instant into the string that getSeqNumbersRange compares.
  private final Converters __converters = new Converters();

  public CacheHeartRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCacheHeartRateEntity = new EntityInsertionAdapter<CacheHeartRateEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that has no id yet does not claim
        // key 0; any non-zero id is inserted as given. The eight placeholders are filled in order
        // by bind below.
        return "INSERT OR ABORT INTO `cache_heart_rate` (`cache_heart_rate_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`heart_rate`,`quality_factor`,`measurement_mode`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CacheHeartRateEntity value) {
        // Indexes are 1-based and follow the query's column list: 1 is the key and 8 is
        // sequence_number.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getHeartRate());
        stmt.bindLong(6, value.getQualityFactor());
        // The mode is stored as its constant name; a null mode fails in the switch before anything
        // is bound.
        final String _tmp = __HCHeartRateMeasurementMode_enumToString(value.getMeasurementMode());
        stmt.bindString(7, _tmp);
        stmt.bindLong(8, value.getSeqNumber());
      }
    };
    this.__insertionAdapterOfCacheHeartRateEntity = new EntityInsertionAdapter<CacheHeartRateEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and binding as the ABORT adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `cache_heart_rate` (`cache_heart_rate_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`heart_rate`,`quality_factor`,`measurement_mode`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CacheHeartRateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getHeartRate());
        stmt.bindLong(6, value.getQualityFactor());
        final String _tmp = __HCHeartRateMeasurementMode_enumToString(value.getMeasurementMode());
        stmt.bindString(7, _tmp);
        stmt.bindLong(8, value.getSeqNumber());
      }
    };
    this.__insertionAdapterOfCacheHeartRateEntity_1 = new EntityInsertionAdapter<CacheHeartRateEntity>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE removes any existing row that conflicts on a unique constraint, such as the same
        // cache_heart_rate_id, and inserts this one, so nothing from the old row is kept.
        return "INSERT OR REPLACE INTO `cache_heart_rate` (`cache_heart_rate_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`heart_rate`,`quality_factor`,`measurement_mode`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CacheHeartRateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getHeartRate());
        stmt.bindLong(6, value.getQualityFactor());
        final String _tmp = __HCHeartRateMeasurementMode_enumToString(value.getMeasurementMode());
        stmt.bindString(7, _tmp);
        stmt.bindLong(8, value.getSeqNumber());
      }
    };
    this.__deletionAdapterOfCacheHeartRateEntity = new EntityDeletionOrUpdateAdapter<CacheHeartRateEntity>(__db) {
      @Override
      protected String createQuery() {
        // An entity whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `cache_heart_rate` WHERE `cache_heart_rate_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CacheHeartRateEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCacheHeartRateEntity = new EntityDeletionOrUpdateAdapter<CacheHeartRateEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a clash with another row's unique value throw, and the surrounding
        // transaction is then rolled back.
        return "UPDATE OR ABORT `cache_heart_rate` SET `cache_heart_rate_id` = ?,`device_data_set_id` = ?,`boot_cycle_id` = ?,`start_time` = ?,`heart_rate` = ?,`quality_factor` = ?,`measurement_mode` = ?,`sequence_number` = ? WHERE `cache_heart_rate_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CacheHeartRateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getHeartRate());
        stmt.bindLong(6, value.getQualityFactor());
        final String _tmp = __HCHeartRateMeasurementMode_enumToString(value.getMeasurementMode());
        stmt.bindString(7, _tmp);
        stmt.bindLong(8, value.getSeqNumber());
        // The id is bound twice, once in SET and once in WHERE, so the key itself never changes;
        // an id with no matching row makes handle return 0.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public Object insertSuspend(final List<? extends CacheHeartRateEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    // The true argument has Room run the callable inside a transaction on its own executor, so the
    // caller suspends instead of blocking; the result or exception is delivered through
    // $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // All rows of the list share one transaction: if any insert aborts, none of the list is
        // kept.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertAdapterOfCacheHeartRateEntity.insertAndReturnIdsList(objects);
          // Without this call, endTransaction rolls back instead of committing.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final CacheHeartRateEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertAdapterOfCacheHeartRateEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final CacheHeartRateEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // When the row is ignored, insertAndReturnId yields -1 instead of a row id, so callers
          // can tell a skip from an insert.
          Long _result = __insertionAdapterOfCacheHeartRateEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final List<? extends CacheHeartRateEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfCacheHeartRateEntity.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSuspend(final CacheHeartRateEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter, so a conflicting row is removed and a new row is written
          // rather than updated in place.
          Long _result = __insertionAdapterOfCacheHeartRateEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(final CacheHeartRateEntity obj) {
    // Throws if this blocking method is called from inside a suspending Room transaction; blocking
    // calls must run outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertAdapterOfCacheHeartRateEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CacheHeartRateEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as the input list.
      List<Long> _result = __insertAdapterOfCacheHeartRateEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final CacheHeartRateEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCacheHeartRateEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends CacheHeartRateEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCacheHeartRateEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final CacheHeartRateEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCacheHeartRateEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends CacheHeartRateEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each row in the list replaces its own conflicting row, and all replacements commit
      // together.
      List<Long> _result = __insertionAdapterOfCacheHeartRateEntity_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CacheHeartRateEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity, all inside this transaction.
      __deletionAdapterOfCacheHeartRateEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheHeartRateEntity obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total is the number of rows changed: 1 when the id exists, 0 when it does not.
      _total +=__updateAdapterOfCacheHeartRateEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheHeartRateEntity... obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the changed-row counts; for three entities of which one has no row,
      // the result is 2.
      _total +=__updateAdapterOfCacheHeartRateEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final CacheHeartRateEntity obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Same update as the blocking form, run on Room's transaction executor.
          _total +=__updateAdapterOfCacheHeartRateEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSeqNumbersRange(final String serialNumber, final Instant fittingDate,
      final Continuation<? super SeqNumbersRangeSelect> $completion) {
    // MIN and MAX with no GROUP BY always give one row, and when no heart-rate row matches, both
    // columns are NULL. Both joins go through device_data_set_id, so a row counts only when its
    // data set has the given fitting date and its device description has the given serial number.
    final String _sql = "\n"
            + "            SELECT      MIN(sequence_number) AS oldest_seq_number, MAX(sequence_number) AS newest_seq_number \n"
            + "            FROM        cache_heart_rate\n"
            + "            INNER JOIN  cache_device_data_sets \n"
            + "            ON          cache_heart_rate.device_data_set_id = cache_device_data_sets.cache_data_set_id\n"
            + "            INNER JOIN  cache_device_descriptions \n"
            + "            ON          cache_heart_rate.device_data_set_id = cache_device_descriptions.device_data_set_id\n"
            + "            WHERE       cache_device_descriptions.serial_number = ?\n"
            + "            AND         cache_device_data_sets.fitting_date = ?\n"
            + "        ";
    // Two arguments: index 1 is the serial number and index 2 is the fitting date string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null serial number binds NULL, and "= NULL" is never true in SQL, so the query then
    // matches nothing and both bounds come back null.
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    _argIndex = 2;
    // The date is compared as text, so it matches only rows whose fitting_date was written in the
    // same converter format.
    final String _tmp = __converters.instantToString(fittingDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false because a read needs no transaction; the cancellation signal lets a cancelled
    // coroutine interrupt the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SeqNumbersRangeSelect>() {
      @Override
      public SeqNumbersRangeSelect call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SeqNumbersRangeSelect _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmpOldestSeqNumber;
            // isNull keeps an empty match as null rather than the 0 that getInt would return. For
            // example, no matching rows give SeqNumbersRangeSelect(null, null), while rows with
            // sequence numbers 5, 9 and 12 give (5, 12).
            if (_cursor.isNull(0)) {
              _tmpOldestSeqNumber = null;
            } else {
              _tmpOldestSeqNumber = _cursor.getInt(0);
            }
            final Integer _tmpNewestSeqNumber;
            if (_cursor.isNull(1)) {
              _tmpNewestSeqNumber = null;
            } else {
              _tmpNewestSeqNumber = _cursor.getInt(1);
            }
            _result = new SeqNumbersRangeSelect(_tmpOldestSeqNumber,_tmpNewestSeqNumber);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the query object to Room's pool; the cursor is closed first, whether
          // reading succeeded or threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter classes need to be supplied from outside; Converters is created directly by the
    // field above.
    return Collections.emptyList();
  }

  private String __HCHeartRateMeasurementMode_enumToString(HCHeartRate.MeasurementMode _value) {
    // Each of the four constants maps to its exact name, which is the text stored in
    // measurement_mode.
    switch(_value) {
      case PERIODIC_NORMAL: return "PERIODIC_NORMAL";
      case PERIODIC_RESTING: return "PERIODIC_RESTING";
      case EXERCISE_MINUTES_AUTOMATIC: return "EXERCISE_MINUTES_AUTOMATIC";
      case EXERCISE_MINUTES_MANUAL: return "EXERCISE_MINUTES_MANUAL";
      // If a constant is added to MeasurementMode without a case here, every write of an entity
      // with that mode throws.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
