/*
 * Stores walking and running distance per log interval in the distance table and reads them back
 * joined with log_interval and device_variation. Writes follow the same pattern as the other DAOs:
 * five adapters built in the constructor hold the SQL, and each write method wraps one adapter
 * call in a transaction that commits only on normal return. The getDistance overloads differ only
 * in their WHERE clause. Each one orders by log_interval.time_start and maps every row into a
 * LogIntervalEntity, a DeviceInfoDTO and a DistanceDTO, wrapped in a DistanceSelect. Queries with
 * a list of variable length build their SQL at call time and count placeholders so that binding
 * indexes line up.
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
import com.galvemex.health.db.dto.DistanceDTO;
import com.galvemex.health.db.entity.DistanceEntity;
import com.galvemex.health.db.entity.LogIntervalEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.select.DistanceSelect;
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
 * Room DAO implementation for the `distance` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DistanceDao_Impl extends DistanceDao {
  // Every adapter, query and transaction of this class runs on this database.
  private final RoomDatabase db;

  // INSERT OR ABORT adapter: a constraint conflict throws and rolls back the caller's transaction.
  private final EntityInsertionAdapter<DistanceEntity> insertAdapter;

  // INSERT OR IGNORE adapter: a conflicting row is skipped and its id is reported as -1.
  private final EntityInsertionAdapter<DistanceEntity> insertIgnoreAdapter;

  // INSERT OR REPLACE adapter: a conflicting row is deleted and the new one inserted.
  private final EntityInsertionAdapter<DistanceEntity> insertReplaceAdapter;

  // Deletes by id only; the passed entity's interval_id and distances are not consulted.
  private final EntityDeletionOrUpdateAdapter<DistanceEntity> deleteAdapter;

  // Rewrites all columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<DistanceEntity> updateAdapter;

  // Converts Instant bounds into the stored text for time comparisons, and converts Side text back
  // into Side when reading joined rows.
  private final Converters __converters = new Converters();

  public DistanceDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<DistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so the table assigns the key, while a non-zero id
        // such as 42 is written as given. interval_id ties the row to a log_interval row, which
        // the getDistance joins rely on.
        return "INSERT OR ABORT INTO `distance` (`id`,`interval_id`,`walking_distance`,`running_distance`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DistanceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        // Distances are bound as 64-bit integers into columns 3 and 4, and the order here must
        // match the column list in the SQL.
        statement.bindLong(3, entity.getWalkingDistance());
        statement.bindLong(4, entity.getRunningDistance());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<DistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `distance` (`id`,`interval_id`,`walking_distance`,`running_distance`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DistanceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getWalkingDistance());
        statement.bindLong(4, entity.getRunningDistance());
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<DistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A distance row that conflicts, for instance one reusing an existing id, is replaced as a
        // whole rather than merged.
        return "INSERT OR REPLACE INTO `distance` (`id`,`interval_id`,`walking_distance`,`running_distance`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DistanceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getWalkingDistance());
        statement.bindLong(4, entity.getRunningDistance());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `distance` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DistanceEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DistanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is both the new value and the key, so an update never moves a row to another id.
        return "UPDATE OR ABORT `distance` SET `id` = ?,`interval_id` = ?,`walking_distance` = ?,`running_distance` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DistanceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getWalkingDistance());
        statement.bindLong(4, entity.getRunningDistance());
        // The fifth argument is the WHERE key; it must stay the entity's id for the update to
        // reach the right row.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public Object insertSuspend(@NonNull final List<? extends DistanceEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    // Runs as a write on Room's transaction executor and resumes the continuation with the ids.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // If any element fails, setTransactionSuccessful is skipped and endTransaction rolls back
        // the whole list.
        db.beginTransaction();
        try {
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
  public Object insertSuspend(@NonNull final DistanceEntity obj, @NonNull final Continuation<? super Long> $completion) {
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
  public Object insertOrIgnoreSuspend(@NonNull final DistanceEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // A skipped insert returns -1 rather than an id.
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
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends DistanceEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Each skipped element appears as -1 at its own position in the returned list.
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
  public Object insertOrUpdateSuspend(@NonNull final DistanceEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Uses INSERT OR REPLACE, so on a conflict the old distance row is deleted and a new row
          // written; the returned value is the new row id.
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
  public long insert(final DistanceEntity obj) {
    // Throws if called from inside a suspending Room transaction, before any work is done.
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
  public List<Long> insert(final List<? extends DistanceEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Ids are returned in input order, all written under one transaction.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final DistanceEntity obj) {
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

  @Override
  public List<Long> insertOrIgnore(final List<? extends DistanceEntity> obj) {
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

  @Override
  public long insertOrReplace(final DistanceEntity obj) {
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

  @Override
  public List<Long> insertOrReplace(final List<? extends DistanceEntity> obj) {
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

  @Override
  public void delete(final List<? extends DistanceEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each entity is deleted by its id. Ids without a row are passed over, and the removed count
      // is discarded.
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final DistanceEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns 1 when a row with that id existed and was written, 0 otherwise.
      final int _result = updateAdapter.handle(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final DistanceEntity... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Sums the per-entity counts. All entities share one transaction, so a constraint failure on
      // any one undoes all of them.
      final int _result = updateAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(@NonNull final DistanceEntity obj, @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Same as update(obj), but on the coroutine transaction executor; the Integer count
          // becomes the continuation's result.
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
  public Object getDistance(final Set<String> devices, final Continuation<? super List<DistanceSelect>> $completion) {
    // The SQL is built per call because the IN list needs one placeholder per device: for three
    // serials it ends with IN (?,?,?) and _argCount becomes 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    // The INNER JOINs keep only intervals that have a distance row and whose device_id matches a
    // device_variation row; intervals missing either are left out. Only log_interval contributes a
    // column named id, so the lookup of id below finds the interval's id, and selecting another id
    // column would make that lookup ambiguous.
    _stringBuilder.append("SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, distance.walking_distance, distance.running_distance, log_interval.* FROM log_interval INNER JOIN distance ON distance.interval_id = log_interval.id INNER JOIN device_variation ON device_variation.id = log_interval.device_id WHERE device_variation.serial_number IN (");
    // An empty set produces IN (), which SQLite accepts and which matches no row, so the result is
    // then an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, devices.size());
    _argCount += devices.size();
    _stringBuilder.append(") ORDER BY log_interval.time_start ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the set's iteration order, which does not matter because IN ignores order; a
    // null element is bound as NULL and matches nothing.
    for (String _item : devices) {
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only query on Room's query executor; the cancellation signal is cancelled if the
    // coroutine is.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DistanceSelect>>() {
      @Override
      public List<DistanceSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Rows arrive sorted by time_start ascending, and the list keeps that order.
          final List<DistanceSelect> _result = new ArrayList<DistanceSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The next columns rebuild the LogIntervalEntity from log_interval.*.
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final long _item_v2 = _cursor.getLong(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            // seq_number can be NULL, so it is read into an Integer that stays null in that case.
            final Integer _item_v5 = _cursor.isNull(_item_i5) ? null : _cursor.getInt(_item_i5);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
            // Stored timestamps are text turned back into Instant by the converter; a NULL column
            // passes null into the converter.
            final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v7_raw = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final Instant _item_v7 = __converters.stringToInstant(_item_v7_raw);
            final int _item_i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v8 = _cursor.isNull(_item_i8) ? null : _cursor.getString(_item_i8);
            // time_start, time_end and time_accuracy are grouped into the embedded
            // ReconstructedTimeEntity before the interval is built.
            final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v6, _item_v7, _item_v8);
            final int _item_i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v9 = _cursor.getLong(_item_i9);
            final LogIntervalEntity _item = new LogIntervalEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_reconstructedTime, _item_v9);
            // The device columns come from the joined device_variation row and are wrapped with
            // the distances into one DistanceSelect per interval.
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            // Both distances are read with getInt, in walking then running order as the
            // DistanceDTO constructor takes them.
            final DistanceDTO _dist = new DistanceDTO(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "walking_distance")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "running_distance")));
            final DistanceSelect _row = new DistanceSelect(_item, _dev, _dist);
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
  public Object getDistance(final Continuation<? super List<DistanceSelect>> $completion) {
    // Every interval that has a distance row and a known device, across all devices and ordered by
    // time_start; the SQL is fixed, so nothing is bound.
    final String _sql = "SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, distance.walking_distance, distance.running_distance, log_interval.* FROM log_interval INNER JOIN distance ON distance.interval_id = log_interval.id INNER JOIN device_variation ON device_variation.id = log_interval.device_id ORDER BY log_interval.time_start ASC";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DistanceSelect>>() {
      @Override
      public List<DistanceSelect> call() throws Exception {
        // The whole result is read into memory before the continuation resumes, and an empty join
        // gives an empty list.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<DistanceSelect> _result = new ArrayList<DistanceSelect>(_cursor.getCount());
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
            // The interval is built first and then combined with the device and distance parts
            // taken from the same cursor row.
            final LogIntervalEntity _item = new LogIntervalEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_reconstructedTime, _item_v9);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final DistanceDTO _dist = new DistanceDTO(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "walking_distance")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "running_distance")));
            final DistanceSelect _row = new DistanceSelect(_item, _dev, _dist);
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
  public Object getDistance(final Instant from, final Instant till, final Continuation<? super List<DistanceSelect>> $completion) {
    // Both bounds are exclusive, so an interval whose time_start equals from or till is left out.
    // The comparison is on the text the converter stored, so it follows that text's order.
    final String _sql = "SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, distance.walking_distance, distance.running_distance, log_interval.* FROM log_interval INNER JOIN distance ON distance.interval_id = log_interval.id INNER JOIN device_variation ON device_variation.id = log_interval.device_id WHERE log_interval.time_start > ? AND log_interval.time_start < ? ORDER BY log_interval.time_start ASC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // from and till go through the same converter used for stored timestamps, so the bound and the
    // column are compared in the same form. If the converter gives null, the NULL bound makes the
    // comparison unknown and no row is returned.
    final String _s1 = __converters.instantToString(from);
    if (_s1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _s1); }
    final String _s2 = __converters.instantToString(till);
    if (_s2 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _s2); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DistanceSelect>>() {
      @Override
      public List<DistanceSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<DistanceSelect> _result = new ArrayList<DistanceSelect>(_cursor.getCount());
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
            final LogIntervalEntity _item = new LogIntervalEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_reconstructedTime, _item_v9);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final DistanceDTO _dist = new DistanceDTO(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "walking_distance")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "running_distance")));
            final DistanceSelect _row = new DistanceSelect(_item, _dev, _dist);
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
  public Object getDistance(final long ofBootCycle, final String ofDevice, final List<Long> intervalsToIgnoreIds, final Continuation<? super List<DistanceSelect>> $completion) {
    // Placeholders are counted as the SQL grows: one for the boot cycle, one for the serial, then
    // one per ignored id. With three ids to ignore, _argCount is 5 and the ids bind at indexes 3
    // to 5.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    _stringBuilder.append("SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, distance.walking_distance, distance.running_distance, log_interval.* FROM log_interval INNER JOIN distance ON distance.interval_id = log_interval.id INNER JOIN device_variation ON device_variation.id = log_interval.device_id WHERE log_interval.boot_cycle_id = ");
    _stringBuilder.append("?");
    _argCount += 1;
    _stringBuilder.append(" AND device_variation.serial_number = ");
    _stringBuilder.append("?");
    _argCount += 1;
    // An empty list yields NOT IN (), which SQLite treats as excluding nothing, so every interval
    // of that boot cycle and device is returned.
    _stringBuilder.append(" AND log_interval.id NOT IN (");
    StringUtil.appendPlaceholders(_stringBuilder, intervalsToIgnoreIds.size());
    _argCount += intervalsToIgnoreIds.size();
    _stringBuilder.append(") ORDER BY log_interval.time_start ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding must follow placeholder order: boot cycle at 1, serial at 2, ignored ids from 3 on.
    _statement.bindLong(_argIndex, ofBootCycle);
    _argIndex++;
    // A null serial binds NULL, which equals nothing, so the result is then empty.
    if (ofDevice == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, ofDevice); }
    _argIndex++;
    for (Long _item : intervalsToIgnoreIds) {
      // If the list holds a null, NOT IN yields unknown for every interval not listed, so the
      // query returns no rows.
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindLong(_argIndex, _item); }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DistanceSelect>>() {
      @Override
      public List<DistanceSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Mapped exactly like the other overloads and kept in time_start order.
          final List<DistanceSelect> _result = new ArrayList<DistanceSelect>(_cursor.getCount());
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
            final LogIntervalEntity _item = new LogIntervalEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_reconstructedTime, _item_v9);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final DistanceDTO _dist = new DistanceDTO(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "walking_distance")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "running_distance")));
            final DistanceSelect _row = new DistanceSelect(_item, _dev, _dist);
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
  public Object getDistance(final Instant from, final Instant till, final Set<String> devices, final Continuation<? super List<DistanceSelect>> $completion) {
    // Combines the time window with the device filter: placeholders 1 and 2 are the bounds, then
    // one per serial. For two serials the tail is IN (?,?) and _argCount is 4.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    _stringBuilder.append("SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, distance.walking_distance, distance.running_distance, log_interval.* FROM log_interval INNER JOIN distance ON distance.interval_id = log_interval.id INNER JOIN device_variation ON device_variation.id = log_interval.device_id WHERE log_interval.time_start > ");
    _stringBuilder.append("?");
    _argCount += 1;
    _stringBuilder.append(" AND log_interval.time_start < ");
    _stringBuilder.append("?");
    _argCount += 1;
    _stringBuilder.append(" AND device_variation.serial_number IN (");
    // An empty devices set gives IN (), so nothing matches whatever the window.
    StringUtil.appendPlaceholders(_stringBuilder, devices.size());
    _argCount += devices.size();
    _stringBuilder.append(") ORDER BY log_interval.time_start ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The bounds are converted as in the two-bound overload and stay exclusive.
    final String _sfrom = __converters.instantToString(from);
    if (_sfrom == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _sfrom); }
    _argIndex++;
    final String _still = __converters.instantToString(till);
    if (_still == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _still); }
    _argIndex++;
    // Serials bind from index 3 upward in set iteration order.
    for (String _item : devices) {
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DistanceSelect>>() {
      @Override
      public List<DistanceSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<DistanceSelect> _result = new ArrayList<DistanceSelect>(_cursor.getCount());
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
            // The row shape is identical across all getDistance overloads, so a change to the
            // SELECT list has to be made in each of them along with this mapping.
            final LogIntervalEntity _item = new LogIntervalEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_reconstructedTime, _item_v9);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final DistanceDTO _dist = new DistanceDTO(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "walking_distance")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "running_distance")));
            final DistanceSelect _row = new DistanceSelect(_item, _dev, _dist);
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
    // Counts rows of distance alone, whether or not their interval or device exists.
    final String _sql = "SELECT count(*) FROM distance";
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
            // Reached only if the cursor has no row; it keeps the Integer non-null.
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
  public Object deleteByIntervalIds(final List<Long> intervalIds, final Continuation<? super Unit> $completion) {
    // Runs as a write on the transaction executor; the whole body, including building the SQL,
    // happens there.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        int _argCount = 0;
        _stringBuilder.append("DELETE FROM distance WHERE interval_id IN (");
        // One placeholder per interval id: ids [4, 9] give IN (?,?). An empty list gives IN (),
        // which matches and deletes nothing.
        StringUtil.appendPlaceholders(_stringBuilder, intervalIds.size());
        _argCount += intervalIds.size();
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction begins and is run inside it;
        // the count of deleted rows is dropped.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : intervalIds) {
          // A null id binds NULL, which matches no interval_id.
          if (_item == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindLong(_argIndex, _item); }
          _argIndex++;
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          // Returns Unit so the Kotlin suspend signature completes with no value.
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because Converters is instantiated here, so Room supplies no provided converters to this
  // DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
