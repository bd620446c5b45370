/*
 * Reads and writes cache_device_data_sets rows through Room, turning UUID and Instant fields into
 * text and back with one shared Converters instance. Writes go through three insertion adapters
 * that differ only in their SQLite conflict clause, an update adapter, a delete adapter or four
 * reusable DELETE statements, and each write runs in its own transaction. The three loaders that
 * return DeviceDataSetSelect read the parent rows twice: the first pass collects ids into
 * LongSparseArray maps, nineteen helpers fill those maps with batched IN queries on child tables,
 * and the second pass assembles the results. Blocking methods check they are not inside a
 * suspending transaction, and suspending methods run through CoroutinesRoom.execute.
 */
package com.galvemex.health.db.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity;
import com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity;
import com.galvemex.health.db.cache.entity.CacheHealthProfileEntity;
import com.galvemex.health.db.cache.entity.DataSetConsentEntity;
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity;
import com.galvemex.health.db.cache.entity.DeviceDescriptionEntity;
import com.galvemex.health.db.cache.entity.intervallogging.CacheActivityTimeEntity;
import com.galvemex.health.db.cache.entity.intervallogging.CacheAmbientTimeEntity;
import com.galvemex.health.db.cache.entity.intervallogging.CacheEnergyEntity;
import com.galvemex.health.db.cache.entity.intervallogging.CacheHeartRateEntity;
import com.galvemex.health.db.cache.entity.intervallogging.CacheIntervalEntity;
import com.galvemex.health.db.cache.entity.intervallogging.CacheRunningDistanceEntity;
import com.galvemex.health.db.cache.entity.intervallogging.CacheStepCountEntity;
import com.galvemex.health.db.cache.entity.intervallogging.CacheStreamingTimeEntity;
import com.galvemex.health.db.cache.entity.intervallogging.CacheTemperatureEntity;
import com.galvemex.health.db.cache.entity.intervallogging.CacheWalkingDistanceEntity;
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodBootTimeEntity;
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodDoubleTapStatsEntity;
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodExerciseMinutesEntity;
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodTimeEntity;
import com.galvemex.health.db.cache.select.DeviceDataSetSelect;
import com.galvemex.health.db.converters.Converters;
import com.galvemex.health.model.Side;
import com.galvemex.health.model.device.HCBatteryChargingState;
import com.galvemex.health.model.device.HCChargingPeriod;
import com.galvemex.health.model.device.HCHeartRate;
import com.galvemex.health.profile.Gender;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so any member added here
 * later will compile without those warnings as well, even if it uses raw generic casts or
 * deprecated APIs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDataSetDao_Impl extends DeviceDataSetDao {
  // Database that owns every adapter and statement below. All transactions in this class are begun
  // and ended on it, and the private fetch helpers query it while a loader's transaction is still
  // open, so they see the same state as the parent query.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter: a constraint conflict throws, and the enclosing transaction is rolled
  // back. Used by insert and insertSuspend in their single and list forms.
  private final EntityInsertionAdapter<DeviceDataSetEntity> __insertionAdapterOfDeviceDataSetEntity;

  // INSERT OR IGNORE adapter: a row that would break a constraint is skipped without an error.
  // Used only by the insertOrIgnore methods, which then report -1 in place of a row id for each
  // skipped row.
  private final EntityInsertionAdapter<DeviceDataSetEntity> __insertionAdapterOfDeviceDataSetEntity_1;

  // INSERT OR REPLACE adapter: a conflicting row is deleted and the new one is inserted in its
  // place. Used by insertOrReplace and also by insertOrUpdateSuspend, so that method replaces a
  // row rather than updating it in place.
  private final EntityInsertionAdapter<DeviceDataSetEntity> __insertionAdapterOfDeviceDataSetEntity_2;

  // Deletes by cache_data_set_id only. The identifier, read time and fitting date of the entity
  // passed in play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<DeviceDataSetEntity> __deletionAdapterOfDeviceDataSetEntity;

  // UPDATE OR ABORT keyed on cache_data_set_id. It rewrites all four columns of the matching row
  // and reports how many rows matched, which is 0 when no stored row has the entity's id.
  private final EntityDeletionOrUpdateAdapter<DeviceDataSetEntity> __updateAdapterOfDeviceDataSetEntity;

  // Shared DELETE with a read_at threshold, used by every call to removeDataSetsEarlier. Each use
  // must be bracketed by acquire and release so that concurrent callers do not overwrite each
  // other's bindings.
  private final SharedSQLiteStatement __preparedStmtOfRemoveDataSetsEarlier;

  // Shared DELETE limited to data sets whose device description has a given serial number and
  // whose read time is at or before a threshold. Used by removeDeviceDataSetsEarlier.
  private final SharedSQLiteStatement __preparedStmtOfRemoveDeviceDataSetsEarlier;

  // Shared DELETE that picks data sets by fitting date, serial number and their highest
  // charging-period sequence number. Used by removeDataSetsBySeqNumbers.
  private final SharedSQLiteStatement __preparedStmtOfRemoveDataSetsBySeqNumbers;

  // Shared DELETE with no WHERE clause that empties cache_device_data_sets. Used by removeAllData.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  // One converter instance serves both directions. Binding code turns UUID and Instant values into
  // text, and reading code turns text back into UUID, Instant, Side, Gender and LocalDate. Every
  // nullable column passes null through it rather than skipping the call.
  private final Converters __converters = new Converters();

  // Only wires each adapter and statement to the database. The SQL strings are returned from
  // createQuery and compiled when a statement is first acquired, so building this object runs no
  // database work and cannot fail on a schema mismatch.
  public DeviceDataSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Abort adapter: the column list in its SQL fixes bind positions 1 to 4 in its bind method,
    // and the other two insertion adapters repeat that layout exactly.
    this.__insertionAdapterOfDeviceDataSetEntity = new EntityInsertionAdapter<DeviceDataSetEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 to SQLite as NULL, so an entity that has not been stored
        // yet is not written with a literal key of 0, and SQLite assigns one when the key column
        // is an integer primary key. Any nonzero id is inserted as given.
        return "INSERT OR ABORT INTO `cache_device_data_sets` (`cache_data_set_id`,`identifier`,`read_at`,`fitting_date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeviceDataSetEntity value) {
        // Position 1 takes the raw id. Together with nullif in the SQL, an id of 0 means that the
        // database assigns the key, and the row id it assigns is what insertAndReturnId returns to
        // the caller.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // Each converted field is bound as SQL NULL when its converter yields null. A missing
        // identifier, read time or fitting date is therefore stored as NULL and not as text, and
        // the readers turn NULL back into a null string before converting.
        _tmp = __converters.uuidToString(value.getIdentifier());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        // read_at is stored as the converter's text for the Instant. The DELETE and SELECT
        // statements in this class compare that stored text directly with <=, > and =, so their
        // results follow time order only as far as that text sorts in time order.
        _tmp_1 = __converters.instantToString(value.getReadAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.instantToString(value.getFittingDate());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    // Ignore adapter: same columns and binding as the abort adapter, with only the conflict clause
    // changed.
    this.__insertionAdapterOfDeviceDataSetEntity_1 = new EntityInsertionAdapter<DeviceDataSetEntity>(__db) {
      @Override
      protected String createQuery() {
        // A conflicting row is dropped silently, and the rest of a batch still goes in. Row ids
        // are still returned per entity, with -1 for each dropped row, because SQLite reports no
        // inserted row.
        return "INSERT OR IGNORE INTO `cache_device_data_sets` (`cache_data_set_id`,`identifier`,`read_at`,`fitting_date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeviceDataSetEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __converters.uuidToString(value.getIdentifier());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.instantToString(value.getReadAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.instantToString(value.getFittingDate());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    // Replace adapter: same columns and binding again; only the conflict clause differs.
    this.__insertionAdapterOfDeviceDataSetEntity_2 = new EntityInsertionAdapter<DeviceDataSetEntity>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE first deletes any existing row that conflicts on a unique or primary key, then
        // inserts. An entity that carries an existing nonzero id therefore overwrites that row's
        // identifier, read_at and fitting_date in one statement, and no exception is raised.
        return "INSERT OR REPLACE INTO `cache_device_data_sets` (`cache_data_set_id`,`identifier`,`read_at`,`fitting_date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeviceDataSetEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __converters.uuidToString(value.getIdentifier());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.instantToString(value.getReadAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.instantToString(value.getFittingDate());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    // Delete adapter: it binds the key only, so it needs no converters.
    this.__deletionAdapterOfDeviceDataSetEntity = new EntityDeletionOrUpdateAdapter<DeviceDataSetEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is bound. An entity whose id matches no row deletes nothing and raises no
        // error, so a stale entity passed to delete is a silent no-op.
        return "DELETE FROM `cache_device_data_sets` WHERE `cache_data_set_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeviceDataSetEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: it binds five values, the four columns followed by the WHERE key.
    this.__updateAdapterOfDeviceDataSetEntity = new EntityDeletionOrUpdateAdapter<DeviceDataSetEntity>(__db) {
      @Override
      protected String createQuery() {
        // The key appears in both SET and WHERE, and both are bound from the same getId. The row
        // therefore keeps its key, and only identifier, read_at and fitting_date can change. OR
        // ABORT turns a constraint conflict into an exception.
        return "UPDATE OR ABORT `cache_device_data_sets` SET `cache_data_set_id` = ?,`identifier` = ?,`read_at` = ?,`fitting_date` = ? WHERE `cache_data_set_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeviceDataSetEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __converters.uuidToString(value.getIdentifier());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.instantToString(value.getReadAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.instantToString(value.getFittingDate());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // Position 5 is the WHERE key. Binding it from the entity's own id selects the row to
        // rewrite, so an update cannot move a row to a different id.
        stmt.bindLong(5, value.getId());
      }
    };
    // Statement for removeDataSetsEarlier; it has one placeholder, the read_at threshold.
    this.__preparedStmtOfRemoveDataSetsEarlier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound is inclusive, so a data set whose read_at equals the threshold is removed too.
        // No device filter applies, so rows for every device at or before the threshold go.
        final String _query = "\n"
                + "            DELETE FROM cache_device_data_sets\n"
                + "            WHERE       read_at <= ?\n"
                + "         ";
        return _query;
      }
    };
    // Statement for removeDeviceDataSetsEarlier, with two placeholders: serial number first,
    // threshold second.
    this.__preparedStmtOfRemoveDeviceDataSetsEarlier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery selects ids of data sets that have a device description with the given
        // serial and a read_at at or before the threshold, and the outer DELETE removes those ids.
        // A data set with no description row never matches because of the INNER JOIN, so it
        // survives whatever the threshold is.
        final String _query = "\n"
                + "            DELETE FROM cache_device_data_sets\n"
                + "            WHERE       cache_data_set_id\n"
                + "            IN\n"
                + "                (\n"
                + "                SELECT      cache_device_data_sets.cache_data_set_id\n"
                + "                FROM        cache_device_data_sets\n"
                + "                INNER JOIN  cache_device_descriptions\n"
                + "                ON          cache_device_data_sets.cache_data_set_id = cache_device_descriptions.device_data_set_id\n"
                + "                WHERE       serial_number = ?\n"
                + "                AND         read_at <= ?\n"
                + "                )\n"
                + "         ";
        return _query;
      }
    };
    // Statement for removeDataSetsBySeqNumbers, with three placeholders: fitting date, serial
    // number and sequence bound, in that order.
    this.__preparedStmtOfRemoveDataSetsBySeqNumbers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The inner query groups the data sets that have the given fitting date and serial and at
        // least one charging period, and keeps each one's highest sequence_number; those whose
        // highest is at or below the bound are deleted. Example: A has sequence numbers 3, 5 and
        // 7, B has 2 and 4, and the bound is 5; the maxima are 7 and 4, so only B goes. A data set
        // with no charging periods drops out of the join and is kept. Several matching description
        // rows repeat the joined rows but leave MAX unchanged.
        final String _query = "\n"
                + "            DELETE FROM cache_device_data_sets\n"
                + "            WHERE       cache_data_set_id\n"
                + "            IN\n"
                + "                (\n"
                + "                SELECT  cache_data_set_id\n"
                + "                FROM\n"
                + "                    (\n"
                + "                    SELECT      cache_device_data_sets.cache_data_set_id, \n"
                + "                                MAX(cache_charging_periods.sequence_number) AS newest_seq_number\n"
                + "                    FROM        cache_device_data_sets\n"
                + "                    INNER JOIN  cache_charging_periods\n"
                + "                    ON          cache_device_data_sets.cache_data_set_id = cache_charging_periods.device_data_set_id\n"
                + "                    INNER JOIN  cache_device_descriptions\n"
                + "                    ON          cache_device_data_sets.cache_data_set_id = cache_device_descriptions.device_data_set_id\n"
                + "                    WHERE       fitting_date = ?\n"
                + "                    AND         serial_number = ?\n"
                + "                    GROUP BY    cache_device_data_sets.cache_data_set_id\n"
                + "                    )\n"
                + "                WHERE   newest_seq_number <= ?\n"
                + "                )\n"
                + "        ";
        return _query;
      }
    };
    // Statement for removeAllData; it takes no parameters, so nothing is bound before it runs.
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of cache_device_data_sets. The statement names no other table.
        final String _query = "DELETE FROM cache_device_data_sets";
        return _query;
      }
    };
  }

  // Inserts the list with OR ABORT in one transaction and returns new row ids in list order. A
  // failing row throws, which skips setTransactionSuccessful, so endTransaction rolls back the
  // rows already inserted: with three entities where the second conflicts, none are stored.
  @Override
  public Object insertSuspend(final List<? extends DeviceDataSetEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // CoroutinesRoom.execute with true runs this callable on Room's transaction dispatcher.
        // The explicit begin and end pair inside it is what makes the whole list commit or roll
        // back as one unit.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDeviceDataSetEntity.insertAndReturnIdsList(objects);
          // Marking success before the return is what lets endTransaction in finally commit. If
          // any line above throws, this line is skipped and the transaction ends as a rollback.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending single insert with OR ABORT. It returns the row id of the stored row, and a
  // conflict throws without writing anything.
  @Override
  public Object insertSuspend(final DeviceDataSetEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDeviceDataSetEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending insert-or-ignore of one entity. It returns -1 instead of a row id when a conflict
  // caused the row to be skipped, so callers can tell a skipped insert from a stored one.
  @Override
  public Object insertOrIgnoreSuspend(final DeviceDataSetEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDeviceDataSetEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of insert-or-ignore. Each position in the returned list matches the input position,
  // and a conflicting entity yields -1 there while the others are still inserted and committed in
  // the same transaction.
  @Override
  public Object insertOrIgnoreSuspend(final List<? extends DeviceDataSetEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDeviceDataSetEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the REPLACE adapter. An entity whose key or another unique value already exists replaces
  // that row rather than updating it, and the value returned is the row id of the row written.
  @Override
  public Object insertOrUpdateSuspend(final DeviceDataSetEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDeviceDataSetEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking form of insertSuspend for one entity, with OR ABORT. A conflict throws, and the
  // transaction begun here is rolled back by endTransaction in finally.
  @Override
  public long insert(final DeviceDataSetEntity obj) {
    // Room check that throws when this thread runs in a coroutine context inherited from a
    // suspending transaction, which blocking DAO methods may not use. Every blocking method in
    // this class calls it before opening its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDeviceDataSetEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking list insert. All rows commit together or none do, and the ids come back in input
  // order, one per entity.
  @Override
  public List<Long> insert(final List<? extends DeviceDataSetEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDeviceDataSetEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking insert-or-ignore of one entity. -1 signals that a conflict caused the row to be
  // skipped.
  @Override
  public long insertOrIgnore(final DeviceDataSetEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDeviceDataSetEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking list insert-or-ignore. Skipped rows show up as -1 at their input positions, and the
  // transaction still commits the rest.
  @Override
  public List<Long> insertOrIgnore(final List<? extends DeviceDataSetEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDeviceDataSetEntity_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking replace of one entity. Any existing conflicting row is removed first, then the new
  // row is inserted and its id returned.
  @Override
  public long insertOrReplace(final DeviceDataSetEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDeviceDataSetEntity_2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of replace. Entities are written in list order, so if two entities in the same list
  // conflict with each other, the later one is the row left stored.
  @Override
  public List<Long> insertOrReplace(final List<? extends DeviceDataSetEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDeviceDataSetEntity_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity's row by id in one transaction. handleMultiple returns how many rows went,
  // but this method discards that count, so a caller cannot tell whether any id was already
  // absent.
  @Override
  public void delete(final List<? extends DeviceDataSetEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceDataSetEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking update of one entity. It returns the number of rows changed, which is 0 when no row
  // has the entity's id, because the WHERE clause is on the key alone.
  @Override
  public int update(final DeviceDataSetEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfDeviceDataSetEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // The varargs form sums the per-entity counts, so three entities of which one id is absent give
  // 2. A conflict on any of them throws and rolls back the updates already made in the same call.
  @Override
  public int update(final DeviceDataSetEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfDeviceDataSetEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the single update, with the same count: 0 means no row had the entity's id.
  // It runs on Room's transaction dispatcher inside an explicit transaction.
  @Override
  public Object updateSuspend(final DeviceDataSetEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfDeviceDataSetEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every data set read at or before capturedAt, for all devices, and returns Unit once
  // the delete has committed. The number of rows removed is not reported.
  @Override
  public Object removeDataSetsEarlier(final Instant capturedAt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a fresh one if another caller holds
        // it. Its bindings are set before the transaction opens, and the release in the outer
        // finally returns it even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDataSetsEarlier.acquire();
        int _argIndex = 1;
        final String _tmp;
        // When the converter gives null, the value is bound as NULL. read_at <= NULL is never true
        // in SQL, so the call then deletes nothing and still returns normally.
        _tmp = __converters.instantToString(capturedAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        try {
          // The explicit transaction makes the delete all-or-nothing. The count that
          // executeUpdateDelete returns is dropped, so callers only learn that the statement ran.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The shared statement has to go back to the pool on every path. Leaving it acquired
          // would make later calls compile new statements instead of reusing this one.
          __preparedStmtOfRemoveDataSetsEarlier.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same read-time cutoff as removeDataSetsEarlier, but limited to data sets linked through a
  // device description to serialNumber. Data sets of other devices are kept whatever their read
  // time.
  @Override
  public Object removeDeviceDataSetsEarlier(final String serialNumber,
      final Instant capturedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDeviceDataSetsEarlier.acquire();
        int _argIndex = 1;
        // A null serial binds NULL, and serial_number = NULL matches no row, so the whole call
        // then deletes nothing.
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serialNumber);
        }
        // Position 2 is the threshold, matching the second placeholder in the subquery. It goes
        // through the same Instant-to-text conversion used when rows are inserted.
        _argIndex = 2;
        final String _tmp;
        _tmp = __converters.instantToString(capturedAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveDeviceDataSetsEarlier.release(_stmt);
        }
      }
    }, $completion);
  }

  // For one device and fitting date, deletes each data set whose charging periods all have
  // sequence numbers at or below chargingSeqNumber. The grouping is done entirely in the
  // statement's SQL.
  @Override
  public Object removeDataSetsBySeqNumbers(final String serialNumber,
      final Instant fittingDate, final int chargingSeqNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDataSetsBySeqNumbers.acquire();
        // Bind order follows the placeholders in the SQL, not the parameter list: the fitting date
        // is 1, the serial number 2 and the sequence bound 3. Reordering the SQL without moving
        // these binds would compare the serial against fitting_date.
        int _argIndex = 1;
        final String _tmp;
        // fitting_date is matched with =, so the converter must produce exactly the same text as
        // it did when the row was inserted. A different Instant, however close, matches no row.
        _tmp = __converters.instantToString(fittingDate);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serialNumber);
        }
        _argIndex = 3;
        // The int widens to long for binding, and newest_seq_number <= ? is then a numeric
        // comparison.
        _stmt.bindLong(_argIndex, chargingSeqNumber);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveDataSetsBySeqNumbers.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties cache_device_data_sets inside a transaction and returns Unit. Like the other removal
  // methods, it does not report how many rows were deleted.
  @Override
  public Object removeAllData(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveAllData.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads every data set linked to serialNumber, together with its three single-row relations and
  // sixteen child lists. Everything is read inside one transaction so that parent and child rows
  // come from the same database state.
  @Override
  public Object readDataSets(final String serialNumber,
      final Continuation<? super List<DeviceDataSetSelect>> $completion) {
    final String _sql = "\n"
            + "            SELECT      cache_device_data_sets.*\n"
            + "            FROM        cache_device_data_sets\n"
            + "            INNER JOIN  cache_device_descriptions\n"
            + "            ON          cache_device_data_sets.cache_data_set_id = cache_device_descriptions.device_data_set_id\n"
            + "            WHERE       cache_device_descriptions.serial_number = ?\n"
            + "        ";
    // Pooled query object with one bind slot. It is bound here on the calling thread, before the
    // coroutine starts, and released in the inner finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    // The signal goes to CoroutinesRoom.execute, which ties the query to cancellation of the
    // calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DeviceDataSetSelect>>() {
      @Override
      public List<DeviceDataSetSelect> call() throws Exception {
        // This transaction wraps the parent query and the nineteen child queries, so a write
        // committed between them cannot leave children without a parent in the result, or a parent
        // without its children.
        __db.beginTransaction();
        try {
          // A data set appears more than once if several of its description rows carry the same
          // serial, because the INNER JOIN yields one row per match. The maps then hold its key
          // once, while the result gets one DeviceDataSetSelect per joined row, all sharing the
          // same child lists.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // The OrThrow variants fail at once if the SELECT ever stops returning one of the four
            // entity columns, rather than reading data from a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_data_set_id");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
            final int _cursorIndexOfFittingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fitting_date");
            // One LongSparseArray per relation, keyed by cache_data_set_id. Single-row relations
            // start with null values, and list relations start with an empty list per key, so a
            // data set without child rows still gets an empty list, never null.
            final LongSparseArray<CacheBootCycleStateEntity> _collectionBootCycleStates = new LongSparseArray<CacheBootCycleStateEntity>();
            final LongSparseArray<DeviceDescriptionEntity> _collectionDeviceDescriptions = new LongSparseArray<DeviceDescriptionEntity>();
            final LongSparseArray<CacheHealthProfileEntity> _collectionHealthProfiles = new LongSparseArray<CacheHealthProfileEntity>();
            final LongSparseArray<ArrayList<CacheChargingPeriodEntity>> _collectionChargingPeriods = new LongSparseArray<ArrayList<CacheChargingPeriodEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodTimeEntity>> _collectionUsagePeriodTimes = new LongSparseArray<ArrayList<CacheUsagePeriodTimeEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodBootTimeEntity>> _collectionUsagePeriodBootTimes = new LongSparseArray<ArrayList<CacheUsagePeriodBootTimeEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodDoubleTapStatsEntity>> _collectionUsagePeriodDoubleTapStats = new LongSparseArray<ArrayList<CacheUsagePeriodDoubleTapStatsEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodExerciseMinutesEntity>> _collectionUsagePeriodExerciseMinutes = new LongSparseArray<ArrayList<CacheUsagePeriodExerciseMinutesEntity>>();
            final LongSparseArray<ArrayList<CacheActivityTimeEntity>> _collectionActivityTimes = new LongSparseArray<ArrayList<CacheActivityTimeEntity>>();
            final LongSparseArray<ArrayList<CacheAmbientTimeEntity>> _collectionAmbientTimes = new LongSparseArray<ArrayList<CacheAmbientTimeEntity>>();
            final LongSparseArray<ArrayList<CacheEnergyEntity>> _collectionEnergies = new LongSparseArray<ArrayList<CacheEnergyEntity>>();
            final LongSparseArray<ArrayList<CacheRunningDistanceEntity>> _collectionRunningDistances = new LongSparseArray<ArrayList<CacheRunningDistanceEntity>>();
            final LongSparseArray<ArrayList<CacheStepCountEntity>> _collectionStepCounts = new LongSparseArray<ArrayList<CacheStepCountEntity>>();
            final LongSparseArray<ArrayList<CacheStreamingTimeEntity>> _collectionStreamingTimes = new LongSparseArray<ArrayList<CacheStreamingTimeEntity>>();
            final LongSparseArray<ArrayList<CacheIntervalEntity>> _collectionIntervals = new LongSparseArray<ArrayList<CacheIntervalEntity>>();
            final LongSparseArray<ArrayList<CacheWalkingDistanceEntity>> _collectionWalkingDistances = new LongSparseArray<ArrayList<CacheWalkingDistanceEntity>>();
            final LongSparseArray<ArrayList<CacheHeartRateEntity>> _collectionHeartRates = new LongSparseArray<ArrayList<CacheHeartRateEntity>>();
            final LongSparseArray<ArrayList<CacheTemperatureEntity>> _collectionTemperatures = new LongSparseArray<ArrayList<CacheTemperatureEntity>>();
            final LongSparseArray<ArrayList<DataSetConsentEntity>> _collectionDataSetConsents = new LongSparseArray<ArrayList<DataSetConsentEntity>>();
            // The first pass only registers keys. No result is built until every map has been
            // filled by its fetch helper, because a child row can appear anywhere in its own
            // query's results.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // The null placeholder registers the key, so the fetch helper includes it in its IN
              // list, and that helper's containsKey check accepts rows for it.
              _collectionBootCycleStates.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionDeviceDescriptions.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _collectionHealthProfiles.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              // The guard gives a repeated id one shared list instead of a new list each time.
              // Every joined row for that id then ends up pointing at the same filled list.
              if (!_collectionChargingPeriods.containsKey(_tmpKey_3)) {
                _collectionChargingPeriods.put(_tmpKey_3, new ArrayList<CacheChargingPeriodEntity>());
              }
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodTimes.containsKey(_tmpKey_4)) {
                _collectionUsagePeriodTimes.put(_tmpKey_4, new ArrayList<CacheUsagePeriodTimeEntity>());
              }
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodBootTimes.containsKey(_tmpKey_5)) {
                _collectionUsagePeriodBootTimes.put(_tmpKey_5, new ArrayList<CacheUsagePeriodBootTimeEntity>());
              }
              final long _tmpKey_6;
              _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodDoubleTapStats.containsKey(_tmpKey_6)) {
                _collectionUsagePeriodDoubleTapStats.put(_tmpKey_6, new ArrayList<CacheUsagePeriodDoubleTapStatsEntity>());
              }
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodExerciseMinutes.containsKey(_tmpKey_7)) {
                _collectionUsagePeriodExerciseMinutes.put(_tmpKey_7, new ArrayList<CacheUsagePeriodExerciseMinutesEntity>());
              }
              final long _tmpKey_8;
              _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionActivityTimes.containsKey(_tmpKey_8)) {
                _collectionActivityTimes.put(_tmpKey_8, new ArrayList<CacheActivityTimeEntity>());
              }
              final long _tmpKey_9;
              _tmpKey_9 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionAmbientTimes.containsKey(_tmpKey_9)) {
                _collectionAmbientTimes.put(_tmpKey_9, new ArrayList<CacheAmbientTimeEntity>());
              }
              final long _tmpKey_10;
              _tmpKey_10 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionEnergies.containsKey(_tmpKey_10)) {
                _collectionEnergies.put(_tmpKey_10, new ArrayList<CacheEnergyEntity>());
              }
              final long _tmpKey_11;
              _tmpKey_11 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionRunningDistances.containsKey(_tmpKey_11)) {
                _collectionRunningDistances.put(_tmpKey_11, new ArrayList<CacheRunningDistanceEntity>());
              }
              final long _tmpKey_12;
              _tmpKey_12 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionStepCounts.containsKey(_tmpKey_12)) {
                _collectionStepCounts.put(_tmpKey_12, new ArrayList<CacheStepCountEntity>());
              }
              final long _tmpKey_13;
              _tmpKey_13 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionStreamingTimes.containsKey(_tmpKey_13)) {
                _collectionStreamingTimes.put(_tmpKey_13, new ArrayList<CacheStreamingTimeEntity>());
              }
              final long _tmpKey_14;
              _tmpKey_14 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionIntervals.containsKey(_tmpKey_14)) {
                _collectionIntervals.put(_tmpKey_14, new ArrayList<CacheIntervalEntity>());
              }
              final long _tmpKey_15;
              _tmpKey_15 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionWalkingDistances.containsKey(_tmpKey_15)) {
                _collectionWalkingDistances.put(_tmpKey_15, new ArrayList<CacheWalkingDistanceEntity>());
              }
              final long _tmpKey_16;
              _tmpKey_16 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionHeartRates.containsKey(_tmpKey_16)) {
                _collectionHeartRates.put(_tmpKey_16, new ArrayList<CacheHeartRateEntity>());
              }
              final long _tmpKey_17;
              _tmpKey_17 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionTemperatures.containsKey(_tmpKey_17)) {
                _collectionTemperatures.put(_tmpKey_17, new ArrayList<CacheTemperatureEntity>());
              }
              final long _tmpKey_18;
              _tmpKey_18 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionDataSetConsents.containsKey(_tmpKey_18)) {
                _collectionDataSetConsents.put(_tmpKey_18, new ArrayList<DataSetConsentEntity>());
              }
            }
            // Rewinds to before the first row so that the second moveToNext loop starts again from
            // the first row. Without it, the assembly loop would see no rows and return an empty
            // list.
            _cursor.moveToPosition(-1);
            // Each helper runs its own IN query over the collected keys and fills its map in
            // place. No helper reads another helper's map, so their order does not change the
            // result.
            __fetchRelationshipcache_boot_cycle_statesAscomGalvemexHealthDbCacheEntityCacheBootCycleStateEntity(_collectionBootCycleStates);
            __fetchRelationshipcachedDeviceDescriptionsAscomGalvemexHealthDbCacheEntityDeviceDescriptionEntity(_collectionDeviceDescriptions);
            __fetchRelationshipcache_health_profilesAscomGalvemexHealthDbCacheEntityCacheHealthProfileEntity(_collectionHealthProfiles);
            __fetchRelationshipcache_charging_periodsAscomGalvemexHealthDbCacheEntityCacheChargingPeriodEntity(_collectionChargingPeriods);
            __fetchRelationshipcache_usage_period_timeAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodTimeEntity(_collectionUsagePeriodTimes);
            __fetchRelationshipcache_usage_period_boot_timeAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodBootTimeEntity(_collectionUsagePeriodBootTimes);
            __fetchRelationshipcache_usage_period_double_tap_statsAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodDoubleTapStatsEntity(_collectionUsagePeriodDoubleTapStats);
            __fetchRelationshipcache_usage_period_exercise_minutesAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodExerciseMinutesEntity(_collectionUsagePeriodExerciseMinutes);
            __fetchRelationshipcache_activity_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheActivityTimeEntity(_collectionActivityTimes);
            __fetchRelationshipcache_ambient_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheAmbientTimeEntity(_collectionAmbientTimes);
            __fetchRelationshipcache_energyAscomGalvemexHealthDbCacheEntityIntervallogging__cacheEnergyEntity(_collectionEnergies);
            __fetchRelationshipcache_running_distanceAscomGalvemexHealthDbCacheEntityIntervallogging__cacheRunningDistanceEntity(_collectionRunningDistances);
            __fetchRelationshipcache_step_countAscomGalvemexHealthDbCacheEntityIntervallogging__cacheStepCountEntity(_collectionStepCounts);
            __fetchRelationshipcache_streaming_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheStreamingTimeEntity(_collectionStreamingTimes);
            __fetchRelationshipcache_usage_timesAscomGalvemexHealthDbCacheEntityIntervallogging__cacheIntervalEntity(_collectionIntervals);
            __fetchRelationshipcache_walking_distanceAscomGalvemexHealthDbCacheEntityIntervallogging__cacheWalkingDistanceEntity(_collectionWalkingDistances);
            __fetchRelationshipcache_heart_rateAscomGalvemexHealthDbCacheEntityIntervallogging__cacheHeartRateEntity(_collectionHeartRates);
            __fetchRelationshipcache_temperatureAscomGalvemexHealthDbCacheEntityIntervallogging__cacheTemperatureEntity(_collectionTemperatures);
            __fetchRelationshipdata_set_consentAscomGalvemexHealthDbCacheEntityDataSetConsentEntity(_collectionDataSetConsents);
            // The capacity equals the joined row count, which is also the number of items the list
            // will hold.
            final List<DeviceDataSetSelect> _result = new ArrayList<DeviceDataSetSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceDataSetSelect _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final UUID _tmpIdentifier;
              final String _tmp;
              // Nullable text columns read as null when they hold SQL NULL, then pass through the
              // converters, which decide what a null string becomes.
              if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfIdentifier);
              }
              _tmpIdentifier = __converters.stringToUuid(_tmp);
              final Instant _tmpReadAt;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfReadAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfReadAt);
              }
              _tmpReadAt = __converters.stringToInstant(_tmp_1);
              final Instant _tmpFittingDate;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfFittingDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfFittingDate);
              }
              _tmpFittingDate = __converters.stringToInstant(_tmp_2);
              // The parent entity is rebuilt from the four columns in the same way as
              // getAllEntities builds it.
              final DeviceDataSetEntity _tmpDataSet = new DeviceDataSetEntity(_tmpId,_tmpIdentifier,_tmpReadAt,_tmpFittingDate);
              final CacheBootCycleStateEntity _tmpBootCycleStateEntity;
              final long _tmpKey_19;
              _tmpKey_19 = _cursor.getLong(_cursorIndexOfId);
              // Single-row relations come back null when the child table had no row for this id,
              // because the placeholder set in the first pass was never replaced.
              _tmpBootCycleStateEntity = _collectionBootCycleStates.get(_tmpKey_19);
              final DeviceDescriptionEntity _tmpDeviceDescription;
              final long _tmpKey_20;
              _tmpKey_20 = _cursor.getLong(_cursorIndexOfId);
              _tmpDeviceDescription = _collectionDeviceDescriptions.get(_tmpKey_20);
              final CacheHealthProfileEntity _tmpHealthProfileEntity;
              final long _tmpKey_21;
              _tmpKey_21 = _cursor.getLong(_cursorIndexOfId);
              _tmpHealthProfileEntity = _collectionHealthProfiles.get(_tmpKey_21);
              final ArrayList<CacheChargingPeriodEntity> _tmpChargingPeriodsRelation;
              final long _tmpKey_22;
              _tmpKey_22 = _cursor.getLong(_cursorIndexOfId);
              // List relations are never null here, since every key got an empty list in the first
              // pass; at most they are empty. Their element order is whatever the child query
              // returned, because no ORDER BY is used.
              _tmpChargingPeriodsRelation = _collectionChargingPeriods.get(_tmpKey_22);
              final ArrayList<CacheUsagePeriodTimeEntity> _tmpUsagePeriodsRelation;
              final long _tmpKey_23;
              _tmpKey_23 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodsRelation = _collectionUsagePeriodTimes.get(_tmpKey_23);
              final ArrayList<CacheUsagePeriodBootTimeEntity> _tmpUsagePeriodsBootTimeRelation;
              final long _tmpKey_24;
              _tmpKey_24 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodsBootTimeRelation = _collectionUsagePeriodBootTimes.get(_tmpKey_24);
              final ArrayList<CacheUsagePeriodDoubleTapStatsEntity> _tmpUsagePeriodDoubleTapStatsRelation;
              final long _tmpKey_25;
              _tmpKey_25 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodDoubleTapStatsRelation = _collectionUsagePeriodDoubleTapStats.get(_tmpKey_25);
              final ArrayList<CacheUsagePeriodExerciseMinutesEntity> _tmpUsagePeriodsExerciseMinutesRelation;
              final long _tmpKey_26;
              _tmpKey_26 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodsExerciseMinutesRelation = _collectionUsagePeriodExerciseMinutes.get(_tmpKey_26);
              final ArrayList<CacheActivityTimeEntity> _tmpActivityTimesRelation;
              final long _tmpKey_27;
              _tmpKey_27 = _cursor.getLong(_cursorIndexOfId);
              _tmpActivityTimesRelation = _collectionActivityTimes.get(_tmpKey_27);
              final ArrayList<CacheAmbientTimeEntity> _tmpAmbientTimesRelation;
              final long _tmpKey_28;
              _tmpKey_28 = _cursor.getLong(_cursorIndexOfId);
              _tmpAmbientTimesRelation = _collectionAmbientTimes.get(_tmpKey_28);
              final ArrayList<CacheEnergyEntity> _tmpEnergiesRelation;
              final long _tmpKey_29;
              _tmpKey_29 = _cursor.getLong(_cursorIndexOfId);
              _tmpEnergiesRelation = _collectionEnergies.get(_tmpKey_29);
              final ArrayList<CacheRunningDistanceEntity> _tmpRunningDistancesRelation;
              final long _tmpKey_30;
              _tmpKey_30 = _cursor.getLong(_cursorIndexOfId);
              _tmpRunningDistancesRelation = _collectionRunningDistances.get(_tmpKey_30);
              final ArrayList<CacheStepCountEntity> _tmpStepCountsRelation;
              final long _tmpKey_31;
              _tmpKey_31 = _cursor.getLong(_cursorIndexOfId);
              _tmpStepCountsRelation = _collectionStepCounts.get(_tmpKey_31);
              final ArrayList<CacheStreamingTimeEntity> _tmpStreamingTimesRelation;
              final long _tmpKey_32;
              _tmpKey_32 = _cursor.getLong(_cursorIndexOfId);
              _tmpStreamingTimesRelation = _collectionStreamingTimes.get(_tmpKey_32);
              final ArrayList<CacheIntervalEntity> _tmpIntervalsRelation;
              final long _tmpKey_33;
              _tmpKey_33 = _cursor.getLong(_cursorIndexOfId);
              _tmpIntervalsRelation = _collectionIntervals.get(_tmpKey_33);
              final ArrayList<CacheWalkingDistanceEntity> _tmpWalkingDistancesRelation;
              final long _tmpKey_34;
              _tmpKey_34 = _cursor.getLong(_cursorIndexOfId);
              _tmpWalkingDistancesRelation = _collectionWalkingDistances.get(_tmpKey_34);
              final ArrayList<CacheHeartRateEntity> _tmpHeartRatesRelation;
              final long _tmpKey_35;
              _tmpKey_35 = _cursor.getLong(_cursorIndexOfId);
              _tmpHeartRatesRelation = _collectionHeartRates.get(_tmpKey_35);
              final ArrayList<CacheTemperatureEntity> _tmpTemperaturesRelation;
              final long _tmpKey_36;
              _tmpKey_36 = _cursor.getLong(_cursorIndexOfId);
              _tmpTemperaturesRelation = _collectionTemperatures.get(_tmpKey_36);
              final ArrayList<DataSetConsentEntity> _tmpDataSetConsentsRelation;
              final long _tmpKey_37;
              _tmpKey_37 = _cursor.getLong(_cursorIndexOfId);
              _tmpDataSetConsentsRelation = _collectionDataSetConsents.get(_tmpKey_37);
              // Argument order must match the DeviceDataSetSelect constructor: the parent entity,
              // the three single relations, then the sixteen lists in the same order as the maps
              // above.
              _item = new DeviceDataSetSelect(_tmpDataSet,_tmpBootCycleStateEntity,_tmpDeviceDescription,_tmpHealthProfileEntity,_tmpChargingPeriodsRelation,_tmpUsagePeriodsRelation,_tmpUsagePeriodsBootTimeRelation,_tmpUsagePeriodDoubleTapStatsRelation,_tmpUsagePeriodsExerciseMinutesRelation,_tmpActivityTimesRelation,_tmpAmbientTimesRelation,_tmpEnergiesRelation,_tmpRunningDistancesRelation,_tmpStepCountsRelation,_tmpStreamingTimesRelation,_tmpIntervalsRelation,_tmpWalkingDistancesRelation,_tmpHeartRatesRelation,_tmpTemperaturesRelation,_tmpDataSetConsentsRelation);
              _result.add(_item);
            }
            // Success is marked only after every item is built. An exception from a converter or
            // an enum mapper skips this line, and endTransaction then rolls back the read-only
            // transaction before the exception reaches the caller.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released even on failure. The query object
            // must not be used after release, since the pool may hand it to another caller.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Works like the serial-only readDataSets but returns only data sets read strictly after
  // lastCapturedAt, so a data set read exactly at that instant is left out. The read time is
  // compared as stored text.
  @Override
  public Object readDataSets(final String serialNumber, final Instant lastCapturedAt,
      final Continuation<? super List<DeviceDataSetSelect>> $completion) {
    final String _sql = "\n"
            + "            SELECT      cache_device_data_sets.*\n"
            + "            FROM        cache_device_data_sets\n"
            + "            INNER JOIN  cache_device_descriptions\n"
            + "            ON          cache_device_data_sets.cache_data_set_id = cache_device_descriptions.device_data_set_id\n"
            + "            WHERE       cache_device_descriptions.serial_number = ?\n"
            + "            AND         cache_device_data_sets.read_at > ?\n"
            + "        ";
    // Two bind slots: the serial number first, then the text form of lastCapturedAt, matching the
    // order of the placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    _argIndex = 2;
    final String _tmp;
    // If the converter gives null, read_at > NULL is never true and the call returns an empty list
    // without an error.
    _tmp = __converters.instantToString(lastCapturedAt);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DeviceDataSetSelect>>() {
      @Override
      public List<DeviceDataSetSelect> call() throws Exception {
        // One transaction covers the parent query and all child queries, for the same consistency
        // reason as in the other overload.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_data_set_id");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
            final int _cursorIndexOfFittingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fitting_date");
            final LongSparseArray<CacheBootCycleStateEntity> _collectionBootCycleStates = new LongSparseArray<CacheBootCycleStateEntity>();
            final LongSparseArray<DeviceDescriptionEntity> _collectionDeviceDescriptions = new LongSparseArray<DeviceDescriptionEntity>();
            final LongSparseArray<CacheHealthProfileEntity> _collectionHealthProfiles = new LongSparseArray<CacheHealthProfileEntity>();
            final LongSparseArray<ArrayList<CacheChargingPeriodEntity>> _collectionChargingPeriods = new LongSparseArray<ArrayList<CacheChargingPeriodEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodTimeEntity>> _collectionUsagePeriodTimes = new LongSparseArray<ArrayList<CacheUsagePeriodTimeEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodBootTimeEntity>> _collectionUsagePeriodBootTimes = new LongSparseArray<ArrayList<CacheUsagePeriodBootTimeEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodDoubleTapStatsEntity>> _collectionUsagePeriodDoubleTapStats = new LongSparseArray<ArrayList<CacheUsagePeriodDoubleTapStatsEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodExerciseMinutesEntity>> _collectionUsagePeriodExerciseMinutes = new LongSparseArray<ArrayList<CacheUsagePeriodExerciseMinutesEntity>>();
            final LongSparseArray<ArrayList<CacheActivityTimeEntity>> _collectionActivityTimes = new LongSparseArray<ArrayList<CacheActivityTimeEntity>>();
            final LongSparseArray<ArrayList<CacheAmbientTimeEntity>> _collectionAmbientTimes = new LongSparseArray<ArrayList<CacheAmbientTimeEntity>>();
            final LongSparseArray<ArrayList<CacheEnergyEntity>> _collectionEnergies = new LongSparseArray<ArrayList<CacheEnergyEntity>>();
            final LongSparseArray<ArrayList<CacheRunningDistanceEntity>> _collectionRunningDistances = new LongSparseArray<ArrayList<CacheRunningDistanceEntity>>();
            final LongSparseArray<ArrayList<CacheStepCountEntity>> _collectionStepCounts = new LongSparseArray<ArrayList<CacheStepCountEntity>>();
            final LongSparseArray<ArrayList<CacheStreamingTimeEntity>> _collectionStreamingTimes = new LongSparseArray<ArrayList<CacheStreamingTimeEntity>>();
            final LongSparseArray<ArrayList<CacheIntervalEntity>> _collectionIntervals = new LongSparseArray<ArrayList<CacheIntervalEntity>>();
            final LongSparseArray<ArrayList<CacheWalkingDistanceEntity>> _collectionWalkingDistances = new LongSparseArray<ArrayList<CacheWalkingDistanceEntity>>();
            final LongSparseArray<ArrayList<CacheHeartRateEntity>> _collectionHeartRates = new LongSparseArray<ArrayList<CacheHeartRateEntity>>();
            final LongSparseArray<ArrayList<CacheTemperatureEntity>> _collectionTemperatures = new LongSparseArray<ArrayList<CacheTemperatureEntity>>();
            final LongSparseArray<ArrayList<DataSetConsentEntity>> _collectionDataSetConsents = new LongSparseArray<ArrayList<DataSetConsentEntity>>();
            // Same two passes as the first overload: collect keys with placeholders, fetch the
            // children, then assemble. Adding or removing a relation means making the same change
            // here, in the first overload and in getAllDeviceDataSets.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionBootCycleStates.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionDeviceDescriptions.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _collectionHealthProfiles.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionChargingPeriods.containsKey(_tmpKey_3)) {
                _collectionChargingPeriods.put(_tmpKey_3, new ArrayList<CacheChargingPeriodEntity>());
              }
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodTimes.containsKey(_tmpKey_4)) {
                _collectionUsagePeriodTimes.put(_tmpKey_4, new ArrayList<CacheUsagePeriodTimeEntity>());
              }
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodBootTimes.containsKey(_tmpKey_5)) {
                _collectionUsagePeriodBootTimes.put(_tmpKey_5, new ArrayList<CacheUsagePeriodBootTimeEntity>());
              }
              final long _tmpKey_6;
              _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodDoubleTapStats.containsKey(_tmpKey_6)) {
                _collectionUsagePeriodDoubleTapStats.put(_tmpKey_6, new ArrayList<CacheUsagePeriodDoubleTapStatsEntity>());
              }
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodExerciseMinutes.containsKey(_tmpKey_7)) {
                _collectionUsagePeriodExerciseMinutes.put(_tmpKey_7, new ArrayList<CacheUsagePeriodExerciseMinutesEntity>());
              }
              final long _tmpKey_8;
              _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionActivityTimes.containsKey(_tmpKey_8)) {
                _collectionActivityTimes.put(_tmpKey_8, new ArrayList<CacheActivityTimeEntity>());
              }
              final long _tmpKey_9;
              _tmpKey_9 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionAmbientTimes.containsKey(_tmpKey_9)) {
                _collectionAmbientTimes.put(_tmpKey_9, new ArrayList<CacheAmbientTimeEntity>());
              }
              final long _tmpKey_10;
              _tmpKey_10 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionEnergies.containsKey(_tmpKey_10)) {
                _collectionEnergies.put(_tmpKey_10, new ArrayList<CacheEnergyEntity>());
              }
              final long _tmpKey_11;
              _tmpKey_11 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionRunningDistances.containsKey(_tmpKey_11)) {
                _collectionRunningDistances.put(_tmpKey_11, new ArrayList<CacheRunningDistanceEntity>());
              }
              final long _tmpKey_12;
              _tmpKey_12 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionStepCounts.containsKey(_tmpKey_12)) {
                _collectionStepCounts.put(_tmpKey_12, new ArrayList<CacheStepCountEntity>());
              }
              final long _tmpKey_13;
              _tmpKey_13 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionStreamingTimes.containsKey(_tmpKey_13)) {
                _collectionStreamingTimes.put(_tmpKey_13, new ArrayList<CacheStreamingTimeEntity>());
              }
              final long _tmpKey_14;
              _tmpKey_14 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionIntervals.containsKey(_tmpKey_14)) {
                _collectionIntervals.put(_tmpKey_14, new ArrayList<CacheIntervalEntity>());
              }
              final long _tmpKey_15;
              _tmpKey_15 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionWalkingDistances.containsKey(_tmpKey_15)) {
                _collectionWalkingDistances.put(_tmpKey_15, new ArrayList<CacheWalkingDistanceEntity>());
              }
              final long _tmpKey_16;
              _tmpKey_16 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionHeartRates.containsKey(_tmpKey_16)) {
                _collectionHeartRates.put(_tmpKey_16, new ArrayList<CacheHeartRateEntity>());
              }
              final long _tmpKey_17;
              _tmpKey_17 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionTemperatures.containsKey(_tmpKey_17)) {
                _collectionTemperatures.put(_tmpKey_17, new ArrayList<CacheTemperatureEntity>());
              }
              final long _tmpKey_18;
              _tmpKey_18 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionDataSetConsents.containsKey(_tmpKey_18)) {
                _collectionDataSetConsents.put(_tmpKey_18, new ArrayList<DataSetConsentEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcache_boot_cycle_statesAscomGalvemexHealthDbCacheEntityCacheBootCycleStateEntity(_collectionBootCycleStates);
            __fetchRelationshipcachedDeviceDescriptionsAscomGalvemexHealthDbCacheEntityDeviceDescriptionEntity(_collectionDeviceDescriptions);
            __fetchRelationshipcache_health_profilesAscomGalvemexHealthDbCacheEntityCacheHealthProfileEntity(_collectionHealthProfiles);
            __fetchRelationshipcache_charging_periodsAscomGalvemexHealthDbCacheEntityCacheChargingPeriodEntity(_collectionChargingPeriods);
            __fetchRelationshipcache_usage_period_timeAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodTimeEntity(_collectionUsagePeriodTimes);
            __fetchRelationshipcache_usage_period_boot_timeAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodBootTimeEntity(_collectionUsagePeriodBootTimes);
            __fetchRelationshipcache_usage_period_double_tap_statsAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodDoubleTapStatsEntity(_collectionUsagePeriodDoubleTapStats);
            __fetchRelationshipcache_usage_period_exercise_minutesAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodExerciseMinutesEntity(_collectionUsagePeriodExerciseMinutes);
            __fetchRelationshipcache_activity_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheActivityTimeEntity(_collectionActivityTimes);
            __fetchRelationshipcache_ambient_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheAmbientTimeEntity(_collectionAmbientTimes);
            __fetchRelationshipcache_energyAscomGalvemexHealthDbCacheEntityIntervallogging__cacheEnergyEntity(_collectionEnergies);
            __fetchRelationshipcache_running_distanceAscomGalvemexHealthDbCacheEntityIntervallogging__cacheRunningDistanceEntity(_collectionRunningDistances);
            __fetchRelationshipcache_step_countAscomGalvemexHealthDbCacheEntityIntervallogging__cacheStepCountEntity(_collectionStepCounts);
            __fetchRelationshipcache_streaming_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheStreamingTimeEntity(_collectionStreamingTimes);
            __fetchRelationshipcache_usage_timesAscomGalvemexHealthDbCacheEntityIntervallogging__cacheIntervalEntity(_collectionIntervals);
            __fetchRelationshipcache_walking_distanceAscomGalvemexHealthDbCacheEntityIntervallogging__cacheWalkingDistanceEntity(_collectionWalkingDistances);
            __fetchRelationshipcache_heart_rateAscomGalvemexHealthDbCacheEntityIntervallogging__cacheHeartRateEntity(_collectionHeartRates);
            __fetchRelationshipcache_temperatureAscomGalvemexHealthDbCacheEntityIntervallogging__cacheTemperatureEntity(_collectionTemperatures);
            __fetchRelationshipdata_set_consentAscomGalvemexHealthDbCacheEntityDataSetConsentEntity(_collectionDataSetConsents);
            // As in the first overload, a data set matched by several description rows with the
            // same serial yields several items that share the same relation objects.
            final List<DeviceDataSetSelect> _result = new ArrayList<DeviceDataSetSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceDataSetSelect _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final UUID _tmpIdentifier;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfIdentifier);
              }
              _tmpIdentifier = __converters.stringToUuid(_tmp);
              final Instant _tmpReadAt;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfReadAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfReadAt);
              }
              _tmpReadAt = __converters.stringToInstant(_tmp_1);
              final Instant _tmpFittingDate;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfFittingDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfFittingDate);
              }
              _tmpFittingDate = __converters.stringToInstant(_tmp_2);
              final DeviceDataSetEntity _tmpDataSet = new DeviceDataSetEntity(_tmpId,_tmpIdentifier,_tmpReadAt,_tmpFittingDate);
              final CacheBootCycleStateEntity _tmpBootCycleStateEntity;
              final long _tmpKey_19;
              _tmpKey_19 = _cursor.getLong(_cursorIndexOfId);
              _tmpBootCycleStateEntity = _collectionBootCycleStates.get(_tmpKey_19);
              final DeviceDescriptionEntity _tmpDeviceDescription;
              final long _tmpKey_20;
              _tmpKey_20 = _cursor.getLong(_cursorIndexOfId);
              _tmpDeviceDescription = _collectionDeviceDescriptions.get(_tmpKey_20);
              final CacheHealthProfileEntity _tmpHealthProfileEntity;
              final long _tmpKey_21;
              _tmpKey_21 = _cursor.getLong(_cursorIndexOfId);
              _tmpHealthProfileEntity = _collectionHealthProfiles.get(_tmpKey_21);
              final ArrayList<CacheChargingPeriodEntity> _tmpChargingPeriodsRelation;
              final long _tmpKey_22;
              _tmpKey_22 = _cursor.getLong(_cursorIndexOfId);
              _tmpChargingPeriodsRelation = _collectionChargingPeriods.get(_tmpKey_22);
              final ArrayList<CacheUsagePeriodTimeEntity> _tmpUsagePeriodsRelation;
              final long _tmpKey_23;
              _tmpKey_23 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodsRelation = _collectionUsagePeriodTimes.get(_tmpKey_23);
              final ArrayList<CacheUsagePeriodBootTimeEntity> _tmpUsagePeriodsBootTimeRelation;
              final long _tmpKey_24;
              _tmpKey_24 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodsBootTimeRelation = _collectionUsagePeriodBootTimes.get(_tmpKey_24);
              final ArrayList<CacheUsagePeriodDoubleTapStatsEntity> _tmpUsagePeriodDoubleTapStatsRelation;
              final long _tmpKey_25;
              _tmpKey_25 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodDoubleTapStatsRelation = _collectionUsagePeriodDoubleTapStats.get(_tmpKey_25);
              final ArrayList<CacheUsagePeriodExerciseMinutesEntity> _tmpUsagePeriodsExerciseMinutesRelation;
              final long _tmpKey_26;
              _tmpKey_26 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodsExerciseMinutesRelation = _collectionUsagePeriodExerciseMinutes.get(_tmpKey_26);
              final ArrayList<CacheActivityTimeEntity> _tmpActivityTimesRelation;
              final long _tmpKey_27;
              _tmpKey_27 = _cursor.getLong(_cursorIndexOfId);
              _tmpActivityTimesRelation = _collectionActivityTimes.get(_tmpKey_27);
              final ArrayList<CacheAmbientTimeEntity> _tmpAmbientTimesRelation;
              final long _tmpKey_28;
              _tmpKey_28 = _cursor.getLong(_cursorIndexOfId);
              _tmpAmbientTimesRelation = _collectionAmbientTimes.get(_tmpKey_28);
              final ArrayList<CacheEnergyEntity> _tmpEnergiesRelation;
              final long _tmpKey_29;
              _tmpKey_29 = _cursor.getLong(_cursorIndexOfId);
              _tmpEnergiesRelation = _collectionEnergies.get(_tmpKey_29);
              final ArrayList<CacheRunningDistanceEntity> _tmpRunningDistancesRelation;
              final long _tmpKey_30;
              _tmpKey_30 = _cursor.getLong(_cursorIndexOfId);
              _tmpRunningDistancesRelation = _collectionRunningDistances.get(_tmpKey_30);
              final ArrayList<CacheStepCountEntity> _tmpStepCountsRelation;
              final long _tmpKey_31;
              _tmpKey_31 = _cursor.getLong(_cursorIndexOfId);
              _tmpStepCountsRelation = _collectionStepCounts.get(_tmpKey_31);
              final ArrayList<CacheStreamingTimeEntity> _tmpStreamingTimesRelation;
              final long _tmpKey_32;
              _tmpKey_32 = _cursor.getLong(_cursorIndexOfId);
              _tmpStreamingTimesRelation = _collectionStreamingTimes.get(_tmpKey_32);
              final ArrayList<CacheIntervalEntity> _tmpIntervalsRelation;
              final long _tmpKey_33;
              _tmpKey_33 = _cursor.getLong(_cursorIndexOfId);
              _tmpIntervalsRelation = _collectionIntervals.get(_tmpKey_33);
              final ArrayList<CacheWalkingDistanceEntity> _tmpWalkingDistancesRelation;
              final long _tmpKey_34;
              _tmpKey_34 = _cursor.getLong(_cursorIndexOfId);
              _tmpWalkingDistancesRelation = _collectionWalkingDistances.get(_tmpKey_34);
              final ArrayList<CacheHeartRateEntity> _tmpHeartRatesRelation;
              final long _tmpKey_35;
              _tmpKey_35 = _cursor.getLong(_cursorIndexOfId);
              _tmpHeartRatesRelation = _collectionHeartRates.get(_tmpKey_35);
              final ArrayList<CacheTemperatureEntity> _tmpTemperaturesRelation;
              final long _tmpKey_36;
              _tmpKey_36 = _cursor.getLong(_cursorIndexOfId);
              _tmpTemperaturesRelation = _collectionTemperatures.get(_tmpKey_36);
              final ArrayList<DataSetConsentEntity> _tmpDataSetConsentsRelation;
              final long _tmpKey_37;
              _tmpKey_37 = _cursor.getLong(_cursorIndexOfId);
              _tmpDataSetConsentsRelation = _collectionDataSetConsents.get(_tmpKey_37);
              _item = new DeviceDataSetSelect(_tmpDataSet,_tmpBootCycleStateEntity,_tmpDeviceDescription,_tmpHealthProfileEntity,_tmpChargingPeriodsRelation,_tmpUsagePeriodsRelation,_tmpUsagePeriodsBootTimeRelation,_tmpUsagePeriodDoubleTapStatsRelation,_tmpUsagePeriodsExerciseMinutesRelation,_tmpActivityTimesRelation,_tmpAmbientTimesRelation,_tmpEnergiesRelation,_tmpRunningDistancesRelation,_tmpStepCountsRelation,_tmpStreamingTimesRelation,_tmpIntervalsRelation,_tmpWalkingDistancesRelation,_tmpHeartRatesRelation,_tmpTemperaturesRelation,_tmpDataSetConsentsRelation);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns bare entities from cache_device_data_sets, with no child relations and no transaction,
  // since a single query needs no consistency across tables.
  @Override
  public Object getAllEntities(final Continuation<? super List<DeviceDataSetEntity>> $completion) {
    final String _sql = "SELECT * FROM cache_device_data_sets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false selects Room's ordinary query dispatcher rather than the transaction one, and the
    // callable opens no transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceDataSetEntity>>() {
      @Override
      public List<DeviceDataSetEntity> call() throws Exception {
        // The third argument is false here, while the three relation loaders pass true to
        // DBUtil.query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_data_set_id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfFittingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fitting_date");
          // An empty table yields an empty list, not null, and the column indexes are resolved by
          // name, so the column order of SELECT * does not matter.
          final List<DeviceDataSetEntity> _result = new ArrayList<DeviceDataSetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceDataSetEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final UUID _tmpIdentifier;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIdentifier);
            }
            _tmpIdentifier = __converters.stringToUuid(_tmp);
            final Instant _tmpReadAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReadAt);
            }
            _tmpReadAt = __converters.stringToInstant(_tmp_1);
            final Instant _tmpFittingDate;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFittingDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFittingDate);
            }
            _tmpFittingDate = __converters.stringToInstant(_tmp_2);
            _item = new DeviceDataSetEntity(_tmpId,_tmpIdentifier,_tmpReadAt,_tmpFittingDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads every data set with all its relations. Unlike readDataSets there is no join with
  // descriptions, so each data set appears once, and a data set with no description row gets a
  // null device description.
  @Override
  public Object getAllDeviceDataSets(
      final Continuation<? super List<DeviceDataSetSelect>> $completion) {
    // SELECT * must keep returning the four entity columns. Their positions are looked up by name
    // below, so a schema change that only reorders columns is harmless.
    final String _sql = "SELECT * FROM cache_device_data_sets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DeviceDataSetSelect>>() {
      @Override
      public List<DeviceDataSetSelect> call() throws Exception {
        // The explicit transaction keeps the twenty queries on one consistent state, as in the
        // readDataSets overloads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_data_set_id");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
            final int _cursorIndexOfFittingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fitting_date");
            final LongSparseArray<CacheBootCycleStateEntity> _collectionBootCycleStates = new LongSparseArray<CacheBootCycleStateEntity>();
            final LongSparseArray<DeviceDescriptionEntity> _collectionDeviceDescriptions = new LongSparseArray<DeviceDescriptionEntity>();
            final LongSparseArray<CacheHealthProfileEntity> _collectionHealthProfiles = new LongSparseArray<CacheHealthProfileEntity>();
            final LongSparseArray<ArrayList<CacheChargingPeriodEntity>> _collectionChargingPeriods = new LongSparseArray<ArrayList<CacheChargingPeriodEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodTimeEntity>> _collectionUsagePeriodTimes = new LongSparseArray<ArrayList<CacheUsagePeriodTimeEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodBootTimeEntity>> _collectionUsagePeriodBootTimes = new LongSparseArray<ArrayList<CacheUsagePeriodBootTimeEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodDoubleTapStatsEntity>> _collectionUsagePeriodDoubleTapStats = new LongSparseArray<ArrayList<CacheUsagePeriodDoubleTapStatsEntity>>();
            final LongSparseArray<ArrayList<CacheUsagePeriodExerciseMinutesEntity>> _collectionUsagePeriodExerciseMinutes = new LongSparseArray<ArrayList<CacheUsagePeriodExerciseMinutesEntity>>();
            final LongSparseArray<ArrayList<CacheActivityTimeEntity>> _collectionActivityTimes = new LongSparseArray<ArrayList<CacheActivityTimeEntity>>();
            final LongSparseArray<ArrayList<CacheAmbientTimeEntity>> _collectionAmbientTimes = new LongSparseArray<ArrayList<CacheAmbientTimeEntity>>();
            final LongSparseArray<ArrayList<CacheEnergyEntity>> _collectionEnergies = new LongSparseArray<ArrayList<CacheEnergyEntity>>();
            final LongSparseArray<ArrayList<CacheRunningDistanceEntity>> _collectionRunningDistances = new LongSparseArray<ArrayList<CacheRunningDistanceEntity>>();
            final LongSparseArray<ArrayList<CacheStepCountEntity>> _collectionStepCounts = new LongSparseArray<ArrayList<CacheStepCountEntity>>();
            final LongSparseArray<ArrayList<CacheStreamingTimeEntity>> _collectionStreamingTimes = new LongSparseArray<ArrayList<CacheStreamingTimeEntity>>();
            final LongSparseArray<ArrayList<CacheIntervalEntity>> _collectionIntervals = new LongSparseArray<ArrayList<CacheIntervalEntity>>();
            final LongSparseArray<ArrayList<CacheWalkingDistanceEntity>> _collectionWalkingDistances = new LongSparseArray<ArrayList<CacheWalkingDistanceEntity>>();
            final LongSparseArray<ArrayList<CacheHeartRateEntity>> _collectionHeartRates = new LongSparseArray<ArrayList<CacheHeartRateEntity>>();
            final LongSparseArray<ArrayList<CacheTemperatureEntity>> _collectionTemperatures = new LongSparseArray<ArrayList<CacheTemperatureEntity>>();
            final LongSparseArray<ArrayList<DataSetConsentEntity>> _collectionDataSetConsents = new LongSparseArray<ArrayList<DataSetConsentEntity>>();
            // Same key-collection pass as the two readDataSets overloads, here over every row of
            // the table.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionBootCycleStates.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionDeviceDescriptions.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _collectionHealthProfiles.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionChargingPeriods.containsKey(_tmpKey_3)) {
                _collectionChargingPeriods.put(_tmpKey_3, new ArrayList<CacheChargingPeriodEntity>());
              }
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodTimes.containsKey(_tmpKey_4)) {
                _collectionUsagePeriodTimes.put(_tmpKey_4, new ArrayList<CacheUsagePeriodTimeEntity>());
              }
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodBootTimes.containsKey(_tmpKey_5)) {
                _collectionUsagePeriodBootTimes.put(_tmpKey_5, new ArrayList<CacheUsagePeriodBootTimeEntity>());
              }
              final long _tmpKey_6;
              _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodDoubleTapStats.containsKey(_tmpKey_6)) {
                _collectionUsagePeriodDoubleTapStats.put(_tmpKey_6, new ArrayList<CacheUsagePeriodDoubleTapStatsEntity>());
              }
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUsagePeriodExerciseMinutes.containsKey(_tmpKey_7)) {
                _collectionUsagePeriodExerciseMinutes.put(_tmpKey_7, new ArrayList<CacheUsagePeriodExerciseMinutesEntity>());
              }
              final long _tmpKey_8;
              _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionActivityTimes.containsKey(_tmpKey_8)) {
                _collectionActivityTimes.put(_tmpKey_8, new ArrayList<CacheActivityTimeEntity>());
              }
              final long _tmpKey_9;
              _tmpKey_9 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionAmbientTimes.containsKey(_tmpKey_9)) {
                _collectionAmbientTimes.put(_tmpKey_9, new ArrayList<CacheAmbientTimeEntity>());
              }
              final long _tmpKey_10;
              _tmpKey_10 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionEnergies.containsKey(_tmpKey_10)) {
                _collectionEnergies.put(_tmpKey_10, new ArrayList<CacheEnergyEntity>());
              }
              final long _tmpKey_11;
              _tmpKey_11 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionRunningDistances.containsKey(_tmpKey_11)) {
                _collectionRunningDistances.put(_tmpKey_11, new ArrayList<CacheRunningDistanceEntity>());
              }
              final long _tmpKey_12;
              _tmpKey_12 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionStepCounts.containsKey(_tmpKey_12)) {
                _collectionStepCounts.put(_tmpKey_12, new ArrayList<CacheStepCountEntity>());
              }
              final long _tmpKey_13;
              _tmpKey_13 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionStreamingTimes.containsKey(_tmpKey_13)) {
                _collectionStreamingTimes.put(_tmpKey_13, new ArrayList<CacheStreamingTimeEntity>());
              }
              final long _tmpKey_14;
              _tmpKey_14 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionIntervals.containsKey(_tmpKey_14)) {
                _collectionIntervals.put(_tmpKey_14, new ArrayList<CacheIntervalEntity>());
              }
              final long _tmpKey_15;
              _tmpKey_15 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionWalkingDistances.containsKey(_tmpKey_15)) {
                _collectionWalkingDistances.put(_tmpKey_15, new ArrayList<CacheWalkingDistanceEntity>());
              }
              final long _tmpKey_16;
              _tmpKey_16 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionHeartRates.containsKey(_tmpKey_16)) {
                _collectionHeartRates.put(_tmpKey_16, new ArrayList<CacheHeartRateEntity>());
              }
              final long _tmpKey_17;
              _tmpKey_17 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionTemperatures.containsKey(_tmpKey_17)) {
                _collectionTemperatures.put(_tmpKey_17, new ArrayList<CacheTemperatureEntity>());
              }
              final long _tmpKey_18;
              _tmpKey_18 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionDataSetConsents.containsKey(_tmpKey_18)) {
                _collectionDataSetConsents.put(_tmpKey_18, new ArrayList<DataSetConsentEntity>());
              }
            }
            // Rewinding before assembly is required here too; otherwise the second loop finds the
            // cursor already past the last row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipcache_boot_cycle_statesAscomGalvemexHealthDbCacheEntityCacheBootCycleStateEntity(_collectionBootCycleStates);
            __fetchRelationshipcachedDeviceDescriptionsAscomGalvemexHealthDbCacheEntityDeviceDescriptionEntity(_collectionDeviceDescriptions);
            __fetchRelationshipcache_health_profilesAscomGalvemexHealthDbCacheEntityCacheHealthProfileEntity(_collectionHealthProfiles);
            __fetchRelationshipcache_charging_periodsAscomGalvemexHealthDbCacheEntityCacheChargingPeriodEntity(_collectionChargingPeriods);
            __fetchRelationshipcache_usage_period_timeAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodTimeEntity(_collectionUsagePeriodTimes);
            __fetchRelationshipcache_usage_period_boot_timeAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodBootTimeEntity(_collectionUsagePeriodBootTimes);
            __fetchRelationshipcache_usage_period_double_tap_statsAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodDoubleTapStatsEntity(_collectionUsagePeriodDoubleTapStats);
            __fetchRelationshipcache_usage_period_exercise_minutesAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodExerciseMinutesEntity(_collectionUsagePeriodExerciseMinutes);
            __fetchRelationshipcache_activity_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheActivityTimeEntity(_collectionActivityTimes);
            __fetchRelationshipcache_ambient_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheAmbientTimeEntity(_collectionAmbientTimes);
            __fetchRelationshipcache_energyAscomGalvemexHealthDbCacheEntityIntervallogging__cacheEnergyEntity(_collectionEnergies);
            __fetchRelationshipcache_running_distanceAscomGalvemexHealthDbCacheEntityIntervallogging__cacheRunningDistanceEntity(_collectionRunningDistances);
            __fetchRelationshipcache_step_countAscomGalvemexHealthDbCacheEntityIntervallogging__cacheStepCountEntity(_collectionStepCounts);
            __fetchRelationshipcache_streaming_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheStreamingTimeEntity(_collectionStreamingTimes);
            __fetchRelationshipcache_usage_timesAscomGalvemexHealthDbCacheEntityIntervallogging__cacheIntervalEntity(_collectionIntervals);
            __fetchRelationshipcache_walking_distanceAscomGalvemexHealthDbCacheEntityIntervallogging__cacheWalkingDistanceEntity(_collectionWalkingDistances);
            __fetchRelationshipcache_heart_rateAscomGalvemexHealthDbCacheEntityIntervallogging__cacheHeartRateEntity(_collectionHeartRates);
            __fetchRelationshipcache_temperatureAscomGalvemexHealthDbCacheEntityIntervallogging__cacheTemperatureEntity(_collectionTemperatures);
            __fetchRelationshipdata_set_consentAscomGalvemexHealthDbCacheEntityDataSetConsentEntity(_collectionDataSetConsents);
            final List<DeviceDataSetSelect> _result = new ArrayList<DeviceDataSetSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceDataSetSelect _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final UUID _tmpIdentifier;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfIdentifier);
              }
              _tmpIdentifier = __converters.stringToUuid(_tmp);
              final Instant _tmpReadAt;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfReadAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfReadAt);
              }
              _tmpReadAt = __converters.stringToInstant(_tmp_1);
              final Instant _tmpFittingDate;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfFittingDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfFittingDate);
              }
              _tmpFittingDate = __converters.stringToInstant(_tmp_2);
              final DeviceDataSetEntity _tmpDataSet = new DeviceDataSetEntity(_tmpId,_tmpIdentifier,_tmpReadAt,_tmpFittingDate);
              final CacheBootCycleStateEntity _tmpBootCycleStateEntity;
              final long _tmpKey_19;
              _tmpKey_19 = _cursor.getLong(_cursorIndexOfId);
              _tmpBootCycleStateEntity = _collectionBootCycleStates.get(_tmpKey_19);
              final DeviceDescriptionEntity _tmpDeviceDescription;
              final long _tmpKey_20;
              _tmpKey_20 = _cursor.getLong(_cursorIndexOfId);
              _tmpDeviceDescription = _collectionDeviceDescriptions.get(_tmpKey_20);
              final CacheHealthProfileEntity _tmpHealthProfileEntity;
              final long _tmpKey_21;
              _tmpKey_21 = _cursor.getLong(_cursorIndexOfId);
              _tmpHealthProfileEntity = _collectionHealthProfiles.get(_tmpKey_21);
              final ArrayList<CacheChargingPeriodEntity> _tmpChargingPeriodsRelation;
              final long _tmpKey_22;
              _tmpKey_22 = _cursor.getLong(_cursorIndexOfId);
              _tmpChargingPeriodsRelation = _collectionChargingPeriods.get(_tmpKey_22);
              final ArrayList<CacheUsagePeriodTimeEntity> _tmpUsagePeriodsRelation;
              final long _tmpKey_23;
              _tmpKey_23 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodsRelation = _collectionUsagePeriodTimes.get(_tmpKey_23);
              final ArrayList<CacheUsagePeriodBootTimeEntity> _tmpUsagePeriodsBootTimeRelation;
              final long _tmpKey_24;
              _tmpKey_24 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodsBootTimeRelation = _collectionUsagePeriodBootTimes.get(_tmpKey_24);
              final ArrayList<CacheUsagePeriodDoubleTapStatsEntity> _tmpUsagePeriodDoubleTapStatsRelation;
              final long _tmpKey_25;
              _tmpKey_25 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodDoubleTapStatsRelation = _collectionUsagePeriodDoubleTapStats.get(_tmpKey_25);
              final ArrayList<CacheUsagePeriodExerciseMinutesEntity> _tmpUsagePeriodsExerciseMinutesRelation;
              final long _tmpKey_26;
              _tmpKey_26 = _cursor.getLong(_cursorIndexOfId);
              _tmpUsagePeriodsExerciseMinutesRelation = _collectionUsagePeriodExerciseMinutes.get(_tmpKey_26);
              final ArrayList<CacheActivityTimeEntity> _tmpActivityTimesRelation;
              final long _tmpKey_27;
              _tmpKey_27 = _cursor.getLong(_cursorIndexOfId);
              _tmpActivityTimesRelation = _collectionActivityTimes.get(_tmpKey_27);
              final ArrayList<CacheAmbientTimeEntity> _tmpAmbientTimesRelation;
              final long _tmpKey_28;
              _tmpKey_28 = _cursor.getLong(_cursorIndexOfId);
              _tmpAmbientTimesRelation = _collectionAmbientTimes.get(_tmpKey_28);
              final ArrayList<CacheEnergyEntity> _tmpEnergiesRelation;
              final long _tmpKey_29;
              _tmpKey_29 = _cursor.getLong(_cursorIndexOfId);
              _tmpEnergiesRelation = _collectionEnergies.get(_tmpKey_29);
              final ArrayList<CacheRunningDistanceEntity> _tmpRunningDistancesRelation;
              final long _tmpKey_30;
              _tmpKey_30 = _cursor.getLong(_cursorIndexOfId);
              _tmpRunningDistancesRelation = _collectionRunningDistances.get(_tmpKey_30);
              final ArrayList<CacheStepCountEntity> _tmpStepCountsRelation;
              final long _tmpKey_31;
              _tmpKey_31 = _cursor.getLong(_cursorIndexOfId);
              _tmpStepCountsRelation = _collectionStepCounts.get(_tmpKey_31);
              final ArrayList<CacheStreamingTimeEntity> _tmpStreamingTimesRelation;
              final long _tmpKey_32;
              _tmpKey_32 = _cursor.getLong(_cursorIndexOfId);
              _tmpStreamingTimesRelation = _collectionStreamingTimes.get(_tmpKey_32);
              final ArrayList<CacheIntervalEntity> _tmpIntervalsRelation;
              final long _tmpKey_33;
              _tmpKey_33 = _cursor.getLong(_cursorIndexOfId);
              _tmpIntervalsRelation = _collectionIntervals.get(_tmpKey_33);
              final ArrayList<CacheWalkingDistanceEntity> _tmpWalkingDistancesRelation;
              final long _tmpKey_34;
              _tmpKey_34 = _cursor.getLong(_cursorIndexOfId);
              _tmpWalkingDistancesRelation = _collectionWalkingDistances.get(_tmpKey_34);
              final ArrayList<CacheHeartRateEntity> _tmpHeartRatesRelation;
              final long _tmpKey_35;
              _tmpKey_35 = _cursor.getLong(_cursorIndexOfId);
              _tmpHeartRatesRelation = _collectionHeartRates.get(_tmpKey_35);
              final ArrayList<CacheTemperatureEntity> _tmpTemperaturesRelation;
              final long _tmpKey_36;
              _tmpKey_36 = _cursor.getLong(_cursorIndexOfId);
              _tmpTemperaturesRelation = _collectionTemperatures.get(_tmpKey_36);
              final ArrayList<DataSetConsentEntity> _tmpDataSetConsentsRelation;
              final long _tmpKey_37;
              _tmpKey_37 = _cursor.getLong(_cursorIndexOfId);
              _tmpDataSetConsentsRelation = _collectionDataSetConsents.get(_tmpKey_37);
              _item = new DeviceDataSetSelect(_tmpDataSet,_tmpBootCycleStateEntity,_tmpDeviceDescription,_tmpHealthProfileEntity,_tmpChargingPeriodsRelation,_tmpUsagePeriodsRelation,_tmpUsagePeriodsBootTimeRelation,_tmpUsagePeriodDoubleTapStatsRelation,_tmpUsagePeriodsExerciseMinutesRelation,_tmpActivityTimesRelation,_tmpAmbientTimesRelation,_tmpEnergiesRelation,_tmpRunningDistancesRelation,_tmpStepCountsRelation,_tmpStreamingTimesRelation,_tmpIntervalsRelation,_tmpWalkingDistancesRelation,_tmpHeartRatesRelation,_tmpTemperaturesRelation,_tmpDataSetConsentsRelation);
              _result.add(_item);
            }
            // As in the other loaders, success is set only after every DeviceDataSetSelect has
            // been built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts all rows of cache_device_data_sets on the query dispatcher, without a transaction.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM cache_device_data_sets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row with a non-null integer, so the first branch runs; an
          // empty table gives 0, not null. The null branches are reached only if the cursor holds
          // no row or a NULL value.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the type converters that have to be supplied from outside at runtime. It is empty
  // because Converters is created by this class's own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps stored charging_state text to HCBatteryChargingState by exact, case-sensitive name.
  // Unknown text throws IllegalArgumentException, and null throws NullPointerException from the
  // switch; either one aborts the whole load that called it.
  private HCBatteryChargingState __HCBatteryChargingState_stringToEnum(final String value) {
    switch(value) {
      case "CHARGING": {
        return HCBatteryChargingState.CHARGING;
      }
      case "DISCHARGING": {
        return HCBatteryChargingState.DISCHARGING;
      }
      case "UNDEFINED": {
        return HCBatteryChargingState.UNDEFINED;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Fills the single boot cycle state of each data set key in _map. Values start as null
  // placeholders and are replaced in place, and keys with no child row stay null.
  private void __fetchRelationshipcache_boot_cycle_statesAscomGalvemexHealthDbCacheEntityCacheBootCycleStateEntity(final LongSparseArray<CacheBootCycleStateEntity> _map) {
    // An empty map returns at once, which avoids running a query with an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than RoomDatabase.MAX_BIND_PARAMETER_CNT would exceed SQLite's bind limit, so
    // RelationUtil splits the map into batches, calls this method for each one and copies the
    // found values back. false marks the values as single entities. Example: 2,500 keys run as
    // batches of 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcache_boot_cycle_statesAscomGalvemexHealthDbCacheEntityCacheBootCycleStateEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT fixes the cursor indexes 0 to 4 used below. Adding or moving
    // a column means changing both places together.
    _stringBuilder.append("SELECT `cache_boot_cycle_state_id`,`device_data_set_id`,`boot_cycle_id`,`duration`,`charging_state` FROM `cache_boot_cycle_states` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    // One ? per key, so the statement has exactly _map.size() bind slots, which equals _argCount.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in the map's ascending key order and fill positions 1 to n. Each key is bound
    // once, since a LongSparseArray holds distinct keys.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The helper runs without a transaction of its own; in this class it is called only from the
    // three loaders, inside their open transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Unlike the OrThrow form, getColumnIndex returns -1 for a missing column. The method then
      // returns early and leaves every placeholder null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes matching the SELECT list, so columns are not looked up by name for each row.
      final int _cursorIndexOfCacheBootCycleStateId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfBootCycleId = 2;
      final int _cursorIndexOfDuration = 3;
      final int _cursorIndexOfChargingState = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey is needed here because the stored value is still null, so a null from get
        // could not tell a requested key from an unknown one.
        if (_map.containsKey(_tmpKey)) {
          final CacheBootCycleStateEntity _item_1;
          final long _tmpCacheBootCycleStateId;
          _tmpCacheBootCycleStateId = _cursor.getLong(_cursorIndexOfCacheBootCycleStateId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final long _tmpBootCycleId;
          _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final HCBatteryChargingState _tmpChargingState;
          final String _tmp;
          // charging_state is read without a null check and passed straight to the enum mapper,
          // which throws on null or on unknown text.
          _tmp = _cursor.getString(_cursorIndexOfChargingState);
          _tmpChargingState = __HCBatteryChargingState_stringToEnum(_tmp);
          _item_1 = new CacheBootCycleStateEntity(_tmpCacheBootCycleStateId,_tmpDeviceDataSetId,_tmpBootCycleId,_tmpDuration,_tmpChargingState);
          // put overwrites the previous value: when two boot cycle rows share a data set id, the
          // one the cursor returns last is kept and the other is dropped.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the single device description of each data set key in the same way as the boot cycle
  // loader: null placeholders are replaced in place, a key without a row keeps null, and the last
  // matching row wins.
  private void __fetchRelationshipcachedDeviceDescriptionsAscomGalvemexHealthDbCacheEntityDeviceDescriptionEntity(
      final LongSparseArray<DeviceDescriptionEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcachedDeviceDescriptionsAscomGalvemexHealthDbCacheEntityDeviceDescriptionEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eight columns map to cursor indexes 0 to 7 below. serial_number is the same column the
    // serial filters in the DELETE and SELECT statements of this class use.
    _stringBuilder.append("SELECT `cached_device_description_id`,`device_data_set_id`,`context_id`,`serial_number`,`side`,`is_phone_ear`,`product_key`,`product_version` FROM `cache_device_descriptions` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCachedDeviceDescriptionId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfContextId = 2;
      final int _cursorIndexOfSerialNumber = 3;
      final int _cursorIndexOfSide = 4;
      final int _cursorIndexOfIsPhoneEar = 5;
      final int _cursorIndexOfProductKey = 6;
      final int _cursorIndexOfProductVersion = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DeviceDescriptionEntity _item_1;
          final long _tmpCachedDeviceDescriptionId;
          _tmpCachedDeviceDescriptionId = _cursor.getLong(_cursorIndexOfCachedDeviceDescriptionId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final UUID _tmpContextId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfContextId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfContextId);
          }
          // context_id is turned from text into a UUID through the shared converter after NULL has
          // become a null string.
          _tmpContextId = __converters.stringToUuid(_tmp);
          final String _tmpSerialNumber;
          if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
            _tmpSerialNumber = null;
          } else {
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
          }
          final Side _tmpSide;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSide)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSide);
          }
          // side text becomes a Side through the shared converter after NULL has become a null
          // string.
          _tmpSide = __converters.stringToDeviceSide(_tmp_1);
          final boolean _tmpIsPhoneEar;
          final int _tmp_2;
          // is_phone_ear is read with getInt, and any nonzero value means true.
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
          _tmpIsPhoneEar = _tmp_2 != 0;
          final String _tmpProductKey;
          if (_cursor.isNull(_cursorIndexOfProductKey)) {
            _tmpProductKey = null;
          } else {
            _tmpProductKey = _cursor.getString(_cursorIndexOfProductKey);
          }
          final String _tmpProductVersion;
          if (_cursor.isNull(_cursorIndexOfProductVersion)) {
            _tmpProductVersion = null;
          } else {
            _tmpProductVersion = _cursor.getString(_cursorIndexOfProductVersion);
          }
          _item_1 = new DeviceDescriptionEntity(_tmpCachedDeviceDescriptionId,_tmpDeviceDataSetId,_tmpContextId,_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar,_tmpProductKey,_tmpProductVersion);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the single health profile of each data set key, replacing the null placeholders in
  // place. A data set without a profile row keeps null.
  private void __fetchRelationshipcache_health_profilesAscomGalvemexHealthDbCacheEntityCacheHealthProfileEntity(
      final LongSparseArray<CacheHealthProfileEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcache_health_profilesAscomGalvemexHealthDbCacheEntityCacheHealthProfileEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cached_health_profile_id`,`device_data_set_id`,`weight`,`height`,`gender`,`date_of_birth` FROM `cache_health_profiles` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCachedHealthProfileId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfWeight = 2;
      final int _cursorIndexOfHeight = 3;
      final int _cursorIndexOfGender = 4;
      final int _cursorIndexOfDateOfBirth = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final CacheHealthProfileEntity _item_1;
          final long _tmpCachedHealthProfileId;
          _tmpCachedHealthProfileId = _cursor.getLong(_cursorIndexOfCachedHealthProfileId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final double _tmpWeight;
          // weight and height are read with getDouble and no null check, unlike the text columns
          // read below.
          _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
          final double _tmpHeight;
          _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
          final Gender _tmpGender;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfGender);
          }
          // gender and date_of_birth go through the shared converter after NULL has become a null
          // string; date_of_birth ends up as a LocalDate.
          _tmpGender = __converters.stringToGender(_tmp);
          final LocalDate _tmpDateOfBirth;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfDateOfBirth);
          }
          _tmpDateOfBirth = __converters.stringToLocalDate(_tmp_1);
          _item_1 = new CacheHealthProfileEntity(_tmpCachedHealthProfileId,_tmpDeviceDataSetId,_tmpWeight,_tmpHeight,_tmpGender,_tmpDateOfBirth);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps stored state text to HCChargingPeriod.State. It accepts only CHARGING and DISCHARGING, so
  // UNDEFINED, which the battery state mapper above does accept, throws IllegalArgumentException
  // here.
  private HCChargingPeriod.State __State_stringToEnum(final String value) {
    switch(value) {
      case "CHARGING": {
        return HCChargingPeriod.State.CHARGING;
      }
      case "DISCHARGING": {
        return HCChargingPeriod.State.DISCHARGING;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Appends every charging period of each requested data set to that data set's list. The lists
  // already exist from the caller's first pass, so this method only adds to them.
  private void __fetchRelationshipcache_charging_periodsAscomGalvemexHealthDbCacheEntityCacheChargingPeriodEntity(
      final LongSparseArray<ArrayList<CacheChargingPeriodEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true marks the values as lists, so each batch reuses the caller's list objects and rows
      // are appended to them directly, with no copying back.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_charging_periodsAscomGalvemexHealthDbCacheEntityCacheChargingPeriodEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // sequence_number, read here at index 6, is the same value whose per-data-set maximum
    // removeDataSetsBySeqNumbers compares against its bound.
    _stringBuilder.append("SELECT `cache_charging_period_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`state`,`sequence_number` FROM `cache_charging_periods` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheChargingPeriodId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfBootCycleId = 2;
      final int _cursorIndexOfStartTime = 3;
      final int _cursorIndexOfDuration = 4;
      final int _cursorIndexOfState = 5;
      final int _cursorIndexOfSequenceNumber = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // get returns null for a key that is not in this map, and such rows are skipped. A null
        // list would otherwise make the add below throw.
        final ArrayList<CacheChargingPeriodEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheChargingPeriodEntity _item_1;
          final long _tmpCacheChargingPeriodId;
          _tmpCacheChargingPeriodId = _cursor.getLong(_cursorIndexOfCacheChargingPeriodId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final long _tmpBootCycleId;
          _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
          final int _tmpStartTime;
          // start_time and duration are read as int, while boot_cycle_id is read as long.
          _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final HCChargingPeriod.State _tmpState;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfState);
          // The state column is read without a null check and goes through the charging-period
          // mapper, which accepts two names only.
          _tmpState = __State_stringToEnum(_tmp);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheChargingPeriodEntity(_tmpCacheChargingPeriodId,_tmpDeviceDataSetId,_tmpBootCycleId,_tmpStartTime,_tmpDuration,_tmpState,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends usage period time rows (boot cycle, start, duration and sequence) to each data set's
  // list in cursor order, using the same batching and guards as the charging period loader.
  private void __fetchRelationshipcache_usage_period_timeAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodTimeEntity(
      final LongSparseArray<ArrayList<CacheUsagePeriodTimeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_usage_period_timeAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodTimeEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_usage_period_time_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`sequence_number` FROM `cache_usage_period_time` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheUsagePeriodTimeId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfBootCycleId = 2;
      final int _cursorIndexOfStartTime = 3;
      final int _cursorIndexOfDuration = 4;
      final int _cursorIndexOfSequenceNumber = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheUsagePeriodTimeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheUsagePeriodTimeEntity _item_1;
          final long _tmpCacheUsagePeriodTimeId;
          _tmpCacheUsagePeriodTimeId = _cursor.getLong(_cursorIndexOfCacheUsagePeriodTimeId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final long _tmpBootCycleId;
          _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
          final int _tmpStartTime;
          _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheUsagePeriodTimeEntity(_tmpCacheUsagePeriodTimeId,_tmpDeviceDataSetId,_tmpBootCycleId,_tmpStartTime,_tmpDuration,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends usage period boot time rows: time is read as a long and sequence_number as an int, at
  // indexes 2 and 3.
  private void __fetchRelationshipcache_usage_period_boot_timeAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodBootTimeEntity(
      final LongSparseArray<ArrayList<CacheUsagePeriodBootTimeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_usage_period_boot_timeAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodBootTimeEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_usage_period_boot_time_id`,`device_data_set_id`,`time`,`sequence_number` FROM `cache_usage_period_boot_time` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheUsagePeriodBootTimeId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfTime = 2;
      final int _cursorIndexOfSequenceNumber = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheUsagePeriodBootTimeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheUsagePeriodBootTimeEntity _item_1;
          final long _tmpCacheUsagePeriodBootTimeId;
          _tmpCacheUsagePeriodBootTimeId = _cursor.getLong(_cursorIndexOfCacheUsagePeriodBootTimeId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheUsagePeriodBootTimeEntity(_tmpCacheUsagePeriodBootTimeId,_tmpDeviceDataSetId,_tmpTime,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends double-tap statistics rows: count is read as an int and accumulated_latency as a long,
  // followed by the sequence number.
  private void __fetchRelationshipcache_usage_period_double_tap_statsAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodDoubleTapStatsEntity(
      final LongSparseArray<ArrayList<CacheUsagePeriodDoubleTapStatsEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_usage_period_double_tap_statsAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodDoubleTapStatsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_usage_period_double_tap_stats_id`,`device_data_set_id`,`count`,`accumulated_latency`,`sequence_number` FROM `cache_usage_period_double_tap_stats` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheUsagePeriodDoubleTapStatsId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfCount = 2;
      final int _cursorIndexOfAccumulatedLatency = 3;
      final int _cursorIndexOfSequenceNumber = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheUsagePeriodDoubleTapStatsEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheUsagePeriodDoubleTapStatsEntity _item_1;
          final long _tmpCacheUsagePeriodDoubleTapStatsId;
          _tmpCacheUsagePeriodDoubleTapStatsId = _cursor.getLong(_cursorIndexOfCacheUsagePeriodDoubleTapStatsId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final int _tmpCount;
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
          final long _tmpAccumulatedLatency;
          _tmpAccumulatedLatency = _cursor.getLong(_cursorIndexOfAccumulatedLatency);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheUsagePeriodDoubleTapStatsEntity(_tmpCacheUsagePeriodDoubleTapStatsId,_tmpDeviceDataSetId,_tmpCount,_tmpAccumulatedLatency,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends exercise-minute rows with four int counters and a sequence number. All four are int,
  // so swapping two of them in the SELECT would silently swap values in the entity; the SQL order
  // and the constructor order must change together.
  private void __fetchRelationshipcache_usage_period_exercise_minutesAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodExerciseMinutesEntity(
      final LongSparseArray<ArrayList<CacheUsagePeriodExerciseMinutesEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_usage_period_exercise_minutesAscomGalvemexHealthDbCacheEntityUsageCacheUsagePeriodExerciseMinutesEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_usage_period_exercise_minutes_id`,`device_data_set_id`,`moderate_manual`,`moderate_automatic`,`vigorous_manual`,`vigorous_automatic`,`sequence_number` FROM `cache_usage_period_exercise_minutes` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheUsagePeriodExerciseMinutesId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfModerateManual = 2;
      final int _cursorIndexOfModerateAutomatic = 3;
      final int _cursorIndexOfVigorousManual = 4;
      final int _cursorIndexOfVigorousAutomatic = 5;
      final int _cursorIndexOfSequenceNumber = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheUsagePeriodExerciseMinutesEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheUsagePeriodExerciseMinutesEntity _item_1;
          final long _tmpCacheUsagePeriodExerciseMinutesId;
          _tmpCacheUsagePeriodExerciseMinutesId = _cursor.getLong(_cursorIndexOfCacheUsagePeriodExerciseMinutesId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final int _tmpModerateManual;
          _tmpModerateManual = _cursor.getInt(_cursorIndexOfModerateManual);
          final int _tmpModerateAutomatic;
          _tmpModerateAutomatic = _cursor.getInt(_cursorIndexOfModerateAutomatic);
          final int _tmpVigorousManual;
          _tmpVigorousManual = _cursor.getInt(_cursorIndexOfVigorousManual);
          final int _tmpVigorousAutomatic;
          _tmpVigorousAutomatic = _cursor.getInt(_cursorIndexOfVigorousAutomatic);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheUsagePeriodExerciseMinutesEntity(_tmpCacheUsagePeriodExerciseMinutesId,_tmpDeviceDataSetId,_tmpModerateManual,_tmpModerateAutomatic,_tmpVigorousManual,_tmpVigorousAutomatic,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends activity time rows. The seven int measures at indexes 2 to 8 are matched to
  // constructor arguments by position alone, so the SELECT order and the constructor order must
  // stay aligned.
  private void __fetchRelationshipcache_activity_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheActivityTimeEntity(
      final LongSparseArray<ArrayList<CacheActivityTimeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_activity_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheActivityTimeEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_activity_time_id`,`device_data_set_id`,`no_activity`,`low_activity`,`medium_activity`,`high_activity`,`off_body_detection`,`recumbent_position`,`upright_position`,`sequence_number` FROM `cache_activity_time` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheActivityTimeId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfNoActivity = 2;
      final int _cursorIndexOfLowActivity = 3;
      final int _cursorIndexOfMediumActivity = 4;
      final int _cursorIndexOfHighActivity = 5;
      final int _cursorIndexOfOffBodyDetection = 6;
      final int _cursorIndexOfRecumbentPosition = 7;
      final int _cursorIndexOfUprightPosition = 8;
      final int _cursorIndexOfSequenceNumber = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheActivityTimeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheActivityTimeEntity _item_1;
          final long _tmpCacheActivityTimeId;
          _tmpCacheActivityTimeId = _cursor.getLong(_cursorIndexOfCacheActivityTimeId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final int _tmpNoActivity;
          _tmpNoActivity = _cursor.getInt(_cursorIndexOfNoActivity);
          final int _tmpLowActivity;
          _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
          final int _tmpMediumActivity;
          _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
          final int _tmpHighActivity;
          _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
          final int _tmpOffBodyDetection;
          _tmpOffBodyDetection = _cursor.getInt(_cursorIndexOfOffBodyDetection);
          final int _tmpRecumbentPosition;
          _tmpRecumbentPosition = _cursor.getInt(_cursorIndexOfRecumbentPosition);
          final int _tmpUprightPosition;
          _tmpUprightPosition = _cursor.getInt(_cursorIndexOfUprightPosition);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheActivityTimeEntity(_tmpCacheActivityTimeId,_tmpDeviceDataSetId,_tmpNoActivity,_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity,_tmpOffBodyDetection,_tmpRecumbentPosition,_tmpUprightPosition,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends ambient time rows: eight int measures at indexes 2 to 9, then sequence_number at 10.
  // Every measure has the same type, so a misordered column would go unnoticed at compile time.
  private void __fetchRelationshipcache_ambient_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheAmbientTimeEntity(
      final LongSparseArray<ArrayList<CacheAmbientTimeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_ambient_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheAmbientTimeEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_ambient_time_id`,`device_data_set_id`,`speech_in_quiet`,`quiet`,`speech_in_noise`,`noise`,`reverberant_speech`,`in_car`,`music`,`input_level`,`sequence_number` FROM `cache_ambient_time` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheAmbientTimeId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfSpeechInQuiet = 2;
      final int _cursorIndexOfQuiet = 3;
      final int _cursorIndexOfSpeechInNoise = 4;
      final int _cursorIndexOfNoise = 5;
      final int _cursorIndexOfReverberantSpeech = 6;
      final int _cursorIndexOfInCar = 7;
      final int _cursorIndexOfMusic = 8;
      final int _cursorIndexOfInputLevel = 9;
      final int _cursorIndexOfSequenceNumber = 10;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheAmbientTimeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheAmbientTimeEntity _item_1;
          final long _tmpCacheAmbientTimeId;
          _tmpCacheAmbientTimeId = _cursor.getLong(_cursorIndexOfCacheAmbientTimeId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final int _tmpSpeechInQuiet;
          _tmpSpeechInQuiet = _cursor.getInt(_cursorIndexOfSpeechInQuiet);
          final int _tmpQuiet;
          _tmpQuiet = _cursor.getInt(_cursorIndexOfQuiet);
          final int _tmpSpeechInNoise;
          _tmpSpeechInNoise = _cursor.getInt(_cursorIndexOfSpeechInNoise);
          final int _tmpNoise;
          _tmpNoise = _cursor.getInt(_cursorIndexOfNoise);
          final int _tmpReverberantSpeech;
          _tmpReverberantSpeech = _cursor.getInt(_cursorIndexOfReverberantSpeech);
          final int _tmpInCar;
          _tmpInCar = _cursor.getInt(_cursorIndexOfInCar);
          final int _tmpMusic;
          _tmpMusic = _cursor.getInt(_cursorIndexOfMusic);
          final int _tmpInputLevel;
          _tmpInputLevel = _cursor.getInt(_cursorIndexOfInputLevel);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheAmbientTimeEntity(_tmpCacheAmbientTimeId,_tmpDeviceDataSetId,_tmpSpeechInQuiet,_tmpQuiet,_tmpSpeechInNoise,_tmpNoise,_tmpReverberantSpeech,_tmpInCar,_tmpMusic,_tmpInputLevel,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends energy rows: four int values at indexes 2 to 5, then sequence_number at 6, each read
  // without a null check.
  private void __fetchRelationshipcache_energyAscomGalvemexHealthDbCacheEntityIntervallogging__cacheEnergyEntity(
      final LongSparseArray<ArrayList<CacheEnergyEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_energyAscomGalvemexHealthDbCacheEntityIntervallogging__cacheEnergyEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_energy_id`,`device_data_set_id`,`normal`,`resting`,`exercise_minutes_automatic`,`exercise_minutes_manual`,`sequence_number` FROM `cache_energy` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheEnergyId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfNormal = 2;
      final int _cursorIndexOfResting = 3;
      final int _cursorIndexOfExerciseMinutesAutomatic = 4;
      final int _cursorIndexOfExerciseMinutesManual = 5;
      final int _cursorIndexOfSequenceNumber = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheEnergyEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheEnergyEntity _item_1;
          final long _tmpCacheEnergyId;
          _tmpCacheEnergyId = _cursor.getLong(_cursorIndexOfCacheEnergyId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final int _tmpNormal;
          _tmpNormal = _cursor.getInt(_cursorIndexOfNormal);
          final int _tmpResting;
          _tmpResting = _cursor.getInt(_cursorIndexOfResting);
          final int _tmpExerciseMinutesAutomatic;
          _tmpExerciseMinutesAutomatic = _cursor.getInt(_cursorIndexOfExerciseMinutesAutomatic);
          final int _tmpExerciseMinutesManual;
          _tmpExerciseMinutesManual = _cursor.getInt(_cursorIndexOfExerciseMinutesManual);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheEnergyEntity(_tmpCacheEnergyId,_tmpDeviceDataSetId,_tmpNormal,_tmpResting,_tmpExerciseMinutesAutomatic,_tmpExerciseMinutesManual,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends running distance rows, a single int distance plus a sequence number per row.
  private void __fetchRelationshipcache_running_distanceAscomGalvemexHealthDbCacheEntityIntervallogging__cacheRunningDistanceEntity(
      final LongSparseArray<ArrayList<CacheRunningDistanceEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_running_distanceAscomGalvemexHealthDbCacheEntityIntervallogging__cacheRunningDistanceEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_running_distance_id`,`device_data_set_id`,`running_distance`,`sequence_number` FROM `cache_running_distance` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheRunningDistanceId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfRunningDistance = 2;
      final int _cursorIndexOfSequenceNumber = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheRunningDistanceEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheRunningDistanceEntity _item_1;
          final long _tmpCacheRunningDistanceId;
          _tmpCacheRunningDistanceId = _cursor.getLong(_cursorIndexOfCacheRunningDistanceId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final int _tmpRunningDistance;
          _tmpRunningDistance = _cursor.getInt(_cursorIndexOfRunningDistance);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheRunningDistanceEntity(_tmpCacheRunningDistanceId,_tmpDeviceDataSetId,_tmpRunningDistance,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends step count rows with three int counters at indexes 2 to 4, then sequence_number at 5.
  private void __fetchRelationshipcache_step_countAscomGalvemexHealthDbCacheEntityIntervallogging__cacheStepCountEntity(
      final LongSparseArray<ArrayList<CacheStepCountEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_step_countAscomGalvemexHealthDbCacheEntityIntervallogging__cacheStepCountEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_step_count_id`,`device_data_set_id`,`low_activity`,`medium_activity`,`high_activity`,`sequence_number` FROM `cache_step_count` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheStepCountId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfLowActivity = 2;
      final int _cursorIndexOfMediumActivity = 3;
      final int _cursorIndexOfHighActivity = 4;
      final int _cursorIndexOfSequenceNumber = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheStepCountEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheStepCountEntity _item_1;
          final long _tmpCacheStepCountId;
          _tmpCacheStepCountId = _cursor.getLong(_cursorIndexOfCacheStepCountId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final int _tmpLowActivity;
          _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
          final int _tmpMediumActivity;
          _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
          final int _tmpHighActivity;
          _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheStepCountEntity(_tmpCacheStepCountId,_tmpDeviceDataSetId,_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends streaming time rows: seven int durations at indexes 2 to 8, then sequence_number at 9,
  // all matched to the constructor by position.
  private void __fetchRelationshipcache_streaming_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheStreamingTimeEntity(
      final LongSparseArray<ArrayList<CacheStreamingTimeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_streaming_timeAscomGalvemexHealthDbCacheEntityIntervallogging__cacheStreamingTimeEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_streaming_time_id`,`device_data_set_id`,`media_streamer`,`bt_a2dp`,`bt_hfp_phone`,`bt_hfp_voice_assistance`,`roger_school`,`roger_adult`,`airstream_mic`,`sequence_number` FROM `cache_streaming_time` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheStreamingTimeId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfMediaStreamer = 2;
      final int _cursorIndexOfBtA2dp = 3;
      final int _cursorIndexOfBtHfpPhone = 4;
      final int _cursorIndexOfBtHfpVoiceAssistance = 5;
      final int _cursorIndexOfRogerSchool = 6;
      final int _cursorIndexOfRogerAdult = 7;
      final int _cursorIndexOfAirstreamMic = 8;
      final int _cursorIndexOfSequenceNumber = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheStreamingTimeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheStreamingTimeEntity _item_1;
          final long _tmpCacheStreamingTimeId;
          _tmpCacheStreamingTimeId = _cursor.getLong(_cursorIndexOfCacheStreamingTimeId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final int _tmpMediaStreamer;
          _tmpMediaStreamer = _cursor.getInt(_cursorIndexOfMediaStreamer);
          final int _tmpBtA2dp;
          _tmpBtA2dp = _cursor.getInt(_cursorIndexOfBtA2dp);
          final int _tmpBtHfpPhone;
          _tmpBtHfpPhone = _cursor.getInt(_cursorIndexOfBtHfpPhone);
          final int _tmpBtHfpVoiceAssistance;
          _tmpBtHfpVoiceAssistance = _cursor.getInt(_cursorIndexOfBtHfpVoiceAssistance);
          final int _tmpRogerSchool;
          _tmpRogerSchool = _cursor.getInt(_cursorIndexOfRogerSchool);
          final int _tmpRogerAdult;
          _tmpRogerAdult = _cursor.getInt(_cursorIndexOfRogerAdult);
          final int _tmpAirstreamMic;
          _tmpAirstreamMic = _cursor.getInt(_cursorIndexOfAirstreamMic);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheStreamingTimeEntity(_tmpCacheStreamingTimeId,_tmpDeviceDataSetId,_tmpMediaStreamer,_tmpBtA2dp,_tmpBtHfpPhone,_tmpBtHfpVoiceAssistance,_tmpRogerSchool,_tmpRogerAdult,_tmpAirstreamMic,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reads the cache_usage_time table into CacheIntervalEntity lists; its columns have the same
  // shape as the usage period time loader's.
  private void __fetchRelationshipcache_usage_timesAscomGalvemexHealthDbCacheEntityIntervallogging__cacheIntervalEntity(
      final LongSparseArray<ArrayList<CacheIntervalEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_usage_timesAscomGalvemexHealthDbCacheEntityIntervallogging__cacheIntervalEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_usage_time_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`duration`,`sequence_number` FROM `cache_usage_time` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheUsageTimeId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfBootCycleId = 2;
      final int _cursorIndexOfStartTime = 3;
      final int _cursorIndexOfDuration = 4;
      final int _cursorIndexOfSequenceNumber = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheIntervalEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheIntervalEntity _item_1;
          final long _tmpCacheUsageTimeId;
          _tmpCacheUsageTimeId = _cursor.getLong(_cursorIndexOfCacheUsageTimeId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final long _tmpBootCycleId;
          _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
          final int _tmpStartTime;
          _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheIntervalEntity(_tmpCacheUsageTimeId,_tmpDeviceDataSetId,_tmpBootCycleId,_tmpStartTime,_tmpDuration,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends walking distance rows, a single int distance plus a sequence number per row, in the
  // same shape as the running distance loader.
  private void __fetchRelationshipcache_walking_distanceAscomGalvemexHealthDbCacheEntityIntervallogging__cacheWalkingDistanceEntity(
      final LongSparseArray<ArrayList<CacheWalkingDistanceEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_walking_distanceAscomGalvemexHealthDbCacheEntityIntervallogging__cacheWalkingDistanceEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_walking_distance_id`,`device_data_set_id`,`walking_distance`,`sequence_number` FROM `cache_walking_distance` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheWalkingDistanceId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfWalkingDistance = 2;
      final int _cursorIndexOfSequenceNumber = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheWalkingDistanceEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheWalkingDistanceEntity _item_1;
          final long _tmpCacheWalkingDistanceId;
          _tmpCacheWalkingDistanceId = _cursor.getLong(_cursorIndexOfCacheWalkingDistanceId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final int _tmpWalkingDistance;
          _tmpWalkingDistance = _cursor.getInt(_cursorIndexOfWalkingDistance);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheWalkingDistanceEntity(_tmpCacheWalkingDistanceId,_tmpDeviceDataSetId,_tmpWalkingDistance,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps stored measurement_mode text to HCHeartRate.MeasurementMode by exact name; it accepts
  // four names. Other text throws IllegalArgumentException, and null throws NullPointerException
  // from the switch.
  private HCHeartRate.MeasurementMode __MeasurementMode_stringToEnum(final String value) {
    switch(value) {
      case "EXERCISE_MINUTES_MANUAL": {
        return HCHeartRate.MeasurementMode.EXERCISE_MINUTES_MANUAL;
      }
      case "PERIODIC_NORMAL": {
        return HCHeartRate.MeasurementMode.PERIODIC_NORMAL;
      }
      case "EXERCISE_MINUTES_AUTOMATIC": {
        return HCHeartRate.MeasurementMode.EXERCISE_MINUTES_AUTOMATIC;
      }
      case "PERIODIC_RESTING": {
        return HCHeartRate.MeasurementMode.PERIODIC_RESTING;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Appends heart rate rows, each with boot cycle, start time, rate, quality factor, measurement
  // mode and sequence number.
  private void __fetchRelationshipcache_heart_rateAscomGalvemexHealthDbCacheEntityIntervallogging__cacheHeartRateEntity(
      final LongSparseArray<ArrayList<CacheHeartRateEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_heart_rateAscomGalvemexHealthDbCacheEntityIntervallogging__cacheHeartRateEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_heart_rate_id`,`device_data_set_id`,`boot_cycle_id`,`start_time`,`heart_rate`,`quality_factor`,`measurement_mode`,`sequence_number` FROM `cache_heart_rate` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheHeartRateId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfBootCycleId = 2;
      final int _cursorIndexOfStartTime = 3;
      final int _cursorIndexOfHeartRate = 4;
      final int _cursorIndexOfQualityFactor = 5;
      final int _cursorIndexOfMeasurementMode = 6;
      final int _cursorIndexOfSequenceNumber = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheHeartRateEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheHeartRateEntity _item_1;
          final long _tmpCacheHeartRateId;
          _tmpCacheHeartRateId = _cursor.getLong(_cursorIndexOfCacheHeartRateId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final long _tmpBootCycleId;
          _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
          final int _tmpStartTime;
          _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
          final int _tmpHeartRate;
          _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
          final int _tmpQualityFactor;
          _tmpQualityFactor = _cursor.getInt(_cursorIndexOfQualityFactor);
          final HCHeartRate.MeasurementMode _tmpMeasurementMode;
          final String _tmp;
          // measurement_mode is read without a null check and goes straight to the enum mapper, so
          // a bad value aborts the whole load.
          _tmp = _cursor.getString(_cursorIndexOfMeasurementMode);
          _tmpMeasurementMode = __MeasurementMode_stringToEnum(_tmp);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheHeartRateEntity(_tmpCacheHeartRateId,_tmpDeviceDataSetId,_tmpBootCycleId,_tmpStartTime,_tmpHeartRate,_tmpQualityFactor,_tmpMeasurementMode,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends temperature rows with two int readings at indexes 2 and 3, then sequence_number at 4.
  private void __fetchRelationshipcache_temperatureAscomGalvemexHealthDbCacheEntityIntervallogging__cacheTemperatureEntity(
      final LongSparseArray<ArrayList<CacheTemperatureEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcache_temperatureAscomGalvemexHealthDbCacheEntityIntervallogging__cacheTemperatureEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cache_temperature_id`,`device_data_set_id`,`temperature_bte`,`temperature_ite`,`sequence_number` FROM `cache_temperature` WHERE `device_data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCacheTemperatureId = 0;
      final int _cursorIndexOfDeviceDataSetId = 1;
      final int _cursorIndexOfTemperatureBte = 2;
      final int _cursorIndexOfTemperatureIte = 3;
      final int _cursorIndexOfSequenceNumber = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CacheTemperatureEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CacheTemperatureEntity _item_1;
          final long _tmpCacheTemperatureId;
          _tmpCacheTemperatureId = _cursor.getLong(_cursorIndexOfCacheTemperatureId);
          final long _tmpDeviceDataSetId;
          _tmpDeviceDataSetId = _cursor.getLong(_cursorIndexOfDeviceDataSetId);
          final int _tmpTemperatureBte;
          _tmpTemperatureBte = _cursor.getInt(_cursorIndexOfTemperatureBte);
          final int _tmpTemperatureIte;
          _tmpTemperatureIte = _cursor.getInt(_cursorIndexOfTemperatureIte);
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
          _item_1 = new CacheTemperatureEntity(_tmpCacheTemperatureId,_tmpDeviceDataSetId,_tmpTemperatureBte,_tmpTemperatureIte,_tmpSequenceNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends consent rows to each data set's list. This table links to data sets through
  // data_set_id, not device_data_set_id as the other child tables do.
  private void __fetchRelationshipdata_set_consentAscomGalvemexHealthDbCacheEntityDataSetConsentEntity(
      final LongSparseArray<ArrayList<DataSetConsentEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipdata_set_consentAscomGalvemexHealthDbCacheEntityDataSetConsentEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`data_set_id`,`schema_id` FROM `data_set_consent` WHERE `data_set_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column looked up here is data_set_id. If this name and the SELECT ever disagree,
      // getColumnIndex returns -1 and every consent list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "data_set_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDataSetId = 1;
      final int _cursorIndexOfSchemaId = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DataSetConsentEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DataSetConsentEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpDataSetId;
          _tmpDataSetId = _cursor.getLong(_cursorIndexOfDataSetId);
          final String _tmpSchemaId;
          // schema_id is nullable and is passed to the entity as null when the column holds NULL.
          if (_cursor.isNull(_cursorIndexOfSchemaId)) {
            _tmpSchemaId = null;
          } else {
            _tmpSchemaId = _cursor.getString(_cursorIndexOfSchemaId);
          }
          _item_1 = new DataSetConsentEntity(_tmpId,_tmpDataSetId,_tmpSchemaId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
