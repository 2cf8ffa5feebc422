/*
 * Lets Room store LimitType as text, "limited" or "unlimited", and read it back.
 */
package dao

import androidx.room.TypeConverter

class LimitTypeConverter {
    @TypeConverter
    fun toLimitType(type: String): LimitType {
        // Any string other than "limited" reads back as UNLIMITED.
        return when (type) {
            "limited" -> LimitType.LIMITED
            else -> LimitType.UNLIMITED
        }
    }

    @TypeConverter
    fun fromLimitType(type: LimitType): String {
        return when (type) {
            LimitType.LIMITED -> "limited"
            else -> "unlimited"
        }
    }
}
