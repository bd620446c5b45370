/*
 * Reads and writes the device table, where each row is one device keyed by its serial number. Each
 * row holds two sets of four sequence counters (synced and logged), a last sync instant, a
 * sync-enabled flag and a fitting instant. Whole-entity writes go through five adapters built in
 * the constructor, while targeted updates compile one SQL statement per call, bind its arguments
 * and run it inside a transaction. Instants pass through the shared Converters instance as text in
 * both directions, and the flag is stored as 1 or 0. Queries that take a set build their IN list
 * at call time, with one placeholder per serial number.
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
import com.galvemex.health.db.entity.DeviceEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.entity.SeqNumbers;
import com.galvemex.health.db.select.DeviceAndSyncEnabledStateSelect;
import com.galvemex.health.db.select.DeviceSyncDateSelect;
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
 * Room DAO implementation for the `device` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl extends DeviceDao {
  // The database all adapters are created against. Every method opens and closes its transaction
  // here, so the adapter writes and compiled statements join that transaction.
  private final RoomDatabase db;

  // Plain insert: a row whose serial_number conflicts makes the statement throw, which rolls back
  // the caller's transaction.
  private final EntityInsertionAdapter<DeviceEntity> insertAdapter;

  // Insert that skips a conflicting serial number instead of failing; a skipped row comes back as
  // -1.
  private final EntityInsertionAdapter<DeviceEntity> insertIgnoreAdapter;

  // Insert that, on conflict, deletes the existing row and writes the new one.
  private final EntityInsertionAdapter<DeviceEntity> insertReplaceAdapter;

  // Deletes match on serial_number only.
  private final EntityDeletionOrUpdateAdapter<DeviceEntity> deleteAdapter;

  // Whole-row update keyed by serial_number; every stored column is overwritten with the entity's
  // values.
  private final EntityDeletionOrUpdateAdapter<DeviceEntity> updateAdapter;

  // Turns Instant values into the text stored in last_sync_date and fitting_time, and back again.
  // One instance serves every method, including the Flow query that keeps running after its method
  // returns.
  private final Converters __converters = new Converters();

  public DeviceDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    // Unlike an id-keyed table, nothing is turned into NULL for the database to fill. The serial
    // number is bound exactly as given, so the caller always supplies the key, and a null serial
    // binds SQL NULL.
    this.insertAdapter = new EntityInsertionAdapter<DeviceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `device` (`serial_number`,`synced_usage_seq_no`,`synced_charging_seq_no`,`synced_interval_seq_no`,`synced_heart_rate_seq_no`,`logged_usage_seq_no`,`logged_charging_seq_no`,`logged_interval_seq_no`,`logged_heart_rate_seq_no`,`last_sync_date`,`is_sync_enabled`,`fitting_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceEntity entity) {
        if (entity.getSerialNumber() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getSerialNumber()); }
        // Positions 2 to 5 take the synced counters and positions 6 to 9 the logged counters, each
        // in the order usage, charging, interval, heart rate. The column list in createQuery must
        // keep that same order, because the bind positions are fixed.
        statement.bindLong(2, entity.getSyncedSeqNumbers().getUsageSeqNo());
        statement.bindLong(3, entity.getSyncedSeqNumbers().getChargingSeqNo());
        statement.bindLong(4, entity.getSyncedSeqNumbers().getIntervalSeqNo());
        statement.bindLong(5, entity.getSyncedSeqNumbers().getHeartRateSeqNo());
        statement.bindLong(6, entity.getLoggedSeqNumbers().getUsageSeqNo());
        statement.bindLong(7, entity.getLoggedSeqNumbers().getChargingSeqNo());
        statement.bindLong(8, entity.getLoggedSeqNumbers().getIntervalSeqNo());
        statement.bindLong(9, entity.getLoggedSeqNumbers().getHeartRateSeqNo());
        // The converter decides the stored text. When it yields null, NULL is bound; the fitting
        // time at position 12 is handled the same way.
        final String _s10 = __converters.instantToString(entity.getLastSyncDate());
        if (_s10 == null) { statement.bindNull(10); } else { statement.bindString(10, _s10); }
        // The flag is stored as 1 or 0; getSyncEnabledStates reads any nonzero value back as true.
        statement.bindLong(11, entity.isSyncEnabled() ? 1 : 0);
        final String _s12 = __converters.instantToString(entity.getFittingTime());
        if (_s12 == null) { statement.bindNull(12); } else { statement.bindString(12, _s12); }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<DeviceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `device` (`serial_number`,`synced_usage_seq_no`,`synced_charging_seq_no`,`synced_interval_seq_no`,`synced_heart_rate_seq_no`,`logged_usage_seq_no`,`logged_charging_seq_no`,`logged_interval_seq_no`,`logged_heart_rate_seq_no`,`last_sync_date`,`is_sync_enabled`,`fitting_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceEntity entity) {
        if (entity.getSerialNumber() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getSerialNumber()); }
        statement.bindLong(2, entity.getSyncedSeqNumbers().getUsageSeqNo());
        statement.bindLong(3, entity.getSyncedSeqNumbers().getChargingSeqNo());
        statement.bindLong(4, entity.getSyncedSeqNumbers().getIntervalSeqNo());
        statement.bindLong(5, entity.getSyncedSeqNumbers().getHeartRateSeqNo());
        statement.bindLong(6, entity.getLoggedSeqNumbers().getUsageSeqNo());
        statement.bindLong(7, entity.getLoggedSeqNumbers().getChargingSeqNo());
        statement.bindLong(8, entity.getLoggedSeqNumbers().getIntervalSeqNo());
        statement.bindLong(9, entity.getLoggedSeqNumbers().getHeartRateSeqNo());
        final String _s10 = __converters.instantToString(entity.getLastSyncDate());
        if (_s10 == null) { statement.bindNull(10); } else { statement.bindString(10, _s10); }
        statement.bindLong(11, entity.isSyncEnabled() ? 1 : 0);
        final String _s12 = __converters.instantToString(entity.getFittingTime());
        if (_s12 == null) { statement.bindNull(12); } else { statement.bindString(12, _s12); }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<DeviceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With REPLACE, an existing row with the same serial_number is deleted and the entity is
        // written in full. No counter or date from the old row survives unless the entity carries
        // it.
        return "INSERT OR REPLACE INTO `device` (`serial_number`,`synced_usage_seq_no`,`synced_charging_seq_no`,`synced_interval_seq_no`,`synced_heart_rate_seq_no`,`logged_usage_seq_no`,`logged_charging_seq_no`,`logged_interval_seq_no`,`logged_heart_rate_seq_no`,`last_sync_date`,`is_sync_enabled`,`fitting_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceEntity entity) {
        if (entity.getSerialNumber() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getSerialNumber()); }
        statement.bindLong(2, entity.getSyncedSeqNumbers().getUsageSeqNo());
        statement.bindLong(3, entity.getSyncedSeqNumbers().getChargingSeqNo());
        statement.bindLong(4, entity.getSyncedSeqNumbers().getIntervalSeqNo());
        statement.bindLong(5, entity.getSyncedSeqNumbers().getHeartRateSeqNo());
        statement.bindLong(6, entity.getLoggedSeqNumbers().getUsageSeqNo());
        statement.bindLong(7, entity.getLoggedSeqNumbers().getChargingSeqNo());
        statement.bindLong(8, entity.getLoggedSeqNumbers().getIntervalSeqNo());
        statement.bindLong(9, entity.getLoggedSeqNumbers().getHeartRateSeqNo());
        final String _s10 = __converters.instantToString(entity.getLastSyncDate());
        if (_s10 == null) { statement.bindNull(10); } else { statement.bindString(10, _s10); }
        statement.bindLong(11, entity.isSyncEnabled() ? 1 : 0);
        final String _s12 = __converters.instantToString(entity.getFittingTime());
        if (_s12 == null) { statement.bindNull(12); } else { statement.bindString(12, _s12); }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DeviceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `device` WHERE `serial_number` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceEntity entity) {
        if (entity.getSerialNumber() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getSerialNumber()); }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirteen placeholders: the twelve columns in insert order, then the serial number again
        // for the WHERE clause.
        return "UPDATE OR ABORT `device` SET `serial_number` = ?,`synced_usage_seq_no` = ?,`synced_charging_seq_no` = ?,`synced_interval_seq_no` = ?,`synced_heart_rate_seq_no` = ?,`logged_usage_seq_no` = ?,`logged_charging_seq_no` = ?,`logged_interval_seq_no` = ?,`logged_heart_rate_seq_no` = ?,`last_sync_date` = ?,`is_sync_enabled` = ?,`fitting_time` = ? WHERE `serial_number` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceEntity entity) {
        if (entity.getSerialNumber() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getSerialNumber()); }
        statement.bindLong(2, entity.getSyncedSeqNumbers().getUsageSeqNo());
        statement.bindLong(3, entity.getSyncedSeqNumbers().getChargingSeqNo());
        statement.bindLong(4, entity.getSyncedSeqNumbers().getIntervalSeqNo());
        statement.bindLong(5, entity.getSyncedSeqNumbers().getHeartRateSeqNo());
        statement.bindLong(6, entity.getLoggedSeqNumbers().getUsageSeqNo());
        statement.bindLong(7, entity.getLoggedSeqNumbers().getChargingSeqNo());
        statement.bindLong(8, entity.getLoggedSeqNumbers().getIntervalSeqNo());
        statement.bindLong(9, entity.getLoggedSeqNumbers().getHeartRateSeqNo());
        final String _s10 = __converters.instantToString(entity.getLastSyncDate());
        if (_s10 == null) { statement.bindNull(10); } else { statement.bindString(10, _s10); }
        statement.bindLong(11, entity.isSyncEnabled() ? 1 : 0);
        final String _s12 = __converters.instantToString(entity.getFittingTime());
        if (_s12 == null) { statement.bindNull(12); } else { statement.bindString(12, _s12); }
        // The serial number bound here selects the row. Because position 1 binds the same value,
        // an update never moves a row to another key.
        if (entity.getSerialNumber() == null) { statement.bindNull(13); } else { statement.bindString(13, entity.getSerialNumber()); }
      }
    };
  }

  // Inserts the whole list in one transaction on Room's transaction executor. A duplicate serial
  // anywhere aborts the statement, leaves setTransactionSuccessful unreached, and rolls back all
  // rows. The results are the row ids SQLite reports, in list order, not serial numbers.
  @Override
  public Object insertSuspend(@NonNull final List<? extends DeviceEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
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
  public Object insertSuspend(@NonNull final DeviceEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // A device whose serial already exists is left untouched and -1 is returned for it.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final DeviceEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = insertIgnoreAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // In the list form each conflicting entry yields -1 while the others are inserted; all of it
  // commits as one transaction.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends DeviceEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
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

  // Uses the REPLACE adapter, so an existing row for this serial is deleted and rewritten from the
  // entity rather than updated column by column.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final DeviceEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Blocking form: it first rejects a call made while a suspending transaction is active, then
  // performs the same begin, insert, mark successful and end sequence on the caller's thread.
  @Override
  public long insert(final DeviceEntity obj) {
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
  public List<Long> insert(final List<? extends DeviceEntity> obj) {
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

  @Override
  public long insertOrIgnore(final DeviceEntity obj) {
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
  public List<Long> insertOrIgnore(final List<? extends DeviceEntity> obj) {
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

  // Blocking REPLACE insert: an existing row for the serial is overwritten in full and the new row
  // id is returned.
  @Override
  public long insertOrReplace(final DeviceEntity obj) {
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
  public List<Long> insertOrReplace(final List<? extends DeviceEntity> obj) {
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

  // All entities are deleted in one transaction; the count of deleted rows is not returned.
  @Override
  public void delete(final List<? extends DeviceEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows changed, which is 0 when no device has the entity's serial number.
  @Override
  public int update(final DeviceEntity obj) {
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

  // The varargs form returns the total of rows changed across all given entities.
  @Override
  public int update(final DeviceEntity... obj) {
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

  @Override
  public Object updateSuspend(@NonNull final DeviceEntity obj, @NonNull final Continuation<? super Integer> $completion) {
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

  // Removes every device row and returns how many were deleted, computed by executeUpdateDelete.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final String _sql = "DELETE FROM device";
        final int _argCount = 0;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs on the query executor with a cancellation signal. The pooled statement is released in the
  // finally block after the cursor closes.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM device";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) yields one row, so the 0 branch only guards a cursor that reports no first
          // row.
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

  // Returns null in two cases: when no device has the given serial, and when stringToInstant
  // yields null for a NULL last_sync_date. In the second case the converter receives null as its
  // input.
  @Override
  public Object getLastSyncDateOfDevice(final String with, final Continuation<? super Instant> $completion) {
    final String _sql = "SELECT last_sync_date FROM device WHERE serial_number = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (with == null) { _statement.bindNull(1); } else { _statement.bindString(1, with); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Instant>() {
      @Override
      public Instant call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Instant _result;
          if (_cursor.moveToFirst()) {
            final String _v_raw = _cursor.isNull(0) ? null : _cursor.getString(0);
            final Instant _v = __converters.stringToInstant(_v_raw);
            _result = _v;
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

  // Clears the flag on every row in one statement with no arguments; rows already at 0 are
  // rewritten unchanged.
  @Override
  public Object setSyncDisabledForAllDevices(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE device SET is_sync_enabled = 0";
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

  // Builds its SQL at call time. For example, three serials give `UPDATE device SET
  // is_sync_enabled = ? WHERE serial_number IN (?,?,?)` with four arguments: the flag at index 1
  // and the serials at indices 2 to 4. Serials that match no row are passed over without error.
  @Override
  public Object setSyncEnabled(final Set<String> devices, final boolean isEnabled, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        int _argCount = 0;
        _stringBuilder.append("UPDATE device SET is_sync_enabled = ");
        _stringBuilder.append("?");
        _argCount += 1;
        _stringBuilder.append(" WHERE serial_number IN (");
        StringUtil.appendPlaceholders(_stringBuilder, devices.size());
        _argCount += devices.size();
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and fully bound before the transaction begins; only
        // executeUpdateDelete runs inside it.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isEnabled ? 1 : 0);
        _argIndex++;
        // Serials are bound in the set's iteration order, which is harmless because IN does not
        // depend on order. A null element binds NULL, which matches no row.
        for (String _item : devices) {
          if (_item == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindString(_argIndex, _item); }
          _argIndex++;
        }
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

  // Writes only last_sync_date. The converter's text for syncDate is bound first and the serial
  // second, matching the order of the placeholders in the SQL.
  @Override
  public Object saveSyncDate(final String deviceId, final Instant syncDate, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE device SET last_sync_date = ? WHERE serial_number = ?";
        final int _argCount = 2;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        final String _s1 = __converters.instantToString(syncDate);
        if (_s1 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _s1); }
        if (deviceId == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, deviceId); }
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

  // Besides setting fitting_time, this sets all eight counters to 1, the logged ones as well as
  // the synced ones, in a single statement. A later getLoggedSeqNumbers or getSyncedSeqNumbers for
  // that device therefore returns 1 for every field.
  @Override
  public Object updateFittingTimeAndResetSyncedSeqNumbers(final String deviceId, final Instant fittingTime, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE device SET fitting_time = ?, logged_charging_seq_no = 1, synced_charging_seq_no = 1, logged_usage_seq_no = 1, synced_usage_seq_no = 1, logged_interval_seq_no = 1, synced_interval_seq_no = 1, logged_heart_rate_seq_no = 1, synced_heart_rate_seq_no = 1 WHERE serial_number = ?";
        final int _argCount = 2;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        final String _s1 = __converters.instantToString(fittingTime);
        if (_s1 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _s1); }
        if (deviceId == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, deviceId); }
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

  // Overwrites one logged counter with the given number without comparing it to the stored value,
  // so a smaller number moves the counter back. An unknown serial changes no row and raises no
  // error.
  @Override
  public Object saveLoggedChargingSeqNo(final String deviceId, final int number, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE device SET logged_charging_seq_no = ? WHERE serial_number = ?";
        final int _argCount = 2;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        _stmt.bindLong(1, number);
        if (deviceId == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, deviceId); }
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

  // Same pattern as saveLoggedChargingSeqNo, applied to the usage counter.
  @Override
  public Object saveLoggedUsageSeqNo(final String deviceId, final int number, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE device SET logged_usage_seq_no = ? WHERE serial_number = ?";
        final int _argCount = 2;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        _stmt.bindLong(1, number);
        if (deviceId == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, deviceId); }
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

  // Same pattern as saveLoggedChargingSeqNo, applied to the interval counter.
  @Override
  public Object saveLoggedIntervalSeqNo(final String deviceId, final int number, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE device SET logged_interval_seq_no = ? WHERE serial_number = ?";
        final int _argCount = 2;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        _stmt.bindLong(1, number);
        if (deviceId == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, deviceId); }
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

  // Same pattern as saveLoggedChargingSeqNo, applied to the heart rate counter.
  @Override
  public Object saveLoggedHeartRateSeqNo(final String deviceId, final int number, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE device SET logged_heart_rate_seq_no = ? WHERE serial_number = ?";
        final int _argCount = 2;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        _stmt.bindLong(1, number);
        if (deviceId == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, deviceId); }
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

  // The parameters arrive in the order charging, usage, interval, heart rate, and each is bound to
  // its matching column in that order, with the serial last at position 5. That order differs from
  // the usage-first order that SeqNumbers and the insert bindings use, so the two must not be
  // swapped by position.
  @Override
  public Object saveSyncedSeqNo(final String deviceId, final int chargingSeqNo, final int usageSeqNo, final int intervalSeqNo, final int heartRateSeqNo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE device SET synced_charging_seq_no = ?, synced_usage_seq_no = ?, synced_interval_seq_no = ?, synced_heart_rate_seq_no = ? WHERE serial_number = ?";
        final int _argCount = 5;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        _stmt.bindLong(1, chargingSeqNo);
        _stmt.bindLong(2, usageSeqNo);
        _stmt.bindLong(3, intervalSeqNo);
        _stmt.bindLong(4, heartRateSeqNo);
        if (deviceId == null) { _stmt.bindNull(5); } else { _stmt.bindString(5, deviceId); }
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

  // Returns null when no device has the serial; otherwise it returns the four synced counters.
  @Override
  public Object getSyncedSeqNumbers(final String serialNumber, final Continuation<? super SeqNumbers> $completion) {
    final String _sql = "SELECT synced_usage_seq_no, synced_charging_seq_no, synced_interval_seq_no, synced_heart_rate_seq_no FROM device WHERE serial_number = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (serialNumber == null) { _statement.bindNull(1); } else { _statement.bindString(1, serialNumber); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<SeqNumbers>() {
      @Override
      public SeqNumbers call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final SeqNumbers _result;
          if (_cursor.moveToFirst()) {
            // Columns are found by name, but the SeqNumbers constructor takes them positionally as
            // usage, charging, interval, heart rate, so the argument order here must follow that
            // constructor.
            _result = new SeqNumbers(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "synced_usage_seq_no")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "synced_charging_seq_no")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "synced_interval_seq_no")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "synced_heart_rate_seq_no")));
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

  // Same as getSyncedSeqNumbers but reads the four logged counters, with the same null result for
  // an unknown serial.
  @Override
  public Object getLoggedSeqNumbers(final String serialNumber, final Continuation<? super SeqNumbers> $completion) {
    final String _sql = "SELECT logged_usage_seq_no, logged_charging_seq_no, logged_interval_seq_no, logged_heart_rate_seq_no FROM device WHERE serial_number = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (serialNumber == null) { _statement.bindNull(1); } else { _statement.bindString(1, serialNumber); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<SeqNumbers>() {
      @Override
      public SeqNumbers call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final SeqNumbers _result;
          if (_cursor.moveToFirst()) {
            _result = new SeqNumbers(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "logged_usage_seq_no")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "logged_charging_seq_no")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "logged_interval_seq_no")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "logged_heart_rate_seq_no")));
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

  // Builds the IN query and binds the serials once, then returns a Flow that reruns the same
  // statement each time the device table is invalidated. Because the statement outlives this call,
  // it is not released after each run.
  @Override
  protected Flow<List<DeviceSyncDateSelect>> getDevicesWithLastSyncDateFlow(final Set<String> devices) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    _stringBuilder.append("SELECT serial_number, last_sync_date FROM device WHERE serial_number IN (");
    StringUtil.appendPlaceholders(_stringBuilder, devices.size());
    _argCount += devices.size();
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : devices) {
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(db, false, new String[] {"device"}, new Callable<List<DeviceSyncDateSelect>>() {
      @Override
      public List<DeviceSyncDateSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<DeviceSyncDateSelect> _result = new ArrayList<DeviceSyncDateSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are read by position, so the SELECT must keep serial_number first and
            // last_sync_date second. Serials with no device row do not appear in the list at all.
            final String _dev = _cursor.getString(0);
            final Instant _date = __converters.stringToInstant(_cursor.isNull(1) ? null : _cursor.getString(1));
            _result.add(new DeviceSyncDateSelect(_dev, _date));
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays bound for the next
          // emission.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage collected, since every
      // rerun of the Flow needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot read of the same query the Flow uses. Here the statement is released as soon as the
  // cursor closes, so each call builds and binds its own.
  @Override
  public Object getDevicesWithLastSyncDate(final Set<String> devices, final Continuation<? super List<DeviceSyncDateSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    _stringBuilder.append("SELECT serial_number, last_sync_date FROM device WHERE serial_number IN (");
    StringUtil.appendPlaceholders(_stringBuilder, devices.size());
    _argCount += devices.size();
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : devices) {
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DeviceSyncDateSelect>>() {
      @Override
      public List<DeviceSyncDateSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<DeviceSyncDateSelect> _result = new ArrayList<DeviceSyncDateSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _dev = _cursor.getString(0);
            final Instant _date = __converters.stringToInstant(_cursor.isNull(1) ? null : _cursor.getString(1));
            _result.add(new DeviceSyncDateSelect(_dev, _date));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns null for an unknown serial; a stored NULL fitting_time is passed to stringToInstant as
  // null.
  @Override
  public Object getDeviceFittingTime(final String deviceId, final Continuation<? super Instant> $completion) {
    final String _sql = "SELECT fitting_time FROM device WHERE serial_number = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (deviceId == null) { _statement.bindNull(1); } else { _statement.bindString(1, deviceId); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Instant>() {
      @Override
      public Instant call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Instant _result;
          if (_cursor.moveToFirst()) {
            final String _v_raw = _cursor.isNull(0) ? null : _cursor.getString(0);
            final Instant _v = __converters.stringToInstant(_v_raw);
            _result = _v;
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

  // Returns one entry for each requested serial that exists in the table, in the order SQLite
  // yields the rows; a missing serial is simply absent, not reported as disabled.
  @Override
  public Object getSyncEnabledStates(final Set<String> devices, final Continuation<? super List<DeviceAndSyncEnabledStateSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    _stringBuilder.append("SELECT serial_number, is_sync_enabled FROM device WHERE serial_number IN (");
    StringUtil.appendPlaceholders(_stringBuilder, devices.size());
    _argCount += devices.size();
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : devices) {
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DeviceAndSyncEnabledStateSelect>>() {
      @Override
      public List<DeviceAndSyncEnabledStateSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<DeviceAndSyncEnabledStateSelect> _result = new ArrayList<DeviceAndSyncEnabledStateSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Reads by position: column 0 is the serial and column 1 the stored flag, where any
            // nonzero value counts as enabled.
            _result.add(new DeviceAndSyncEnabledStateSelect(_cursor.getString(0), _cursor.getInt(1) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so Room supplies no converter instances; this class creates its own
  // Converters instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
