/*
 * Maps SyncEnabledStateEntity objects to and from the sync_enabled_state table for Room. It offers
 * blocking and coroutine forms of insert, update and delete, plus read queries. The constructor
 * builds five statement adapters: one for each insert conflict strategy, one for delete by id and
 * one for update by id. Every write method wraps a single adapter call in a database transaction,
 * so an entity that fails rolls back the whole call. Reads acquire a RoomSQLiteQuery, bind Instant
 * values through the shared Converters, map cursor rows back into entities and then release the
 * query. The current state is the row with the highest id, read once or as a Flow that re-queries
 * whenever the table changes.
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
import com.galvemex.health.component.service.sync.state.SyncEnabledState;
import com.galvemex.health.db.converters.Converters;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.entity.SyncEnabledStateEntity;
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
 * Room DAO implementation for the `sync_enabled_state` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncEnabledStateDao_Impl extends SyncEnabledStateDao {
  // Every adapter, query and transaction in this DAO runs against this database; each adapter
  // receives it in the constructor and compiles its statement on it.
  private final RoomDatabase db;

  // Plain insert with OR ABORT: a key or constraint conflict throws, which skips
  // setTransactionSuccessful and rolls back the enclosing transaction.
  private final EntityInsertionAdapter<SyncEnabledStateEntity> insertAdapter;

  // Insert with OR IGNORE: a conflicting row is skipped without an exception, and its returned id
  // is -1.
  private final EntityInsertionAdapter<SyncEnabledStateEntity> insertIgnoreAdapter;

  // Insert with OR REPLACE: a conflicting row is deleted and the new values are written in its
  // place. Both insertOrReplace and insertOrUpdateSuspend use it.
  private final EntityInsertionAdapter<SyncEnabledStateEntity> insertReplaceAdapter;

  // Matches rows by id alone, so the entity's other fields play no part in which row is deleted.
  private final EntityDeletionOrUpdateAdapter<SyncEnabledStateEntity> deleteAdapter;

  // Rewrites all three columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<SyncEnabledStateEntity> updateAdapter;

  // A single Converters instance shared by all adapters and queries. It turns an Instant into the
  // text stored in changed_at and turns that text back into an Instant.
  private final Converters __converters = new Converters();

  public SyncEnabledStateDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<SyncEnabledStateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id passes through nullif(?, 0), so an entity with id 0 inserts NULL and the database
        // assigns the key, while any other id is written as given. For example, id 0 gets a fresh
        // key, and inserting id 12 twice aborts on the second insert.
        return "INSERT OR ABORT INTO `sync_enabled_state` (`id`,`changed_at`,`sync_state`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SyncEnabledStateEntity entity) {
        statement.bindLong(1, entity.getId());
        // changed_at is stored as the string that instantToString returns; a null result is bound
        // as SQL NULL, never as a string.
        final String _s2 = __converters.instantToString(entity.getChangedAt());
        if (_s2 == null) { statement.bindNull(2); } else { statement.bindString(2, _s2); }
        // The enum is stored by name(), which is the form that SyncEnabledState.valueOf reads back
        // in the queries below. Renaming a constant leaves rows that were already stored
        // unreadable.
        final String _s3 = (entity.getSyncState() == null ? null : entity.getSyncState().name());
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<SyncEnabledStateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and nullif handling as the plain insert; only the conflict clause
        // differs.
        return "INSERT OR IGNORE INTO `sync_enabled_state` (`id`,`changed_at`,`sync_state`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SyncEnabledStateEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _s2 = __converters.instantToString(entity.getChangedAt());
        if (_s2 == null) { statement.bindNull(2); } else { statement.bindString(2, _s2); }
        final String _s3 = (entity.getSyncState() == null ? null : entity.getSyncState().name());
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<SyncEnabledStateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With REPLACE, an existing id is removed and written again rather than updated in place.
        return "INSERT OR REPLACE INTO `sync_enabled_state` (`id`,`changed_at`,`sync_state`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SyncEnabledStateEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _s2 = __converters.instantToString(entity.getChangedAt());
        if (_s2 == null) { statement.bindNull(2); } else { statement.bindString(2, _s2); }
        final String _s3 = (entity.getSyncState() == null ? null : entity.getSyncState().name());
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SyncEnabledStateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound, so deleting an entity whose id no longer exists changes nothing
        // and raises no error.
        return "DELETE FROM `sync_enabled_state` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SyncEnabledStateEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SyncEnabledStateEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is both set and matched. OR ABORT throws if the new values break a constraint,
        // and that rolls back the calling transaction.
        return "UPDATE OR ABORT `sync_enabled_state` SET `id` = ?,`changed_at` = ?,`sync_state` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SyncEnabledStateEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _s2 = __converters.instantToString(entity.getChangedAt());
        if (_s2 == null) { statement.bindNull(2); } else { statement.bindString(2, _s2); }
        final String _s3 = (entity.getSyncState() == null ? null : entity.getSyncState().name());
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
        // The fourth placeholder is the WHERE id. It is bound after the three SET values so the
        // indexes follow the order of the ? marks in the SQL.
        statement.bindLong(4, entity.getId());
      }
    };
  }

  @Override
  public Object insertSuspend(@NonNull final List<? extends SyncEnabledStateEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    // Passing true runs the callable in Room's transaction context off the caller's thread, and
    // the coroutine resumes with the list of ids.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Ids come back in list order. If any entity fails, the call throws before
          // setTransactionSuccessful, so endTransaction also undoes the inserts that came before
          // it in the list.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
          // endTransaction commits only when this flag is set; without it, every insert in the
          // call would be discarded.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(@NonNull final SyncEnabledStateEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the row id of the new row; a conflict throws instead of returning.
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
  public Object insertOrIgnoreSuspend(@NonNull final SyncEnabledStateEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns -1 when the row was ignored because of a conflict, so callers can tell a
          // skipped insert from a written one.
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
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends SyncEnabledStateEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Each ignored element yields -1 at its own position; for example, [new, duplicate]
          // might give [5, -1].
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
  public Object insertOrUpdateSuspend(@NonNull final SyncEnabledStateEntity obj, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Goes through the REPLACE adapter, so an existing row with the same id is deleted and
          // written anew. The result is the id of the written row.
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
  public long insert(final SyncEnabledStateEntity obj) {
    // Throws when called from inside a suspending Room transaction, where this blocking call would
    // wait on the connection that the transaction holds.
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
  public List<Long> insert(final List<? extends SyncEnabledStateEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so the result is all ids or an exception
      // with nothing written.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final SyncEnabledStateEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A conflict gives -1 here instead of an exception.
      final long _result = insertIgnoreAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends SyncEnabledStateEntity> obj) {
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
  public long insertOrReplace(final SyncEnabledStateEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A row with the same id is replaced, not merged with the new values.
      final long _result = insertReplaceAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends SyncEnabledStateEntity> obj) {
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
  public void delete(final List<? extends SyncEnabledStateEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the DELETE once per entity inside the one transaction. Ids that are missing change
      // nothing, and the count of affected rows is dropped because this method returns void.
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final SyncEnabledStateEntity obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when the id exists and 0 when it does not, so
      // a caller can detect a missing row.
      final int _result = updateAdapter.handle(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final SyncEnabledStateEntity... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple sums the per-entity counts; three entities of which only two ids exist
      // return 2.
      final int _result = updateAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(@NonNull final SyncEnabledStateEntity obj, @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Same count as the blocking update: 0 means no row had that id.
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
  public Object getSyncEnabledStatesWithin(final Instant start, final Instant end, final Continuation<? super List<SyncEnabledStateEntity>> $completion) {
    // Both bounds are inclusive and compare the stored text, so the result follows the ordering of
    // the strings that instantToString writes.
    final String _sql = "SELECT * FROM sync_enabled_state WHERE changed_at <= ? AND changed_at >= ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholder 1 takes end (the upper bound) and placeholder 2 takes start, matching their
    // order in the SQL, so passing start later than end yields an empty list. A bound that
    // converts to null makes its comparison never true.
    final String _s1 = __converters.instantToString(end);
    if (_s1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _s1); }
    final String _s2 = __converters.instantToString(start);
    if (_s2 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _s2); }
    // The signal lets cancelling the calling coroutine abort the query while it is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SyncEnabledStateEntity>>() {
      @Override
      public List<SyncEnabledStateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The cursor's row count pre-sizes the list; an empty result gives an empty list, not
          // null.
          final List<SyncEnabledStateEntity> _result = new ArrayList<SyncEnabledStateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are looked up by name on every row, and a missing column throws instead of
            // reading the wrong index.
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "changed_at");
            final String _item_v2_raw = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
            final Instant _item_v2 = __converters.stringToInstant(_item_v2_raw);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
            final String _item_v3_raw = _cursor.isNull(_item_i3) ? null : _cursor.getString(_item_i3);
            // valueOf throws IllegalArgumentException for a stored name that matches no current
            // constant.
            final SyncEnabledState _item_v3 = _item_v3_raw == null ? null : SyncEnabledState.valueOf(_item_v3_raw);
            final SyncEnabledStateEntity _item = new SyncEnabledStateEntity(_item_v1, _item_v2, _item_v3);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and statement are freed in finally, so both are released even if mapping a row
          // throws. The statement serves this one run only.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<SyncEnabledStateEntity> getCurrentSyncEnabledStateFlow() {
    // "Current" means the highest id, not the latest changed_at: given row 3 with a later time and
    // row 7 with an earlier one, row 7 is returned.
    final String _sql = "SELECT * FROM sync_enabled_state ORDER BY id DESC LIMIT 1";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // createFlow observes sync_enabled_state and reruns the callable after each committed change
    // to that table, emitting the new result.
    return CoroutinesRoom.createFlow(db, false, new String[] {"sync_enabled_state"}, new Callable<SyncEnabledStateEntity>() {
      @Override
      public SyncEnabledStateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final SyncEnabledStateEntity _result;
          if (_cursor.moveToFirst()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "changed_at");
            final String _item_v2_raw = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
            final Instant _item_v2 = __converters.stringToInstant(_item_v2_raw);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
            final String _item_v3_raw = _cursor.isNull(_item_i3) ? null : _cursor.getString(_item_i3);
            final SyncEnabledState _item_v3 = _item_v3_raw == null ? null : SyncEnabledState.valueOf(_item_v3_raw);
            final SyncEnabledStateEntity _item = new SyncEnabledStateEntity(_item_v1, _item_v2, _item_v3);
            _result = _item;
          } else {
            // An empty table emits null, so collectors must handle that case.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because every rerun of the flow uses the same
          // statement again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits until the callable is finalized, since the statement belongs to the flow
        // for its whole life; releasing it after the first run would break the reruns.
        _statement.release();
      }
    });
  }

  @Override
  public Object getCurrentSyncEnabledState(final Continuation<? super SyncEnabledStateEntity> $completion) {
    // One-shot form of the flow's query; it returns null on an empty table and releases its
    // statement after the single run.
    final String _sql = "SELECT * FROM sync_enabled_state ORDER BY id DESC LIMIT 1";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<SyncEnabledStateEntity>() {
      @Override
      public SyncEnabledStateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final SyncEnabledStateEntity _result;
          if (_cursor.moveToFirst()) {
            final int _item_i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final long _item_v1 = _cursor.getLong(_item_i1);
            final int _item_i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "changed_at");
            final String _item_v2_raw = _cursor.isNull(_item_i2) ? null : _cursor.getString(_item_i2);
            final Instant _item_v2 = __converters.stringToInstant(_item_v2_raw);
            final int _item_i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
            final String _item_v3_raw = _cursor.isNull(_item_i3) ? null : _cursor.getString(_item_i3);
            final SyncEnabledState _item_v3 = _item_v3_raw == null ? null : SyncEnabledState.valueOf(_item_v3_raw);
            final SyncEnabledStateEntity _item = new SyncEnabledStateEntity(_item_v1, _item_v2, _item_v3);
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

  @Override
  public Object getSyncEnabledStateCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM sync_enabled_state";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields one row, so the 0 branch only covers a cursor that is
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
        final String _sql = "DELETE FROM sync_enabled_state";
        final int _argCount = 0;
        // The statement is compiled inside the callable, so it is built and run within the same
        // transaction context.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        db.beginTransaction();
        try {
          // Removes every row; the returned count of deleted rows is discarded.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Room hook that lists the converter classes the database must supply; it is empty because this
  // DAO creates its own Converters in a field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
