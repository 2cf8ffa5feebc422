/*
 * Robolectric tests of reminders. Saving a medicine schedules one AlarmManager alarm per task at
 * the task's trigger time, and a limited period drops times that fall after its end. A fired alarm
 * posts a notification only for an enabled task. The task popup's disable and enable actions
 * toggle both the row's dimming and its alarm. Alarms and notifications are read through
 * Robolectric's shadows, and database reads go through io.
 */
package com.zennomex.medicinetracker

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.View
import app.AlarmHelper
import app.databinding.ActivityMedicineEditBinding
import app.databinding.ItemTaskBinding
import app.toHourMinute
import com.medicationtracker.R
import com.zennomex.medicinetracker.ui.medicine.MedicineEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowPopupMenu
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    /**
     * Fetched on every use, as each test runs with its own application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow of the current application's AlarmManager, read to see which alarms are
     * scheduled.
     */
    private val alarms: ShadowAlarmManager
        get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Before
    fun setUp() = clearDatabase()

    /**
     * Times are packed as hour * 100 + minute, so 2130 becomes hour 21, minute 30; configure runs
     * before the times are set, as in setting an end date.
     */
    private fun saveMedicine(vararg times: Int, configure: (MedicineEditActivity) -> Unit = {}) {
        val edit = Robolectric.buildActivity(MedicineEditActivity::class.java).setup().get()
        edit.contentBinding<ActivityMedicineEditBinding>().nameEdit.setText("Aspirin")
        configure(edit)
        times.forEach { edit.onTimeSet(null, it / 100, it % 100, 0) }
        edit.contentBinding<ActivityMedicineEditBinding>().fab.performClick()
    }

    @Test
    fun savingAMedicineSchedulesAnAlarmAtItsTime() {
        val now = Calendar.getInstance()
        // One minute from now; just before midnight that time has passed and the task starts tomorrow.
        val later = Calendar.getInstance().apply { add(Calendar.MINUTE, 1) }
        // The same packed form, for example 14:07 gives 1407.
        val time = toHourMinute(later.timeInMillis)
        saveMedicine(time)
        idleUntil { alarms.scheduledAlarms.size == 1 }
        val task = io { it.taskDao().getAllTasks() }.single()
        // The alarm fires at the stored task's trigger time.
        assertEquals(task.triggerTime, alarms.scheduledAlarms.single().triggerAtTime)
        assertEquals(time, toHourMinute(task.triggerTime))
        // days is 0 when one minute later is still today and later than now, as at 10:15; just
        // before midnight, when one minute later is 00:00 the next day, days is 1.
        val days = if (later.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) && time > toHourMinute(now.timeInMillis)) 0 else 1
        assertEquals(now.get(Calendar.DAY_OF_YEAR) + days,
            Calendar.getInstance().apply { timeInMillis = task.triggerTime }.get(Calendar.DAY_OF_YEAR))
    }

    @Test
    fun aLimitedPeriodSkipsTimesAfterItsEnd() {
        val now = Calendar.getInstance()
        // One minute ago in packed form, a time already passed today.
        val earlier = toHourMinute(now.timeInMillis - 60_000)
        // The period ends tonight, so a time that has passed today would fall tomorrow: none is made.
        saveMedicine(earlier) { it.onDateSet(null, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)) }
        idleUntil { io { it.medicineDao().getAllMedicines() }.size == 1 }
        // Waiting for the medicine row doesn't cover task creation, so the sleep gives that work
        // time to run before the empty check.
        Thread.sleep(200)
        assertTrue(io { it.taskDao().getAllTasks() }.isEmpty())
        val end = io { it.medicineDao().getAllMedicines() }.single().endTime
        // The end lies after now and within the next 24 hours.
        assertTrue(end > now.timeInMillis && end < now.timeInMillis + 24 * 3600_000)
    }

    @Test
    fun theAlarmPostsANotificationNamingTheMedicine() {
        seedMedicine("Ibuprofen", "800", "2000")
        // Destructuring needs at least two tasks; the seed made exactly two.
        val (first, second) = io { it.taskDao().getAllTasks() }
        io { it.taskDao().updateTask(second.apply { isEnable = false }) }
        AlarmHelper.setRepeatAlarm(context, first.id)
        // Both tasks get alarms, the disabled one too, so the check happens when they fire.
        AlarmHelper.setRepeatAlarm(context, second.id)
        idleUntil { alarms.scheduledAlarms.size == 2 }
        // Sending each PendingIntent fires the alarm as AlarmManager would.
        alarms.scheduledAlarms.forEach { it.operation!!.send() }

        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        idleUntil { notifications.allNotifications.isNotEmpty() }
        // The extra sleep and idle give the disabled task's alarm time to post, so single proves
        // that it posted nothing.
        Thread.sleep(200)
        idleUntil { true }
        // Only the enabled task reminds.
        val notification = notifications.allNotifications.single()
        // The text joins the name and dose with two spaces.
        assertEquals("Ibuprofen  2 pills", shadowOf(notification).contentText)
        // The notification's tap opens MainActivity.
        notification.contentIntent.send()
        assertEquals(MainActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun disablingATaskDimsItAndCancelsItsAlarmEnablingUndoesBoth() {
        seedMedicine("Ibuprofen", "800")
        val task = io { it.taskDao().getAllTasks() }.single()
        AlarmHelper.setRepeatAlarm(context, task.id)
        idleUntil { alarms.scheduledAlarms.size == 1 }

        val main = startMain().get()
        val tasks = main.awaitView<View>(R.id.tasks_rcv).findRecycler(R.id.tasks_rcv)
        idleUntil { tasks.rowCount() == 1 }
        tasks.row<ItemTaskBinding>(0).taskWrapper.performLongClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_disable, 0)
        // The row is dimmed once it is bound again, and the alarm is gone.
        idleUntil { alarms.scheduledAlarms.isEmpty() && tasks.row<ItemTaskBinding>(0).taskWrapper.foreground != null }
        assertFalse(io { it.taskDao().getAllTasks() }.single().isEnable)

        tasks.row<ItemTaskBinding>(0).taskWrapper.performLongClick()
        // A disabled task's menu offers enable instead of disable.
        assertNull(ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.action_disable))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_enable, 0)
        idleUntil { alarms.scheduledAlarms.size == 1 && tasks.row<ItemTaskBinding>(0).taskWrapper.foreground == null }
        // The alarm returns at the task's unchanged trigger time.
        assertEquals(task.triggerTime, alarms.scheduledAlarms.single().triggerAtTime)
    }
}
