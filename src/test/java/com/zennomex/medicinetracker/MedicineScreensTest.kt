/*
 * Robolectric tests drive the medicine screens from end to end: they open screens through the
 * drawer and toolbar, fill in the edit activity's binding, save, and then read the result back
 * from the lists and from the database. Each test starts from empty tables. Data comes either from
 * the UI or from seedMedicine, and database reads go through io because the test thread is the
 * main thread. Waiting uses idleUntil, which runs the main looper. awaitOffMain and
 * holdingRoomQueries let background work finish or stall without running the main thread, so a
 * test can show that rows change only once the looper runs.
 */
package com.zennomex.medicinetracker

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityMedicineEditBinding
import app.databinding.FragmentMedicineDetailBinding
import app.databinding.ItemDoctorBinding
import app.databinding.ItemMedicineBinding
import app.databinding.ItemMedicineBindingImpl
import app.databinding.ItemTaskBinding
import app.databinding.MedicineEditBindingImpl
import app.ui.home.tasks.TaskAdapter
import com.medicationtracker.R
import com.zennomex.medicinetracker.data.Task
import com.zennomex.medicinetracker.ui.medicine.MedicineEditActivity
import dao.ObjectType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MedicineScreensTest {

    /**
     * Runs before every test: the database outlives each test's application, so leftover rows
     * would otherwise change the row and task counts below.
     */
    @Before
    fun setUp() = clearDatabase()

    @Test
    fun medicineWithTwoTimesShowsInTheListAndItsTasksOnHome() {
        val controller = startMain()
        val main = controller.get()
        main.openDrawerItem(R.id.nav_medicine)
        main.clickToolbarItem(R.id.toolbar, R.id.action_add)
        // The add action only records an intent for MedicineEditActivity; nextActivity builds that
        // activity from the recorded intent, so the edit screen runs beside main.
        val edit = nextActivity(main, MedicineEditActivity::class.java).get()
        val binding = edit.contentBinding<ActivityMedicineEditBinding>()
        binding.nameEdit.setText("Aspirin")
        binding.dosageEdit.setText("1 pill")
        // A click on the times opens the time picker; each time it sets is added.
        (binding as MedicineEditBindingImpl).mboundView5.performClick()
        // onTimeSet is called directly once the picker fragment exists; hour 8 and minute 5 show
        // as "8:05", and each set time is appended with two trailing spaces, hence "8:05  21:30
        // ".
        idleUntil { edit.supportFragmentManager.findFragmentByTag("TimePicker") != null }
        edit.onTimeSet(null, 8, 5, 0)
        edit.onTimeSet(null, 21, 30, 0)
        assertEquals("8:05  21:30  ", binding.titleText.text.toString())
        // The ad stand-ins have no ad, so the frames stay empty.
        assertEquals(0, binding.bannerAd.childCount + binding.nativeAd.childCount)
        binding.fab.performClick()
        // Saving works off the main thread; two times give one task each, so the wait ends at two
        // tasks.
        idleUntil { io { it.taskDao().getAllTasks() }.size == 2 }

        // Pausing and resuming brings main to the front again, as returning from the edit screen
        // would, which lets the list reload.
        controller.pause().resume()
        val list = main.findViewById<View>(R.id.nav_host_fragment).findRecycler(R.id.medicines_recycler_view)
        idleUntil { list.rowCount() == 1 }
        val row = list.row<ItemMedicineBinding>(0)
        assertEquals("Aspirin", row.titleView.text.toString())
        assertEquals("1 pill", row.subtitleView.text.toString())
        assertEquals("8:05  21:30  ", row.scheduleView.text.toString())

        main.openDrawerItem(R.id.nav_home)
        val tasks = main.awaitView<View>(R.id.tasks_rcv).findRecycler(R.id.tasks_rcv)
        idleUntil { tasks.rowCount() == 2 }
        // A task row's text joins the name and dose with two spaces.
        idleUntil { tasks.row<ItemTaskBinding>(1).root.findViewWithText("Aspirin  1 pill") != null }
        // Times show on a 24-hour clock.
        idleUntil { tasks.findViewWithText(" 21:30") != null }
    }

    @Test
    fun taskOpensItsMedicineWhichIsEditedFromThere() {
        // seedMedicine stores the dose "2 pills" and the note "after meals" with one task at
        // "800", which shows as "8:00".
        val id = seedMedicine("Ibuprofen", "800")
        val main = startMain().get()
        val tasks = main.awaitView<View>(R.id.tasks_rcv).findRecycler(R.id.tasks_rcv)
        idleUntil { tasks.rowCount() == 1 }
        tasks.row<ItemTaskBinding>(0).taskWrapper.performClick()
        // Tapping a task navigates inside main to the detail destination; no new activity is
        // started.
        idleUntil { main.currentDestination() == R.id.medicine_detail }
        // The detail binding is found from a view inside its layout, once that view exists.
        val detail = androidx.databinding.DataBindingUtil.findBinding<FragmentMedicineDetailBinding>(
            main.awaitView(R.id.doctor_avatar))!!
        // The medicine is loaded in the background, so the binding's variable is null at first.
        idleUntil { detail.medicine != null }
        assertEquals(id, detail.medicine!!.id)
        detail.executePendingBindings()
        // Each text doubles as the assertion message, so a failure names the missing text.
        listOf("Ibuprofen", "2 pills", "after meals", "8:00").forEach { assertNotNull(it, detail.root.findViewWithText(it)) }
        assertEquals(0, detail.bannerAdLayout.childCount + detail.nativeAdLayout.childCount)

        main.clickToolbarItem(R.id.toolbar, R.id.action_edit)
        val edit = nextActivity(main, MedicineEditActivity::class.java).get()
        val binding = edit.contentBinding<ActivityMedicineEditBinding>()
        binding.executePendingBindings()
        assertEquals("Ibuprofen", binding.nameEdit.text.toString())
        assertEquals("2 pills", binding.dosageEdit.text.toString())
        assertEquals("after meals", binding.noteEdit.text.toString())
        assertEquals("8:00  ", binding.titleText.text.toString())
        // The seeded medicine's limit is UNLIMITED, so the period shows as the unlimited string.
        assertEquals(edit.getString(R.string.period_unlimited), binding.saveText.text.toString())

        // Saving updates the row in place and keeps its times, with one new task for them.
        val oldTask = io { it.taskDao().getAllTasks() }.single().id
        binding.dosageEdit.setText("1 pill")
        binding.fab.performClick()
        // The save is complete once the activity is finishing and the only task has a new id, so
        // the save replaced the task instead of adding one.
        idleUntil { edit.isFinishing && io { it.taskDao().getAllTasks() }.singleOrNull()?.id?.let { it != oldTask } == true }
        val stored = io { it.medicineDao().getAllMedicines() }.single()
        // The unchanged id shows an update in place; the times keep their stored form "800".
        assertEquals(listOf(id, "1 pill", listOf("800")), listOf(stored.id, stored.dose, stored.timesOfADay.times))
    }

    @Test
    fun deletingATaskDropsItsTimeFromTheMedicine() {
        val id = seedMedicine("Ibuprofen", "800", "2000")
        val main = startMain().get()
        val tasks = main.awaitView<View>(R.id.tasks_rcv).findRecycler(R.id.tasks_rcv)
        idleUntil { tasks.rowCount() == 2 }
        // The long press opens the popup, and the delete action is run on the menu that
        // ShadowPopupMenu recorded.
        tasks.row<ItemTaskBinding>(0).taskWrapper.performLongClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_delete, 0)
        idleUntil { tasks.rowCount() == 1 }
        // Only "2000" is left, so row 0 held the "800" task.
        assertEquals(listOf("2000"), io { it.medicineDao().getMedicineById(id) }!!.timesOfADay.times)

        // A reload swaps the rows only back on the main thread, where the list is told of it.
        io { it.taskDao().insertTask(Task(ObjectType.MEDICINE, true, 0, -1, id, 0)) }
        // While Room's query pool is held, updateData's query can't finish, so idling the looper
        // here delivers nothing new.
        holdingRoomQueries {
            (tasks.adapter as TaskAdapter).updateData()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // After the release, the background load ends but its row swap stays queued for the main
        // thread, so the count is still 1 until the looper runs.
        awaitOffMain { true }
        assertEquals(1, tasks.rowCount())
        idleUntil { tasks.rowCount() == 2 }
    }

    @Test
    fun aTaskRowShowsTheTaskItWasBoundToLast() {
        seedMedicine("Ibuprofen", "800")
        val main = startMain().get()
        val tasks = main.awaitView<View>(R.id.tasks_rcv).findRecycler(R.id.tasks_rcv)
        idleUntil { tasks.rowCount() == 1 }
        val row = tasks.row<ItemTaskBinding>(0)
        // The holder is bound by hand below to test rebinding.
        val holder = tasks.findViewHolderForAdapterPosition(0) as TaskAdapter.DoctorViewHolder
        val medicineTask = io { it.taskDao().getAllTasks() }.single()
        // The medicine's lookup waits for the database; a blood pressure row needs none.
        holdingRoomQueries {
            holder.bind(medicineTask)
            // Same trigger time; this bind needs no database lookup, so it completes first even
            // though it was made second.
            holder.bind(Task(ObjectType.BLOOD_PRESSURE, true, medicineTask.triggerTime, -1, 0, 0))
            idleUntil { row.description == main.getString(R.string.blood_pressure) }
        }
        // The medicine lookup stalled above now finishes; running its queued post must still leave
        // the later task's description.
        awaitOffMain { true }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.blood_pressure), row.description)
    }

    @Test
    fun medicineIsDeletedFromItsList() {
        seedMedicine("Ibuprofen", "800")
        val main = startMain().get()
        main.openDrawerItem(R.id.nav_medicine)
        val list = main.awaitView<RecyclerView>(R.id.medicines_recycler_view)
        idleUntil { list.rowCount() == 1 }
        (list.row<ItemMedicineBinding>(0) as ItemMedicineBindingImpl).contentLayout.performLongClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_delete, 0)
        // The rows change only on the main thread, where the list is told of it.
        awaitOffMain { io { it.medicineDao().getAllMedicines() }.isEmpty() }
        // The list still shows the deleted row because its update is queued on the main looper.
        assertEquals(1, list.rowCount())
        idleUntil { list.rowCount() == 0 }
        // Deleting a medicine also removes its tasks.
        assertTrue(io { it.taskDao().getAllTasks() }.isEmpty())
    }

    @Test
    fun bindingsTakeEachVariableUnderTheMappersId() {
        val mapper = androidx.databinding.DataBinderMapperImpl()
        // Finds a binding variable's id by name, scanning 0 to 20; first throws if no id in that
        // range has the name.
        fun id(name: String) = (0..20).first { mapper.convertBrIdToString(it) == name }
        val inflater = LayoutInflater.from(Robolectric.buildActivity(MedicineEditActivity::class.java).setup().get())
        val doctor = ItemDoctorBinding.inflate(inflater)
        val medicine = ItemMedicineBinding.inflate(inflater)
        listOf(doctor, medicine).forEach {
            // setVariable returns true only when the layout declares that variable.
            assertTrue(it.setVariable(id("title"), "T") && it.setVariable(id("subtitle"), "S"))
            it.executePendingBindings()
        }
        assertEquals(listOf("T", "S", "T", "S"),
            listOf(doctor.titleView, doctor.subtitleView, medicine.titleView, medicine.subtitleView).map { it.text.toString() })
        val edit = ActivityMedicineEditBinding.inflate(inflater)
        var saved = false
        assertTrue(edit.setVariable(id("fabClickListener"), View.OnClickListener { saved = true }))
        // The edit layout declares no onLongClickListener variable, so it is rejected.
        assertFalse(edit.setVariable(id("onLongClickListener"), null))
        edit.executePendingBindings()
        edit.fab.performClick()
        assertTrue(saved)
    }

    @Test
    fun nameAndTimesAreRequired() {
        // Built with no intent, so the screen starts with an empty name and no times.
        val edit = Robolectric.buildActivity(MedicineEditActivity::class.java).setup().get()
        val binding = edit.contentBinding<ActivityMedicineEditBinding>()
        binding.fab.performClick()
        // With an empty name the save shows the tip toast.
        assertEquals(edit.getString(R.string.tip), ShadowToast.getTextOfLatestToast())
        binding.nameEdit.setText("Aspirin")
        binding.fab.performClick()
        // A name but no time gives a second toast and keeps the screen open.
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(edit.isFinishing)
    }
}
