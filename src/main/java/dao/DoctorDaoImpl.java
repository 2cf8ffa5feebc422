/*
 * Maps Doctor objects to and from the doctor table through Room. Three statement adapters, built
 * once in the constructor, turn a Doctor into bound parameters, and each public write wraps one
 * adapter call in a transaction. The two reads look up cursor columns by name and build a Doctor
 * per row, so the column order of SELECT * does not matter. Every method first calls
 * assertNotSuspendingTransaction and then blocks until SQLite finishes.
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

import com.zennomex.medicinetracker.data.Doctor;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access for the doctor table. Every write runs in its own transaction. Every read closes its
 * cursor and releases its statement, whether it returns or throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorDaoImpl implements DoctorDao {
  // Shared by all adapters and queries; transactions and cursors all go through it.
  public final RoomDatabase database;

  // Declared as a raw type, which is why unchecked warnings are suppressed. Only insertDoctor
  // calls it, and it passes a Doctor.
  public final EntityInsertionAdapter insertionAdapter;

  // Delete and update use the same adapter type and differ only in their SQL and bindings.
  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  public DoctorDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Doctor>(database) {
      @Override
      public String createQuery() {
        // Bind indices follow this column list: 1 is name and 7 is id. An id of 0 becomes NULL
        // through nullif, so SQLite assigns the key. OR ABORT throws on a constraint conflict.
        return "INSERT OR ABORT INTO `doctor`(`name`,`specialty`,`phone`,`address`,`email`,`notes`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      // Each nullable String column gets bindNull when the value is absent, because bindString on
      // Android rejects null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Doctor value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getSpecialty() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSpecialty());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotes());
        }
        // id is a primitive long, so it needs no null check.
        stmt.bindLong(7, value.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Doctor>(database) {
      @Override
      public String createQuery() {
        // Matches by id alone. A Doctor whose id is in no row deletes nothing and raises no error.
        return "DELETE FROM `doctor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Doctor value) {
        // Only the id is bound. The other fields of the Doctor passed in are ignored, so a copy
        // with stale fields still deletes the row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Doctor>(database) {
      @Override
      public String createQuery() {
        // Index 7 sets id and index 8 selects the row. Both come from getId, so an update never
        // changes a doctor's key.
        return "UPDATE OR ABORT `doctor` SET `name` = ?,`specialty` = ?,`phone` = ?,`address` = ?,`email` = ?,`notes` = ?,`id` = ? WHERE `id` = ?";
      }

      // Indices 1 to 6 follow the SET list in the same order as the insert's column list, so this
      // method matches insert's bind up to index 7.
      @Override
      public void bind(SupportSQLiteStatement stmt, Doctor value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getSpecialty() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSpecialty());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotes());
        }
        stmt.bindLong(7, value.getId());
        // Without this second bind the WHERE parameter would stay NULL, and `id` = NULL matches no
        // row.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  // The new row id is not returned; insertDoctor declares no result.
  @Override
  public void insertDoctor(Doctor doctor) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Under OR ABORT, inserting a Doctor whose nonzero id already exists throws here, so
      // setTransactionSuccessful is skipped and the table is left unchanged.
      insertionAdapter.insert(doctor);
      database.setTransactionSuccessful();
    } finally {
      // Runs on every path, and commits only if setTransactionSuccessful was reached.
      database.endTransaction();
    }
  }

  // A doctor with no matching row updates nothing. An exception skips setTransactionSuccessful and
  // rolls back.
  @Override
  public void updateDoctor(Doctor doctor) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds this doctor and runs the UPDATE, and its affected-row count is discarded.
      updateAdapter.handle(doctor);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteDoctor(Doctor doctor) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The count from handle is dropped, so a caller cannot tell whether a row was removed.
      deleteAdapter.handle(doctor);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns null when no row has this id. Only the first matching row is read.
  @Override
  public Doctor getDoctorById(long doctorId) {
    // In SQLite, == is the same equality operator as =.
    final String _sql = "SELECT * FROM doctor WHERE id == ?";
    // acquire is given 1, the number of ? placeholders. The release in finally returns the query
    // to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, doctorId);
    database.assertNotSuspendingTransaction();
    // The false leaves the cursor uncopied; it is read and closed within this method.
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Each column index is looked up by name once, before any row is read, and the lookup throws
      // if a column is missing.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSpecialty = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Doctor _result;
      // moveToFirst is false for an empty result, which leads to the null below.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        // getString returns null for a NULL column, which matches the bindNull on write, so null
        // fields round-trip.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSpecialty;
        _tmpSpecialty = _cursor.getString(_cursorIndexOfSpecialty);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Arguments run from name through notes and then id, the same order as the insert's column
        // list.
        _result = new Doctor(_tmpName,_tmpSpecialty,_tmpPhone,_tmpAddress,_tmpEmail,_tmpNotes,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, never null, for an empty table. Without ORDER BY, the row order is
  // whatever SQLite yields.
  @Override
  public List<Doctor> getAllDoctors() {
    final String _sql = "SELECT * FROM doctor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSpecialty = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount pre-sizes the list. An empty cursor gives capacity 0 and an empty list.
      final List<Doctor> _result = new ArrayList<Doctor>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row exactly once.
      while(_cursor.moveToNext()) {
        final Doctor _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSpecialty;
        _tmpSpecialty = _cursor.getString(_cursorIndexOfSpecialty);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new Doctor(_tmpName,_tmpSpecialty,_tmpPhone,_tmpAddress,_tmpEmail,_tmpNotes,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
