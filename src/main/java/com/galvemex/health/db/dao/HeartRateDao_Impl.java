/*
 * Stores heart-rate samples in the `heart_rate` table and reads them back joined to their
 * `device_variation` rows, using Room. Every write goes through one of five adapters built once in
 * the constructor, each pairing a fixed SQL statement with a bind method that maps entity fields
 * to numbered parameters. Each write runs in its own transaction, either blocking on the caller's
 * thread or as a suspend call dispatched by CoroutinesRoom. Reads build a HeartRateEntity plus a
 * DeviceInfoDTO from every cursor row and return them ordered by start time. One shared Converters
 * instance turns Instants into text on the way in and back on the way out, so both directions
 * depend on the same format.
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
import com.galvemex.health.db.entity.HeartRateEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.select.HeartRateSelect;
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
 * Room DAO implementation for the `heart_rate` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HeartRateDao_Impl extends HeartRateDao {
  // Database that every adapter, query and transaction in this class runs against. Because Room
  // transactions nest on one connection, a write made here inside a caller's own transaction is
  // committed or rolled back with that outer transaction.
  private final RoomDatabase db;

  // INSERT OR ABORT: a row that breaks a constraint throws. Every caller holds a transaction that
  // is then never marked successful, so a whole batch is rolled back, not just the offending row.
  private final EntityInsertionAdapter<HeartRateEntity> insertAdapter;

  // INSERT OR IGNORE: a conflicting row is skipped without error, and its returned id is -1. List
  // results therefore stay aligned with the input positions, with -1 marking each skipped entity.
  private final EntityInsertionAdapter<HeartRateEntity> insertIgnoreAdapter;

  // INSERT OR REPLACE: SQLite deletes any row that conflicts before inserting the new one, so the
  // incoming values win. Both insertOrReplace and insertOrUpdateSuspend use this adapter.
  private final EntityInsertionAdapter<HeartRateEntity> insertReplaceAdapter;

  // Deletes by primary key alone; no other field of the entity is read.
  private final EntityDeletionOrUpdateAdapter<HeartRateEntity> deleteAdapter;

  // Rewrites all twelve columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<HeartRateEntity> updateAdapter;

  // Single converter instance shared by all binds and cursor reads, so Instant text written by the
  // adapters and Instant text parsed by the queries come from the same object.
  private final Converters __converters = new Converters();

  // Builds every adapter eagerly. Room compiles each statement on first use and reuses it across
  // calls, so the SQL text and the parameter order in bind stay fixed for the life of this DAO.
  public HeartRateDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<HeartRateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. For an INTEGER PRIMARY KEY column SQLite then
        // assigns the next rowid, so a new entity built with id 0 gets a fresh key instead of
        // colliding on 0.
        return "INSERT OR ABORT INTO `heart_rate` (`id`,`boot_cycle_id`,`start_time`,`duration`,`heart_rate`,`quality_factor`,`measurement_mode`,`sequence_number`,`time_start`,`time_end`,`time_accuracy`,`device_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HeartRateEntity entity) {
        // Parameters 1 to 12 follow the column list of createQuery in order. Adding or moving a
        // column means shifting every later index here and in the three other bind methods.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getDuration());
        statement.bindLong(5, entity.getHeartRate());
        statement.bindLong(6, entity.getQualityFactor());
        // A null measurement mode is stored as SQL NULL; the read side turns NULL back into null
        // through the isNull check.
        if (entity.getMeasurementMode() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getMeasurementMode()); }
        // Sequence number is a boxed Integer and may be absent; it is bound as a long only when
        // present.
        if (entity.getSequenceNumber() == null) { statement.bindNull(8); } else { statement.bindLong(8, entity.getSequenceNumber()); }
        // The embedded time object is dereferenced without a null check, so it must be present on
        // every entity. A null start Instant becomes a NULL time_start, and those rows are the
        // ones later counted and removed by the IS NULL queries.
        final String _s9 = __converters.instantToString(entity.getReconstructedTimeEntity().getStart());
        if (_s9 == null) { statement.bindNull(9); } else { statement.bindString(9, _s9); }
        final String _s10 = __converters.instantToString(entity.getReconstructedTimeEntity().getEnd());
        if (_s10 == null) { statement.bindNull(10); } else { statement.bindString(10, _s10); }
        // Accuracy is stored as plain text with no conversion.
        if (entity.getReconstructedTimeEntity().getAccuracy() == null) { statement.bindNull(11); } else { statement.bindString(11, entity.getReconstructedTimeEntity().getAccuracy()); }
        // The device variation id fills device_id, which every read joins against
        // device_variation.id. Because that join is INNER, a row whose device_id has no match is
        // written but never returned by the getHeartRateRecords queries.
        statement.bindLong(12, entity.getDeviceVariationId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<HeartRateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Identical column list and placeholders to insertAdapter; only the conflict clause
        // differs, so a change to one statement has to be mirrored in all three.
        return "INSERT OR IGNORE INTO `heart_rate` (`id`,`boot_cycle_id`,`start_time`,`duration`,`heart_rate`,`quality_factor`,`measurement_mode`,`sequence_number`,`time_start`,`time_end`,`time_accuracy`,`device_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HeartRateEntity entity) {
        // Same twelve bindings as insertAdapter, in the same order.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getDuration());
        statement.bindLong(5, entity.getHeartRate());
        statement.bindLong(6, entity.getQualityFactor());
        if (entity.getMeasurementMode() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getMeasurementMode()); }
        if (entity.getSequenceNumber() == null) { statement.bindNull(8); } else { statement.bindLong(8, entity.getSequenceNumber()); }
        final String _s9 = __converters.instantToString(entity.getReconstructedTimeEntity().getStart());
        if (_s9 == null) { statement.bindNull(9); } else { statement.bindString(9, _s9); }
        final String _s10 = __converters.instantToString(entity.getReconstructedTimeEntity().getEnd());
        if (_s10 == null) { statement.bindNull(10); } else { statement.bindString(10, _s10); }
        if (entity.getReconstructedTimeEntity().getAccuracy() == null) { statement.bindNull(11); } else { statement.bindString(11, entity.getReconstructedTimeEntity().getAccuracy()); }
        statement.bindLong(12, entity.getDeviceVariationId());
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<HeartRateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same statement as the other inserts with OR REPLACE. A replaced row is deleted and
        // reinserted rather than updated in place, so it receives a new rowid unless the entity
        // carries its id.
        return "INSERT OR REPLACE INTO `heart_rate` (`id`,`boot_cycle_id`,`start_time`,`duration`,`heart_rate`,`quality_factor`,`measurement_mode`,`sequence_number`,`time_start`,`time_end`,`time_accuracy`,`device_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HeartRateEntity entity) {
        // Same twelve bindings as insertAdapter, in the same order.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getDuration());
        statement.bindLong(5, entity.getHeartRate());
        statement.bindLong(6, entity.getQualityFactor());
        if (entity.getMeasurementMode() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getMeasurementMode()); }
        if (entity.getSequenceNumber() == null) { statement.bindNull(8); } else { statement.bindLong(8, entity.getSequenceNumber()); }
        final String _s9 = __converters.instantToString(entity.getReconstructedTimeEntity().getStart());
        if (_s9 == null) { statement.bindNull(9); } else { statement.bindString(9, _s9); }
        final String _s10 = __converters.instantToString(entity.getReconstructedTimeEntity().getEnd());
        if (_s10 == null) { statement.bindNull(10); } else { statement.bindString(10, _s10); }
        if (entity.getReconstructedTimeEntity().getAccuracy() == null) { statement.bindNull(11); } else { statement.bindString(11, entity.getReconstructedTimeEntity().getAccuracy()); }
        statement.bindLong(12, entity.getDeviceVariationId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HeartRateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id identifies the row. An entity whose id is not in the table deletes nothing
        // and raises no error.
        return "DELETE FROM `heart_rate` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HeartRateEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HeartRateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict throw. The id column is included in the SET list,
        // but its value comes from the same getter as the WHERE key.
        return "UPDATE OR ABORT `heart_rate` SET `id` = ?,`boot_cycle_id` = ?,`start_time` = ?,`duration` = ?,`heart_rate` = ?,`quality_factor` = ?,`measurement_mode` = ?,`sequence_number` = ?,`time_start` = ?,`time_end` = ?,`time_accuracy` = ?,`device_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HeartRateEntity entity) {
        // Parameters 1 to 12 mirror the insert binding order; parameter 13 belongs to the WHERE
        // clause.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBootCycleId());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getDuration());
        statement.bindLong(5, entity.getHeartRate());
        statement.bindLong(6, entity.getQualityFactor());
        if (entity.getMeasurementMode() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getMeasurementMode()); }
        if (entity.getSequenceNumber() == null) { statement.bindNull(8); } else { statement.bindLong(8, entity.getSequenceNumber()); }
        final String _s9 = __converters.instantToString(entity.getReconstructedTimeEntity().getStart());
        if (_s9 == null) { statement.bindNull(9); } else { statement.bindString(9, _s9); }
        final String _s10 = __converters.instantToString(entity.getReconstructedTimeEntity().getEnd());
        if (_s10 == null) { statement.bindNull(10); } else { statement.bindString(10, _s10); }
        if (entity.getReconstructedTimeEntity().getAccuracy() == null) { statement.bindNull(11); } else { statement.bindString(11, entity.getReconstructedTimeEntity().getAccuracy()); }
        statement.bindLong(12, entity.getDeviceVariationId());
        // Parameter 13 is the WHERE key. Since it matches parameter 1, this adapter never changes
        // a row's id; an entity whose id is missing from the table updates zero rows.
        statement.bindLong(13, entity.getId());
      }
    };
  }

  // Inserts the whole list in one transaction on Room's write executor (the true argument). Ids
  // come back in input order, and a conflict on any element rolls back every element before it.
  @Override
  public Object insertSuspend(@NonNull final List<? extends HeartRateEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returned normally, and
        // endTransaction in finally then commits or rolls back. This begin–mark–end order is what
        // every write method here relies on.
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

  // Single-entity suspend insert; returns the rowid SQLite assigned, which differs from the
  // entity's id when that id was 0.
  @Override
  public Object insertSuspend(@NonNull final HeartRateEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // insertAndReturnId yields the new rowid. Under OR ABORT a conflict throws before any
          // value is returned.
          final Long _result = insertAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert that skips on conflict; a result of -1 means the row already existed and was
  // left untouched.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final HeartRateEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // List form of the ignore insert. For example, three entities where the second collides return a
  // result such as [7, -1, 8]: the two free rows are inserted and the collision is reported in
  // place.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends HeartRateEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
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

  // Named as an update but runs OR REPLACE. A conflicting row is deleted and the new one inserted,
  // and the returned value is the rowid of the inserted row.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final HeartRateEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Blocking single insert with OR ABORT semantics, run on the calling thread.
  @Override
  public long insert(final HeartRateEntity obj) {
    // Throws when called inside a suspending Room transaction, where a blocking call on this
    // thread would not join that transaction. Code already in a coroutine must use the suspend
    // variants instead.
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

  // Blocking list insert; all-or-nothing within one transaction, with ids returned in input order.
  @Override
  public List<Long> insert(final List<? extends HeartRateEntity> obj) {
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

  // Blocking ignore insert; returns -1 when a conflict skipped the row.
  @Override
  public long insertOrIgnore(final HeartRateEntity obj) {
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

  // Blocking list ignore insert; skipped entries show as -1 at their positions, and the rest are
  // committed together.
  @Override
  public List<Long> insertOrIgnore(final List<? extends HeartRateEntity> obj) {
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

  // Blocking replace; the result is the rowid of the freshly inserted row.
  @Override
  public long insertOrReplace(final HeartRateEntity obj) {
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

  // Blocking list replace. If two entities in the list share an id, the later one replaces the
  // earlier within the same transaction.
  @Override
  public List<Long> insertOrReplace(final List<? extends HeartRateEntity> obj) {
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

  // Deletes each entity by id inside one transaction. Ids not in the table are skipped, and the
  // number of rows removed is discarded.
  @Override
  public void delete(final List<? extends HeartRateEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when the id exists, 0 when it does not. A result of 0 is
  // how a caller can tell nothing was written.
  @Override
  public int update(final HeartRateEntity obj) {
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

  // Varargs update; the result is the sum over all entities. For example, three entities where
  // only two ids exist return 2. All updates share one transaction, so a constraint failure undoes
  // the earlier ones.
  @Override
  public int update(final HeartRateEntity... obj) {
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

  // Suspend form of the single update, run on the write executor; returns the affected-row count
  // boxed as an Integer.
  @Override
  public Object updateSuspend(@NonNull final HeartRateEntity obj, @NonNull final Continuation<? super Integer> $completion) {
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

  // Fetches samples whose device serial number is in the given list, oldest time_start first. The
  // IN list is sized at run time, so the SQL is assembled for each call instead of being a
  // constant.
  @Override
  public Object getHeartRateRecords(final List<String> devices, final Continuation<? super List<HeartRateSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    // Only three device_variation columns are selected next to heart_rate.*, so the column names
    // read below, "id" included, each resolve to a single column. Selecting device_variation.id as
    // well would put two columns named id in the result.
    _stringBuilder.append("SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, heart_rate.* FROM heart_rate INNER JOIN device_variation ON device_variation.id = heart_rate.device_id WHERE device_variation.serial_number IN (");
    // One placeholder per device. For ["A", "B"] the clause becomes IN (?,?) and _argCount becomes
    // 2. An empty list yields IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, devices.size());
    _argCount += devices.size();
    _stringBuilder.append(") ORDER BY heart_rate.time_start ASC");
    final String _sql = _stringBuilder.toString();
    // Acquires a pooled query sized to the argument count. It is released in the finally block
    // inside the callable, once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds serial numbers from index 1 in list order. A null entry binds NULL, which never equals
    // anything in an IN test, so it matches no device.
    for (String _item : devices) {
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
    // Lets coroutine cancellation interrupt the running SQLite query instead of waiting for it to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction on Room's query executor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HeartRateSelect>>() {
      @Override
      public List<HeartRateSelect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Presizes the list to the cursor's row count, so an empty result returns an empty list,
          // never null.
          final List<HeartRateSelect> _result = new ArrayList<HeartRateSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column indexes are looked up by name on every row. The mapping therefore follows the
            // selected column names, not their position in the SELECT list.
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final long _item_v2 = _cursor.getLong(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
            final int _item_v5 = _cursor.getInt(_item_i5);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_factor");
            final int _item_v6 = _cursor.getInt(_item_i6);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_mode");
            final String _item_v7 = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final int _item_i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_number");
            // A NULL sequence number stays null rather than being read as 0.
            final Integer _item_v8 = _cursor.isNull(_item_i8) ? null : _cursor.getInt(_item_i8);
            final int _item_i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v9_raw = _cursor.isNull(_item_i9) ? null : _cursor.getString(_item_i9);
            // time_start text goes back through the same converter that wrote it, keeping the
            // round trip symmetric.
            final Instant _item_v9 = __converters.stringToInstant(_item_v9_raw);
            final int _item_i10 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v10_raw = _cursor.isNull(_item_i10) ? null : _cursor.getString(_item_i10);
            final Instant _item_v10 = __converters.stringToInstant(_item_v10_raw);
            final int _item_i11 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v11 = _cursor.isNull(_item_i11) ? null : _cursor.getString(_item_i11);
            // Rebuilds the embedded time object from the three time columns in the order start,
            // end, accuracy.
            final ReconstructedTimeEntity _item_reconstructedTimeEntity = new ReconstructedTimeEntity(_item_v9, _item_v10, _item_v11);
            final int _item_i12 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v12 = _cursor.getLong(_item_i12);
            // Argument order must match the HeartRateEntity constructor; every read method repeats
            // this exact sequence.
            final HeartRateEntity _item = new HeartRateEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6, _item_v7, _item_v8, _item_reconstructedTimeEntity, _item_v12);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            // The side text becomes a Side through the shared converter.
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            // is_phone_ear is stored as an integer, and any nonzero value reads as true.
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            // Each row pairs the sample with the device it came from.
            final HeartRateSelect _row = new HeartRateSelect(_item, _dev);
            _result.add(_row);
          }
          return _result;
        } finally {
          // Closes the cursor before returning the pooled query, so the statement is never
          // released while its cursor is still open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every sample that has a matching device row, with no filter. SQLite sorts NULL first
  // in ascending order, so rows without a time_start lead the list.
  @Override
  public Object getHeartRateRecords(final Continuation<? super List<HeartRateSelect>> $completion) {
    // Constant SQL with no parameters, so the query is acquired with zero arguments.
    final String _sql = "SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, heart_rate.* FROM heart_rate INNER JOIN device_variation ON device_variation.id = heart_rate.device_id ORDER BY heart_rate.time_start ASC";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HeartRateSelect>>() {
      @Override
      public List<HeartRateSelect> call() throws Exception {
        // Row mapping below is the same as in the device-filtered query.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<HeartRateSelect> _result = new ArrayList<HeartRateSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final long _item_v2 = _cursor.getLong(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
            final int _item_v5 = _cursor.getInt(_item_i5);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_factor");
            final int _item_v6 = _cursor.getInt(_item_i6);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_mode");
            final String _item_v7 = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final int _item_i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_number");
            final Integer _item_v8 = _cursor.isNull(_item_i8) ? null : _cursor.getInt(_item_i8);
            final int _item_i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v9_raw = _cursor.isNull(_item_i9) ? null : _cursor.getString(_item_i9);
            final Instant _item_v9 = __converters.stringToInstant(_item_v9_raw);
            final int _item_i10 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v10_raw = _cursor.isNull(_item_i10) ? null : _cursor.getString(_item_i10);
            final Instant _item_v10 = __converters.stringToInstant(_item_v10_raw);
            final int _item_i11 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v11 = _cursor.isNull(_item_i11) ? null : _cursor.getString(_item_i11);
            final ReconstructedTimeEntity _item_reconstructedTimeEntity = new ReconstructedTimeEntity(_item_v9, _item_v10, _item_v11);
            final int _item_i12 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v12 = _cursor.getLong(_item_i12);
            final HeartRateEntity _item = new HeartRateEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6, _item_v7, _item_v8, _item_reconstructedTimeEntity, _item_v12);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final HeartRateSelect _row = new HeartRateSelect(_item, _dev);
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

  // Returns samples with time_start strictly between from and till. A sample exactly at either
  // bound is excluded, and a null bound binds NULL, which makes the comparison false for every row
  // and returns nothing.
  @Override
  public Object getHeartRateRecords(final Instant from, final Instant till, final Continuation<? super List<HeartRateSelect>> $completion) {
    final String _sql = "SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, heart_rate.* FROM heart_rate INNER JOIN device_variation ON device_variation.id = heart_rate.device_id WHERE heart_rate.time_start > ? AND heart_rate.time_start < ? ORDER BY heart_rate.time_start ASC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bounds go through the same converter as the stored time_start, so the comparison is text
    // against text in the converter's format.
    final String _s1 = __converters.instantToString(from);
    if (_s1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _s1); }
    final String _s2 = __converters.instantToString(till);
    if (_s2 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _s2); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HeartRateSelect>>() {
      @Override
      public List<HeartRateSelect> call() throws Exception {
        // Row mapping below is the same as in the other record queries.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<HeartRateSelect> _result = new ArrayList<HeartRateSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final long _item_v2 = _cursor.getLong(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
            final int _item_v5 = _cursor.getInt(_item_i5);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_factor");
            final int _item_v6 = _cursor.getInt(_item_i6);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_mode");
            final String _item_v7 = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final int _item_i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_number");
            final Integer _item_v8 = _cursor.isNull(_item_i8) ? null : _cursor.getInt(_item_i8);
            final int _item_i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v9_raw = _cursor.isNull(_item_i9) ? null : _cursor.getString(_item_i9);
            final Instant _item_v9 = __converters.stringToInstant(_item_v9_raw);
            final int _item_i10 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v10_raw = _cursor.isNull(_item_i10) ? null : _cursor.getString(_item_i10);
            final Instant _item_v10 = __converters.stringToInstant(_item_v10_raw);
            final int _item_i11 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v11 = _cursor.isNull(_item_i11) ? null : _cursor.getString(_item_i11);
            final ReconstructedTimeEntity _item_reconstructedTimeEntity = new ReconstructedTimeEntity(_item_v9, _item_v10, _item_v11);
            final int _item_i12 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v12 = _cursor.getLong(_item_i12);
            final HeartRateEntity _item = new HeartRateEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6, _item_v7, _item_v8, _item_reconstructedTimeEntity, _item_v12);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final HeartRateSelect _row = new HeartRateSelect(_item, _dev);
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

  // Combines the exclusive time window with the device filter, still sorted by time_start.
  @Override
  public Object getHeartRateRecords(final Instant from, final Instant till, final List<String> devices, final Continuation<? super List<HeartRateSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int _argCount = 0;
    // Placeholders are appended in the same order they are bound: from, till, then one per device.
    _stringBuilder.append("SELECT device_variation.serial_number, device_variation.side, device_variation.is_phone_ear, heart_rate.* FROM heart_rate INNER JOIN device_variation ON device_variation.id = heart_rate.device_id WHERE heart_rate.time_start > ");
    _stringBuilder.append("?");
    _argCount += 1;
    _stringBuilder.append(" AND heart_rate.time_start < ");
    _stringBuilder.append("?");
    _argCount += 1;
    _stringBuilder.append(" AND device_variation.serial_number IN (");
    // For example, three devices give IN (?,?,?) and _argCount = 2 + 3 = 5.
    StringUtil.appendPlaceholders(_stringBuilder, devices.size());
    _argCount += devices.size();
    _stringBuilder.append(") ORDER BY heart_rate.time_start ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // from binds at index 1 and till at index 2; device serials then start at 3, so moving a
    // placeholder in the SQL means moving its bind as well.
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HeartRateSelect>>() {
      @Override
      public List<HeartRateSelect> call() throws Exception {
        // Row mapping below is the same as in the other record queries.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<HeartRateSelect> _result = new ArrayList<HeartRateSelect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final long _item_v2 = _cursor.getLong(_item_i2);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _item_v3 = _cursor.getInt(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _item_v4 = _cursor.getInt(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
            final int _item_v5 = _cursor.getInt(_item_i5);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_factor");
            final int _item_v6 = _cursor.getInt(_item_i6);
            final int _item_i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_mode");
            final String _item_v7 = _cursor.isNull(_item_i7) ? null : _cursor.getString(_item_i7);
            final int _item_i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_number");
            final Integer _item_v8 = _cursor.isNull(_item_i8) ? null : _cursor.getInt(_item_i8);
            final int _item_i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final String _item_v9_raw = _cursor.isNull(_item_i9) ? null : _cursor.getString(_item_i9);
            final Instant _item_v9 = __converters.stringToInstant(_item_v9_raw);
            final int _item_i10 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final String _item_v10_raw = _cursor.isNull(_item_i10) ? null : _cursor.getString(_item_i10);
            final Instant _item_v10 = __converters.stringToInstant(_item_v10_raw);
            final int _item_i11 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final String _item_v11 = _cursor.isNull(_item_i11) ? null : _cursor.getString(_item_i11);
            final ReconstructedTimeEntity _item_reconstructedTimeEntity = new ReconstructedTimeEntity(_item_v9, _item_v10, _item_v11);
            final int _item_i12 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final long _item_v12 = _cursor.getLong(_item_i12);
            final HeartRateEntity _item = new HeartRateEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6, _item_v7, _item_v8, _item_reconstructedTimeEntity, _item_v12);
            final String _ser = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number"));
            final Side _side = __converters.stringToDeviceSide(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "side")));
            final boolean _ear = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear")) != 0;
            final DeviceInfoDTO _dev = new DeviceInfoDTO(_ser, _side, _ear);
            final HeartRateSelect _row = new HeartRateSelect(_item, _dev);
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

  // Removes every row from heart_rate inside a write transaction on the write executor;
  // device_variation rows are not touched.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM heart_rate";
        final int _argCount = 0;
        // Compiled inside the callable, so the statement is built on the executor thread that runs
        // the delete.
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

  // Counts all rows, including those whose device has no match and which the joined queries never
  // return.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM heart_rate";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields one row; the 0 branch only covers a cursor that returns no row
          // at all.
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

  // Deletes the rows whose start Instant was null when written (bound as NULL), running in a write
  // transaction.
  @Override
  public Object deleteRecordsWithoutStartTime(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM heart_rate WHERE time_start IS NULL";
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

  // Counts the same rows that deleteRecordsWithoutStartTime would remove, so a caller can check
  // before deleting or confirm afterward.
  @Override
  public Object getNumberOfRecordsWithoutStartTime(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM heart_rate WHERE time_start IS NULL";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // A single aggregate row is expected; without one the count is reported as 0.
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

  // Reports no converters for Room to provide, because the Converters used here comes from this
  // class's own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
