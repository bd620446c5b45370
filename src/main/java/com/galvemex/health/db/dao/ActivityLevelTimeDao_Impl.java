/*
 * Stores and reads activity-level time rows in the activity_level_time table of a RoomDatabase. On
 * read, each row is joined to its log_interval and device_variation rows. The constructor builds
 * five statement adapters once: three inserts that differ only in their conflict clause (ABORT,
 * IGNORE, REPLACE), one delete by id and one update by id. Each write runs between
 * beginTransaction and endTransaction, either on the caller's thread or inside
 * CoroutinesRoom.execute for the suspending forms. The five getActivityTime overloads share one
 * join and one row mapping and differ only in their WHERE clause and bound arguments.
 */
package com.galvemex.health.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import com.galvemex.health.db.dto.ActivityLevelTimeDTO;
import com.galvemex.health.db.dto.DeviceInfoDTO;
import com.galvemex.health.db.entity.ActivityLevelTimeEntity;
import com.galvemex.health.db.entity.LogIntervalEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.select.ActivityTimeSelect;
import com.galvemex.health.model.Side;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the abstract ActivityLevelTimeDao against one RoomDatabase. All fields are final and
 * set in the constructor, and no method keeps state between calls beyond them, so every call
 * builds its own statement or query and brackets its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityLevelTimeDao_Impl extends ActivityLevelTimeDao {
  // Database that every adapter and query runs against; it also provides the beginTransaction,
  // setTransactionSuccessful and endTransaction calls that wrap each method body.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter, used by insert and insertSuspend. A constraint clash throws, which
  // skips setTransactionSuccessful, so a list insert is undone as a whole rather than left half
  // written.
  private final EntityInsertionAdapter<ActivityLevelTimeEntity> __insertionAdapterOfActivityLevelTimeEntity;

  // INSERT OR IGNORE adapter, used by the insertOrIgnore forms. A clashing row is skipped without
  // error, its returned id is -1, and the other rows of the same list are still written.
  private final EntityInsertionAdapter<ActivityLevelTimeEntity> __insertionAdapterOfActivityLevelTimeEntity_1;

  // INSERT OR REPLACE adapter, used by insertOrReplace and insertOrUpdateSuspend. On a clash the
  // existing row is deleted and the new one inserted, so it replaces a row rather than updating it
  // in place.
  private final EntityInsertionAdapter<ActivityLevelTimeEntity> __insertionAdapterOfActivityLevelTimeEntity_2;

  // Delete adapter that binds only the id, so every other field of the passed entity is ignored
  // when choosing the row to remove.
  private final EntityDeletionOrUpdateAdapter<ActivityLevelTimeEntity> __deletionAdapterOfActivityLevelTimeEntity;

  // Update adapter that rewrites all nine columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<ActivityLevelTimeEntity> __updateAdapterOfActivityLevelTimeEntity;

  // Turns Instant values into text for binding and turns stored text back into Instant and Side
  // values on read. One instance serves every query in this class.
  private final Converters __converters = new Converters();

  // Creates all five adapters up front against the same database. In each adapter, the positional
  // indexes in bind must stay in step with the column order of the SQL string in its createQuery.
  public ActivityLevelTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes 1 to 9 follow the column list of the INSERT text in createQuery. Adding or
    // moving a column means changing both places in the same order.
    this.__insertionAdapterOfActivityLevelTimeEntity = new EntityInsertionAdapter<ActivityLevelTimeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ActivityLevelTimeEntity entity) {
        // The id is bound as is, and nullif(?, 0) in the SQL turns 0 into NULL, so an unsaved
        // entity with id 0 is never stored under key 0. If id is the table's integer primary key,
        // SQLite then picks the next rowid. Example: id 0 becomes NULL and may get rowid 42, while
        // id 17 is stored as 17.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getNoActivity());
        statement.bindLong(4, entity.getLowActivity());
        statement.bindLong(5, entity.getMediumActivity());
        statement.bindLong(6, entity.getHighActivity());
        statement.bindLong(7, entity.getOffBodyDetection());
        statement.bindLong(8, entity.getRecumbentPosition());
        statement.bindLong(9, entity.getUprightPosition());
      }

      @Override
      protected String createQuery() {
        // ABORT undoes only the failing statement and throws. It is the enclosing transaction in
        // each caller that also discards rows written earlier in the same call.
        return "INSERT OR ABORT INTO `activity_level_time` (`id`,`interval_id`,`no_activity`,`low_activity`,`medium_activity`,`high_activity`,`off_body_detection`,`recumbent_position`,`upright_position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    // Binds exactly like the ABORT adapter; only the conflict clause returned by createQuery
    // differs.
    this.__insertionAdapterOfActivityLevelTimeEntity_1 = new EntityInsertionAdapter<ActivityLevelTimeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ActivityLevelTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getNoActivity());
        statement.bindLong(4, entity.getLowActivity());
        statement.bindLong(5, entity.getMediumActivity());
        statement.bindLong(6, entity.getHighActivity());
        statement.bindLong(7, entity.getOffBodyDetection());
        statement.bindLong(8, entity.getRecumbentPosition());
        statement.bindLong(9, entity.getUprightPosition());
      }

      @Override
      protected String createQuery() {
        // This statement also keeps nullif(?, 0), so an entity with id 0 cannot clash on the id
        // column. Only an explicit non-zero id, or some other constraint of the table, can cause a
        // row to be skipped.
        return "INSERT OR IGNORE INTO `activity_level_time` (`id`,`interval_id`,`no_activity`,`low_activity`,`medium_activity`,`high_activity`,`off_body_detection`,`recumbent_position`,`upright_position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    // Third copy of the same nine-column binding, this time paired with the REPLACE clause.
    this.__insertionAdapterOfActivityLevelTimeEntity_2 = new EntityInsertionAdapter<ActivityLevelTimeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ActivityLevelTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getNoActivity());
        statement.bindLong(4, entity.getLowActivity());
        statement.bindLong(5, entity.getMediumActivity());
        statement.bindLong(6, entity.getHighActivity());
        statement.bindLong(7, entity.getOffBodyDetection());
        statement.bindLong(8, entity.getRecumbentPosition());
        statement.bindLong(9, entity.getUprightPosition());
      }

      @Override
      protected String createQuery() {
        // With REPLACE, a clashing row is removed and the new row is written with the bound id. If
        // id is the integer primary key, the returned rowid is therefore the entity's own id, or a
        // fresh one when the id was 0.
        return "INSERT OR REPLACE INTO `activity_level_time` (`id`,`interval_id`,`no_activity`,`low_activity`,`medium_activity`,`high_activity`,`off_body_detection`,`recumbent_position`,`upright_position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only the entity id to the single placeholder. Because the match is by key equality,
    // each entity removes at most the one row carrying its id.
    this.__deletionAdapterOfActivityLevelTimeEntity = new EntityDeletionOrUpdateAdapter<ActivityLevelTimeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ActivityLevelTimeEntity entity) {
        // Index 1 is the id in the WHERE clause; no other column takes part in choosing the row to
        // delete.
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `activity_level_time` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfActivityLevelTimeEntity = new EntityDeletionOrUpdateAdapter<ActivityLevelTimeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ActivityLevelTimeEntity entity) {
        // Index 1 feeds `id` in the SET list and index 10 feeds the WHERE clause. Both take
        // getId(), so the key never changes and the update targets the row that already has that
        // id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getNoActivity());
        statement.bindLong(4, entity.getLowActivity());
        statement.bindLong(5, entity.getMediumActivity());
        statement.bindLong(6, entity.getHighActivity());
        statement.bindLong(7, entity.getOffBodyDetection());
        statement.bindLong(8, entity.getRecumbentPosition());
        statement.bindLong(9, entity.getUprightPosition());
        // Index 10 must stay last because the WHERE placeholder comes after the nine SET
        // placeholders in the SQL text.
        statement.bindLong(10, entity.getId());
      }

      @Override
      protected String createQuery() {
        // If no row has the id, nothing changes and the adapter reports 0. If the new values break
        // a constraint, OR ABORT throws instead of skipping the row.
        return "UPDATE OR ABORT `activity_level_time` SET `id` = ?,`interval_id` = ?,`no_activity` = ?,`low_activity` = ?,`medium_activity` = ?,`high_activity` = ?,`off_body_detection` = ?,`recumbent_position` = ?,`upright_position` = ? WHERE `id` = ?";
      }
    };
  }

  // Inserts a list of entities from a coroutine. With inTransaction set to true,
  // CoroutinesRoom.execute runs the callable on the database's transaction executor, and the
  // returned ids follow the order of the list.
  @Override
  public Object insertSuspend(final List<? extends ActivityLevelTimeEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The begin/end pair opens and closes the transaction itself. If setTransactionSuccessful
        // is never reached, endTransaction rolls back every row of the list.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfActivityLevelTimeEntity.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs even when the insert throws. Because setTransactionSuccessful was skipped in that
          // case, all rows of this call are discarded before the exception reaches the awaiting
          // coroutine.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity form of the suspending ABORT insert. It returns the rowid SQLite reports for the
  // new row and throws on a clash.
  @Override
  public Object insertSuspend(final ActivityLevelTimeEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfActivityLevelTimeEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending insert that skips a clashing row instead of failing. A result of -1 means nothing
  // was written for this entity.
  @Override
  public Object insertOrIgnoreSuspend(final ActivityLevelTimeEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfActivityLevelTimeEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending list form of insert-or-ignore. Each position in the returned list matches the
  // entity at the same position. Example: inserting [a, b, c] where b clashes gives [id of a, -1,
  // id of c], and a and c stay stored.
  @Override
  public Object insertOrIgnoreSuspend(final List<? extends ActivityLevelTimeEntity> objects,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfActivityLevelTimeEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the REPLACE adapter, so an existing row with the same key is deleted and a new row
  // written rather than edited in place. The result is the rowid of the row written, and there is
  // no -1 case as there is with IGNORE.
  @Override
  public Object insertOrUpdateSuspend(final ActivityLevelTimeEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfActivityLevelTimeEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking single insert on the caller's thread. It returns the new rowid and throws on a clash.
  @Override
  public long insert(final ActivityLevelTimeEntity obj) {
    // assertNotSuspendingTransaction throws when this blocking call is made from a context tied to
    // a suspending Room transaction, where a blocking transaction must not be started. All
    // blocking methods here check this before opening their own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfActivityLevelTimeEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking list insert. Because it runs in one transaction, a clash on any entity undoes the
  // rows already inserted by this call. On success the ids come back in list order.
  @Override
  public List<Long> insert(final List<? extends ActivityLevelTimeEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfActivityLevelTimeEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking insert-or-ignore for one entity. It returns -1 when the row was skipped because of a
  // clash, otherwise the new rowid.
  @Override
  public long insertOrIgnore(final ActivityLevelTimeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfActivityLevelTimeEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking insert-or-ignore for a list. Skipped entities get -1 at their position and the rest
  // are committed together.
  @Override
  public List<Long> insertOrIgnore(final List<? extends ActivityLevelTimeEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfActivityLevelTimeEntity_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking replace for one entity. Afterwards the table holds this entity's values under its id,
  // whether or not a row with that id existed before.
  @Override
  public long insertOrReplace(final ActivityLevelTimeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfActivityLevelTimeEntity_2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking replace for a list, committed together. If two entities in the list carry the same
  // non-zero id, the later one replaces the earlier one, so only the last survives.
  @Override
  public List<Long> insertOrReplace(final List<? extends ActivityLevelTimeEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfActivityLevelTimeEntity_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by id inside one transaction and reports no count. An entity whose id
  // matches no row is passed over without error. An empty list executes no delete but still opens
  // and commits an empty transaction.
  @Override
  public void delete(final List<? extends ActivityLevelTimeEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per entity with the same compiled statement.
      __deletionAdapterOfActivityLevelTimeEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed. For one entity matched by key this is 0 when no row has
  // its id and 1 otherwise.
  @Override
  public int update(final ActivityLevelTimeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity into the UPDATE and returns SQLite's changed-row count for that
      // single run.
      int _total = __updateAdapterOfActivityLevelTimeEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs update. handleMultiple adds up the per-entity counts. Example: three entities of which
  // two ids exist returns 2. Calling with no arguments returns 0.
  @Override
  public int update(final ActivityLevelTimeEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfActivityLevelTimeEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single update, run on the transaction executor. Like update, it returns 0 when the
  // id is not in the table.
  @Override
  public Object updateSuspend(final ActivityLevelTimeEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfActivityLevelTimeEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads every activity row joined to its interval and device, oldest time_end first. Because
  // both joins are INNER, activity rows without a matching log_interval, and intervals whose
  // device_id has no device_variation row, are left out.
  @Override
  public Object getActivityTime(final Continuation<? super List<ActivityTimeSelect>> $completion) {
    // Only log_interval.* brings a column named id into the result. The ids of the other two
    // tables and interval_id are not selected, so the name lookup for "id" below resolves to the
    // interval's id.
    final String _sql = "\n"
            + "            SELECT\n"
            + "                activity_level_time.no_activity, activity_level_time.low_activity, \n"
            + "                activity_level_time.medium_activity, activity_level_time.high_activity, \n"
            + "                activity_level_time.off_body_detection, activity_level_time.recumbent_position,\n"
            + "                activity_level_time.upright_position,\n"
            + "                log_interval.*,\n"
            + "                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear\n"
            + "            FROM \n"
            + "                log_interval\n"
            + "            INNER JOIN\n"
            + "                activity_level_time on activity_level_time.interval_id = log_interval.id\n"
            + "            INNER JOIN\n"
            + "                device_variation on device_variation.id = log_interval.device_id\n"
            + "            ORDER BY \n"
            + "                log_interval.time_end \n"
            + "            ASC\n"
            + "        ";
    // Takes a pooled query object with zero bind arguments. The release call in the finally block
    // below hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityTimeSelect>>() {
      @Override
      public List<ActivityTimeSelect> call() throws Exception {
        // The read runs between beginTransaction and endTransaction like the writes. It commits
        // only if every row was mapped without an exception.
        __db.beginTransaction();
        try {
          // Passing false means the cursor is not first copied into memory. Rows are read straight
          // from it while the transaction is still open.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up by name once per query, not once per row.
            // getColumnIndexOrThrow fails at once if the SELECT list loses any of these names.
            final int _cursorIndexOfNoActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "no_activity");
            final int _cursorIndexOfLowActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "low_activity");
            final int _cursorIndexOfMediumActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_activity");
            final int _cursorIndexOfHighActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "high_activity");
            final int _cursorIndexOfOffBodyDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "off_body_detection");
            final int _cursorIndexOfRecumbentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "recumbent_position");
            final int _cursorIndexOfUprightPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "upright_position");
            // This index refers to log_interval's id, since that is the only id column in the
            // result set.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            // The list is sized from the cursor's row count so it does not grow while rows are
            // added.
            final List<ActivityTimeSelect> _result = new ArrayList<ActivityTimeSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityTimeSelect _item;
              final ActivityLevelTimeDTO _tmpActivityLevelTime;
              final int _tmpNoActivity;
              // The seven activity columns are read with getInt and have no null check, unlike
              // seq_number and the text columns below.
              _tmpNoActivity = _cursor.getInt(_cursorIndexOfNoActivity);
              final int _tmpLowActivity;
              _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
              final int _tmpMediumActivity;
              _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
              final int _tmpHighActivity;
              _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
              final int _tmpOffBodyDetection;
              _tmpOffBodyDetection = _cursor.getInt(_cursorIndexOfOffBodyDetection);
              final int _tmpRecumbentPosition;
              _tmpRecumbentPosition = _cursor.getInt(_cursorIndexOfRecumbentPosition);
              final int _tmpUprightPosition;
              _tmpUprightPosition = _cursor.getInt(_cursorIndexOfUprightPosition);
              // The constructor takes the counts in the order no, low, medium, high, off-body,
              // recumbent, upright, the same order as the SELECT list.
              _tmpActivityLevelTime = new ActivityLevelTimeDTO(_tmpNoActivity,_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity,_tmpOffBodyDetection,_tmpRecumbentPosition,_tmpUprightPosition);
              final LogIntervalEntity _tmpLogInterval;
              final long _tmpId;
              // The interval's id and boot_cycle_id are read as long and time_since_boot and
              // duration as int, following the widths LogIntervalEntity takes.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              // seq_number is the one interval number that may be NULL. It is read into an Integer
              // so a NULL column stays null instead of becoming 0.
              final Integer _tmpSeqNumber;
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final ReconstructedTimeEntity _tmpTime;
              final Instant _tmpTimeStart;
              // A NULL time_start is passed to the converter as null. What stringToInstant returns
              // for null is decided in Converters. The time-range queries treat a NULL start as
              // open.
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimeStart);
              }
              _tmpTimeStart = __converters.stringToInstant(_tmp);
              final Instant _tmpTimeEnd;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_1);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              // Start, end and accuracy are grouped into one ReconstructedTimeEntity, which is
              // then handed to the LogIntervalEntity.
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              // Argument order is id, boot cycle, time since boot, duration, seq number, time,
              // device id. device_id comes last here even though it is read before the times.
              _tmpLogInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              final DeviceInfoDTO _tmpDeviceVariation;
              final String _tmpSerialNumber;
              // serial_number may be NULL and is then kept as null in the DeviceInfoDTO.
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSide);
              }
              // side is stored as text and turned back into a Side by the same Converters
              // instance.
              _tmpSide = __converters.stringToDeviceSide(_tmp_2);
              final boolean _tmpIsPhoneEar;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              // is_phone_ear is stored as an integer. Any non-zero value becomes true and 0
              // becomes false.
              _tmpIsPhoneEar = _tmp_3 != 0;
              _tmpDeviceVariation = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              // Each result row becomes one ActivityTimeSelect. A log interval with several
              // activity rows therefore appears once per activity row.
              _item = new ActivityTimeSelect(_tmpDeviceVariation,_tmpLogInterval,_tmpActivityLevelTime);
              _result.add(_item);
            }
            // Success is marked only after the whole loop. An exception on any row ends the
            // transaction without success and returns nothing; since the query only reads, that
            // rollback changes no data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed and released even when mapping fails. After release the pooled query must not
            // be bound or run again.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same join, order and mapping as the unfiltered overload, limited to devices whose
  // serial_number is in the given set. The SQL is built on each call because the number of
  // placeholders equals the set size.
  @Override
  public Object getActivityTime(final Set<String> devices,
      final Continuation<? super List<ActivityTimeSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                activity_level_time.no_activity, activity_level_time.low_activity, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                activity_level_time.medium_activity, activity_level_time.high_activity, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                activity_level_time.off_body_detection, activity_level_time.recumbent_position,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                activity_level_time.upright_position,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                activity_level_time on activity_level_time.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation on device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number IN (");
    // Example: a set of three serials appends ?,?,? and binds them at indexes 1 to 3. An empty set
    // yields IN (), which SQLite reads as false, so no rows come back.
    final int _inputSize = devices.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.time_end ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the count is 0 plus the set size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Serials are bound in the set's iteration order. That order has no effect, because IN only
    // tests membership.
    for (String _item : devices) {
      // A null element is bound as NULL. NULL never compares equal, so it matches no device and
      // adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // From here on the read is the same as in the unfiltered overload: one transaction, name-based
    // column lookups, and one ActivityTimeSelect per row.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityTimeSelect>>() {
      @Override
      public List<ActivityTimeSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Same column indexes as the other overloads, since the SELECT list is identical. Only
            // the WHERE clause of this overload differs.
            final int _cursorIndexOfNoActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "no_activity");
            final int _cursorIndexOfLowActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "low_activity");
            final int _cursorIndexOfMediumActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_activity");
            final int _cursorIndexOfHighActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "high_activity");
            final int _cursorIndexOfOffBodyDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "off_body_detection");
            final int _cursorIndexOfRecumbentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "recumbent_position");
            final int _cursorIndexOfUprightPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "upright_position");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            // Sized from the filtered row count, which can be 0 when no serial in the set matches.
            final List<ActivityTimeSelect> _result = new ArrayList<ActivityTimeSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityTimeSelect _item_1;
              final ActivityLevelTimeDTO _tmpActivityLevelTime;
              final int _tmpNoActivity;
              _tmpNoActivity = _cursor.getInt(_cursorIndexOfNoActivity);
              final int _tmpLowActivity;
              _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
              final int _tmpMediumActivity;
              _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
              final int _tmpHighActivity;
              _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
              final int _tmpOffBodyDetection;
              _tmpOffBodyDetection = _cursor.getInt(_cursorIndexOfOffBodyDetection);
              final int _tmpRecumbentPosition;
              _tmpRecumbentPosition = _cursor.getInt(_cursorIndexOfRecumbentPosition);
              final int _tmpUprightPosition;
              _tmpUprightPosition = _cursor.getInt(_cursorIndexOfUprightPosition);
              // Activity counts are read without null checks and passed in SELECT order, as in the
              // other overloads.
              _tmpActivityLevelTime = new ActivityLevelTimeDTO(_tmpNoActivity,_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity,_tmpOffBodyDetection,_tmpRecumbentPosition,_tmpUprightPosition);
              final LogIntervalEntity _tmpLogInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                // A non-null seq_number is boxed into the Integer; a NULL one stays null.
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final ReconstructedTimeEntity _tmpTime;
              final Instant _tmpTimeStart;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimeStart);
              }
              // Start and end text go through stringToInstant, so the Instant values depend
              // entirely on that converter.
              _tmpTimeStart = __converters.stringToInstant(_tmp);
              final Instant _tmpTimeEnd;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_1);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              // The interval carries the device_id read from log_interval, while the serial for
              // that device comes from the joined device_variation row.
              _tmpLogInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              final DeviceInfoDTO _tmpDeviceVariation;
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSide);
              }
              _tmpSide = __converters.stringToDeviceSide(_tmp_2);
              final boolean _tmpIsPhoneEar;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              // Only 0 maps to false; any other stored integer maps to true.
              _tmpIsPhoneEar = _tmp_3 != 0;
              _tmpDeviceVariation = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              // The device, interval and activity parts of one row are combined into one item, in
              // the same constructor order as the other overloads.
              _item_1 = new ActivityTimeSelect(_tmpDeviceVariation,_tmpLogInterval,_tmpActivityLevelTime);
              _result.add(_item_1);
            }
            // Commits the read transaction only after every filtered row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released even when an exception escapes
            // the loop.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns intervals that overlap the range between from and till: time_end must be after from,
  // and time_start must be before till or unknown. Example: from 10:00 to 11:00 keeps an interval
  // from 09:30 to 10:15 and one with no start that ends at 10:05, but drops one that ends exactly
  // at 10:00.
  @Override
  public Object getActivityTime(final Instant from, final Instant till,
      final Continuation<? super List<ActivityTimeSelect>> $completion) {
    // The comparisons run on the stored text of time_start and time_end. They follow time order
    // only as far as the converter's text sorts the way the instants do.
    final String _sql = "\n"
            + "            SELECT\n"
            + "                activity_level_time.no_activity, activity_level_time.low_activity, \n"
            + "                activity_level_time.medium_activity, activity_level_time.high_activity, \n"
            + "                activity_level_time.off_body_detection, activity_level_time.recumbent_position,\n"
            + "                activity_level_time.upright_position,\n"
            + "                log_interval.*,\n"
            + "                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear\n"
            + "            FROM \n"
            + "                log_interval\n"
            + "            INNER JOIN\n"
            + "                activity_level_time on activity_level_time.interval_id = log_interval.id\n"
            + "            INNER JOIN\n"
            + "                device_variation on device_variation.id = log_interval.device_id\n"
            + "            WHERE\n"
            + "                log_interval.time_end > ?\n"
            + "            AND \n"
            + "                (log_interval.time_start IS NULL OR log_interval.time_start < ?)\n"
            + "            ORDER BY \n"
            + "                log_interval.time_end \n"
            + "            ASC\n"
            + "        ";
    // Two arguments: index 1 is from for time_end > ?, and index 2 is till for time_start < ?,
    // matching the order of the ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // from is converted with the same Converters used when reading, so the bound text has the same
    // form as the stored column values it is compared with.
    final String _tmp = __converters.instantToString(from);
    // A null result binds NULL. time_end > NULL is never true, so the query then returns no rows.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __converters.instantToString(till);
    // A null till binds NULL, so time_start < NULL never holds and only intervals with a NULL
    // time_start can match.
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The bound query is run and mapped exactly like the unfiltered overload, oldest time_end
    // first.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityTimeSelect>>() {
      @Override
      public List<ActivityTimeSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Same nineteen column lookups as the other overloads. The WHERE clause narrows the
            // rows but not the columns.
            final int _cursorIndexOfNoActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "no_activity");
            final int _cursorIndexOfLowActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "low_activity");
            final int _cursorIndexOfMediumActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_activity");
            final int _cursorIndexOfHighActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "high_activity");
            final int _cursorIndexOfOffBodyDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "off_body_detection");
            final int _cursorIndexOfRecumbentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "recumbent_position");
            final int _cursorIndexOfUprightPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "upright_position");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            // Only overlapping intervals reach this point, so the list is sized from the filtered
            // count.
            final List<ActivityTimeSelect> _result = new ArrayList<ActivityTimeSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityTimeSelect _item;
              final ActivityLevelTimeDTO _tmpActivityLevelTime;
              final int _tmpNoActivity;
              _tmpNoActivity = _cursor.getInt(_cursorIndexOfNoActivity);
              final int _tmpLowActivity;
              _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
              final int _tmpMediumActivity;
              _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
              final int _tmpHighActivity;
              _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
              final int _tmpOffBodyDetection;
              _tmpOffBodyDetection = _cursor.getInt(_cursorIndexOfOffBodyDetection);
              final int _tmpRecumbentPosition;
              _tmpRecumbentPosition = _cursor.getInt(_cursorIndexOfRecumbentPosition);
              final int _tmpUprightPosition;
              _tmpUprightPosition = _cursor.getInt(_cursorIndexOfUprightPosition);
              // The same seven counts as in the other overloads are read and passed in SELECT
              // order.
              _tmpActivityLevelTime = new ActivityLevelTimeDTO(_tmpNoActivity,_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity,_tmpOffBodyDetection,_tmpRecumbentPosition,_tmpUprightPosition);
              final LogIntervalEntity _tmpLogInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final ReconstructedTimeEntity _tmpTime;
              final Instant _tmpTimeStart;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimeStart);
              }
              // A row whose start is NULL can be returned here because the range test lets a NULL
              // time_start pass, so the start given to the converter may be null.
              _tmpTimeStart = __converters.stringToInstant(_tmp);
              final Instant _tmpTimeEnd;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              // time_end passed the > from test, so for a non-null from it is non-null in every
              // returned row.
              _tmpTimeEnd = __converters.stringToInstant(_tmp_1);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              // The interval object is built in the same argument order as in the other overloads.
              _tmpLogInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              final DeviceInfoDTO _tmpDeviceVariation;
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSide);
              }
              // The side text from device_variation is turned back into a Side by the shared
              // converter.
              _tmpSide = __converters.stringToDeviceSide(_tmp_2);
              final boolean _tmpIsPhoneEar;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_3 != 0;
              _tmpDeviceVariation = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              // One ActivityTimeSelect per overlapping activity row.
              _item = new ActivityTimeSelect(_tmpDeviceVariation,_tmpLogInterval,_tmpActivityLevelTime);
              _result.add(_item);
            }
            // The read transaction commits only after every row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The pooled query goes back to the pool here and must not be used afterwards.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Combines the device set filter with the time-range overlap test. The serial placeholders come
  // first in the SQL, so the two instants are bound after them.
  @Override
  public Object getActivityTime(final Instant from, final Instant till, final Set<String> devices,
      final Continuation<? super List<ActivityTimeSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                activity_level_time.no_activity, activity_level_time.low_activity, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                activity_level_time.medium_activity, activity_level_time.high_activity, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                activity_level_time.off_body_detection, activity_level_time.recumbent_position,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                activity_level_time.upright_position,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                activity_level_time on activity_level_time.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation on device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation.serial_number in (");
    // Example: two serials give IN (?,?). An empty set gives IN (), which is false, so nothing
    // comes back whatever the range.
    final int _inputSize = devices.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.time_end > ");
    // A single ? is appended here rather than inline, leaving the from placeholder right after the
    // list's placeholders.
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                (log_interval.time_start IS NULL OR log_interval.time_start < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.time_end ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Example: with two serials argCount is 4: the serials go to 1 and 2, from to 3 and till to 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null serial binds NULL and matches no device, just as in the set-only overload.
    for (String _item : devices) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // 1 plus the set size is the first index after the last serial. The loop has already left
    // _argIndex there, and this assignment sets it explicitly.
    _argIndex = 1 + _inputSize;
    // As in the range-only overload, a null from binds NULL and empties the result.
    final String _tmp = __converters.instantToString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // till takes the last index. A null till leaves only intervals with a NULL start.
    _argIndex = 2 + _inputSize;
    final String _tmp_1 = __converters.instantToString(till);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs and maps exactly like the other overloads, ordered by time_end ascending.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityTimeSelect>>() {
      @Override
      public List<ActivityTimeSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Same column lookups as the other overloads; the SELECT list is unchanged by the
            // extra filters.
            final int _cursorIndexOfNoActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "no_activity");
            final int _cursorIndexOfLowActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "low_activity");
            final int _cursorIndexOfMediumActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_activity");
            final int _cursorIndexOfHighActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "high_activity");
            final int _cursorIndexOfOffBodyDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "off_body_detection");
            final int _cursorIndexOfRecumbentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "recumbent_position");
            final int _cursorIndexOfUprightPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "upright_position");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            // Rows here pass both the device filter and the time overlap test.
            final List<ActivityTimeSelect> _result = new ArrayList<ActivityTimeSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityTimeSelect _item_1;
              final ActivityLevelTimeDTO _tmpActivityLevelTime;
              final int _tmpNoActivity;
              _tmpNoActivity = _cursor.getInt(_cursorIndexOfNoActivity);
              final int _tmpLowActivity;
              _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
              final int _tmpMediumActivity;
              _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
              final int _tmpHighActivity;
              _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
              final int _tmpOffBodyDetection;
              _tmpOffBodyDetection = _cursor.getInt(_cursorIndexOfOffBodyDetection);
              final int _tmpRecumbentPosition;
              _tmpRecumbentPosition = _cursor.getInt(_cursorIndexOfRecumbentPosition);
              final int _tmpUprightPosition;
              _tmpUprightPosition = _cursor.getInt(_cursorIndexOfUprightPosition);
              // The seven activity counts are passed to the DTO in SELECT order, as in the other
              // overloads.
              _tmpActivityLevelTime = new ActivityLevelTimeDTO(_tmpNoActivity,_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity,_tmpOffBodyDetection,_tmpRecumbentPosition,_tmpUprightPosition);
              final LogIntervalEntity _tmpLogInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final ReconstructedTimeEntity _tmpTime;
              final Instant _tmpTimeStart;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimeStart);
              }
              _tmpTimeStart = __converters.stringToInstant(_tmp);
              final Instant _tmpTimeEnd;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_1);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              // The interval object is built in the same argument order as in the other overloads.
              _tmpLogInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              final DeviceInfoDTO _tmpDeviceVariation;
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSide);
              }
              _tmpSide = __converters.stringToDeviceSide(_tmp_2);
              final boolean _tmpIsPhoneEar;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              // Any non-zero is_phone_ear value becomes true.
              _tmpIsPhoneEar = _tmp_3 != 0;
              _tmpDeviceVariation = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              // One item per matching activity row, combining device, interval and activity parts.
              _item_1 = new ActivityTimeSelect(_tmpDeviceVariation,_tmpLogInterval,_tmpActivityLevelTime);
              _result.add(_item_1);
            }
            // The read transaction commits only after every row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cleanup runs whether or not mapping succeeded.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lists the activity rows of one boot cycle and one device serial, leaving out the given
  // interval ids. There is no ORDER BY, so callers cannot rely on the order of the rows.
  @Override
  public Object getActivityTime(final long ofBootCycle, final String ofDevice,
      final List<Long> intervalsToIgnoreIds,
      final Continuation<? super List<ActivityTimeSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    // The SELECT list is the same as in the other overloads, just laid out one column per line, so
    // the mapping below is unchanged.
    _stringBuilder.append("            SELECT      activity_level_time.no_activity,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        activity_level_time.low_activity, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        activity_level_time.medium_activity, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        activity_level_time.high_activity, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        activity_level_time.off_body_detection, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        activity_level_time.recumbent_position,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        activity_level_time.upright_position,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        log_interval.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        device_variation.serial_number,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        device_variation.side,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        device_variation.is_phone_ear");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM        log_interval");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN  activity_level_time ON activity_level_time.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    // boot_cycle is joined but none of its columns are selected. The join only keeps intervals
    // whose boot_cycle_id has a matching boot_cycle row.
    _stringBuilder.append("            INNER JOIN  boot_cycle ON boot_cycle.id = log_interval.boot_cycle_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE       log_interval.boot_cycle_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND         device_variation.serial_number = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // An empty ignore list gives NOT IN (), which SQLite reads as true, so nothing is excluded. A
    // null id in the list makes NOT IN yield NULL for every row, and then no rows are returned.
    _stringBuilder.append("            AND         log_interval.id NOT IN (");
    final int _inputSize = intervalsToIgnoreIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Example: ignoring [7, 9] gives argCount 4: boot cycle at 1, serial at 2, 7 at 3 and 9 at 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The boot cycle is a primitive long, so it is always bound as a number and never as NULL.
    _statement.bindLong(_argIndex, ofBootCycle);
    _argIndex = 2;
    // A null serial binds NULL. serial_number = NULL never holds, so the result is then empty.
    if (ofDevice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ofDevice);
    }
    // The ignored ids start at index 3, right after the two fixed arguments, in the list's order.
    _argIndex = 3;
    for (Long _item : intervalsToIgnoreIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs and maps exactly like the other overloads, but the rows are not sorted.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityTimeSelect>>() {
      @Override
      public List<ActivityTimeSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Same column lookups as the other overloads, since the SELECT list is unchanged.
            final int _cursorIndexOfNoActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "no_activity");
            final int _cursorIndexOfLowActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "low_activity");
            final int _cursorIndexOfMediumActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_activity");
            final int _cursorIndexOfHighActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "high_activity");
            final int _cursorIndexOfOffBodyDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "off_body_detection");
            final int _cursorIndexOfRecumbentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "recumbent_position");
            final int _cursorIndexOfUprightPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "upright_position");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBootCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "boot_cycle_id");
            final int _cursorIndexOfTimeSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "time_since_boot");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
            final int _cursorIndexOfTimeAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "time_accuracy");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfIsPhoneEar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_ear");
            // Sized from the count of rows left after the boot cycle, serial and ignore filters.
            final List<ActivityTimeSelect> _result = new ArrayList<ActivityTimeSelect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityTimeSelect _item_1;
              final ActivityLevelTimeDTO _tmpActivityLevelTime;
              final int _tmpNoActivity;
              _tmpNoActivity = _cursor.getInt(_cursorIndexOfNoActivity);
              final int _tmpLowActivity;
              _tmpLowActivity = _cursor.getInt(_cursorIndexOfLowActivity);
              final int _tmpMediumActivity;
              _tmpMediumActivity = _cursor.getInt(_cursorIndexOfMediumActivity);
              final int _tmpHighActivity;
              _tmpHighActivity = _cursor.getInt(_cursorIndexOfHighActivity);
              final int _tmpOffBodyDetection;
              _tmpOffBodyDetection = _cursor.getInt(_cursorIndexOfOffBodyDetection);
              final int _tmpRecumbentPosition;
              _tmpRecumbentPosition = _cursor.getInt(_cursorIndexOfRecumbentPosition);
              final int _tmpUprightPosition;
              _tmpUprightPosition = _cursor.getInt(_cursorIndexOfUprightPosition);
              // The activity counts are passed to the DTO in SELECT order.
              _tmpActivityLevelTime = new ActivityLevelTimeDTO(_tmpNoActivity,_tmpLowActivity,_tmpMediumActivity,_tmpHighActivity,_tmpOffBodyDetection,_tmpRecumbentPosition,_tmpUprightPosition);
              final LogIntervalEntity _tmpLogInterval;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final ReconstructedTimeEntity _tmpTime;
              final Instant _tmpTimeStart;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimeStart);
              }
              _tmpTimeStart = __converters.stringToInstant(_tmp);
              final Instant _tmpTimeEnd;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTimeEnd);
              }
              _tmpTimeEnd = __converters.stringToInstant(_tmp_1);
              final String _tmpTimeAccuracy;
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              _tmpTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              // The boot_cycle_id in each returned interval equals ofBootCycle because of the
              // WHERE clause.
              _tmpLogInterval = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpTime,_tmpDeviceId);
              final DeviceInfoDTO _tmpDeviceVariation;
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final Side _tmpSide;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSide)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSide);
              }
              _tmpSide = __converters.stringToDeviceSide(_tmp_2);
              final boolean _tmpIsPhoneEar;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_3 != 0;
              // The serial in each returned item equals ofDevice because of the WHERE clause.
              _tmpDeviceVariation = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              _item_1 = new ActivityTimeSelect(_tmpDeviceVariation,_tmpLogInterval,_tmpActivityLevelTime);
              _result.add(_item_1);
            }
            // The read transaction commits only after every row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts all rows in activity_level_time with no filter or join. Unlike the other reads,
  // inTransaction is false and no transaction is opened, since it is a single read.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "            SELECT COUNT(*) FROM activity_level_time\n"
            + "        ";
    // Zero bind arguments; the pooled query is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one non-null row. The result is therefore the count, 0
          // for an empty table, and the null branches are not reached.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Deletes every activity row whose interval_id is in the list, with one statement in one
  // transaction. The SQL is built inside the callable because the placeholder count depends on the
  // list size. Example: [3, 5] gives IN (?,?) with 3 at index 1 and 5 at index 2.
  @Override
  public Object deleteByIntervalIds(final List<Long> intervalIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            DELETE");
        _stringBuilder.append("\n");
        _stringBuilder.append("            FROM    activity_level_time");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE   interval_id IN (");
        // An empty list produces IN (), which is false, so the statement deletes nothing.
        StringUtil.appendPlaceholders(_stringBuilder, intervalIds.size());
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // compileStatement prepares a new statement here rather than taking a pooled
        // RoomSQLiteQuery, so no release call follows.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : intervalIds) {
          // A null id binds NULL. interval_id IN (NULL) never matches, so that entry removes no
          // row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Binding happens before the transaction opens; only executeUpdateDelete runs inside it.
        // The count of deleted rows is dropped and Unit is returned.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns no classes because this class creates its Converters itself in a field initialiser, so
  // the database does not have to supply any converter instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
