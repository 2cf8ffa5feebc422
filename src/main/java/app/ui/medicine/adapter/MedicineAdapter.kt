/*
 * Shows medicines in a RecyclerView, binding each row's name, dose and formatted daily times
 * through a data-binding layout. addData replaces the whole list at once. A long press records
 * that row's medicine in the adapter and asks the fragment to show options. deleteMedicine later
 * reads the recorded medicine, deletes its tasks and then the medicine from the database off the
 * main thread, and reloads every medicine back through addData on the main thread. A long press
 * must therefore come before deleteMedicine, or the call does nothing.
 */
package app.ui.medicine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dao.ObjectType
import app.databinding.ItemMedicineBinding
import app.formatTimes
import com.medicationtracker.R
import com.zennomex.medicinetracker.App
import com.zennomex.medicinetracker.data.AppDatabase
import com.zennomex.medicinetracker.data.Medicine
import com.zennomex.medicinetracker.ui.medicine.MedicineDetailFragment
import com.zennomex.medicinetracker.ui.medicine.MedicineFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MedicineAdapter(private val fragment: MedicineFragment) : RecyclerView.Adapter<MedicineAdapter.MedicineViewHolder>() {
    private var medicines: List<Medicine>? = null
    /**
     * Set by the long-press listener and read by deleteMedicine; while it is null, deletion is
     * skipped.
     */
    private var preDeleteMedicine: Medicine? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicineViewHolder {
        val binding = DataBindingUtil.inflate<ItemMedicineBinding>(
            LayoutInflater.from(fragment.context), R.layout.item_medicine, parent, false
        )
        return MedicineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MedicineViewHolder, position: Int) {
        medicines?.let {
            holder.bind(it[position])
        }
    }

    /**
     * Before the first addData call the list is null, so the count is 0 and no row is bound.
     */
    override fun getItemCount() = medicines?.size ?: 0

    fun addData(data: List<Medicine>) {
        medicines = data
        // The whole dataset is reported as changed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun deleteMedicine() {
        if (preDeleteMedicine != null) {
            GlobalScope.launch {
                val db = AppDatabase.getDatabase(App.appContext)
                // Tasks are looked up by the MEDICINE object type and this medicine's id, and they
                // are deleted before the medicine itself.
                val tasks = db.taskDao().getTasksByTypeAndObjectId(ObjectType.MEDICINE, preDeleteMedicine!!.id)
                db.taskDao().deleteTasks(tasks)

                db.medicineDao().deleteMedicine(preDeleteMedicine!!)
                val reloaded = db.medicineDao().getAllMedicines()

                // The adapter's list and notifications are updated back on the main thread.
                withContext(Dispatchers.Main) {
                    addData(reloaded) // This updates the RecyclerView to reflect the changes
                }

            }
        }
    }

    inner class MedicineViewHolder(private val binding: ItemMedicineBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun createListener(medicine: Medicine) = object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.activity?.let {
                    MedicineDetailFragment.start(it, medicine.id)
                }
            }
        }

        private fun createLongClick(medicine: Medicine) = object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                fragment.showOptions(v as View)
                // A later deleteMedicine call targets this medicine, and returning true consumes
                // the press so the plain click listener does not also fire.
                preDeleteMedicine = medicine
                return true
            }
        }

        fun bind(medicine: Medicine) {
            binding.title = medicine.name
            binding.subtitle = medicine.dose
            binding.schedule = formatTimes(medicine.timesOfADay)
            binding.onClickListener = createListener(medicine)
            binding.onLongClickListener = createLongClick(medicine)
            // Applies the bindings now, so a recycled row does not briefly show the previous
            // medicine's values.
            binding.executePendingBindings()
        }
    }
}
