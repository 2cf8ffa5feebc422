/*
 * Defines Room queries for the task table: look up one task by id, read all, insert one and get
 * its row id, update it, or delete one or many. Tasks can also be found by the kind of object they
 * point at together with that object's id.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update
import com.zennomex.medicinetracker.data.Task

@Dao
interface TaskDao {
    @Query("SELECT * FROM task WHERE id == :taskId")
    fun getTaskById(taskId: Long) : Task?

    @Query("SELECT * FROM task")
    fun getAllTasks(): List<Task>

    @Insert
    fun insertTask(task: Task): Long

    /**
     * The ObjectTypeConverter turns type into its ordinal for the comparison; for example,
     * BLOOD_PRESSURE with objectId 5 matches rows with type 1 and objectId 5.
     */
    @Query("SELECT * FROM task WHERE type == :type AND objectId == :objectId")
    @TypeConverters(ObjectTypeConverter::class)
    fun getTasksByTypeAndObjectId(type: ObjectType, objectId: Long): List<Task>

    @Update
    fun updateTask(task: Task)

    @Delete
    fun deleteTask(task: Task)

    /**
     * Deletes every task in the list, each matched by its primary key.
     */
    @Delete
    fun deleteTasks(tasks: List<Task>)
}
