/*
 * Lets Room store FrequencyType as text. Room calls toFrequencyType when reading a column and
 * fromFrequencyType when writing one, and both use the same four strings.
 */
package dao

import androidx.room.TypeConverter

class FrequencyTypeConverter {
    @TypeConverter
    fun toFrequencyType(type: String): FrequencyType {
        // Any unrecognised string reads back as WEEK, just like "week" itself.
        return when (type) {
            "times_of_a_day" -> FrequencyType.TIMES_OF_A_DAY
            "every_x_hours" -> FrequencyType.EVERY_X_HOURS
            "every_x_days" -> FrequencyType.EVERY_X_DAYS
            else -> FrequencyType.WEEK
        }
    }

    @TypeConverter
    fun fromFrequencyType(type: FrequencyType): String {
        return when (type) {
            FrequencyType.TIMES_OF_A_DAY -> "times_of_a_day"
            FrequencyType.EVERY_X_HOURS -> "every_x_hours"
            FrequencyType.EVERY_X_DAYS -> "every_x_days"
            else -> "week"
        }
    }
}
