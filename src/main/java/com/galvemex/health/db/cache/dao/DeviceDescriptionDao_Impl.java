/*
 * Writes DeviceDescriptionEntity objects into `cache_device_descriptions` through Room's insertion
 * and deletion-or-update adapters. Five adapters are built once in the constructor: abort, ignore
 * and replace inserts sharing one eight-column bind order, a key-only delete, and an update that
 * rewrites all eight columns for the row matching the entity id. Every public method wraps one
 * adapter call in its own transaction, so a multi-row call commits all of its rows or none.
 * Blocking methods assert they are not inside a suspending transaction, and suspend methods run
 * the same body through CoroutinesRoom.execute. The context UUID and side go through the shared
 * Converters, while serial number and product fields are bound directly with null checks.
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
import com.galvemex.health.db.cache.entity.DeviceDescriptionEntity;
import com.galvemex.health.db.converters.Converters;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.model.Side;
import com.galvemex.health.profile.Gender;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the `cache_device_descriptions` table, written by hand in the form of the generated
 * DAO classes beside it (this build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDescriptionDao_Impl extends DeviceDescriptionDao {
  // The database all adapters compile against and all methods open transactions on.
  private final RoomDatabase db;

  // OR ABORT insert: a key or constraint clash throws, and the enclosing transaction is rolled
  // back.
  private final EntityInsertionAdapter<DeviceDescriptionEntity> insertAdapter;

  // OR IGNORE insert: a clashing row is skipped, and its id is reported as -1.
  private final EntityInsertionAdapter<DeviceDescriptionEntity> insertIgnoreAdapter;

  // OR REPLACE insert: a clashing row is deleted, then the new one is inserted; used by
  // insertOrReplace and insertOrUpdateSuspend.
  private final EntityInsertionAdapter<DeviceDescriptionEntity> insertReplaceAdapter;

  // Deletes by primary key only.
  private final EntityDeletionOrUpdateAdapter<DeviceDescriptionEntity> deleteAdapter;

  // Rewrites the full row whose key equals the entity id.
  private final EntityDeletionOrUpdateAdapter<DeviceDescriptionEntity> updateAdapter;

  // Shared by every bind method for the context UUID and side columns.
  private final Converters __converters = new Converters();

  // Builds the adapters only; no statement is executed here.
  public DeviceDescriptionDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<DeviceDescriptionEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so SQLite assigns the key (the next rowid for an
        // integer primary key) and insertAndReturnId returns it; a non-zero id is kept as given.
        return "INSERT OR ABORT INTO `cache_device_descriptions` (`cached_device_description_id`,`device_data_set_id`,`context_id`,`serial_number`,`side`,`is_phone_ear`,`product_key`,`product_version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceDescriptionEntity entity) {
        // Binding order: 1 id, 2 device data set, 3 context, 4 serial number, 5 side, 6 phone-ear
        // flag, 7 product key, 8 product version. It must match the column list, and a change must
        // be made the same way in all four binding adapters.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        final String _s3 = __converters.uuidToString(entity.getContextId());
        // A null from uuidToString is bound as SQL NULL, since bindString does not accept null.
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
        // The serial number is a plain string, so only a null check is needed before binding.
        if (entity.getSerialNumber() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getSerialNumber()); }
        final String _s5 = __converters.deviceSideToString(entity.getSide());
        // The side is stored in whatever string form deviceSideToString returns; a null result
        // becomes SQL NULL.
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        // The boolean is stored as an integer: true as 1, false as 0.
        statement.bindLong(6, entity.isPhoneEar() ? 1 : 0);
        if (entity.getProductKey() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getProductKey()); }
        // A missing product version is stored as NULL rather than as an empty string.
        if (entity.getProductVersion() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getProductVersion()); }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<DeviceDescriptionEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same parameter layout as the abort insert; only the conflict clause differs, so a
        // duplicate key leaves the old row in place.
        return "INSERT OR IGNORE INTO `cache_device_descriptions` (`cached_device_description_id`,`device_data_set_id`,`context_id`,`serial_number`,`side`,`is_phone_ear`,`product_key`,`product_version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceDescriptionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        final String _s3 = __converters.uuidToString(entity.getContextId());
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
        if (entity.getSerialNumber() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getSerialNumber()); }
        final String _s5 = __converters.deviceSideToString(entity.getSide());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        statement.bindLong(6, entity.isPhoneEar() ? 1 : 0);
        if (entity.getProductKey() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getProductKey()); }
        if (entity.getProductVersion() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getProductVersion()); }
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<DeviceDescriptionEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE removes the old row before writing, so columns this entity leaves null end up
        // NULL rather than keeping earlier values.
        return "INSERT OR REPLACE INTO `cache_device_descriptions` (`cached_device_description_id`,`device_data_set_id`,`context_id`,`serial_number`,`side`,`is_phone_ear`,`product_key`,`product_version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceDescriptionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        final String _s3 = __converters.uuidToString(entity.getContextId());
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
        if (entity.getSerialNumber() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getSerialNumber()); }
        final String _s5 = __converters.deviceSideToString(entity.getSide());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        statement.bindLong(6, entity.isPhoneEar() ? 1 : 0);
        if (entity.getProductKey() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getProductKey()); }
        if (entity.getProductVersion() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getProductVersion()); }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DeviceDescriptionEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by key only, so the other fields of the passed entity play no part.
        return "DELETE FROM `cache_device_descriptions` WHERE `cached_device_description_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceDescriptionEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceDescriptionEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Position 1 writes the key back unchanged, and position 9 repeats the id for WHERE;
        // adding a column moves that index.
        return "UPDATE OR ABORT `cache_device_descriptions` SET `cached_device_description_id` = ?,`device_data_set_id` = ?,`context_id` = ?,`serial_number` = ?,`side` = ?,`is_phone_ear` = ?,`product_key` = ?,`product_version` = ? WHERE `cached_device_description_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceDescriptionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceDataSetId());
        final String _s3 = __converters.uuidToString(entity.getContextId());
        if (_s3 == null) { statement.bindNull(3); } else { statement.bindString(3, _s3); }
        if (entity.getSerialNumber() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getSerialNumber()); }
        final String _s5 = __converters.deviceSideToString(entity.getSide());
        if (_s5 == null) { statement.bindNull(5); } else { statement.bindString(5, _s5); }
        statement.bindLong(6, entity.isPhoneEar() ? 1 : 0);
        if (entity.getProductKey() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getProductKey()); }
        if (entity.getProductVersion() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getProductVersion()); }
        // The WHERE key; if no row carries this id, nothing changes and handle returns 0.
        statement.bindLong(9, entity.getId());
      }
    };
  }

  // Suspend form seen from Java: the id list is delivered through $completion, and the true
  // argument makes CoroutinesRoom run the body as a transaction.
  @Override
  public Object insertSuspend(@NonNull final List<? extends DeviceDescriptionEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // One transaction for the whole list: an exception skips setTransactionSuccessful, so
        // endTransaction rolls back rows already inserted in this call.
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

  // Completes with the new key; a clash surfaces as an exception from the suspend call.
  @Override
  public Object insertSuspend(@NonNull final DeviceDescriptionEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Completes with -1 when a row with the same key or unique value already exists, otherwise with
  // the new key.
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final DeviceDescriptionEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Result positions line up with the input list; e.g. two new devices around one duplicate give
  // [key, -1, key].
  @Override
  public Object insertOrIgnoreSuspend(@NonNull final List<? extends DeviceDescriptionEntity> obj, @NonNull final Continuation<? super List<Long>> $completion) {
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

  // Named as an update, but the REPLACE adapter deletes and reinserts any clashing row.
  @Override
  public Object insertOrUpdateSuspend(@NonNull final DeviceDescriptionEntity obj, @NonNull final Continuation<? super Long> $completion) {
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

  // Blocking insert; assertNotSuspendingTransaction throws when called from a coroutine context
  // that carries a suspending Room transaction bound to another thread.
  @Override
  public long insert(final DeviceDescriptionEntity obj) {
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

  // Blocking list insert; like the suspend list form, it is all-or-nothing.
  @Override
  public List<Long> insert(final List<? extends DeviceDescriptionEntity> obj) {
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

  // Blocking single insert that returns -1 instead of throwing on a clash.
  @Override
  public long insertOrIgnore(final DeviceDescriptionEntity obj) {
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

  // Every element gets an entry in the result, -1 where the row was skipped.
  @Override
  public List<Long> insertOrIgnore(final List<? extends DeviceDescriptionEntity> obj) {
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

  // Returns the key of the row written by REPLACE.
  @Override
  public long insertOrReplace(final DeviceDescriptionEntity obj) {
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

  // All replacements share one transaction, so a failure on a later element undoes the earlier
  // ones too.
  @Override
  public List<Long> insertOrReplace(final List<? extends DeviceDescriptionEntity> obj) {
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

  // Entities with no matching row are passed over silently, and no count is returned to the
  // caller.
  @Override
  public void delete(final List<? extends DeviceDescriptionEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns 1 when the row with the entity id was rewritten, otherwise 0.
  @Override
  public int update(final DeviceDescriptionEntity obj) {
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

  // Sums the per-entity counts; an abort on any entity rolls back the whole batch.
  @Override
  public int update(final DeviceDescriptionEntity... obj) {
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

  // Suspend version of update(obj); the row count arrives through $completion.
  @Override
  public Object updateSuspend(@NonNull final DeviceDescriptionEntity obj, @NonNull final Continuation<? super Integer> $completion) {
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
  // provide it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
