/*
 * Stores, changes and reads rows of the step_count table, which holds low, medium and high
 * activity counts tied to a log interval through interval_id. Writes go through statement adapters
 * built once in the constructor, and each call wraps its work in its own transaction, so a failure
 * partway through a batch rolls the whole batch back. Reads join log_interval and device_variation
 * onto step_count and turn each cursor row into a StepCountsSelect of device info, log interval
 * and counts, using one shared Converters instance for times and sides. Blocking methods run on
 * the caller's thread. The suspend variants hand a Callable to CoroutinesRoom and resume the
 * caller through the Continuation.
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
import com.galvemex.health.db.dto.StepCountDTO;
import com.galvemex.health.db.entity.LogIntervalEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.entity.StepCountEntity;
import com.galvemex.health.db.select.StepCountsSelect;
import com.galvemex.health.model.Side;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the abstract StepCountDao on one RoomDatabase; every adapter, query and converter
 * below is bound to that single database instance for the life of the object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StepCountDao_Impl extends StepCountDao {
  // Database that owns every statement here; each method begins, marks successful and ends its
  // transactions on this instance.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter: a constraint clash on any row throws, and because the transaction is
  // then never marked successful, every row written in that call is rolled back.
  private final EntityInsertionAdapter<StepCountEntity> __insertionAdapterOfStepCountEntity;

  // INSERT OR IGNORE adapter: a row that clashes with a constraint is skipped without an error,
  // and its slot in the returned ids is -1 instead of a row id.
  private final EntityInsertionAdapter<StepCountEntity> __insertionAdapterOfStepCountEntity_1;

  // INSERT OR REPLACE adapter: a row that clashes on a key first has the old row deleted, then the
  // new one is inserted and its row id returned.
  private final EntityInsertionAdapter<StepCountEntity> __insertionAdapterOfStepCountEntity_2;

  // Deletes by primary key only; the count and interval columns of the entity play no part in
  // choosing the row.
  private final EntityDeletionOrUpdateAdapter<StepCountEntity> __deletionAdapterOfStepCountEntity;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<StepCountEntity> __updateAdapterOfStepCountEntity;

  // Shared converter for Instant and Side values, used both to bind query arguments and to read
  // cursor columns, so times bound in the filters below are in the same text form that
  // stringToInstant reads back.
  private final Converters __converters = new Converters();

  // Builds the five statement adapters once; each keeps its SQL for the life of this object, so
  // all later calls run against the database passed in here.
  public StepCountDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepCountEntity = new EntityInsertionAdapter<StepCountEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, leaving the key for the database to assign
        // instead of clashing on id 0; any nonzero id is inserted exactly as given.
        return "INSERT OR ABORT INTO `step_count` (`id`,`low_activity`,`medium_activity`,`high_activity`,`interval_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StepCountEntity entity) {
        // Positions 1 to 5 follow the column list in the SQL: id, low, medium and high activity,
        // then interval_id. Reordering one side without the other stores counts in the wrong
        // columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLowActivity());
        statement.bindLong(3, entity.getMediumActivity());
        statement.bindLong(4, entity.getHighActivity());
        statement.bindLong(5, entity.getIntervalId());
      }
    };
    this.__insertionAdapterOfStepCountEntity_1 = new EntityInsertionAdapter<StepCountEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and nullif rule as the ABORT adapter; only the conflict clause differs.
        // Example: inserting an entity whose id already exists leaves the old row untouched and
        // yields -1 for that entity.
        return "INSERT OR IGNORE INTO `step_count` (`id`,`low_activity`,`medium_activity`,`high_activity`,`interval_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StepCountEntity entity) {
        // Binding order must stay in step with the placeholder order of the IGNORE statement
        // above.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLowActivity());
        statement.bindLong(3, entity.getMediumActivity());
        statement.bindLong(4, entity.getHighActivity());
        statement.bindLong(5, entity.getIntervalId());
      }
    };
    this.__insertionAdapterOfStepCountEntity_2 = new EntityInsertionAdapter<StepCountEntity>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE removes the clashing row first, so inserting an entity with an existing id, say
        // 7, overwrites all four other columns of row 7 and returns 7 as the row id.
        return "INSERT OR REPLACE INTO `step_count` (`id`,`low_activity`,`medium_activity`,`high_activity`,`interval_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StepCountEntity entity) {
        // Same five positions as the other insert adapters, matching the REPLACE column list.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLowActivity());
        statement.bindLong(3, entity.getMediumActivity());
        statement.bindLong(4, entity.getHighActivity());
        statement.bindLong(5, entity.getIntervalId());
      }
    };
    this.__deletionAdapterOfStepCountEntity = new EntityDeletionOrUpdateAdapter<StepCountEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key is bound; an entity whose id matches no row deletes nothing and
        // raises no error.
        return "DELETE FROM `step_count` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StepCountEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfStepCountEntity = new EntityDeletionOrUpdateAdapter<StepCountEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id appears twice: the first placeholder sets id to the entity's id and the last one
        // picks the row, so the key itself stays the same. OR ABORT makes a constraint clash throw
        // and roll the call back.
        return "UPDATE OR ABORT `step_count` SET `id` = ?,`low_activity` = ?,`medium_activity` = ?,`high_activity` = ?,`interval_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StepCountEntity entity) {
        // Six positions in all: the five SET values in column order, then the WHERE id at position
        // 6.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLowActivity());
        statement.bindLong(3, entity.getMediumActivity());
        statement.bindLong(4, entity.getHighActivity());
        statement.bindLong(5, entity.getIntervalId());
        // WHERE id repeats the entity's own id; if no row has that id the update changes 0 rows.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  // Suspending batch insert with ABORT. The true argument makes CoroutinesRoom run the Callable on
  // the database's transaction executor, and the id list reaches the caller through the
  // continuation. The Object return is either the finished value or the coroutine suspension
  // marker, as for any Kotlin suspend function seen from Java.
  @Override
  public Object insertSuspend(final List<? extends StepCountEntity> objects,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Opening the transaction inside the Callable keeps the batch atomic: an exception from
        // any row skips setTransactionSuccessful, and endTransaction in the finally block rolls
        // back the rows already written.
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in the same order as the input list.
          List<Long> _result = __insertionAdapterOfStepCountEntity.insertAndReturnIdsList(objects);
          // Must come after the insert and before the return; without it endTransaction discards
          // every row just inserted.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending single ABORT insert; yields the new row id, which for an entity with id 0 is the
  // key the database assigned.
  @Override
  public Object insertSuspend(final StepCountEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfStepCountEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending IGNORE insert of one entity; yields -1 instead of throwing when the row clashes
  // with an existing key.
  @Override
  public Object insertOrIgnoreSuspend(final StepCountEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfStepCountEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending IGNORE batch: clashing rows are skipped one at a time while the others are kept, so
  // the returned list can mix row ids and -1. Example: inserting ids 0, 5, 0 when row 5 exists
  // yields two new ids around a -1.
  @Override
  public Object insertOrIgnoreSuspend(final List<? extends StepCountEntity> objects,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfStepCountEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Uses the REPLACE adapter, so an existing row with the same key is deleted and a new one
  // inserted in its place, not updated column by column; the result is the row id of the inserted
  // row.
  @Override
  public Object insertOrUpdateSuspend(final StepCountEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfStepCountEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking ABORT insert of one entity on the calling thread; yields the row id or throws on a
  // constraint clash.
  @Override
  public long insert(final StepCountEntity obj) {
    // Rejects the call while this thread is inside a suspending transaction of the database, where
    // blocking access is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStepCountEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking ABORT batch insert; all rows are written or none are, and the ids come back in input
  // order.
  @Override
  public List<Long> insert(final List<? extends StepCountEntity> objects) {
    // Same guard as the single insert: blocking methods may not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfStepCountEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking IGNORE insert of one entity; a clash yields -1 and leaves the existing row as it was.
  @Override
  public long insertOrIgnore(final StepCountEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStepCountEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking IGNORE batch; rows that clash are skipped, the rest are committed together, and each
  // skipped row shows as -1 in the result.
  @Override
  public List<Long> insertOrIgnore(final List<? extends StepCountEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfStepCountEntity_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking REPLACE insert of one entity; any row clashing on a key is deleted before the new row
  // goes in.
  @Override
  public long insertOrReplace(final StepCountEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStepCountEntity_2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking REPLACE batch in one transaction; if one row fails for a reason REPLACE does not
  // resolve, the whole batch is rolled back.
  @Override
  public List<Long> insertOrReplace(final List<? extends StepCountEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfStepCountEntity_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by id inside one transaction; handleMultiple runs the DELETE once per
  // entity, and the count of removed rows it reports is dropped here.
  @Override
  public void delete(final List<? extends StepCountEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStepCountEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 if a row with the entity's id exists, 0 if not.
  @Override
  public int update(final StepCountEntity obj) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 so the row count from handle becomes the result directly.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfStepCountEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs update in one transaction; handleMultiple adds up the rows touched by each entity.
  // Example: three entities of which two ids exist yield 2, and an empty array yields 0.
  @Override
  public int update(final StepCountEntity... obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfStepCountEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single update; the row count is boxed into an Integer for the continuation, and a
  // clash rolls the update back before the exception reaches the caller.
  @Override
  public Object updateSuspend(final StepCountEntity obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _result = __updateAdapterOfStepCountEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reads every step count together with its log interval and device, ordered by time_end from
  // lowest to highest. The INNER JOINs drop any step_count row without a matching log_interval and
  // any interval whose device_variation row is missing.
  @Override
  public Object getStepCount(final Continuation<? super List<StepCountsSelect>> continuation) {
    // Only the three counts come from step_count and only serial_number, side and is_phone_ear
    // from device_variation, so the bare column id in the result can only be log_interval.id;
    // selecting more columns with those names could make the by-name lookups below pick the wrong
    // table's column.
    final String _sql = "\n"
            + "            SELECT\n"
            + "                step_count.low_activity, step_count.medium_activity, step_count.high_activity,\n"
            + "                log_interval.*,\n"
            + "                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear\n"
            + "            FROM \n"
            + "                log_interval\n"
            + "            INNER JOIN\n"
            + "                step_count on step_count.interval_id = log_interval.id\n"
            + "            INNER JOIN\n"
            + "                device_variation on device_variation.id = log_interval.device_id\n"
            + "            ORDER BY \n"
            + "                log_interval.time_end \n"
            + "            ASC\n"
            + "        ";
    // Takes a pooled query object with no arguments; release in the finally block hands it back to
    // the pool after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine signals through this object to stop the running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the read on the transaction executor, and the Callable opens its own transaction
    // so the cursor sees one consistent state of the three joined tables.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StepCountsSelect>>() {
      @Override
      public List<StepCountsSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          // false means the cursor is used as returned, without being copied into memory first, so
          // it must be read fully before it is closed.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are looked up once by name before the loop; a missing column throws an
            // IllegalArgumentException instead of returning -1.
            final int _cursorIndexOfLowActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "low_activity");
            final int _cursorIndexOfMediumActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_activity");
            final int _cursorIndexOfHighActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "high_activity");
            // id here is log_interval.id, which reaches the result through log_interval.*.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            // Capacity equals the number of result rows, so the list never has to grow while rows
            // are added.
            final List<StepCountsSelect> _result = new ArrayList<StepCountsSelect>(_cursor.getCount());
            // Each cursor row becomes one StepCountsSelect; when the join matches nothing, the
            // loop never runs and an empty list is returned, not null.
            while (_cursor.moveToNext()) {
              final StepCountDTO _tmpStepCount;
              final int _tmpLowActivity;
              _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
              final int _tmpMediumActivity;
              _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
              final int _tmpHighActivity;
              _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
              // The three counts are packed into a StepCountDTO in low, medium, high order.
              _tmpStepCount = new StepCountDTO(_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity);
              final LogIntervalEntity _tmpLogInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              // seq_number may be NULL, so it is kept as a boxed Integer instead of turning NULL
              // into a number.
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final String _tmpReconstructedTime_timeStart;
              // time_start may be NULL; the null string is passed on, so stringToInstant decides
              // what an absent start becomes.
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmpReconstructedTime_timeStart = null;
              } else {
                _tmpReconstructedTime_timeStart = _cursor.getString(_cursorIndexOfTimeStart);
              }
              final java.time.Instant _tmpReconstructedTime_timeStart_1;
              _tmpReconstructedTime_timeStart_1 = __converters.stringToInstant(_tmpReconstructedTime_timeStart);
              final String _tmpReconstructedTime_timeEnd;
              // time_end gets the same NULL check as time_start before it is converted.
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmpReconstructedTime_timeEnd = null;
              } else {
                _tmpReconstructedTime_timeEnd = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              final java.time.Instant _tmpReconstructedTime_timeEnd_1;
              _tmpReconstructedTime_timeEnd_1 = __converters.stringToInstant(_tmpReconstructedTime_timeEnd);
              final String _tmpReconstructedTime_timeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpReconstructedTime_timeAccuracy = null;
              } else {
                // time_accuracy is kept as raw text; no converter is applied to it.
                _tmpReconstructedTime_timeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              final ReconstructedTimeEntity _tmpReconstructedTime;
              // Start, end and accuracy are nested into one ReconstructedTimeEntity that becomes
              // part of the LogIntervalEntity.
              _tmpReconstructedTime = new ReconstructedTimeEntity(_tmpReconstructedTime_timeStart_1,_tmpReconstructedTime_timeEnd_1,_tmpReconstructedTime_timeAccuracy);
              // Argument order is id, boot cycle, time since boot, duration, seq number,
              // reconstructed time, device id, which differs from the order the columns were read.
              _tmpLogInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpReconstructedTime,_tmpDeviceId);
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
              // side is stored as text and turned into the Side value by the shared converter,
              // which also receives null when the column is NULL.
              _tmpSide = __converters.stringToDeviceSide(_tmp);
              final boolean _tmpIsPhoneEar;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              // is_phone_ear is an integer flag: any nonzero value reads as true and 0 as false.
              _tmpIsPhoneEar = _tmp_1 != 0;
              _tmpDeviceInfo = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              // Assembles device info, interval and counts in that order into one result item.
              final StepCountsSelect _item = new StepCountsSelect(_tmpDeviceInfo,_tmpLogInterval,_tmpStepCount);
              _result.add(_item);
            }
            // Nothing is written, so marking the transaction successful only closes the read
            // normally after every row has been turned into an item.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cursor closed and query released even when a lookup or converter throws; after
            // release the pooled query must not be used again.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the read transaction last, after the cursor is closed.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same join and ordering as the unfiltered read, limited to devices whose serial_number appears
  // in the given set.
  @Override
  public Object getStepCount(final Set<String> devices,
      final Continuation<? super List<StepCountsSelect>> continuation) {
    // The SQL is assembled piece by piece because the IN list has one placeholder per device and
    // its length changes from call to call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                step_count.low_activity, step_count.medium_activity, step_count.high_activity,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                step_count on step_count.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation on device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE ");
    _stringBuilder.append("\n");
    // One ? is appended per set entry. Example: three serials give IN (?,?,?); an empty set gives
    // IN (), which SQLite accepts and which matches no rows.
    _stringBuilder.append("                device_variation.serial_number IN (");
    final int _inputSize = devices.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.time_end ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments, only one per device.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in the set's iteration order starting at position 1; order does not matter for IN,
    // only that the count matches the placeholders.
    for (String _item : devices) {
      if (_item == null) {
        // A null entry is bound as NULL, which never makes the IN test true for any serial_number.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Built after all binding is done, so a cancel only affects the running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StepCountsSelect>>() {
      @Override
      public List<StepCountsSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          // The query and its arguments were prepared outside the Callable; only the read itself
          // runs on the executor.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfLowActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "low_activity");
            final int _cursorIndexOfMediumActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_activity");
            final int _cursorIndexOfHighActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "high_activity");
            // As in the unfiltered read, this id can only come from log_interval.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            // List is sized to the filtered row count, which is 0 when no serial matched.
            final List<StepCountsSelect> _result = new ArrayList<StepCountsSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StepCountDTO _tmpStepCount;
              final int _tmpLowActivity;
              _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
              final int _tmpMediumActivity;
              _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
              final int _tmpHighActivity;
              _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
              _tmpStepCount = new StepCountDTO(_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity);
              final LogIntervalEntity _tmpLogInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              // NULL seq_number stays null in the item rather than becoming 0.
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final String _tmpReconstructedTime_timeStart;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmpReconstructedTime_timeStart = null;
              } else {
                _tmpReconstructedTime_timeStart = _cursor.getString(_cursorIndexOfTimeStart);
              }
              final java.time.Instant _tmpReconstructedTime_timeStart_1;
              _tmpReconstructedTime_timeStart_1 = __converters.stringToInstant(_tmpReconstructedTime_timeStart);
              final String _tmpReconstructedTime_timeEnd;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmpReconstructedTime_timeEnd = null;
              } else {
                _tmpReconstructedTime_timeEnd = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              final java.time.Instant _tmpReconstructedTime_timeEnd_1;
              _tmpReconstructedTime_timeEnd_1 = __converters.stringToInstant(_tmpReconstructedTime_timeEnd);
              final String _tmpReconstructedTime_timeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpReconstructedTime_timeAccuracy = null;
              } else {
                _tmpReconstructedTime_timeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              final ReconstructedTimeEntity _tmpReconstructedTime;
              _tmpReconstructedTime = new ReconstructedTimeEntity(_tmpReconstructedTime_timeStart_1,_tmpReconstructedTime_timeEnd_1,_tmpReconstructedTime_timeAccuracy);
              _tmpLogInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpReconstructedTime,_tmpDeviceId);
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
              // A NULL side reaches the converter as null; what it returns for that case is up to
              // Converters.
              _tmpSide = __converters.stringToDeviceSide(_tmp);
              final boolean _tmpIsPhoneEar;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              // Nonzero means true, matching how the other reads decode the flag.
              _tmpIsPhoneEar = _tmp_1 != 0;
              _tmpDeviceInfo = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final StepCountsSelect _item_1 = new StepCountsSelect(_tmpDeviceInfo,_tmpLogInterval,_tmpStepCount);
              _result.add(_item_1);
            }
            // Marks the read transaction done only after the loop finishes every row.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Returns the pooled query once this single read is finished.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Keeps intervals that overlap the window from..till: those ending after from and starting
  // before till, or with no start at all. Example with from 10:00 and till 11:00: 09:50 to 10:05
  // is kept, 11:00 to 11:10 is not because its start is not before till, and an interval with no
  // start ending at 10:30 is kept.
  @Override
  public Object getStepCount(final Instant from, final Instant till,
      final Continuation<? super List<StepCountsSelect>> continuation) {
    // time_end and time_start are compared as the stored text in SQL, so from and till are bound
    // in the same text form below.
    final String _sql = "\n"
            + "            SELECT\n"
            + "                step_count.low_activity, step_count.medium_activity, step_count.high_activity,\n"
            + "                log_interval.*,\n"
            + "                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear\n"
            + "            FROM \n"
            + "                log_interval\n"
            + "            INNER JOIN\n"
            + "                step_count on step_count.interval_id = log_interval.id\n"
            + "            INNER JOIN\n"
            + "                device_variation on device_variation.id = log_interval.device_id\n"
            + "            WHERE\n"
            + "                log_interval.time_end > ?\n"
            + "            AND \n"
            + "                (log_interval.time_start IS NULL OR log_interval.time_start < ?)\n"
            + "            ORDER BY \n"
            + "                log_interval.time_end \n"
            + "            ASC\n"
            + "        ";
    // Exactly two arguments: from at position 1, till at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    // from goes through instantToString, the same converter that stores times; if it returns null,
    // NULL is bound, and time_end > NULL is never true, so no rows come back.
    _tmp = __converters.instantToString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // till fills the second placeholder, the one inside the time_start test; a NULL here keeps
    // only intervals with no start.
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __converters.instantToString(till);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // Lets the window read stop when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StepCountsSelect>>() {
      @Override
      public List<StepCountsSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the bound window query inside the transaction opened just above.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfLowActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "low_activity");
            final int _cursorIndexOfMediumActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_activity");
            final int _cursorIndexOfHighActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "high_activity");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            // Holds the overlapping intervals in time_end order as returned by SQL.
            final List<StepCountsSelect> _result = new ArrayList<StepCountsSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StepCountDTO _tmpStepCount;
              final int _tmpLowActivity;
              _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
              final int _tmpMediumActivity;
              _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
              final int _tmpHighActivity;
              _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
              _tmpStepCount = new StepCountDTO(_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity);
              final LogIntervalEntity _tmpLogInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              // Boxed to keep NULL seq numbers apart from real ones.
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final String _tmpReconstructedTime_timeStart;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmpReconstructedTime_timeStart = null;
              } else {
                _tmpReconstructedTime_timeStart = _cursor.getString(_cursorIndexOfTimeStart);
              }
              final java.time.Instant _tmpReconstructedTime_timeStart_1;
              // The stored start is converted back to an Instant, so items carry times in the same
              // form the caller passed in.
              _tmpReconstructedTime_timeStart_1 = __converters.stringToInstant(_tmpReconstructedTime_timeStart);
              final String _tmpReconstructedTime_timeEnd;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmpReconstructedTime_timeEnd = null;
              } else {
                _tmpReconstructedTime_timeEnd = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              final java.time.Instant _tmpReconstructedTime_timeEnd_1;
              _tmpReconstructedTime_timeEnd_1 = __converters.stringToInstant(_tmpReconstructedTime_timeEnd);
              final String _tmpReconstructedTime_timeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpReconstructedTime_timeAccuracy = null;
              } else {
                _tmpReconstructedTime_timeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              final ReconstructedTimeEntity _tmpReconstructedTime;
              _tmpReconstructedTime = new ReconstructedTimeEntity(_tmpReconstructedTime_timeStart_1,_tmpReconstructedTime_timeEnd_1,_tmpReconstructedTime_timeAccuracy);
              _tmpLogInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpReconstructedTime,_tmpDeviceId);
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
              // The converter receives the side text or null and yields the Side stored in the
              // device info.
              _tmpSide = __converters.stringToDeviceSide(_tmp_2);
              final boolean _tmpIsPhoneEar;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              // 0 means false; every other stored value means true.
              _tmpIsPhoneEar = _tmp_3 != 0;
              _tmpDeviceInfo = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final StepCountsSelect _item = new StepCountsSelect(_tmpDeviceInfo,_tmpLogInterval,_tmpStepCount);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cleanup order: cursor first, then the pooled query, both before the transaction
            // ends.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Combines the device filter and the time window: rows must match a listed serial and overlap
  // from..till, ordered by time_end from lowest to highest.
  @Override
  public Object getStepCount(final Instant from, final Instant till,
      final Set<String> devices,
      final Continuation<? super List<StepCountsSelect>> continuation) {
    // Built at run time because the IN list length depends on the device set size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                step_count.low_activity, step_count.medium_activity, step_count.high_activity,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                step_count on step_count.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation on device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE");
    _stringBuilder.append("\n");
    // One placeholder per device; an empty set gives an empty IN list that matches nothing, so the
    // result is empty whatever the window.
    _stringBuilder.append("                device_variation.serial_number in (");
    final int _inputSize = devices.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.time_end > ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND ");
    _stringBuilder.append("\n");
    // Same overlap rule as the window-only read: an interval with no start passes this test and
    // needs only its end after from.
    _stringBuilder.append("                (log_interval.time_start IS NULL OR log_interval.time_start < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.time_end ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Two time arguments plus one per device. Example: three serials put devices at 1 to 3, from
    // at 4 and till at 5, five arguments in all.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Device serials fill positions 1 to n, because the IN list comes first in the SQL text.
    for (String _item : devices) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // from comes right after the device placeholders because its test follows the IN list in the
    // SQL; moving the clauses means moving these indexes too.
    _argIndex = 1 + _inputSize;
    final String _tmp;
    _tmp = __converters.instantToString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // till is always the last argument, at n + 2.
    _argIndex = 2 + _inputSize;
    final String _tmp_1;
    _tmp_1 = __converters.instantToString(till);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // A cancel from the caller stops the combined read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StepCountsSelect>>() {
      @Override
      public List<StepCountsSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          // The query holds all device and time arguments before this Callable runs.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfLowActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "low_activity");
            final int _cursorIndexOfMediumActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_activity");
            final int _cursorIndexOfHighActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "high_activity");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            // Sized to the rows that passed both the device and the time filter.
            final List<StepCountsSelect> _result = new ArrayList<StepCountsSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StepCountDTO _tmpStepCount;
              final int _tmpLowActivity;
              _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
              final int _tmpMediumActivity;
              _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
              final int _tmpHighActivity;
              _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
              _tmpStepCount = new StepCountDTO(_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity);
              final LogIntervalEntity _tmpLogInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              // Same nullable handling of seq_number as the other reads.
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final String _tmpReconstructedTime_timeStart;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmpReconstructedTime_timeStart = null;
              } else {
                _tmpReconstructedTime_timeStart = _cursor.getString(_cursorIndexOfTimeStart);
              }
              final java.time.Instant _tmpReconstructedTime_timeStart_1;
              _tmpReconstructedTime_timeStart_1 = __converters.stringToInstant(_tmpReconstructedTime_timeStart);
              final String _tmpReconstructedTime_timeEnd;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmpReconstructedTime_timeEnd = null;
              } else {
                _tmpReconstructedTime_timeEnd = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              final java.time.Instant _tmpReconstructedTime_timeEnd_1;
              _tmpReconstructedTime_timeEnd_1 = __converters.stringToInstant(_tmpReconstructedTime_timeEnd);
              final String _tmpReconstructedTime_timeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpReconstructedTime_timeAccuracy = null;
              } else {
                _tmpReconstructedTime_timeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              final ReconstructedTimeEntity _tmpReconstructedTime;
              _tmpReconstructedTime = new ReconstructedTimeEntity(_tmpReconstructedTime_timeStart_1,_tmpReconstructedTime_timeEnd_1,_tmpReconstructedTime_timeAccuracy);
              _tmpLogInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpReconstructedTime,_tmpDeviceId);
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
              // Side text becomes a Side value, or whatever the converter returns for null.
              _tmpSide = __converters.stringToDeviceSide(_tmp_2);
              final boolean _tmpIsPhoneEar;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_3 != 0;
              _tmpDeviceInfo = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final StepCountsSelect _item_1 = new StepCountsSelect(_tmpDeviceInfo,_tmpLogInterval,_tmpStepCount);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releasing returns the pooled query; it is acquired anew on each call.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reads the step counts of one boot cycle on one device, leaving out intervals whose ids are
  // listed. The extra INNER JOIN on boot_cycle also drops intervals whose boot_cycle_id has no
  // boot_cycle row. The query has no ORDER BY, so rows arrive in whatever order SQLite produces.
  @Override
  public Object getSepCount(final long ofBootCycle, final String ofDevice,
      final List<Long> intervalsToIgnoreIds,
      final Continuation<? super List<StepCountsSelect>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                step_count.low_activity, step_count.medium_activity, step_count.high_activity,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                step_count ON step_count.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    // This join adds no columns to the result; it only requires a matching boot_cycle row to
    // exist.
    _stringBuilder.append("                boot_cycle ON boot_cycle.id = log_interval.boot_cycle_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation ON device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.boot_cycle_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND");
    _stringBuilder.append("\n");
    // NOT IN with an empty list is true for every row in SQLite, so an empty ignore list excludes
    // nothing.
    _stringBuilder.append("                log_interval.id NOT IN (");
    final int _inputSize = intervalsToIgnoreIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per ignored id. Example: ignoring ids 4 and 9 puts the boot
    // cycle at 1, the device at 2 and the ids at 3 and 4, four arguments in all.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The boot cycle id is bound as a plain long at position 1.
    _statement.bindLong(_argIndex, ofBootCycle);
    _argIndex = 2;
    // A null device binds NULL, and serial_number = NULL is never true, so the result is then
    // empty.
    if (ofDevice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ofDevice);
    }
    // Ignored ids start at position 3, after the boot cycle and device arguments.
    _argIndex = 3;
    for (Long _item : intervalsToIgnoreIds) {
      // A null id binds NULL; under SQL rules a NOT IN list holding NULL is never true for a value
      // not in it, so one null entry makes the whole result empty.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Lets this read stop when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StepCountsSelect>>() {
      @Override
      public List<StepCountsSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          // Reads the rows left after the boot cycle, device and ignore-list filters.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfLowActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "low_activity");
            final int _cursorIndexOfMediumActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_activity");
            final int _cursorIndexOfHighActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "high_activity");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            // Sized to the rows that survived all three filters.
            final List<StepCountsSelect> _result = new ArrayList<StepCountsSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StepCountDTO _tmpStepCount;
              final int _tmpLowActivity;
              _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
              final int _tmpMediumActivity;
              _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
              final int _tmpHighActivity;
              _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
              _tmpStepCount = new StepCountDTO(_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity);
              final LogIntervalEntity _tmpLogInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              // boot_cycle_id here always equals ofBootCycle, since the WHERE clause requires it.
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
              final String _tmpReconstructedTime_timeStart;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmpReconstructedTime_timeStart = null;
              } else {
                _tmpReconstructedTime_timeStart = _cursor.getString(_cursorIndexOfTimeStart);
              }
              final java.time.Instant _tmpReconstructedTime_timeStart_1;
              _tmpReconstructedTime_timeStart_1 = __converters.stringToInstant(_tmpReconstructedTime_timeStart);
              final String _tmpReconstructedTime_timeEnd;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmpReconstructedTime_timeEnd = null;
              } else {
                _tmpReconstructedTime_timeEnd = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              final java.time.Instant _tmpReconstructedTime_timeEnd_1;
              _tmpReconstructedTime_timeEnd_1 = __converters.stringToInstant(_tmpReconstructedTime_timeEnd);
              final String _tmpReconstructedTime_timeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpReconstructedTime_timeAccuracy = null;
              } else {
                _tmpReconstructedTime_timeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              final ReconstructedTimeEntity _tmpReconstructedTime;
              _tmpReconstructedTime = new ReconstructedTimeEntity(_tmpReconstructedTime_timeStart_1,_tmpReconstructedTime_timeEnd_1,_tmpReconstructedTime_timeAccuracy);
              _tmpLogInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpReconstructedTime,_tmpDeviceId);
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
              // Side text is converted back to a Side value, null included.
              _tmpSide = __converters.stringToDeviceSide(_tmp);
              final boolean _tmpIsPhoneEar;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_1 != 0;
              _tmpDeviceInfo = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final StepCountsSelect _item = new StepCountsSelect(_tmpDeviceInfo,_tmpLogInterval,_tmpStepCount);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The pooled query is released here, so it is good for this one read only.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Counts every step_count row, including rows with no matching interval, unlike the joined
  // reads. false lets the read run outside any transaction. COUNT(*) always yields one non-null
  // row, so moveToFirst succeeds and the result is that count; an empty table gives 0.
  @Override
  public Object getCount(final Continuation<? super Integer> continuation) {
    final String _sql = "\n"
            + "            SELECT COUNT(*) FROM step_count\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query executor because the second argument is false, and no transaction is
    // opened for this single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The else branch yields null only when the cursor has no row.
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
          // Returns the pooled query after the count has been read.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Deletes every step_count row whose interval_id is in the list. The SQL is built and compiled
  // inside the Callable, on the transaction executor, because its text depends on the list size.
  // Example: ids 3 and 8 give IN (?,?); an empty list gives IN (), which matches nothing.
  @Override
  public Object deleteByIntervalIds(final List<Long> intervalIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            DELETE");
        _stringBuilder.append("\n");
        _stringBuilder.append("            FROM ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                step_count");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                interval_id IN (");
        // One placeholder per id, so the list size fixes the SQL text for this call.
        final int _inputSize = intervalIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // Compiled for each call rather than kept as a field, since the placeholder count changes
        // with each list.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : intervalIds) {
          // A null id binds NULL, which matches no interval_id under IN, so it deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding happens before the transaction starts; only the delete itself runs inside it.
        __db.beginTransaction();
        try {
          // The count of deleted rows is dropped; the method completes with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reports no converters that must be supplied from outside, since this class creates its own
  // Converters instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
