/*
 * Stores, replaces, updates and deletes rows of the `cache_walking_distance` table, which holds a
 * row key, a device data set id, a walking distance and a sequence number, all bound as longs. The
 * constructor prepares five adapters over one RoomDatabase: plain, ignoring and replacing inserts,
 * plus a delete and an update that both match on the key. Each public method runs one adapter
 * inside its own transaction, so a failure partway through a list leaves nothing of that call
 * behind. Blocking methods run on the caller's thread, and the suspend methods pass the same steps
 * to CoroutinesRoom.execute.
 */
package com.galvemex.health.db.cache.dao.intervallogging;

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
import com.galvemex.health.db.cache.entity.intervallogging.CacheWalkingDistanceEntity;
import com.galvemex.health.db.converters.Converters;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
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
 * Room DAO implementation for the `cache_walking_distance` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheWalkingDistanceDao_Impl extends CacheWalkingDistanceDao {
  // Every adapter and method below runs its statements and transactions on this one database.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CacheWalkingDistanceEntity> insertAdapter;

  private final EntityInsertionAdapter<CacheWalkingDistanceEntity> insertIgnoreAdapter;

  private final EntityInsertionAdapter<CacheWalkingDistanceEntity> insertReplaceAdapter;

  private final EntityDeletionOrUpdateAdapter<CacheWalkingDistanceEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<CacheWalkingDistanceEntity> updateAdapter;

  private final Converters __converters = new Converters();

  public CacheWalkingDistanceDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    // A key or constraint clash aborts the statement with an exception, and the caller's
    // transaction then discards the whole call.
    this.insertAdapter = new EntityInsertionAdapter<CacheWalkingDistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A key of 0 is turned into NULL by nullif, letting SQLite pick the key for an integer
        // primary key: id 0 gets a new key, while id 7 is written as 7.
        return "INSERT OR ABORT INTO `cache_walking_distance` (`cache_walking_distance_id`,`device_data_set_id`,`walking_distance`,`sequence_number`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CacheWalkingDistanceEntity entity) {
        // The parameter order must match the four columns named in the query, counting from 1; the
        // same four bindings appear in each insert adapter and must change together.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getWalkingDistance());
        statement.bindLong(4, entity.getSeqNumber());
      }
    };
    // A clashing row is silently skipped, and the id reported for it is -1.
    this.insertIgnoreAdapter = new EntityInsertionAdapter<CacheWalkingDistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `cache_walking_distance` (`cache_walking_distance_id`,`device_data_set_id`,`walking_distance`,`sequence_number`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CacheWalkingDistanceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getWalkingDistance());
        statement.bindLong(4, entity.getSeqNumber());
      }
    };
    // The row that clashes on a unique column is deleted before the new one is written, which
    // gives insertOrReplace and insertOrUpdateSuspend their upsert behaviour.
    this.insertReplaceAdapter = new EntityInsertionAdapter<CacheWalkingDistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cache_walking_distance` (`cache_walking_distance_id`,`device_data_set_id`,`walking_distance`,`sequence_number`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CacheWalkingDistanceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getWalkingDistance());
        statement.bindLong(4, entity.getSeqNumber());
      }
    };
    // Only the key is bound, so a delete finds its row by key whatever the entity's distance or
    // sequence number holds.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CacheWalkingDistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `cache_walking_distance` WHERE `cache_walking_distance_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CacheWalkingDistanceEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // All four columns are overwritten on the row whose key matches, and a constraint clash aborts
    // the statement.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CacheWalkingDistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `cache_walking_distance` SET `cache_walking_distance_id` = ?,`device_data_set_id` = ?,`walking_distance` = ?,`sequence_number` = ? WHERE `cache_walking_distance_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CacheWalkingDistanceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getWalkingDistance());
        statement.bindLong(4, entity.getSeqNumber());
        // The fifth parameter is the WHERE key; it repeats the first, so the row's key stays the
        // same after the update.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  // Room runs the callable inside a transaction on its executor (the true flag), and the ids of
  // the inserted rows are returned in list order.
  @Override
  public Object insertSuspend(@NonNull final List<? extends CacheWalkingDistanceEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // setTransactionSuccessful is reached only after the adapter returns, so any exception
        // leaves the transaction unmarked and endTransaction rolls it back.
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
  public Object insertSuspend(@NonNull final CacheWalkingDistanceEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // The ignoring insert returns -1 rather than throwing when the row clashes.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final CacheWalkingDistanceEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Each clashing element is skipped and reported as -1 at its place in the returned list, while
  // the other elements still commit.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends CacheWalkingDistanceEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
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

  // Uses the OR REPLACE adapter, so an existing row with the same key is removed and the entity is
  // written as a new row.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final CacheWalkingDistanceEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // The assertion throws if a suspending transaction is open, because blocking here would wait on
  // the database from inside it.
  @Override
  public long insert(final CacheWalkingDistanceEntity obj) {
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

  // One transaction covers the list, so a clash on any element rolls back the elements written
  // before it.
  @Override
  public List<Long> insert(final List<? extends CacheWalkingDistanceEntity> obj) {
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
  public long insertOrIgnore(final CacheWalkingDistanceEntity obj) {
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

  // For example, if the second of three elements clashes, the result is [first id, -1, third id]
  // and two rows are stored.
  @Override
  public List<Long> insertOrIgnore(final List<? extends CacheWalkingDistanceEntity> obj) {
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
  public long insertOrReplace(final CacheWalkingDistanceEntity obj) {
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

  // Every element is replaced or added within one transaction, and the ids come back in input
  // order.
  @Override
  public List<Long> insertOrReplace(final List<? extends CacheWalkingDistanceEntity> obj) {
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

  // The count of deleted rows is not returned, so keys that are already gone cause no error.
  @Override
  public void delete(final List<? extends CacheWalkingDistanceEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns 1 if a row with the entity's key was rewritten and 0 if none exists; a missing row is
  // never created.
  @Override
  public int update(final CacheWalkingDistanceEntity obj) {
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

  // Returns the total rows changed; for two entities whose keys both exist, the result is 2.
  @Override
  public int update(final CacheWalkingDistanceEntity... obj) {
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

  // Suspending form of the single update, returning the same 0 or 1 count.
  @Override
  public Object updateSuspend(@NonNull final CacheWalkingDistanceEntity obj, @NonNull final Continuation<? super Integer> $completion) {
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

  // Empty because all four columns are bound as plain longs and need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
