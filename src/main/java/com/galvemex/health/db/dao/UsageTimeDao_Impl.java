/*
 * Maps UsageTimeEntity objects to and from the usage_time table. The time_start, time_end and
 * time_accuracy columns form an embedded ReconstructedTimeEntity, and device_id refers to a
 * device_variation row. Writes follow the adapter-and-transaction pattern for each conflict
 * strategy, binding the nine entity values in SQL column order. The getUsageTime overloads share
 * one inner join with device_variation and differ only in their WHERE clause; each result row
 * becomes a UsageTimeSelect that pairs the device's serial, side and ear flag with the usage
 * entity. Bulk deletes cover the whole table, the chosen boot cycles of one device, and rows that
 * have no start time.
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
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.entity.UsageTimeEntity;
import com.galvemex.health.db.select.UsageTimeSelect;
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
 * Room DAO implementation for the `usage_time` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsageTimeDao_Impl extends UsageTimeDao {
  // Every adapter, query and transaction below runs on this database; each adapter compiles its
  // statement on it in the constructor.
  private final RoomDatabase db;

  // Insert with OR ABORT: a conflict throws and rolls back the whole calling transaction.
  private final EntityInsertionAdapter<UsageTimeEntity> insertAdapter;

  // Insert with OR IGNORE: a conflicting row is skipped and reported as id -1.
  private final EntityInsertionAdapter<UsageTimeEntity> insertIgnoreAdapter;

  // Insert with OR REPLACE: the conflicting row is deleted and the new one written in its place.
  // The insertOrReplace and insertOrUpdateSuspend methods use it.
  private final EntityInsertionAdapter<UsageTimeEntity> insertReplaceAdapter;

  // Deletes by id only; the other fields are not compared.
  private final EntityDeletionOrUpdateAdapter<UsageTimeEntity> deleteAdapter;

  // Rewrites all nine columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<UsageTimeEntity> updateAdapter;

  // One Converters instance shared by all adapters and queries. It converts Instant values to and
  // from stored text, and side text to and from Side.
  private final Converters __converters = new Converters();

  public UsageTimeDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<UsageTimeEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id goes through nullif(?, 0), so an entity with id 0 inserts NULL and the database
        // assigns the key. The nine placeholders follow the column list from id to device_id.
        return "INSERT OR ABORT INTO `usage_time` (`id`,`boot_cycle_id`,`time_since_boot`,`duration`,`seq_number`,`time_start`,`time_end`,`time_accuracy`,`device_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UsageTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        // boot_cycle_id, time_since_boot and duration are bound as longs straight from the entity,
        // at placeholders 2 to 4.
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getTimeSinceBoot());
        statement.bindLong(4, entity.getDuration());
        // seq_number is a nullable Integer: null binds SQL NULL, and any other value is unboxed
        // into a long.
        if (entity.getSequenceNumber() == null) { statement.bindNull(5); } else { statement.bindLong(5, entity.getSequenceNumber()); }
        // getReconstructedTime() must not be null, since start, end and accuracy are read from it
        // directly. Start and end are stored as converter text, or NULL when the converter returns
        // null.
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        final String _s7 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s7 == null) { statement.bindNull(7); } else { statement.bindString(7, _s7); }
        // Accuracy is already a String, so it is bound as it is, or as NULL.
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getReconstructedTime().getAccuracy()); }
        // device_id takes the entity's device variation id; the queries below join this column to
        // device_variation.id.
        statement.bindLong(9, entity.getDeviceVariationId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<UsageTimeEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same binding as the plain insert; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `usage_time` (`id`,`boot_cycle_id`,`time_since_boot`,`duration`,`seq_number`,`time_start`,`time_end`,`time_accuracy`,`device_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UsageTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getTimeSinceBoot());
        statement.bindLong(4, entity.getDuration());
        if (entity.getSequenceNumber() == null) { statement.bindNull(5); } else { statement.bindLong(5, entity.getSequenceNumber()); }
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        final String _s7 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s7 == null) { statement.bindNull(7); } else { statement.bindString(7, _s7); }
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getReconstructedTime().getAccuracy()); }
        statement.bindLong(9, entity.getDeviceVariationId());
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<UsageTimeEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE removes an existing row with that id and writes the new values in its place.
        return "INSERT OR REPLACE INTO `usage_time` (`id`,`boot_cycle_id`,`time_since_boot`,`duration`,`seq_number`,`time_start`,`time_end`,`time_accuracy`,`device_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UsageTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getTimeSinceBoot());
        statement.bindLong(4, entity.getDuration());
        if (entity.getSequenceNumber() == null) { statement.bindNull(5); } else { statement.bindLong(5, entity.getSequenceNumber()); }
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        final String _s7 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s7 == null) { statement.bindNull(7); } else { statement.bindString(7, _s7); }
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getReconstructedTime().getAccuracy()); }
        statement.bindLong(9, entity.getDeviceVariationId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<UsageTimeEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound; an entity whose id is absent changes nothing.
        return "DELETE FROM `usage_time` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UsageTimeEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UsageTimeEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Ten placeholders: nine SET values in column order, then the id for the WHERE clause.
        return "UPDATE OR ABORT `usage_time` SET `id` = ?,`boot_cycle_id` = ?,`time_since_boot` = ?,`duration` = ?,`seq_number` = ?,`time_start` = ?,`time_end` = ?,`time_accuracy` = ?,`device_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UsageTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getTimeSinceBoot());
        statement.bindLong(4, entity.getDuration());
        if (entity.getSequenceNumber() == null) { statement.bindNull(5); } else { statement.bindLong(5, entity.getSequenceNumber()); }
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        final String _s7 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s7 == null) { statement.bindNull(7); } else { statement.bindString(7, _s7); }
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getReconstructedTime().getAccuracy()); }
        statement.bindLong(9, entity.getDeviceVariationId());
        // The tenth placeholder repeats the id so the WHERE clause finds the row. A changed id
        // therefore cannot be written through this adapter, because the same value is both matched
        // and set.
        statement.bindLong(10, entity.getId());
      }
    };
  }

  @Override
  public Object insertSuspend(@NonNull final List<? extends UsageTimeEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    // Passing true runs the callable in Room's transaction context, away from the caller's thread.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The list is inserted as a single unit: any failing entity throws before the success
          // mark, so none of the list is kept.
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
  public Object insertSuspend(@NonNull final UsageTimeEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the new row id; a conflict throws.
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
  public Object insertOrIgnoreSuspend(@NonNull final UsageTimeEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // A conflict returns -1 instead of throwing.
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends UsageTimeEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Ignored elements become -1 at their positions, while written ones carry their new ids.
          final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSuspend(@NonNull final UsageTimeEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // REPLACE is used here, so an existing row with the same id is deleted and written
          // again. The id of the written row is returned.
          final Long _result = insertReplaceAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(final UsageTimeEntity obj) {
    // Throws when called from inside a suspending Room transaction, where this blocking call would
    // wait on that transaction's connection.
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

  @Override
  public List<Long> insert(final List<? extends UsageTimeEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Ids are returned in the order of the input list.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final UsageTimeEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A conflict yields -1 here.
      final long _result = insertIgnoreAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends UsageTimeEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns -1 at each position the database skipped.
      final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final UsageTimeEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A row with the same id is replaced completely.
      final long _result = insertReplaceAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends UsageTimeEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The entire list is replaced inside one transaction.
      final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends UsageTimeEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Issues one DELETE per entity. The total of affected rows is not returned, so missing ids
      // go unnoticed.
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final UsageTimeEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns 1 when the id existed and 0 when it did not.
      final int _result = updateAdapter.handle(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final UsageTimeEntity... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The sum of rows changed across all entities; passing no arguments returns 0.
      final int _result = updateAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(@NonNull final UsageTimeEntity obj, @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Same result as the blocking update: 0 means no row matched the id.
          final Integer _result = updateAdapter.handle(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUsageTime(final Instant from, final Instant till, final Set<String> devices, final Continuation<? super List<UsageTimeSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    // Only three device_variation columns are listed beside usage_time.*, so "id" in the result
    // always means usage_time.id. The inner join drops usage rows whose device_id matches no
    // device_variation row.
    _stringBuilder.append("SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, usage_time.* FROM usage_time INNER JOIN device_variation ON device_variation.id = usage_time.device_id WHERE usage_time.time_start >= ");
    _stringBuilder.append("?");
    _argCount += 1;
    // The range on time_start is half-open, including from and excluding till, so back-to-back
    // windows never count a row twice. Rows whose time_start is NULL never match.
    _stringBuilder.append(" AND usage_time.time_start < ");
    _stringBuilder.append("?");
    _argCount += 1;
    _stringBuilder.append(" AND device_variation.serial_number IN (");
    // One placeholder per serial number: devices {"A","B"} give "IN (?,?)", making _argCount 4. An
    // empty set leaves the IN list empty, which SQLite evaluates as matching nothing.
    StringUtil.appendPlaceholders(_stringBuilder, devices.size());
    _argCount += devices.size();
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query is sized from the counted arguments, so the count must equal the number of ? marks
    // built above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding follows placeholder order: from at 1, till at 2, then each serial from 3 upward. The
    // set's iteration order decides which serial lands where, but IN does not depend on it.
    int _argIndex = 1;
    final String _sfrom = __converters.instantToString(from);
    if (_sfrom == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _sfrom); }
    _argIndex++;
    final String _still = __converters.instantToString(till);
    if (_still == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _still); }
    _argIndex++;
    for (String _item : devices) {
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UsageTimeSelect>>() {
      @Override
      public List<UsageTimeSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The list is pre-sized from the cursor's row count; no matches give an empty list.
          final List<UsageTimeSelect> _result = new ArrayList<UsageTimeSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are resolved by name on each row; a missing column throws rather than
            // misreading.
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final long _item_v2 = _cursor.getLong(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            // A NULL seq_number comes back as a null Integer, not 0.
            final Integer _item_v5 = _cursor.isNull(_item_i5) ? null : _cursor.getInt(_item_i5);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
            // Stored text is turned back into an Instant by the same converter that wrote it.
            final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v7_raw = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final Instant _item_v7 = __converters.stringToInstant(_item_v7_raw);
            final int _item_i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v8 = _cursor.isNull(_item_i8) ? null : _cursor.getString(_item_i8);
            // The three time columns are rebuilt into the embedded object before the entity is
            // made.
            final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v6, _item_v7, _item_v8);
            final int _item_i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v9 = _cursor.getLong(_item_i9);
            final UsageTimeEntity _item = new UsageTimeEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_reconstructedTime, _item_v9);
            // The device fields come from the joined device_variation row of this usage row.
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            // Side is parsed from its stored text by the shared converter.
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            // is_phone_ear is an integer column; any nonzero value reads as true.
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            // Each result pairs the device details with the usage entity, one entry per joined
            // row.
            final UsageTimeSelect _row = new UsageTimeSelect(_dev, _item);
            _result.add(_row);
          }
          return _result;
        } finally {
          // Both cursor and statement are freed in finally, even if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUsageTime(final Instant from, final Instant till, final Continuation<? super List<UsageTimeSelect>> $completion) {
    // Same join and half-open time_start range as the overload that filters by device, without a
    // serial filter.
    final String _sql = "SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, usage_time.* FROM usage_time INNER JOIN device_variation ON device_variation.id = usage_time.device_id WHERE usage_time.time_start >= ? AND usage_time.time_start < ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final String _s1 = __converters.instantToString(from);
    // A bound that converts to null makes its comparison never true, so the list comes back empty.
    if (_s1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _s1); }
    final String _s2 = __converters.instantToString(till);
    if (_s2 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _s2); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UsageTimeSelect>>() {
      @Override
      public List<UsageTimeSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Row mapping is the same as in the other overloads.
          final List<UsageTimeSelect> _result = new ArrayList<UsageTimeSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final long _item_v2 = _cursor.getLong(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final Integer _item_v5 = _cursor.isNull(_item_i5) ? null : _cursor.getInt(_item_i5);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
            final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v7_raw = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final Instant _item_v7 = __converters.stringToInstant(_item_v7_raw);
            final int _item_i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v8 = _cursor.isNull(_item_i8) ? null : _cursor.getString(_item_i8);
            final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v6, _item_v7, _item_v8);
            final int _item_i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v9 = _cursor.getLong(_item_i9);
            final UsageTimeEntity _item = new UsageTimeEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_reconstructedTime, _item_v9);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final UsageTimeSelect _row = new UsageTimeSelect(_dev, _item);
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

  @Override
  public Object getUsageTime(final Set<String> devices, final Continuation<? super List<UsageTimeSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    // Filters only by serial number, with no time condition, so rows without a start time are
    // included here.
    _stringBuilder.append("SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, usage_time.* FROM usage_time INNER JOIN device_variation ON device_variation.id = usage_time.device_id WHERE device_variation.serial_number IN (");
    // One placeholder per serial; for example, three serials give "IN (?,?,?)" and _argCount 3.
    StringUtil.appendPlaceholders(_stringBuilder, devices.size());
    _argCount += devices.size();
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Serials bind from index 1 because no other parameter comes before them.
    for (String _item : devices) {
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UsageTimeSelect>>() {
      @Override
      public List<UsageTimeSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each row becomes a UsageTimeSelect in the same way as in the other overloads.
          final List<UsageTimeSelect> _result = new ArrayList<UsageTimeSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final long _item_v2 = _cursor.getLong(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final Integer _item_v5 = _cursor.isNull(_item_i5) ? null : _cursor.getInt(_item_i5);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
            final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v7_raw = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final Instant _item_v7 = __converters.stringToInstant(_item_v7_raw);
            final int _item_i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v8 = _cursor.isNull(_item_i8) ? null : _cursor.getString(_item_i8);
            final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v6, _item_v7, _item_v8);
            final int _item_i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v9 = _cursor.getLong(_item_i9);
            final UsageTimeEntity _item = new UsageTimeEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_reconstructedTime, _item_v9);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final UsageTimeSelect _row = new UsageTimeSelect(_dev, _item);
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

  @Override
  public Object getUsageTime(final Continuation<? super List<UsageTimeSelect>> $completion) {
    // No WHERE clause: every usage row that has a matching device_variation row is returned.
    final String _sql = "SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, usage_time.* FROM usage_time INNER JOIN device_variation ON device_variation.id = usage_time.device_id";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UsageTimeSelect>>() {
      @Override
      public List<UsageTimeSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // An empty table or a join with no matches gives an empty list.
          final List<UsageTimeSelect> _result = new ArrayList<UsageTimeSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final long _item_v2 = _cursor.getLong(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final Integer _item_v5 = _cursor.isNull(_item_i5) ? null : _cursor.getInt(_item_i5);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
            final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v7_raw = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final Instant _item_v7 = __converters.stringToInstant(_item_v7_raw);
            final int _item_i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v8 = _cursor.isNull(_item_i8) ? null : _cursor.getString(_item_i8);
            final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v6, _item_v7, _item_v8);
            final int _item_i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v9 = _cursor.getLong(_item_i9);
            final UsageTimeEntity _item = new UsageTimeEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_reconstructedTime, _item_v9);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final UsageTimeSelect _row = new UsageTimeSelect(_dev, _item);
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

  @Override
  public Object getUsageTime(final long ofBootCycle, final String ofDevice, final Continuation<? super List<UsageTimeSelect>> $completion) {
    // Both conditions must hold exactly: the boot cycle id and the device serial.
    final String _sql = "SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, usage_time.* FROM usage_time INNER JOIN device_variation ON device_variation.id = usage_time.device_id WHERE usage_time.boot_cycle_id = ? AND device_variation.serial_number = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    _statement.bindLong(1, ofBootCycle);
    // A null serial binds NULL, and "= NULL" is never true, so the result is then an empty list.
    if (ofDevice == null) { _statement.bindNull(2); } else { _statement.bindString(2, ofDevice); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UsageTimeSelect>>() {
      @Override
      public List<UsageTimeSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Rows of the same boot cycle id that belong to other serials are left out by the serial
          // condition.
          final List<UsageTimeSelect> _result = new ArrayList<UsageTimeSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final long _item_v2 = _cursor.getLong(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final Integer _item_v5 = _cursor.isNull(_item_i5) ? null : _cursor.getInt(_item_i5);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
            final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v7_raw = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final Instant _item_v7 = __converters.stringToInstant(_item_v7_raw);
            final int _item_i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v8 = _cursor.isNull(_item_i8) ? null : _cursor.getString(_item_i8);
            final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v6, _item_v7, _item_v8);
            final int _item_i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v9 = _cursor.getLong(_item_i9);
            final UsageTimeEntity _item = new UsageTimeEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_reconstructedTime, _item_v9);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final UsageTimeSelect _row = new UsageTimeSelect(_dev, _item);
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

  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    // Counts every usage row, including rows with no matching device_variation row, which the
    // joined queries do not return.
    final String _sql = "SELECT count(*) FROM usage_time";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always returns one row; the 0 branch only covers a cursor that is
          // unexpectedly empty.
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

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM usage_time";
        final int _argCount = 0;
        // Compiled inside the callable, so the statement is built and run in the same transaction
        // context.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        db.beginTransaction();
        try {
          // Removes all usage rows; the device_variation table is left untouched.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByBootCycleIds(final List<Long> ofBootCycleIds, final String deviceSerial, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built inside the callable because the number of placeholders depends on the
        // list size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        int _argCount = 0;
        _stringBuilder.append("DELETE FROM usage_time WHERE boot_cycle_id IN (");
        // One placeholder per boot cycle id plus one for the serial: ids [4,5] with serial "X"
        // give "IN (?,?)" and a final "= ?", with _argCount 3, bound as 4, 5, "X".
        StringUtil.appendPlaceholders(_stringBuilder, ofBootCycleIds.size());
        _argCount += ofBootCycleIds.size();
        // The subquery restricts the delete to usage rows of every device variation with that
        // serial. Boot cycles with the same ids on other devices stay.
        _stringBuilder.append(") AND device_id IN (SELECT id FROM device_variation WHERE serial_number = ");
        _stringBuilder.append("?");
        _argCount += 1;
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ofBootCycleIds) {
          // A null id binds NULL, which matches no boot_cycle_id.
          if (_item == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindLong(_argIndex, _item); }
          _argIndex++;
        }
        // The serial takes the last index, after all the ids, matching its position at the end of
        // the SQL.
        if (deviceSerial == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindString(_argIndex, deviceSerial); }
        _argIndex++;
        db.beginTransaction();
        try {
          // Runs the delete in one transaction; the count of removed rows is discarded.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNumberOfRecordsWithoutStartTime(final Continuation<? super Integer> $completion) {
    // Counts rows with a NULL time_start, which are exactly the rows that the time-range queries
    // can never return.
    final String _sql = "SELECT count(*) FROM usage_time WHERE time_start IS NULL";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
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

  @Override
  public Object deleteRecordsWithoutStartTime(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Deletes the same set of rows that getNumberOfRecordsWithoutStartTime counts.
        final String _sql = "DELETE FROM usage_time WHERE time_start IS NULL";
        final int _argCount = 0;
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

  // Room hook listing converter classes the database must supply; it is empty because this DAO
  // creates its Converters itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
