/*
 * Hosts the navigation drawer screen. onCreate wires the toolbar, drawer and NavigationView to the
 * nav controller and stores the AppBarConfiguration that onSupportNavigateUp later reuses, so
 * onCreate must run first. Back presses show a rating dialog while PrefsTimeHelper.isFirstRun
 * reports true.
 */
package com.zennomex.medicinetracker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.medicationtracker.R
import app.rating.ui.PraiseDialogFragment
import app.rating.ui.PrefsTimeHelper
import app.InsertAd

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate and read by onSupportNavigateUp, which throws if it runs before
     * onCreate.
     */
    lateinit var appBarConfiguration : AppBarConfiguration

    /**
     * While isFirstRun is true, back shows the praise dialog instead of finishing or popping the
     * back stack.
     */
    override fun onBackPressed() {
        if(PrefsTimeHelper.isFirstRun(this)){
            PraiseDialogFragment().showPraise(
                supportFragmentManager,
                "com.medicationtracker"
            )
        }else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)
        // Needs the layout set above to contain nav_host_fragment, or the lookup throws.
        val navController = findNavController(R.id.nav_host_fragment)

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.nav_home, R.id.nav_medicine, R.id.nav_doctor, R.id.nav_feedback
            )
        )
            .setDrawerLayout(drawerLayout)
            .setFallbackOnNavigateUpListener(
                AppBarConfiguration.OnNavigateUpListener { false }
            )
            .build()

        // The four ids above are top-level, so they show the drawer icon rather than an Up arrow.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        InsertAd.loadAd()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // Opens the drawer on top-level destinations; when navigateUp returns false, falls back to
        // the default handling.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
