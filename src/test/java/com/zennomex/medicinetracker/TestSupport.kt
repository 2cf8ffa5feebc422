package com.zennomex.medicinetracker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import com.medicationtracker.R
import com.zennomex.medicinetracker.data.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** Runs the main looper (and its clock) until the condition holds, as the app's coroutines finish. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** Waits without running the main looper, then 100 ms more: background work ends, its posts stay queued. */
fun awaitOffMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(5)
    }
    Thread.sleep(100)
}

/** Runs the block while Room's query pool is held, so the app's queries wait until it returns. */
fun holdingRoomQueries(block: () -> Unit) {
    val held = CountDownLatch(1)
    val release = CountDownLatch(1)
    val holder = thread { synchronized(RoomSQLiteQuery.queryPool) { held.countDown(); release.await() } }
    held.await()
    try {
        block()
    } finally {
        release.countDown()
        holder.join()
    }
}

/** Room refuses the main thread, which is the test's thread: DAO calls in tests run here. */
fun <T> io(block: (AppDatabase) -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching { block(AppDatabase.getDatabase(RuntimeEnvironment.getApplication())) } }.join()
    return result!!.getOrThrow()
}

/** The database outlives one test's application, so each test starts from empty tables. */
fun clearDatabase() = io { it.clearAllTables() }

fun startMain(): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java).setup().also { idleUntil { true } }

/** Opens the drawer and picks a destination, as a user would. */
fun MainActivity.openDrawerItem(id: Int) {
    findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)
        .openDrawer(androidx.core.view.GravityCompat.START, false)
    findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
        .menu.performIdentifierAction(id, 0)
    idleUntil { currentDestination() == id }
}

fun Activity.currentDestination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

/** Taps an item of the toolbar's options menu. */
fun AppCompatActivity.clickToolbarItem(toolbarId: Int, itemId: Int) {
    invalidateOptionsMenu()
    idleUntil { findViewById<Toolbar>(toolbarId).menu.findItem(itemId) != null }
    findViewById<Toolbar>(toolbarId).menu.performIdentifierAction(itemId, 0)
}

/** Starts the activity the given one asked for, with that intent. */
fun <T : Activity> nextActivity(from: Activity, type: Class<T>): ActivityController<T> {
    val intent: Intent = shadowOf(from).nextStartedActivity
    check(intent.component?.className == type.name) { "started $intent" }
    return Robolectric.buildActivity(type, intent).setup()
}

fun <B : ViewDataBinding> Activity.contentBinding(): B =
    DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

fun RecyclerView.rowCount(): Int = adapter?.itemCount ?: 0

fun <B : ViewDataBinding> RecyclerView.row(position: Int): B {
    idleUntil { findViewHolderForAdapterPosition(position) != null }
    return DataBindingUtil.getBinding(findViewHolderForAdapterPosition(position)!!.itemView)!!
}

fun View.findRecycler(id: Int): RecyclerView = findViewById(id)

/** Waits for the view, as a fragment's view appears only once its transaction has run. */
fun <V : View> Activity.awaitView(id: Int): V {
    idleUntil { findViewById<V>(id) != null }
    return findViewById(id)
}

/** Stores a medicine with a task at each of its times (today), as saving one does. */
fun seedMedicine(name: String, vararg times: String): Long = io { db ->
    val medicine = com.zennomex.medicinetracker.data.Medicine(name, "2 pills", dao.LimitType.UNLIMITED, -1,
        dao.FrequencyType.EVERY_X_DAYS, -1, com.zennomex.medicinetracker.data.TimesOfADay(times.toList()),
        -1, -1, "after meals", 0)
    val id = db.medicineDao().insertMedicine(medicine)
    times.forEach {
        db.taskDao().insertTask(com.zennomex.medicinetracker.data.Task(dao.ObjectType.MEDICINE, true,
            app.getDateCalendar(it)!!.timeInMillis, -1, id, 0))
    }
    id
}
