/*
 * Defines Room queries for the medicine table: look up one medicine by id, read all, or insert,
 * update or delete one.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zennomex.medicinetracker.data.Medicine

@Dao
interface MedicineDao {
    @Query("SELECT * FROM medicine WHERE id == :medicineId")
    fun getMedicineById(medicineId: Long) : Medicine?

    @Query("SELECT * FROM medicine")
    fun getAllMedicines(): List<Medicine>

    /**
     * Returns the row id of the inserted row, which is the new medicine's id when the key is
     * generated.
     */
    @Insert
    fun insertMedicine(medicine: Medicine): Long

    @Update
    fun updateMedicine(medicine: Medicine)

    @Delete
    fun deleteMedicine(medicine: Medicine)
}
