/*
 * Drives the doctor screens end to end under Robolectric. The tests cover the drawer, adding a
 * doctor through DoctorEditActivity, the list row, the detail's dial and mail intents, editing,
 * long-press delete, delete from the detail, and refusing an empty name. Reads and writes happen
 * off the main thread, so each UI step is followed by idleUntil polling. The database is cleared
 * first so row counts start at zero.
 */
package com.zennomex.medicinetracker

import android.content.Intent
import android.view.View
import app.databinding.ActivityDoctorEditBinding
import app.databinding.FragmentDoctorDetailBinding
import app.databinding.FragmentDoctorDetailBindingImpl
import app.databinding.ItemDoctorBinding
import app.databinding.ItemDoctorBindingImpl
import com.caizhixing.praisemodule.FeedbackActivity
import com.medicationtracker.R
import com.zennomex.medicinetracker.data.Doctor
import com.zennomex.medicinetracker.ui.doctor.DoctorEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DoctorScreensTest {

    @Before
    fun setUp() = clearDatabase()

    @Test
    fun drawerOpensEachDestination() {
        val main = startMain().get()
        main.openDrawerItem(R.id.nav_medicine)
        main.openDrawerItem(R.id.nav_doctor)
        main.openDrawerItem(R.id.nav_home)
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
            .menu.performIdentifierAction(R.id.nav_feedback, 0)
        // Feedback is a separate activity, so the test checks the started Intent's component
        // rather than a nav destination.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun doctorIsAddedShownEditedAndDeleted() {
        val controller = startMain()
        val main = controller.get()
        main.openDrawerItem(R.id.nav_doctor)
        main.clickToolbarItem(R.id.toolbar, R.id.action_add)
        val add = nextActivity(main, DoctorEditActivity::class.java).get()
        add.contentBinding<ActivityDoctorEditBinding>().apply {
            nameEdit.setText("Dr. Ann")
            specialtyEdit.setText("Dentist")
            phoneEdit.setText("5551234")
            emailEdit.setText("ann@example.org")
            fab.performClick()
        }
        // Saving finishes the edit activity. The list reloads only on resume, so the main activity
        // is paused and resumed.
        idleUntil { add.isFinishing }
        controller.pause().resume()
        val list = main.findViewById<View>(R.id.nav_host_fragment).findRecycler(R.id.doctors_recycler_view)
        // Polled because the reload completes asynchronously.
        idleUntil { list.rowCount() == 1 }
        val row = list.row<ItemDoctorBinding>(0)
        assertEquals("Dr. Ann", row.titleView.text.toString())
        assertEquals("Dentist", row.subtitleView.text.toString())

        // A click opens the detail, which shows the row and calls, writes and edits from there.
        (row as ItemDoctorBindingImpl).contentLayout.performClick()
        idleUntil { main.currentDestination() == R.id.doctor_detail }
        val detailBinding = androidx.databinding.DataBindingUtil.findBinding<FragmentDoctorDetailBinding>(
            main.awaitView(R.id.image_view))!!
        // The detail binds its doctor only after a background read, so the test waits before
        // clicking.
        idleUntil { detailBinding.doctor != null }
        // Flushes pending bindings so the text views and their click handlers reflect the doctor.
        detailBinding.executePendingBindings()
        (detailBinding as FragmentDoctorDetailBindingImpl).phoneTextView.performClick()
        // The phone starts a dial intent, and the email starts a mailto URI built from the stored
        // address.
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).nextStartedActivity.action)
        detailBinding.emailTextView.performClick()
        assertEquals("mailto:ann@example.org", shadowOf(main).nextStartedActivity.dataString)

        main.clickToolbarItem(R.id.toolbar, R.id.action_edit)
        val edit = nextActivity(main, DoctorEditActivity::class.java).get()
        val editBinding = edit.contentBinding<ActivityDoctorEditBinding>()
        // A prefilled form shows that the row reached the edit activity.
        assertEquals("Dentist", editBinding.specialtyEdit.text.toString())
        assertEquals("5551234", editBinding.phoneEdit.text.toString())
        assertEquals("ann@example.org", editBinding.emailEdit.text.toString())
        editBinding.nameEdit.setText("Dr. Ann Lee")
        editBinding.fab.performClick()
        idleUntil { edit.isFinishing }
        val stored = io { it.doctorDao().getAllDoctors() }.single()
        assertEquals("Dr. Ann Lee", stored.name)
        // The id is unchanged, so the save updated the row rather than inserting a new one.
        assertEquals(detailBinding.doctor!!.id, stored.id)

        // Back on the list, a long press offers delete.
        main.onSupportNavigateUp()
        idleUntil { main.currentDestination() == R.id.nav_doctor }
        controller.pause().resume()
        val rows = main.findViewById<View>(R.id.nav_host_fragment).findRecycler(R.id.doctors_recycler_view)
        idleUntil { rows.rowCount() == 1 }
        (rows.row<ItemDoctorBinding>(0) as ItemDoctorBindingImpl).contentLayout.performLongClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_delete, 0)
        // The rows change only on the main thread, where the list is told of it.
        awaitOffMain { io { it.doctorDao().getAllDoctors() }.isEmpty() }
        // The table is already empty while the list still shows 1 row; only idling the main looper
        // brings it to 0.
        assertEquals(1, rows.rowCount())
        idleUntil { rows.rowCount() == 0 }
        assertTrue(io { it.doctorDao().getAllDoctors() }.isEmpty())
    }

    @Test
    fun detailDeletesTheDoctor() {
        io { it.doctorDao().insertDoctor(Doctor("Bob", "GP", "1", "", "", "")) }
        val id = io { it.doctorDao().getAllDoctors() }.single().id
        val main = startMain().get()
        // Opens the detail directly by id, skipping the list.
        com.zennomex.medicinetracker.ui.doctor.DoctorDetailFragment.start(main, id)
        idleUntil { main.currentDestination() == R.id.doctor_detail }
        val button = main.awaitView<View>(R.id.button)
        idleUntil { main.findViewById<View>(R.id.nav_host_fragment).findViewWithText("Bob") != null }
        button.performClick()
        // Deleting from the detail returns to home, not to the doctor list.
        idleUntil { main.currentDestination() == R.id.nav_home && io { it.doctorDao().getAllDoctors() }.isEmpty() }
    }

    @Test
    fun emptyNameIsRefused() {
        val edit = org.robolectric.Robolectric.buildActivity(DoctorEditActivity::class.java).setup().get()
        // Saving with every field blank must show the empty-name toast, keep the activity open and
        // store nothing.
        edit.contentBinding<ActivityDoctorEditBinding>().fab.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(edit.getString(R.string.tip_name_is_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        assertTrue(io { it.doctorDao().getAllDoctors() }.isEmpty())
    }
}

/**
 * Returns the first matching view under this one, or null. FIND_VIEWS_WITH_TEXT matches a
 * case-insensitive substring, so "Bob" also finds "Bobby".
 */
fun View.findViewWithText(text: String): View? {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.firstOrNull()
}
