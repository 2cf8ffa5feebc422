/*
 * Robolectric tests of the rating dialog that MainActivity shows on the first back press, of
 * ProgressDialogFragment closing itself after three seconds, and of SpinKitFactory. praiseOnBack
 * gives most tests their start: a MainActivity whose back press put up the "praise" fragment with
 * its view built. Star clicks are followed to what they start. A low star opens FeedbackActivity,
 * five stars with no store app show a toast, and closing the dialog during a star's delay starts
 * nothing.
 */
package com.zennomex.medicinetracker

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.rating.ui.PraiseDialogFragment
import app.rating.ui.ProgressDialogFragment
import app.spinner.factory.SpinKitFactory
import app.spinner.factory.Style
import com.caizhixing.praisemodule.FeedbackActivity
import com.medicationtracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RatingTest {

    /** The first back press shows the rating dialog instead of leaving. */
    private fun praiseOnBack(): Pair<MainActivity, PraiseDialogFragment> {
        val main = startMain().get()
        main.onBackPressed()
        // The fragment exists before its view; waiting for the view makes the star and close views
        // findable.
        idleUntil { main.supportFragmentManager.findFragmentByTag("praise")?.view != null }
        assertFalse(main.isFinishing)
        return main to main.supportFragmentManager.findFragmentByTag("praise") as PraiseDialogFragment
    }

    @Test
    fun backAfterTheRatingWasShownLeaves() {
        val (main, praise) = praiseOnBack()
        // Once the dialog has been shown and closed, the next back press finishes the activity.
        praise.rootView.findViewById<View>(R.id.praise_close).performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("praise") == null }
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun lowStarsOpenTheFeedbackScreen() {
        val (main, praise) = praiseOnBack()
        praise.rootView.findViewById<View>(R.id.praise_star_1).performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("praise") == null }
        // nextStartedActivity removes the intent it returns, so each start is read only once.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun fiveStarsWithoutAStoreSayNoStoreIsInstalled() {
        val (main, praise) = praiseOnBack()
        // No store app is installed under Robolectric, so the five-star path ends in the toast.
        praise.rootView.findViewById<View>(R.id.praise_star_5).performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("praise") == null }
        assertEquals(main.getString(R.string.does_not_install_shop), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aStarIsTakenOnceAndCloseDuringItsDelayOpensNothing() {
        val (main, praise) = praiseOnBack()
        praise.rootView.findViewById<View>(R.id.praise_star_1).performClick()
        // The second star comes before the first has acted and must be ignored.
        praise.rootView.findViewById<View>(R.id.praise_star_2).performClick()
        // One second covers the delay before a star acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A second read is null, so only one activity was started.
        assertNull(shadowOf(main).nextStartedActivity)

        // A fresh dialog is shown directly with a package name, bypassing the back press.
        val again = PraiseDialogFragment().apply { showPraise(main.supportFragmentManager, "com.medicationtracker") }
        idleUntil { again.view != null }
        again.rootView.findViewById<View>(R.id.praise_star_1).performClick()
        // Closing during the star's delay must cancel what the star would open.
        again.rootView.findViewById<View>(R.id.praise_close).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun dialogsCloseThemselvesWithTheAppInTheBackground() {
        val controller = startMain()
        val main = controller.get()
        main.onBackPressed()
        // Both dialogs are up at once, so both must close themselves below.
        ProgressDialogFragment().show(main.supportFragmentManager, "progress")
        idleUntil { main.supportFragmentManager.findFragmentByTag("praise")?.view != null }
        (main.supportFragmentManager.findFragmentByTag("praise") as PraiseDialogFragment)
            .rootView.findViewById<View>(R.id.praise_star_1).performClick()
        // Home is pressed within the star's delay and the progress dialog's three seconds.
        controller.pause().saveInstanceState(Bundle()).stop()
        // Neither fragment is left once the activity is stopped.
        idleUntil { main.supportFragmentManager.fragments.none { it.tag == "praise" || it.tag == "progress" } }
    }

    @Test
    fun progressDialogIsGoneAfterThreeSeconds() {
        val main = startMain().get()
        // Real time is measured: the test sleeps on the wall clock, not only on the looper's
        // clock.
        val shown = System.currentTimeMillis()
        ProgressDialogFragment().show(main.supportFragmentManager, "progress")
        idleUntil { main.supportFragmentManager.findFragmentByTag("progress")?.view != null }
        // Sleeps until about two seconds after showing; one idle pass then must leave the dialog
        // in place.
        Thread.sleep(maxOf(0, shown + 2000 - System.currentTimeMillis()))
        idleUntil { true }
        assertTrue(main.supportFragmentManager.findFragmentByTag("progress") != null)
        idleUntil { main.supportFragmentManager.findFragmentByTag("progress") == null }
        // The dialog went no earlier than three seconds after it was shown.
        assertTrue(System.currentTimeMillis() - shown >= 3000)
    }

    @Test
    fun spinKitFactoryGivesANewSpriteOfEachStyle() {
        val sprites = Style.values().map { SpinKitFactory.create(it) }
        // Each style gives a sprite of its own class.
        assertEquals(Style.values().size, sprites.map { it.javaClass }.toSet().size)
        // create returns a new instance on every call, even for the same style.
        assertNotSame(SpinKitFactory.create(Style.WAVE), SpinKitFactory.create(Style.WAVE))
    }
}
