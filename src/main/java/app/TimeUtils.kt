/*
 * Helpers that convert between epoch milliseconds, Calendars and an integer HHMM time-of-day
 * encoding, along with formatting, picker dialogs, toasts and alarm request codes. In that
 * encoding the hour is the value divided by 100 and the minute is the remainder, so 1430 means
 * 14:30. toHourMinute and currentHourMinute produce this form. getDateCalendar,
 * getTomorrowCalendar and the list formatters read it back.
 */
package app

import android.content.res.Resources
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zennomex.medicinetracker.App
import com.zennomex.medicinetracker.data.Task
import com.zennomex.medicinetracker.data.TimesOfADay
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

fun toHourMinute(time: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    // Example: 9:05 becomes 9*100+5 = 905.
    return calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE)
}

fun currentHourMinute(): Int{
    val fromCalendar = Calendar.getInstance()
    return fromCalendar.get(Calendar.HOUR_OF_DAY) * 100 + fromCalendar.get(Calendar.MINUTE)
}

/**
 * Any unparsable input returns -1, so a failure looks the same as a parsed "-1".
 */
fun parseIntSafe(s: String): Int{
    return try {
        Integer.parseInt(s)
    }
    catch (e: Exception){
        e.printStackTrace()
        -1
    }
}

/**
 * The first parse only checks the input, and a non-numeric string returns null. Seconds and
 * milliseconds keep the current clock values. Example: "730" gives today at 7:30.
 */
fun getDateCalendar(time: String): Calendar? {
    try {
        Integer.parseInt(time)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time) / 100)
    calendar.set(Calendar.MINUTE, Integer.parseInt(time) % 100)
    return calendar
}

/**
 * Works like getDateCalendar, then adds one day. DAY_OF_YEAR addition rolls over month and year
 * boundaries, so 31 December moves to 1 January.
 */
fun getTomorrowCalendar(time: String): Calendar? {
    try {
        Integer.parseInt(time)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time) / 100)
    calendar.set(Calendar.MINUTE, Integer.parseInt(time) % 100)
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    return calendar
}

fun formatDate(time: Long): String {
    // Formats with the locale from the app's resource configuration.
    val current: Locale = App.appContext.resources.configuration.locale
    return SimpleDateFormat("yyyy-MM-dd", current).format(time)
}

fun formatDateTime(time: Long): String {
    val current: Locale = App.appContext.resources.configuration.locale
    return SimpleDateFormat("yyyy-MM-dd HH:mm", current).format(time)
}

fun showTimePicker(activity: AppCompatActivity, listener: TimePickerDialog.OnTimeSetListener){
    val now = Calendar.getInstance()
    // The final true selects 24-hour mode, and the dialog opens at the current hour and minute.
    val timeSlotEditor = TimePickerDialog.newInstance(listener, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], true)
    timeSlotEditor.setOkColor("#fffff8")
    timeSlotEditor.setCancelColor("#fffff0")
    timeSlotEditor.show(activity.supportFragmentManager, "TimePicker")
}

fun showDatePicker(activity: AppCompatActivity, listener: DatePickerDialog.OnDateSetListener){
    val now = Calendar.getInstance()
    val dateEditor = DatePickerDialog.newInstance(listener, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
    dateEditor.setOkColor("#fffff8")
    dateEditor.setCancelColor("#fffff8")
    // The minimum date is now, so days before today cannot be picked.
    dateEditor.setMinDate(now)
    dateEditor.show(activity.supportFragmentManager, "DatePicker")
}

fun popBackStack(fragment: Fragment){
    val activity = fragment.activity
    if(activity != null){
        activity.supportFragmentManager?.popBackStack()
    }
}

fun formatTimes(timesOfADay: TimesOfADay?): String{
    if(timesOfADay == null || timesOfADay.times.isEmpty()){
        return ""
    }
    val builder = StringBuilder()
    for(time in timesOfADay.times){
        // Example: "905" becomes 9, then ":", then "05", then two spaces, giving "9:05  ". A
        // non-numeric entry throws NumberFormatException.
        builder.append(Integer.parseInt(time)/100).append(":").append(String.format("%02d", Integer.parseInt(time)%100)).append("  ")
    }
    return builder.toString()
}

/**
 * Produces the same output as formatTimes, but from a plain list.
 */
fun formatTimeList(times: ArrayList<String>): String{
    if(times.isEmpty()){
        return ""
    }
    val builder = StringBuilder()
    for(time in times){
        builder.append(Integer.parseInt(time)/100).append(":").append(String.format("%02d", Integer.parseInt(time)%100)).append("  ")
    }
    return builder.toString()
}

fun showMessage(content: String){
    Toast.makeText(App.appContext, content, Toast.LENGTH_SHORT).show()
}

fun dpToPx(dp: Int): Int {
    // Scales by display density and rounds. For example, 10 dp at density 2.75 is 27.5, which
    // rounds to 28.
    return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

fun getAlarmRequestId(task: Task): Int{
    // Example: id 5 and salt 3 give 5 + 51 = 56, and toInt narrows the sum. A different salt for
    // the same id gives a different code, so it matches a different PendingIntent.
    return (task.id + 17*task.salt).toInt()
}

fun showToast(resId: Int){
    Toast.makeText(App.appContext, resId, Toast.LENGTH_SHORT).show()
}

// Logging output is currently disabled.
fun logMessage(content: String){
}
