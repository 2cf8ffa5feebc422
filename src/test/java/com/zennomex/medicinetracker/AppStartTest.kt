/*
 * Checks that launching MainActivity lands on home, where the toolbar title, the current nav
 * destination and the nav host's primary child fragment must all agree.
 */
package com.zennomex.medicinetracker

import androidx.appcompat.widget.Toolbar
import com.medicationtracker.R
import com.zennomex.medicinetracker.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsToTheHomeScreen() {
        val activity = startMain().get()
        assertEquals("Home", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        assertEquals(R.id.nav_home, activity.currentDestination())
        // !! fails the test at once if the container holds no fragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
    }
}
