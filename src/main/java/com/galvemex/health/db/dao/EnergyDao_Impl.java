/*
 * Stores and reads rows of the `energy` table through Room: the constructor builds five statement
 * adapters that do single-table inserts, deletes and updates, and the query methods join `energy`
 * with `log_interval` and `device_variation` to return EnergySelect records. Every write and every
 * join query runs inside a database transaction that commits only once setTransactionSuccessful is
 * reached, so an exception rolls back the whole call. Blocking methods run on the caller's thread,
 * while methods taking a Continuation pass a Callable to CoroutinesRoom.execute and return its
 * suspended result. Each query row becomes a DeviceInfoDTO, an EnergyDTO and a LogIntervalEntity,
 * with one shared Converters instance turning side text and time strings into Side and Instant
 * values.
 */
package com.galvemex.health.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.converters.Converters;
import com.galvemex.health.db.dto.DeviceInfoDTO;
import com.galvemex.health.db.dto.EnergyDTO;
import com.galvemex.health.db.entity.EnergyEntity;
import com.galvemex.health.db.entity.LogIntervalEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.select.EnergySelect;
import com.galvemex.health.model.Side;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EnergyDao_Impl extends EnergyDao {
  // Database used by every adapter, transaction and query in this class; one instance is shared by
  // all calls, so transactions opened by different methods on the same thread nest on the same
  // connection.
  private final RoomDatabase __db;

  // Plain insert adapter: a key conflict aborts the statement and throws, which skips
  // setTransactionSuccessful in the calling method and rolls back everything that call wrote.
  private final EntityInsertionAdapter<EnergyEntity> __insertAdapter;

  // Insert adapter that skips a conflicting row instead of failing; the id reported for a skipped
  // row is -1, so callers can tell which entries of a list were not written.
  private final EntityInsertionAdapter<EnergyEntity> __insertIgnoreAdapter;

  // Insert adapter that replaces: on a conflict SQLite deletes the clashing row and inserts the
  // new one, so the result is a fresh row rather than an edit of the old one; both insertOrReplace
  // overloads and insertOrUpdateSuspend use it.
  private final EntityInsertionAdapter<EnergyEntity> __insertReplaceAdapter;

  // Deletes match on `id` alone; the other fields of the entity passed in play no part in which
  // row goes.
  private final EntityDeletionOrUpdateAdapter<EnergyEntity> __deletionAdapter;

  // Update adapter that rewrites all six columns of the row found by the entity's id and reports
  // how many rows changed.
  private final EntityDeletionOrUpdateAdapter<EnergyEntity> __updateAdapter;

  // Shared by all read and filter methods for Side and Instant conversions; this class builds its
  // own instance, and getRequiredConverters lists no converter for Room to supply.
  private final Converters __converters = new Converters();

  // Only builds the adapters; each keeps its SQL text and binding code, and no statement runs
  // until a DAO method hands it entities.
  public EnergyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertionAdapter<EnergyEntity>(__db) {
      @Override
      protected String createQuery() {
        // `nullif(?, 0)` turns a bound id of 0 into NULL, so an entity whose id is still 0 is
        // inserted with no explicit key and the table's own key rule decides the id; any other id,
        // e.g. 42, is written as 42.
        return "INSERT OR ABORT INTO `energy` (`id`,`interval_id`,`normal`,`resting`,`exercise_minutes_automatic`,`exercise_minutes_manual`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EnergyEntity value) {
        // Parameter positions must follow the column list in the SQL: 1 id, 2 interval_id, then
        // normal, resting and the two exercise-minute counts; every value is bound as a long.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIntervalId());
        stmt.bindLong(3, value.getNormal());
        stmt.bindLong(4, value.getResting());
        stmt.bindLong(5, value.getExerciseMinutesAutomatic());
        stmt.bindLong(6, value.getExerciseMinutesManual());
      }
    };
    this.__insertIgnoreAdapter = new EntityInsertionAdapter<EnergyEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and `nullif` id handling as the plain insert; only the conflict clause
        // differs, so the bind method below must stay in the same order.
        return "INSERT OR IGNORE INTO `energy` (`id`,`interval_id`,`normal`,`resting`,`exercise_minutes_automatic`,`exercise_minutes_manual`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EnergyEntity value) {
        // Identical binding to the plain insert adapter; a change to the column list has to be
        // made in all three insert adapters.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIntervalId());
        stmt.bindLong(3, value.getNormal());
        stmt.bindLong(4, value.getResting());
        stmt.bindLong(5, value.getExerciseMinutesAutomatic());
        stmt.bindLong(6, value.getExerciseMinutesManual());
      }
    };
    this.__insertReplaceAdapter = new EntityInsertionAdapter<EnergyEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same statement shape again with OR REPLACE; a zero id still becomes NULL, so a replace
        // only happens when another constraint on the table clashes or a non-zero id already
        // exists.
        return "INSERT OR REPLACE INTO `energy` (`id`,`interval_id`,`normal`,`resting`,`exercise_minutes_automatic`,`exercise_minutes_manual`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EnergyEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIntervalId());
        stmt.bindLong(3, value.getNormal());
        stmt.bindLong(4, value.getResting());
        stmt.bindLong(5, value.getExerciseMinutesAutomatic());
        stmt.bindLong(6, value.getExerciseMinutesManual());
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<EnergyEntity>(__db) {
      @Override
      protected String createQuery() {
        // One parameter, the row key; nothing else of the entity is checked.
        return "DELETE FROM `energy` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EnergyEntity value) {
        // Binds only the id, so deleting an entity whose id is 0 removes a row only if one is
        // stored with id 0.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<EnergyEntity>(__db) {
      @Override
      protected String createQuery() {
        // The `id` column appears both in SET and in WHERE; the same value goes to both, so the
        // key itself never changes through this statement.
        return "UPDATE OR ABORT `energy` SET `id` = ?,`interval_id` = ?,`normal` = ?,`resting` = ?,`exercise_minutes_automatic` = ?,`exercise_minutes_manual` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EnergyEntity value) {
        // Parameters 1 to 6 set the columns in the SQL's order and parameter 7 is the WHERE key;
        // both slot 1 and slot 7 carry getId.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIntervalId());
        stmt.bindLong(3, value.getNormal());
        stmt.bindLong(4, value.getResting());
        stmt.bindLong(5, value.getExerciseMinutesAutomatic());
        stmt.bindLong(6, value.getExerciseMinutesManual());
        stmt.bindLong(7, value.getId());
      }
    };
  }

  // Inserts every entity in one transaction on Room's coroutine path; the ids come back in list
  // order, and a conflict on any element throws and rolls back the elements already inserted by
  // this call.
  @Override
  public Object insertSuspend(final List<? extends EnergyEntity> objects,
      Continuation<? super List<Long>> $completion) {
    // The true flag makes Room run the Callable as a transaction on its own executor, so the
    // caller's coroutine is suspended rather than blocking its thread.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // begin, mark successful, end in finally: if the adapter throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the inserts back.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertAdapter.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity suspending insert; the result is the new row id, and a conflict surfaces as an
  // exception from the suspended call.
  @Override
  public Object insertSuspend(final EnergyEntity obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertAdapter.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending insert that reports -1 instead of throwing when the row clashes with an existing
  // one.
  @Override
  public Object insertOrIgnoreSuspend(final EnergyEntity obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertIgnoreAdapter.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of insert-or-ignore; e.g. for entities [a, b, c] where only b clashes the result is
  // [idA, -1, idC], and a and c stay written because no exception is raised.
  @Override
  public Object insertOrIgnoreSuspend(final List<? extends EnergyEntity> objects,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertIgnoreAdapter.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the replace adapter, so an existing row with the same key is deleted and written anew
  // rather than changed in place; the returned id is that of the new row.
  @Override
  public Object insertOrUpdateSuspend(final EnergyEntity obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertReplaceAdapter.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking insert; assertNotSuspendingTransaction makes Room throw when a suspending transaction
  // is active, since a blocking call here cannot join it, and the insert then runs in its own
  // transaction.
  @Override
  public long insert(final EnergyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertAdapter.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking list insert with the same all-or-nothing rule as the suspending one: one aborting
  // conflict rolls back the entire list.
  @Override
  public List<Long> insert(final List<? extends EnergyEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertAdapter.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking insert-or-ignore; returns -1 when the row was skipped.
  @Override
  public long insertOrIgnore(final EnergyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertIgnoreAdapter.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking list form of insert-or-ignore; the result has one id per input entity, with -1 at
  // each skipped position.
  @Override
  public List<Long> insertOrIgnore(final List<? extends EnergyEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertIgnoreAdapter.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking single replace; a clashing row is removed before the new one is written.
  @Override
  public long insertOrReplace(final EnergyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertReplaceAdapter.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking list replace in one transaction; if two entities in the list share a key, the later
  // one replaces the earlier one.
  @Override
  public List<Long> insertOrReplace(final List<? extends EnergyEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertReplaceAdapter.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by its id inside one transaction; entities whose id matches no row change
  // nothing, and the method reports no count.
  @Override
  public void delete(final List<? extends EnergyEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapter.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when a row with the entity's id exists, 0 when none
  // does, so a 0 result means nothing was written.
  @Override
  public int update(final EnergyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total =  __updateAdapter.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per entity and sums the counts; e.g. three entities of
  // which two exist give 2, and an empty array gives 0 without touching the table.
  @Override
  public int update(final EnergyEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total =  __updateAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single update; the Integer result follows the same 1-or-0 rule as the blocking
  // form.
  @Override
  public Object updateSuspend(final EnergyEntity obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total =  __updateAdapter.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads every energy record joined to its interval and device, oldest interval end first.
  @Override
  public Object getEnergyRecords(Continuation<? super List<EnergySelect>> $completion) {
    // Inner joins keep only intervals that have both an energy row and a device_variation row; an
    // interval with two energy rows appears twice. Only `log_interval.*` supplies an `id` column,
    // so the cursor's `id` is the interval id.
    final String _sql = "\n"
            + "            SELECT          device_variation.serial_number, \n"
            + "                            device_variation.side, \n"
            + "                            device_variation.is_phone_ear,\n"
            + "                            energy.normal, \n"
            + "                            energy.resting, \n"
            + "                            energy.exercise_minutes_automatic, \n"
            + "                            energy.exercise_minutes_manual,\n"
            + "                            log_interval.*\n"
            + "                            \n"
            + "            FROM            log_interval\n"
            + "            INNER JOIN      energy ON energy.interval_id = log_interval.id\n"
            + "            INNER JOIN      device_variation on device_variation.id = log_interval.device_id\n"
            + "            ORDER BY        log_interval.time_end\n"
            + "            ASC\n"
            + "        ";
    // Taken from Room's shared query pool with no parameters and released in the finally once the
    // cursor is closed, so the statement belongs to this single run of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to CoroutinesRoom.execute, which cancels it when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Room runs this Callable on its transaction executor; the explicit transaction inside keeps
    // the whole cursor walk on one consistent view of the three tables.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<EnergySelect>>() {
      @Override
      public List<EnergySelect> call() throws Exception {
        __db.beginTransaction();
        try {
          // The false argument tells DBUtil not to copy the cursor into memory first; rows are
          // read as the loop advances.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop; a name absent from the
            // result throws, so renaming a selected column needs the matching name here.
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            final int _cursorIndexOfNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "normal");
            final int _cursorIndexOfResting = CursorUtil.getColumnIndexOrThrow(_cursor, "resting");
            final int _cursorIndexOfExerciseMinutesAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_minutes_automatic");
            final int _cursorIndexOfExerciseMinutesManual = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_minutes_manual");
            // Resolves to the interval's id, which LogIntervalEntity receives below as its own id;
            // the energy row's id is never read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            // Sized to the row count so the list does not grow while filling; no rows gives an
            // empty list, never null.
            final List<EnergySelect> _result = new ArrayList<EnergySelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceInfoDTO _tmpDeviceInfo;
              final String _tmpSerialNumber;
              // Text columns get an explicit null test because getString on a NULL column is not
              // used as a null marker here.
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfSide);
              }
              // The raw side text, which may be null, goes to stringToDeviceSide; what a null or
              // unknown text becomes is decided there.
              _tmpSide = __converters.stringToDeviceSide(_tmp);
              final boolean _tmpIsPhoneEar;
              final int _tmp_1;
              // is_phone_ear is held as an integer; any non-zero value, e.g. 1, becomes true and 0
              // becomes false.
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_1 != 0;
              _tmpDeviceInfo = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final EnergyDTO _tmpEnergy;
              final int _tmpNormal;
              // The four energy values are read as plain ints with no null test, unlike the text
              // columns above.
              _tmpNormal = _cursor.getInt(_cursorIndexOfNormal);
              final int _tmpResting;
              _tmpResting = _cursor.getInt(_cursorIndexOfResting);
              final int _tmpExerciseMinutesAutomatic;
              _tmpExerciseMinutesAutomatic = _cursor.getInt(_cursorIndexOfExerciseMinutesAutomatic);
              final int _tmpExerciseMinutesManual;
              _tmpExerciseMinutesManual = _cursor.getInt(_cursorIndexOfExerciseMinutesManual);
              // Constructor order is normal, resting, automatic minutes, manual minutes, matching
              // the order the values were read.
              _tmpEnergy = new EnergyDTO(_tmpNormal,_tmpResting,_tmpExerciseMinutesAutomatic,_tmpExerciseMinutesManual);
              final LogIntervalEntity _tmpInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              // seq_number is the only numeric column read as a nullable Integer, so a NULL stays
              // null rather than becoming 0.
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final ReconstructedTimeEntity _tmpTime;
              final Instant _tmpTimeStart;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTimeStart);
              }
              // time_start may be NULL for an interval; the converter receives null in that case.
              _tmpTimeStart = __converters.stringToInstant(_tmp_2);
              final Instant _tmpTimeEnd;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_3);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              // Start, end and accuracy are grouped into the time part of the interval before the
              // LogIntervalEntity is built, and that constructor's argument order must match its
              // parameter list.
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              _tmpInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              // One EnergySelect per joined row, holding the device, the interval and the energy
              // values.
              _result.add(new EnergySelect(_tmpDeviceInfo,_tmpInterval,_tmpEnergy));
            }
            // Nothing was written, so marking success only lets endTransaction finish the read
            // normally instead of rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the statement goes back to the pool, whether the loop
            // finished or threw.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same read as the unfiltered overload, limited to devices whose serial number is in the given
  // list.
  @Override
  public Object getEnergyRecords(final List<String> devices,
      Continuation<? super List<EnergySelect>> $completion) {
    // The SQL is built per call because the number of IN placeholders depends on the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT          device_variation.serial_number, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            device_variation.side, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            device_variation.is_phone_ear,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            energy.normal, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            energy.resting, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            energy.exercise_minutes_automatic, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            energy.exercise_minutes_manual,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            log_interval.*");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM            log_interval");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN      energy ON energy.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN      device_variation on device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    // The IN list is left open here; its placeholders and closing parenthesis follow.
    _stringBuilder.append("            WHERE           device_variation.serial_number in (");
    // appendPlaceholders writes one `?` per device, e.g. two serial numbers give `in (?,?)`; an
    // empty list gives `in ()`, which SQLite treats as false, so no rows return.
    final int _inputSize = devices.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY        log_interval.time_end");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // The serial numbers are the only parameters, so the count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Serial numbers take parameters 1 to n in list order; a null element is bound as NULL, which
    // never equals any serial number.
    for (String _item : devices) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Cancelled by CoroutinesRoom.execute if the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<EnergySelect>>() {
      @Override
      public List<EnergySelect> call() throws Exception {
        __db.beginTransaction();
        try {
          // Cursor over the filtered rows; the column lookups and row mapping below repeat the
          // unfiltered overload exactly.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            final int _cursorIndexOfNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "normal");
            final int _cursorIndexOfResting = CursorUtil.getColumnIndexOrThrow(_cursor, "resting");
            final int _cursorIndexOfExerciseMinutesAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_minutes_automatic");
            final int _cursorIndexOfExerciseMinutesManual = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_minutes_manual");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            // Empty when no listed device has records, or when the list itself was empty.
            final List<EnergySelect> _result = new ArrayList<EnergySelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceInfoDTO _tmpDeviceInfo;
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfSide);
              }
              // Same Side conversion as the other reads; all overloads share the one Converters
              // instance.
              _tmpSide = __converters.stringToDeviceSide(_tmp);
              final boolean _tmpIsPhoneEar;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_1 != 0;
              _tmpDeviceInfo = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final EnergyDTO _tmpEnergy;
              final int _tmpNormal;
              _tmpNormal = _cursor.getInt(_cursorIndexOfNormal);
              final int _tmpResting;
              _tmpResting = _cursor.getInt(_cursorIndexOfResting);
              final int _tmpExerciseMinutesAutomatic;
              _tmpExerciseMinutesAutomatic = _cursor.getInt(_cursorIndexOfExerciseMinutesAutomatic);
              final int _tmpExerciseMinutesManual;
              _tmpExerciseMinutesManual = _cursor.getInt(_cursorIndexOfExerciseMinutesManual);
              _tmpEnergy = new EnergyDTO(_tmpNormal,_tmpResting,_tmpExerciseMinutesAutomatic,_tmpExerciseMinutesManual);
              final LogIntervalEntity _tmpInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final ReconstructedTimeEntity _tmpTime;
              final Instant _tmpTimeStart;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTimeStart);
              }
              _tmpTimeStart = __converters.stringToInstant(_tmp_2);
              final Instant _tmpTimeEnd;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_3);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              _tmpInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              // Rows arrive ordered by interval end, so the list is in that order too.
              _result.add(new EnergySelect(_tmpDeviceInfo,_tmpInterval,_tmpEnergy));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released only after this Callable ends; the bound serial numbers live in this
            // statement until then.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads records whose interval overlaps the span from `from` to `till`, across all devices.
  @Override
  public Object getEnergyRecords(final Instant from, final Instant till,
      Continuation<? super List<EnergySelect>> $completion) {
    // An interval is kept when it ends after `from` and either has no recorded start or starts
    // before `till`; both bounds are exclusive, so an interval ending exactly at `from` is left
    // out. Comparison is on the stored text, so ordering follows the text instantToString
    // produces.
    final String _sql = "\n"
            + "            SELECT          device_variation.serial_number, \n"
            + "                            device_variation.side, \n"
            + "                            device_variation.is_phone_ear,\n"
            + "                            energy.normal, \n"
            + "                            energy.resting, \n"
            + "                            energy.exercise_minutes_automatic, \n"
            + "                            energy.exercise_minutes_manual,\n"
            + "                            log_interval.*\n"
            + "                            \n"
            + "            FROM            log_interval\n"
            + "            INNER JOIN      energy ON energy.interval_id = log_interval.id\n"
            + "            INNER JOIN      device_variation on device_variation.id = log_interval.device_id\n"
            + "            WHERE           log_interval.time_end > ?\n"
            + "            AND             (log_interval.time_start IS NULL OR log_interval.time_start < ?)\n"
            + "            ORDER BY        log_interval.time_end\n"
            + "            ASC\n"
            + "        ";
    // Two parameters: 1 is the lower bound on time_end, 2 the upper bound on time_start.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // If instantToString yields null, NULL is bound and `time_end > NULL` is never true, so the
    // query returns no rows.
    final String _tmp = __converters.instantToString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The index is set directly rather than incremented, so each bound keeps its fixed slot.
    _argIndex = 2;
    // A null upper bound makes `time_start < NULL` never true, leaving only intervals whose
    // time_start is NULL.
    final String _tmp_1 = __converters.instantToString(till);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a transaction on Room's executor, like the other reads.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<EnergySelect>>() {
      @Override
      public List<EnergySelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            final int _cursorIndexOfNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "normal");
            final int _cursorIndexOfResting = CursorUtil.getColumnIndexOrThrow(_cursor, "resting");
            final int _cursorIndexOfExerciseMinutesAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_minutes_automatic");
            final int _cursorIndexOfExerciseMinutesManual = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_minutes_manual");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final List<EnergySelect> _result = new ArrayList<EnergySelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceInfoDTO _tmpDeviceInfo;
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              // _tmp and _tmp_1 already name the two bound time strings in the enclosing method,
              // so the row-level locals start at _tmp_2.
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSide);
              }
              _tmpSide = __converters.stringToDeviceSide(_tmp_2);
              final boolean _tmpIsPhoneEar;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_3 != 0;
              _tmpDeviceInfo = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final EnergyDTO _tmpEnergy;
              final int _tmpNormal;
              _tmpNormal = _cursor.getInt(_cursorIndexOfNormal);
              final int _tmpResting;
              _tmpResting = _cursor.getInt(_cursorIndexOfResting);
              final int _tmpExerciseMinutesAutomatic;
              _tmpExerciseMinutesAutomatic = _cursor.getInt(_cursorIndexOfExerciseMinutesAutomatic);
              final int _tmpExerciseMinutesManual;
              _tmpExerciseMinutesManual = _cursor.getInt(_cursorIndexOfExerciseMinutesManual);
              _tmpEnergy = new EnergyDTO(_tmpNormal,_tmpResting,_tmpExerciseMinutesAutomatic,_tmpExerciseMinutesManual);
              final LogIntervalEntity _tmpInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final ReconstructedTimeEntity _tmpTime;
              final Instant _tmpTimeStart;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTimeStart);
              }
              // A NULL time_start in a returned row is exactly the case the `IS NULL` branch of
              // the filter let through.
              _tmpTimeStart = __converters.stringToInstant(_tmp_4);
              final Instant _tmpTimeEnd;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_5);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              _tmpInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              // One EnergySelect per overlapping interval, in time_end order.
              _result.add(new EnergySelect(_tmpDeviceInfo,_tmpInterval,_tmpEnergy));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Releasing returns the pooled statement with its two bound strings.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Combines the device filter and the time-span filter; both must hold for a row to be returned.
  @Override
  public Object getEnergyRecords(final Instant from, final Instant till,
      final List<String> devices, Continuation<? super List<EnergySelect>> $completion) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT          device_variation.serial_number, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            device_variation.side, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            device_variation.is_phone_ear,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            energy.normal, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            energy.resting, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            energy.exercise_minutes_automatic, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            energy.exercise_minutes_manual,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            log_interval.*");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM            log_interval");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN      energy ON energy.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN      device_variation on device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    // Device placeholders come first in the SQL, so they also take the first parameter slots.
    _stringBuilder.append("            WHERE           device_variation.serial_number in (");
    final int _inputSize = devices.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // The two time bounds are appended after the IN list, placing their parameters after all
    // serial numbers.
    _stringBuilder.append("            AND             log_interval.time_end > ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND             (log_interval.time_start IS NULL OR log_interval.time_start < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY        log_interval.time_end");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // One parameter per device plus the two time bounds; e.g. three devices give 5 parameters.
    final int _argCount = 0 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Serial numbers fill slots 1 to n in list order; a null element binds NULL and matches no
    // device.
    for (String _item : devices) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With three devices, `from` goes to slot 4 and `till` to slot 5; these must stay after the
    // loop's slots or the bounds would overwrite serial numbers.
    _argIndex = 1 + _inputSize;
    final String _tmp = __converters.instantToString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The upper bound always sits in the final slot, one after `from`.
    _argIndex = 2 + _inputSize;
    final String _tmp_1 = __converters.instantToString(till);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same transaction and cancellation handling as the other reads.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<EnergySelect>>() {
      @Override
      public List<EnergySelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            final int _cursorIndexOfNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "normal");
            final int _cursorIndexOfResting = CursorUtil.getColumnIndexOrThrow(_cursor, "resting");
            final int _cursorIndexOfExerciseMinutesAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_minutes_automatic");
            final int _cursorIndexOfExerciseMinutesManual = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_minutes_manual");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            // An empty device list yields `in ()`, so this list is empty regardless of the time
            // bounds.
            final List<EnergySelect> _result = new ArrayList<EnergySelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceInfoDTO _tmpDeviceInfo;
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSide);
              }
              _tmpSide = __converters.stringToDeviceSide(_tmp_2);
              final boolean _tmpIsPhoneEar;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_3 != 0;
              _tmpDeviceInfo = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final EnergyDTO _tmpEnergy;
              final int _tmpNormal;
              _tmpNormal = _cursor.getInt(_cursorIndexOfNormal);
              final int _tmpResting;
              _tmpResting = _cursor.getInt(_cursorIndexOfResting);
              final int _tmpExerciseMinutesAutomatic;
              _tmpExerciseMinutesAutomatic = _cursor.getInt(_cursorIndexOfExerciseMinutesAutomatic);
              final int _tmpExerciseMinutesManual;
              _tmpExerciseMinutesManual = _cursor.getInt(_cursorIndexOfExerciseMinutesManual);
              _tmpEnergy = new EnergyDTO(_tmpNormal,_tmpResting,_tmpExerciseMinutesAutomatic,_tmpExerciseMinutesManual);
              final LogIntervalEntity _tmpInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final ReconstructedTimeEntity _tmpTime;
              final Instant _tmpTimeStart;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTimeStart);
              }
              _tmpTimeStart = __converters.stringToInstant(_tmp_4);
              final Instant _tmpTimeEnd;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_5);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              _tmpInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              // Each row passed both filters and the three joins.
              _result.add(new EnergySelect(_tmpDeviceInfo,_tmpInterval,_tmpEnergy));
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

  // Reads the records of one boot cycle and one device, leaving out the listed interval ids; rows
  // come back in whatever order SQLite produces, as no ORDER BY is given.
  @Override
  public Object getEnergyRecords(final long ofBootCycle, final String ofDevice,
      final List<Long> intervalsToIgnoreIds, Continuation<? super List<EnergySelect>> $completion) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number,device_variation.side,device_variation.is_phone_ear,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                energy.normal,energy.resting,energy.exercise_minutes_automatic,energy.exercise_minutes_manual,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.*");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM            ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN      ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                energy ON energy.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN      ");
    _stringBuilder.append("\n");
    // The boot_cycle join supplies no column, but it still drops intervals whose boot_cycle_id has
    // no matching boot_cycle row.
    _stringBuilder.append("                boot_cycle ON boot_cycle.id = log_interval.boot_cycle_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN      ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation ON device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE           ");
    _stringBuilder.append("\n");
    // Slot 1 is the boot cycle id, compared directly on log_interval.
    _stringBuilder.append("                log_interval.boot_cycle_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND             ");
    _stringBuilder.append("\n");
    // Slot 2 is the device serial number, matched exactly.
    _stringBuilder.append("                device_variation.serial_number = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND");
    _stringBuilder.append("\n");
    // Ignore-list placeholders start at slot 3; an empty list gives `NOT IN ()`, which SQLite
    // treats as true, so no interval is excluded.
    _stringBuilder.append("                log_interval.id NOT IN (");
    final int _inputSize = intervalsToIgnoreIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Two fixed parameters plus one per ignored id; e.g. ignoring ids 10 and 11 gives 4
    // parameters.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The boot cycle id is a primitive long, so it never binds NULL.
    _statement.bindLong(_argIndex, ofBootCycle);
    _argIndex = 2;
    // A null serial number binds NULL, and `serial_number = NULL` is never true, so the result is
    // empty.
    if (ofDevice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ofDevice);
    }
    // Ignored ids follow from slot 3 onward; with ids 10 and 11 they take slots 3 and 4.
    _argIndex = 3;
    for (Long _item : intervalsToIgnoreIds) {
      // A null element binds NULL inside NOT IN, which makes the test unknown for every id not
      // otherwise listed, so such rows are not returned.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same transaction and cancellation handling as the other reads.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<EnergySelect>>() {
      @Override
      public List<EnergySelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            final int _cursorIndexOfNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "normal");
            final int _cursorIndexOfResting = CursorUtil.getColumnIndexOrThrow(_cursor, "resting");
            final int _cursorIndexOfExerciseMinutesAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_minutes_automatic");
            final int _cursorIndexOfExerciseMinutesManual = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_minutes_manual");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            // Empty when the boot cycle, the device or the ignore list leaves no interval.
            final List<EnergySelect> _result = new ArrayList<EnergySelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceInfoDTO _tmpDeviceInfo;
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              // Nothing is bound in this method's outer scope as _tmp, so the row locals start at
              // _tmp here, unlike the time-filtered overloads.
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfSide);
              }
              _tmpSide = __converters.stringToDeviceSide(_tmp);
              final boolean _tmpIsPhoneEar;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_1 != 0;
              _tmpDeviceInfo = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final EnergyDTO _tmpEnergy;
              final int _tmpNormal;
              _tmpNormal = _cursor.getInt(_cursorIndexOfNormal);
              final int _tmpResting;
              _tmpResting = _cursor.getInt(_cursorIndexOfResting);
              final int _tmpExerciseMinutesAutomatic;
              _tmpExerciseMinutesAutomatic = _cursor.getInt(_cursorIndexOfExerciseMinutesAutomatic);
              final int _tmpExerciseMinutesManual;
              _tmpExerciseMinutesManual = _cursor.getInt(_cursorIndexOfExerciseMinutesManual);
              _tmpEnergy = new EnergyDTO(_tmpNormal,_tmpResting,_tmpExerciseMinutesAutomatic,_tmpExerciseMinutesManual);
              final LogIntervalEntity _tmpInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final ReconstructedTimeEntity _tmpTime;
              final Instant _tmpTimeStart;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTimeStart);
              }
              _tmpTimeStart = __converters.stringToInstant(_tmp_2);
              final Instant _tmpTimeEnd;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_3);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              _tmpInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              // One EnergySelect per remaining interval of that boot cycle and device.
              _result.add(new EnergySelect(_tmpDeviceInfo,_tmpInterval,_tmpEnergy));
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

  // Returns the number of rows in `energy`.
  @Override
  public Object getCount(Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "            SELECT COUNT(*) FROM energy\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction: a single COUNT statement needs none, so there is no begin or end
    // below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-null row, so the null branches only matter if
          // the SQL is changed.
          if (_cursor.moveToFirst()) {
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
          // Statement released after the cursor closes, as in the other reads.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes the energy rows belonging to the given intervals; the interval rows themselves stay.
  @Override
  public Object deleteByIntervalIds(final List<Long> intervalIds, Continuation<? super Unit> $completion) {
    // Runs as a transaction on Room's executor; the SQL is built inside the Callable because its
    // placeholder count depends on the list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            DELETE");
        _stringBuilder.append("\n");
        _stringBuilder.append("            FROM energy");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE interval_id IN (");
        // One placeholder per id; an empty list gives `IN ()`, which matches nothing, so no row is
        // deleted.
        final int _inputSize = intervalIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // Compiled afresh on each call rather than taken from a shared statement, since the SQL
        // text varies with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids bind from slot 1 in list order; a null element binds NULL and matches no
        // interval_id.
        for (Long _item : intervalIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Parameters are bound before the transaction starts; only the execution itself is inside
        // it, and an exception there rolls back.
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded; callers get only Unit and cannot tell how many
          // rows went.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lists no converter classes for Room to provide, since this class creates its own Converters
  // instance in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
