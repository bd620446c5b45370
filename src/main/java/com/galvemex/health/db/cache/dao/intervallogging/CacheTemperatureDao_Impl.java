/*
 * Stores and changes temperature rows in the `cache_temperature` SQLite table through one shared
 * RoomDatabase. The constructor builds five reusable statement adapters: three inserts that differ
 * only in their conflict clause (ABORT, IGNORE, REPLACE), one delete by key and one update by key.
 * Each public method runs exactly one adapter call inside a database transaction. Blocking
 * variants first assert they are not inside a suspending transaction. Suspend variants hand the
 * same work to CoroutinesRoom.execute and deliver the result through the continuation.
 */
package com.galvemex.health.db.cache.dao.intervallogging;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.intervallogging.CacheTemperatureEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CacheTemperatureDao_Impl extends CacheTemperatureDao {
  /**
   * Shared by every adapter and method; all transactions and statements in this class run against
   * this one database.
   */
  private final RoomDatabase __db;

  /**
   * Insert with OR ABORT: a constraint conflict throws, and the enclosing transaction then rolls
   * back.
   */
  private final EntityInsertionAdapter<CacheTemperatureEntity> __insertionAdapterOfCacheTemperatureEntity;

  /**
   * Insert with OR IGNORE: a conflicting row is skipped without an error, so other rows in the
   * same call still go in.
   */
  private final EntityInsertionAdapter<CacheTemperatureEntity> __insertionAdapterOfCacheTemperatureEntity_1;

  /**
   * Insert with OR REPLACE: SQLite deletes any row that conflicts and then inserts the new one, so
   * the stored row ends up matching the entity.
   */
  private final EntityInsertionAdapter<CacheTemperatureEntity> __insertionAdapterOfCacheTemperatureEntity_2;

  /**
   * Deletes by `cache_temperature_id` only; the entity's other fields play no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<CacheTemperatureEntity> __deletionAdapterOfCacheTemperatureEntity;

  /**
   * Rewrites every column of the row whose key matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CacheTemperatureEntity> __updateAdapterOfCacheTemperatureEntity;

  /**
   * All adapters are built once here and reused for each call, so their SQL is prepared against
   * the same database the methods use.
   */
  public CacheTemperatureDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheTemperatureEntity = new EntityInsertionAdapter<CacheTemperatureEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and passes any other id through: id 0 binds NULL
        // for the key, id 7 binds 7.
        return "INSERT OR ABORT INTO `cache_temperature` (`cache_temperature_id`,`device_data_set_id`,`temperature_bte`,`temperature_ite`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheTemperatureEntity entity) {
        // The binding order must match the column list in the SQL above: id, data set id, the two
        // temperature values, then sequence number.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getTemperatureBte());
        statement.bindLong(4, entity.getTemperatureIte());
        statement.bindLong(5, entity.getSeqNumber());
      }
    };
    this.__insertionAdapterOfCacheTemperatureEntity_1 = new EntityInsertionAdapter<CacheTemperatureEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same SQL and bindings as the ABORT adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `cache_temperature` (`cache_temperature_id`,`device_data_set_id`,`temperature_bte`,`temperature_ite`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheTemperatureEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getTemperatureBte());
        statement.bindLong(4, entity.getTemperatureIte());
        statement.bindLong(5, entity.getSeqNumber());
      }
    };
    this.__insertionAdapterOfCacheTemperatureEntity_2 = new EntityInsertionAdapter<CacheTemperatureEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same column list and nullif key handling as the other inserts, with REPLACE as the
        // conflict resolution.
        return "INSERT OR REPLACE INTO `cache_temperature` (`cache_temperature_id`,`device_data_set_id`,`temperature_bte`,`temperature_ite`,`sequence_number`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheTemperatureEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getTemperatureBte());
        statement.bindLong(4, entity.getTemperatureIte());
        statement.bindLong(5, entity.getSeqNumber());
      }
    };
    this.__deletionAdapterOfCacheTemperatureEntity = new EntityDeletionOrUpdateAdapter<CacheTemperatureEntity>(__db) {
      @Override
      protected String createQuery() {
        // The single placeholder is bound to the entity's id below.
        return "DELETE FROM `cache_temperature` WHERE `cache_temperature_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheTemperatureEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCacheTemperatureEntity = new EntityDeletionOrUpdateAdapter<CacheTemperatureEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound twice: once as the new key value and once in the WHERE clause. The key
        // therefore stays unchanged while every other column is overwritten.
        return "UPDATE OR ABORT `cache_temperature` SET `cache_temperature_id` = ?,`device_data_set_id` = ?,`temperature_bte` = ?,`temperature_ite` = ?,`sequence_number` = ? WHERE `cache_temperature_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheTemperatureEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getTemperatureBte());
        statement.bindLong(4, entity.getTemperatureIte());
        statement.bindLong(5, entity.getSeqNumber());
        // Placeholder 6 is the WHERE key. If no row has this id, nothing changes and the count
        // returned is 0.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public Object insertSuspend(final List<? extends CacheTemperatureEntity> objects,
      final Continuation<? super List<Long>> continuation) {
    // Passing true makes the callable run as a transaction on the database's transaction context;
    // the returned Object is the suspend result handed back through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Starting the transaction before the batch makes the list insert all-or-nothing.
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in input order. For ids 0, 0, 5 that is three row ids;
          // if the third conflicts, ABORT throws and the first two are rolled back.
          List<Long> _result = __insertionAdapterOfCacheTemperatureEntity.insertAndReturnIdsList(objects);
          // Must run before endTransaction; without it, endTransaction rolls back even when every
          // insert succeeded.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Always runs, so the transaction is closed whether the insert returned or threw.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final CacheTemperatureEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfCacheTemperatureEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrIgnoreSuspend(final CacheTemperatureEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Under IGNORE, an entity that hits a conflict yields -1 instead of a row id, and no
          // exception is thrown.
          Long _result = __insertionAdapterOfCacheTemperatureEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrIgnoreSuspend(final List<? extends CacheTemperatureEntity> objects,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned list keeps input order, so a -1 at index i means entity i was skipped.
          List<Long> _result = __insertionAdapterOfCacheTemperatureEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdateSuspend(final CacheTemperatureEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter: an existing row with the same key is removed and reinserted,
          // not updated in place.
          Long _result = __insertionAdapterOfCacheTemperatureEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insert(final CacheTemperatureEntity obj) {
    // Checks that this blocking call is not being made from inside a suspending transaction before
    // it opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCacheTemperatureEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CacheTemperatureEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so an ABORT conflict on any entity undoes the rows
      // inserted before it in this call.
      List<Long> _result = __insertionAdapterOfCacheTemperatureEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final CacheTemperatureEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 when the row was skipped because of a conflict.
      long _result = __insertionAdapterOfCacheTemperatureEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends CacheTemperatureEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCacheTemperatureEntity_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final CacheTemperatureEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE means a call with an existing id yields that id again, after the old row was
      // deleted.
      long _result = __insertionAdapterOfCacheTemperatureEntity_2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends CacheTemperatureEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCacheTemperatureEntity_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CacheTemperatureEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one DELETE per entity inside this single transaction; ids that match no row are
      // passed over without error.
      __deletionAdapterOfCacheTemperatureEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheTemperatureEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed: 1 when a row with the entity's id exists, 0 otherwise.
      int _total = __updateAdapterOfCacheTemperatureEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheTemperatureEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sums the affected-row counts across all entities. For three entities where only two ids
      // exist, the result is 2.
      int _total = __updateAdapterOfCacheTemperatureEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final CacheTemperatureEntity obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Same key-matched update as the blocking version, run through the coroutine transaction
          // path.
          int _total = __updateAdapterOfCacheTemperatureEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * This DAO binds only long values, so it needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
