/*
 * Implements the abstract step-count cache DAO on a RoomDatabase, writing CacheStepCountEntity
 * rows into the cache_step_count table. The constructor builds five statement adapters: three
 * inserts that differ only in conflict clause (abort, ignore, replace), one delete by id and one
 * update by id. Every public method picks one of these adapters. Each call runs inside its own
 * transaction that is marked successful only after the adapter returns, so a failure part way
 * through a list leaves the table unchanged. Blocking variants run on the caller's thread, while
 * the suspend variants hand the same work to CoroutinesRoom.execute along with the continuation.
 */
package com.galvemex.health.db.cache.dao.intervallogging;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.intervallogging.CacheStepCountEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * All six entity values are bound as longs in the same column order in every insert and in the
 * update, so a column change must be mirrored in each bind method below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheStepCountDao_Impl extends CacheStepCountDao {
  // Shared by every adapter and method; all transactions below are opened and closed on this
  // instance.
  private final RoomDatabase __db;

  // OR ABORT insert, used by insert and insertSuspend; a conflicting row makes the call throw.
  private final EntityInsertionAdapter<CacheStepCountEntity> __insertAdapterOfCacheStepCountEntity;

  // OR IGNORE insert, used by insertOrIgnore and insertOrIgnoreSuspend; a skipped row yields an id
  // of -1 instead of an exception.
  private final EntityInsertionAdapter<CacheStepCountEntity> __insertAdapterOfCacheStepCountEntity_1;

  // OR REPLACE insert, used by insertOrReplace and insertOrUpdateSuspend; on a conflict SQLite
  // removes the old row and writes the new one.
  private final EntityInsertionAdapter<CacheStepCountEntity> __insertAdapterOfCacheStepCountEntity_2;

  // Matches on cache_step_count_id alone, so only the entity's id matters for deletion.
  private final EntityDeletionOrUpdateAdapter<CacheStepCountEntity> __deleteAdapterOfCacheStepCountEntity;

  // Rewrites every column of the row found by the entity's current id.
  private final EntityDeletionOrUpdateAdapter<CacheStepCountEntity> __updateAdapterOfCacheStepCountEntity;

  // All five adapters are bound to the database passed in, so their statements run in that
  // database's transactions.
  public CacheStepCountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCacheStepCountEntity = new EntityInsertionAdapter<CacheStepCountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is inserted without
        // an explicit id. A nonzero id such as 42 is written as is, and ABORT throws if it clashes
        // with an existing row's key.
        return "INSERT OR ABORT INTO `cache_step_count` (`cache_step_count_id`,`device_data_set_id`,`low_activity`,`medium_activity`,`high_activity`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheStepCountEntity entity) {
        // Positions must follow the column list above: position 1 is the id that nullif inspects,
        // and positions 2 to 6 are the remaining columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getLowActivity());
        statement.bindLong(4, entity.getMediumActivity());
        statement.bindLong(5, entity.getHighActivity());
        statement.bindLong(6, entity.getSeqNumber());
      }
    };
    this.__insertAdapterOfCacheStepCountEntity_1 = new EntityInsertionAdapter<CacheStepCountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns and nullif rule as the abort insert; only the conflict clause differs, so a
        // clashing row is skipped rather than failing.
        return "INSERT OR IGNORE INTO `cache_step_count` (`cache_step_count_id`,`device_data_set_id`,`low_activity`,`medium_activity`,`high_activity`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheStepCountEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getLowActivity());
        statement.bindLong(4, entity.getMediumActivity());
        statement.bindLong(5, entity.getHighActivity());
        statement.bindLong(6, entity.getSeqNumber());
      }
    };
    this.__insertAdapterOfCacheStepCountEntity_2 = new EntityInsertionAdapter<CacheStepCountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A clash here deletes the existing row before inserting, so columns the entity carries
        // replace all old values.
        return "INSERT OR REPLACE INTO `cache_step_count` (`cache_step_count_id`,`device_data_set_id`,`low_activity`,`medium_activity`,`high_activity`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheStepCountEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getLowActivity());
        statement.bindLong(4, entity.getMediumActivity());
        statement.bindLong(5, entity.getHighActivity());
        statement.bindLong(6, entity.getSeqNumber());
      }
    };
    this.__deleteAdapterOfCacheStepCountEntity = new EntityDeletionOrUpdateAdapter<CacheStepCountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Entities whose id matches no row are passed over without error.
        return "DELETE FROM `cache_step_count` WHERE `cache_step_count_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheStepCountEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCacheStepCountEntity = new EntityDeletionOrUpdateAdapter<CacheStepCountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears twice, once in SET and once in WHERE. For example, an entity with id 7
        // binds 7 at position 1 and again at position 7, so the row is located and rewritten by
        // its own id.
        return "UPDATE OR ABORT `cache_step_count` SET `cache_step_count_id` = ?,`device_data_set_id` = ?,`low_activity` = ?,`medium_activity` = ?,`high_activity` = ?,`sequence_number` = ? WHERE `cache_step_count_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheStepCountEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getLowActivity());
        statement.bindLong(4, entity.getMediumActivity());
        statement.bindLong(5, entity.getHighActivity());
        statement.bindLong(6, entity.getSeqNumber());
        // Position 7 feeds the WHERE clause; an entity whose id matches no row changes nothing and
        // contributes 0 to the count.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public Object insertSuspend(final List<? extends CacheStepCountEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    // The true flag has CoroutinesRoom run the callable in a transaction context off the caller's
    // thread. The returned Object is either the id list or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The explicit transaction makes the list atomic. If the third of five entities aborts,
        // the first two are rolled back because setTransactionSuccessful is never reached.
        __db.beginTransaction();
        try {
          // Ids come back in the same order as the input list.
          final List<Long> _result = __insertAdapterOfCacheStepCountEntity.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs in every case; without the success mark set above, the transaction rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final CacheStepCountEntity object, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id assigned to the single inserted entity.
          final Long _result = __insertAdapterOfCacheStepCountEntity.insertAndReturnId(object);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final CacheStepCountEntity object,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A result of -1 means the row was skipped because of a conflict.
          final Long _result = __insertAdapterOfCacheStepCountEntity_1.insertAndReturnId(object);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final List<? extends CacheStepCountEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Skipped rows do not stop the batch; their slots hold -1. For example, inserting ids 0,
          // 3 and 0 when 3 already exists gives a new id, then -1, then a new id.
          final List<Long> _result = __insertAdapterOfCacheStepCountEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSuspend(final CacheStepCountEntity object,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the OR REPLACE adapter, so a clash on the id replaces the whole row and returns
          // the new row id.
          final Long _result = __insertAdapterOfCacheStepCountEntity_2.insertAndReturnId(object);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(final CacheStepCountEntity cacheStepCountEntity) {
    // Throws if the current thread is inside a transaction opened by a suspending call, where
    // blocking here could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertAdapterOfCacheStepCountEntity.insertAndReturnId(cacheStepCountEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CacheStepCountEntity> cacheStepCountEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Abort semantics apply, so any conflict throws and rolls back the whole list.
      final List<Long> _result = __insertAdapterOfCacheStepCountEntity.insertAndReturnIdsList(cacheStepCountEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final CacheStepCountEntity cacheStepCountEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertAdapterOfCacheStepCountEntity_1.insertAndReturnId(cacheStepCountEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends CacheStepCountEntity> cacheStepCountEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity, with -1 for each ignored row.
      final List<Long> _result = __insertAdapterOfCacheStepCountEntity_1.insertAndReturnIdsList(cacheStepCountEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final CacheStepCountEntity cacheStepCountEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The old row is deleted and reinserted, so its row id may differ from the one it had
      // before.
      final long _result = __insertAdapterOfCacheStepCountEntity_2.insertAndReturnId(cacheStepCountEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends CacheStepCountEntity> cacheStepCountEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All replacements in the list commit together or not at all.
      final List<Long> _result = __insertAdapterOfCacheStepCountEntity_2.insertAndReturnIdsList(cacheStepCountEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CacheStepCountEntity> cacheStepCountEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple counts deleted rows, but the count is discarded here and delete returns
      // nothing.
      __deleteAdapterOfCacheStepCountEntity.handleMultiple(cacheStepCountEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheStepCountEntity cacheStepCountEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 when the id matched a row and 0 otherwise.
      final int _total = __updateAdapterOfCacheStepCountEntity.handle(cacheStepCountEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheStepCountEntity... cacheStepCountEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts are summed over the varargs array; an empty array runs no statement and returns 0.
      final int _total = __updateAdapterOfCacheStepCountEntity.handleMultiple(cacheStepCountEntities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final CacheStepCountEntity object,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Same single-row count as the blocking update, delivered through the continuation.
          final int _total = __updateAdapterOfCacheStepCountEntity.handle(object);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is bound directly as a long.
    return Collections.emptyList();
  }
}
