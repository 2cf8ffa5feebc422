package com.zennomex.medicinetracker.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the blood_pressure table. It holds only its key; an id of 0 lets SQLite assign one on
 * insert.
 */
@Entity(tableName = "blood_pressure")
data class BloodPressure(
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
