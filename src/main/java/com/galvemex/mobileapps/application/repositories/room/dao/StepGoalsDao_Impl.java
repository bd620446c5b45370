/*
 * Keeps the history of step goals. Each save adds or replaces a dated row, the delete methods
 * prune the table, and reads return the newest goal, the newest goal before a given instant, or
 * the full history. The reads are Flows tied to PersistedStepGoal, so they emit again after any
 * write to that table, whichever code makes it. Saves suspend and run in a transaction on Room's
 * executor, while deletes block the calling thread. One Converters instance handles timestamps in
 * both directions.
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
import com.galvemex.mobileapps.application.repositories.room.models.PersistedStepGoal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data-access implementation for the PersistedStepGoal table, written in the form Room's compiler
 * generates. Dates are stored as epoch milliseconds through the database's Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StepGoalsDao_Impl implements StepGoalsDao {
  private final RoomDatabase __db;

  // Insert-or-replace is keyed on id. Saving a goal with an existing id rewrites that row, and a
  // null id appends a new one.
  private final EntityInsertionAdapter<PersistedStepGoal> __insertionAdapterOfPersistedStepGoal;

  private final Converters __converters = new Converters();

  // This compiled statement lives as long as the DAO and is reused by every deleteAllBeforeDate
  // call. acquire and release bracket each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBeforeDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StepGoalsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersistedStepGoal = new EntityInsertionAdapter<PersistedStepGoal>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PersistedStepGoal` (`id`,`stepAmount`,`date`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PersistedStepGoal entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // stepAmount is nullable, so a goal without an amount is stored as NULL, not as 0.
        if (entity.getStepAmount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getStepAmount());
        }
        // Binding a NULL date into this NOT NULL column, which has no default, aborts the insert
        // even under REPLACE.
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
        final String _query = "DELETE FROM PersistedStepGoal WHERE date < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PersistedStepGoal";
        return _query;
      }
    };
  }

  @Override
  public Object save(final PersistedStepGoal persistedStepGoal, final Continuation<? super Long> $completion) {
    // The caller suspends while the insert and its commit run together on Room's transaction path.
    // The value returned is the row id of the stored goal.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPersistedStepGoal.insertAndReturnId(persistedStepGoal);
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
    // The guard throws if this blocking delete is reached from a coroutine context inherited from
    // a suspending transaction that is running on another thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBeforeDate.acquire();
    int _argIndex = 1;
    // Only rows strictly older than the cut-off go. A cut-off of 5000 ms deletes a row at 4999 but
    // keeps one at 5000, and a NULL cut-off deletes nothing.
    final Long _tmp = __converters.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released even after a failed delete, so later calls can acquire it again.
      __preparedStmtOfDeleteAllBeforeDate.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // The table is emptied in one statement and one transaction. Afterwards the latest-goal Flows
    // emit null and getAllGoals emits an empty list.
    __db.assertNotSuspendingTransaction();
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
  public Flow<PersistedStepGoal> selectLatestGoal() {
    // Returns the newest row by date, or null when the table is empty.
    final String _sql = "SELECT * FROM PersistedStepGoal ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is built once and runs again after each reported change to PersistedStepGoal. Its
    // RoomSQLiteQuery is released from finalize, not after each run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PersistedStepGoal"}, new Callable<PersistedStepGoal>() {
      @Override
      public PersistedStepGoal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStepAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepAmount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final PersistedStepGoal _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            final Long _tmpStepAmount = _cursor.isNull(_cursorIndexOfStepAmount) ? null : _cursor.getLong(_cursorIndexOfStepAmount);
            final Long _tmpTimestamp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
            final Date _tmpDate = __converters.fromTimestamp(_tmpTimestamp);
            if (_tmpDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            _result = new PersistedStepGoal(_tmpId, _tmpStepAmount, _tmpDate);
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
  public Flow<PersistedStepGoal> selectLatestGoalForDate(final Date date) {
    // This query has no day window: it finds the newest goal set strictly before the instant,
    // however old. With goals at 1000 and 3000 ms, an instant of 3000 returns the goal at 1000,
    // and an instant of 1000 or less returns null. A NULL instant matches nothing.
    final String _sql = "SELECT * FROM PersistedStepGoal WHERE date < ? ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final Long _tmp1 = __converters.dateToTimestamp(date);
    if (_tmp1 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp1);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PersistedStepGoal"}, new Callable<PersistedStepGoal>() {
      @Override
      public PersistedStepGoal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStepAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepAmount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final PersistedStepGoal _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            final Long _tmpStepAmount = _cursor.isNull(_cursorIndexOfStepAmount) ? null : _cursor.getLong(_cursorIndexOfStepAmount);
            final Long _tmpTimestamp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
            final Date _tmpDate = __converters.fromTimestamp(_tmpTimestamp);
            // A stored timestamp that the converter cannot turn into a Date stops the emission
            // with IllegalStateException instead of building a goal without a date.
            if (_tmpDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            _result = new PersistedStepGoal(_tmpId, _tmpStepAmount, _tmpDate);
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
  public Flow<List<PersistedStepGoal>> getAllGoals() {
    final String _sql = "SELECT * FROM PersistedStepGoal ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PersistedStepGoal"}, new Callable<List<PersistedStepGoal>>() {
      @Override
      public List<PersistedStepGoal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStepAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepAmount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // Rows come oldest first, and an empty table gives an empty list.
          final List<PersistedStepGoal> _result = new ArrayList<PersistedStepGoal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            final Long _tmpStepAmount = _cursor.isNull(_cursorIndexOfStepAmount) ? null : _cursor.getLong(_cursorIndexOfStepAmount);
            final Long _tmpTimestamp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
            final Date _tmpDate = __converters.fromTimestamp(_tmpTimestamp);
            if (_tmpDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            _result.add(new PersistedStepGoal(_tmpId, _tmpStepAmount, _tmpDate));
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

  // Nothing is needed from the builder here, since the converters are created inside this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
