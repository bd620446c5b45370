/*
 * Reads and writes activity-minutes goals, each a row with an optional id, an optional amount and
 * a required date. save is a suspending insert-or-replace inside a transaction. The two delete
 * methods block the caller and reuse cached compiled statements. The read methods return Flows
 * that re-run their query whenever the database reports a change to PersistedActivityMinutesGoal,
 * so active collectors get a fresh result after every save or delete. All methods share one
 * RoomDatabase and one Converters instance, which turns dates into timestamps and back.
 */
package com.galvemex.mobileapps.application.repositories.room.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvemex.mobileapps.application.repositories.room.Converters;
import com.galvemex.mobileapps.application.repositories.room.models.PersistedActivityMinutesGoal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data-access implementation for the PersistedActivityMinutesGoal table, written in the form Room's compiler
 * generates. Dates are stored as epoch milliseconds through the database's Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityMinutesGoalDao_Impl implements ActivityMinutesGoalDao {
  private final RoomDatabase __db;

  // This adapter builds and binds the insert for save. Because the conflict rule is REPLACE, a
  // goal whose id already exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<PersistedActivityMinutesGoal> __insertionAdapterOfPersistedActivityMinutesGoal;

  // The converter works both ways: Date to Long when binding values, and Long to Date when reading
  // rows.
  private final Converters __converters = new Converters();

  // acquire hands out the cached compiled statement, and every use must end with release so the
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBeforeDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ActivityMinutesGoalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersistedActivityMinutesGoal = new EntityInsertionAdapter<PersistedActivityMinutesGoal>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PersistedActivityMinutesGoal` (`id`,`activityMinutesGoalAmount`,`date`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PersistedActivityMinutesGoal entity) {
        // A null id binds NULL, which the AUTOINCREMENT key replaces with a fresh id. A set id
        // points at the row to replace.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getActivityMinutesGoalAmount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getActivityMinutesGoalAmount());
        }
        // The date column is NOT NULL and has no default. So if the converter gives null here,
        // REPLACE cannot fill the value and the insert fails with a constraint error.
        final Long _tmp = __converters.dateToTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllBeforeDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PersistedActivityMinutesGoal WHERE date < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PersistedActivityMinutesGoal";
        return _query;
      }
    };
  }

  @Override
  public Object save(final PersistedActivityMinutesGoal persistedStepGoal, final Continuation<? super Long> $completion) {
    // The true flag runs the callable in a transaction on Room's coroutine executor, so the caller
    // suspends instead of blocking. The result is the stored row id; for example, saving a goal
    // with id 7 again returns 7.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPersistedActivityMinutesGoal.insertAndReturnId(persistedStepGoal);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllBeforeDate(final Date date) {
    // This is a blocking call. Room's guard throws if it is called from a coroutine context
    // inherited from a suspending transaction but not on that transaction's thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBeforeDate.acquire();
    int _argIndex = 1;
    // The cut-off is strict. With a cut-off of 1000 ms, a row dated 999 is deleted and a row dated
    // 1000 stays. A null timestamp binds NULL, and date < NULL matches no row, so nothing is
    // deleted.
    final Long _tmp = __converters.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // release sits in the outer finally, so the shared statement is returned even when the delete
    // or the commit throws.
    try {
      __db.beginTransaction();
      try {
        // The delete is committed only if setTransactionSuccessful is reached. If the delete
        // throws, endTransaction rolls it back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBeforeDate.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Every row goes in one statement. Active Flows on this table then emit null or an empty list.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<PersistedActivityMinutesGoal> selectLatestGoal() {
    // The newest goal by date wins. When two rows share the newest date, SQLite may return either
    // of them.
    final String _sql = "SELECT * FROM PersistedActivityMinutesGoal ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without a wrapping transaction. The table array is what the
    // tracker watches to trigger a re-run. One query object serves every re-run and is released
    // only when the callable is finalized.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PersistedActivityMinutesGoal"}, new Callable<PersistedActivityMinutesGoal>() {
      @Override
      public PersistedActivityMinutesGoal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActivityMinutesGoalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "activityMinutesGoalAmount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final PersistedActivityMinutesGoal _result;
          // No row means the Flow emits null; this happens for an empty table or, in the dated
          // query, an empty day.
          if (_cursor.moveToFirst()) {
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            final Long _tmpActivityMinutesGoalAmount = _cursor.isNull(_cursorIndexOfActivityMinutesGoalAmount) ? null : _cursor.getLong(_cursorIndexOfActivityMinutesGoalAmount);
            final Long _tmpTimestamp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
            final Date _tmpDate = __converters.fromTimestamp(_tmpTimestamp);
            // The schema forbids NULL dates, but the converter's result is still checked. A null
            // fails this emission with IllegalStateException.
            if (_tmpDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            _result = new PersistedActivityMinutesGoal(_tmpId, _tmpActivityMinutesGoalAmount, _tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<PersistedActivityMinutesGoal> selectLatestGoalForDate(final Date date) {
    // The bounds are the local midnights around the given instant, in epoch milliseconds. The
    // instant is cut to whole seconds, date(..., 'localtime') takes its local calendar day, and
    // strftime('%s', ..., 'utc') turns that day's midnight back into epoch seconds. For example,
    // in a UTC zone 90000000 ms becomes 90000 s; its day starts at 86400 s, so the range is
    // 86400000 to 172800000. BETWEEN includes both ends, so a goal stamped exactly at the next
    // midnight also matches.
    final String _sql = "SELECT * FROM PersistedActivityMinutesGoal WHERE date BETWEEN strftime('%s', date(? / 1000, 'unixepoch', 'localtime'), 'utc') * 1000 AND strftime('%s', date(? / 1000, 'unixepoch', 'localtime', '+1 day'), 'utc') * 1000 ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same timestamp fills both placeholders, one for each end of the day range. A NULL makes
    // both bounds NULL, so no row matches.
    final Long _tmp1 = __converters.dateToTimestamp(date);
    if (_tmp1 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp1);
    }
    final Long _tmp2 = __converters.dateToTimestamp(date);
    if (_tmp2 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, _tmp2);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PersistedActivityMinutesGoal"}, new Callable<PersistedActivityMinutesGoal>() {
      @Override
      public PersistedActivityMinutesGoal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActivityMinutesGoalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "activityMinutesGoalAmount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final PersistedActivityMinutesGoal _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            final Long _tmpActivityMinutesGoalAmount = _cursor.isNull(_cursorIndexOfActivityMinutesGoalAmount) ? null : _cursor.getLong(_cursorIndexOfActivityMinutesGoalAmount);
            final Long _tmpTimestamp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
            final Date _tmpDate = __converters.fromTimestamp(_tmpTimestamp);
            if (_tmpDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            _result = new PersistedActivityMinutesGoal(_tmpId, _tmpActivityMinutesGoalAmount, _tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PersistedActivityMinutesGoal>> getAllGoals() {
    final String _sql = "SELECT * FROM PersistedActivityMinutesGoal ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PersistedActivityMinutesGoal"}, new Callable<List<PersistedActivityMinutesGoal>>() {
      @Override
      public List<PersistedActivityMinutesGoal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActivityMinutesGoalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "activityMinutesGoalAmount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // The list is sized to the row count and ordered oldest first. An empty table gives an
          // empty list, not null.
          final List<PersistedActivityMinutesGoal> _result = new ArrayList<PersistedActivityMinutesGoal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            final Long _tmpActivityMinutesGoalAmount = _cursor.isNull(_cursorIndexOfActivityMinutesGoalAmount) ? null : _cursor.getLong(_cursorIndexOfActivityMinutesGoalAmount);
            final Long _tmpTimestamp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
            final Date _tmpDate = __converters.fromTimestamp(_tmpTimestamp);
            if (_tmpDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            _result.add(new PersistedActivityMinutesGoal(_tmpId, _tmpActivityMinutesGoalAmount, _tmpDate));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The list is empty because this class creates its own Converters, so nothing has to be supplied
  // through the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
