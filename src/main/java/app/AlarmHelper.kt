/*
 * Schedules and cancels alarm broadcasts aimed at DidYouForgetSomethingReceiver for stored tasks.
 * setAlarm and setRepeatAlarm share scheduleAlarm, which loads the task on a coroutine and hands
 * the AlarmManager, the task's trigger time and a broadcast PendingIntent to a lambda chosen by
 * the caller. Every PendingIntent's request code comes from getAlarmRequestId. Cancelling works by
 * rebuilding an intent with the same target class and request code, since extras play no part in
 * PendingIntent matching.
 */
package app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zennomex.medicinetracker.DidYouForgetSomethingReceiver
import com.zennomex.medicinetracker.data.AppDatabase
import com.zennomex.medicinetracker.data.Task
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AlarmHelper {

    /**
     * The repeat interval for setInexactRepeating is 10000 ms, which is ten seconds, although
     * inexact repeating lets the system shift delivery.
     */
    private const val REPEAT_INTERVAL_MS = 10000L

    fun setAlarm(context: Context, taskId: Long) {
        scheduleAlarm(context, taskId) { alarmManager, triggerTime, pendingIntent ->
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        }
    }

    fun setRepeatAlarm(context: Context, taskId: Long) {
        scheduleAlarm(context, taskId) { alarmManager, triggerTime, pendingIntent ->
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, triggerTime, REPEAT_INTERVAL_MS, pendingIntent)
        }
    }

    /**
     * The lambda picks exact or repeating delivery. The database lookup runs inside
     * GlobalScope.launch, so the call returns before the alarm is set, and an unknown taskId
     * schedules nothing.
     */
    private fun scheduleAlarm(context: Context, taskId: Long, schedule: (alarmManager: AlarmManager, triggerTime: Long, pendingIntent: PendingIntent) -> Unit) {
        GlobalScope.launch {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val notifyIntent = Intent(context, DidYouForgetSomethingReceiver::class.java)
            val task = AppDatabase.getDatabase(context).taskDao().getTaskById(taskId)
            if (task != null) {
                // The task id travels in the intent as the "id" extra.
                notifyIntent.putExtra("id", taskId)
                // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code
                // and replaces its extras. Scheduling the same task again therefore replaces its
                // earlier alarm instead of adding a second one.
                val pendingIntent = PendingIntent.getBroadcast(context, getAlarmRequestId(task), notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT)
                schedule(alarmManager, task.triggerTime, pendingIntent)
                logMessage("setAlarm requestId = ${getAlarmRequestId(task)}  triggerTime = ${formatDateTime(task.triggerTime)}")
            }
        }
    }


    /**
     * No database read is needed here, because the request code is derived from the task's own id
     * and salt.
     */
    fun cancelAlarm(context: Context, task: Task) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notifyIntent = Intent(context, DidYouForgetSomethingReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context,
                getAlarmRequestId(task), notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(pendingIntent)
        logMessage("cancelAlarm requestId = ${getAlarmRequestId(task)}  triggerTime = ${formatDateTime(task.triggerTime)}")
    }

    fun cancelAlarms(context: Context, tasks: List<Task?>) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A single intent is shared by every iteration and only the request code changes per task;
        // null entries are skipped.
        val notifyIntent = Intent(context, DidYouForgetSomethingReceiver::class.java)
        for (task in tasks) {
            if (task != null) {
                val pendingIntent = PendingIntent.getBroadcast(context, getAlarmRequestId(task),
                        notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT)
                alarmManager.cancel(pendingIntent)
                logMessage("cancelAlarm requestId = ${getAlarmRequestId(task)}  triggerTime = ${formatDateTime(task.triggerTime)}")
            }
        }
    }

}
