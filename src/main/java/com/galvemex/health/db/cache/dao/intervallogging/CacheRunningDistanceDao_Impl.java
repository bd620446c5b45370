/*
 * Maps CacheRunningDistanceEntity objects onto the cache_running_distance table through five
 * prepared statement adapters, one per write mode: abort, ignore or replace on insert, plus delete
 * and update by primary key. The constructor builds every adapter once from the shared
 * RoomDatabase, and each public method wraps one adapter call in a begin/set-successful/end
 * transaction. Blocking methods run on the caller's thread after checking it is not inside a
 * suspending transaction. Suspend methods hand the same work to CoroutinesRoom.execute with the
 * transaction flag set.
 */
package com.galvemex.health.db.cache.dao.intervallogging;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.intervallogging.CacheRunningDistanceEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheRunningDistanceDao_Impl extends CacheRunningDistanceDao {
  private final RoomDatabase db;

  // Plain insert: a row whose key already exists makes SQLite abort the statement and throw, so
  // the surrounding transaction rolls back.
  private final EntityInsertionAdapter<CacheRunningDistanceEntity> insertAdapter;

  // Insert that skips rows hitting a constraint; a skipped row yields -1 instead of a new row id.
  private final EntityInsertionAdapter<CacheRunningDistanceEntity> insertIgnoreAdapter;

  // Insert that, on a key or unique conflict, deletes the old row and writes the new one.
  // insertOrUpdateSuspend also uses it, so its "update" is a delete plus insert.
  private final EntityInsertionAdapter<CacheRunningDistanceEntity> insertReplaceAdapter;

  private final EntityDeletionOrUpdateAdapter<CacheRunningDistanceEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<CacheRunningDistanceEntity> updateAdapter;

  public CacheRunningDistanceDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<CacheRunningDistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that still holds 0 inserts NULL
        // into the key column instead of a literal 0. Any other id, such as 7, is written as
        // given.
        return "INSERT OR ABORT INTO `cache_running_distance` (`cache_running_distance_id`,`device_data_set_id`,`running_distance`,`sequence_number`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheRunningDistanceEntity entity) {
        // Placeholder order must match the column list above: id, data set id, distance, sequence
        // number. All four are bound as longs.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getRunningDistance());
        statement.bindLong(4, entity.getSeqNumber());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<CacheRunningDistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `cache_running_distance` (`cache_running_distance_id`,`device_data_set_id`,`running_distance`,`sequence_number`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheRunningDistanceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getRunningDistance());
        statement.bindLong(4, entity.getSeqNumber());
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<CacheRunningDistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cache_running_distance` (`cache_running_distance_id`,`device_data_set_id`,`running_distance`,`sequence_number`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheRunningDistanceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getRunningDistance());
        statement.bindLong(4, entity.getSeqNumber());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CacheRunningDistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on the key alone, so the entity's other fields do not affect which row is
        // removed.
        return "DELETE FROM `cache_running_distance` WHERE `cache_running_distance_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheRunningDistanceEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CacheRunningDistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound twice: once to rewrite the key to its own value and once in the WHERE
        // clause to find the row. An entity whose id matches no row changes nothing and counts as
        // 0.
        return "UPDATE OR ABORT `cache_running_distance` SET `cache_running_distance_id` = ?,`device_data_set_id` = ?,`running_distance` = ?,`sequence_number` = ? WHERE `cache_running_distance_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheRunningDistanceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getRunningDistance());
        statement.bindLong(4, entity.getSeqNumber());
        statement.bindLong(5, entity.getId());
      }
    };
  }

  // Returns Object because, under the coroutine calling convention, the result arrives through
  // $completion. The true flag makes CoroutinesRoom run the callable as a database transaction.
  @Override
  public Object insertSuspend(
      @NonNull final List<? extends CacheRunningDistanceEntity> objects,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // One transaction covers the whole list. If the third of three entities conflicts, the
          // exception skips setTransactionSuccessful and endTransaction undoes the first two, so
          // no ids are returned.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(objects);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(@NonNull final CacheRunningDistanceEntity obj,
      @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // The returned id is the new row id. For an entity with id 0 it is whatever key SQLite
          // chose, not 0.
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
  public Object insertOrIgnoreSuspend(@NonNull final CacheRunningDistanceEntity obj,
      @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // When the row is ignored on conflict, the value here is -1, so callers must not treat
          // it as a valid key.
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
  public Object insertOrIgnoreSuspend(
      @NonNull final List<? extends CacheRunningDistanceEntity> objects,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Ids line up with the input order. For three entities where only the second conflicts,
          // the result looks like [12, -1, 13].
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(objects);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSuspend(@NonNull final CacheRunningDistanceEntity obj,
      @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Despite the method name, this uses the replace statement. A conflicting row is removed
          // and reinserted, not updated in place.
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
  public long insert(final CacheRunningDistanceEntity obj) {
    // Fails at once if this thread is inside a transaction opened by suspending code, rather than
    // starting a blocking transaction within it.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(obj);
      // Marking success before endTransaction is what makes the insert commit. Any exception from
      // the adapter skips this line, and the finally block then rolls back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CacheRunningDistanceEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All inserts share one transaction, so the returned list covers every entity only if none
      // hit a conflict.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(objects);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final CacheRunningDistanceEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Blocking twin of the single-entity insertOrIgnoreSuspend, with the same -1 result for a
      // skipped row.
      final long _result = insertIgnoreAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends CacheRunningDistanceEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Rows that conflict are skipped without failing the batch, so the transaction commits with
      // the remaining rows written.
      final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(objects);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final CacheRunningDistanceEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A conflict on the key replaces the stored row, so the returned id can equal the key the
      // entity already carried.
      final long _result = insertReplaceAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends CacheRunningDistanceEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every entity is written even on conflict, each replacing any row with the same key, inside
      // one transaction.
      final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(objects);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CacheRunningDistanceEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the delete once per entity. Ids that match no row are passed over silently, and the
      // method returns no count.
      deleteAdapter.handleMultiple(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final CacheRunningDistanceEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed, so the result is 1 when the id
      // exists and 0 otherwise.
      final int _total = updateAdapter.handle(obj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final CacheRunningDistanceEntity... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple sums the per-entity counts. Updating ids 4, 5 and a missing 9 returns 2,
      // and an empty array returns 0.
      final int _total = updateAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(@NonNull final CacheRunningDistanceEntity obj,
      @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Same single-row update as the blocking version, but run through CoroutinesRoom, so no
          // thread assertion is made here.
          final int _result = updateAdapter.handle(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters are listed, matching the binds above, which write every column with
  // bindLong.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
