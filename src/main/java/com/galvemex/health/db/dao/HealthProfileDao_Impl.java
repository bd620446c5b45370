/*
 * Maps HealthProfileEntity objects to rows of the health_profile table and back, and offers
 * blocking and coroutine-suspending forms of insert, update, delete and several read queries.
 * Every write goes through one of five adapters built in the constructor. Each adapter binds the
 * entity's fields in the same column order, and the shared Converters instance turns dates,
 * instants and gender into text. Writes run inside an explicit transaction that is marked
 * successful only after the adapter returns, so a failure rolls back the whole call. Reads acquire
 * a pooled query, bind arguments through the same converters, copy each cursor row into a new
 * entity, and always close the cursor and release the query afterwards.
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
import com.galvemex.health.db.entity.HealthProfileEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.profile.Gender;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the `health_profile` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthProfileDao_Impl extends HealthProfileDao {
  // Database that every adapter and query runs against; it owns the transactions each method opens
  // and closes.
  private final RoomDatabase db;

  // Plain insert: a constraint conflict aborts the statement and throws, so the caller sees the
  // failure rather than a silently skipped row.
  private final EntityInsertionAdapter<HealthProfileEntity> insertAdapter;

  // Insert that skips a conflicting row instead of failing; the id reported for a skipped row is
  // -1.
  private final EntityInsertionAdapter<HealthProfileEntity> insertIgnoreAdapter;

  // Insert that, on a conflict, deletes the existing conflicting row and writes the new one;
  // insertOrReplace and insertOrUpdateSuspend both use it.
  private final EntityInsertionAdapter<HealthProfileEntity> insertReplaceAdapter;

  // Deletes by id alone; every other field of the entity is ignored.
  private final EntityDeletionOrUpdateAdapter<HealthProfileEntity> deleteAdapter;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<HealthProfileEntity> updateAdapter;

  // Text conversions for LocalDate, Gender and Instant, shared by every bind and every read here,
  // so writes and queries use the same stored format.
  private final Converters __converters = new Converters();

  // Builds all adapters up front; they hold SQL and binding logic and touch the database only when
  // a method below uses them.
  public HealthProfileDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<HealthProfileEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0, so an unsaved entity leaves its id to the
        // table's key rules while any other id is written as given; for example, id 0 is stored as
        // NULL and id 12 stays 12.
        return "INSERT OR ABORT INTO `health_profile` (`id`,`date_of_birth`,`weight`,`height`,`gender`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HealthProfileEntity entity) {
        // Parameter positions follow the column list in the query: 1 id, 2 date_of_birth, 3
        // weight, 4 height, 5 gender, 6 created_at. Reordering the column list means changing
        // these indexes too.
        statement.bindLong(1, entity.getId());
        final String _s2 = __converters.localDateToString(entity.getDateOfBirth());
        // A null converter result is bound as SQL NULL, not as text, so absent fields stay NULL
        // and the IS NOT NULL filters in the queries below can exclude them.
        if (_s2 == null) { statement.bindNull(2); } else { statement.bindString(2, _s2); }
        // weight and height are nullable boxed Doubles; the null check must come first because
        // unboxing null to bind it as a double would throw.
        if (entity.getWeight() == null) { statement.bindNull(3); } else { statement.bindDouble(3, entity.getWeight()); }
        if (entity.getHeight() == null) { statement.bindNull(4); } else { statement.bindDouble(4, entity.getHeight()); }
        final String _s5 = __converters.genderToString(entity.getGender());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.instantToString(entity.getCreatedAt());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
      }
    };
    // Same columns and binding as the plain insert; only the conflict clause differs.
    this.insertIgnoreAdapter = new EntityInsertionAdapter<HealthProfileEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `health_profile` (`id`,`date_of_birth`,`weight`,`height`,`gender`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HealthProfileEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _s2 = __converters.localDateToString(entity.getDateOfBirth());
        if (_s2 == null) { statement.bindNull(2); } else { statement.bindString(2, _s2); }
        if (entity.getWeight() == null) { statement.bindNull(3); } else { statement.bindDouble(3, entity.getWeight()); }
        if (entity.getHeight() == null) { statement.bindNull(4); } else { statement.bindDouble(4, entity.getHeight()); }
        final String _s5 = __converters.genderToString(entity.getGender());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.instantToString(entity.getCreatedAt());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<HealthProfileEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes any row that conflicts with the new one, such as a row with the same
        // id, before inserting; the row then holds only the values bound below.
        return "INSERT OR REPLACE INTO `health_profile` (`id`,`date_of_birth`,`weight`,`height`,`gender`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HealthProfileEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _s2 = __converters.localDateToString(entity.getDateOfBirth());
        if (_s2 == null) { statement.bindNull(2); } else { statement.bindString(2, _s2); }
        if (entity.getWeight() == null) { statement.bindNull(3); } else { statement.bindDouble(3, entity.getWeight()); }
        if (entity.getHeight() == null) { statement.bindNull(4); } else { statement.bindDouble(4, entity.getHeight()); }
        final String _s5 = __converters.genderToString(entity.getGender());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.instantToString(entity.getCreatedAt());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HealthProfileEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row is matched only by id; deleting an entity whose id is not in the table changes
        // nothing.
        return "DELETE FROM `health_profile` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HealthProfileEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HealthProfileEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is both set and matched, and both positions receive the same value, so a row's id
        // never changes. An entity whose id matches no row updates nothing.
        return "UPDATE OR ABORT `health_profile` SET `id` = ?,`date_of_birth` = ?,`weight` = ?,`height` = ?,`gender` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HealthProfileEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _s2 = __converters.localDateToString(entity.getDateOfBirth());
        if (_s2 == null) { statement.bindNull(2); } else { statement.bindString(2, _s2); }
        if (entity.getWeight() == null) { statement.bindNull(3); } else { statement.bindDouble(3, entity.getWeight()); }
        if (entity.getHeight() == null) { statement.bindNull(4); } else { statement.bindDouble(4, entity.getHeight()); }
        final String _s5 = __converters.genderToString(entity.getGender());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.instantToString(entity.getCreatedAt());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        // Position 7 feeds the WHERE clause and must be the entity's current id, or no row is
        // found.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  // Suspending list insert on Room's transaction path (second argument true). All elements are
  // inserted inside one transaction, so an aborting conflict on any element leaves none of them
  // stored. The new ids are returned in input order.
  @Override
  public Object insertSuspend(@NonNull final List<? extends HealthProfileEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is never reached and the endTransaction in
          // finally rolls back.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          // Commits only when the transaction was marked successful above; otherwise it rolls
          // back.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity suspending insert; returns the row id of the new row, which for an entity with
  // id 0 is the id the database picked.
  @Override
  public Object insertSuspend(@NonNull final HealthProfileEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Suspending insert that ignores conflicts; a result of -1 means the row was skipped and the
  // existing row was left untouched.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final HealthProfileEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // List form of insertOrIgnoreSuspend; the result holds one entry per element, with -1 for each
  // skipped row, so its size equals the input size.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends HealthProfileEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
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

  // Implemented with INSERT OR REPLACE: a conflicting row is deleted and a new one inserted,
  // rather than the existing row being updated in place.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final HealthProfileEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Blocking single insert. Room's assertNotSuspendingTransaction guards against a blocking call
  // clashing with a suspending transaction, and the explicit transaction makes the write
  // all-or-nothing.
  @Override
  public long insert(final HealthProfileEntity obj) {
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

  // All elements share one transaction, so an abort on a later element also rolls back the earlier
  // ones; an empty list yields an empty id list.
  @Override
  public List<Long> insert(final List<? extends HealthProfileEntity> obj) {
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

  // A conflicting row is skipped and reported as -1 instead of throwing.
  @Override
  public long insertOrIgnore(final HealthProfileEntity obj) {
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

  // One transaction for the whole list; skipped elements appear as -1 in their positions.
  @Override
  public List<Long> insertOrIgnore(final List<? extends HealthProfileEntity> obj) {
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

  // Replace semantics: saving an entity with id 5 when row 5 exists deletes row 5 and inserts a
  // new row 5 holding only this entity's values.
  @Override
  public long insertOrReplace(final HealthProfileEntity obj) {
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
  public List<Long> insertOrReplace(final List<? extends HealthProfileEntity> obj) {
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

  // Deletes each entity by id within one transaction; the count of deleted rows is discarded, so
  // callers cannot tell whether any id matched.
  @Override
  public void delete(final List<? extends HealthProfileEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when the entity's id exists in the table, 0 otherwise.
  @Override
  public int update(final HealthProfileEntity obj) {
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

  // Sums the per-entity counts; for example, three entities of which two ids exist return 2, and
  // an empty array returns 0.
  @Override
  public int update(final HealthProfileEntity... obj) {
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

  // Suspending counterpart of update(entity), run in a transaction on Room's transaction path and
  // returning the same row count.
  @Override
  public Object updateSuspend(@NonNull final HealthProfileEntity obj, @NonNull final Continuation<? super Integer> $completion) {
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

  // Finds the profile in force at the given instant, which is the newest row created at or before
  // it. Returns null when every row is later or the table is empty.
  @Override
  public HealthProfileEntity getHealthProfileOn(final Instant time) {
    // created_at holds converter text, so the <= comparison and ORDER BY compare strings; results
    // follow time order only as far as that text sorts the same way as time.
    final String _sql = "SELECT * FROM health_profile WHERE created_at <= ? ORDER BY created_at DESC LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final String _s1 = __converters.instantToString(time);
    // If the converter yields null, NULL is bound; no comparison with NULL is true, so the query
    // returns no row and the method returns null.
    if (_s1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _s1); }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final HealthProfileEntity _result;
      // LIMIT 1 yields at most one row, so moveToFirst alone decides between an entity and null.
      if (_cursor.moveToFirst()) {
        // Columns are looked up by name, so the mapping holds whatever order SELECT * returns; a
        // missing column throws.
        final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final long _item_v1 = _cursor.getLong(_item_i1);
        final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
        final String _item_v2_raw = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
        final LocalDate _item_v2 = __converters.stringToLocalDate(_item_v2_raw);
        final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        // The isNull check matters here because getDouble would read NULL as 0.0, which would turn
        // an unknown weight into zero.
        final Double _item_v3 = _cursor.isNull(_item_i3) ? null : _cursor.getDouble(_item_i3);
        final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final Double _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getDouble(_item_i4);
        final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
        final Gender _item_v5 = __converters.stringToGender(_item_v5_raw);
        final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
        final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
        final HealthProfileEntity _item = new HealthProfileEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws; the cursor is closed before the query is handed back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only complete profiles, where date_of_birth, height and gender are all present and
  // weight may be null, newest first; an empty table gives an empty list.
  @Override
  public List<HealthProfileEntity> getAllRecords() {
    final String _sql = "SELECT * FROM health_profile WHERE date_of_birth IS NOT NULL AND height IS NOT NULL AND gender IS NOT NULL ORDER BY created_at DESC";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Sized to the cursor's row count; each row becomes a new entity in cursor order.
      final List<HealthProfileEntity> _result = new ArrayList<HealthProfileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final long _item_v1 = _cursor.getLong(_item_i1);
        final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
        final String _item_v2_raw = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
        final LocalDate _item_v2 = __converters.stringToLocalDate(_item_v2_raw);
        final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final Double _item_v3 = _cursor.isNull(_item_i3) ? null : _cursor.getDouble(_item_i3);
        final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final Double _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getDouble(_item_i4);
        final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
        final Gender _item_v5 = __converters.stringToGender(_item_v5_raw);
        final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
        final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
        final HealthProfileEntity _item = new HealthProfileEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending form of getHealthProfileOn. The query is bound on the calling side, then run inside
  // the Callable, which also releases it.
  @Override
  public Object getHealthProfileOnSuspend(final Instant time, final Continuation<? super HealthProfileEntity> $completion) {
    final String _sql = "SELECT * FROM health_profile WHERE created_at <= ? ORDER BY created_at DESC LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final String _s1 = __converters.instantToString(time);
    if (_s1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _s1); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false selects Room's query path rather than its transaction path; from here on, the Callable
    // alone owns the cursor and the pooled statement.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<HealthProfileEntity>() {
      @Override
      public HealthProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final HealthProfileEntity _result;
          if (_cursor.moveToFirst()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
            final String _item_v2_raw = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
            final LocalDate _item_v2 = __converters.stringToLocalDate(_item_v2_raw);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final Double _item_v3 = _cursor.isNull(_item_i3) ? null : _cursor.getDouble(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final Double _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getDouble(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
            final Gender _item_v5 = __converters.stringToGender(_item_v5_raw);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
            final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
            final HealthProfileEntity _item = new HealthProfileEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6);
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
    }, $completion);
  }

  // Newest row by created_at, regardless of which of its fields are null, or null when the table
  // is empty.
  @Override
  public Object getCurrentHealthProfileSuspend(final Continuation<? super HealthProfileEntity> $completion) {
    final String _sql = "SELECT * FROM health_profile ORDER BY created_at DESC LIMIT 1";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<HealthProfileEntity>() {
      @Override
      public HealthProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final HealthProfileEntity _result;
          if (_cursor.moveToFirst()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
            final String _item_v2_raw = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
            final LocalDate _item_v2 = __converters.stringToLocalDate(_item_v2_raw);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final Double _item_v3 = _cursor.isNull(_item_i3) ? null : _cursor.getDouble(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final Double _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getDouble(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
            final Gender _item_v5 = __converters.stringToGender(_item_v5_raw);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
            final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
            final HealthProfileEntity _item = new HealthProfileEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6);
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
    }, $completion);
  }

  // Blocking twin of getCurrentHealthProfileSuspend, with the same query and mapping.
  @Override
  public HealthProfileEntity getCurrentHealthProfile() {
    final String _sql = "SELECT * FROM health_profile ORDER BY created_at DESC LIMIT 1";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final HealthProfileEntity _result;
      if (_cursor.moveToFirst()) {
        final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final long _item_v1 = _cursor.getLong(_item_i1);
        final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
        final String _item_v2_raw = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
        final LocalDate _item_v2 = __converters.stringToLocalDate(_item_v2_raw);
        final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final Double _item_v3 = _cursor.isNull(_item_i3) ? null : _cursor.getDouble(_item_i3);
        final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final Double _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getDouble(_item_i4);
        final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
        final Gender _item_v5 = __converters.stringToGender(_item_v5_raw);
        final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
        final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
        final HealthProfileEntity _item = new HealthProfileEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6);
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

  // Runs the same query as getHealthProfileOn, so both return the same row for the same instant.
  @Override
  public HealthProfileEntity getLatestHealthProfileOn(final Instant time) {
    final String _sql = "SELECT * FROM health_profile WHERE created_at <= ? ORDER BY created_at DESC LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final String _s1 = __converters.instantToString(time);
    if (_s1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _s1); }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final HealthProfileEntity _result;
      if (_cursor.moveToFirst()) {
        final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final long _item_v1 = _cursor.getLong(_item_i1);
        final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
        final String _item_v2_raw = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
        final LocalDate _item_v2 = __converters.stringToLocalDate(_item_v2_raw);
        final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final Double _item_v3 = _cursor.isNull(_item_i3) ? null : _cursor.getDouble(_item_i3);
        final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final Double _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getDouble(_item_i4);
        final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
        final Gender _item_v5 = __converters.stringToGender(_item_v5_raw);
        final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
        final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
        final HealthProfileEntity _item = new HealthProfileEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6);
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

  // Returns every profile whose period of validity overlaps the span from start to end. A row is
  // valid from its created_at until the next later created_at, and the latest row stays valid with
  // no end.
  @Override
  public Object getHealthProfilesWithin(final Instant start, final Instant end, final Continuation<? super List<HealthProfileEntity>> $completion) {
    // For each row, the subquery finds the next later created_at, and far-future text stands in
    // when the row is the latest. The row is kept when start precedes that next time and its own
    // created_at precedes end. For rows at T1<T2<T3, with start between T1 and T2 and end between
    // T2 and T3, T1 and T2 are kept and T3 is dropped.
    final String _sql = "SELECT * FROM health_profile WHERE ? < COALESCE((SELECT MIN(n.created_at) FROM health_profile AS n WHERE n.created_at > health_profile.created_at), '9999-12-31T23:59:59.999Z') AND created_at < ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final String _s1 = __converters.instantToString(start);
    if (_s1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _s1); }
    final String _s2 = __converters.instantToString(end);
    // A null start or end binds NULL, which makes the comparison not true for every row, so the
    // list comes back empty.
    if (_s2 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _s2); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HealthProfileEntity>>() {
      @Override
      public List<HealthProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The query has no ORDER BY, so list order is whatever SQLite returns; sort the result
          // if order matters.
          final List<HealthProfileEntity> _result = new ArrayList<HealthProfileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
            final String _item_v2_raw = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
            final LocalDate _item_v2 = __converters.stringToLocalDate(_item_v2_raw);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final Double _item_v3 = _cursor.isNull(_item_i3) ? null : _cursor.getDouble(_item_i3);
            final int _item_i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final Double _item_v4 = _cursor.isNull(_item_i4) ? null : _cursor.getDouble(_item_i4);
            final int _item_i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final String _item_v5_raw = _cursor.isNull(_item_i5) ? null : _cursor.getString(_item_i5);
            final Gender _item_v5 = __converters.stringToGender(_item_v5_raw);
            final int _item_i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final String _item_v6_raw = _cursor.isNull(_item_i6) ? null : _cursor.getString(_item_i6);
            final Instant _item_v6 = __converters.stringToInstant(_item_v6_raw);
            final HealthProfileEntity _item = new HealthProfileEntity(_item_v1, _item_v2, _item_v3, _item_v4, _item_v5, _item_v6);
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

  // Counts complete profiles with the same filter as getAllRecords, so for the same table state it
  // equals the size of that list.
  @Override
  public Object getNotNullProfilesCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM health_profile WHERE date_of_birth IS NOT NULL AND height IS NOT NULL AND gender IS NOT NULL";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always returns one row, so the 0 fallback applies only if the cursor has no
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

  // Removes every row of the table inside a transaction on Room's transaction path; the statement
  // is compiled fresh on each call.
  @Override
  public Object deleteAllProfiles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM health_profile";
        final int _argCount = 0;
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        db.beginTransaction();
        try {
          // The number of deleted rows is discarded; running this on an empty table succeeds and
          // removes nothing.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reports no converter classes to be supplied from outside; this class creates its own
  // Converters instance in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
