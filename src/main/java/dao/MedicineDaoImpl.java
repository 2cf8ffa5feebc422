/*
 * Stores Medicine objects as rows of the medicine table through Room and reads them back as
 * Medicine objects. The constructor builds three statement adapters, for insert, update and
 * delete, once. Each adapter binds a Medicine's fields to numbered placeholders, and each write
 * method runs one adapter call inside its own transaction. The two query methods bind their
 * arguments to a pooled statement, turn each cursor row into a Medicine column by column, and then
 * close the cursor and release the statement. Writes and reads share three converter instances, so
 * period, frequency and times-of-a-day values are encoded and decoded the same way in both
 * directions.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennomex.medicinetracker.data.Medicine;
import com.zennomex.medicinetracker.data.TimesOfADay;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MedicineDao against a single RoomDatabase, reusing the adapters built in the
 * constructor for every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicineDaoImpl implements MedicineDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapter;

  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  // The insert binder, the update binder and both readers all use this one instance, so period
  // text is written and read through the same mapping.
  public final LimitTypeConverter periodConverter = new LimitTypeConverter();

  public final FrequencyTypeConverter frequencyConverter = new FrequencyTypeConverter();

  public final TimesOfADayConverter timesOfADayConverter = new TimesOfADayConverter();

  // The placeholder order in each adapter's createQuery text is the order its bind method must
  // follow, so the two have to be changed together.
  public MedicineDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Medicine>(database) {
      @Override
      public String createQuery() {
        // The column list sets placeholders 1 to 11 used by bind, with id last. If a constraint is
        // violated, such as a duplicate id, OR ABORT makes this statement fail with an exception.
        // nullif binds NULL in place of an id of 0, so a Medicine whose id is still 0 is not
        // stored under the literal key 0.
        return "INSERT OR ABORT INTO `medicine`(`name`,`dose`,`period`,`endTime`,`frequency`,`everyXHours`,`timesOfADay`,`everyXDays`,`weeks`,`intakeAdvice`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Medicine value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDose() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDose());
        }
        final String _tmp;
        // Period is stored as the text the converter returns, and a null result is bound as NULL.
        _tmp = periodConverter.fromLimitType(value.getPeriod());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getEndTime());
        final String _tmp_1;
        // Frequency is encoded to text by the shared converter in the same way as period.
        _tmp_1 = frequencyConverter.fromFrequencyType(value.getFrequency());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getEveryXHours());
        final String _tmp_2;
        // The times-of-a-day value is encoded to a single text column here and decoded by
        // fromDatabaseString in the readers.
        _tmp_2 = timesOfADayConverter.toDatabaseString(value.getTimesOfADay());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindLong(8, value.getEveryXDays());
        stmt.bindLong(9, value.getWeeks());
        if (value.getIntakeAdvice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIntakeAdvice());
        }
        // An id of 0 reaches nullif in the query and becomes NULL; any other id is inserted as
        // given.
        stmt.bindLong(11, value.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Medicine>(database) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone; the passed Medicine's other fields play no part.
        return "DELETE FROM `medicine` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Medicine value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Medicine>(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 set every column, id included, and placeholder 12 selects the row.
        // Both carry the same id, so the row keeps its key. If no row has that id, nothing
        // changes.
        return "UPDATE OR ABORT `medicine` SET `name` = ?,`dose` = ?,`period` = ?,`endTime` = ?,`frequency` = ?,`everyXHours` = ?,`timesOfADay` = ?,`everyXDays` = ?,`weeks` = ?,`intakeAdvice` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Medicine value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDose() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDose());
        }
        final String _tmp;
        _tmp = periodConverter.fromLimitType(value.getPeriod());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getEndTime());
        final String _tmp_1;
        _tmp_1 = frequencyConverter.fromFrequencyType(value.getFrequency());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getEveryXHours());
        final String _tmp_2;
        _tmp_2 = timesOfADayConverter.toDatabaseString(value.getTimesOfADay());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindLong(8, value.getEveryXDays());
        stmt.bindLong(9, value.getWeeks());
        if (value.getIntakeAdvice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIntakeAdvice());
        }
        stmt.bindLong(11, value.getId());
        // This is the WHERE id. Binding the same value as placeholder 11 is what keeps the key
        // unchanged.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  // The affected-row count from handle is discarded, so deleting a Medicine whose id is not in the
  // table passes silently.
  @Override
  public void deleteMedicine(Medicine medicine) {
    // Room checks this before the blocking transaction starts.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    // If handle throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // block rolls the delete back.
    try {
      deleteAdapter.handle(medicine);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateMedicine(Medicine medicine) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // An exception from OR ABORT skips the success mark, so the update is rolled back.
      updateAdapter.handle(medicine);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns the row id that SQLite reports for the inserted row.
  @Override
  public long insertMedicine(Medicine medicine) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(medicine);
      database.setTransactionSuccessful();
      // The return sits inside try: the finally block still runs endTransaction, and because the
      // transaction was marked successful it commits.
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Returns the Medicine with the given id, or null when no row matches.
  @Override
  public Medicine getMedicineById(long id) {
    final String _sql = "SELECT * FROM medicine WHERE id == ?";
    // Takes a statement with one argument slot from Room's pool. It must be released in finally so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Each column's position is looked up by name once, before any row is read.
      // getColumnIndexOrThrow throws if any of these columns is missing.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfEveryXHours = CursorUtil.getColumnIndexOrThrow(_cursor, "everyXHours");
      final int _cursorIndexOfTimesOfADay = CursorUtil.getColumnIndexOrThrow(_cursor, "timesOfADay");
      final int _cursorIndexOfEveryXDays = CursorUtil.getColumnIndexOrThrow(_cursor, "everyXDays");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfIntakeAdvice = CursorUtil.getColumnIndexOrThrow(_cursor, "intakeAdvice");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Medicine _result;
      // Only the first row is read. On an empty result moveToFirst is false and the method returns
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDose;
        _tmpDose = _cursor.getString(_cursorIndexOfDose);
        final LimitType _tmpPeriod;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPeriod);
        // Decoded by the same converter the binders used to encode the value.
        _tmpPeriod = periodConverter.toLimitType(_tmp);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final FrequencyType _tmpFrequency;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFrequency);
        _tmpFrequency = frequencyConverter.toFrequencyType(_tmp_1);
        final int _tmpEveryXHours;
        _tmpEveryXHours = _cursor.getInt(_cursorIndexOfEveryXHours);
        final TimesOfADay _tmpTimesOfADay;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTimesOfADay);
        _tmpTimesOfADay = timesOfADayConverter.fromDatabaseString(_tmp_2);
        final int _tmpEveryXDays;
        _tmpEveryXDays = _cursor.getInt(_cursorIndexOfEveryXDays);
        final int _tmpWeeks;
        _tmpWeeks = _cursor.getInt(_cursorIndexOfWeeks);
        final String _tmpIntakeAdvice;
        _tmpIntakeAdvice = _cursor.getString(_cursorIndexOfIntakeAdvice);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Arguments follow the constructor's parameter order with id last, the same order in which
        // the columns were read above.
        _result = new Medicine(_tmpName,_tmpDose,_tmpPeriod,_tmpEndTime,_tmpFrequency,_tmpEveryXHours,_tmpTimesOfADay,_tmpEveryXDays,_tmpWeeks,_tmpIntakeAdvice,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before its statement goes back to the pool, on both the return path
      // and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in the order the cursor yields them. An empty table gives an empty list, not
  // null.
  @Override
  public List<Medicine> getAllMedicines() {
    final String _sql = "SELECT * FROM medicine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfEveryXHours = CursorUtil.getColumnIndexOrThrow(_cursor, "everyXHours");
      final int _cursorIndexOfTimesOfADay = CursorUtil.getColumnIndexOrThrow(_cursor, "timesOfADay");
      final int _cursorIndexOfEveryXDays = CursorUtil.getColumnIndexOrThrow(_cursor, "everyXDays");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfIntakeAdvice = CursorUtil.getColumnIndexOrThrow(_cursor, "intakeAdvice");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the row count so the list does not grow while it is filled.
      final List<Medicine> _result = new ArrayList<Medicine>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once; with
      // zero rows the body never runs.
      while(_cursor.moveToNext()) {
        final Medicine _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDose;
        _tmpDose = _cursor.getString(_cursorIndexOfDose);
        final LimitType _tmpPeriod;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPeriod);
        _tmpPeriod = periodConverter.toLimitType(_tmp);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final FrequencyType _tmpFrequency;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFrequency);
        _tmpFrequency = frequencyConverter.toFrequencyType(_tmp_1);
        final int _tmpEveryXHours;
        _tmpEveryXHours = _cursor.getInt(_cursorIndexOfEveryXHours);
        final TimesOfADay _tmpTimesOfADay;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTimesOfADay);
        _tmpTimesOfADay = timesOfADayConverter.fromDatabaseString(_tmp_2);
        final int _tmpEveryXDays;
        _tmpEveryXDays = _cursor.getInt(_cursorIndexOfEveryXDays);
        final int _tmpWeeks;
        _tmpWeeks = _cursor.getInt(_cursorIndexOfWeeks);
        final String _tmpIntakeAdvice;
        _tmpIntakeAdvice = _cursor.getString(_cursorIndexOfIntakeAdvice);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new Medicine(_tmpName,_tmpDose,_tmpPeriod,_tmpEndTime,_tmpFrequency,_tmpEveryXHours,_tmpTimesOfADay,_tmpEveryXDays,_tmpWeeks,_tmpIntakeAdvice,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
