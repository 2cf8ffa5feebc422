/*
 * Runs the doctor, medicine and task DAOs and the type converters under Robolectric. setUp calls
 * clearDatabase before each test, and the single() and isEmpty checks depend on starting from an
 * empty database. DAO calls run inside io, which hands in the database; the converter test uses
 * plain instances with no database.
 */
package com.zennomex.medicinetracker

import com.zennomex.medicinetracker.data.Doctor
import com.zennomex.medicinetracker.data.Medicine
import com.zennomex.medicinetracker.data.Task
import com.zennomex.medicinetracker.data.TimesOfADay
import dao.FrequencyType
import dao.FrequencyTypeConverter
import dao.LimitType
import dao.LimitTypeConverter
import dao.ObjectType
import dao.ObjectTypeConverter
import dao.TimesOfADayConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Before
    fun setUp() = clearDatabase()

    @Test
    fun doctorsAreStoredUpdatedAndDeleted() = io { db ->
        val dao = db.doctorDao()
        // The Doctor is built without an id, so the key comes from the database and the test reads
        // it back from the stored row instead of assuming a value.
        dao.insertDoctor(Doctor("Ann", "GP", "123", "Main St", "ann@example.org", "Mondays"))
        val stored = dao.getAllDoctors().single()
        // Comparing whole objects relies on Doctor's equals, with the id taken from the stored
        // row.
        assertEquals(Doctor("Ann", "GP", "123", "Main St", "ann@example.org", "Mondays", stored.id), stored)
        // copy keeps the id, so the update hits the same row.
        dao.updateDoctor(stored.copy(name = "Ann B"))
        assertEquals("Ann B", dao.getDoctorById(stored.id)!!.name)
        dao.deleteDoctor(stored)
        // A deleted id gives null from getDoctorById, not an exception.
        assertNull(dao.getDoctorById(stored.id))
        assertTrue(dao.getAllDoctors().isEmpty())
    }

    @Test
    fun medicinesKeepTheirFieldsAndSortedTimes() = io { db ->
        val dao = db.medicineDao()
        // insertMedicine returns the new id, unlike insertDoctor. The times are given as 2130,
        // 800, 1215. Read back, they must come out numerically sorted as 800, 1215, 2130, whereas
        // a text sort would give 1215, 2130, 800.
        val id = dao.insertMedicine(Medicine("Aspirin", "1 pill", LimitType.LIMITED, 5000L,
            FrequencyType.EVERY_X_DAYS, -1, TimesOfADay(listOf("2130", "800", "1215")), -1, -1, "with food", 0))
        val stored = dao.getMedicineById(id)!!
        assertEquals(listOf("800", "1215", "2130"), stored.timesOfADay.times)
        assertEquals(Medicine("Aspirin", "1 pill", LimitType.LIMITED, 5000L, FrequencyType.EVERY_X_DAYS,
            -1, TimesOfADay(listOf("800", "1215", "2130")), -1, -1, "with food", id), stored)
        // An empty times list must survive an update and read back as an empty list.
        stored.timesOfADay = TimesOfADay(emptyList())
        dao.updateMedicine(stored)
        assertEquals(emptyList<String>(), dao.getAllMedicines().single().timesOfADay.times)
        dao.deleteMedicine(stored)
        assertNull(dao.getMedicineById(id))
    }

    @Test
    fun tasksAreFoundByTypeAndObjectId() = io { db ->
        val dao = db.taskDao()
        // The first and third tasks share object id 7 but differ in type, so the lookup must
        // filter on both and return only the first.
        val first = dao.insertTask(Task(ObjectType.MEDICINE, true, 100L, -1L, 7L, 0))
        dao.insertTask(Task(ObjectType.MEDICINE, true, 200L, -1L, 8L, 0))
        dao.insertTask(Task(ObjectType.DOCTOR, true, 300L, -1L, 7L, 0))
        val found = dao.getTasksByTypeAndObjectId(ObjectType.MEDICINE, 7L)
        assertEquals(listOf(first), found.map { it.id })
        val task = found.single()
        task.isEnable = false
        dao.updateTask(task)
        assertEquals(false, dao.getTaskById(first)!!.isEnable)
        // The DOCTOR task and the disabled MEDICINE task are removed, leaving only the task with
        // trigger time 200.
        dao.deleteTasks(dao.getTasksByTypeAndObjectId(ObjectType.DOCTOR, 7L))
        dao.deleteTask(task)
        assertEquals(listOf(200L), dao.getAllTasks().map { it.triggerTime })
    }

    @Test
    fun convertersRoundTripAndFallBack() {
        val times = TimesOfADayConverter()
        // The sort is numeric: "9", "10", "3" becomes "3,9,10", whereas a text sort would give
        // "10,3,9".
        assertEquals("3,9,10", times.toDatabaseString(TimesOfADay(listOf("9", "10", "3"))))
        assertEquals("", times.toDatabaseString(TimesOfADay(emptyList())))
        assertEquals(emptyList<String>(), times.fromDatabaseString("").times)
        assertEquals(listOf("3", "9"), times.fromDatabaseString("3,9").times)

        val frequency = FrequencyTypeConverter()
        FrequencyType.values().forEach { assertEquals(it, frequency.toFrequencyType(frequency.fromFrequencyType(it))) }
        // An unrecognised string falls back to WEEK here and to UNLIMITED for the limit type.
        assertEquals(FrequencyType.WEEK, frequency.toFrequencyType("unknown"))

        val limit = LimitTypeConverter()
        LimitType.values().forEach { assertEquals(it, limit.toLimitType(limit.fromLimitType(it))) }
        assertEquals(LimitType.UNLIMITED, limit.toLimitType("unknown"))

        val objectType = ObjectTypeConverter()
        ObjectType.values().forEach { assertEquals(it, objectType.ordinalToObjectType(objectType.objectTypeToOrdinal(it))) }
        // An ordinal of 9 must give DOCTOR.
        assertEquals(ObjectType.DOCTOR, objectType.ordinalToObjectType(9))
    }
}
