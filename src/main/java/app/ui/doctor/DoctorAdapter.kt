/*
 * Shows a list of doctors, each row with the doctor's name and specialty, and lets the user open a
 * doctor or delete one. addData replaces the whole list and redraws every row. A tap opens the
 * detail screen for that doctor's id. A long press shows the fragment's popup and records the
 * pressed doctor; deleteDoctor later removes that doctor from the database and reloads the list.
 * So deleteDoctor does nothing until some row has been long-pressed.
 */
package app.ui.doctor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDoctorBinding
import com.medicationtracker.R
import com.zennomex.medicinetracker.App
import com.zennomex.medicinetracker.data.AppDatabase
import com.zennomex.medicinetracker.data.Doctor
import com.zennomex.medicinetracker.ui.doctor.DoctorDetailFragment
import com.zennomex.medicinetracker.ui.doctor.DoctorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoctorAdapter(private val fragment: DoctorFragment) :
    RecyclerView.Adapter<DoctorAdapter.DoctorViewHolder>() {

    /**
     * Stays null until addData runs; until then getItemCount reports 0 and binding does nothing.
     */
    private var doctors: List<Doctor>? = null
    /**
     * Set by the last long press and read by deleteDoctor.
     */
    private var preDeleteDoctor: Doctor? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorViewHolder {
        val binding: ItemDoctorBinding = DataBindingUtil.inflate(
            LayoutInflater.from(fragment.context),
            R.layout.item_doctor, parent, false
        )
        return DoctorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DoctorViewHolder, position: Int) {
        doctors?.let {
            val doctor = it[position]
            holder.bind(doctor)
        }
    }

    override fun getItemCount(): Int {
        return doctors?.size ?: 0
    }

    fun addData(doctors: List<Doctor>) {
        this.doctors = doctors
        notifyDataSetChanged()
    }

    inner class DoctorViewHolder(val binding: ItemDoctorBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(doctor: Doctor) {
            binding.apply {
                title = doctor.name
                subtitle = doctor.specialty
                onClickListener = createListener(doctor)
                onLongClickListener =  createLongClick(doctor)
            }
            // Applies the new values now rather than on the next frame, so a recycled row never
            // briefly shows the previous doctor.
            binding.executePendingBindings()
        }

        private fun createListener(doctor: Doctor): View.OnClickListener =
            View.OnClickListener {
                fragment.activity?.apply {
                    DoctorDetailFragment.start(this, doctor.id)
                }
            }

        private fun createLongClick(doctor: Doctor): View.OnLongClickListener = View.OnLongClickListener {
            fragment.showPopWindow(it)
            preDeleteDoctor = doctor
            // Returning true consumes the long press, so the tap listener does not also fire.
            true
        }

    }

    fun deleteDoctor() {
        preDeleteDoctor?.apply {
            GlobalScope.launch {
                val db = AppDatabase.getDatabase(App.appContext)
                db.doctorDao().deleteDoctor(preDeleteDoctor!!)

                // Reads back the full list after the delete, so the rows match the database.
                val reloaded = db.doctorDao().getAllDoctors()
                // Adapter updates must run on the main thread, while the database work stays in
                // the background.
                withContext(Dispatchers.Main) {
                    addData(reloaded)
                }

            }
        }
    }



}
