/*
 * Stores CacheBootCycleStateEntity rows in the cache_boot_cycle_states table of a Room database.
 * The constructor builds five statement adapters that share one column order and one enum-to-text
 * conversion. Each public method picks one adapter, runs it inside a transaction, and returns
 * generated row ids or counts of affected rows. Blocking methods run on the caller's thread after
 * checking that no suspending transaction is active. The suspend variants pass the same
 * transactional body to CoroutinesRoom.execute, which resumes the given continuation with the
 * result.
 */
package com.galvemex.health.db.cache.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity;
import com.galvemex.health.model.device.HCBatteryChargingState;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheBootCycleStateDao_Impl extends CacheBootCycleStateDao {
  // Every adapter and every method uses this one database, so their transactions all begin and end
  // here.
  private final RoomDatabase db;

  // Plain insert: a conflict such as a duplicate primary key makes the statement fail, and the
  // calling method's transaction then rolls back.
  private final EntityInsertionAdapter<CacheBootCycleStateEntity> insertAdapter;

  // A conflicting row is skipped instead of failing, and SQLite reports -1 as the row id for a
  // skipped insert.
  private final EntityInsertionAdapter<CacheBootCycleStateEntity> insertOrIgnoreAdapter;

  // On a key conflict the existing row is removed and the new values are inserted in its place.
  private final EntityInsertionAdapter<CacheBootCycleStateEntity> insertOrReplaceAdapter;

  // Matches rows by primary key only, so no other field of the entity affects which row is
  // deleted.
  private final EntityDeletionOrUpdateAdapter<CacheBootCycleStateEntity> deleteAdapter;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<CacheBootCycleStateEntity> updateAdapter;

  public CacheBootCycleStateDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<CacheBootCycleStateEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheBootCycleStateEntity entity) {
        // Parameter indexes must follow the column list in createQuery; index 1 is the id that
        // nullif in the query checks.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getDuration());
        // The state is stored as its enum name; a null state fails here, because a switch on a
        // null enum throws NullPointerException.
        final String _tmp;
        _tmp = chargingStateToString(entity.getState());
        statement.bindString(5, _tmp);
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid: an entity with
        // id 0 might be stored as 7, while one with id 5 keeps 5.
        return "INSERT OR ABORT INTO `cache_boot_cycle_states` (`cache_boot_cycle_state_id`,`device_data_set_id`,`boot_cycle_id`,`duration`,`charging_state`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<CacheBootCycleStateEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheBootCycleStateEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getDuration());
        final String _tmp;
        _tmp = chargingStateToString(entity.getState());
        statement.bindString(5, _tmp);
      }

      @Override
      protected String createQuery() {
        // Same binding and nullif handling as the plain insert; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `cache_boot_cycle_states` (`cache_boot_cycle_state_id`,`device_data_set_id`,`boot_cycle_id`,`duration`,`charging_state`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<CacheBootCycleStateEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheBootCycleStateEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getDuration());
        final String _tmp;
        _tmp = chargingStateToString(entity.getState());
        statement.bindString(5, _tmp);
      }

      @Override
      protected String createQuery() {
        // With nullif, an id of 0 never conflicts, so only nonzero ids can replace an existing
        // row.
        return "INSERT OR REPLACE INTO `cache_boot_cycle_states` (`cache_boot_cycle_state_id`,`device_data_set_id`,`boot_cycle_id`,`duration`,`charging_state`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CacheBootCycleStateEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheBootCycleStateEntity entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        // Filled by bind with the entity id alone.
        return "DELETE FROM `cache_boot_cycle_states` WHERE `cache_boot_cycle_state_id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CacheBootCycleStateEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CacheBootCycleStateEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindLong(3, entity.getBootCycleId());
        statement.bindLong(4, entity.getDuration());
        final String _tmp;
        _tmp = chargingStateToString(entity.getState());
        statement.bindString(5, _tmp);
        // The id is bound a second time for the WHERE clause; parameter 1 gets the same value, so
        // the key is rewritten to itself.
        statement.bindLong(6, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure, for example a charging_state value the schema
        // rejects, fail the statement rather than be skipped.
        return "UPDATE OR ABORT `cache_boot_cycle_states` SET `cache_boot_cycle_state_id` = ?,`device_data_set_id` = ?,`boot_cycle_id` = ?,`duration` = ?,`charging_state` = ? WHERE `cache_boot_cycle_state_id` = ?";
      }
    };
  }

  @Override
  public Object insertSuspend(final List<? extends CacheBootCycleStateEntity> objects,
      final Continuation<? super List<Long>> completion) {
    // The true flag asks Room to run the callable in a transaction context; the return value is
    // either the result or a suspension marker for the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The whole list goes into one transaction: if the third of five inserts fails, the first
        // two roll back as well.
        db.beginTransaction();
        try {
          List<Long> _result = insertAdapter.insertAndReturnIdsList(objects);
          // Marked successful only after the adapter returns; if it throws, this call is skipped
          // and endTransaction in the finally block rolls everything back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public Object insertSuspend(final CacheBootCycleStateEntity obj,
      final Continuation<? super Long> completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the rowid of the new row, which is the generated id when the entity's id was
          // 0.
          Long _result = insertAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final CacheBootCycleStateEntity obj,
      final Continuation<? super Long> completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // A conflicting row leaves the table unchanged, and the returned id is -1 instead of the
          // existing row's id.
          Long _result = insertOrIgnoreAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final List<? extends CacheBootCycleStateEntity> objects,
      final Continuation<? super List<Long>> completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertOrIgnoreAdapter.insertAndReturnIdsList(objects);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public Object insertOrUpdateSuspend(final CacheBootCycleStateEntity obj,
      final Continuation<? super Long> completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Despite the method name, this uses the replace adapter: an existing row with the same
          // id is removed and reinserted rather than updated in place.
          Long _result = insertOrReplaceAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public long insert(final CacheBootCycleStateEntity obj) {
    // Throws if the calling thread is inside a suspending Room transaction, where a blocking call
    // could deadlock.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CacheBootCycleStateEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The returned ids follow the order of the input list.
      List<Long> _result = insertAdapter.insertAndReturnIdsList(objects);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final CacheBootCycleStateEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertOrIgnoreAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends CacheBootCycleStateEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each skipped element yields -1 at its position, so callers can tell new rows apart from
      // ignored ones.
      List<Long> _result = insertOrIgnoreAdapter.insertAndReturnIdsList(objects);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final CacheBootCycleStateEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertOrReplaceAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends CacheBootCycleStateEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A list holding two entities with the same nonzero id leaves only the later one stored.
      List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(objects);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CacheBootCycleStateEntity> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple's count of deleted rows is discarded; ids with no matching row are silently
      // ignored.
      deleteAdapter.handleMultiple(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final CacheBootCycleStateEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count is 1 when a row with the entity's id exists and 0 otherwise, so 0 means nothing
      // was written.
      int _total = updateAdapter.handle(obj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final CacheBootCycleStateEntity... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Sums the per-entity counts: of three entities with only two stored, the result is 2.
      int _total = updateAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final CacheBootCycleStateEntity obj,
      final Continuation<? super Integer> completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Same single-row count as the blocking update, delivered through the continuation.
          int _total = updateAdapter.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, completion);
  }

  // Empty because the only conversion this class needs, the enum to text, is written inline below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the three known states to its name; the default branch throws for any other enum
  // value, which aborts the insert or update that called it.
  private String chargingStateToString(final HCBatteryChargingState _value) {
    switch (_value) {
      case CHARGING: return "CHARGING";
      case DISCHARGING: return "DISCHARGING";
      case UNDEFINED: return "UNDEFINED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
