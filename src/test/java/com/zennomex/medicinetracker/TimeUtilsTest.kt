/*
 * Plain JVM tests of the time helpers: packed times such as "905" are formatted as "9:05" followed
 * by two spaces, turned into Calendars for today or tomorrow, and a task is mapped to its alarm
 * request code.
 */
package com.zennomex.medicinetracker

import app.formatTimeList
import app.formatTimes
import app.getAlarmRequestId
import app.getDateCalendar
import app.getTomorrowCalendar
import app.parseIntSafe
import app.toHourMinute
import com.zennomex.medicinetracker.data.Task
import com.zennomex.medicinetracker.data.TimesOfADay
import dao.ObjectType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar

class TimeUtilsTest {

    @Test
    fun timesAreFormattedAsHoursAndMinutes() {
        // Each time is followed by two spaces; null and an empty list both give an empty string.
        assertEquals("9:05  21:30  ", formatTimes(TimesOfADay(listOf("905", "2130"))))
        assertEquals("", formatTimes(null))
        assertEquals("", formatTimes(TimesOfADay(emptyList())))
        // "0" is hour 0, minute 0.
        assertEquals("0:00  ", formatTimeList(arrayListOf("0")))
        // Text that isn't an integer, here with a colon, parses to -1.
        assertEquals(-1, parseIntSafe("9:30"))
    }

    @Test
    fun timesBecomeCalendarsTodayOrTomorrow() {
        val today = getDateCalendar("930")!!
        assertEquals(930, toHourMinute(today.timeInMillis))
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), today.get(Calendar.DAY_OF_YEAR))
        val tomorrow = getTomorrowCalendar("930")!!
        assertEquals(930, toHourMinute(tomorrow.timeInMillis))
        // The one-second tolerance covers the time between the two getDateCalendar calls.
        assertEquals(24 * 3600_000.0, (tomorrow.timeInMillis - getDateCalendar("930")!!.timeInMillis).toDouble(), 1000.0)
        // A time that doesn't parse gives null from both helpers.
        assertNull(getDateCalendar("x"))
        assertNull(getTomorrowCalendar("x"))
    }

    @Test
    fun alarmRequestCodeIsTheSameForTheStoredAndTheReadTask() {
        val scheduled = Task(ObjectType.MEDICINE, true, 100L, -1L, 1L, 5L)
        val read = Task(ObjectType.MEDICINE, false, 100L, -1L, 1L, 5L)
        // The two tasks differ only in the enabled flag, and the request code ignores that flag.
        assertEquals(getAlarmRequestId(scheduled), getAlarmRequestId(read))
        // The request code equals the value 5 passed last to the constructor.
        assertEquals(5, getAlarmRequestId(read))
    }
}
