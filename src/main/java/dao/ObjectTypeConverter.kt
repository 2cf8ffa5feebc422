/*
 * Lets Room store ObjectType as its ordinal: 0 for MEDICINE, 1 for BLOOD_PRESSURE, 2 for DOCTOR.
 */
package dao

import androidx.room.TypeConverter

class ObjectTypeConverter {
    @TypeConverter
    fun objectTypeToOrdinal(type: ObjectType): Int {
        return type.ordinal
    }

    @TypeConverter
    fun ordinalToObjectType(type: Int): ObjectType {
        // Any Int other than 0 or 1 reads as DOCTOR, and reordering the constants would change the
        // meaning of stored values.
        return when (type) {
            0 -> ObjectType.MEDICINE
            1 -> ObjectType.BLOOD_PRESSURE
            else -> ObjectType.DOCTOR
        }
    }
}
