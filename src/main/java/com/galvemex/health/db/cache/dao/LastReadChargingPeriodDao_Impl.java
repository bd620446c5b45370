/*
 * Stores and reads LastReadChargingPeriodEntity rows in the last_read_charging_periods table
 * through Room, and its WHERE clauses identify a row by device serial number plus data set context
 * type. The constructor builds five statement adapters over one shared RoomDatabase: three inserts
 * that differ only in conflict policy (ABORT, IGNORE, REPLACE), one delete and one update. Every
 * public method picks one adapter and runs it inside a transaction that is committed only when the
 * adapter call returns normally. Blocking variants first assert that no suspending transaction is
 * active, while suspend variants hand a Callable to CoroutinesRoom.execute and complete through
 * the Continuation. Both enum columns are stored as their constant names through private switch
 * converters, which throw on values they do not know, whether writing or reading.
 */
package com.galvemex.health.db.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.health.db.cache.entity.LastReadChargingPeriodEntity;
import com.galvemex.health.model.cache.DataSetContext;
import com.galvemex.health.model.device.HCChargingPeriod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastReadChargingPeriodDao_Impl extends LastReadChargingPeriodDao {
  // The single database handle behind every adapter, transaction and query in this class.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter: a row that violates a uniqueness constraint fails the statement and,
  // inside the surrounding transaction, rolls back the whole call; used by insert and
  // insertSuspend.
  private final EntityInsertionAdapter<LastReadChargingPeriodEntity> __insertionAdapterOfLastReadChargingPeriodEntity;

  // INSERT OR IGNORE adapter: a conflicting row is skipped silently, and Android reports -1 as the
  // row id for it; used by the insertOrIgnore methods.
  private final EntityInsertionAdapter<LastReadChargingPeriodEntity> __insertionAdapterOfLastReadChargingPeriodEntity_1;

  // INSERT OR REPLACE adapter: a conflicting row is deleted and the new one is written in its
  // place; used by insertOrReplace and insertOrUpdateSuspend.
  private final EntityInsertionAdapter<LastReadChargingPeriodEntity> __insertionAdapterOfLastReadChargingPeriodEntity_2;


  // Delete adapter that matches only on serial number and context type, so the other five fields
  // of the passed entity play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<LastReadChargingPeriodEntity> __deletionAdapterOfLastReadChargingPeriodEntity;

  // Update adapter that rewrites all seven columns of the row whose serial number and context type
  // match the entity.
  private final EntityDeletionOrUpdateAdapter<LastReadChargingPeriodEntity> __updateAdapterOfLastReadChargingPeriodEntity;

  // Only prepares the adapters here; nothing touches the database until a public method calls one
  // of them.
  public LastReadChargingPeriodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastReadChargingPeriodEntity = new EntityInsertionAdapter<LastReadChargingPeriodEntity>(__db) {
      @Override
      protected String createQuery() {
        // Column order here fixes the bind indexes 1 to 7 used below, so a column added or moved
        // must be mirrored in every bind method.
        return "INSERT OR ABORT INTO `last_read_charging_periods` (`device_serial_number`,`data_set_context_type`,`boot_cycle_id`,`start_time`,`duration`,`state`,`sequence_number`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LastReadChargingPeriodEntity value) {
        // A null serial number is bound as SQL NULL rather than rejected; whether the insert then
        // succeeds depends on the table's constraints.
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceSerialNumber());
        }
        final String _tmp;
        // The context type is stored as its enum name, e.g. READ becomes the text READ, which is
        // what getEntities filters on.
        _tmp = __DataSetContext_Type_typeToString(value.getDataSetContextType());
        stmt.bindString(2, _tmp);
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getDuration());
        final String _tmp_1;
        _tmp_1 = __HCChargingPeriod_State_stateToString(value.getState());
        stmt.bindString(6, _tmp_1);
        // The entity's seqNumber goes into the sequence_number column, the last placeholder.
        stmt.bindLong(7, value.getSeqNumber());
      }
    };
    this.__insertionAdapterOfLastReadChargingPeriodEntity_1 = new EntityInsertionAdapter<LastReadChargingPeriodEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and binding as the ABORT adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `last_read_charging_periods` (`device_serial_number`,`data_set_context_type`,`boot_cycle_id`,`start_time`,`duration`,`state`,`sequence_number`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LastReadChargingPeriodEntity value) {
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceSerialNumber());
        }
        final String _tmp;
        _tmp = __DataSetContext_Type_typeToString(value.getDataSetContextType());
        stmt.bindString(2, _tmp);
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getDuration());
        final String _tmp_1;
        _tmp_1 = __HCChargingPeriod_State_stateToString(value.getState());
        stmt.bindString(6, _tmp_1);
        stmt.bindLong(7, value.getSeqNumber());
      }
    };
    this.__insertionAdapterOfLastReadChargingPeriodEntity_2 = new EntityInsertionAdapter<LastReadChargingPeriodEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and binding again; REPLACE makes this the upsert path.
        return "INSERT OR REPLACE INTO `last_read_charging_periods` (`device_serial_number`,`data_set_context_type`,`boot_cycle_id`,`start_time`,`duration`,`state`,`sequence_number`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LastReadChargingPeriodEntity value) {
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceSerialNumber());
        }
        final String _tmp;
        _tmp = __DataSetContext_Type_typeToString(value.getDataSetContextType());
        stmt.bindString(2, _tmp);
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getDuration());
        final String _tmp_1;
        _tmp_1 = __HCChargingPeriod_State_stateToString(value.getState());
        stmt.bindString(6, _tmp_1);
        stmt.bindLong(7, value.getSeqNumber());
      }
    };
    this.__deletionAdapterOfLastReadChargingPeriodEntity = new EntityDeletionOrUpdateAdapter<LastReadChargingPeriodEntity>(__db) {
      @Override
      protected String createQuery() {
        // Both placeholders come from the entity being deleted, bound below as indexes 1 and 2.
        return "DELETE FROM `last_read_charging_periods` WHERE `device_serial_number` = ? AND `data_set_context_type` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LastReadChargingPeriodEntity value) {
        // With a null serial number the WHERE test is NULL = NULL, which is never true in SQL, so
        // such an entity deletes nothing.
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceSerialNumber());
        }
        final String _tmp;
        _tmp = __DataSetContext_Type_typeToString(value.getDataSetContextType());
        stmt.bindString(2, _tmp);
      }
    };
    this.__updateAdapterOfLastReadChargingPeriodEntity = new EntityDeletionOrUpdateAdapter<LastReadChargingPeriodEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 7 carry the new values and 8 to 9 the key; because both come from the
        // same entity, the key columns are set to the values they already hold.
        return "UPDATE OR ABORT `last_read_charging_periods` SET `device_serial_number` = ?,`data_set_context_type` = ?,`boot_cycle_id` = ?,`start_time` = ?,`duration` = ?,`state` = ?,`sequence_number` = ? WHERE `device_serial_number` = ? AND `data_set_context_type` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LastReadChargingPeriodEntity value) {
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceSerialNumber());
        }
        final String _tmp;
        _tmp = __DataSetContext_Type_typeToString(value.getDataSetContextType());
        stmt.bindString(2, _tmp);
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getDuration());
        final String _tmp_1;
        _tmp_1 = __HCChargingPeriod_State_stateToString(value.getState());
        stmt.bindString(6, _tmp_1);
        stmt.bindLong(7, value.getSeqNumber());
        // Rebinds the key for the WHERE clause; e.g. an entity with serial S1 and type READ
        // updates only the row S1/READ, and a null serial matches no row, so the update returns 0.
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceSerialNumber());
        }
        final String _tmp_2;
        _tmp_2 = __DataSetContext_Type_typeToString(value.getDataSetContextType());
        stmt.bindString(9, _tmp_2);
      }
    };
  }

  @Override
  public Object insertSuspend(final List<? extends LastReadChargingPeriodEntity> objects,
      Continuation<? super List<Long>> $completion) {
    // true asks Room to run the Callable in its transaction context; the returned Object is the
    // coroutine result handed back through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The explicit transaction makes the list insert all-or-nothing: if the third of five rows
        // aborts, endTransaction runs without success and the first two are rolled back.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfLastReadChargingPeriodEntity.insertAndReturnIdsList(objects);
          // Must come after the adapter call and before endTransaction; any exception skips it, so
          // the finally block rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final LastReadChargingPeriodEntity obj,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id of the single inserted entity.
          Long _result = __insertionAdapterOfLastReadChargingPeriodEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final LastReadChargingPeriodEntity obj,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With IGNORE, a conflicting entity is not written and the id returned is -1 rather than
          // an exception.
          Long _result = __insertionAdapterOfLastReadChargingPeriodEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreSuspend(final List<? extends LastReadChargingPeriodEntity> objects,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The ids come back in input order, with -1 at each position whose row was ignored.
          List<Long> _result = __insertionAdapterOfLastReadChargingPeriodEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateSuspend(final LastReadChargingPeriodEntity obj,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Despite the method name, this goes through the REPLACE adapter, so an existing row
          // with the same key is deleted and reinserted rather than updated in place.
          Long _result = __insertionAdapterOfLastReadChargingPeriodEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(LastReadChargingPeriodEntity obj) {
    // Fails fast when called on a thread inside a suspending Room transaction, where this blocking
    // path must not be mixed in; the same guard opens every blocking method.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLastReadChargingPeriodEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends LastReadChargingPeriodEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids are returned in the same order as the input list; an empty list yields an empty id
      // list and an empty commit.
      List<Long> _result = __insertionAdapterOfLastReadChargingPeriodEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(LastReadChargingPeriodEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row gives -1 here instead of an exception, so callers must check the id to
      // learn whether the row was stored.
      long _result = __insertionAdapterOfLastReadChargingPeriodEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends LastReadChargingPeriodEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Non-conflicting rows are still stored even when others in the list are ignored, because
      // IGNORE never aborts the transaction.
      List<Long> _result = __insertionAdapterOfLastReadChargingPeriodEntity_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(LastReadChargingPeriodEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row is removed and the new values are written under the same key; the
      // returned id is that of the new row.
      long _result = __insertionAdapterOfLastReadChargingPeriodEntity_2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends LastReadChargingPeriodEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces row by row in list order, so if two entities in the list share a key, the later
      // one wins.
      List<Long> _result = __insertionAdapterOfLastReadChargingPeriodEntity_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends LastReadChargingPeriodEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity; the deleted-row count that handleMultiple returns is
      // dropped, so callers cannot tell whether anything matched.
      __deletionAdapterOfLastReadChargingPeriodEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(LastReadChargingPeriodEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, so 0 means no row had this serial number and
      // context type.
      _total += __updateAdapterOfLastReadChargingPeriodEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(LastReadChargingPeriodEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the changed rows over all entities; e.g. three entities of which two match existing
      // rows give 2.
      _total += __updateAdapterOfLastReadChargingPeriodEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final LastReadChargingPeriodEntity obj,
      Continuation<? super Integer> $completion) {
    // Suspend form of the single update, run in Room's transaction context and returning the
    // changed-row count.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfLastReadChargingPeriodEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEntities(final String serialNumber,
      Continuation<? super List<LastReadChargingPeriodEntity>> $completion) {
    // The literal "READ" must stay equal to what __DataSetContext_Type_typeToString writes for
    // READ; rows stored with SYNC or LOG are never returned here.
    final String _sql = "\n"
            + "            SELECT      * \n"
            + "            FROM        last_read_charging_periods\n"
            + "            WHERE       device_serial_number = ?\n"
            + "            AND         data_set_context_type = \"READ\"\n"
            + "        ";
    // Acquires a pooled query with one argument slot; it must be released, which the finally block
    // below does once the Callable has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serial number is bound as NULL, which the = comparison never matches, so the result
    // is an empty list.
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    // Lets Room tie the query to coroutine cancellation so that a cancelled caller does not wait
    // for the full read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read that runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LastReadChargingPeriodEntity>>() {
      @Override
      public List<LastReadChargingPeriodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up each column index once by name before the loop; a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_serial_number");
          final int _cursorIndexOfDataSetContextType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_set_context_type");
          final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_number");
          // Presized to the row count; no matching rows yield an empty list, never null.
          final List<LastReadChargingPeriodEntity> _result = new ArrayList<LastReadChargingPeriodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LastReadChargingPeriodEntity _item;
            final String _tmpDeviceSerialNumber;
            if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
              _tmpDeviceSerialNumber = null;
            } else {
              _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            }
            final DataSetContext.Type _tmpDataSetContextType;
            final String _tmp;
            // The stored text is converted back to the enum; a NULL or unknown value makes the
            // converter throw, which fails the whole read.
            _tmp = _cursor.getString(_cursorIndexOfDataSetContextType);
            _tmpDataSetContextType = __DataSetContext_Type_stringToType(_tmp);
            final long _tmpBootCycleId;
            _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final HCChargingPeriod.State _tmpState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __HCChargingPeriod_State_stringToState(_tmp_1);
            final int _tmpSeqNumber;
            _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
            // Constructor argument order must match the entity's field order, the same seven
            // columns the insert adapters bind.
            _item = new LastReadChargingPeriodEntity(_tmpDeviceSerialNumber,_tmpDataSetContextType,_tmpBootCycleId,_tmpStartTime,_tmpDuration,_tmpState,_tmpSeqNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally holds even when a
          // converter throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because both enum columns are converted by the private methods below
  // rather than by external converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Switching on a null enum throws NullPointerException, so an entity with a null context type
  // cannot be bound; each name written here must be accepted by
  // __DataSetContext_Type_stringToType.
  private String __DataSetContext_Type_typeToString(DataSetContext.Type _value) {
    switch (_value) {
      case SYNC:
      return "SYNC";
      case LOG:
      return "LOG";
      case READ:
      return "READ";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps the charging state to its constant name, e.g. DISCHARGING to the text DISCHARGING; a null
  // state throws NullPointerException before binding.
  private String __HCChargingPeriod_State_stateToString(HCChargingPeriod.State _value) {
    switch (_value) {
      case CHARGING:
      return "CHARGING";
      case DISCHARGING:
      return "DISCHARGING";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The match is exact and case-sensitive, so text such as read stored by other code makes reading
  // fail with IllegalArgumentException.
  private DataSetContext.Type __DataSetContext_Type_stringToType(String _value) {
    switch (_value) {
      case "SYNC": {
        return DataSetContext.Type.SYNC;
      }
      case "LOG": {
        return DataSetContext.Type.LOG;
      }
      case "READ": {
        return DataSetContext.Type.READ;
      }
      default: {
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // The inverse of __HCChargingPeriod_State_stateToString; a NULL state column reaches the switch
  // as null and throws NullPointerException.
  private HCChargingPeriod.State __HCChargingPeriod_State_stringToState(String _value) {
    switch (_value) {
      case "CHARGING": {
        return HCChargingPeriod.State.CHARGING;
      }
      case "DISCHARGING": {
        return HCChargingPeriod.State.DISCHARGING;
      }
      default: {
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
