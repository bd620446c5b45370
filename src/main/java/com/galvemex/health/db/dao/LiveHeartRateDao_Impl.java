/*
 * Stores live heart-rate samples in live_heart_rate and reads them back joined with their
 * device_variation row. Each write method wraps one of five statement adapters built in the
 * constructor (abort, ignore and replace inserts, delete, update) in its own transaction. Blocking
 * variants run on the caller's thread, and suspend variants hand the same work to CoroutinesRoom.
 * One shared Converters instance turns Instant values into the text of the time column and back.
 * Reads bind their arguments up front, run on a coroutine with a cancellation signal, turn each
 * row into a LiveHeartRateSelect ordered by ascending time, and hand the pooled query back when
 * done.
 */
package com.galvemex.health.db.dao;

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
import com.galvemex.health.db.converters.Converters;
import com.galvemex.health.db.dto.DeviceInfoDTO;
import com.galvemex.health.db.entity.LiveHeartRateEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.select.LiveHeartRateSelect;
import com.galvemex.health.model.Side;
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
 * Room DAO implementation for the `live_heart_rate` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveHeartRateDao_Impl extends LiveHeartRateDao {
  // Database that every adapter and query in this class runs against; its beginTransaction,
  // setTransactionSuccessful and endTransaction calls bracket each write below.
  private final RoomDatabase db;

  // Plain insert adapter: a row that breaks a table constraint aborts the statement and raises an
  // exception, rather than being skipped or overwritten.
  private final EntityInsertionAdapter<LiveHeartRateEntity> insertAdapter;

  // Insert adapter that leaves the stored row untouched when the new one conflicts with it.
  private final EntityInsertionAdapter<LiveHeartRateEntity> insertIgnoreAdapter;

  // Insert adapter that removes any conflicting row and writes the new one in its place.
  private final EntityInsertionAdapter<LiveHeartRateEntity> insertReplaceAdapter;

  // Deletes by device_id and time alone, so heart_rate and quality_factor of the passed entity
  // play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<LiveHeartRateEntity> deleteAdapter;

  // Update adapter keyed on device_id and time, the same pair the delete adapter matches on.
  private final EntityDeletionOrUpdateAdapter<LiveHeartRateEntity> updateAdapter;

  // Single converter instance shared by every bind and every read below, so an Instant written by
  // an adapter is parsed back by the same code in the queries.
  private final Converters __converters = new Converters();

  // Builds all five adapters eagerly; each carries its SQL and its bind logic, and an adapter
  // reuses its compiled statement across calls.
  public LiveHeartRateDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<LiveHeartRateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 4 follow the column order heart_rate, quality_factor, device_id, time;
        // the bind method below must keep that order.
        return "INSERT OR ABORT INTO `live_heart_rate` (`heart_rate`,`quality_factor`,`device_id`,`time`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LiveHeartRateEntity entity) {
        statement.bindLong(1, entity.getHeartRate());
        statement.bindLong(2, entity.getQualityFactor());
        // device_id is filled from getDeviceVariationId, which links the sample to the
        // device_variation row the read queries join on.
        statement.bindLong(3, entity.getDeviceVariationId());
        // The time column holds the converter's text form; if the converter yields null, the
        // column is bound as SQL NULL rather than as a string.
        final String _s4 = __converters.instantToString(entity.getTime());
        if (_s4 == null) { statement.bindNull(4); } else { statement.bindString(4, _s4); }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<LiveHeartRateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE turns a conflicting row into a silent no-op; the insert call then reports -1
        // for it instead of a row id.
        return "INSERT OR IGNORE INTO `live_heart_rate` (`heart_rate`,`quality_factor`,`device_id`,`time`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LiveHeartRateEntity entity) {
        statement.bindLong(1, entity.getHeartRate());
        statement.bindLong(2, entity.getQualityFactor());
        statement.bindLong(3, entity.getDeviceVariationId());
        final String _s4 = __converters.instantToString(entity.getTime());
        if (_s4 == null) { statement.bindNull(4); } else { statement.bindString(4, _s4); }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<LiveHeartRateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes the row that conflicts with the new one before inserting, so a
        // replaced sample becomes a freshly written row, not an edited one.
        return "INSERT OR REPLACE INTO `live_heart_rate` (`heart_rate`,`quality_factor`,`device_id`,`time`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LiveHeartRateEntity entity) {
        statement.bindLong(1, entity.getHeartRate());
        statement.bindLong(2, entity.getQualityFactor());
        statement.bindLong(3, entity.getDeviceVariationId());
        final String _s4 = __converters.instantToString(entity.getTime());
        if (_s4 == null) { statement.bindNull(4); } else { statement.bindString(4, _s4); }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LiveHeartRateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only two placeholders: the entity's device id and its converted time must match a stored
        // row exactly, text for text, or nothing is deleted.
        return "DELETE FROM `live_heart_rate` WHERE `device_id` = ? AND `time` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LiveHeartRateEntity entity) {
        statement.bindLong(1, entity.getDeviceVariationId());
        final String _s2 = __converters.instantToString(entity.getTime());
        if (_s2 == null) { statement.bindNull(2); } else { statement.bindString(2, _s2); }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LiveHeartRateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 4 set the new values and 5 to 6 pick the row; both halves are read
        // from the same entity.
        return "UPDATE OR ABORT `live_heart_rate` SET `heart_rate` = ?,`quality_factor` = ?,`device_id` = ?,`time` = ? WHERE `device_id` = ? AND `time` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LiveHeartRateEntity entity) {
        statement.bindLong(1, entity.getHeartRate());
        statement.bindLong(2, entity.getQualityFactor());
        statement.bindLong(3, entity.getDeviceVariationId());
        final String _s4 = __converters.instantToString(entity.getTime());
        if (_s4 == null) { statement.bindNull(4); } else { statement.bindString(4, _s4); }
        // The WHERE key is bound from the same getters as the SET values, so device_id and time
        // are written back unchanged. This update can therefore only change heart_rate and
        // quality_factor; moving a sample to another device or time takes a delete plus an insert.
        statement.bindLong(5, entity.getDeviceVariationId());
        final String _k6 = __converters.instantToString(entity.getTime());
        if (_k6 == null) { statement.bindNull(6); } else { statement.bindString(6, _k6); }
      }
    };
  }

  // Suspending batch insert: CoroutinesRoom.execute with inTransaction true runs the callable on
  // Room's transaction executor, and the whole list commits or rolls back together.
  @Override
  public Object insertSuspend(@NonNull final List<? extends LiveHeartRateEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // One row id per entity, in input order. An abort on any element throws before
          // setTransactionSuccessful, so endTransaction also rolls back the elements inserted
          // before it.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity form of the suspending insert above; it returns the new row id boxed as Long.
  @Override
  public Object insertSuspend(@NonNull final LiveHeartRateEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  @Override
  public Object insertOrIgnoreSuspend(@NonNull final LiveHeartRateEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // For an ignored row this result is -1, so a caller can tell a duplicate from a fresh
          // insert.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Batch form: each ignored entry shows up as -1 at its position in the returned list, while the
  // other entries still commit.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends LiveHeartRateEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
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

  // Runs the OR REPLACE adapter: a conflicting row is deleted and a new one inserted, instead of
  // being updated in place.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final LiveHeartRateEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Blocking insert run on the caller's thread inside its own transaction; it returns the new row
  // id.
  @Override
  public long insert(final LiveHeartRateEntity obj) {
    // Throws if the caller is already inside a suspending Room transaction, whose connection
    // belongs to a coroutine rather than to this thread; the check comes before any transaction is
    // opened.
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

  // Blocking batch insert. All rows share one transaction, so a constraint failure on the third
  // row also discards the first two.
  @Override
  public List<Long> insert(final List<? extends LiveHeartRateEntity> obj) {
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

  // Blocking single insert that returns -1 instead of throwing when the row conflicts.
  @Override
  public long insertOrIgnore(final LiveHeartRateEntity obj) {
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

  // Blocking batch counterpart of insertOrIgnore; the returned list has -1 at each skipped
  // position.
  @Override
  public List<Long> insertOrIgnore(final List<? extends LiveHeartRateEntity> obj) {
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

  // Blocking replace. The returned id belongs to the newly written row, even when an older row was
  // removed to make room for it.
  @Override
  public long insertOrReplace(final LiveHeartRateEntity obj) {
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

  // Batch replace in one transaction. A later entry in the list with the same device_id and time
  // replaces an earlier one from the same call.
  @Override
  public List<Long> insertOrReplace(final List<? extends LiveHeartRateEntity> obj) {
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

  // Deletes every listed entity in one transaction. The count of removed rows that handleMultiple
  // returns is dropped, so a caller cannot tell which entities matched.
  @Override
  public void delete(final List<? extends LiveHeartRateEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when a row with the entity's device_id and time exists,
  // 0 when none does.
  @Override
  public int update(final LiveHeartRateEntity obj) {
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

  // Varargs update. The result is the total over all entities; for example, three entities of
  // which two exist give 2.
  @Override
  public int update(final LiveHeartRateEntity... obj) {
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

  // Suspending counterpart of update(LiveHeartRateEntity), run on Room's transaction executor.
  @Override
  public Object updateSuspend(@NonNull final LiveHeartRateEntity obj, @NonNull final Continuation<? super Integer> $completion) {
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

  // Reads all samples from the given device serial numbers, each paired with its device's serial,
  // side and is_phone_ear flag. The SQL is built per call because the IN list needs one
  // placeholder per serial.
  @Override
  public Object getLiveHeartRateRecords(final List<String> devices, final Continuation<? super List<LiveHeartRateSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    _stringBuilder.append("SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, live_heart_rate.* FROM live_heart_rate INNER JOIN device_variation ON device_variation.id = live_heart_rate.device_id WHERE device_variation.serial_number IN (");
    // For three devices this appends '?,?,?' and _argCount becomes 3. An empty list leaves 'IN
    // ()', which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, devices.size());
    _argCount += devices.size();
    _stringBuilder.append(") ORDER BY live_heart_rate.time ASC");
    final String _sql = _stringBuilder.toString();
    // The query comes from a shared pool, sized to _argCount, and must be released after use; the
    // finally block in call() does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Serials bind from index 1 in list order. A null entry binds NULL, which never equals any
    // serial_number, so it matches nothing.
    for (String _item : devices) {
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
    // The signal lets a cancelled coroutine stop the running SQLite query instead of waiting for
    // it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false, so the read runs on Room's query executor without opening a
    // transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<LiveHeartRateSelect>>() {
      @Override
      public List<LiveHeartRateSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Pre-sizes the list to the row count; an empty result gives an empty list, never null.
          final List<LiveHeartRateSelect> _result = new ArrayList<LiveHeartRateSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are looked up by name because the SELECT mixes device_variation columns with
            // live_heart_rate.*. Their positions would shift if either table's columns changed.
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
            final int _item_v1 = _cursor.getInt(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_factor");
            final int _item_v2 = _cursor.getInt(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v3 = _cursor.getLong(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final String _item_v4_raw = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
            // A NULL time reaches the converter as null rather than being read as text.
            final Instant _item_v4 = __converters.stringToInstant(_item_v4_raw);
            final LiveHeartRateEntity _item = new LiveHeartRateEntity(_item_v1, _item_v2, _item_v3, _item_v4);
            // serial_number, side and is_phone_ear come from the joined row. The inner join
            // returns only samples whose device_id matches an existing device_variation id.
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            // SQLite keeps the flag as an integer; any non-zero value reads as true and 0 as
            // false.
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            // Pairs the sample with its device info; rows are added in the query's ascending time
            // order.
            final LiveHeartRateSelect _row = new LiveHeartRateSelect(_item, _dev);
            _result.add(_row);
          }
          return _result;
        } finally {
          // This runs on success and on exception, so the cursor is always closed and the pooled
          // query is always handed back; _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same join and mapping as the serial-filtered overload, with no WHERE clause: every sample
  // whose device_id has a device_variation row, oldest first.
  @Override
  public Object getLiveHeartRateRecords(final Continuation<? super List<LiveHeartRateSelect>> $completion) {
    final String _sql = "SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, live_heart_rate.* FROM live_heart_rate INNER JOIN device_variation ON device_variation.id = live_heart_rate.device_id ORDER BY live_heart_rate.time ASC";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<LiveHeartRateSelect>>() {
      @Override
      public List<LiveHeartRateSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<LiveHeartRateSelect> _result = new ArrayList<LiveHeartRateSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
            final int _item_v1 = _cursor.getInt(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_factor");
            final int _item_v2 = _cursor.getInt(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v3 = _cursor.getLong(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final String _item_v4_raw = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
            final Instant _item_v4 = __converters.stringToInstant(_item_v4_raw);
            final LiveHeartRateEntity _item = new LiveHeartRateEntity(_item_v1, _item_v2, _item_v3, _item_v4);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final LiveHeartRateSelect _row = new LiveHeartRateSelect(_item, _dev);
            _result.add(_row);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Both bounds are exclusive, so a sample stamped exactly at from or at till is left out. The
  // comparison works on the stored text, so it follows time order only as far as the converter's
  // text sorts in time order.
  @Override
  public Object getLiveHeartRateRecords(final Instant from, final Instant till, final Continuation<? super List<LiveHeartRateSelect>> $completion) {
    final String _sql = "SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, live_heart_rate.* FROM live_heart_rate INNER JOIN device_variation ON device_variation.id = live_heart_rate.device_id WHERE live_heart_rate.time > ? AND live_heart_rate.time < ? ORDER BY live_heart_rate.time ASC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // If the converter returns null for a bound, that placeholder binds NULL, the comparison is
    // never true, and the result is empty.
    final String _s1 = __converters.instantToString(from);
    if (_s1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _s1); }
    final String _s2 = __converters.instantToString(till);
    if (_s2 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _s2); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<LiveHeartRateSelect>>() {
      @Override
      public List<LiveHeartRateSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<LiveHeartRateSelect> _result = new ArrayList<LiveHeartRateSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
            final int _item_v1 = _cursor.getInt(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_factor");
            final int _item_v2 = _cursor.getInt(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v3 = _cursor.getLong(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final String _item_v4_raw = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
            final Instant _item_v4 = __converters.stringToInstant(_item_v4_raw);
            final LiveHeartRateEntity _item = new LiveHeartRateEntity(_item_v1, _item_v2, _item_v3, _item_v4);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final LiveHeartRateSelect _row = new LiveHeartRateSelect(_item, _dev);
            _result.add(_row);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Combines the time window and the serial filter. For two serials the placeholders are from=1,
  // till=2 and the serials 3 and 4, so _argCount ends at 4; the bind order below must follow the
  // order in which the '?' marks were appended.
  @Override
  public Object getLiveHeartRateRecords(final Instant from, final Instant till, final List<String> devices, final Continuation<? super List<LiveHeartRateSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    _stringBuilder.append("SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, live_heart_rate.* FROM live_heart_rate INNER JOIN device_variation ON device_variation.id = live_heart_rate.device_id WHERE live_heart_rate.time > ");
    _stringBuilder.append("?");
    _argCount += 1;
    _stringBuilder.append(" AND live_heart_rate.time < ");
    _stringBuilder.append("?");
    _argCount += 1;
    // Appended last, so the serial placeholders come after the two time bounds.
    _stringBuilder.append(" AND device_variation.serial_number IN (");
    StringUtil.appendPlaceholders(_stringBuilder, devices.size());
    _argCount += devices.size();
    _stringBuilder.append(") ORDER BY live_heart_rate.time ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final String _sfrom = __converters.instantToString(from);
    if (_sfrom == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _sfrom); }
    _argIndex++;
    final String _still = __converters.instantToString(till);
    if (_still == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _still); }
    _argIndex++;
    // Serials start at index 3, after from and till.
    for (String _item : devices) {
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<LiveHeartRateSelect>>() {
      @Override
      public List<LiveHeartRateSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<LiveHeartRateSelect> _result = new ArrayList<LiveHeartRateSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
            final int _item_v1 = _cursor.getInt(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_factor");
            final int _item_v2 = _cursor.getInt(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v3 = _cursor.getLong(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final String _item_v4_raw = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
            final Instant _item_v4 = __converters.stringToInstant(_item_v4_raw);
            final LiveHeartRateEntity _item = new LiveHeartRateEntity(_item_v1, _item_v2, _item_v3, _item_v4);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final LiveHeartRateSelect _row = new LiveHeartRateSelect(_item, _dev);
            _result.add(_row);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Removes every row from live_heart_rate in one write transaction and returns Unit; an already
  // empty table is not an error.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM live_heart_rate";
        final int _argCount = 0;
        // The statement is compiled before beginTransaction, and the count of removed rows from
        // executeUpdateDelete is not passed on.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Number of rows in live_heart_rate, read without a transaction.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM live_heart_rate";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields one row, so the 0 branch only covers a cursor that comes back
          // empty.
          if (_cursor.moveToFirst()) {
            final int _v = _cursor.getInt(0);
            _result = _v;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports that the database builder need supply no type converters for this DAO; the Converters
  // used here is created directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
