/*
 * Shows the home screen's task list. updateData loads every task off the main thread and refreshes
 * the list, and each row then looks up its medicine or doctor to fill in its text and icon. A long
 * press records the row's task in preTask and asks the fragment for a popup. The fragment's choice
 * then calls setEnable or delete, which reload that task by id, change it and its alarm, and call
 * updateData again. Tapping a medicine or doctor row opens its detail screen.
 */
package app.ui.home.tasks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.AlarmHelper
import dao.ObjectType
import app.formatDateTime
import app.toHourMinute
import com.medicationtracker.R
import com.zennomex.medicinetracker.App
import com.zennomex.medicinetracker.data.AppDatabase
import com.zennomex.medicinetracker.data.Task
import com.zennomex.medicinetracker.data.TimesOfADay
import app.databinding.ItemTaskBinding
import com.zennomex.medicinetracker.ui.doctor.DoctorDetailFragment
import com.zennomex.medicinetracker.ui.home.HomeFragment
import com.zennomex.medicinetracker.ui.medicine.MedicineDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskAdapter(private val fragment: HomeFragment) :
    RecyclerView.Adapter<TaskAdapter.DoctorViewHolder>() {

    /**
     * Stays null until the first load ends; until then getItemCount gives 0 and onBindViewHolder
     * binds nothing.
     */
    private var tasks: List<Task>? = null
    /**
     * Set by the long-click on a row; setEnable and delete act on this task once a popup choice is
     * made.
     */
    private var preTask: Task? = null

    override fun getItemCount() = tasks?.size ?: 0

    /**
     * setEnable and delete call this from background coroutines, which works because the list is
     * assigned and notified inside a Main-dispatcher coroutine.
     */
    fun updateData() {
        val db = AppDatabase.getDatabase(App.appContext)
        GlobalScope.launch(Dispatchers.Main) {
            val loaded = withContext(Dispatchers.IO) {
                db.taskDao().getAllTasks()
            }
            // Runs on the main thread after the IO load, since the list and views may only be
            // changed there.
            tasks = loaded
            notifyDataSetChanged()
        }
    }

    inner class DoctorViewHolder(private val binding: ItemTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The task this holder was bound to last; a lookup for an earlier one leaves the row alone.
         */
        private var boundTask: Task? = null

        fun bind(task: Task) {
            boundTask = task
            // Runs on GlobalScope's default dispatcher so the DAO lookups stay off the main
            // thread; the listeners below are attached at once, before the text and icon arrive.
            GlobalScope.launch {
                val db = AppDatabase.getDatabase(App.appContext)
                var description: String? = null
                var imgId = R.drawable.medicine
                if (task.type == ObjectType.MEDICINE) {
                    val medicine = db.medicineDao().getMedicineById(task.objectId)
                    // A found medicine shows its name and dose joined by two spaces; a missing one
                    // gives a null description, while a missing doctor gives an empty string.
                    description = if (medicine != null) medicine.name + "  " + medicine.dose else null
                } else if (task.type == ObjectType.DOCTOR) {
                    val doctor = db.doctorDao().getDoctorById(task.objectId)
                    imgId = R.drawable.doctor
                    description = doctor?.name ?: ""
                } else {
                    imgId = R.drawable.blood_pressure
                    description = fragment.getString(R.string.blood_pressure)
                }
                val formatDateTime = formatDateTime(task.triggerTime)
                withContext(Dispatchers.Main) {
                    // The check is by reference, so even an equal Task reloaded by a later
                    // updateData makes this older result count as stale.
                    if (boundTask !== task) return@withContext
                    binding.setDescription(description)
                    binding.setDateTime(formatDateTime)
                    binding.taskIcon.setImageResource(imgId)
                    val enabled = task.isEnable
                    // An enabled task clears the foreground so that a recycled row does not keep
                    // the disabled overlay of the task it showed before.
                    if (!enabled) {
                        binding.taskWrapper.foreground =
                            fragment.context?.getDrawable(R.drawable.foreground_disable_task)
                    } else {
                        binding.taskWrapper.foreground = null
                    }
                }
            }
            binding.setLongClickListener(longClickListener(task))
            binding.setClickListener(clickListener(task))
            // Applies the new listeners now rather than at the next frame.
            binding.executePendingBindings()
        }

        private fun clickListener(task: Task): View.OnClickListener {
            return View.OnClickListener {
                // The object is fetched first, so navigation only happens while it still exists;
                // tapping a blood pressure task does nothing.
                GlobalScope.launch {
                    val db = AppDatabase.getDatabase(App.appContext)
                    if (task.type == ObjectType.DOCTOR) {
                        val doctor = db.doctorDao().getDoctorById(task.objectId)
                        doctor?.let {
                            withContext(Dispatchers.Main) {
                                // Navigation runs on the main thread and is skipped when the
                                // fragment has no activity.
                                fragment.activity?.let { DoctorDetailFragment.start(it, doctor.id) }
                            }
                        }
                    } else if (task.type == ObjectType.MEDICINE) {
                        val medicine = db.medicineDao().getMedicineById(task.objectId)
                        medicine?.let {
                            withContext(Dispatchers.Main) {
                                fragment.activity?.let {
                                    MedicineDetailFragment.start(
                                        it,
                                        medicine.id
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        private fun longClickListener(task: Task): View.OnLongClickListener {
            return View.OnLongClickListener {
                // This is set before the popup opens so the popup's choice acts on this task;
                // returning true consumes the long press.
                preTask = task
                if (task.isEnable) {
                    fragment.showDisablePopWindow(it)
                } else {
                    fragment.showEnablePopWindow(it)
                }
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding: ItemTaskBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(fragment.context),
                R.layout.item_task,
                parent,
                false
            )
        return DoctorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DoctorViewHolder, position: Int) {
        tasks?.let {
            holder.bind(it[position])
        }
    }

    fun setEnable(state: Boolean) {
        GlobalScope.launch {
            val db = AppDatabase.getDatabase(App.appContext)
            // The task is re-read by id rather than taken from preTask, so the current stored copy
            // is changed; with no preTask the query uses -1.
            val task = db.taskDao().getTaskById(preTask?.id ?: -1)
            task?.let {
                it.isEnable = state
                db.taskDao().updateTask(it)
                // The alarm is changed only after the update is saved, so setAlarm, which gets
                // just the id, works from the new state.
                setOrCancelAlarm(it, state)
            }
            // The list reloads even when no task was found.
            updateData()
        }
    }

    fun delete() {
        GlobalScope.launch {
            val db = AppDatabase.getDatabase(App.appContext)
            val task = db.taskDao().getTaskById(preTask?.id ?: -1)
            task?.let {
                if (it.type == ObjectType.MEDICINE) {
                    val medicine = db.medicineDao().getMedicineById(it.objectId)
                    medicine?.also {
                        // Remove the deleted task's time from the medicine's schedule
                        val hourMinute = toHourMinute(task.triggerTime)
                        val newTimes = medicine.timesOfADay.times
                            .filterTo(ArrayList()) { it.toInt() != hourMinute }
                        medicine.timesOfADay = TimesOfADay(newTimes)
                        db.medicineDao().updateMedicine(medicine)
                    }
                }
                // The alarm is cancelled while the task row still exists.
                setOrCancelAlarm(it, false)
                db.taskDao().deleteTask(it)
            }
            updateData()
        }
    }

    /**
     * Passing false cancels the alarm using the whole task; passing true schedules it from the
     * task id alone.
     */
    private fun setOrCancelAlarm(task: Task, state: Boolean) {
        if (!state) {
            AlarmHelper.cancelAlarm(App.appContext, task)
        } else {
            AlarmHelper.setAlarm(App.appContext, task.id)
        }
    }
}
