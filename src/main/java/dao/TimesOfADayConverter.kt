/*
 * Lets Room store a TimesOfADay as one text column of comma-separated numbers and rebuild it from
 * that text. An empty list is stored as the empty string, and reading the empty string gives back
 * an empty list.
 */
package dao

import androidx.room.TypeConverter
import com.zennomex.medicinetracker.data.TimesOfADay

class TimesOfADayConverter {
    // Stored as the numbers sorted ascending and joined by commas.
    @TypeConverter
    fun toDatabaseString(data: TimesOfADay): String {
        if (data.times.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        // Converting to Int makes the sort numeric: times "12" and "8" are written as "8,12",
        // where a text sort would give "12,8".
        val integers = data.times.map { it.toInt() }
        integers.sorted().forEach {
            sb.append(it).append(",")
        }
        // Removes the comma left after the last number.
        sb.deleteCharAt(sb.lastIndex)
        return sb.toString()
    }

    @TypeConverter
    fun fromDatabaseString(data: String): TimesOfADay {
        // Without this guard, splitting "" would give a list with one empty string instead of no
        // times.
        if (data.isEmpty()) {
            return TimesOfADay(emptyList())
        }
        val strings = data.split(",")
        return TimesOfADay(strings)
    }
}
