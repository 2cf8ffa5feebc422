/*
 * Describes a medicine row and flattens it into a Parcel and back. For storage, the three
 * non-primitive fields go through the converters listed on the class. The Parcel path handles them
 * itself: enums as constant names, and the times as a plain string list. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and the same read and write types.
 * Unlike Doctor, id has no default, so callers pass 0 for a new row.
 */
package com.zennomex.medicinetracker.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import dao.FrequencyType
import dao.FrequencyTypeConverter
import dao.LimitType
import dao.LimitTypeConverter
import dao.TimesOfADayConverter

/**
 * A row of the medicine table. Parcelable so an activity can receive it as the "medicine" extra.
 * An id of 0 lets SQLite assign one on insert.
 */
@Entity(tableName = "medicine")
@TypeConverters(LimitTypeConverter::class, FrequencyTypeConverter::class, TimesOfADayConverter::class)
data class Medicine(
    val name: String,
    val dose: String,
    val period: LimitType,
    val endTime: Long,
    val frequency: FrequencyType,
    val everyXHours: Int,
    var timesOfADay: TimesOfADay,
    val everyXDays: Int,
    val weeks: Int,
    val intakeAdvice: String,
    @PrimaryKey(autoGenerate = true) var id: Long
) : Parcelable {

    // The fields are written in constructor order, enums by name; CREATOR reads them back in the
    // same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(dose)
        // Stored as the constant's name. If a constant is renamed, LimitType.valueOf throws
        // IllegalArgumentException while reading a parcel written earlier.
        parcel.writeString(period.name)
        parcel.writeLong(endTime)
        parcel.writeString(frequency.name)
        parcel.writeInt(everyXHours)
        // Only the inner list is written. The reader wraps the list in a new TimesOfADay.
        parcel.writeStringList(timesOfADay.times)
        parcel.writeInt(everyXDays)
        parcel.writeInt(weeks)
        parcel.writeString(intakeAdvice)
        parcel.writeLong(id)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Medicine> {
            override fun createFromParcel(parcel: Parcel): Medicine {
                // Every string was written from a non-null property, so the !! checks hold when
                // the parcel was written by writeToParcel.
                return Medicine(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    LimitType.valueOf(parcel.readString()!!),
                    parcel.readLong(),
                    FrequencyType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    TimesOfADay(parcel.createStringArrayList()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            // Returns an array of the requested size, filled with nulls.
            override fun newArray(size: Int): Array<Medicine?> {
                return arrayOfNulls(size)
            }
        }
    }
}
