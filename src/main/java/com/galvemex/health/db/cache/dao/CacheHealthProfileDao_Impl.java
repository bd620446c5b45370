/*
 * Stores CacheHealthProfileEntity objects as rows of `cache_health_profiles` through Room's
 * adapter classes. The constructor builds five statement adapters: three inserts that differ only
 * in their conflict clause, a delete keyed by id, and a full-row update keyed by id. Each public
 * method picks one adapter and wraps its work in a single database transaction. Blocking methods
 * run on the caller's thread after Room's suspending-transaction check, while the suspend variants
 * hand the same transactional body to CoroutinesRoom.execute. Gender and date of birth pass
 * through one shared Converters instance, and every adapter must bind its parameters in the exact
 * column order of its SQL text.
 */
package com.galvemex.health.db.cache.dao;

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
import com.galvemex.health.db.cache.entity.CacheHealthProfileEntity;
import com.galvemex.health.db.converters.Converters;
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
 * Room DAO implementation for the `cache_health_profiles` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheHealthProfileDao_Impl extends CacheHealthProfileDao {
  // Shared by all five adapters, which compile their statements against it, and by every method
  // that opens a transaction.
  private final RoomDatabase db;

  // Plain insert: with OR ABORT, a key or constraint clash throws, and the surrounding transaction
  // then rolls back.
  private final EntityInsertionAdapter<CacheHealthProfileEntity> insertAdapter;

  // Insert that skips a clashing row instead of throwing; the skipped row is reported with the id
  // -1.
  private final EntityInsertionAdapter<CacheHealthProfileEntity> insertIgnoreAdapter;

  // Insert that resolves a clash by removing the existing row and writing the new one; both
  // insertOrReplace and insertOrUpdateSuspend use it.
  private final EntityInsertionAdapter<CacheHealthProfileEntity> insertReplaceAdapter;

  // Matches rows by key alone.
  private final EntityDeletionOrUpdateAdapter<CacheHealthProfileEntity> deleteAdapter;

  // Overwrites every column of the row whose key equals the entity id.
  private final EntityDeletionOrUpdateAdapter<CacheHealthProfileEntity> updateAdapter;

  // One instance serves the bind methods of all adapters for the gender and date-of-birth columns.
  private final Converters __converters = new Converters();

  // Only builds the adapters; no SQL runs against the database here.
  public CacheHealthProfileDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<CacheHealthProfileEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a key from
        // SQLite (the next rowid for an integer primary key) instead of being stored under 0; any
        // other id is inserted as given.
        return "INSERT OR ABORT INTO `cache_health_profiles` (`cached_health_profile_id`,`device_data_set_id`,`weight`,`height`,`gender`,`date_of_birth`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CacheHealthProfileEntity entity) {
        // Positions follow the column list: 1 id, 2 device data set, 3 weight, 4 height, 5 gender,
        // 6 date of birth. A new column must take the same position in the query and in bind of
        // every insert and update adapter.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindDouble(3, entity.getWeight());
        statement.bindDouble(4, entity.getHeight());
        final String _s5 = __converters.genderToString(entity.getGender());
        // A null from the converter is bound as SQL NULL, because bindString does not accept null.
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.localDateToString(entity.getDateOfBirth());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<CacheHealthProfileEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same nullif rule as the abort insert, but a clash leaves the existing row untouched and
        // nothing throws.
        return "INSERT OR IGNORE INTO `cache_health_profiles` (`cached_health_profile_id`,`device_data_set_id`,`weight`,`height`,`gender`,`date_of_birth`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CacheHealthProfileEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindDouble(3, entity.getWeight());
        statement.bindDouble(4, entity.getHeight());
        final String _s5 = __converters.genderToString(entity.getGender());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.localDateToString(entity.getDateOfBirth());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<CacheHealthProfileEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE deletes the clashing row before inserting, so the stored row holds only this
        // entity's values, with no merge of old columns.
        return "INSERT OR REPLACE INTO `cache_health_profiles` (`cached_health_profile_id`,`device_data_set_id`,`weight`,`height`,`gender`,`date_of_birth`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CacheHealthProfileEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindDouble(3, entity.getWeight());
        statement.bindDouble(4, entity.getHeight());
        final String _s5 = __converters.genderToString(entity.getGender());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.localDateToString(entity.getDateOfBirth());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CacheHealthProfileEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key is bound, so the other fields of the passed entity play no part; an id with
        // no row deletes nothing.
        return "DELETE FROM `cache_health_profiles` WHERE `cached_health_profile_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CacheHealthProfileEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CacheHealthProfileEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list writes the key back to itself, and a final parameter repeats the id for
        // WHERE; adding a column shifts that last index.
        return "UPDATE OR ABORT `cache_health_profiles` SET `cached_health_profile_id` = ?,`device_data_set_id` = ?,`weight` = ?,`height` = ?,`gender` = ?,`date_of_birth` = ? WHERE `cached_health_profile_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CacheHealthProfileEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        statement.bindDouble(3, entity.getWeight());
        statement.bindDouble(4, entity.getHeight());
        final String _s5 = __converters.genderToString(entity.getGender());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        final String _s6 = __converters.localDateToString(entity.getDateOfBirth());
        if (_s6 == null) { statement.bindNull(6); } else { statement.bindString(6, _s6); }
        // The same id as position 1, so the row keeps its key; if no row has that id, the update
        // count is 0.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  // Kotlin suspend form seen from Java: the id list arrives through $completion, and the true
  // argument asks CoroutinesRoom to run the body as a transaction.
  @Override
  public Object insertSuspend(@NonNull final List<? extends CacheHealthProfileEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The whole list goes in one transaction: if any insert aborts, setTransactionSuccessful
        // is skipped and endTransaction rolls back everything, so three entities with a clash on
        // the second leave no new rows.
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

  // Completes with the new key as a Long; a clash ends the call with an exception rather than a
  // value.
  @Override
  public Object insertSuspend(@NonNull final CacheHealthProfileEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Completes with -1 when the row was skipped, otherwise with the new key.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final CacheHealthProfileEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Ids come back in list order with -1 at each skipped position, e.g. [12, -1, 13] when only the
  // middle entity clashes.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends CacheHealthProfileEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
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

  // Despite the name, this goes through the REPLACE adapter, so an existing row is deleted and
  // written again rather than updated in place.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final CacheHealthProfileEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Blocking insert; Room's assertNotSuspendingTransaction throws if this is called from a
  // coroutine context that carries a suspending transaction bound to another thread.
  @Override
  public long insert(final CacheHealthProfileEntity obj) {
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

  // Blocking list insert with the same all-or-nothing rollback as the suspend list form.
  @Override
  public List<Long> insert(final List<? extends CacheHealthProfileEntity> obj) {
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

  // Returns -1 instead of throwing when the row clashes.
  @Override
  public long insertOrIgnore(final CacheHealthProfileEntity obj) {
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
  public List<Long> insertOrIgnore(final List<? extends CacheHealthProfileEntity> obj) {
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

  // Returns the key of the written row, which for an integer primary key equals the entity id
  // whenever that id is non-zero.
  @Override
  public long insertOrReplace(final CacheHealthProfileEntity obj) {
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
  public List<Long> insertOrReplace(final List<? extends CacheHealthProfileEntity> obj) {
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

  // The count of deleted rows is dropped; an empty list executes no delete but still opens and
  // commits a transaction.
  @Override
  public void delete(final List<? extends CacheHealthProfileEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when a row with the entity id exists, otherwise 0.
  @Override
  public int update(final CacheHealthProfileEntity obj) {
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

  // The counts are summed, so three entities of which one has no row return 2; an abort on any of
  // them rolls all of them back.
  @Override
  public int update(final CacheHealthProfileEntity... obj) {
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

  // Suspend counterpart of update(obj); the Integer count comes through $completion.
  @Override
  public Object updateSuspend(@NonNull final CacheHealthProfileEntity obj, @NonNull final Continuation<? super Integer> $completion) {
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

  // Empty because this class creates Converters itself rather than having the database builder
  // supply it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
