/*
 * Stores and reads interval rows of the cache_usage_time SQLite table through Room, implementing
 * the abstract CacheIntervalDao. The constructor builds three insert adapters that differ only in
 * conflict policy (ABORT, IGNORE, REPLACE), plus a delete-by-id adapter and a full-row update
 * adapter. Every write method picks one adapter and runs it between beginTransaction and
 * endTransaction, committing only if setTransactionSuccessful is reached. Blocking variants first
 * assert they are not inside a suspending transaction, while suspend variants hand the same work
 * to CoroutinesRoom.execute. getSeqNumbersRange is the only read, joining two other cache tables
 * to find the lowest and highest sequence number for one device serial and fitting date.
 */
package com.galvemex.health.db.cache.dao.intervallogging;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.intervallogging.CacheIntervalEntity;
import com.galvemex.health.db.cache.select.SeqNumbersRangeSelect;
import com.galvemex.health.db.converters.Converters;

import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CacheIntervalDao_Impl extends CacheIntervalDao {
  /**
   * Database shared by all five adapters, used for every transaction and for the range query.
   */
  private final RoomDatabase __db;

  /**
   * ABORT policy: a row that breaks a key or constraint makes the statement throw, which rolls
   * back the whole enclosing transaction; used by insert and insertSuspend.
   */
  private final EntityInsertionAdapter<CacheIntervalEntity> __insertionAdapterOfCacheIntervalEntity;

  /**
   * Used only by getSeqNumbersRange, to turn the Instant argument into the string bound against
   * fitting_date.
   */
  private final Converters __converters = new Converters();

  /**
   * IGNORE policy: a conflicting row is skipped instead of failing, and its returned id is -1;
   * used by the insertOrIgnore methods.
   */
  private final EntityInsertionAdapter<CacheIntervalEntity> __insertionAdapterOfCacheIntervalEntity_1;

  /**
   * REPLACE policy: a conflicting existing row is deleted and the new row inserted in its place;
   * used by insertOrReplace and insertOrUpdateSuspend.
   */
  private final EntityInsertionAdapter<CacheIntervalEntity> __insertionAdapterOfCacheIntervalEntity_2;

  private final EntityDeletionOrUpdateAdapter<CacheIntervalEntity> __deletionAdapterOfCacheIntervalEntity;

  private final EntityDeletionOrUpdateAdapter<CacheIntervalEntity> __updateAdapterOfCacheIntervalEntity;

  public CacheIntervalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheIntervalEntity = new EntityInsertionAdapter<CacheIntervalEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheIntervalEntity entity) {
        // Bind positions follow the column list in createQuery, with the id first. Because the id
        // placeholder is wrapped in nullif(?, 0), an entity with id 0 sends NULL for the key
        // column, letting the database pick the key, while an entity with id 7 is inserted as 7.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getSeqNumber());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `cache_usage_time` (`cache_usage_time_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCacheIntervalEntity_1 = new EntityInsertionAdapter<CacheIntervalEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheIntervalEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getSeqNumber());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `cache_usage_time` (`cache_usage_time_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCacheIntervalEntity_2 = new EntityInsertionAdapter<CacheIntervalEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheIntervalEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getSeqNumber());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cache_usage_time` (`cache_usage_time_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfCacheIntervalEntity = new EntityDeletionOrUpdateAdapter<CacheIntervalEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheIntervalEntity entity) {
        // Only the id is bound, matching the single placeholder in the WHERE clause, so the
        // entity's other fields play no part in choosing the row to delete.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `cache_usage_time` WHERE `cache_usage_time_id` = ?";
      }
    };
    this.__updateAdapterOfCacheIntervalEntity = new EntityDeletionOrUpdateAdapter<CacheIntervalEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheIntervalEntity entity) {
        // Placeholders 1 to 6 set every column, including the key, and placeholder 7 selects the
        // row by the same id. For an entity with id 12 this runs SET cache_usage_time_id = 12, ...
        // WHERE cache_usage_time_id = 12, so the key is rewritten to itself; an id with no row
        // changes nothing.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getSeqNumber());
        statement.bindLong(7, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `cache_usage_time` SET `cache_usage_time_id` = ?,`device_data_set_id` = ?,`boot_cycle_id` = ?,`start_time` = ?,`duration` = ?,`sequence_number` = ? WHERE `cache_usage_time_id` = ?";
      }
    };
  }

  @Override
  @Nullable
  public Object insertSuspend(@NonNull final List<? extends CacheIntervalEntity> objects,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // The true argument marks the callable as transactional for CoroutinesRoom; the returned
    // Object is either the finished result or the coroutine suspension marker, as suspend
    // functions called from Java return.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back, so a list insert is all-or-nothing: one aborting row undoes the rows inserted
        // before it.
        __db.beginTransaction();
        try {
          // Ids come back in the same order as the input list.
          final List<Long> _result = __insertionAdapterOfCacheIntervalEntity.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object insertSuspend(@NonNull final CacheIntervalEntity obj,
      @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCacheIntervalEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object insertOrIgnoreSuspend(@NonNull final CacheIntervalEntity obj,
      @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With the IGNORE adapter a duplicate does not throw; the caller sees -1 instead of a
          // row id.
          final Long _result = __insertionAdapterOfCacheIntervalEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object insertOrIgnoreSuspend(
      @NonNull final List<? extends CacheIntervalEntity> objects,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfCacheIntervalEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object insertOrUpdateSuspend(@NonNull final CacheIntervalEntity obj,
      @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Despite the method name, the update happens through INSERT OR REPLACE: the conflicting
          // row is deleted and a new one inserted, not changed by an UPDATE statement.
          final Long _result = __insertionAdapterOfCacheIntervalEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(@NonNull final CacheIntervalEntity obj) {
    // Throws if the caller is already inside a transaction started from a suspend context, so
    // blocking and suspending transactions are not mixed on one connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCacheIntervalEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<Long> insert(@NonNull final List<? extends CacheIntervalEntity> objects) {
    // An empty list inserts nothing and returns an empty id list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCacheIntervalEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(@NonNull final CacheIntervalEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row yields -1 rather than an exception, so callers must check the id before
      // using it.
      final long _result = __insertionAdapterOfCacheIntervalEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<Long> insertOrIgnore(@NonNull final List<? extends CacheIntervalEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCacheIntervalEntity_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(@NonNull final CacheIntervalEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row is replaced, so the returned id refers to the newly inserted row.
      final long _result = __insertionAdapterOfCacheIntervalEntity_2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<Long> insertOrReplace(@NonNull final List<? extends CacheIntervalEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCacheIntervalEntity_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(@NonNull final List<? extends CacheIntervalEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The DELETE runs once per entity inside the single transaction; ids that match no row are
      // passed over silently and the summed count is discarded.
      __deletionAdapterOfCacheIntervalEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(@NonNull final CacheIntervalEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed: 1 if a row with the entity's id exists, otherwise 0.
      final int _result = __updateAdapterOfCacheIntervalEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(@NonNull final CacheIntervalEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count is summed across all entities; for three entities of which two exist in the
      // table it returns 2.
      final int _result = __updateAdapterOfCacheIntervalEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @Nullable
  public Object updateSuspend(@NonNull final CacheIntervalEntity obj,
      @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Same update as the blocking single-entity form, run through CoroutinesRoom inside a
          // transaction.
          final int _result = __updateAdapterOfCacheIntervalEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object getSeqNumbersRange(@NonNull final String serialNumber,
      @NonNull final Instant fittingDate,
      @NonNull final Continuation<? super SeqNumbersRangeSelect> $completion) {
    // Intervals are joined to data sets by data set id and to device descriptions by the same data
    // set id, then filtered by serial and fitting date. MIN and MAX without GROUP BY always give
    // exactly one row, holding NULLs when nothing matches.
    final String _sql = "\n"
            + "            SELECT      MIN(sequence_number) AS oldest_seq_number, MAX(sequence_number) AS newest_seq_number \n"
            + "            FROM        cache_usage_time\n"
            + "            INNER JOIN  cache_device_data_sets \n"
            + "            ON          cache_usage_time.device_data_set_id = cache_device_data_sets.cache_data_set_id\n"
            + "            INNER JOIN  cache_device_descriptions \n"
            + "            ON          cache_usage_time.device_data_set_id = cache_device_descriptions.device_data_set_id\n"
            + "            WHERE       cache_device_descriptions.serial_number = ?\n"
            + "            AND         cache_device_data_sets.fitting_date = ?\n"
            + "        ";
    // The pooled statement holds two bind slots and is released in the finally block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    _argIndex = 2;
    // The date is matched by exact text equality on the string Converters produces, so any
    // difference in that string form finds no rows.
    final String _tmp = __converters.instantToString(fittingDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SeqNumbersRangeSelect>() {
      @Override
      @Nullable
      public SeqNumbersRangeSelect call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SeqNumbersRangeSelect _result;
          // The aggregate always returns one row, so the null result branch is reached only if the
          // cursor comes back empty.
          if (_cursor.moveToFirst()) {
            final Integer _tmpOldestSeqNumber;
            // A NULL aggregate means no interval matched. For a serial with no intervals this
            // builds SeqNumbersRangeSelect(null, null); for sequence numbers 5, 9 and 7 it builds
            // (5, 9).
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
            _result = new SeqNumbersRangeSelect(_tmpOldestSeqNumber, _tmpNewestSeqNumber);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement run even when reading throws, returning
          // the statement to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports that no converter classes are required.
    return Collections.emptyList();
  }
}
