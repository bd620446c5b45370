/*
 * A data access object for the cache_ambient_time table that turns entity objects into SQL
 * inserts, deletes and updates. Every column is bound as a long. The constructor builds five
 * statement adapters, one for each SQL form: three inserts that differ only in their conflict
 * clause (abort, ignore, replace), a delete by key, and an update by key. Each public method opens
 * a transaction on the shared database, runs one adapter, marks the transaction successful and
 * ends it in a finally block. The suspend variants wrap that same sequence in a Callable that
 * CoroutinesRoom.execute runs with its transaction flag set, then resumes the caller's
 * continuation.
 */
package com.galvemex.health.db.cache.dao.intervallogging;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.intervallogging.CacheAmbientTimeEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CacheAmbientTimeDao_Impl extends CacheAmbientTimeDao {
  /**
   * Database that all adapters compile against and every method opens its transaction on.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with OR ABORT, used by insert and insertSuspend; a constraint conflict raises
   * an exception instead of writing a row.
   */
  private final EntityInsertionAdapter<CacheAmbientTimeEntity> __insertionAdapterOfCacheAmbientTimeEntity;

  /**
   * Insert adapter with OR IGNORE, used by the insertOrIgnore methods; a conflicting row is
   * skipped and its returned id is -1.
   */
  private final EntityInsertionAdapter<CacheAmbientTimeEntity> __insertionAdapterOfCacheAmbientTimeEntity_1;

  /**
   * Insert adapter with OR REPLACE, used by insertOrReplace and insertOrUpdateSuspend; a
   * conflicting row is deleted and the new one inserted.
   */
  private final EntityInsertionAdapter<CacheAmbientTimeEntity> __insertionAdapterOfCacheAmbientTimeEntity_2;

  /**
   * Delete adapter that matches rows by cache_ambient_time_id alone.
   */
  private final EntityDeletionOrUpdateAdapter<CacheAmbientTimeEntity> __deletionAdapterOfCacheAmbientTimeEntity;

  /**
   * Update adapter that rewrites every column of the row whose key matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CacheAmbientTimeEntity> __updateAdapterOfCacheAmbientTimeEntity;

  public CacheAmbientTimeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheAmbientTimeEntity = new EntityInsertionAdapter<CacheAmbientTimeEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is inserted with NULL as
        // its key, while one with id 7 is inserted as 7.
        return "INSERT OR ABORT INTO `cache_ambient_time` (`cache_ambient_time_id`,`device_data_set_id`,`speech_in_quiet`,`quiet`,`speech_in_noise`,`noise`,`reverberant_speech`,`in_car`,`music`,`input_level`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CacheAmbientTimeEntity value) {
        // Parameter positions must follow the column list in the query text: position 1 is the id,
        // and 11 is the sequence number.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getSpeechInQuiet());
        stmt.bindLong(4, value.getQuiet());
        stmt.bindLong(5, value.getSpeechInNoise());
        stmt.bindLong(6, value.getNoise());
        stmt.bindLong(7, value.getReverberantSpeech());
        stmt.bindLong(8, value.getInCar());
        stmt.bindLong(9, value.getMusic());
        stmt.bindLong(10, value.getInputLevel());
        stmt.bindLong(11, value.getSeqNumber());
      }
    };
    this.__insertionAdapterOfCacheAmbientTimeEntity_1 = new EntityInsertionAdapter<CacheAmbientTimeEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and binding as the abort form; only the conflict clause differs, so a
        // column change must be made in all three insert queries.
        return "INSERT OR IGNORE INTO `cache_ambient_time` (`cache_ambient_time_id`,`device_data_set_id`,`speech_in_quiet`,`quiet`,`speech_in_noise`,`noise`,`reverberant_speech`,`in_car`,`music`,`input_level`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CacheAmbientTimeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getSpeechInQuiet());
        stmt.bindLong(4, value.getQuiet());
        stmt.bindLong(5, value.getSpeechInNoise());
        stmt.bindLong(6, value.getNoise());
        stmt.bindLong(7, value.getReverberantSpeech());
        stmt.bindLong(8, value.getInCar());
        stmt.bindLong(9, value.getMusic());
        stmt.bindLong(10, value.getInputLevel());
        stmt.bindLong(11, value.getSeqNumber());
      }
    };
    this.__insertionAdapterOfCacheAmbientTimeEntity_2 = new EntityInsertionAdapter<CacheAmbientTimeEntity>(__db) {
      @Override
      protected String createQuery() {
        // Under REPLACE, a row whose key matches an existing one removes that row first, so the
        // returned id is that of the newly written row.
        return "INSERT OR REPLACE INTO `cache_ambient_time` (`cache_ambient_time_id`,`device_data_set_id`,`speech_in_quiet`,`quiet`,`speech_in_noise`,`noise`,`reverberant_speech`,`in_car`,`music`,`input_level`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CacheAmbientTimeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getSpeechInQuiet());
        stmt.bindLong(4, value.getQuiet());
        stmt.bindLong(5, value.getSpeechInNoise());
        stmt.bindLong(6, value.getNoise());
        stmt.bindLong(7, value.getReverberantSpeech());
        stmt.bindLong(8, value.getInCar());
        stmt.bindLong(9, value.getMusic());
        stmt.bindLong(10, value.getInputLevel());
        stmt.bindLong(11, value.getSeqNumber());
      }
    };
    this.__deletionAdapterOfCacheAmbientTimeEntity = new EntityDeletionOrUpdateAdapter<CacheAmbientTimeEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the key decides which row goes; the entity's other fields play no part.
        return "DELETE FROM `cache_ambient_time` WHERE `cache_ambient_time_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CacheAmbientTimeEntity value) {
        // An entity whose id matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCacheAmbientTimeEntity = new EntityDeletionOrUpdateAdapter<CacheAmbientTimeEntity>(__db) {
      @Override
      protected String createQuery() {
        // Eleven SET parameters plus one WHERE parameter; the key is bound in both places, so the
        // row keeps its own id.
        return "UPDATE OR ABORT `cache_ambient_time` SET `cache_ambient_time_id` = ?,`device_data_set_id` = ?,`speech_in_quiet` = ?,`quiet` = ?,`speech_in_noise` = ?,`noise` = ?,`reverberant_speech` = ?,`in_car` = ?,`music` = ?,`input_level` = ?,`sequence_number` = ? WHERE `cache_ambient_time_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CacheAmbientTimeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getSpeechInQuiet());
        stmt.bindLong(4, value.getQuiet());
        stmt.bindLong(5, value.getSpeechInNoise());
        stmt.bindLong(6, value.getNoise());
        stmt.bindLong(7, value.getReverberantSpeech());
        stmt.bindLong(8, value.getInCar());
        stmt.bindLong(9, value.getMusic());
        stmt.bindLong(10, value.getInputLevel());
        stmt.bindLong(11, value.getSeqNumber());
        // The twelfth parameter binds the id again for the WHERE clause; leaving it out would
        // leave the WHERE parameter unbound.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  @Override
  public Object insertSuspend(final List<? extends CacheAmbientTimeEntity> item,
      final Continuation<? super List<Long>> $completion) {
    // The true flag makes CoroutinesRoom run the Callable inside a transaction context, and the
    // ids come back through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id is returned per input entity, in input order; under ABORT a single conflict
          // throws, and the whole batch rolls back because setTransactionSuccessful is skipped.
          List<Long> _result = __insertionAdapterOfCacheAmbientTimeEntity.insertAndReturnIdsList(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final CacheAmbientTimeEntity item, final Continuation<? super Long> $completion) {
    // Single-entity form of the abort insert; it suspends until the row is written and yields its
    // row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfCacheAmbientTimeEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final CacheAmbientTimeEntity item,
      final Continuation<? super Long> $completion) {
    // Suspending ignore insert; it yields -1 when the row was skipped because of a conflict.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfCacheAmbientTimeEntity_1.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final List<? extends CacheAmbientTimeEntity> item,
      final Continuation<? super List<Long>> $completion) {
    // Batch ignore insert; conflicting entities give -1 in their slots while the others are still
    // written, for example ids [5, -1, 6].
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfCacheAmbientTimeEntity_1.insertAndReturnIdsList(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSuspend(final CacheAmbientTimeEntity item,
      final Continuation<? super Long> $completion) {
    // Despite its name, this runs the REPLACE insert, so an existing row with the same key is
    // replaced whole, not updated column by column.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfCacheAmbientTimeEntity_2.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(final CacheAmbientTimeEntity item) {
    // Fails fast if this blocking call is made from inside a suspending transaction, which would
    // otherwise wait on a thread that transaction holds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful comes only after the insert returns; if the insert throws,
      // endTransaction in the finally block rolls the work back.
      long _result = __insertionAdapterOfCacheAmbientTimeEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CacheAmbientTimeEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so the batch is either fully written or, on an
      // exception, not written at all.
      List<Long> _result = __insertionAdapterOfCacheAmbientTimeEntity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final CacheAmbientTimeEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 instead of throwing when the row conflicts with an existing key or constraint.
      long _result = __insertionAdapterOfCacheAmbientTimeEntity_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends CacheAmbientTimeEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ignored entities keep their place in the result as -1, so the list always has the same
      // size as the input.
      List<Long> _result = __insertionAdapterOfCacheAmbientTimeEntity_1.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final CacheAmbientTimeEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking form of the replace insert; the returned id is the row id written by the REPLACE.
      long _result = __insertionAdapterOfCacheAmbientTimeEntity_2.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends CacheAmbientTimeEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is replaced in turn within one transaction; a later entity with the same key
      // as an earlier one overwrites it.
      List<Long> _result = __insertionAdapterOfCacheAmbientTimeEntity_2.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CacheAmbientTimeEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes one row per entity by key; an empty list runs no statement but still commits an
      // empty transaction.
      __deletionAdapterOfCacheAmbientTimeEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheAmbientTimeEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned count is the number of rows changed: 0 when no row has this id, and 1
      // otherwise.
      int _total = __updateAdapterOfCacheAmbientTimeEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheAmbientTimeEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts are summed over all entities, so three entities with one unmatched id give 2; an
      // empty array gives 0.
      int _total = __updateAdapterOfCacheAmbientTimeEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final CacheAmbientTimeEntity item, final Continuation<? super Integer> $completion) {
    // Suspending form of the single update; the changed-row count is boxed into an Integer for the
    // continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfCacheAmbientTimeEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed, because every field is bound directly as a long.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.<java.lang.Class<?>>emptyList();
  }
}
