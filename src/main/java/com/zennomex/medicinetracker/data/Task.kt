package com.zennomex.medicinetracker.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import dao.ObjectType
import dao.ObjectTypeConverter

/**
 * One scheduled reminder, stored in the task table. objectId is the id of the medicine, doctor or
 * blood pressure row that type names. An id of 0 lets SQLite assign one on insert.
 */
@Entity(tableName = "task")
@TypeConverters(ObjectTypeConverter::class)
data class Task(
    val type: ObjectType,
    @ColumnInfo(name = "enable") var isEnable: Boolean,
    val triggerTime: Long,
    val endTime: Long,
    val objectId: Long,
    @PrimaryKey(autoGenerate = true) val id: Long
) {
    /**
     * Not stored. getAlarmRequestId adds 17 times this to the id, and it is always 0, so the
     * request code used when scheduling equals the one used when cancelling.
     */
    @Ignore
    val salt: Int = 0
}
