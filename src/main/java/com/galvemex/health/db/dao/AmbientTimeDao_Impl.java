/*
 * Stores and reads rows of the ambient_time table through Room, which holds per-interval counters
 * such as speech_in_quiet, noise, music and input_level, keyed by an id and tied to a log
 * interval. Writes go through five statement adapters built once in the constructor: three inserts
 * that differ only in conflict policy, one delete by id and one update by id. Each public write
 * wraps its adapter call in a transaction. The blocking forms run on the caller's thread; the
 * suspending forms hand a Callable to CoroutinesRoom. Each read builds a joined SELECT, binds
 * arguments in placeholder order, then maps every cursor row field by field into DTOs and
 * entities, closing the cursor and releasing the statement whatever happens.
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
import com.galvemex.health.db.dto.AmbientTimeDTO;
import com.galvemex.health.db.dto.DeviceInfoDTO;
import com.galvemex.health.db.entity.AmbientTimeEntity;
import com.galvemex.health.db.entity.LogIntervalEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.select.AmbientTimeBaseSelect;
import com.galvemex.health.db.select.AmbientTimeSelect;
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
 * Concrete DAO whose state is set once in the constructor and never reassigned, so one instance
 * can serve every call made through the shared database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmbientTimeDao_Impl extends AmbientTimeDao {
  // Single database handle used for every adapter, transaction, query and compiled statement in
  // this class; all work begins and ends its transactions on it.
  private final RoomDatabase __db;

  // Insert adapter with the OR ABORT policy, used by insert and insertSuspend; a constraint
  // conflict makes the statement fail with an exception instead of skipping or replacing the row.
  private final EntityInsertionAdapter<AmbientTimeEntity> __insertionAdapterOfAmbientTimeEntity;

  // Insert adapter with the OR IGNORE policy, used by insertOrIgnore and insertOrIgnoreSuspend; a
  // row that would break a constraint is skipped silently and the other rows in the same call
  // still go in.
  private final EntityInsertionAdapter<AmbientTimeEntity> __insertionAdapterOfAmbientTimeEntity_1;

  // Insert adapter with the OR REPLACE policy, used by insertOrReplace and insertOrUpdateSuspend;
  // a conflicting existing row is removed and the new one written in its place.
  private final EntityInsertionAdapter<AmbientTimeEntity> __insertionAdapterOfAmbientTimeEntity_2;

  // Delete adapter that matches rows by id alone, so only getId of each entity matters when
  // deleting.
  private final EntityDeletionOrUpdateAdapter<AmbientTimeEntity> __deletionAdapterOfAmbientTimeEntity;

  // Update adapter that rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<AmbientTimeEntity> __updateAdapterOfAmbientTimeEntity;

  // Single converter instance shared by all reads, turning stored text into Instant and Side
  // values and turning Instant arguments into text before they are bound.
  private final Converters __converters = new Converters();

  // Each adapter pairs an SQL string with a bind method that copies entity getters into numbered
  // placeholders. The three insert adapters bind the same ten values in the same order, so a
  // column added to the table must be added to all three column lists, all three bind methods and
  // the update adapter together.
  public AmbientTimeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmbientTimeEntity = new EntityInsertionAdapter<AmbientTimeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final AmbientTimeEntity entity) {
        // Placeholder positions follow the column list in createQuery one to one: position 1 is
        // id, 2 is interval_id and so on to 10 for input_level. Reordering either side without the
        // other writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getSpeechInQuiet());
        statement.bindLong(4, entity.getQuiet());
        statement.bindLong(5, entity.getSpeechInNoise());
        statement.bindLong(6, entity.getNoise());
        statement.bindLong(7, entity.getReverberantSpeech());
        statement.bindLong(8, entity.getInCar());
        statement.bindLong(9, entity.getMusic());
        statement.bindLong(10, entity.getInputLevel());
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, while any other
        // id passes through unchanged; for example id 0 is written as NULL and id 42 is written as
        // 42. A fresh entity left at id 0 is thereby written without an id of its own.
        return "INSERT OR ABORT INTO `ambient_time` (`id`,`interval_id`,`speech_in_quiet`,`quiet`,`speech_in_noise`,`noise`,`reverberant_speech`,`in_car`,`music`,`input_level`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfAmbientTimeEntity_1 = new EntityInsertionAdapter<AmbientTimeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final AmbientTimeEntity entity) {
        // Binding here is identical to the OR ABORT adapter above; only the conflict clause in
        // createQuery differs.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getSpeechInQuiet());
        statement.bindLong(4, entity.getQuiet());
        statement.bindLong(5, entity.getSpeechInNoise());
        statement.bindLong(6, entity.getNoise());
        statement.bindLong(7, entity.getReverberantSpeech());
        statement.bindLong(8, entity.getInCar());
        statement.bindLong(9, entity.getMusic());
        statement.bindLong(10, entity.getInputLevel());
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE a conflicting row is not written, and the id reported for it is -1 rather
        // than a real row id, so callers of the ignore methods can tell skipped rows from inserted
        // ones.
        return "INSERT OR IGNORE INTO `ambient_time` (`id`,`interval_id`,`speech_in_quiet`,`quiet`,`speech_in_noise`,`noise`,`reverberant_speech`,`in_car`,`music`,`input_level`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfAmbientTimeEntity_2 = new EntityInsertionAdapter<AmbientTimeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final AmbientTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getSpeechInQuiet());
        statement.bindLong(4, entity.getQuiet());
        statement.bindLong(5, entity.getSpeechInNoise());
        statement.bindLong(6, entity.getNoise());
        statement.bindLong(7, entity.getReverberantSpeech());
        statement.bindLong(8, entity.getInCar());
        statement.bindLong(9, entity.getMusic());
        statement.bindLong(10, entity.getInputLevel());
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE the conflicting row is deleted first and the new one inserted, so
        // columns not supplied by the entity are not merged from the old row; every value comes
        // from the entity.
        return "INSERT OR REPLACE INTO `ambient_time` (`id`,`interval_id`,`speech_in_quiet`,`quiet`,`speech_in_noise`,`noise`,`reverberant_speech`,`in_car`,`music`,`input_level`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfAmbientTimeEntity = new EntityDeletionOrUpdateAdapter<AmbientTimeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final AmbientTimeEntity entity) {
        // Only the primary key is bound, matching the single placeholder in the DELETE; an entity
        // whose id has no row deletes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ambient_time` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfAmbientTimeEntity = new EntityDeletionOrUpdateAdapter<AmbientTimeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final AmbientTimeEntity entity) {
        // Positions 1 to 10 fill the SET list in the same column order as the inserts.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getSpeechInQuiet());
        statement.bindLong(4, entity.getQuiet());
        statement.bindLong(5, entity.getSpeechInNoise());
        statement.bindLong(6, entity.getNoise());
        statement.bindLong(7, entity.getReverberantSpeech());
        statement.bindLong(8, entity.getInCar());
        statement.bindLong(9, entity.getMusic());
        statement.bindLong(10, entity.getInputLevel());
        // Position 11 is the WHERE id = ? placeholder; it takes the same id as position 1, so an
        // update never moves a row to a new key, it only rewrites the row that already has that
        // id.
        statement.bindLong(11, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation during the update throw rather than being skipped,
        // rolling back the enclosing transaction.
        return "UPDATE OR ABORT `ambient_time` SET `id` = ?,`interval_id` = ?,`speech_in_quiet` = ?,`quiet` = ?,`speech_in_noise` = ?,`noise` = ?,`reverberant_speech` = ?,`in_car` = ?,`music` = ?,`input_level` = ? WHERE `id` = ?";
      }
    };
  }

  // Suspending batch insert with the abort policy; the returned list holds one row id per entity,
  // in the same order as the input list.
  @Override
  public Object insertSuspend(final List<? extends AmbientTimeEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    // The true argument asks CoroutinesRoom to run the Callable as part of a transaction, and the
    // Callable also opens one itself so the whole batch commits or fails as a unit.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Pattern used by every write: begin, do the work, mark the transaction successful, and
        // end it in finally. If the adapter throws before setTransactionSuccessful, endTransaction
        // rolls back, so a batch that fails halfway leaves none of its rows written.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfAmbientTimeEntity.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final AmbientTimeEntity obj,
      final Continuation<? super Long> $completion) {
    // Single-entity suspending insert with the abort policy; the Long result is the new row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAmbientTimeEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final AmbientTimeEntity obj,
      final Continuation<? super Long> $completion) {
    // Suspending single insert that skips conflicts; the result is -1 when the row was not
    // written.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAmbientTimeEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final List<? extends AmbientTimeEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    // Suspending batch form of insertOrIgnore; each skipped entity yields -1 at its position in
    // the returned list while the others get their row ids.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfAmbientTimeEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSuspend(final AmbientTimeEntity obj,
      final Continuation<? super Long> $completion) {
    // Despite its name this uses the OR REPLACE adapter, so an existing row with the same key is
    // deleted and reinserted rather than updated in place.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAmbientTimeEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(final AmbientTimeEntity obj) {
    // Blocking methods first check that the calling thread is not inside a suspending transaction,
    // because mixing the two would let this call run outside the coroutine transaction it appears
    // to be part of.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id the database assigned or kept for the entity.
      final long _result = __insertionAdapterOfAmbientTimeEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending in finally guarantees the transaction is closed even when the insert throws;
      // without it the database would stay locked in an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends AmbientTimeEntity> objects) {
    // Blocking batch insert with the abort policy; one conflict aborts the statement and, through
    // the transaction, discards every row from this call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAmbientTimeEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final AmbientTimeEntity obj) {
    // Blocking single insert that skips a conflicting row and returns -1 for it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAmbientTimeEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends AmbientTimeEntity> objects) {
    // Blocking batch insert that skips conflicting rows individually, returning -1 at each skipped
    // position.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAmbientTimeEntity_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final AmbientTimeEntity obj) {
    // Blocking single insert that replaces any conflicting row and returns the id of the written
    // row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAmbientTimeEntity_2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends AmbientTimeEntity> objects) {
    // Blocking batch replace; all entities are written in one transaction, each one replacing
    // whatever row it conflicts with.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAmbientTimeEntity_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends AmbientTimeEntity> objects) {
    // Deletes each entity by id in one transaction; ids that no longer exist are simply not
    // counted, and no result is returned.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAmbientTimeEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final AmbientTimeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so the result is 1 when a row with the entity's
      // id existed and 0 when none did.
      final int _result = __updateAdapterOfAmbientTimeEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final AmbientTimeEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and returns the total number of rows
      // changed; for example three entities of which one has no matching row give 2.
      final int _result = __updateAdapterOfAmbientTimeEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final AmbientTimeEntity obj,
      final Continuation<? super Integer> $completion) {
    // Suspending single update, returning the same 0 or 1 row count as the blocking form.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfAmbientTimeEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads ambient rows of the given devices, each joined with its log interval, the device's
  // serial number, side and phone-ear flag, and the summed streaming time of the same interval,
  // ordered by interval end time.
  @Override
  public Object getAmbientTime(final Set<String> devices,
      final Continuation<? super List<AmbientTimeSelect>> $completion) {
    // The SQL is assembled at call time rather than held as a constant because the number of
    // placeholders in the IN list depends on how many serial numbers are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.speech_in_quiet, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.quiet, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.speech_in_noise,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.noise, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.reverberant_speech,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.in_car, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.music, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.input_level,");
    _stringBuilder.append("\n");
    // COALESCE yields the sum of the seven streaming columns, or 0 when that sum is NULL. The sum
    // is NULL when no streaming_time row joined or when any one of the seven is NULL; for example
    // 10 + 20 + NULL + 0 + 0 + 0 + 0 gives NULL, so streaming_duration is 0, not 30.
    _stringBuilder.append("                COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.media_streamer           +   ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.bt_a2dp                  + ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.bt_hfp_phone             +");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.bt_hfp_voice_assistance  + ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.roger_school             +   ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.roger_adult              + ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.airstream_mic,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    0");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ) AS streaming_duration,");
    _stringBuilder.append("\n");
    // log_interval.* supplies id, boot_cycle_id, time_since_boot, duration, seq_number, device_id,
    // time_start, time_end and time_accuracy. ambient_time.id is not selected, so the column named
    // id in the result is the interval's id.
    _stringBuilder.append("                log_interval.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval on ambient_time.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    // The outer join keeps ambient rows whose interval has no streaming_time row; if an interval
    // has several streaming_time rows, the ambient row appears once for each of them.
    _stringBuilder.append("            LEFT OUTER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                streaming_time on streaming_time.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    // Inner joins drop ambient rows whose interval or device row is missing, so only rows with a
    // known device come back.
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation on device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number IN (");
    final int _inputSize = devices.size();
    // One ? is appended per serial number; an empty set yields IN (), which matches nothing, so
    // the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    // Rows come back in ascending interval end time; in SQLite NULL end times sort before all
    // others in ascending order.
    _stringBuilder.append("                log_interval.time_end ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes arguments here, so the argument count equals the set size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Serial numbers are bound from position 1 upward in the set's iteration order; order is
    // irrelevant to IN, but every item must get a position. A null entry is bound as NULL, which
    // never equals any serial number.
    for (String _item : devices) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cancellation signal lets the running query stop when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AmbientTimeSelect>>() {
      @Override
      public List<AmbientTimeSelect> call() throws Exception {
        // The read runs inside a transaction so every row of the join is taken from one consistent
        // state of the tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once before the loop; a missing name throws,
            // so any change to a column name or alias in the SQL must be mirrored here.
            final int _cursorIndexOfSpeechInQuiet = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_in_quiet");
            final int _cursorIndexOfQuiet = CursorUtil.getColumnIndexOrThrow(_cursor, "quiet");
            final int _cursorIndexOfSpeechInNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_in_noise");
            final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise");
            final int _cursorIndexOfReverberantSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "reverberant_speech");
            final int _cursorIndexOfInCar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_car");
            final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
            final int _cursorIndexOfInputLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "input_level");
            final int _cursorIndexOfStreamingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "streaming_duration");
            // Resolves to the log interval's id, the only id column in this result.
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
            // The list is sized to the cursor's row count so it does not grow while rows are
            // added.
            final List<AmbientTimeSelect> _result = new ArrayList<AmbientTimeSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final int _tmpStreamingTime;
              // Read as a plain int with no null check because the COALESCE in the SQL leaves no
              // NULL in this column.
              _tmpStreamingTime = _cursor.getInt(_cursorIndexOfStreamingTime);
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
              final AmbientTimeDTO _tmpAmbientTimeDTO;
              // The eight ambient counters are grouped into one DTO in the order of the SELECT
              // list.
              _tmpAmbientTimeDTO = new AmbientTimeDTO(_tmpSpeechInQuiet,_tmpQuiet,_tmpSpeechInNoise,_tmpNoise,_tmpReverberantSpeech,_tmpInCar,_tmpMusic,_tmpInputLevel);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              // seq_number may be NULL and is kept as a null Integer instead of being read as 0.
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final Instant _tmpTimeStart;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimeStart);
              }
              // Stored start time text, or null for a NULL column, is turned into an Instant by
              // the shared converter.
              _tmpTimeStart = __converters.stringToInstant(_tmp);
              final Instant _tmpTimeEnd;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_1);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              final ReconstructedTimeEntity _tmpTime;
              // Start, end and accuracy of the interval are bundled together before being placed
              // in the interval entity.
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              final LogIntervalEntity _tmpInterval;
              // The interval entity is rebuilt from the log_interval columns, taking its id from
              // the interval row, not from ambient_time.
              _tmpInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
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
              // The side text, or null, is mapped to a Side value by the shared converter.
              _tmpSide = __converters.stringToDeviceSide(_tmp_2);
              final boolean _tmpIsPhoneEar;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              // The phone-ear flag is stored as an integer; any non-zero value counts as true, so
              // 1 gives true and 0 gives false.
              _tmpIsPhoneEar = _tmp_3 != 0;
              final DeviceInfoDTO _tmpDevice;
              _tmpDevice = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              // Each row becomes one result holding the device, the interval, the ambient counters
              // and the streaming total.
              _result.add(new AmbientTimeSelect(_tmpDevice,_tmpInterval,_tmpAmbientTimeDTO,_tmpStreamingTime));
            }
            // The transaction is marked successful only after every row has been mapped, so an
            // exception during mapping ends it without committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the statement in finally frees them even when
            // mapping throws; release hands the query object back to Room so it can be acquired
            // again.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same read as the device-filtered form but over every device, with no WHERE clause and so no
  // arguments.
  @Override
  public Object getAmbientTime(
      final Continuation<? super List<AmbientTimeSelect>> $completion) {
    final String _sql = "\n            SELECT\n                ambient_time.speech_in_quiet, \n                ambient_time.quiet, \n                ambient_time.speech_in_noise,\n                ambient_time.noise, \n                ambient_time.reverberant_speech,\n                ambient_time.in_car, \n                ambient_time.music, \n                ambient_time.input_level,\n                COALESCE(\n                    streaming_time.media_streamer           +   \n                    streaming_time.bt_a2dp                  + \n                    streaming_time.bt_hfp_phone             +\n                    streaming_time.bt_hfp_voice_assistance  + \n                    streaming_time.roger_school             +   \n                    streaming_time.roger_adult              + \n                    streaming_time.airstream_mic,\n                    0\n                ) AS streaming_duration,\n                log_interval.*,\n                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear\n            FROM \n                ambient_time\n            INNER JOIN\n                log_interval on ambient_time.interval_id = log_interval.id\n            LEFT OUTER JOIN\n                streaming_time on streaming_time.interval_id = log_interval.id\n            INNER JOIN\n                device_variation on device_variation.id = log_interval.device_id\n            ORDER BY \n                log_interval.time_end \n            ASC\n        ";
    // Zero arguments because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AmbientTimeSelect>>() {
      @Override
      public List<AmbientTimeSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column mapping is identical to the device-filtered read; both must change together
            // if the SELECT list changes.
            final int _cursorIndexOfSpeechInQuiet = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_in_quiet");
            final int _cursorIndexOfQuiet = CursorUtil.getColumnIndexOrThrow(_cursor, "quiet");
            final int _cursorIndexOfSpeechInNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_in_noise");
            final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise");
            final int _cursorIndexOfReverberantSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "reverberant_speech");
            final int _cursorIndexOfInCar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_car");
            final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
            final int _cursorIndexOfInputLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "input_level");
            final int _cursorIndexOfStreamingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "streaming_duration");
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
            final List<AmbientTimeSelect> _result = new ArrayList<AmbientTimeSelect>(_cursor.getCount());
            // Each cursor row yields one AmbientTimeSelect, built in the same way as in the
            // device-filtered read.
            while (_cursor.moveToNext()) {
              final int _tmpStreamingTime;
              _tmpStreamingTime = _cursor.getInt(_cursorIndexOfStreamingTime);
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
              final AmbientTimeDTO _tmpAmbientTimeDTO;
              _tmpAmbientTimeDTO = new AmbientTimeDTO(_tmpSpeechInQuiet,_tmpQuiet,_tmpSpeechInNoise,_tmpNoise,_tmpReverberantSpeech,_tmpInCar,_tmpMusic,_tmpInputLevel);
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
              final Instant _tmpTimeStart;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimeStart);
              }
              _tmpTimeStart = __converters.stringToInstant(_tmp);
              final Instant _tmpTimeEnd;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_1);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              final ReconstructedTimeEntity _tmpTime;
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              final LogIntervalEntity _tmpInterval;
              _tmpInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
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
              final DeviceInfoDTO _tmpDevice;
              _tmpDevice = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              _result.add(new AmbientTimeSelect(_tmpDevice,_tmpInterval,_tmpAmbientTimeDTO,_tmpStreamingTime));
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

  // Reads ambient rows of all devices whose interval overlaps the window from from to till, with
  // the same joins, columns and ordering as the unfiltered read.
  @Override
  public Object getAmbientTime(final Instant from, final Instant till,
      final Continuation<? super List<AmbientTimeSelect>> $completion) {
    // An interval is kept when it ends after from and either has no start time or starts before
    // till. For example, with from = 10:00 and till = 11:00, an interval 09:30 to 10:15 is kept,
    // 10:45 to 11:30 is kept, and 08:00 to 09:00 is dropped; times are compared as the stored text
    // produced by the converter.
    final String _sql = "\n            SELECT\n                ambient_time.speech_in_quiet, \n                ambient_time.quiet, \n                ambient_time.speech_in_noise,\n                ambient_time.noise, \n                ambient_time.reverberant_speech,\n                ambient_time.in_car, \n                ambient_time.music, \n                ambient_time.input_level,\n                COALESCE(\n                    streaming_time.media_streamer           +   \n                    streaming_time.bt_a2dp                  + \n                    streaming_time.bt_hfp_phone             +\n                    streaming_time.bt_hfp_voice_assistance  + \n                    streaming_time.roger_school             +   \n                    streaming_time.roger_adult              + \n                    streaming_time.airstream_mic,\n                    0\n                ) AS streaming_duration,\n                log_interval.*,\n                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear\n            FROM \n                ambient_time\n            INNER JOIN\n                log_interval on ambient_time.interval_id = log_interval.id\n            LEFT OUTER JOIN\n                streaming_time on streaming_time.interval_id = log_interval.id\n            INNER JOIN\n                device_variation on device_variation.id = log_interval.device_id\n            WHERE\n                log_interval.time_end > ?\n            AND \n                (log_interval.time_start IS NULL OR log_interval.time_start < ?)\n            ORDER BY \n                log_interval.time_end \n            ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // from is converted to text first; if the converter yields null it is bound as NULL, and
    // time_end > NULL is never true, so no rows come back.
    final String _tmp = __converters.instantToString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // till fills the second placeholder; if it converts to null, rows with a start time are
    // dropped and only rows with a NULL start can still pass.
    final String _tmp_1 = __converters.instantToString(till);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AmbientTimeSelect>>() {
      @Override
      public List<AmbientTimeSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          // Row mapping below matches the other overlap reads; only the temporaries for the bound
          // arguments shift the names of the local helpers.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSpeechInQuiet = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_in_quiet");
            final int _cursorIndexOfQuiet = CursorUtil.getColumnIndexOrThrow(_cursor, "quiet");
            final int _cursorIndexOfSpeechInNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_in_noise");
            final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise");
            final int _cursorIndexOfReverberantSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "reverberant_speech");
            final int _cursorIndexOfInCar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_car");
            final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
            final int _cursorIndexOfInputLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "input_level");
            final int _cursorIndexOfStreamingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "streaming_duration");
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
            final List<AmbientTimeSelect> _result = new ArrayList<AmbientTimeSelect>(_cursor.getCount());
            // Each row yields one AmbientTimeSelect with the device, interval, counters and
            // streaming total.
            while (_cursor.moveToNext()) {
              final int _tmpStreamingTime;
              _tmpStreamingTime = _cursor.getInt(_cursorIndexOfStreamingTime);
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
              final AmbientTimeDTO _tmpAmbientTimeDTO;
              _tmpAmbientTimeDTO = new AmbientTimeDTO(_tmpSpeechInQuiet,_tmpQuiet,_tmpSpeechInNoise,_tmpNoise,_tmpReverberantSpeech,_tmpInCar,_tmpMusic,_tmpInputLevel);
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
              final Instant _tmpTimeStart;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTimeStart);
              }
              // The start time is converted from its stored text through the same shared converter
              // used for the bound arguments.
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
              final ReconstructedTimeEntity _tmpTime;
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              final LogIntervalEntity _tmpInterval;
              _tmpInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSide);
              }
              _tmpSide = __converters.stringToDeviceSide(_tmp_4);
              final boolean _tmpIsPhoneEar;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_5 != 0;
              final DeviceInfoDTO _tmpDevice;
              _tmpDevice = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              _result.add(new AmbientTimeSelect(_tmpDevice,_tmpInterval,_tmpAmbientTimeDTO,_tmpStreamingTime));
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

  // Combines the device filter and the time window: only rows of the given serial numbers whose
  // interval overlaps from to till, ordered by end time.
  @Override
  public Object getAmbientTime(final Instant from, final Instant till,
      final Set<String> devices,
      final Continuation<? super List<AmbientTimeSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.speech_in_quiet, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.quiet, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.speech_in_noise,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.noise, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.reverberant_speech,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.in_car, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.music, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time.input_level,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.media_streamer           +   ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.bt_a2dp                  + ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.bt_hfp_phone             +");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.bt_hfp_voice_assistance  + ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.roger_school             +   ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.roger_adult              + ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    streaming_time.airstream_mic,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    0");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ) AS streaming_duration,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ambient_time");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval on ambient_time.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            LEFT OUTER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                streaming_time on streaming_time.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation on device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number in (");
    final int _inputSize = devices.size();
    // Serial number placeholders come first in the SQL, so they take the first argument positions;
    // an empty set makes the IN list match nothing and the whole result empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND");
    _stringBuilder.append("\n");
    // The window condition follows the IN list, so its two placeholders come after all serial
    // numbers.
    _stringBuilder.append("                log_interval.time_end > ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND ");
    _stringBuilder.append("\n");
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
    // Argument count is the set size plus the two window bounds; with three serial numbers it is
    // 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Serial numbers occupy positions 1 to n in iteration order.
    for (String _item : devices) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // from goes right after the last serial number; with three serial numbers it is bound at
    // position 4.
    _argIndex = 1 + _inputSize;
    final String _tmp = __converters.instantToString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // till takes the final position; with three serial numbers that is position 5.
    _argIndex = 2 + _inputSize;
    final String _tmp_1 = __converters.instantToString(till);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AmbientTimeSelect>>() {
      @Override
      public List<AmbientTimeSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSpeechInQuiet = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_in_quiet");
            final int _cursorIndexOfQuiet = CursorUtil.getColumnIndexOrThrow(_cursor, "quiet");
            final int _cursorIndexOfSpeechInNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_in_noise");
            final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise");
            final int _cursorIndexOfReverberantSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "reverberant_speech");
            final int _cursorIndexOfInCar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_car");
            final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
            final int _cursorIndexOfInputLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "input_level");
            final int _cursorIndexOfStreamingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "streaming_duration");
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
            final List<AmbientTimeSelect> _result = new ArrayList<AmbientTimeSelect>(_cursor.getCount());
            // Each cursor row is mapped exactly as in the other reads, so all four
            // AmbientTimeSelect reads must change together when a column changes.
            while (_cursor.moveToNext()) {
              final int _tmpStreamingTime;
              _tmpStreamingTime = _cursor.getInt(_cursorIndexOfStreamingTime);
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
              final AmbientTimeDTO _tmpAmbientTimeDTO;
              _tmpAmbientTimeDTO = new AmbientTimeDTO(_tmpSpeechInQuiet,_tmpQuiet,_tmpSpeechInNoise,_tmpNoise,_tmpReverberantSpeech,_tmpInCar,_tmpMusic,_tmpInputLevel);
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
              final ReconstructedTimeEntity _tmpTime;
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              final LogIntervalEntity _tmpInterval;
              _tmpInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSide);
              }
              _tmpSide = __converters.stringToDeviceSide(_tmp_4);
              final boolean _tmpIsPhoneEar;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_5 != 0;
              final DeviceInfoDTO _tmpDevice;
              _tmpDevice = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              _result.add(new AmbientTimeSelect(_tmpDevice,_tmpInterval,_tmpAmbientTimeDTO,_tmpStreamingTime));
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

  // Reads the ambient rows of one boot cycle and one device serial number, leaving out the listed
  // interval ids; unlike the other reads it has no streaming total and no defined order.
  @Override
  public Object getAmbientTime(final long ofBootCycle, final String ofDevice,
      final List<Long> intervalsToIgnoreIds,
      final Continuation<? super List<AmbientTimeBaseSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT      ambient_time.speech_in_quiet, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ambient_time.quiet, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ambient_time.speech_in_noise,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ambient_time.noise, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ambient_time.reverberant_speech,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ambient_time.in_car, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ambient_time.music, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ambient_time.input_level,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        log_interval.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        device_variation.serial_number, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        device_variation.side, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        device_variation.is_phone_ear");
    _stringBuilder.append("\n");
    // The base table here is log_interval, and the inner join on boot_cycle keeps only intervals
    // whose boot cycle row exists; no boot_cycle column is selected.
    _stringBuilder.append("            FROM        log_interval");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN  ambient_time ON ambient_time.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN  boot_cycle ON boot_cycle.id = log_interval.boot_cycle_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    // boot_cycle_id is bound at position 1 and the serial number at position 2, ahead of the
    // ignore list.
    _stringBuilder.append("            WHERE       log_interval.boot_cycle_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND         device_variation.serial_number = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // NOT IN with an empty list is always true, so an empty ignore list excludes nothing. A null
    // entry bound as NULL makes NOT IN unknown for every other id, so such a list yields no rows
    // at all.
    _stringBuilder.append("            AND         log_interval.id NOT IN (");
    final int _inputSize = intervalsToIgnoreIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per ignored id; ignoring ids 7 and 9 gives 4 arguments.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ofBootCycle);
    _argIndex = 2;
    // A null serial number is bound as NULL, and serial_number = NULL is never true, so the result
    // is then empty.
    if (ofDevice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ofDevice);
    }
    // Ignored ids start at position 3 and advance one per id; for ids 7 and 9, 7 goes to position
    // 3 and 9 to position 4.
    _argIndex = 3;
    for (Long _item : intervalsToIgnoreIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AmbientTimeBaseSelect>>() {
      @Override
      public List<AmbientTimeBaseSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // There is no streaming_duration lookup here because this SELECT has no such column.
            final int _cursorIndexOfSpeechInQuiet = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_in_quiet");
            final int _cursorIndexOfQuiet = CursorUtil.getColumnIndexOrThrow(_cursor, "quiet");
            final int _cursorIndexOfSpeechInNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_in_noise");
            final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise");
            final int _cursorIndexOfReverberantSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "reverberant_speech");
            final int _cursorIndexOfInCar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_car");
            final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
            final int _cursorIndexOfInputLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "input_level");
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
            final List<AmbientTimeBaseSelect> _result = new ArrayList<AmbientTimeBaseSelect>(_cursor.getCount());
            // Each row is mapped like in the other reads, minus the streaming total.
            while (_cursor.moveToNext()) {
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
              final AmbientTimeDTO _tmpAmbientTimeDTO;
              _tmpAmbientTimeDTO = new AmbientTimeDTO(_tmpSpeechInQuiet,_tmpQuiet,_tmpSpeechInNoise,_tmpNoise,_tmpReverberantSpeech,_tmpInCar,_tmpMusic,_tmpInputLevel);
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
              final Instant _tmpTimeStart;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimeStart);
              }
              _tmpTimeStart = __converters.stringToInstant(_tmp);
              final Instant _tmpTimeEnd;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_1);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              final ReconstructedTimeEntity _tmpTime;
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              final LogIntervalEntity _tmpInterval;
              _tmpInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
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
              final DeviceInfoDTO _tmpDevice;
              _tmpDevice = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              // AmbientTimeBaseSelect carries the device, interval and counters only.
              _result.add(new AmbientTimeBaseSelect(_tmpDevice,_tmpInterval,_tmpAmbientTimeDTO));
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

  // Counts all ambient_time rows across every device and interval.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "\n            SELECT COUNT(*) FROM ambient_time\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read without a wrapping transaction, since a single COUNT statement needs no
    // consistency across several tables.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) gives one row; the result is null only when no row is returned or the value
          // is NULL, otherwise it is the count.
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
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes every ambient row whose interval_id is in the given list, in one transaction, and
  // returns nothing.
  @Override
  public Object deleteByIntervalIds(final List<Long> intervalIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is built inside the Callable because its placeholder count depends on the
        // list size; an empty list gives IN (), which deletes nothing.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            DELETE");
        _stringBuilder.append("\n");
        _stringBuilder.append("            FROM    ambient_time");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE   interval_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, intervalIds.size());
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // A fresh statement is compiled for each call, since the SQL text varies with the number
        // of ids.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound from position 1 upward in list order; a null id is bound as NULL and
        // matches no row.
        for (Long _item : intervalIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens only after binding, so it covers just the delete itself.
        __db.beginTransaction();
        try {
          // The number of deleted rows is not passed back to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters need to be supplied from outside, because this DAO builds its own
  // Converters instance in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
