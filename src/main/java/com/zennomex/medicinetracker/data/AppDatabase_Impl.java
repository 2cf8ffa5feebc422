/*
 * Opens the SQLite file through the factory named in the builder's configuration and attaches a
 * callback that builds, checks and reports on the schema. On a new file the callback creates the
 * tables and the hash row. When the file is opened, it checks that every table has the expected
 * layout, stores the database handle and starts change tracking, and only then tells the
 * registered callbacks. The invalidation tracker watches these same four tables. clearAllTables
 * empties them, and each DAO getter builds its DAO around this instance the first time it is asked
 * for.
 */
package com.zennomex.medicinetracker.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dao.BloodPressureDao;
import dao.BloodPressureDaoImpl;
import dao.DoctorDao;
import dao.DoctorDaoImpl;
import dao.MedicineDao;
import dao.MedicineDaoImpl;
import dao.TaskDao;
import dao.TaskDaoImpl;

/**
 * The database Room.databaseBuilder opens for AppDatabase; Room finds it by this name. It creates
 * the four tables with exactly the columns the DAO implementations bind and read, and hands out
 * one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stored in room_master_table when the database is created and compared on every open. It is
  // the MD5 of the four CREATE TABLE statements below, so any schema change must change it and the
  // version together.
  private static final String IDENTITY_HASH = "bcd11955c1dae7378a0c31260f080cde";

  // Volatile, so the unlocked first read in doctorDao sees either null or a fully built DAO. The
  // three DAO fields below work the same way.
  private volatile DoctorDao _doctorDao;

  private volatile BloodPressureDao _bloodPressureDao;

  private volatile MedicineDao _medicineDao;

  private volatile TaskDao _taskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate gets version 1. IDENTITY_HASH is passed twice, as the current hash and as the
    // legacy-format hash, so a file stamped with either one passes the identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Called for a brand-new file. CREATE TABLE IF NOT EXISTS leaves any table that already
      // exists untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Strings are nullable TEXT and primitives are NOT NULL, as the DAO binds assume. An id
        // bound as NULL (nullif turns 0 into NULL) gets the next key from AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `doctor` (`name` TEXT, `specialty` TEXT, `phone` TEXT, `address` TEXT, `email` TEXT, `notes` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // blood_pressure has only its key column, matching the single field of BloodPressure.
        db.execSQL("CREATE TABLE IF NOT EXISTS `blood_pressure` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The converted fields period, frequency and timesOfADay land in TEXT columns. The columns
        // follow the entity's constructor order, with id last.
        db.execSQL("CREATE TABLE IF NOT EXISTS `medicine` (`name` TEXT, `dose` TEXT, `period` TEXT, `endTime` INTEGER NOT NULL, `frequency` TEXT, `everyXHours` INTEGER NOT NULL, `timesOfADay` TEXT, `everyXDays` INTEGER NOT NULL, `weeks` INTEGER NOT NULL, `intakeAdvice` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // type holds whatever ObjectTypeConverter produces. enable stores the Boolean isEnable as
        // 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`type` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `triggerTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The master table must exist before the hash row below can be written into it.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE under the fixed default id keeps exactly one hash row, which
        // RoomOpenHelper reads back on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[] {Integer.parseInt(RoomMasterTable.DEFAULT_ID), IDENTITY_HASH});
      }

      // Used by destructive migration only. The registered callbacks are told after the tables
      // are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop also run on a file where some tables were never created.
        db.execSQL("DROP TABLE IF EXISTS `doctor`");
        db.execSQL("DROP TABLE IF EXISTS `blood_pressure`");
        db.execSQL("DROP TABLE IF EXISTS `medicine`");
        db.execSQL("DROP TABLE IF EXISTS `task`");
        // mCallbacks holds the callbacks added on the builder and may be null, so this method and
        // the next two check it before looping.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after createAllTables has built a new file. It only forwards the event to the
      // registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // The opened database must be set before the invalidation tracker is initialised on it.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // Callbacks receive a database whose invalidation tracker is already running.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Each table read from the database must have the columns, types, NOT NULL flags and
      // primary key created above. The first table that differs makes the result invalid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity 7 is the doctor table's seven columns. The later maps are sized the same
        // way: 1 for blood_pressure, 11 for medicine and 6 for task.
        final HashMap<String, TableInfo.Column> _columnsDoctor = new HashMap<String, TableInfo.Column>(7);
        // The arguments are the name, the declared type, the NOT NULL flag, the position in the
        // primary key (0 for none) and the default value. The TEXT columns here allow NULL.
        _columnsDoctor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctor.put("specialty", new TableInfo.Column("specialty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctor.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctor.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctor.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctor.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the only key column. It sits at position 1 and is NOT NULL.
        _columnsDoctor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected doctor table has no foreign keys and no indices, so both sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoctor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoctor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoctor = new TableInfo("doctor", _columnsDoctor, _foreignKeysDoctor, _indicesDoctor);
        // Reads the columns, keys and indices that the file actually holds for doctor.
        final TableInfo _existingDoctor = TableInfo.read(db, "doctor");
        if (!_infoDoctor.equals(_existingDoctor)) {
          // Returning early means the later tables are not checked. The message names the entity
          // class and shows both layouts, for the error raised when the open fails.
          return new RoomOpenHelper.ValidationResult(false, "doctor(com.zennomex.medicinetracker.data.Doctor).\n"
                  + " Expected:\n" + _infoDoctor + "\n"
                  + " Found:\n" + _existingDoctor);
        }
        final HashMap<String, TableInfo.Column> _columnsBloodPressure = new HashMap<String, TableInfo.Column>(1);
        _columnsBloodPressure.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodPressure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodPressure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodPressure = new TableInfo("blood_pressure", _columnsBloodPressure, _foreignKeysBloodPressure, _indicesBloodPressure);
        final TableInfo _existingBloodPressure = TableInfo.read(db, "blood_pressure");
        if (!_infoBloodPressure.equals(_existingBloodPressure)) {
          return new RoomOpenHelper.ValidationResult(false, "blood_pressure(com.zennomex.medicinetracker.data.BloodPressure).\n"
                  + " Expected:\n" + _infoBloodPressure + "\n"
                  + " Found:\n" + _existingBloodPressure);
        }
        final HashMap<String, TableInfo.Column> _columnsMedicine = new HashMap<String, TableInfo.Column>(11);
        _columnsMedicine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("dose", new TableInfo.Column("dose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true marks NOT NULL, matching INTEGER NOT NULL in the CREATE statement. A mismatch in
        // this flag alone fails validation.
        _columnsMedicine.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("everyXHours", new TableInfo.Column("everyXHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("timesOfADay", new TableInfo.Column("timesOfADay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("everyXDays", new TableInfo.Column("everyXDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("weeks", new TableInfo.Column("weeks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("intakeAdvice", new TableInfo.Column("intakeAdvice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedicine = new TableInfo("medicine", _columnsMedicine, _foreignKeysMedicine, _indicesMedicine);
        final TableInfo _existingMedicine = TableInfo.read(db, "medicine");
        if (!_infoMedicine.equals(_existingMedicine)) {
          return new RoomOpenHelper.ValidationResult(false, "medicine(com.zennomex.medicinetracker.data.Medicine).\n"
                  + " Expected:\n" + _infoMedicine + "\n"
                  + " Found:\n" + _existingMedicine);
        }
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(6);
        // The task map keys are column names, so the Boolean field isEnable is checked as enable,
        // the name its @ColumnInfo gives it.
        _columnsTask.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("triggerTime", new TableInfo.Column("triggerTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTask = new TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(db, "task");
        if (!_infoTask.equals(_existingTask)) {
          return new RoomOpenHelper.ValidationResult(false, "task(com.zennomex.medicinetracker.data.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // config.name is the file name given to the builder. Attaching the callback here lets the
    // helper drive creation, opening and validation through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so the SQLite implementation can change
    // without touching this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No table has shadow tables and the schema has no views, so both maps are empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four names are observed. A write to any of them notifies the observers registered
    // for that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "doctor","blood_pressure","medicine","task");
  }

  // All four deletes share one transaction, so either every table is emptied or none is.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `doctor`");
      _db.execSQL("DELETE FROM `blood_pressure`");
      _db.execSQL("DELETE FROM `medicine`");
      _db.execSQL("DELETE FROM `task`");
      // Without this mark, endTransaction below would roll back the deletes.
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when a delete throws, and in that case the
      // earlier deletes are undone.
      super.endTransaction();
    }
  }

  // Each getter creates its DAO once, under the database's lock, and returns the same one after.
  @Override
  public DoctorDao doctorDao() {
    // Fast path: once the DAO is built, it is returned without taking the lock.
    if (_doctorDao != null) {
      return _doctorDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first check and here.
        if(_doctorDao == null) {
          _doctorDao = new DoctorDaoImpl(this);
        }
        return _doctorDao;
      }
    }
  }

  @Override
  public BloodPressureDao bloodPressureDao() {
    if (_bloodPressureDao != null) {
      return _bloodPressureDao;
    } else {
      synchronized(this) {
        if(_bloodPressureDao == null) {
          _bloodPressureDao = new BloodPressureDaoImpl(this);
        }
        return _bloodPressureDao;
      }
    }
  }

  @Override
  public MedicineDao medicineDao() {
    if (_medicineDao != null) {
      return _medicineDao;
    } else {
      synchronized(this) {
        if(_medicineDao == null) {
          _medicineDao = new MedicineDaoImpl(this);
        }
        return _medicineDao;
      }
    }
  }

  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDaoImpl(this);
        }
        return _taskDao;
      }
    }
  }
}
