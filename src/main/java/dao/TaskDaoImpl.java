/*
 * Stores Task objects as rows of the task table through Room and reads them back as Task objects.
 * The constructor builds insert, update and delete adapters once, and each binds a Task's fields
 * to numbered placeholders. Each write method runs its adapter inside its own transaction, and
 * deleteTasks covers a whole list in one transaction. Three readers return all tasks, one task by
 * id, or the tasks matching a type and an object id, turning each cursor row into a Task. One
 * ObjectTypeConverter turns the type into an int on write and back on read, and enable is stored
 * as 1 or 0.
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

import com.zennomex.medicinetracker.data.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TaskDao against a single RoomDatabase, reusing the adapters built in the constructor
 * for every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDaoImpl implements TaskDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapter;

  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  // The binders, the readers and the type filter all use this one instance, so the int stored in
  // type and the int compared against it come from the same mapping.
  public final ObjectTypeConverter taskTypeConverter = new ObjectTypeConverter();

  // The placeholder order in each createQuery string is the order its bind method must follow.
  public TaskDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Task>(database) {
      @Override
      public String createQuery() {
        // The column order fixes placeholders 1 to 6. If a constraint is violated, OR ABORT fails
        // this statement with an exception, and nullif binds NULL in place of an id of 0.
        return "INSERT OR ABORT INTO `task`(`type`,`enable`,`triggerTime`,`endTime`,`objectId`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        // The type is stored as the int the converter returns, not as text.
        stmt.bindLong(1, taskTypeConverter.objectTypeToOrdinal(value.getType()));
        final int _tmp;
        // Enable is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getTriggerTime());
        stmt.bindLong(4, value.getEndTime());
        stmt.bindLong(5, value.getObjectId());
        // An id of 0 is turned into NULL by nullif in the query.
        stmt.bindLong(6, value.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Task>(database) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone.
        return "DELETE FROM `task` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Task>(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 overwrite every column, id included, and placeholder 7 selects the
        // row. Both carry the same id, so the key stays the same, and an id with no row changes
        // nothing.
        return "UPDATE OR ABORT `task` SET `type` = ?,`enable` = ?,`triggerTime` = ?,`endTime` = ?,`objectId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        stmt.bindLong(1, taskTypeConverter.objectTypeToOrdinal(value.getType()));
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getTriggerTime());
        stmt.bindLong(4, value.getEndTime());
        stmt.bindLong(5, value.getObjectId());
        stmt.bindLong(6, value.getId());
        // This is the WHERE id; it must equal the value bound at placeholder 6.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  // The affected-row count from handle is discarded, so updating a Task whose id is absent passes
  // silently.
  @Override
  public void updateTask(Task task) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    // If handle throws, the success mark is skipped, and endTransaction rolls the update back.
    try {
      updateAdapter.handle(task);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertTask(Task task) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the new row. The finally block commits only
      // after the id has been obtained.
      long _result = insertionAdapter.insertAndReturnId(task);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteTask(Task task) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(task);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Deletes each task in the list by id inside one transaction. If any delete throws, none of the
  // list's deletes are committed. An empty list just commits an empty transaction.
  @Override
  public void deleteTasks(List<Task> tasks) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handleMultiple(tasks);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns every task row. An empty table gives an empty list, not null.
  @Override
  public List<Task> getAllTasks() {
    final String _sql = "SELECT * FROM task";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfTriggerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the row count; moveToNext then visits each row once.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task _item;
        final ObjectType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        // Decoded by the same converter that encoded it on write.
        _tmpType = taskTypeConverter.ordinalToObjectType(_tmp);
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        // Any nonzero value reads as true, so the 1 written for true reads back as true and 0
        // reads back as false.
        _tmpEnable = _tmp_1 != 0;
        final long _tmpTriggerTime;
        _tmpTriggerTime = _cursor.getLong(_cursorIndexOfTriggerTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new Task(_tmpType,_tmpEnable,_tmpTriggerTime,_tmpEndTime,_tmpObjectId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the task with the given id, or null when none matches.
  @Override
  public Task getTaskById(long id) {
    final String _sql = "SELECT * FROM task WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfTriggerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Task _result;
      // Only the first row is read; an empty result gives null.
      if(_cursor.moveToFirst()) {
        final ObjectType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = taskTypeConverter.ordinalToObjectType(_tmp);
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_1 != 0;
        final long _tmpTriggerTime;
        _tmpTriggerTime = _cursor.getLong(_cursorIndexOfTriggerTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Task(_tmpType,_tmpEnable,_tmpTriggerTime,_tmpEndTime,_tmpObjectId,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then its statement is released, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every task whose type and objectId both match. No match gives an empty list.
  @Override
  public List<Task> getTasksByTypeAndObjectId(ObjectType type, long objectId) {
    final String _sql = "SELECT * FROM task WHERE type == ? AND objectId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // The type is converted with the same mapping the binders use, so the == comparison is between
    // ints encoded the same way.
    _tmp = taskTypeConverter.objectTypeToOrdinal(type);
    _statement.bindLong(_argIndex, _tmp);
    // Arguments are bound in the order of the question marks in _sql: type first, then objectId.
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfTriggerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task _item;
        final ObjectType _tmpType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfType);
        _tmpType = taskTypeConverter.ordinalToObjectType(_tmp_1);
        final boolean _tmpEnable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
        // Same nonzero-means-true rule as the other readers.
        _tmpEnable = _tmp_2 != 0;
        final long _tmpTriggerTime;
        _tmpTriggerTime = _cursor.getLong(_cursorIndexOfTriggerTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new Task(_tmpType,_tmpEnable,_tmpTriggerTime,_tmpEndTime,_tmpObjectId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen on every exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
