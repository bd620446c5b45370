/*
 * Implements the consent DAO over the `data_set_consent` table, turning each entity into bound SQL
 * parameters through adapter objects built once in the constructor. Three insert adapters share
 * the same column binding and differ only in their conflict clause (abort, ignore, replace). Every
 * public method wraps its single adapter call in a begin/mark-successful/end transaction, so a
 * failure rolls back the whole call. The blocking methods run on the caller's thread. The suspend
 * variants hand the same work to Room's coroutine executor, which runs it in a transaction off the
 * caller's thread.
 */
package com.galvemex.health.db.cache.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.DataSetConsentEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataSetConsentDao_Impl implements DataSetConsentDao {
  // Shared by every adapter and method; all transactions begin and end on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataSetConsentEntity> __insertAdapterOfDataSetConsentEntity;

  private final EntityInsertionAdapter<DataSetConsentEntity> __insertAdapterOfDataSetConsentEntity_1;

  private final EntityInsertionAdapter<DataSetConsentEntity> __insertAdapterOfDataSetConsentEntity_2;

  private final EntityDeletionOrUpdateAdapter<DataSetConsentEntity> __deleteAdapterOfDataSetConsentEntity;

  private final EntityDeletionOrUpdateAdapter<DataSetConsentEntity> __updateAdapterOfDataSetConsentEntity;

  public DataSetConsentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert that fails the statement on a key or constraint conflict, used by insert and
    // insertSuspend.
    this.__insertAdapterOfDataSetConsentEntity = new EntityInsertionAdapter<DataSetConsentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL instead of 0, so an entity with the default id
        // does not collide on a literal 0 key.
        return "INSERT OR ABORT INTO `data_set_consent` (`id`,`data_set_id`,`schema_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataSetConsentEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDataSetId());
        // A null schemaId must be bound with bindNull, because bindString does not accept null.
        if (entity.getSchemaId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSchemaId());
        }
      }
    };
    // Same statement and binding as the first adapter, but conflicting rows are silently skipped
    // instead of failing.
    this.__insertAdapterOfDataSetConsentEntity_1 = new EntityInsertionAdapter<DataSetConsentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `data_set_consent` (`id`,`data_set_id`,`schema_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataSetConsentEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDataSetId());
        if (entity.getSchemaId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSchemaId());
        }
      }
    };
    // On a conflict, the existing row is removed and this one is written in its place, so the
    // returned id is that of the new row.
    this.__insertAdapterOfDataSetConsentEntity_2 = new EntityInsertionAdapter<DataSetConsentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `data_set_consent` (`id`,`data_set_id`,`schema_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataSetConsentEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDataSetId());
        if (entity.getSchemaId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSchemaId());
        }
      }
    };
    // Matches only on id, so the other fields of the passed entity are ignored when deleting.
    this.__deleteAdapterOfDataSetConsentEntity = new EntityDeletionOrUpdateAdapter<DataSetConsentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `data_set_consent` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataSetConsentEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Parameters 1 and 4 both take the entity's id, so the SET never moves a row to a different
    // key. For example, an entity with id 7 rewrites only the row whose id is 7.
    this.__updateAdapterOfDataSetConsentEntity = new EntityDeletionOrUpdateAdapter<DataSetConsentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `data_set_consent` SET `id` = ?,`data_set_id` = ?,`schema_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataSetConsentEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDataSetId());
        if (entity.getSchemaId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSchemaId());
        }
        statement.bindLong(4, entity.getId());
      }
    };
  }

  @Override
  public long insert(final DataSetConsentEntity obj) {
    // Room check that this blocking call is not made while a suspending transaction is in
    // progress.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long _result = this.__insertAdapterOfDataSetConsentEntity.insertAndReturnId(obj);
      // Only reached if the insert did not throw. Without it, endTransaction would roll the insert
      // back even on success.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends DataSetConsentEntity> objects) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // All rows go in one transaction. If, say, the third of five entities hits an abort
      // conflict, the exception skips setTransactionSuccessful and the first two are rolled back
      // as well.
      final List<Long> _result = this.__insertAdapterOfDataSetConsentEntity.insertAndReturnIdsList(objects);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final DataSetConsentEntity obj) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // On a conflict nothing is written and the statement's insert reports -1 instead of a row
      // id.
      final long _result = this.__insertAdapterOfDataSetConsentEntity_1.insertAndReturnId(obj);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends DataSetConsentEntity> objects) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The returned list has one entry per input entity, in order. Skipped rows show up as -1, so
      // callers can tell which entities already existed.
      final List<Long> _result = this.__insertAdapterOfDataSetConsentEntity_1.insertAndReturnIdsList(objects);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final DataSetConsentEntity obj) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long _result = this.__insertAdapterOfDataSetConsentEntity_2.insertAndReturnId(obj);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends DataSetConsentEntity> objects) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Unlike the ignore variant, a conflict here still yields a real row id, because the
      // replacing row is inserted.
      final List<Long> _result = this.__insertAdapterOfDataSetConsentEntity_2.insertAndReturnIdsList(objects);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DataSetConsentEntity> objects) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Deletes each entity by id in one transaction. Ids with no matching row are not an error.
      this.__deleteAdapterOfDataSetConsentEntity.handleMultiple(objects);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int update(final DataSetConsentEntity obj) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 if a row with this id exists, 0 if not.
      final int _result = this.__updateAdapterOfDataSetConsentEntity.handle(obj);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int update(final DataSetConsentEntity... obj) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the sum over all entities. Three entities of which only two ids exist give 2.
      final int _result = this.__updateAdapterOfDataSetConsentEntity.handleMultiple(obj);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  @Nullable
  public Object insertSuspend(final List<? extends DataSetConsentEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    // The true flag asks Room to run the callable within a transaction on its coroutine executor.
    // The explicit begin/end inside then nests within that transaction. The returned Object is
    // either the result or the coroutine-suspended marker, per Kotlin's continuation convention.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfDataSetConsentEntity.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object insertSuspend(final DataSetConsentEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The long id is boxed to Long because Callable must return an object.
          final Long _result = __insertAdapterOfDataSetConsentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object insertOrIgnoreSuspend(final DataSetConsentEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Suspending form of insertOrIgnore. A skipped row yields -1.
          final Long _result = __insertAdapterOfDataSetConsentEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object insertOrIgnoreSuspend(final List<? extends DataSetConsentEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, just as in the blocking list insert.
          final List<Long> _result = __insertAdapterOfDataSetConsentEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object insertOrUpdateSuspend(final DataSetConsentEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Despite the method name, this goes through the replace adapter. A conflicting row is
          // deleted and re-inserted rather than updated in place.
          final Long _result = __insertAdapterOfDataSetConsentEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object updateSuspend(final DataSetConsentEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The update count is boxed to Integer for the Callable. 0 means no row had this id.
          final int _result = __updateAdapterOfDataSetConsentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list: every column here is a long or String that binds directly, so no type
    // converters are needed.
    return Collections.emptyList();
  }
}
