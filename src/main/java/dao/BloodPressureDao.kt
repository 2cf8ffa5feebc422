/*
 * Defines Room queries for the blood_pressure table: read every row, or insert, update or delete
 * one BloodPressure. Room generates the implementation, and update and delete match rows by
 * primary key.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zennomex.medicinetracker.data.BloodPressure

@Dao
interface BloodPressureDao {
    @Query("SELECT * FROM blood_pressure")
    fun getAllBloodPressures(): List<BloodPressure>

    @Insert
    fun insertBloodPressure(bloodPressure: BloodPressure)

    @Update
    fun updateBloodPressure(bloodPressure: BloodPressure)

    @Delete
    fun deleteBloodPressure(bloodPressure: BloodPressure)
}
