/*
 * Lets the user create or edit a medicine and its daily dose times, then stores it and reschedules
 * its reminder tasks. An optional "medicine" intent extra fills the form. Times come from a time
 * picker into timeList, and the treatment period comes from a popup menu that can open a date
 * picker. The activity is the listener for both pickers and for every popup, so those callbacks
 * change the shared endTime, periodType and timeList that createANewMedicine reads on save. Saving
 * validates the input, then a background coroutine writes the medicine row and rebuilds its tasks
 * and alarms.
 */
package com.zennomex.medicinetracker.ui.medicine

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.medicationtracker.R
import app.AdUtils
import app.AlarmHelper
import com.zennomex.medicinetracker.App
import app.InsertAd
import app.currentHourMinute
import com.zennomex.medicinetracker.data.AppDatabase
import dao.FrequencyType
import com.zennomex.medicinetracker.data.Medicine
import dao.LimitType
import dao.ObjectType
import com.zennomex.medicinetracker.data.Task
import com.zennomex.medicinetracker.data.TimesOfADay
import app.databinding.ActivityMedicineEditBinding
import app.formatDate
import app.formatTimeList
import app.getDateCalendar
import app.getTomorrowCalendar
import app.logMessage
import app.parseIntSafe
import app.showDatePicker
import app.showMessage
import app.showTimePicker
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar

class MedicineEditActivity : AppCompatActivity(),
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,
    PopupMenu.OnMenuItemClickListener {

    private lateinit var binding: ActivityMedicineEditBinding
    private var medicine: Medicine? = null
    /**
     * A value of -1 means no end date. It stays -1 for an unlimited period, and onDateSet replaces
     * it with the last millisecond of the chosen day.
     */
    private var endTime = -1L
    /**
     * Each time is stored as the string of hour*100+minute, so 8:05 becomes "805".
     */
    private val timeList = arrayListOf<String>()
    private var periodType = LimitType.UNLIMITED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medicine_edit)
        val toolbar = findViewById<Toolbar>(R.id.medicine_toolbar)
        setSupportActionBar(toolbar)
        initData()
    }

    private fun initData() {
        // Null when creating a new medicine, which makes updateDataBase insert a row rather than
        // update one.
        medicine = intent?.getParcelableExtra("medicine")
        binding.medicine = medicine
        binding.fabClickListener = createSaveClickListener()
        binding.textClickListener = periodClick()
        binding.layoutClickListener = frequencyClick()
        binding.layoutLongClickListener = deleteLongClick()
        AdUtils.showBannerAd(binding.bannerAd)
        AdUtils.showNativeAd(binding.nativeAd)
        // Only a positive end time brings back the stored period and end date. Otherwise
        // periodType keeps UNLIMITED and endTime stays -1.
        if (medicine?.endTime != null && medicine!!.endTime > 0) {
            binding.saveText.text = formatDate(medicine!!.endTime)
            endTime = medicine!!.endTime
            periodType = medicine!!.period
        } else {
            binding.saveText.text = getString(R.string.period_unlimited)
        }
        // Loads the existing times into the list so they are kept and rescheduled on save unless
        // the user clears them.
        medicine?.let { timeList.addAll(it.timesOfADay.times) }
    }

    private fun deleteLongClick(): View.OnLongClickListener {
        return View.OnLongClickListener { v ->
            val popup = PopupMenu(this@MedicineEditActivity, v)
            popup.menuInflater.inflate(R.menu.longclick_delete, popup.menu)
            // Item clicks go to onMenuItemClick, where action_delete from this popup clears only
            // the dose times.
            popup.setOnMenuItemClickListener(this@MedicineEditActivity)
            popup.show()
            true
        }
    }

    private fun periodClick(): View.OnClickListener {
        return View.OnClickListener { v ->
            val popup = PopupMenu(this@MedicineEditActivity, v)
            popup.menuInflater.inflate(R.menu.medicine_period, popup.menu)
            popup.setOnMenuItemClickListener(this@MedicineEditActivity)
            popup.show()
        }
    }

    private fun frequencyClick(): View.OnClickListener {
        return View.OnClickListener {
            // The activity is passed as the listener, so the chosen time arrives in onTimeSet.
            showTimePicker(this@MedicineEditActivity, this)
        }
    }

    private fun createSaveClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // finish() runs right after the coroutine is launched, and the database work goes on
            // in the background.
            if (checkInput()) {
                updateDataBase()
                finish()
                InsertAd.show()
            }
        }
    }

    private fun updateDataBase() {
        // On update, the row is written first, then the old tasks and their alarms are removed,
        // then new tasks are created. On insert, the id returned by insertMedicine is the task
        // owner id, because the new object's id is not set.
        GlobalScope.launch {
            val dao = AppDatabase.getDatabase(
                App.appContext
            ).medicineDao()
            val medicine: Medicine = createANewMedicine()
            if (this@MedicineEditActivity.medicine != null) {
                // Copying the existing id makes updateMedicine target the row being edited.
                medicine.id = this@MedicineEditActivity.medicine!!.id
                logMessage("update medicine is $medicine")
                dao.updateMedicine(medicine)
                deleteOldTasks(medicine)
                createNewTasks(medicine, medicine.id)
            } else {
                logMessage("insert medicine is $medicine")
                val id = dao.insertMedicine(medicine)
                createNewTasks(medicine, id)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.delete, menu)
        return true
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The actual end date is set later, in onDateSet, when the picker returns.
            R.id.action_limited -> {
                showDatePicker(this, this)
                periodType = LimitType.LIMITED
            }
            R.id.action_unlimited -> {
                // With endTime back at -1, createNewTasks skips its end-date check and new tasks
                // carry -1 as their end.
                resetEndTime()
                binding.saveText.text = getString(R.string.period_unlimited)
                periodType = LimitType.UNLIMITED
            }
            R.id.action_delete -> {
                timeList.clear()
                showTimes()
            }
        }
        return true
    }

    private fun resetEndTime() {
        endTime = -1
    }

    private fun showTimes() {
        binding.titleText.text = formatTimeList(timeList)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The options menu shares the action_delete id with the long-click popup, but here it
        // deletes the whole medicine and closes the screen.
        return if (item?.itemId == R.id.action_delete) {
            deleteData()
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds the record from the text fields plus the shared periodType, endTime and timeList. The
     * id is not set here; updateDataBase assigns it when editing.
     */
    private fun createANewMedicine(): Medicine {
        val name = binding.nameEdit.text.toString()
        val dosage = binding.dosageEdit.text.toString()
        return Medicine(
            name, dosage, periodType, endTime, FrequencyType.EVERY_X_DAYS, -1,
            TimesOfADay(timeList), -1, -1, binding.noteEdit.text.toString(), 0
        )
    }

    private fun deleteData() {
        GlobalScope.launch {
            medicine?.let {
                AppDatabase.getDatabase(App.appContext).medicineDao().deleteMedicine(
                    it
                )
                deleteOldTasks(it)
            }
        }
    }

    private fun checkInput(): Boolean {
        // A missing name and an empty time list both show the same tip.
        if (binding.nameEdit.text.toString().isEmpty()) {
            showMessage(getString(R.string.tip))
            return false
        }
        if (timeList.isEmpty()) {
            showMessage(getString(R.string.tip))
            return false
        }
        return true
    }

    private fun deleteOldTasks(medicine: Medicine) {
        val dao =
            AppDatabase.getDatabase(App.appContext).taskDao()
        // Fetches every MEDICINE task owned by this id, deletes those rows, then cancels their
        // alarms.
        val tasks = dao.getTasksByTypeAndObjectId(ObjectType.MEDICINE, medicine.id)
        dao.deleteTasks(tasks)
        AlarmHelper.cancelAlarms(this, tasks)
    }

    private fun createNewTasks(medicine: Medicine, objectId: Long) {
        val dao =
            AppDatabase.getDatabase(App.appContext).taskDao()
        val currentTime = currentHourMinute()
        // Entries that parseIntSafe turns into -1 are skipped. The rest are compared with the
        // current time as hour*100+minute integers. At 14:30 (1430), "1600" is scheduled today and
        // "900" starts tomorrow.
        timeList.forEach { item ->
            if (parseIntSafe(item) == -1) {
                return@forEach
            }
            val task: Task
            if (parseIntSafe(item) > currentTime) {
                task = Task(
                    ObjectType.MEDICINE,
                    true,
                    getDateCalendar(item)!!.timeInMillis,
                    endTime,
                    objectId,
                    0
                )
            } else {
                // Times already passed today start tomorrow, unless that is past a limited period's end.
                val calendar =
                    getTomorrowCalendar(item)!!
                // With a limited period ending today at 23:59:59.999, a time that has already
                // passed today would first fire tomorrow, after the end, so no task is made for
                // it.
                if (medicine.endTime > 0 && calendar.timeInMillis >= medicine.endTime) {
                    return@forEach
                }
                task = Task(
                    ObjectType.MEDICINE,
                    true,
                    calendar.timeInMillis,
                    endTime,
                    objectId,
                    0
                )
            }
            // The generated task id is what the repeating alarm is keyed on.
            val id = dao.insertTask(task)
            AlarmHelper.setRepeatAlarm(this, id)
        }
    }

    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        // Seconds are dropped: 9:05:30 gives 905. Duplicates are not checked, so each copy later
        // gets its own task.
        val time = (hourOfDay * 100) + minute
        logMessage("add time $time")
        timeList.add(time.toString())
        showTimes()
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // Setting the end to the last millisecond of the chosen day keeps that day's doses inside
        // the period. Calendar.MONTH is zero-based, and monthOfYear is passed through unchanged.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        logMessage("end time is $calendar")
        endTime = calendar.timeInMillis
        binding.saveText.text = formatDate(calendar.timeInMillis)
    }

}
