/*
 * Writes CacheEnergyEntity objects into the cache_energy table, and updates and deletes them
 * there, through Room statement adapters built once in the constructor around the shared
 * RoomDatabase. The insert methods differ only in which of three insertion adapters they call, and
 * those adapters differ only in their conflict clause: ABORT, IGNORE or REPLACE. Every method
 * wraps its adapter call in a transaction that commits only when setTransactionSuccessful is
 * reached; endTransaction in the finally block rolls back if the adapter threw. Blocking methods
 * first assert they are not inside a suspending transaction, while the suspend variants hand the
 * same work to CoroutinesRoom.execute and deliver the result through the continuation.
 */
package com.galvemex.health.db.cache.dao.intervallogging;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.intervallogging.CacheEnergyEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheEnergyDao_Impl extends CacheEnergyDao {
  // Database handle that every adapter compiles its statement against and that every method opens
  // and closes transactions on.
  private final RoomDatabase __db;

  // Plain insert adapter used by insert and insertSuspend; a key conflict aborts the statement and
  // the adapter throws, so the surrounding transaction is never marked successful and rolls back.
  private final EntityInsertionAdapter<CacheEnergyEntity> __insertionAdapterOfCacheEnergyEntity;

  // Insert-or-ignore adapter; a conflicting row is skipped instead of failing, and Room reports -1
  // as its row id.
  private final EntityInsertionAdapter<CacheEnergyEntity> __insertionAdapterOfCacheEnergyEntity_1;

  // Insert-or-replace adapter used by insertOrReplace and insertOrUpdateSuspend; on a key conflict
  // SQLite deletes the existing row before inserting the new one, so columns not supplied are not
  // merged from the old row.
  private final EntityInsertionAdapter<CacheEnergyEntity> __insertionAdapterOfCacheEnergyEntity_2;

  // Deletes by primary key only; the other entity fields play no part in matching.
  private final EntityDeletionOrUpdateAdapter<CacheEnergyEntity> __deletionAdapterOfCacheEnergyEntity;

  // Rewrites every column of the row whose key equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<CacheEnergyEntity> __updateAdapterOfCacheEnergyEntity;

  public CacheEnergyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheEnergyEntity = new EntityInsertionAdapter<CacheEnergyEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final CacheEnergyEntity entity) {
        // Bind positions 1 to 7 must follow the column order in createQuery; adding or reordering
        // a column means changing the binding and the query of all three insertion adapters and
        // the update adapter together.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getNormal());
        statement.bindLong(4, entity.getResting());
        statement.bindLong(5, entity.getExerciseMinutesAutomatic());
        statement.bindLong(6, entity.getExerciseMinutesManual());
        statement.bindLong(7, entity.getSeqNumber());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is stored with a NULL
        // key that SQLite fills in when the key column is an integer primary key; an entity with
        // id 42 is written with key 42.
        return "INSERT OR ABORT INTO `cache_energy` (`cache_energy_id`,`device_data_set_id`,`normal`,`resting`,`exercise_minutes_automatic`,`exercise_minutes_manual`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCacheEnergyEntity_1 = new EntityInsertionAdapter<CacheEnergyEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final CacheEnergyEntity entity) {
        // Same binding as the plain insert adapter; only the conflict clause in the query differs.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getNormal());
        statement.bindLong(4, entity.getResting());
        statement.bindLong(5, entity.getExerciseMinutesAutomatic());
        statement.bindLong(6, entity.getExerciseMinutesManual());
        statement.bindLong(7, entity.getSeqNumber());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `cache_energy` (`cache_energy_id`,`device_data_set_id`,`normal`,`resting`,`exercise_minutes_automatic`,`exercise_minutes_manual`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCacheEnergyEntity_2 = new EntityInsertionAdapter<CacheEnergyEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final CacheEnergyEntity entity) {
        // Same binding again; with REPLACE, a non-zero id that already exists makes this row take
        // the old row's place.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getNormal());
        statement.bindLong(4, entity.getResting());
        statement.bindLong(5, entity.getExerciseMinutesAutomatic());
        statement.bindLong(6, entity.getExerciseMinutesManual());
        statement.bindLong(7, entity.getSeqNumber());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cache_energy` (`cache_energy_id`,`device_data_set_id`,`normal`,`resting`,`exercise_minutes_automatic`,`exercise_minutes_manual`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfCacheEnergyEntity = new EntityDeletionOrUpdateAdapter<CacheEnergyEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final CacheEnergyEntity entity) {
        // Slot 1 is the only placeholder in the DELETE, so just the id is read from the entity.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `cache_energy` WHERE `cache_energy_id` = ?";
      }
    };
    this.__updateAdapterOfCacheEnergyEntity = new EntityDeletionOrUpdateAdapter<CacheEnergyEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final CacheEnergyEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getNormal());
        statement.bindLong(4, entity.getResting());
        statement.bindLong(5, entity.getExerciseMinutesAutomatic());
        statement.bindLong(6, entity.getExerciseMinutesManual());
        statement.bindLong(7, entity.getSeqNumber());
        // Slot 8 feeds the WHERE clause with the same id written in slot 1, so an update can never
        // move a row to a new key: for id 7 the statement sets cache_energy_id = 7 where
        // cache_energy_id = 7, and if no row 7 exists nothing changes.
        statement.bindLong(8, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `cache_energy` SET `cache_energy_id` = ?,`device_data_set_id` = ?,`normal` = ?,`resting` = ?,`exercise_minutes_automatic` = ?,`exercise_minutes_manual` = ?,`sequence_number` = ? WHERE `cache_energy_id` = ?";
      }
    };
  }

  @Override
  public Object insertSuspend(final List<? extends CacheEnergyEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    // Passing true asks Room to run the callable in a transaction context; the explicit begin and
    // end inside still bracket the insert so it commits or rolls back as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the same order as the input list; if one entity fails under ABORT,
          // none of the list is kept.
          final List<Long> _result = __insertionAdapterOfCacheEnergyEntity.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final CacheEnergyEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Single-entity form of the same ABORT insert; the returned Long is the new row id.
          final Long _result = __insertionAdapterOfCacheEnergyEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final CacheEnergyEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the IGNORE adapter, so a duplicate key yields -1 rather than an exception.
          final Long _result = __insertionAdapterOfCacheEnergyEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final List<? extends CacheEnergyEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each skipped entity contributes -1 at its position in the returned list while the
          // others are still inserted.
          final List<Long> _result = __insertionAdapterOfCacheEnergyEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSuspend(final CacheEnergyEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Despite the method's name this runs INSERT OR REPLACE, not an UPDATE, so a matching
          // row is deleted and reinserted.
          final Long _result = __insertionAdapterOfCacheEnergyEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(final CacheEnergyEntity obj) {
    // Fails fast when called on a thread that holds a suspending transaction, where a blocking
    // transaction here is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCacheEnergyEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CacheEnergyEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking list insert with ABORT semantics; a conflict on any element undoes the whole
      // batch.
      final List<Long> _result = __insertionAdapterOfCacheEnergyEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final CacheEnergyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking IGNORE insert; check for -1 to tell a skipped duplicate from a new row.
      final long _result = __insertionAdapterOfCacheEnergyEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends CacheEnergyEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Mixed results are possible: for three entities where the second's key exists, the list
      // holds two new ids with -1 between them.
      final List<Long> _result = __insertionAdapterOfCacheEnergyEntity_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final CacheEnergyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking REPLACE insert, returning the row id of the row written.
      final long _result = __insertionAdapterOfCacheEnergyEntity_2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends CacheEnergyEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Later entities in the list that share a key replace earlier ones written in the same call.
      final List<Long> _result = __insertionAdapterOfCacheEnergyEntity_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CacheEnergyEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per entity; ids matching no row are passed over silently, and the
      // affected-row count is discarded.
      __deletionAdapterOfCacheEnergyEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheEnergyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns rows changed: 1 when the id exists, 0 when it does not.
      final int _total = __updateAdapterOfCacheEnergyEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheEnergyEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sums the per-entity counts; updating three entities of which two exist returns 2, and an
      // empty argument returns 0.
      final int _total = __updateAdapterOfCacheEnergyEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final CacheEnergyEntity obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Suspend form of the single update, returning the same 0-or-1 row count through the
          // continuation.
          final int _total = __updateAdapterOfCacheEnergyEntity.handle(obj);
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
    // Every column is bound as a long, so no type converters are needed.
    return Collections.emptyList();
  }
}
