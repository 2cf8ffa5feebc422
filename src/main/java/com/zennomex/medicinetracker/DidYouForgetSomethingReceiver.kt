package com.zennomex.medicinetracker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.NotificationHelper
import com.medicationtracker.R
import com.zennomex.medicinetracker.data.AppDatabase
import dao.ObjectType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Receives the alarms AlarmHelper schedules, with the task id as extra "id". While that task
 * exists and is enabled, it shows a reminder saying what the task is for.
 */
class DidYouForgetSomethingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val taskId = intent.getLongExtra("id", -1)
        // The database may not be read on the main thread; goAsync keeps the broadcast alive
        // until the lookup is done.
        val pendingResult = goAsync()
        GlobalScope.launch {
            val db = AppDatabase.getDatabase(context)
            val task = db.taskDao().getTaskById(taskId)
            if (task != null && task.isEnable) {
                val content = when (task.type) {
                    ObjectType.MEDICINE -> db.medicineDao().getMedicineById(task.objectId)
                        ?.let { it.name + "  " + it.dose }
                    ObjectType.DOCTOR -> db.doctorDao().getDoctorById(task.objectId)?.name
                    else -> context.getString(R.string.blood_pressure)
                }
                if (content != null) {
                    NotificationHelper.showNotification(context, task.id.toInt(),
                        context.getString(R.string.app_name), content)
                }
            }
            pendingResult.finish()
        }
    }
}
