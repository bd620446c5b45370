/*
 * Builds the SQLite database for the step and activity-minutes goal tables and hands out one DAO
 * for each table. Room calls createOpenHelper once. Its delegate creates the tables on a new file,
 * checks their shape on later opens, and on every open stores the handle and starts change
 * tracking. The tracker from createInvalidationTracker watches both tables, so DAO Flows re-run
 * after writes. The DAOs are created on first use, and they run their transactions through this
 * database object.
 */
package com.galvemex.mobileapps.application.repositories.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvemex.mobileapps.application.repositories.room.dao.ActivityMinutesGoalDao;
import com.galvemex.mobileapps.application.repositories.room.dao.ActivityMinutesGoalDao_Impl;
import com.galvemex.mobileapps.application.repositories.room.dao.StepGoalsDao;
import com.galvemex.mobileapps.application.repositories.room.dao.StepGoalsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the health goals (steps and activity minutes), written in the form Room's
 * compiler generates (schema version 1). `createAllTables`, `onValidateSchema` and
 * `createInvalidationTracker` describe the same two tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // activityMinutesDao fills this on its first call. Because the field is volatile, a thread that
  // reads it outside the lock sees a fully built DAO.
  private volatile ActivityMinutesGoalDao _activityMinutesGoalDao;

  // stepGoalsDao fills this the same lazy way.
  private volatile StepGoalsDao _stepGoalsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares version 1 with the file's stored version to choose between creating,
    // migrating or opening as is. It also compares the two strings after the delegate with
    // room_master_table. The first string is the one that createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Both tables use an AUTOINCREMENT integer id, so a row inserted with a NULL id gets a
        // fresh id. The amount columns may be NULL, but date may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PersistedActivityMinutesGoal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `activityMinutesGoalAmount` INTEGER, `date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PersistedStepGoal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `stepAmount` INTEGER, `date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row here, so running the creation again
        // adds no duplicate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d0ce1b338374ce90bb37948764a9fe7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // This runs on destructive rebuilds and loses all goals in both tables. Registered
        // callbacks are told only after both drops.
        db.execSQL("DROP TABLE IF EXISTS `PersistedActivityMinutesGoal`");
        db.execSQL("DROP TABLE IF EXISTS `PersistedStepGoal`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle and the tracker are set before user callbacks run, so onOpen callbacks get a
        // database whose tracker is already initialized.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // This expected shape must match createAllTables and the entity classes. id is column 1 of
        // the primary key and is nullable here, the amount is nullable, and date is NOT NULL. A
        // change in one of these places has to be made in all of them, or the open fails.
        final HashMap<String, TableInfo.Column> _columnsPersistedActivityMinutesGoal = new HashMap<String, TableInfo.Column>(3);
        _columnsPersistedActivityMinutesGoal.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedActivityMinutesGoal.put("activityMinutesGoalAmount", new TableInfo.Column("activityMinutesGoalAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedActivityMinutesGoal.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersistedActivityMinutesGoal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersistedActivityMinutesGoal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersistedActivityMinutesGoal = new TableInfo("PersistedActivityMinutesGoal", _columnsPersistedActivityMinutesGoal, _foreignKeysPersistedActivityMinutesGoal, _indicesPersistedActivityMinutesGoal);
        final TableInfo _existingPersistedActivityMinutesGoal = TableInfo.read(db, "PersistedActivityMinutesGoal");
        // The activity table is checked first. If both tables differ, only the activity mismatch
        // is reported, with the Expected and Found text.
        if (!_infoPersistedActivityMinutesGoal.equals(_existingPersistedActivityMinutesGoal)) {
          return new RoomOpenHelper.ValidationResult(false, "PersistedActivityMinutesGoal(com.galvemex.mobileapps.application.repositories.room.models.PersistedActivityMinutesGoal).\n"
                  + " Expected:\n" + _infoPersistedActivityMinutesGoal + "\n"
                  + " Found:\n" + _existingPersistedActivityMinutesGoal);
        }
        final HashMap<String, TableInfo.Column> _columnsPersistedStepGoal = new HashMap<String, TableInfo.Column>(3);
        _columnsPersistedStepGoal.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedStepGoal.put("stepAmount", new TableInfo.Column("stepAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedStepGoal.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersistedStepGoal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersistedStepGoal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersistedStepGoal = new TableInfo("PersistedStepGoal", _columnsPersistedStepGoal, _foreignKeysPersistedStepGoal, _indicesPersistedStepGoal);
        final TableInfo _existingPersistedStepGoal = TableInfo.read(db, "PersistedStepGoal");
        if (!_infoPersistedStepGoal.equals(_existingPersistedStepGoal)) {
          return new RoomOpenHelper.ValidationResult(false, "PersistedStepGoal(com.galvemex.mobileapps.application.repositories.room.models.PersistedStepGoal).\n"
                  + " Expected:\n" + _infoPersistedStepGoal + "\n"
                  + " Found:\n" + _existingPersistedStepGoal);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "0d0ce1b338374ce90bb37948764a9fe7", "d6897269059d982e992f567ee0c1dddc");
    // The helper factory from the Room builder configuration creates the actual SQLite helper. The
    // helper uses the configured file name and the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Room's change tracking reports writes only for the two names listed here, and DAO Flows
    // re-query in response. Both maps are empty because there are no FTS shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PersistedActivityMinutesGoal","PersistedStepGoal");
  }

  @Override
  public void clearAllTables() {
    // The deletes, the checkpoint and the VACUUM below all block, so calls from the main thread
    // are refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, if a DELETE
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PersistedActivityMinutesGoal`");
      _db.execSQL("DELETE FROM `PersistedStepGoal`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO lists the type converters it needs from the builder. Both lists come back empty
    // because each DAO creates its own Converters.
    _typeConvertersMap.put(ActivityMinutesGoalDao.class, ActivityMinutesGoalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepGoalsDao.class, StepGoalsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The set is empty because schema version 1 has no automatic migrations.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The list is also empty, for the same reason: version 1 has nothing to migrate.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ActivityMinutesGoalDao activityMinutesDao() {
    // This is double-checked locking. The unlocked read returns at once after the first creation,
    // and the second check inside the lock stops two threads from each building a DAO.
    if (_activityMinutesGoalDao != null) {
      return _activityMinutesGoalDao;
    } else {
      synchronized(this) {
        if(_activityMinutesGoalDao == null) {
          _activityMinutesGoalDao = new ActivityMinutesGoalDao_Impl(this);
        }
        return _activityMinutesGoalDao;
      }
    }
  }

  @Override
  public StepGoalsDao stepGoalsDao() {
    // The step DAO is created the same way. Both getters lock on the database object itself.
    if (_stepGoalsDao != null) {
      return _stepGoalsDao;
    } else {
      synchronized(this) {
        if(_stepGoalsDao == null) {
          _stepGoalsDao = new StepGoalsDao_Impl(this);
        }
        return _stepGoalsDao;
      }
    }
  }
}
