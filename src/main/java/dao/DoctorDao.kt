/*
 * Defines Room queries for the doctor table: look up one doctor by id, read all, or insert, update
 * or delete one.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zennomex.medicinetracker.data.Doctor

@Dao
interface DoctorDao {
    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM doctor WHERE id == :doctorId")
    fun getDoctorById(doctorId: Long) : Doctor?

    @Query("SELECT * FROM doctor")
    fun getAllDoctors(): List<Doctor>

    @Insert
    fun insertDoctor(doctor: Doctor)

    @Update
    fun updateDoctor(doctor: Doctor)

    @Delete
    fun deleteDoctor(doctor: Doctor)
}
