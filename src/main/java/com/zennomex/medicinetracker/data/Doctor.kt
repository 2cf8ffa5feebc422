package com.zennomex.medicinetracker.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the doctor table. Parcelable so an activity can receive it as the "doctor" extra. An id
 * of 0 lets SQLite assign one on insert.
 */
@Entity(tableName = "doctor")
data class Doctor(
    val name: String,
    val specialty: String,
    val phone: String,
    val address: String,
    val email: String,
    val notes: String,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
) : Parcelable {

    // The fields are written in constructor order; CREATOR reads them back in the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(specialty)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(email)
        parcel.writeString(notes)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Doctor> {
            override fun createFromParcel(parcel: Parcel): Doctor {
                return Doctor(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Doctor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
