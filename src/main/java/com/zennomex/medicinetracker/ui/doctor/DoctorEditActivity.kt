/*
 * Screen for creating or editing one doctor record. onCreate binds the layout and takes an
 * optional "doctor" extra. If that extra is present, saving updates that record; if it is absent,
 * saving inserts a new one. Saving reads the form on a background coroutine, stores the doctor,
 * closes the screen and shows an ad on the main thread. The delete menu item removes the doctor
 * and its tasks and cancels their alarms.
 */
package com.zennomex.medicinetracker.ui.doctor

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.AlarmHelper
import app.InsertAd
import app.logMessage
import app.showMessage
import app.databinding.ActivityDoctorEditBinding
import com.medicationtracker.R
import com.zennomex.medicinetracker.App
import com.zennomex.medicinetracker.data.AppDatabase
import com.zennomex.medicinetracker.data.Doctor
import dao.ObjectType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoctorEditActivity : AppCompatActivity() {

    /**
     * Stays null when the screen opens without a "doctor" extra, which makes the save listener
     * insert instead of update.
     */
    private var doctor: Doctor?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityDoctorEditBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_doctor_edit)
        setSupportActionBar(findViewById(R.id.doctor_toolbar))
        // The listener reads the doctor field only when clicked, so assigning that field after
        // this line still takes effect.
        binding.clickListener=updateOrInsertData(binding)

        doctor=intent?.getParcelableExtra<Doctor>("doctor")
        binding.doctor=doctor

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.delete,menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId==R.id.action_delete) {
            // The deletion runs in the background, and finish() below closes the screen without
            // waiting for it to complete.
            GlobalScope.launch {

                doctor?.let {
                  val db= AppDatabase.getDatabase(App.appContext)
                    db.doctorDao().deleteDoctor(it)

                    val taskDao=db.taskDao()
                    // The doctor's tasks are fetched first so the same list can be used both to
                    // delete the rows and to cancel their alarms.
                    val tasks=taskDao.getTasksByTypeAndObjectId(ObjectType.DOCTOR,it.id)

                    try {

                        db.taskDao().deleteTasks(tasks)
                        // Because this is inside the try, an exception from deleting the tasks
                        // skips alarm cancellation and is only printed.
                        AlarmHelper.cancelAlarms(this@DoctorEditActivity,tasks)

                    } catch ( e: Exception){
                        e.printStackTrace()
                    }


                }

            }

            finish()
        return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun updateOrInsertData(binding: ActivityDoctorEditBinding): View.OnClickListener {
      return  View.OnClickListener {
          GlobalScope.launch {
              val db= AppDatabase.getDatabase(App.appContext)
              val doc=Doctor(
                  name = binding.nameEdit.text.toString(),
                  specialty = binding.specialtyEdit.text.toString(),
                  phone = binding.phoneEdit.text.toString(),
                  address = binding.addressEdit.text.toString(),
                  email = binding.emailEdit.text.toString(),
                  notes = binding.notesEdit.text.toString()
              )

              // Only the name is required; an empty name stores nothing and shows a tip, while the
              // other fields may be empty.
              if (doc.name.isNotEmpty()){
                  if (doctor!=null){
                      // keep the existing id so the stored doctor is updated
                      doc.id= doctor!!.id
                      logMessage("insert doctor is $doctor")
                      db.doctorDao().updateDoctor(doc)
                  } else {
                      logMessage("insert doctor is $doctor")
                      db.doctorDao().insertDoctor(doc)
                  }
                  finish()
                  // The ad and the message are shown on the main thread, since this coroutine runs
                  // on a background dispatcher.
                  withContext(Dispatchers.Main){
                      InsertAd.show()
                  }
              } else {
                  withContext(Dispatchers.Main) {
                      showMessage(getString(R.string.tip_name_is_empty))
                  }
              }


          }
      }
    }
}
