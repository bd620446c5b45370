/*
 * Stores and reads rows of the cache_usage_period_time table through Room. The constructor builds
 * five statement adapters: three inserts that differ only in conflict policy, one delete by id and
 * one full-row update by id. Each write method wraps a single adapter call in a transaction that
 * commits only if the call returns normally. Blocking methods first assert they are not inside a
 * suspending transaction, and suspend variants hand the same work to CoroutinesRoom.execute.
 * getSeqNumbersRange is the only read: it joins two other cache tables to find the lowest and
 * highest sequence_number for one serial number and fitting date.
 */
package com.galvemex.health.db.cache.dao.usage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodTimeEntity;
import com.galvemex.health.db.cache.select.SeqNumbersRangeSelect;
import com.galvemex.health.db.converters.Converters;

import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CacheUsagePeriodTimeDao_Impl extends CacheUsagePeriodTimeDao {
  /**
   * Shared by every adapter and method; all transactions in this class are begun and ended on this
   * database.
   */
  private final RoomDatabase db;

  /**
   * Uses INSERT OR ABORT, so a key or constraint conflict throws. setTransactionSuccessful is then
   * skipped and the surrounding transaction rolls back.
   */
  private final EntityInsertionAdapter<CacheUsagePeriodTimeEntity> insertAdapter;

  /**
   * Uses INSERT OR IGNORE, so a conflicting row is skipped without an exception, and its returned
   * id is -1 instead of a row id.
   */
  private final EntityInsertionAdapter<CacheUsagePeriodTimeEntity> insertOrIgnoreAdapter;

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts is deleted and the new one inserted in its
   * place, rather than edited in place.
   */
  private final EntityInsertionAdapter<CacheUsagePeriodTimeEntity> insertOrReplaceAdapter;

  /**
   * Matches rows by primary key only, so every other field of the passed entity has no effect on
   * what gets deleted.
   */
  private final EntityDeletionOrUpdateAdapter<CacheUsagePeriodTimeEntity> deletionAdapter;

  /**
   * Rewrites all six columns of the row whose key equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CacheUsagePeriodTimeEntity> updateAdapter;

  /**
   * Used here only to turn the fittingDate argument into the string bound in getSeqNumbersRange.
   */
  private final Converters __converters = new Converters();

  public CacheUsagePeriodTimeDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<CacheUsagePeriodTimeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheUsagePeriodTimeEntity entity) {
        // Bind positions 1 to 6 must follow the column order in createQuery. Position 1 passes
        // through nullif(?, 0): an id of 0 is sent as NULL so the database can assign the key,
        // while any other id, such as 7, is stored as given and can collide with an existing row.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getSeqNumber());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `cache_usage_period_time` (`cache_usage_period_time_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<CacheUsagePeriodTimeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheUsagePeriodTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getSeqNumber());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `cache_usage_period_time` (`cache_usage_period_time_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<CacheUsagePeriodTimeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheUsagePeriodTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getSeqNumber());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cache_usage_period_time` (`cache_usage_period_time_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CacheUsagePeriodTimeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheUsagePeriodTimeEntity entity) {
        // Only the key is bound, filling the single placeholder in the WHERE clause.
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `cache_usage_period_time` WHERE `cache_usage_period_time_id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CacheUsagePeriodTimeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheUsagePeriodTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getSeqNumber());
        // Position 7 fills the WHERE clause with the same id bound at position 1, so the key
        // itself is never changed. An entity with id 12 rewrites row 12, and if no row 12 exists,
        // nothing changes.
        statement.bindLong(7, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `cache_usage_period_time` SET `cache_usage_period_time_id` = ?,`device_data_set_id` = ?,`boot_cycle_id` = ?,`start_time` = ?,`duration` = ?,`sequence_number` = ? WHERE `cache_usage_period_time_id` = ?";
      }
    };
  }

  @Override
  public Object insertSuspend(final List<? extends CacheUsagePeriodTimeEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    // The true flag runs the Callable in a transaction off the calling thread and resumes the
    // continuation with its result. The explicit begin and end inside then nest within it.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // If the insert throws, setTransactionSuccessful is never reached and the finally block
        // rolls back. A list insert is therefore all-or-nothing.
        db.beginTransaction();
        try {
          // Ids come back in the same order as the input list, and an empty list yields an empty
          // result and an empty commit.
          List<Long> _result = insertAdapter.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final CacheUsagePeriodTimeEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          Long _result = insertAdapter.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final CacheUsagePeriodTimeEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          Long _result = insertOrIgnoreAdapter.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final List<? extends CacheUsagePeriodTimeEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertOrIgnoreAdapter.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSuspend(final CacheUsagePeriodTimeEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Goes through the REPLACE adapter, so an existing row with the same key is deleted and
          // inserted again, and the returned value is the row id of the inserted row.
          Long _result = insertOrReplaceAdapter.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(final CacheUsagePeriodTimeEntity entity) {
    // Throws if this thread is inside a transaction opened by a suspending DAO call, where a
    // blocking transaction here could deadlock.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CacheUsagePeriodTimeEntity> entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      List<Long> _result = insertAdapter.insertAndReturnIdsList(entities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final CacheUsagePeriodTimeEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertOrIgnoreAdapter.insertAndReturnId(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends CacheUsagePeriodTimeEntity> entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      List<Long> _result = insertOrIgnoreAdapter.insertAndReturnIdsList(entities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final CacheUsagePeriodTimeEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertOrReplaceAdapter.insertAndReturnId(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends CacheUsagePeriodTimeEntity> entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(entities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CacheUsagePeriodTimeEntity> entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each entity runs the delete-by-id statement once inside one transaction. An id with no
      // matching row simply deletes nothing, and the total count is discarded.
      deletionAdapter.handleMultiple(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final CacheUsagePeriodTimeEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the number of rows changed: 1 when a row with the entity's id exists, 0 otherwise.
      int _result = updateAdapter.handle(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final CacheUsagePeriodTimeEntity... entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The counts are summed over all entities. For example, three entities of which two have
      // existing ids return 2, and zero entities return 0.
      int _result = updateAdapter.handleMultiple(entities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final CacheUsagePeriodTimeEntity entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Same single-row update as update(entity), but run through CoroutinesRoom inside a
          // transaction. The count is boxed for the continuation.
          int _total = updateAdapter.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSeqNumbersRange(final String serialNumber, final Instant fittingDate,
      final Continuation<? super SeqNumbersRangeSelect> $completion) {
    // Both joins key off cache_usage_period_time.device_data_set_id, and the filters keep only
    // rows for one serial number and fitting date. For matching sequence numbers 4, 5 and 9 the
    // result is (4, 9). With no matching rows the aggregates still return one row holding NULL in
    // both columns.
    final String _sql = "\n"
            + "            SELECT      MIN(sequence_number) AS oldest_seq_number, MAX(sequence_number) AS newest_seq_number \n"
            + "            FROM        cache_usage_period_time\n"
            + "            INNER JOIN  cache_device_data_sets \n"
            + "            ON          cache_usage_period_time.device_data_set_id = cache_device_data_sets.cache_data_set_id\n"
            + "            INNER JOIN  cache_device_descriptions \n"
            + "            ON          cache_usage_period_time.device_data_set_id = cache_device_descriptions.device_data_set_id\n"
            + "            WHERE       cache_device_descriptions.serial_number = ?\n"
            + "            AND         cache_device_data_sets.fitting_date = ?\n"
            + "        ";
    // The statement is taken from Room's pool with two argument slots and must be released after
    // use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null serial number is bound as NULL. Since "= NULL" is never true in SQL, no row matches
    // and both bounds come back null.
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    _argIndex = 2;
    // The date is compared as text, so matches depend on the stored fitting_date having exactly
    // the format instantToString produces.
    final String _tmp = __converters.instantToString(fittingDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Lets cancelling the coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<SeqNumbersRangeSelect>() {
      @Override
      public SeqNumbersRangeSelect call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Fixed positions follow the SELECT list: the MIN column first, then the MAX column.
          final int _cursorIndexOfOldestSeqNumber = 0;
          final int _cursorIndexOfNewestSeqNumber = 1;
          final SeqNumbersRangeSelect _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpOldestSeqNumber;
            // A NULL aggregate, produced when nothing matched, is kept as a null Integer rather
            // than read as 0.
            if (_cursor.isNull(_cursorIndexOfOldestSeqNumber)) {
              _tmpOldestSeqNumber = null;
            } else {
              // Read as a 32-bit int, although the insert adapters bind sequence numbers with
              // bindLong.
              _tmpOldestSeqNumber = _cursor.getInt(_cursorIndexOfOldestSeqNumber);
            }
            final Integer _tmpNewestSeqNumber;
            if (_cursor.isNull(_cursorIndexOfNewestSeqNumber)) {
              _tmpNewestSeqNumber = null;
            } else {
              _tmpNewestSeqNumber = _cursor.getInt(_cursorIndexOfNewestSeqNumber);
            }
            // Either bound may be null; callers must check both before using the range.
            _result = new SeqNumbersRangeSelect(_tmpOldestSeqNumber,_tmpNewestSeqNumber);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees them even when the
          // query throws or is cancelled.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports no externally supplied type converters, because the Converters instance this class
   * needs is created in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
