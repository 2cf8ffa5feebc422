/*
 * Adapts a Boolean lambda to AppBarConfiguration's up-navigation callback and returns whatever the
 * lambda returns.
 */
package app

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListener(val callback: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return callback()
    }
}
