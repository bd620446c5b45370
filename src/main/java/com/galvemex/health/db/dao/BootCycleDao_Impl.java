/*
 * Stores and reads boot-cycle rows through Room. Each row holds an id, charging and discharging
 * durations, an optional device serial and a reconstructed time, which is flattened into the
 * time_start, time_end and time_accuracy columns. The constructor builds five statement adapters:
 * three inserts that differ only in their conflict clause, a delete by id, and an update keyed by
 * id. All of them bind the columns in one fixed order and turn instants into strings through a
 * shared Converters instance. Blocking methods wrap each adapter call in a transaction, suspend
 * variants hand the same work to CoroutinesRoom.execute, and every query maps cursor rows back
 * into entities through the same converters.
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
import com.galvemex.health.db.entity.BootCycleEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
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
 * Room DAO implementation for the `boot_cycle` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BootCycleDao_Impl extends BootCycleDao {
  // Database that every adapter is bound to and every transaction and query in this class runs on.
  private final RoomDatabase db;

  // Uses INSERT OR ABORT, so a row whose id already exists makes the statement throw. The
  // surrounding transaction then ends without setTransactionSuccessful and is rolled back.
  private final EntityInsertionAdapter<BootCycleEntity> insertAdapter;

  // Uses INSERT OR IGNORE, so a row whose id already exists is skipped rather than failing. The id
  // reported for that row is -1 instead of a row id.
  private final EntityInsertionAdapter<BootCycleEntity> insertIgnoreAdapter;

  // Uses INSERT OR REPLACE, so an existing row with the same id is deleted and the new one is
  // inserted in its place. This is a replacement of the whole row, not a column-wise merge.
  private final EntityInsertionAdapter<BootCycleEntity> insertReplaceAdapter;

  // Matches rows on id alone, so the other fields of the entity passed in play no part in which
  // row is deleted.
  private final EntityDeletionOrUpdateAdapter<BootCycleEntity> deleteAdapter;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<BootCycleEntity> updateAdapter;

  // One converter instance serves all bind and read paths. Any change to how instants become
  // strings must still read rows that were written in the old form.
  private final Converters __converters = new Converters();

  // Each adapter supplies its SQL through createQuery and fills the placeholders in bind. The
  // position numbers in bind must follow the column list of its own SQL, or values land in the
  // wrong columns.
  public BootCycleDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<BootCycleEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `boot_cycle` (`id`,`charging_duration`,`discharging_duration`,`device_serial_number`,`time_start`,`time_end`,`time_accuracy`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BootCycleEntity entity) {
        // The id placeholder is a plain ?, so the entity's id is stored exactly as given. An id of
        // 0 is stored as 0 and is not replaced by a generated one.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getChargingDuration());
        statement.bindLong(3, entity.getDischargingDuration());
        // A missing serial becomes SQL NULL. Such a row can never be found by the serial lookups
        // below, because `= NULL` and `IN (NULL)` match nothing.
        if (entity.getDeviceSerial() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getDeviceSerial()); }
        // getReconstructedTime() is dereferenced without a check, so an entity whose reconstructed
        // time is null throws here. A start that converts to null is stored as NULL.
        final String _s5 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        // Accuracy is stored as the raw string, without going through the converters.
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getReconstructedTime().getAccuracy()); }
      }
    };
    // Binds exactly as insertAdapter does. Only the conflict clause differs, so any change to the
    // column list must be made in all three insert adapters.
    this.insertIgnoreAdapter = new EntityInsertionAdapter<BootCycleEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `boot_cycle` (`id`,`charging_duration`,`discharging_duration`,`device_serial_number`,`time_start`,`time_end`,`time_accuracy`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BootCycleEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getChargingDuration());
        statement.bindLong(3, entity.getDischargingDuration());
        if (entity.getDeviceSerial() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getDeviceSerial()); }
        final String _s5 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getReconstructedTime().getAccuracy()); }
      }
    };
    // Same binding as the other inserts. The REPLACE clause is what lets insertOrReplace and
    // insertOrUpdateSuspend overwrite an existing id.
    this.insertReplaceAdapter = new EntityInsertionAdapter<BootCycleEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `boot_cycle` (`id`,`charging_duration`,`discharging_duration`,`device_serial_number`,`time_start`,`time_end`,`time_accuracy`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BootCycleEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getChargingDuration());
        statement.bindLong(3, entity.getDischargingDuration());
        if (entity.getDeviceSerial() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getDeviceSerial()); }
        final String _s5 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getReconstructedTime().getAccuracy()); }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BootCycleEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deleting an id that has no row is not an error; the statement simply affects zero rows.
        return "DELETE FROM `boot_cycle` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BootCycleEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BootCycleEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list includes id, so there are eight placeholders. The first seven set the
        // columns and the eighth selects the row.
        return "UPDATE OR ABORT `boot_cycle` SET `id` = ?,`charging_duration` = ?,`discharging_duration` = ?,`device_serial_number` = ?,`time_start` = ?,`time_end` = ?,`time_accuracy` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BootCycleEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getChargingDuration());
        statement.bindLong(3, entity.getDischargingDuration());
        if (entity.getDeviceSerial() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getDeviceSerial()); }
        final String _s5 = __converters.instantToString(entity.getReconstructedTime().getStart());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.instantToString(entity.getReconstructedTime().getEnd());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        if (entity.getReconstructedTime().getAccuracy() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getReconstructedTime().getAccuracy()); }
        // The WHERE id is the same value bound to SET id, so an update can never move a row to a
        // new id. An entity whose id has no row changes nothing.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  // With inTransaction set to true, CoroutinesRoom.execute runs the callable on Room's transaction
  // executor and the calling coroutine suspends. All rows are inserted in one transaction, so one
  // failing row rolls back the whole list. The returned ids follow the input order.
  @Override
  public Object insertSuspend(@NonNull final List<? extends BootCycleEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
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

  // Suspending single-row insert with the ABORT clause. A duplicate id surfaces as an exception to
  // the calling coroutine, and nothing is written.
  @Override
  public Object insertSuspend(@NonNull final BootCycleEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Suspending single-row insert with the IGNORE clause. It returns -1 when a row with that id
  // already exists, and that row is left untouched.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final BootCycleEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Suspending list insert with the IGNORE clause. Rows whose ids already exist get -1 in the
  // result and the others get their row ids, e.g. inserting ids [4, 9] when 4 exists yields [-1,
  // 9].
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends BootCycleEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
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

  // Despite the name, this runs INSERT OR REPLACE. An existing row with the same id is deleted and
  // re-inserted rather than updated in place.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final BootCycleEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // assertNotSuspendingTransaction throws if this blocking call is made from inside a suspending
  // Room transaction, where it could block the transaction thread.
  @Override
  public long insert(final BootCycleEntity obj) {
    db.assertNotSuspendingTransaction();
    // The transaction is committed only when setTransactionSuccessful was reached. endTransaction
    // in finally therefore rolls back whenever the insert throws.
    db.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Blocking list insert under one transaction with the ABORT clause. The first duplicate id
  // aborts the whole list, including rows already inserted earlier in the same call.
  @Override
  public List<Long> insert(final List<? extends BootCycleEntity> obj) {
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

  // Blocking insert that returns -1 instead of throwing when the id is already present.
  @Override
  public long insertOrIgnore(final BootCycleEntity obj) {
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

  // Blocking list version of insertOrIgnore. Skipped rows report -1 at their position in the
  // result list.
  @Override
  public List<Long> insertOrIgnore(final List<? extends BootCycleEntity> obj) {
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

  // Blocking insert that overwrites any row with the same id. The returned value is the row id of
  // the newly inserted row.
  @Override
  public long insertOrReplace(final BootCycleEntity obj) {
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

  // Blocking list version of insertOrReplace, run in one transaction. If the list holds the same
  // id twice, the later entity wins.
  @Override
  public List<Long> insertOrReplace(final List<? extends BootCycleEntity> obj) {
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

  // Runs the delete statement once per entity inside one transaction. Entities with no matching id
  // are passed over, and the count of deleted rows is discarded.
  @Override
  public void delete(final List<? extends BootCycleEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows changed. That is 1 when a row with the entity's id exists and 0
  // when none does.
  @Override
  public int update(final BootCycleEntity obj) {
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

  // Runs the update for each entity and returns the sum of changed rows. For example, three
  // entities of which two ids exist yield 2.
  @Override
  public int update(final BootCycleEntity... obj) {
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

  // Suspending update run on the transaction executor. It returns the same 0-or-1 count as the
  // blocking update.
  @Override
  public Object updateSuspend(@NonNull final BootCycleEntity obj, @NonNull final Continuation<? super Integer> $completion) {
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

  // Picks the row with the highest id for one serial, through ORDER BY id DESC LIMIT 1. A null
  // serial binds NULL, which `=` never matches, so it always returns null.
  @Override
  public BootCycleEntity getLastKnownBootCycle(final String ofDevice) {
    final String _sql = "SELECT * FROM boot_cycle WHERE device_serial_number = ? ORDER BY id DESC LIMIT 1";
    final int _argCount = 1;
    // RoomSQLiteQuery objects come from a shared pool. Each one acquired here must be released
    // exactly once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (ofDevice == null) { _statement.bindNull(1); } else { _statement.bindString(1, ofDevice); }
    db.assertNotSuspendingTransaction();
    // The cursor is read directly without being copied, and no cancellation signal is passed, so
    // this blocking query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final BootCycleEntity _result;
      // An empty result leaves moveToFirst false, and the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        // Columns are looked up by name, so the order of SELECT * does not matter. A renamed or
        // missing column throws here instead of reading the wrong value.
        final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final long _item_v1 = _cursor.getLong(_item_i1);
        final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_duration");
        // Durations are read back as int even though bind writes them with bindLong. A stored
        // value outside the int range would not come back intact.
        final int _item_v2 = _cursor.getInt(_item_i2);
        final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "discharging_duration");
        final int _item_v3 = _cursor.getInt(_item_i3);
        final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_serial_number");
        final String _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
        final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
        final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
        // A NULL column reaches the converter as null, mirroring the NULL binding done on insert.
        final Instant _item_v5 = __converters.stringToInstant(_item_v5_raw);
        final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
        final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
        final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
        final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
        final String _item_v7 = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
        // Rebuilds the reconstructed time from the three columns that bind positions 5 to 7 wrote.
        final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v5, _item_v6, _item_v7);
        final BootCycleEntity _item = new BootCycleEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_reconstructedTime);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest row, by highest id, for each serial in the list. ROW_NUMBER ranks rows
  // within each serial by id descending, and only rank 1 is kept. For example, rows 3 and 7 for A
  // and row 5 for B give rows 7 and 5. Window functions need SQLite 3.25 or newer.
  @Override
  public Object getLastKnownBootCycle(final List<String> ofDevices, final Continuation<? super List<BootCycleEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    _stringBuilder.append("SELECT * FROM (SELECT *, ROW_NUMBER() OVER (PARTITION BY device_serial_number ORDER BY id DESC) as rn FROM boot_cycle WHERE device_serial_number IN (");
    // One placeholder is added per list entry. An empty list gives `IN ()`, which SQLite accepts
    // and which matches nothing, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, ofDevices.size());
    _argCount += ofDevices.size();
    // No outer ORDER BY is applied, so the returned order is whatever SQLite produces, not the
    // order of ofDevices.
    _stringBuilder.append(")) WHERE rn = 1");
    final String _sql = _stringBuilder.toString();
    // The statement is built and bound on the calling thread, then read and released inside the
    // callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ofDevices) {
      // Null entries bind NULL and match no row. A serial listed twice adds a placeholder, but its
      // newest row still appears only once.
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
    // The signal is passed to CoroutinesRoom.execute, which can use it to abort the running query
    // when the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means the query runs on Room's query executor without wrapping it in a
    // transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<BootCycleEntity>>() {
      @Override
      public List<BootCycleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Sizing the list by getCount avoids regrowth while the rows are read.
          final List<BootCycleEntity> _result = new ArrayList<BootCycleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The extra rn column from the subquery is present in the cursor but ignored, because
            // every lookup is made by name.
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_duration");
            final int _item_v2 = _cursor.getInt(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "discharging_duration");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_serial_number");
            final String _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
            final Instant _item_v5 = __converters.stringToInstant(_item_v5_raw);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
            final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v7 = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v5, _item_v6, _item_v7);
            final BootCycleEntity _item = new BootCycleEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_reconstructedTime);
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

  // Looks up one row by id, with LIMIT 1, and returns null when no row has that id.
  @Override
  public BootCycleEntity getBootCycleById(final long bootCycleId) {
    final String _sql = "SELECT * FROM boot_cycle WHERE id = ? LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    _statement.bindLong(1, bootCycleId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final BootCycleEntity _result;
      if (_cursor.moveToFirst()) {
        final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final long _item_v1 = _cursor.getLong(_item_i1);
        final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_duration");
        final int _item_v2 = _cursor.getInt(_item_i2);
        final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "discharging_duration");
        final int _item_v3 = _cursor.getInt(_item_i3);
        final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_serial_number");
        final String _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
        final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
        final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
        final Instant _item_v5 = __converters.stringToInstant(_item_v5_raw);
        final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
        final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
        final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
        final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
        final String _item_v7 = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
        final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v5, _item_v6, _item_v7);
        final BootCycleEntity _item = new BootCycleEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_reconstructedTime);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the rows whose ids are in the list. Ids with no row are simply absent, repeated ids
  // yield one row, and the result order is SQLite's, not the input order.
  @Override
  public List<BootCycleEntity> getBootCyclesById(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    _stringBuilder.append("SELECT * FROM boot_cycle WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _argCount += ids.size();
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, which `IN` never matches, so it contributes no row.
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindLong(_argIndex, _item); }
      _argIndex++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<BootCycleEntity> _result = new ArrayList<BootCycleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final long _item_v1 = _cursor.getLong(_item_i1);
        final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_duration");
        final int _item_v2 = _cursor.getInt(_item_i2);
        final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "discharging_duration");
        final int _item_v3 = _cursor.getInt(_item_i3);
        final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_serial_number");
        final String _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
        final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
        final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
        final Instant _item_v5 = __converters.stringToInstant(_item_v5_raw);
        final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
        final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
        final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
        final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
        final String _item_v7 = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
        final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v5, _item_v6, _item_v7);
        final BootCycleEntity _item = new BootCycleEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_reconstructedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the whole table into memory in unspecified order. Each row is mapped exactly as in the
  // single-row lookups.
  @Override
  public List<BootCycleEntity> getAllRecords() {
    final String _sql = "SELECT * FROM boot_cycle";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<BootCycleEntity> _result = new ArrayList<BootCycleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final long _item_v1 = _cursor.getLong(_item_i1);
        final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_duration");
        final int _item_v2 = _cursor.getInt(_item_i2);
        final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "discharging_duration");
        final int _item_v3 = _cursor.getInt(_item_i3);
        final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_serial_number");
        final String _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getString(_item_i4);
        final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
        final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
        final Instant _item_v5 = __converters.stringToInstant(_item_v5_raw);
        final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
        final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
        final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
        final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
        final String _item_v7 = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
        final ReconstructedTimeEntity _item_reconstructedTime = new ReconstructedTimeEntity(_item_v5, _item_v6, _item_v7);
        final BootCycleEntity _item = new BootCycleEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_reconstructedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows on the query executor and returns 0 for an empty table. Like the list lookup, it
  // acquires its statement before the callable runs and releases it inside.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM boot_cycle";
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
            // count(*) is the only column, so it is read by position 0 rather than by name.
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

  // Reports no converters for the database to supply. This class creates its own Converters
  // instance instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
