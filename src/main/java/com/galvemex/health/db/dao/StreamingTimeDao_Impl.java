/*
 * Writes rows of the streaming_time table, each holding nine integer columns (an id, the
 * interval_id of a log interval and seven streaming counters), and reads them back joined with
 * their log_interval row and the device_variation row of that interval. The constructor builds
 * five statement adapters once, and the insert, update and delete(list) methods each borrow one of
 * them inside a database transaction, either blocking on the caller's thread or wrapped in a
 * Callable that CoroutinesRoom.execute runs for a suspending caller. Each getStreamingTime variant
 * builds its SQL, expanding one placeholder per collection element, binds its arguments in
 * placeholder order and turns each cursor row into a StreamingTimeSelect made of a DeviceInfoDTO,
 * a LogIntervalEntity and a StreamingTimeDTO. The single Converters instance turns Instant values
 * to and from text and turns stored text into Side values.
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
import com.galvemex.health.db.dto.DeviceInfoDTO;
import com.galvemex.health.db.dto.StreamingTimeDTO;
import com.galvemex.health.db.entity.LogIntervalEntity;
import com.galvemex.health.db.entity.ReconstructedTimeEntity;
import com.galvemex.health.db.entity.StreamingTimeEntity;
import com.galvemex.health.db.select.StreamingTimeSelect;
import com.galvemex.health.model.Side;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamingTimeDao_Impl extends StreamingTimeDao {
  // Database that every adapter and query runs against; all transactions in this class are begun
  // and ended on it, and the adapters are bound to it at construction.
  private final RoomDatabase __db;

  // Plain insert adapter: on a constraint conflict its INSERT OR ABORT statement throws, so the
  // surrounding transaction is never marked successful and is rolled back.
  private final EntityInsertionAdapter<StreamingTimeEntity> __insertionAdapterOfStreamingTimeEntity;

  // Insert adapter that skips a row without error when it conflicts with an existing one; used by
  // the insertOrIgnore methods.
  private final EntityInsertionAdapter<StreamingTimeEntity> __insertionAdapterOfStreamingTimeEntityOrIgnore;

  // Insert adapter whose INSERT OR REPLACE removes a conflicting row before writing the new one;
  // used by both insertOrReplace methods and by insertOrUpdateSuspend.
  private final EntityInsertionAdapter<StreamingTimeEntity> __insertionAdapterOfStreamingTimeEntityOrReplace;

  // Deletes one row per entity, matched by id alone; the other fields of the entity play no part.
  private final EntityDeletionOrUpdateAdapter<StreamingTimeEntity> __deletionAdapterOfStreamingTimeEntity;

  // Rewrites all nine columns of the row whose id equals the entity's id; the changed-row count of
  // each run is what update and updateSuspend return.
  private final EntityDeletionOrUpdateAdapter<StreamingTimeEntity> __updateAdapterOfStreamingTimeEntity;

  // One converter instance used by every read method below, both for binding Instant arguments and
  // for decoding the time and side columns.
  private final Converters __converters = new Converters();

  // Only builds the adapters; none of them touches the database until a write method first uses
  // it, after which each adapter reuses its compiled statement.
  public StreamingTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamingTimeEntity = new EntityInsertionAdapter<StreamingTimeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, StreamingTimeEntity entity) {
        // Bind indices follow the column list of the INSERT below: 1 is id, 2 is interval_id, then
        // the seven counters in the same order; adding or moving a column means changing this
        // list, the SQL text and the matching lists in the other adapters together.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getMediaStreamer());
        statement.bindLong(4, entity.getBtA2dp());
        statement.bindLong(5, entity.getBtHfpPhone());
        statement.bindLong(6, entity.getBtHfpVoiceAssistance());
        statement.bindLong(7, entity.getRogerSchool());
        statement.bindLong(8, entity.getRogerAdult());
        statement.bindLong(9, entity.getAirstreamMic());
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity still carrying id 0 gets a key
        // chosen by SQLite when id is the table's integer primary key, while any other id is
        // stored as given.
        return "INSERT OR ABORT INTO `streaming_time` (`id`,`interval_id`,`media_streamer`,`bt_a2dp`,`bt_hfp_phone`,`bt_hfp_voice_assistance`,`roger_school`,`roger_adult`,`airstream_mic`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    // Same column binding as the abort adapter; only the conflict clause of its statement differs.
    this.__insertionAdapterOfStreamingTimeEntityOrIgnore = new EntityInsertionAdapter<StreamingTimeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, StreamingTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getMediaStreamer());
        statement.bindLong(4, entity.getBtA2dp());
        statement.bindLong(5, entity.getBtHfpPhone());
        statement.bindLong(6, entity.getBtHfpVoiceAssistance());
        statement.bindLong(7, entity.getRogerSchool());
        statement.bindLong(8, entity.getRogerAdult());
        statement.bindLong(9, entity.getAirstreamMic());
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE a row that would break a UNIQUE or PRIMARY KEY constraint is dropped
        // without error; insertAndReturnId then gives -1 for that row instead of a new id, and the
        // remaining rows of a list insert still go in.
        return "INSERT OR IGNORE INTO `streaming_time` (`id`,`interval_id`,`media_streamer`,`bt_a2dp`,`bt_hfp_phone`,`bt_hfp_voice_assistance`,`roger_school`,`roger_adult`,`airstream_mic`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    // Same binding again; the REPLACE clause is what makes this adapter overwrite instead of fail.
    this.__insertionAdapterOfStreamingTimeEntityOrReplace = new EntityInsertionAdapter<StreamingTimeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, StreamingTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getMediaStreamer());
        statement.bindLong(4, entity.getBtA2dp());
        statement.bindLong(5, entity.getBtHfpPhone());
        statement.bindLong(6, entity.getBtHfpVoiceAssistance());
        statement.bindLong(7, entity.getRogerSchool());
        statement.bindLong(8, entity.getRogerAdult());
        statement.bindLong(9, entity.getAirstreamMic());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE deletes the existing row that conflicts with the new one and then inserts the
        // new row, so it is not an in-place update: every column is taken from the entity, and the
        // returned value is the id of the inserted row.
        return "INSERT OR REPLACE INTO `streaming_time` (`id`,`interval_id`,`media_streamer`,`bt_a2dp`,`bt_hfp_phone`,`bt_hfp_voice_assistance`,`roger_school`,`roger_adult`,`airstream_mic`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    // Only the id is bound, so two entities with the same id target the same row and the second
    // one deletes nothing.
    this.__deletionAdapterOfStreamingTimeEntity = new EntityDeletionOrUpdateAdapter<StreamingTimeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, StreamingTimeEntity entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        // An id with no matching row deletes nothing and raises no error.
        return "DELETE FROM `streaming_time` WHERE `id` = ?";
      }
    };
    // Ten placeholders: nine for the SET list and one for the WHERE clause.
    this.__updateAdapterOfStreamingTimeEntity = new EntityDeletionOrUpdateAdapter<StreamingTimeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, StreamingTimeEntity entity) {
        // The id is bound at index 1 as the new value and again at index 10 as the row to find, so
        // an update never moves a row to another id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIntervalId());
        statement.bindLong(3, entity.getMediaStreamer());
        statement.bindLong(4, entity.getBtA2dp());
        statement.bindLong(5, entity.getBtHfpPhone());
        statement.bindLong(6, entity.getBtHfpVoiceAssistance());
        statement.bindLong(7, entity.getRogerSchool());
        statement.bindLong(8, entity.getRogerAdult());
        statement.bindLong(9, entity.getAirstreamMic());
        statement.bindLong(10, entity.getId());
      }

      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw, which leaves the enclosing
        // transaction to roll back; an id with no matching row changes nothing and yields 0.
        return "UPDATE OR ABORT `streaming_time` SET `id` = ?,`interval_id` = ?,`media_streamer` = ?,`bt_a2dp` = ?,`bt_hfp_phone` = ?,`bt_hfp_voice_assistance` = ?,`roger_school` = ?,`roger_adult` = ?,`airstream_mic` = ? WHERE `id` = ?";
      }
    };
  }

  // Suspending list insert with abort on conflict; the Object return follows the Kotlin suspend
  // convention, carrying either the result or the suspension marker, with the id list delivered
  // through $completion.
  @Override
  public Object insertSuspend(final List<? extends StreamingTimeEntity> objects,
      Continuation<? super List<Long>> $completion) {
    // The true flag makes CoroutinesRoom.execute treat the callable as transactional work and
    // dispatch it accordingly; the callable still opens its own transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // All rows go in one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written, so the list is stored
        // entirely or not at all.
        __db.beginTransaction();
        try {
          // Ids come back in the order of the input list, one per entity; an empty list yields an
          // empty list and writes nothing.
          List<Long> _result = __insertionAdapterOfStreamingTimeEntity.insertAndReturnIdsList(objects);
          // Marks the transaction for commit; it must come after the insert returns, because an
          // exception before this point makes endTransaction roll back instead.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs whether the insert succeeded or threw; without it the transaction would stay open
          // on this connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity form of the suspending insert; yields the new row id, or throws on a conflict.
  @Override
  public Object insertSuspend(final StreamingTimeEntity obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // For an entity with id 0 this is the key SQLite chose through nullif, not 0.
          Long _result = __insertionAdapterOfStreamingTimeEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending insert that skips a conflicting row; the result is the new row id, or -1 when the
  // row was ignored.
  @Override
  public Object insertOrIgnoreSuspend(final StreamingTimeEntity obj,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A -1 here is not an error: the transaction still commits, with nothing written.
          Long _result = __insertionAdapterOfStreamingTimeEntityOrIgnore.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of insertOrIgnoreSuspend: each position of the result matches the same position of
  // the input, holding -1 where that entity was skipped; for two inputs where only the first
  // conflicts, the result is [-1, id of the second row].
  @Override
  public Object insertOrIgnoreSuspend(final List<? extends StreamingTimeEntity> objects,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // A -1 in this list marks a skipped entity; the other entities are still committed.
          List<Long> _result = __insertionAdapterOfStreamingTimeEntityOrIgnore.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Despite its name this goes through the REPLACE adapter: an existing row with the same key is
  // deleted and a new row inserted, and the returned value is that row's id rather than an update
  // count.
  @Override
  public Object insertOrUpdateSuspend(final StreamingTimeEntity obj,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfStreamingTimeEntityOrReplace.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking insert with abort on conflict; runs on the caller's thread and returns the new row
  // id.
  @Override
  public long insert(final StreamingTimeEntity obj) {
    // Throws when the current thread carries a suspending transaction's context without being
    // inside that transaction, so a blocking call cannot quietly run outside it.
    __db.assertNotSuspendingTransaction();
    // Room's beginTransaction also checks the thread, so calling this on the main thread fails
    // unless the database allows main-thread queries.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStreamingTimeEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking list insert; all rows are written in one transaction, so a conflict on any of them
  // throws and discards the whole list.
  @Override
  public List<Long> insert(final List<? extends StreamingTimeEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids are returned in input order, one per entity.
      List<Long> _result = __insertionAdapterOfStreamingTimeEntity.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking single insert that returns -1 instead of throwing when the row conflicts with an
  // existing one.
  @Override
  public long insertOrIgnore(final StreamingTimeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction commits whether the row was inserted or ignored.
      long _result = __insertionAdapterOfStreamingTimeEntityOrIgnore.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking list form; conflicting entities are skipped one by one with -1 in their slot while
  // the others are stored and committed.
  @Override
  public List<Long> insertOrIgnore(final List<? extends StreamingTimeEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfStreamingTimeEntityOrIgnore.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking single replace: removes any row that conflicts with the new one, inserts the entity
  // and returns its row id.
  @Override
  public long insertOrReplace(final StreamingTimeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For an entity with id 0, nullif lets SQLite pick the id, so the id itself causes no
      // replacement and the returned id is a new one.
      long _result = __insertionAdapterOfStreamingTimeEntityOrReplace.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking list replace in one transaction; rows are written in list order, so when two entities
  // share a key the later one replaces the row the earlier one just wrote.
  @Override
  public List<Long> insertOrReplace(final List<? extends StreamingTimeEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfStreamingTimeEntityOrReplace.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id each entity in the list inside one transaction; the deleted-row count from
  // handleMultiple is discarded, so the caller cannot tell whether any row matched.
  @Override
  public void delete(final List<? extends StreamingTimeEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the shared DELETE once per entity; an empty list runs nothing but
      // still opens and commits an empty transaction.
      __deletionAdapterOfStreamingTimeEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, 0 when no row has the entity's id.
  @Override
  public int update(final StreamingTimeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfStreamingTimeEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per entity and adds up the changed-row counts; with three
  // entities where two match one row each and one matches none, the result is 2.
  @Override
  public int update(final StreamingTimeEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty varargs call updates nothing and returns 0.
      int _total = __updateAdapterOfStreamingTimeEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single update; the changed-row count reaches the caller through $completion, boxed
  // as an Integer.
  @Override
  public Object updateSuspend(final StreamingTimeEntity obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Count of rows whose id matched, 0 when none did.
          int _total = __updateAdapterOfStreamingTimeEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads every streaming_time row that has both a log interval and a device for that interval, in
  // ascending time_end order, with no filter.
  @Override
  public Object getStreamingTime(Continuation<? super List<StreamingTimeSelect>> $completion) {
    // Inner joins drop streaming rows whose interval_id has no log_interval row and intervals
    // whose device_id has no device_variation row. The streaming and device columns are listed one
    // by one, so log_interval.* supplies the only id column in the result. In SQLite NULLs sort
    // first under ASC, so intervals without a time_end come before all others.
    final String _sql = "\n"
            + "            SELECT\n"
            + "                streaming_time.media_streamer, streaming_time.bt_a2dp, streaming_time.bt_hfp_phone,\n"
            + "                streaming_time.bt_hfp_voice_assistance, streaming_time.roger_school,\n"
            + "                streaming_time.roger_adult, streaming_time.airstream_mic,\n"
            + "                log_interval.*,\n"
            + "                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear\n"
            + "            FROM \n"
            + "                log_interval\n"
            + "            INNER JOIN\n"
            + "                streaming_time on streaming_time.interval_id = log_interval.id\n"
            + "            INNER JOIN\n"
            + "                device_variation on device_variation.id = log_interval.device_id\n"
            + "            ORDER BY \n"
            + "                log_interval.time_end \n"
            + "            ASC\n"
            + "        ";
    // No placeholders, hence 0 arguments; RoomSQLiteQuery.acquire takes the statement from a
    // shared pool, which is why release() must run once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StreamingTimeSelect>>() {
      @Override
      public List<StreamingTimeSelect> call() throws Exception {
        // The read is wrapped in a transaction so the whole cursor is built from one consistent
        // state of the database; nothing is written, so marking it successful only ends it
        // cleanly.
        __db.beginTransaction();
        try {
          // The false flag asks DBUtil.query not to copy the cursor first, so the live cursor is
          // used directly and must be closed in the finally block below.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are resolved by name once before the loop; getColumnIndexOrThrow
            // throws if the SELECT list no longer yields a column of that name, so renaming a
            // column in the SQL without updating these lookups fails at once rather than reading
            // the wrong data.
            final int _cursorIndexOfMediaStreamer = CursorUtil.getColumnIndexOrThrow(_cursor, "media_streamer");
            final int _cursorIndexOfBtA2dp = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_a2dp");
            final int _cursorIndexOfBtHfpPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_hfp_phone");
            final int _cursorIndexOfBtHfpVoiceAssistance = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_hfp_voice_assistance");
            final int _cursorIndexOfRogerSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "roger_school");
            final int _cursorIndexOfRogerAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "roger_adult");
            final int _cursorIndexOfAirstreamMic = CursorUtil.getColumnIndexOrThrow(_cursor, "airstream_mic");
            // This is log_interval.id, brought in by log_interval.*; adding another table's id
            // column to the SELECT list would make this name ambiguous.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // These lookups cover the log_interval columns that LogIntervalEntity needs; any
            // further column in log_interval.* would be fetched but ignored.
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
            // getCount sizes the list to the number of result rows, so it does not grow during the
            // loop.
            final List<StreamingTimeSelect> _result = new ArrayList<StreamingTimeSelect>(_cursor.getCount());
            // Each row becomes one StreamingTimeSelect; with no matching rows the loop body never
            // runs and an empty list is returned.
            while (_cursor.moveToNext()) {
              final StreamingTimeDTO _item;
              final int _tmpMediaStreamer;
              // The counters are read as plain ints, unlike the nullable columns further down,
              // which are checked with isNull first.
              _tmpMediaStreamer = _cursor.getInt(_cursorIndexOfMediaStreamer);
              final int _tmpBtA2dp;
              _tmpBtA2dp = _cursor.getInt(_cursorIndexOfBtA2dp);
              final int _tmpBtHfpPhone;
              _tmpBtHfpPhone = _cursor.getInt(_cursorIndexOfBtHfpPhone);
              final int _tmpBtHfpVoiceAssistance;
              _tmpBtHfpVoiceAssistance = _cursor.getInt(_cursorIndexOfBtHfpVoiceAssistance);
              final int _tmpRogerSchool;
              _tmpRogerSchool = _cursor.getInt(_cursorIndexOfRogerSchool);
              final int _tmpRogerAdult;
              _tmpRogerAdult = _cursor.getInt(_cursorIndexOfRogerAdult);
              final int _tmpAirstreamMic;
              _tmpAirstreamMic = _cursor.getInt(_cursorIndexOfAirstreamMic);
              _item = new StreamingTimeDTO(_tmpMediaStreamer,_tmpBtA2dp,_tmpBtHfpPhone,_tmpBtHfpVoiceAssistance,_tmpRogerSchool,_tmpRogerAdult,_tmpAirstreamMic);
              final LogIntervalEntity _item_1;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBootCycleId;
              _tmpBootCycleId = _cursor.getLong(_cursorIndexOfBootCycleId);
              final int _tmpTimeSinceBoot;
              _tmpTimeSinceBoot = _cursor.getInt(_cursorIndexOfTimeSinceBoot);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final Integer _tmpSeqNumber;
              // seq_number may be NULL and then stays null in the Integer instead of being read as
              // a number.
              if (_cursor.isNull(_cursorIndexOfSeqNumber)) {
                _tmpSeqNumber = null;
              } else {
                _tmpSeqNumber = _cursor.getInt(_cursorIndexOfSeqNumber);
              }
              final long _tmpDeviceId;
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              final ReconstructedTimeEntity _tmpReconstructedTime;
              final Instant _tmpTimeStart;
              final String _tmp;
              // A NULL time_start is handed to the converter as null; what that becomes is up to
              // stringToInstant.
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
              // time_accuracy is kept as the raw string; no converter is applied.
              if (_cursor.isNull(_cursorIndexOfTimeAccuracy)) {
                _tmpTimeAccuracy = null;
              } else {
                _tmpTimeAccuracy = _cursor.getString(_cursorIndexOfTimeAccuracy);
              }
              // The three time columns are grouped into one ReconstructedTimeEntity that the
              // LogIntervalEntity holds.
              _tmpReconstructedTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              // Argument order is id, boot_cycle_id, time_since_boot, duration, seq_number, the
              // time group, then device_id, which differs from the order the columns were read in.
              _item_1 = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpReconstructedTime,_tmpDeviceId);
              final DeviceInfoDTO _item_2;
              final String _tmpSerialNumber;
              // serial_number can be NULL; the joins match on device ids, so here a device without
              // a serial still yields rows.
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
              // Side is read as text and decoded by the converter; a NULL side reaches it as null.
              _tmpSide = __converters.stringToDeviceSide(_tmp_2);
              final boolean _tmpIsPhoneEar;
              final int _tmp_3;
              // is_phone_ear is stored as an integer: any non-zero value becomes true, so 1 and 2
              // both read as true and only 0 as false.
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneEar);
              _tmpIsPhoneEar = _tmp_3 != 0;
              _item_2 = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final StreamingTimeSelect _item_3;
              // Argument order is device, interval, counters, the reverse of the order in which
              // they were built.
              _item_3 = new StreamingTimeSelect(_item_2,_item_1,_item);
              _result.add(_item_3);
            }
            // Reached only after every row was mapped; an exception in the loop skips it, which
            // costs nothing since the read wrote nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the statement goes back to the pool; after release the
            // statement may be handed to another query, so it must not be touched again.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the read transaction even when mapping a row throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same read as the unfiltered version, limited to devices whose serial number is in the given
  // set; the SQL is built at run time because the number of placeholders depends on the set size.
  @Override
  public Object getStreamingTime(final Set<String> devices,
      Continuation<? super List<StreamingTimeSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                streaming_time.media_streamer, streaming_time.bt_a2dp, streaming_time.bt_hfp_phone,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                streaming_time.bt_hfp_voice_assistance, streaming_time.roger_school,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                streaming_time.roger_adult, streaming_time.airstream_mic,");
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
    _stringBuilder.append("                streaming_time on streaming_time.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation on device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE ");
    _stringBuilder.append("\n");
    // For an empty set appendPlaceholders adds nothing and SQLite evaluates the empty IN () as
    // false, so the query returns no rows.
    _stringBuilder.append("                device_variation.serial_number IN (");
    final int _inputSize = devices.size();
    // One ? per element, comma separated; three serials give IN (?,?,?).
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
    // The set elements are the only arguments, so the count equals the set size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the set's iteration order, which does not matter for IN; indices start at 1
    // as SQLite requires.
    for (String _item : devices) {
      // A null element is bound as NULL, which matches no row: serial_number IN (NULL) is never
      // true, even for devices with a NULL serial.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StreamingTimeSelect>>() {
      @Override
      public List<StreamingTimeSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfMediaStreamer = CursorUtil.getColumnIndexOrThrow(_cursor, "media_streamer");
            final int _cursorIndexOfBtA2dp = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_a2dp");
            final int _cursorIndexOfBtHfpPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_hfp_phone");
            final int _cursorIndexOfBtHfpVoiceAssistance = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_hfp_voice_assistance");
            final int _cursorIndexOfRogerSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "roger_school");
            final int _cursorIndexOfRogerAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "roger_adult");
            final int _cursorIndexOfAirstreamMic = CursorUtil.getColumnIndexOrThrow(_cursor, "airstream_mic");
            // Again log_interval.id, the only id column the SELECT yields.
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
            final List<StreamingTimeSelect> _result = new ArrayList<StreamingTimeSelect>(_cursor.getCount());
            // From here the row mapping is the same as in the unfiltered read; only the numbering
            // of the local names differs.
            while (_cursor.moveToNext()) {
              final StreamingTimeDTO _item_1;
              final int _tmpMediaStreamer;
              _tmpMediaStreamer = _cursor.getInt(_cursorIndexOfMediaStreamer);
              final int _tmpBtA2dp;
              _tmpBtA2dp = _cursor.getInt(_cursorIndexOfBtA2dp);
              final int _tmpBtHfpPhone;
              _tmpBtHfpPhone = _cursor.getInt(_cursorIndexOfBtHfpPhone);
              final int _tmpBtHfpVoiceAssistance;
              _tmpBtHfpVoiceAssistance = _cursor.getInt(_cursorIndexOfBtHfpVoiceAssistance);
              final int _tmpRogerSchool;
              _tmpRogerSchool = _cursor.getInt(_cursorIndexOfRogerSchool);
              final int _tmpRogerAdult;
              _tmpRogerAdult = _cursor.getInt(_cursorIndexOfRogerAdult);
              final int _tmpAirstreamMic;
              _tmpAirstreamMic = _cursor.getInt(_cursorIndexOfAirstreamMic);
              _item_1 = new StreamingTimeDTO(_tmpMediaStreamer,_tmpBtA2dp,_tmpBtHfpPhone,_tmpBtHfpVoiceAssistance,_tmpRogerSchool,_tmpRogerAdult,_tmpAirstreamMic);
              final LogIntervalEntity _item_2;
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
              final ReconstructedTimeEntity _tmpReconstructedTime;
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
              _tmpReconstructedTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              _item_2 = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpReconstructedTime,_tmpDeviceId);
              final DeviceInfoDTO _item_3;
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
              _item_3 = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final StreamingTimeSelect _item_4;
              // Every row here belongs to a device whose serial number was in the given set.
              _item_4 = new StreamingTimeSelect(_item_3,_item_2,_item_1);
              _result.add(_item_4);
            }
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

  // Reads the joined rows of intervals that overlap the window from till, ordered by time_end;
  // both ends of the window are bound as the converter's strings.
  @Override
  public Object getStreamingTime(final Instant from, final Instant till,
      Continuation<? super List<StreamingTimeSelect>> $completion) {
    // An interval is kept when it ends after from and either has no start or starts before till.
    // With from 10:00 and till 11:00, an interval 09:30 to 10:15 is kept, 08:00 to 10:00 is
    // dropped because its end is not after from, 11:00 to 11:30 is dropped because its start is
    // not before till, and one with no start ending at 10:30 is kept. The comparisons act on the
    // stored values and the converter's strings, and rows with a NULL time_end never pass.
    final String _sql = "\n"
            + "            SELECT\n"
            + "                streaming_time.media_streamer, streaming_time.bt_a2dp, streaming_time.bt_hfp_phone,\n"
            + "                streaming_time.bt_hfp_voice_assistance, streaming_time.roger_school,\n"
            + "                streaming_time.roger_adult, streaming_time.airstream_mic,\n"
            + "                log_interval.*,\n"
            + "                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear\n"
            + "            FROM \n"
            + "                log_interval\n"
            + "            INNER JOIN\n"
            + "                streaming_time on streaming_time.interval_id = log_interval.id\n"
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
    // Two placeholders: from at index 1, till at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __converters.instantToString(from);
    // If the converter returns null for from, NULL is bound and time_end > NULL is never true, so
    // the whole read returns no rows.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __converters.instantToString(till);
    // A NULL till makes time_start < NULL unknown, so only intervals with a NULL time_start can
    // still pass.
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StreamingTimeSelect>>() {
      @Override
      public List<StreamingTimeSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfMediaStreamer = CursorUtil.getColumnIndexOrThrow(_cursor, "media_streamer");
            final int _cursorIndexOfBtA2dp = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_a2dp");
            final int _cursorIndexOfBtHfpPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_hfp_phone");
            final int _cursorIndexOfBtHfpVoiceAssistance = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_hfp_voice_assistance");
            final int _cursorIndexOfRogerSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "roger_school");
            final int _cursorIndexOfRogerAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "roger_adult");
            final int _cursorIndexOfAirstreamMic = CursorUtil.getColumnIndexOrThrow(_cursor, "airstream_mic");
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
            final List<StreamingTimeSelect> _result = new ArrayList<StreamingTimeSelect>(_cursor.getCount());
            // Row mapping is identical to the unfiltered read.
            while (_cursor.moveToNext()) {
              final StreamingTimeDTO _item;
              final int _tmpMediaStreamer;
              _tmpMediaStreamer = _cursor.getInt(_cursorIndexOfMediaStreamer);
              final int _tmpBtA2dp;
              _tmpBtA2dp = _cursor.getInt(_cursorIndexOfBtA2dp);
              final int _tmpBtHfpPhone;
              _tmpBtHfpPhone = _cursor.getInt(_cursorIndexOfBtHfpPhone);
              final int _tmpBtHfpVoiceAssistance;
              _tmpBtHfpVoiceAssistance = _cursor.getInt(_cursorIndexOfBtHfpVoiceAssistance);
              final int _tmpRogerSchool;
              _tmpRogerSchool = _cursor.getInt(_cursorIndexOfRogerSchool);
              final int _tmpRogerAdult;
              _tmpRogerAdult = _cursor.getInt(_cursorIndexOfRogerAdult);
              final int _tmpAirstreamMic;
              _tmpAirstreamMic = _cursor.getInt(_cursorIndexOfAirstreamMic);
              _item = new StreamingTimeDTO(_tmpMediaStreamer,_tmpBtA2dp,_tmpBtHfpPhone,_tmpBtHfpVoiceAssistance,_tmpRogerSchool,_tmpRogerAdult,_tmpAirstreamMic);
              final LogIntervalEntity _item_1;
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
              final ReconstructedTimeEntity _tmpReconstructedTime;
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
              _tmpReconstructedTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              _item_1 = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpReconstructedTime,_tmpDeviceId);
              final DeviceInfoDTO _item_2;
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
              _item_2 = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final StreamingTimeSelect _item_3;
              // Every interval in the result passed the window test above.
              _item_3 = new StreamingTimeSelect(_item_2,_item_1,_item);
              _result.add(_item_3);
            }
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

  // Combines the device filter with the time window; placeholders are numbered in SQL order,
  // devices first, then from and till.
  @Override
  public Object getStreamingTime(final Instant from, final Instant till, final Set<String> devices,
      Continuation<? super List<StreamingTimeSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                streaming_time.media_streamer, streaming_time.bt_a2dp, streaming_time.bt_hfp_phone,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                streaming_time.bt_hfp_voice_assistance, streaming_time.roger_school,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                streaming_time.roger_adult, streaming_time.airstream_mic,");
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
    _stringBuilder.append("                streaming_time on streaming_time.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                device_variation on device_variation.id = log_interval.device_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE");
    _stringBuilder.append("\n");
    // Lowercase in is the same operator as IN; an empty set again gives an always false IN () and
    // no rows.
    _stringBuilder.append("                device_variation.serial_number in (");
    final int _inputSize = devices.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND");
    _stringBuilder.append("\n");
    _stringBuilder.append("                log_interval.time_end > ");
    // Appended as a literal ? so its index comes after all device placeholders.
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
    // Two fixed arguments plus one per device.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Devices take indices 1 to n in the set's iteration order.
    for (String _item : devices) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // from goes right after the last device; with three devices that is index 4, and till below
    // gets 5.
    _argIndex = 1 + _inputSize;
    final String _tmp;
    _tmp = __converters.instantToString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // till is always the last argument.
    _argIndex = 2 + _inputSize;
    final String _tmp_1;
    _tmp_1 = __converters.instantToString(till);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StreamingTimeSelect>>() {
      @Override
      public List<StreamingTimeSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfMediaStreamer = CursorUtil.getColumnIndexOrThrow(_cursor, "media_streamer");
            final int _cursorIndexOfBtA2dp = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_a2dp");
            final int _cursorIndexOfBtHfpPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_hfp_phone");
            final int _cursorIndexOfBtHfpVoiceAssistance = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_hfp_voice_assistance");
            final int _cursorIndexOfRogerSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "roger_school");
            final int _cursorIndexOfRogerAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "roger_adult");
            final int _cursorIndexOfAirstreamMic = CursorUtil.getColumnIndexOrThrow(_cursor, "airstream_mic");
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
            final List<StreamingTimeSelect> _result = new ArrayList<StreamingTimeSelect>(_cursor.getCount());
            // Row mapping is identical to the unfiltered read.
            while (_cursor.moveToNext()) {
              final StreamingTimeDTO _item_1;
              final int _tmpMediaStreamer;
              _tmpMediaStreamer = _cursor.getInt(_cursorIndexOfMediaStreamer);
              final int _tmpBtA2dp;
              _tmpBtA2dp = _cursor.getInt(_cursorIndexOfBtA2dp);
              final int _tmpBtHfpPhone;
              _tmpBtHfpPhone = _cursor.getInt(_cursorIndexOfBtHfpPhone);
              final int _tmpBtHfpVoiceAssistance;
              _tmpBtHfpVoiceAssistance = _cursor.getInt(_cursorIndexOfBtHfpVoiceAssistance);
              final int _tmpRogerSchool;
              _tmpRogerSchool = _cursor.getInt(_cursorIndexOfRogerSchool);
              final int _tmpRogerAdult;
              _tmpRogerAdult = _cursor.getInt(_cursorIndexOfRogerAdult);
              final int _tmpAirstreamMic;
              _tmpAirstreamMic = _cursor.getInt(_cursorIndexOfAirstreamMic);
              _item_1 = new StreamingTimeDTO(_tmpMediaStreamer,_tmpBtA2dp,_tmpBtHfpPhone,_tmpBtHfpVoiceAssistance,_tmpRogerSchool,_tmpRogerAdult,_tmpAirstreamMic);
              final LogIntervalEntity _item_2;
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
              final ReconstructedTimeEntity _tmpReconstructedTime;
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
              _tmpReconstructedTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              _item_2 = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpReconstructedTime,_tmpDeviceId);
              final DeviceInfoDTO _item_3;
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
              _item_3 = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final StreamingTimeSelect _item_4;
              // Every row here has a serial in the given set and an interval that passed the
              // window test.
              _item_4 = new StreamingTimeSelect(_item_3,_item_2,_item_1);
              _result.add(_item_4);
            }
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

  // Reads the joined rows of one boot cycle for the device with the given serial number, leaving
  // out the intervals whose ids are listed; unlike the other reads there is no ORDER BY, so row
  // order is whatever SQLite produces.
  @Override
  public Object getStreamingTime(final long ofBootCycle, final String ofDevice,
      final List<Long> intervalsToIgnoreIds,
      Continuation<? super List<StreamingTimeSelect>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT      streaming_time.media_streamer, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        streaming_time.bt_a2dp, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        streaming_time.bt_hfp_phone,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        streaming_time.bt_hfp_voice_assistance, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        streaming_time.roger_school,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        streaming_time.roger_adult,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        streaming_time.airstream_mic,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        log_interval.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        device_variation.serial_number, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        device_variation.side, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        device_variation.is_phone_ear");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM        log_interval");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN  streaming_time ON streaming_time.interval_id = log_interval.id");
    _stringBuilder.append("\n");
    // The boot_cycle join selects no columns; its only effect is that intervals whose
    // boot_cycle_id has no boot_cycle row are excluded.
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
    // NOT IN over an empty list is always true in SQLite, so an empty ignore list excludes
    // nothing; ignore ids 5 and 9 give NOT IN (?,?) bound at indices 3 and 4.
    _stringBuilder.append("            AND         log_interval.id NOT IN (");
    final int _inputSize = intervalsToIgnoreIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Boot cycle and serial number take the first two indices, and the ignore list follows.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ofBootCycle);
    _argIndex = 2;
    // A null device binds NULL, and serial_number = NULL is never true, so no rows come back.
    if (ofDevice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ofDevice);
    }
    _argIndex = 3;
    for (Long _item : intervalsToIgnoreIds) {
      // A null element binds NULL, and log_interval.id NOT IN (..., NULL) is NULL for every id not
      // listed, so a single null in the list makes the query return no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StreamingTimeSelect>>() {
      @Override
      public List<StreamingTimeSelect> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfMediaStreamer = CursorUtil.getColumnIndexOrThrow(_cursor, "media_streamer");
            final int _cursorIndexOfBtA2dp = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_a2dp");
            final int _cursorIndexOfBtHfpPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_hfp_phone");
            final int _cursorIndexOfBtHfpVoiceAssistance = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_hfp_voice_assistance");
            final int _cursorIndexOfRogerSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "roger_school");
            final int _cursorIndexOfRogerAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "roger_adult");
            final int _cursorIndexOfAirstreamMic = CursorUtil.getColumnIndexOrThrow(_cursor, "airstream_mic");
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
            final List<StreamingTimeSelect> _result = new ArrayList<StreamingTimeSelect>(_cursor.getCount());
            // Row mapping is identical to the unfiltered read.
            while (_cursor.moveToNext()) {
              final StreamingTimeDTO _item_1;
              final int _tmpMediaStreamer;
              _tmpMediaStreamer = _cursor.getInt(_cursorIndexOfMediaStreamer);
              final int _tmpBtA2dp;
              _tmpBtA2dp = _cursor.getInt(_cursorIndexOfBtA2dp);
              final int _tmpBtHfpPhone;
              _tmpBtHfpPhone = _cursor.getInt(_cursorIndexOfBtHfpPhone);
              final int _tmpBtHfpVoiceAssistance;
              _tmpBtHfpVoiceAssistance = _cursor.getInt(_cursorIndexOfBtHfpVoiceAssistance);
              final int _tmpRogerSchool;
              _tmpRogerSchool = _cursor.getInt(_cursorIndexOfRogerSchool);
              final int _tmpRogerAdult;
              _tmpRogerAdult = _cursor.getInt(_cursorIndexOfRogerAdult);
              final int _tmpAirstreamMic;
              _tmpAirstreamMic = _cursor.getInt(_cursorIndexOfAirstreamMic);
              _item_1 = new StreamingTimeDTO(_tmpMediaStreamer,_tmpBtA2dp,_tmpBtHfpPhone,_tmpBtHfpVoiceAssistance,_tmpRogerSchool,_tmpRogerAdult,_tmpAirstreamMic);
              final LogIntervalEntity _item_2;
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
              final ReconstructedTimeEntity _tmpReconstructedTime;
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
              _tmpReconstructedTime = new ReconstructedTimeEntity(_tmpTimeStart,_tmpTimeEnd,_tmpTimeAccuracy);
              _item_2 = new LogIntervalEntity(_tmpId,_tmpBootCycleId,_tmpTimeSinceBoot,_tmpDuration,_tmpSeqNumber,_tmpReconstructedTime,_tmpDeviceId);
              final DeviceInfoDTO _item_3;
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
              _item_3 = new DeviceInfoDTO(_tmpSerialNumber,_tmpSide,_tmpIsPhoneEar);
              final StreamingTimeSelect _item_4;
              // Every row here has an interval whose boot_cycle_id equals ofBootCycle and a device
              // whose serial equals ofDevice.
              _item_4 = new StreamingTimeSelect(_item_3,_item_2,_item_1);
              _result.add(_item_4);
            }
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

  // Counts all streaming_time rows, whether or not they have a log interval or device.
  @Override
  public Object getCount(Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "            SELECT COUNT(*) FROM streaming_time\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this as a plain read rather than transactional work, and the callable
    // opens no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always yields exactly one non-null row, so moveToFirst
          // succeeds and the null branches are not reached; an empty table gives 0.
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

  // Deletes every streaming_time row whose interval_id is in the list, in one statement; the SQL
  // is built inside the callable because the placeholder count depends on the list size.
  @Override
  public Object deleteByIntervalIds(final List<Long> intervalIds,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            DELETE");
        _stringBuilder.append("\n");
        _stringBuilder.append("            FROM    streaming_time");
        _stringBuilder.append("\n");
        // An empty list makes the clause IN (), which SQLite treats as false, so nothing is
        // deleted; a null element binds NULL and matches no row.
        _stringBuilder.append("            WHERE   interval_id IN (");
        final int _inputSize = intervalIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled against __db before the transaction opens and is used only by
        // this call.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids bind from index 1 in list order; [4, 8] gives IN (?,?) with 4 at index 1 and 8 at
        // index 2.
        for (Long _item : intervalIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The delete runs in its own transaction; the removed-row count from executeUpdateDelete
        // is dropped and the caller gets Unit.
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

  // Returns an empty list: no converter class has to be provided to the database for this class,
  // since it creates its Converters itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
