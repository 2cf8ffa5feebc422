/*
 * Loads one doctor by the "id" argument and binds it to the detail layout. The click listeners are
 * set once, in onCreateView. The loaded row lives in the doctor field, which the call, email,
 * delete and edit actions all read. Before the load finishes, that field is null: delete then
 * returns without doing anything, and edit consumes the menu item without navigating.
 */
package com.zennomex.medicinetracker.ui.doctor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.AlarmHelper
import app.databinding.FragmentDoctorDetailBinding
import com.medicationtracker.R
import com.zennomex.medicinetracker.App
import com.zennomex.medicinetracker.data.AppDatabase
import com.zennomex.medicinetracker.data.Doctor
import dao.ObjectType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows one stored doctor, read again on every resume. Call dials the phone, email writes to the
 * address, delete removes the doctor with its tasks and alarms, and the edit item opens
 * DoctorEditActivity with the row as the "doctor" extra.
 */
class DoctorDetailFragment : Fragment() {

    companion object {
        /**
         * Works from any activity that hosts nav_host_fragment. It puts the id under the "id"
         * argument, which onResume reads.
         */
        fun start(activity: Activity, id: Long) {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.doctor_detail, bundleOf("id" to id))
        }
    }

    private lateinit var binding: FragmentDoctorDetailBinding
    private var doctor: Doctor? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container, as a Fragment's view must
        // be. The binding has to exist before the listeners below are assigned to it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_doctor_detail, container, false)
        binding.callClickListener = View.OnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + doctor?.phone)))
        }
        binding.emailClickListener = View.OnClickListener {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + doctor?.email)))
        }
        binding.deleteClickListener = View.OnClickListener { delete() }
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // requireArguments throws when the fragment has no arguments. getLong gives 0 when the
        // "id" key is missing.
        val id = requireArguments().getLong("id")
        // The coroutine starts on Main so that the binding is updated on the UI thread, and only
        // the database read moves to IO.
        GlobalScope.launch(Dispatchers.Main) {
            doctor = withContext(Dispatchers.IO) {
                AppDatabase.getDatabase(App.appContext).doctorDao().getDoctorById(id)
            }
            binding.doctor = doctor
        }
    }

    private fun delete() {
        // The local copy lets the coroutine work on the row as it was when delete was pressed.
        val doctor = doctor ?: return
        // The coroutine is not tied to the fragment, so it keeps running after popBackStack below,
        // which returns at once without waiting for the deletes.
        GlobalScope.launch {
            val db = AppDatabase.getDatabase(App.appContext)
            db.doctorDao().deleteDoctor(doctor)
            // Tasks are read first so their alarms can be cancelled after the rows are gone.
            val tasks = db.taskDao().getTasksByTypeAndObjectId(ObjectType.DOCTOR, doctor.id)
            db.taskDao().deleteTasks(tasks)
            AlarmHelper.cancelAlarms(App.appContext, tasks)
        }
        findNavController().popBackStack()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) {
            // The Parcelable doctor travels as the "doctor" argument.
            doctor?.let { findNavController().navigate(R.id.to_doctor_edit, bundleOf("doctor" to it)) }
            return true
        }
        // Other items go to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
