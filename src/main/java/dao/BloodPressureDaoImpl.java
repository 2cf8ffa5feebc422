package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennomex.medicinetracker.data.BloodPressure;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access for the blood_pressure table, whose only column is id. Every write runs in its own
 * transaction. Every read closes its cursor and releases its statement, whether it returns or
 * throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodPressureDaoImpl implements BloodPressureDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapter;

  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  public BloodPressureDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BloodPressure>(database) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite assigns the key. OR ABORT throws on a
        // constraint conflict.
        return "INSERT OR ABORT INTO `blood_pressure`(`id`) VALUES (nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressure value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BloodPressure>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `blood_pressure` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressure value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BloodPressure>(database) {
      @Override
      public String createQuery() {
        // Index 1 sets id and index 2 selects the row. Both come from getId, so an update never
        // changes the key.
        return "UPDATE OR ABORT `blood_pressure` SET `id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressure value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getId());
      }
    };
  }

  // The new row id is not returned; insertBloodPressure declares no result.
  @Override
  public void insertBloodPressure(BloodPressure bloodPressure) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(bloodPressure);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateBloodPressure(BloodPressure bloodPressure) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(bloodPressure);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteBloodPressure(BloodPressure bloodPressure) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(bloodPressure);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns an empty list, never null, for an empty table.
  @Override
  public List<BloodPressure> getAllBloodPressures() {
    final String _sql = "SELECT * FROM blood_pressure";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<BloodPressure> _result = new ArrayList<BloodPressure>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodPressure _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new BloodPressure(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
